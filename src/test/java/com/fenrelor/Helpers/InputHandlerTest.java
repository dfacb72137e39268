/*
 * Checks in a real window that a touch position is scaled from window pixels down to game units
 * before it reaches an entity, while a key code reaches it unchanged. The entity writes each call
 * into a list, which is compared after the window has closed.
 */
package com.fenrelor.Helpers;

import static org.junit.Assert.*;

import com.badlogic.gdx.Input;
import com.fenrelor.GlWindow;
import com.fenrelor.GameEngine.Entity;
import com.fenrelor.GameWorld.GameWorld;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class InputHandlerTest {
	
	@Test
	public void windowPixelsAreScaledIntoTheGameAndHandedToEachEntity() {
		final List<String> events = new ArrayList<String>();
		GlWindow.run(() -> {
			GameWorld world = new GameWorld(400, 240, false);
			world.getEntityList().add(new Entity(world) {
				@Override
				public void touchDown(int screenX, int screenY, int pointer) { events.add("touchDown " + screenX + " " + screenY + " " + pointer); }
				@Override
				public void keyDown(int keycode) { events.add("keyDown " + keycode); }
			});
			InputHandler input = new InputHandler(world, 1, 1);
			
			//The window is 800x480 and the game 400x240
			assertTrue(input.touchDown(301, 101, 2, 0));
			assertFalse(input.keyDown(Input.Keys.A));
		});
		// This runs after run has returned, so both calls reached the entity in this order.
		assertEquals(Arrays.asList("touchDown 150 50 2", "keyDown " + Input.Keys.A), events);
	}
}
