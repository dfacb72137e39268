/*
 * Checks GameRenderer inside GlWindow.run: what one frame draws for a world with a two-frame
 * background and three entities, how camera position and size are derived, and that every camera
 * change reaches the sprite batch, polygon batch and shape renderer alike.
 */
package com.fenrelor.GameWorld;

import static org.junit.Assert.*;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.fenrelor.GlWindow;
import com.fenrelor.GameEngine.Background;
import com.fenrelor.GameEngine.Entity;

import java.util.Arrays;

import org.junit.Test;

public class GameRendererTest {
	
	private static final int GRAY = 0x808080, RED = 0xFF0000;
	
	private static void entity(GameWorld world, float x, float y, boolean visible) {
		Entity entity = new Entity(world);
		entity.setPos(x, y);
		entity.setVisible(visible);
		entity.setSprite(new TextureRegion(new Texture("block.png")));
		world.getEntityList().add(entity);
	}
	
	@Test
	public void rendersTheBackgroundFrameAndTheVisibleEntitiesInTheRegion() {
		GlWindow.run(() -> {
			GameWorld world = new GameWorld(400, 240, false);
			world.getRegion().setSize(320, 200);
			// After one update the background frame is 1, and 1 % 2 picks background.png, so
			// uncovered pixels read gray.
			world.getBackgrounds().add(new Background(new TextureRegion(new Texture("block.png")), new TextureRegion(new Texture("background.png"))));
			entity(world, 40, 40, true);
			entity(world, 120, 160, false);
			entity(world, 360, 40, true);
			GameRenderer renderer = new GameRenderer(world, 400, 240);
			
			//The window's pixels are twice the game's
			world.update(1);
			renderer.render(1, 1);
			assertEquals(RED, GlWindow.pixel(96, 96));
			// Window (256,336) is game (128,168), on the invisible entity; (736,96) is game
			// (368,48), on the entity past the region's width of 320.
			assertEquals(GRAY, GlWindow.pixel(256, 336));
			assertEquals(GRAY, GlWindow.pixel(736, 96));
			assertEquals(GRAY, GlWindow.pixel(10, 470));
			
			renderer.setCamPos(new Vector2(300, 200));
			// The set position is the centre, so the top-left is 300 - 400/2 = 100 and 200 - 240/2
			// = 80.
			assertEquals(new Vector2(100, 80), renderer.getCamPos(false));
			renderer.translateCamPos(new Vector2(10, -10));
			renderer.setCamDimensions(200, 100);
			assertEquals(new Vector2(310, 190), renderer.getCamPos(true));
			// Centre (310,190) minus half of 200x100 gives (210,140).
			assertEquals(new Vector2(210, 140), renderer.getCamPos(false));
			renderer.setCamDimensions(0, -5);
			// Sizes under 1 are clamped to 1.
			assertEquals(new Vector2(1, 1), renderer.getDimensions());
		});
	}
	
	@Test
	public void cameraChangesReachEveryBatchAndTransitionsEndAtTheSizeAskedFor() {
		GlWindow.run(() -> {
			GameRenderer renderer = new GameRenderer(new GameWorld(400, 240, false), 400, 240);
			Runnable[] changes = {() -> renderer.setCamDimensions(200, 120), () -> renderer.setCamPos(new Vector2(50, 60)), () -> renderer.translateCamPos(new Vector2(5, 5)), () -> renderer.rotateCam(90)};
			float[] before = renderer.getBatcher().getProjectionMatrix().val.clone();
			for (Runnable change : changes) {
				change.run();
				float[] now = renderer.getBatcher().getProjectionMatrix().val.clone();
				assertFalse(Arrays.equals(before, now));
				assertArrayEquals(now, renderer.getPolyBatch().getProjectionMatrix().val, 0);
				assertArrayEquals(now, renderer.getShapeRenderer().getProjectionMatrix().val, 0);
				before = now;
			}
			renderer.setCamPos(new Vector2(50.5f, 60));
			renderer.setUsingIntegerViewPosition(true);
			renderer.render(0, 0);
			// With a fractional x and integer view positions on, the batches must still share one
			// projection.
			assertArrayEquals(renderer.getBatcher().getProjectionMatrix().val, renderer.getPolyBatch().getProjectionMatrix().val, 0);
			
			renderer.smoothViewSizeTransition(100, 60, 4);
			for (int i = 0; i < 4; i++)
				renderer.render(0, 0);
			// Four renders of a four-step transition end exactly on 100x60.
			assertEquals(new Vector2(100, 60), renderer.getDimensions());
		});
	}
}
