package com.fenrelor.GameEngine;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Circle;
import com.badlogic.gdx.math.Vector2;
import com.fenrelor.GameWorld.GameRenderer;

/**
 * This is a circular mask part. Its centre is relative to the master Entity's position.
 * 
 */
public class MaskCircle extends MaskPart {
	/**
	 * The untransformed centre of this mask.
	 */
	private Vector2 baseCenter = null;
	/**
	 * The untransformed radius of this mask.
	 */
	private float baseRadius = 0;
	
	/**
	 * The circle of this mask after scale and rotation are applied.
	 */
	private Circle circle = null;
	
	/**
	 * Creates a new circle mask.
	 * @param x
	 * 					The x of the centre
	 * @param y
	 * 					The y of the centre
	 * @param radius
	 * 					The radius of the circle
	 * @param masterEntity
	 * 					This circle's master Entity
	 */
	public MaskCircle(float x, float y, float radius, Entity masterEntity) {
		super(masterEntity);
		baseCenter = new Vector2(x, y);
		baseRadius = radius;
		circle = new Circle(x, y, radius);
	}
	
	/**
	 * Checks whether this circle collides with another MaskPart shifted by the offset. Polygons and surfaces do the check themselves.
	 * @return
	 * 			Returns whether the MaskParts collided
	 */
	@Override
	public boolean collides(MaskPart otherPart, float xOffset, float yOffset) {
		if (otherPart instanceof MaskCircle) {
			Circle other = ((MaskCircle)otherPart).getCircle();
			return circle.overlaps(new Circle(other.x + xOffset, other.y + yOffset, other.radius));
		}
		else if (otherPart instanceof MaskPolygon || otherPart instanceof MaskSurface) {
			// Moving the other part by the offset is the same as moving this circle by its negation.
			return otherPart.collides(this, -xOffset, -yOffset);
		}
		return false;
	}
	
	/**
	 * Draws the mask for this circle
	 * @param renderer
	 * 					The renderer using the ShapeRenderer
	 */
	@Override
	public void draw(GameRenderer renderer, Color color) {
		renderer.getShapeRenderer().setColor(color);
		renderer.getShapeRenderer().circle(getMaster().getPos(false).x + circle.x, getMaster().getPos(false).y + circle.y, circle.radius);
	}
	
	/**
	 * Returns the transformed circle of this mask
	 * @return
	 * 			The circle
	 */
	public Circle getCircle() { return circle; }
	
	/**
	 * Turns the centre about the pivot by rotation degrees, and scales its distance from the pivot and the radius.
	 * @return
	 * 					This object
	 */
	@Override
	public MaskPart setTransformations() {
		Vector2 center = baseCenter.cpy().sub(pivot).scl(scale).rotateDeg(rotation).add(pivot);
		circle.set(center.x, center.y, baseRadius * scale);
		return this;
	}
	
	@Override
	public boolean collidesWithPoint(Vector2 point) {
		//Convert to local space
		return circle.contains(point.cpy().sub(getMaster().getPos(false)));
	}
	
	@Override
	public boolean collidesWithCircle(Vector2 point, float radius) {
		//Convert to local space
		return circle.overlaps(new Circle(point.cpy().sub(getMaster().getPos(false)), radius));
	}
	
	@Override
	public MaskPart offset(float x, float y) {
		baseCenter.add(x, y);
		setTransformations();
		return this;
	}
}
