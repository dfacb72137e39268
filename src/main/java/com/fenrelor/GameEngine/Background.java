package com.fenrelor.GameEngine;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.fenrelor.GameWorld.GameRenderer;

/**
 * An animated background drawn over the camera's whole view.
 * 
 */
public class Background {
	/**
	 * The animation frames of this background.
	 */
	private TextureRegion[] frames = null;
	
	public Background(TextureRegion... frames) {
		this.frames = frames;
	}
	
	/**
	 * Draws one frame over the camera's view with the renderer's batcher, which has begun.
	 * @param renderer
	 * 					The GameRenderer drawing the world
	 * @param frame
	 * 					The frame number, taken modulo the number of frames
	 */
	public void drawBackground(GameRenderer renderer, int frame) {
		Vector2 camPos = renderer.getCamPos(false);
		Vector2 dimensions = renderer.getDimensions();
		renderer.getBatcher().draw(frames[frame % frames.length], camPos.x, camPos.y, dimensions.x, dimensions.y);
	}
}
