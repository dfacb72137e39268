/*
 * Checks collision mask parts against one master Entity at the origin: offsets between parts,
 * world-space point and circle checks, rotation and scale about the pivot, offsets kept through
 * those transforms, and surface types in vertex order.
 */
package com.fenrelor.GameEngine;

import static org.junit.Assert.*;

import com.badlogic.gdx.math.Vector2;
import com.fenrelor.GameWorld.GameWorld;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class MaskTest {
	
	private Entity master = new Entity(new GameWorld(400, 240, false));
	
	//A 10x10 square with its top-left at the master's position
	private MaskPolygon square() {
		return new MaskPolygon(new float[]{0,0, 10,0, 10,10, 0,10}, master, MaskSurface.class);
	}
	
	@Test
	public void partsCollideWithOtherPartsShiftedByTheOffset() {
		MaskPolygon square = square();
		MaskCircle circle = new MaskCircle(20, 5, 2, master);
		MaskSurface upright = new MaskSurface(20, 0, 20, 10, master);
		MaskSurface across = new MaskSurface(5, 5, 25, 5, master);
		
		assertFalse(square.collides(circle, 0, 0));
		// Shifted by -15 the circle sits at (5,5), inside the square; unshifted it is 10 past the
		// edge at x = 10.
		assertTrue(square.collides(circle, -15, 0));
		// MaskCircle hands this to square.collides(circle, -15, 0), the same check as the line
		// above.
		assertTrue(circle.collides(square, 15, 0));
		assertTrue(square.collides(across, 0, 0));
		assertFalse(square.collides(across, 20, 0));
		assertTrue(across.collides(square, 0, 0));
		assertTrue(upright.collides(across, 0, 0));
		assertFalse(upright.collides(across, 0, 20));
		assertTrue(upright.collides(circle, 0, 0));
		// This becomes upright.collides(circle, 0, -10): the circle at (20,-5) with radius 2 stays
		// 5 above the surface's end at y = 0.
		assertFalse(circle.collides(upright, 0, 10));
		// Shifted by 17 the centres are 3 apart, under the radii's sum of 4; unshifted they are 20
		// apart.
		assertTrue(circle.collides(new MaskCircle(0, 5, 2, master), 17, 0));
		assertFalse(circle.collides(new MaskCircle(0, 5, 2, master), 0, 0));
		
		//Points and circles are given in world space
		master.setPos(100, 100);
		assertTrue(square.collidesWithPoint(new Vector2(105, 105)));
		assertFalse(square.collidesWithPoint(new Vector2(5, 5)));
		// With the master at (100,100), (121,105) is local (21,5), 1 from the centre (20,5).
		assertTrue(circle.collidesWithPoint(new Vector2(121, 105)));
		assertTrue(circle.collidesWithCircle(new Vector2(125, 105), 3.5f));
		assertFalse(upright.collidesWithCircle(new Vector2(120, 115), 1));
	}
	
	@Test
	public void transformationsTurnAndScaleAboutThePivotAndOffsetsKeepThem() {
		MaskSurface surface = new MaskSurface(1, 0, 2, 0, master);
		surface.setRotation(90);
		surface.setScale(2);
		// (1,0)-(2,0) turned 90 degrees about the origin gives (0,1)-(0,2), and scale 2 gives
		// (0,2)-(0,4).
		assertEquals(0, surface.getPoint1().x, 1e-5f);
		assertEquals(2, surface.getPoint1().y, 1e-5f);
		assertEquals(4, surface.getPoint2().y, 1e-5f);
		assertSame(surface, surface.offset(1, 0));
		// The offset moves the base point to (2,0), which then turns and scales to (0,4).
		assertEquals(4, surface.getPoint1().y, 1e-5f);
		
		MaskCircle circle = new MaskCircle(1, 0, 1, master);
		circle.setRotation(90);
		circle.setScale(2);
		circle.offset(1, 0);
		assertEquals(0, circle.getCircle().x, 1e-5f);
		assertEquals(4, circle.getCircle().y, 1e-5f);
		assertEquals(2, circle.getCircle().radius, 0);
		
		MaskPolygon square = square();
		square.setRotation(90);
		square.offset(1, 0);
		float[] turned = square.getPolygon().getTransformedVertices();
		assertEquals(0, turned[0], 1e-5f);
		assertEquals(1, turned[1], 1e-5f);
		assertEquals(new Vector2(1, 0), square.getParts().get(0).getBasePoint1());
	}
	
	@Test
	public void polygonsCollideWithPolygonsAndCirclesThatTheyTouch() {
		MaskPolygon square = square();
		assertTrue(square.collides(square(), 8, 8));
		assertFalse(square.collides(square(), 11, 0));
		assertTrue(square.collides(new MaskPolygon(new float[]{-5,-5, 20,-5, 20,20, -5,20}, master, MaskSurface.class), 0, 0));
		
		assertTrue(square.collidesWithCircle(new Vector2(5, 5), 1));
		// Radius 3 from x = 12 reaches x = 9, inside the square; from x = 15 it stops at x = 12.
		assertTrue(square.collidesWithCircle(new Vector2(12, 5), 3));
		assertFalse(square.collidesWithCircle(new Vector2(15, 5), 3));
		
		//The surface reuses one polygon for these checks, so an earlier offset must not stay on it
		MaskSurface surface = new MaskSurface(3, 5, 4, 5, master);
		// Shifted by -5 the square spans x from -5 to 5 and holds the surface; the repeat must
		// give the same answer.
		assertTrue(surface.collides(square, -5, 0));
		assertTrue(surface.collides(square, -5, 0));
	}
	
	@Test
	public void surfacesTakeTheirTypesAndAttributesInVertexOrder() {
		List<MaskSurface> listed = new MaskPolygon(new float[]{0,0, 10,0, 10,10, 0,10}, master, Arrays.asList(1, 2), MaskSurface.class).getParts();
		assertEquals(2, listed.get(1).getSurfaceType());
		assertEquals(0, listed.get(2).getSurfaceType());
		for (MaskSurface surface : new MaskPolygon(new float[]{0,0, 10,0, 10,10}, master, 5, MaskSurface.class).getParts())
			assertEquals(5, surface.getSurfaceType());
		
		//A value of the wrong type skips only that surface's attribute
		List<List<Object>> attributes = Arrays.asList(Arrays.<Object>asList(7), Arrays.<Object>asList("seven"), Arrays.<Object>asList(9));
		List<MaskSurface> attributed = new MaskPolygon(new float[]{0,0, 10,0, 10,10, 0,10}, master, MaskSurface.class, attributes).getParts();
		assertEquals(7, attributed.get(0).getSurfaceType());
		// The string "seven" is not an int, so the second surface keeps 0, and the fourth surface
		// has no entry at all.
		assertEquals(0, attributed.get(1).getSurfaceType());
		assertEquals(9, attributed.get(2).getSurfaceType());
		assertEquals(0, attributed.get(3).getSurfaceType());
	}
}
