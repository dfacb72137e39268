/*
 * Checks that Method finds a method on a class from its name and its parameter values, classes or
 * CustomParameterValue entries. It also checks that isNull reports when nothing matches. A found
 * base method is invoked with the stored default values.
 */
package com.fenrelor.Utils;

import static org.junit.Assert.*;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.fenrelor.GameEngine.Entity;
import com.fenrelor.GameEngine.MaskSurface;

import org.junit.Test;

public class MethodTest {
	
	@Test
	public void methodsAreFoundByTheTypesOfTheirValues() throws Exception {
		Method setType = new Method(MaskSurface.class, "setSurfaceType", 2);
		MaskSurface surface = new MaskSurface(null);
		// The value 2 both picks the parameter type and is the argument passed.
		setType.getBaseMethod().invoke(surface, setType.getDefaultValues());
		assertEquals(2, surface.getSurfaceType());
		
		assertFalse(new Method(Entity.class, "setSprite", new CustomParameterValue(0, TextureRegion.class, null)).isNull());
		Method byClass = new Method(Entity.class, "setSprite", TextureRegion.class);
		assertFalse(byClass.isNull());
		assertNull(byClass.getDefaultValues()[0]);
		// An int value finds no setVisible here.
		assertTrue(new Method(Entity.class, "setVisible", 1).isNull());
	}
	
	@Test
	public void describedMethodsAreFoundByCustomParameterValues() {
		Method described = new Method(Entity.class, "setSprite", "The sprite", new CustomParameterValue(0, TextureRegion.class, null));
		assertFalse(described.isNull());
		assertEquals("The sprite", described.getLevelEditorDescriptionText());
	}
}
