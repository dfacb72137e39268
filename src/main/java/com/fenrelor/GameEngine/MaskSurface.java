package com.fenrelor.GameEngine;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Circle;
import com.badlogic.gdx.math.Polygon;
import com.badlogic.gdx.math.Vector2;
import com.fenrelor.GameWorld.GameRenderer;
import com.fenrelor.Utils.FenrelorMath;
import com.fenrelor.Utils.Method;
import com.fenrelor.Utils.Pair;

/**
 * This is a surface of a polygon. This simply consists of the two vertices which make up this surface. The child MaskPolygon will determine the orientation of this surface. The first point ordered is the top vertex in a top to bottom Polygon, or the leftmost vertex in 
 * horizontal or diagonal surfaces.
 * Note: If a MaskSurface is anything other than a standalone surface, its child point values should not be changed. These are used as the "resting position" values. The true points used by the mask are calculated using the points and the scale and rotation.
 * 
 */
public class MaskSurface extends MaskPart {
	/**
	 * The untransformed points of this mask.
	 */
	private Vector2 basePoint1 = null;
	/**
	 * This is the untransformed second point, paired with basePoint1.
	 */
	private Vector2 basePoint2 = null;
	
	/**
	 * The points of this mask after scale and rotation are applied.
	 */
	private Vector2 point1 = null;
	/**
	 * This is the transformed second point, paired with point1.
	 */
	private Vector2 point2 = null;
	
	/**
	 * The type of this surface, which the level editor can set.
	 */
	private int surfaceType;
	
	/**
	 * Creates a MaskSurface with both points at the origin.
	 * @param masterEntity
	 * 					This surface's master Entity
	 */
	public MaskSurface(Entity masterEntity) {
		super(masterEntity);
		point1 = new Vector2(0,0);
		point2 = new Vector2(0,0);
		basePoint1 = new Vector2(0,0);
		basePoint2 = new Vector2(0,0);
	}

	/**
	 * Create a new surface object given four floats representing the two points
	 * @param x1
	 * 					The x of the first point
	 * @param y1
	 * 					The y of the first point
	 * @param x2
	 * 					The x of the second point
	 * @param y2
	 * 					The y of the second point
	 * @param masterEntity
	 * 					This surface's master Entity
	 */
	public MaskSurface(float x1, float y1, float x2, float y2, Entity masterEntity) {
		super(masterEntity);
		// Base and transformed points are separate Vector2 objects, so setTransformations can
		// overwrite point1 and point2 without losing the rest position.
		point1 = new Vector2(x1, y1);
		point2 = new Vector2(x2, y2);
		basePoint1 = new Vector2(x1, y1);
		basePoint2 = new Vector2(x2, y2);
	}
	
	/**
	 * The level editor edits the surface type.
	 */
	@Override
	protected void loadLevelEditorMethods() {
		levelEditorMethods.add(new Pair<Method, Method>(new Method(MaskSurface.class, "setSurfaceType", 0), new Method(MaskSurface.class, "getSurfaceType")));
	}
	
	public int getSurfaceType() { return surfaceType; }
	
	public void setSurfaceType(int surfaceType) { this.surfaceType = surfaceType; }
	
	/**
	 * Reused polygon for collision checks against a MaskPolygon.
	 */
	Polygon polygon = new Polygon();
	/**
	 * Checks whether this MaskSurface collides with another MaskPart. MaskCircle, MaskPolygon and MaskSurface are handled; any other part never collides.
	 * @return
	 * 			Returns whether this MaskPart collides with another MaskPart.
	 */
	@Override
	public boolean collides(MaskPart otherPart, float xOffset, float yOffset) {
		if (otherPart instanceof MaskCircle) {
			Circle circle = ((MaskCircle) otherPart).getCircle();
			
			// Points on the segment are point2 + t*(point1-point2), and t in [0,1] lies on the
			// segment. Solving |point - center|² = r² gives a*t² + b*t + c = 0. For example,
			// segment (0,0)-(2,0) with a circle at (1,0) and r 0.5 gives t1 0.25 and t2 0.75.
			float px = point1.x - point2.x;
			float py = point1.y - point2.y;
			float qx = point2.x - circle.x - xOffset;
			float qy = point2.y - circle.y - yOffset;
			float a = px * px + py * py;
			float b = 2 * (qx * px + qy * py);
			float c = qx * qx + qy * qy - circle.radius * circle.radius;
			
			float check = b*b - 4*a*c;
			if (check >= 0) {
				check = (float)Math.sqrt(check);
				float t1 = (-b - check)/(2*a);
				float t2 = (-b + check)/(2*a);
				
				// t1 < 0 with t2 > 1 means both end points are inside the circle. When both points
				// are equal, a is 0 and t is NaN, so the result is false.
				if ((0 <= t1 && t1 <= 1) || (0 <= t2 && t2 <= 1) || (t1 < 0 && t2 > 1)) {
					return true;
				}
			}
			
			return false;
		}
		else if (otherPart instanceof MaskPolygon) {
			polygon.setVertices(((MaskPolygon)otherPart).getPolygon().getTransformedVertices());
			// The offset moves the other polygon. This surface's points are used without the
			// master position.
			polygon.setPosition(xOffset, yOffset);
			if (polygon.contains(point1.x, point1.y) || polygon.contains(point2.x, point2.y)) {
				return true;
			}
			return false;
			//TODO: I'm not sure if there's an actual better way to check if a segment is fully contained by a polygon, because this will return whether either point is contained by the polygon.
			//		So for cases when the polygon is so large that only the segment is contained entirely by the polygon, this will return false when it should be doing collision resolutions.
		}
		else if (otherPart instanceof MaskSurface) {
			Vector2 otherPoint1 = ((MaskSurface)otherPart).getPoint1();
			Vector2 otherPoint2 = ((MaskSurface)otherPart).getPoint2();
			return FenrelorMath.lineSegmentsIntersect(point1.x, point1.y, point2.x, point2.y, otherPoint1.x + xOffset, otherPoint1.y + yOffset, otherPoint2.x + xOffset, otherPoint2.y + yOffset);
		}
		return false;
	}

