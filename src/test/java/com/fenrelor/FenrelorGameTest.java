package com.fenrelor;

import static org.junit.Assert.*;

import com.badlogic.gdx.Gdx;

import org.junit.Test;

public class FenrelorGameTest {
	
	private static final int GRAY = 0x808080, RED = 0xFF0000;
	
	@Test
	public void startDrawsTheLevelsVisibleEntitiesInItsRegionOverTheBackground() {
		final int[] frames = {0};
		GlWindow.open(new FenrelorGame() {
			@Override
			public void render() {
				//The loading thread may append while a frame is drawn, so the count is read first
				boolean loaded = world.getEntityList().size() == 4;
				super.render();
				if (!loaded && ++frames[0] < 300)
					return;
				//level.txt has visible entities at (40,40) and (200,100), an invisible one at (120,160), and
				//one at (360,40) outside its 320x200 region; the window's pixels are twice the game's
				assertEquals(RED, GlWindow.pixel(96, 96));
				assertEquals(RED, GlWindow.pixel(416, 216));
				assertEquals(GRAY, GlWindow.pixel(256, 336));
				assertEquals(GRAY, GlWindow.pixel(736, 96));
				Gdx.app.exit();
			}
		});
	}
}
