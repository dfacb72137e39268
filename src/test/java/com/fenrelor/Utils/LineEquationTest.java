/*
 * Tests LineEquation built from two points or from a point and an angle. It checks where two lines
 * cross, the null result for parallel pairs, the direction angle, and which side of a line a point
 * lies on. Vertical lines get a test of their own.
 */
package com.fenrelor.Utils;

import static org.junit.Assert.*;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;

import org.junit.Test;

public class LineEquationTest {
	
	private LineEquation rising = new LineEquation(new Vector2(0, 0), new Vector2(2, 2));
	
	@Test
	public void linesMeetWhereTheirEquationsAgree() {
		LineEquation falling = new LineEquation(new Vector2(0, 2), new Vector2(2, 0));
		assertEquals(new Vector2(1, 1), rising.intersectionPointWith(falling));
		// The line y = x + 1 runs parallel to y = x, so they never cross.
		assertNull(rising.intersectionPointWith(new LineEquation(new Vector2(0, 1), new Vector2(1, 2))));
		// A slope of -1 gives -pi/4 here, not 7pi/4.
		assertEquals(-MathUtils.PI/4, falling.getDirection(), 1e-6f);
		assertTrue(rising.pointAbove(new Vector2(1, 2)));
		assertTrue(rising.pointBelow(new Vector2(1, 0)));
		assertFalse(rising.pointAbove(new Vector2(1, 1)) || rising.pointBelow(new Vector2(1, 1)));
	}
	
	@Test
	public void verticalLinesMeetOthersAtTheirX() {
		LineEquation byPoints = new LineEquation(new Vector2(3, 0), new Vector2(3, 5));
		assertEquals(new Vector2(3, 3), byPoints.intersectionPointWith(rising));
		assertEquals(MathUtils.PI/2, byPoints.getDirection(), 0);
		// Two vertical lines are parallel as well.
		assertNull(byPoints.intersectionPointWith(new LineEquation(new Vector2(5, 0), new Vector2(5, 1))));
		
		//The angle is brought into [0, 2pi) before it is checked for a vertical line
		LineEquation byAngle = new LineEquation(new Vector2(3, 0), 3*MathUtils.PI/2 - 2*MathUtils.PI2);
		// Taking 4pi from the angle leaves 3pi/2, a vertical line through x = 3.
		assertEquals(new Vector2(3, 3), rising.intersectionPointWith(byAngle));
		assertEquals(3*MathUtils.PI/2, byAngle.getDirection(), 0);
	}
}
