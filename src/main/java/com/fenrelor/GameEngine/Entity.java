package com.fenrelor.GameEngine;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.fenrelor.GameWorld.GameRenderer;
import com.fenrelor.GameWorld.GameWorld;
import com.fenrelor.Utils.Method;
import com.fenrelor.Utils.Pair;

/**
 * An object of the world, drawn with its sprite at its position. Games extend it and override its input hooks.
 * 
 */
public class Entity extends FenrelorObject {
	/**
	 * The world to which this Entity is attached.
	 */
	private GameWorld myWorld = null;
	
	/**
	 * The top-left position of this Entity.
	 */
	private Vector2 pos = new Vector2(0,0);
	
	/**
	 * Whether this Entity is drawn.
	 */
	private boolean visible = true;
	
	/**
	 * The sprite drawn at this Entity's position.
	 */
	private TextureRegion sprite = null;
	
	/**
	 * Creates an Entity and always loads its level editor methods.
	 * @param myWorld
	 * 					The world to which this Entity is attached
	 */
	public Entity(GameWorld myWorld) {
		super();
		this.myWorld = myWorld;
	}
	
	/**
	 * The level editor sets the sprite and the visibility, in this order.
	 */
	@Override
	protected void loadLevelEditorMethods() {
		levelEditorMethods.add(new Pair<Method, Method>(new Method(Entity.class, "setSprite", TextureRegion.class), new Method(Entity.class, "getSprite")));
		levelEditorMethods.add(new Pair<Method, Method>(new Method(Entity.class, "setVisible", true), new Method(Entity.class, "isVisible")));
	}
	
	/**
	 * Returns a new vector holding this Entity's position.
	 * @param isCenter
	 * 					Whether to return the sprite's centre instead of the top-left
	 * @return
	 * 			The position
	 */
	public Vector2 getPos(boolean isCenter) {
		if (isCenter && sprite != null)
			return new Vector2(pos.x + sprite.getRegionWidth()/2f, pos.y + sprite.getRegionHeight()/2f);
		return pos.cpy();
	}
	
	public void setPos(float x, float y) { pos.set(x, y); }
	
	public boolean isVisible() { return visible; }
	
	public void setVisible(boolean visible) { this.visible = visible; }
	
	public TextureRegion getSprite() { return sprite; }
	
	public void setSprite(TextureRegion sprite) { this.sprite = sprite; }
	
	/**
	 * Returns whether this Entity's position lies in the world's region.
	 */
	public boolean isWithinRegion() { return myWorld.getRegion().contains(pos); }
	
	/**
	 * Draws the sprite at this Entity's position with the renderer's batcher, which has begun.
	 * @param renderer
	 * 					The GameRenderer drawing the world
	 */
	public void draw(GameRenderer renderer) {
		if (sprite != null)
			renderer.getBatcher().draw(sprite, pos.x, pos.y);
	}
	
	//Input hooks, which the world calls for each Entity. Game entities override them.
	public void keyDown(int keycode) {}
	
	public void keyUp(int keycode) {}
	
	public void typedChar(char character) {}
	
	public void mouseMoved(int screenX, int screenY) {}
	
	public void touchDown(int screenX, int screenY, int pointer) {}
	
	public void touchDragged(int screenX, int screenY, int pointer) {}
	
	public void touchUp(int screenX, int screenY, int pointer) {}
}
