/*
 * Writes a temporary level file, starts a LoadingThread on it and polls for up to 100 x 50 ms,
 * about 5 seconds, until two entities appear. The level sets a 300x200 region, has a blank line to
 * skip, and names a sprite absent from the list on the second entity.
 */
package com.fenrelor.GameWorld;

import static org.junit.Assert.*;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.fenrelor.GameEngine.Entity;
import com.fenrelor.Utils.LoadingThread;
import com.fenrelor.Utils.Pair;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class GameWorldTest {
	
	@Test
	public void startedLoadingThreadAppendsTheLevelsEntitiesAndSkipsABadToken() throws Exception {
		File level = File.createTempFile("level", ".txt");
		level.deleteOnExit();
		Files.write(level.toPath(), ("300 200\n" + "com.fenrelor.GameEngine.Entity 10 20 block false\n\n" + "com.fenrelor.GameEngine.Entity 5 6.5 missing false\n").getBytes());
		TextureRegion block = new TextureRegion();
		List<Pair<String, ?>> sprites = Collections.<Pair<String, ?>>singletonList(new Pair<String, TextureRegion>("block", block));
		
		GameWorld world = new GameWorld(400, 240, false);
		new LoadingThread(world, new FileHandle(level), Collections.<Class<?>>singletonList(TextureRegion.class), Collections.singletonList(sprites)).start();
		for (int i = 0; i < 100 && world.getEntityList().size() < 2; i++)
			Thread.sleep(50);
		
		// The first line resizes the region while its origin stays at (0,0).
		assertEquals(new Rectangle(0, 0, 300, 200), world.getRegion());
		assertEquals(2, world.getEntityList().size());
		Entity first = world.getEntityList().get(0);
		assertEquals(new Vector2(10, 20), first.getPos(false));
		assertSame(block, first.getSprite());
		assertFalse(first.isVisible());
		//The sprite list has no "missing", so only that value is skipped
		Entity second = world.getEntityList().get(1);
		assertEquals(new Vector2(5, 6.5f), second.getPos(false));
		// The unknown name throws inside GameWorld's per-value catch, so the sprite stays null
		// while the next value, false, is still set.
		assertNull(second.getSprite());
		assertFalse(second.isVisible());
	}
}
