package com.fenrelor.GameEngine;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.fenrelor.GameWorld.GameRenderer;

/**
 * A part of an Entity's collision mask. Its points are relative to the master Entity's position.
 * 
 */
public abstract class MaskPart extends FenrelorObject {
	/**
	 * The Entity to which this part is a child.
	 */
	private Entity master = null;
	
	/**
	 * The rotation of this part in degrees, about the pivot.
	 */
	protected float rotation = 0;
	
	/**
	 * The scale factor of this part, about the pivot.
	 */
	protected float scale = 1;
	
	/**
	 * The point about which this part is scaled and rotated.
	 */
	protected Vector2 pivot = new Vector2(0,0);
	
	/**
	 * Creates a part and always loads its level editor methods.
	 * @param masterEntity
	 * 					The Entity to which this MaskPart is a child
	 */
	public MaskPart(Entity masterEntity) {
		super();
		master = masterEntity;
	}
	
	/**
	 * Returns the Entity to which this part is a child.
	 * @return
	 * 			The master Entity
	 */
	public Entity getMaster() { return master; }
	
	/**
	 * Parts with no editable values register no level editor methods.
	 */
	@Override
	protected void loadLevelEditorMethods() {
	}
	
	/**
	 * Checks whether this part collides with another MaskPart shifted by the offset.
	 */
	public abstract boolean collides(MaskPart otherPart, float xOffset, float yOffset);
	
	/**
	 * Draws this part with the renderer's ShapeRenderer.
	 */
	public abstract void draw(GameRenderer renderer, Color color);
	
	/**
	 * Sets the rotation of the mask 
	 * @param rotation
	 * 					The new rotation for the mask
	 * @return
	 * 					This object
	 */
	public MaskPart setRotation(float rotation) {
		this.rotation = rotation;
		setTransformations();
		return this;
	}

	/**
	 * Sets the scale for the transformations of the mask.
	 * @param scale
	 * 					The scale factor for the mask
	 * @return
	 * 					This object
	 */
	public MaskPart setScale(float scale) {
		this.scale = scale;
		setTransformations();
		return this;
	}
	
	/**
	 * Applies the pivot, scale and rotation to this part.
	 */
	public abstract MaskPart setTransformations();
	
	public abstract boolean collidesWithPoint(Vector2 point);
	
	public abstract boolean collidesWithCircle(Vector2 point, float radius);
	
	/**
	 * Moves this part by the passed x and y.
	 */
	public abstract MaskPart offset(float x, float y);
}