	/**
	 * Draws the mask for this surface
	 * @param renderer
	 * 					The renderer using the ShapeRenderer
	 */
	@Override
	public void draw(GameRenderer renderer, Color color) {
		renderer.getShapeRenderer().setColor(color);
		// Points are relative to the master Entity's position.
		renderer.getShapeRenderer().line(getMaster().getPos(false).x + point1.x, getMaster().getPos(false).y + point1.y, getMaster().getPos(false).x + point2.x, getMaster().getPos(false).y + point2.y);
	}

	/**
	 * Returns the first point which was defined for this MaskSurface
	 * @return
	 * 			Point1
	 */
	public Vector2 getPoint1() { return point1; }
	
	/**
	 * Returns the second point which was defined for this MaskSurface
	 * @return
	 * 			Point2
	 */
	public Vector2 getPoint2() { return point2; }
	
	/**
	 * Applies the transformations set in this MaskSurface's setScale and setRotation methods.
	 * @return
	 * 					This object
	 */
	@Override
	public MaskPart setTransformations() {
		//Set point1's location
		float distanceFromPivot = (float) Math.sqrt(Math.pow(pivot.x-basePoint1.x, 2) + Math.pow(pivot.y-basePoint1.y, 2));
		// This is the angle from the base point toward the pivot, so subtracting it below steps
		// back out from the pivot.
		float directionFromPivot = (float) Math.atan2(pivot.y-basePoint1.y, pivot.x-basePoint1.x);
		
		// The point is rotated about the pivot by rotation degrees and its distance is multiplied
		// by scale. For example, pivot (0,0), base (1,0), rotation 90 and scale 2 give (0,2).
		point1.set(pivot.x - (float)Math.cos(directionFromPivot + rotation * Math.PI/180) * distanceFromPivot * scale, pivot.y - (float)Math.sin(directionFromPivot + rotation * Math.PI/180) * distanceFromPivot * scale);
		
		//Set point2's location
		distanceFromPivot = (float) Math.sqrt(Math.pow(pivot.x-basePoint2.x, 2) + Math.pow(pivot.y-basePoint2.y, 2));
		directionFromPivot = (float) Math.atan2(pivot.y-basePoint2.y, pivot.x-basePoint2.x);
		
		point2.set(pivot.x - (float)Math.cos(directionFromPivot + rotation * Math.PI/180) * distanceFromPivot * scale, pivot.y - (float)Math.sin(directionFromPivot + rotation * Math.PI/180) * distanceFromPivot * scale);
				
		return this;
	}

	/**
	 * Determines whether the given point is the very same object as one of this surface's points.
	 * @param point
	 * 				The point to check
	 * @return
	 * 				Whether the point is point1 or point2
	 */
	@Override
	public boolean collidesWithPoint(Vector2 point) {
		// This compares object identity, so an equal but separate Vector2 does not match.
		if (point == point1 || point == point2) {
			return true;
		}
		return false;
	}

	@Override
	public boolean collidesWithCircle(Vector2 point, float radius) {
		// The center is converted into the master Entity's local space. A copy is used so the
		// caller's vector is not changed.
		point = point.cpy().sub(getMaster().getPos(false));
		// Testing the end points first also covers a zero-length surface, where the quadratic
		// below divides by zero.
		if (FenrelorMath.distance(point, point1) <= radius || FenrelorMath.distance(point, point2) <= radius) {
			return true;
		}
		Vector2 p = new Vector2(point1.x - point2.x, point1.y - point2.y);
		Vector2 q = new Vector2(point2.x - point.x, point2.y - point.y);
		
		float a = p.x * p.x + p.y * p.y;
		float b = 2 * (q.x * p.x + q.y * p.y);
		float c = q.x * q.x + q.y * q.y - radius*radius;
		
		float check = b*b - 4*a*c;
		if (check >= 0) {
			check = (float)Math.sqrt(check);
			float t1 = (-b - check)/(2*a);
			float t2 = (-b + check)/(2*a);
			
			if ((0 <= t1 && t1 <= 1) || (0 <= t2 && t2 <= 1) || (t1 < 0 && t2 > 1)) {
				return true;
			}
		}
		
		return false;
	}

	/**
	 * Returns the non-transformed first point for this MaskSurface.
	 * @return
	 * 			This surface's original basePoint1
	 */
	public Vector2 getBasePoint1() { return basePoint1; }
	
	/**
	 * Returns the non-transformed second point for this MaskSurface.
	 * @return
	 * 			This surface's original basePoint2
	 */
	public Vector2 getBasePoint2() { return basePoint2; }
	
	/**
	 * Offsets the position of this mask by the passed x and y coordinates.
	 * @param x
	 * 						The amount to move this mask in the x direction
	 * @param y
	 * 						The amount to move this mask in the y direction
	 * @return
	 * 						This object
	 */
	@Override
	public MaskPart offset(float x, float y) {
		basePoint1.add(x, y);
		basePoint2.add(x, y);
		
		setTransformations();
		
		return this;
	}
}
