package com.fenrelor.Utils;

import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;

/**
 * Math helpers used by the masks and line equations.
 */
public class FenrelorMath {
	
	//Returns whether the segment (x1,y1)-(x2,y2) crosses or touches the segment (x3,y3)-(x4,y4)
	public static boolean lineSegmentsIntersect(float x1, float y1, float x2, float y2, float x3, float y3, float x4, float y4){
		return Intersector.intersectSegments(x1, y1, x2, y2, x3, y3, x4, y4, null);
	}
	
	//Returns the distance between two points
	public static float distance(Vector2 p1, Vector2 p2){
		return p1.dst(p2);
	}
	
	//Brings an angle in radians into [0, 2pi)
	public static float fixAngle(float angle){
		angle %= MathUtils.PI2;
		if(angle < 0) angle += MathUtils.PI2;
		return angle;
	}
}
