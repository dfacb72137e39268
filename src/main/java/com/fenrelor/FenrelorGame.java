/*
 * Runs the game in an 800x480 desktop window over a 400x240 world, two window pixels per game unit
 * on each axis. create builds the world, renderer and input handler, adds one background, then
 * starts a thread that reads level.txt, so entities can arrive while frames are drawn. Each render
 * call adds the delta to runTime, updates the world, then draws it.
 */
package com.fenrelor;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.fenrelor.GameEngine.Background;
import com.fenrelor.GameWorld.GameRenderer;
import com.fenrelor.GameWorld.GameWorld;
import com.fenrelor.Helpers.InputHandler;
import com.fenrelor.Utils.LoadingThread;
import com.fenrelor.Utils.Pair;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Opens the engine in a desktop window and plays the level in level.txt.
 */
public class FenrelorGame extends ApplicationAdapter {
	
	protected GameWorld world = null;
	private GameRenderer renderer = null;
	private float runTime = 0;
	
	public static void main(String[] args){
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("Fenrelor");
		config.setWindowedMode(800, 480);
		new Lwjgl3Application(new FenrelorGame(), config);
	}
	
	@Override
	public void create(){
		world = new GameWorld(400, 240, false);
		renderer = new GameRenderer(world, 400, 240);
		// 800/400 and 480/240 both give 2 window pixels per game unit at the starting window size.
		Gdx.input.setInputProcessor(new InputHandler(world, Gdx.graphics.getWidth()/400f, Gdx.graphics.getHeight()/240f));
		world.getBackgrounds().add(new Background(upright("background.png")));
		
		//The sprites that the level names, and a started thread that loads the level
		List<Pair<String, ?>> sprites = Collections.<Pair<String, ?>>singletonList(new Pair<String, TextureRegion>("block", upright("block.png")));
		// A setter taking a TextureRegion, index 0 here, looks up its level token, such as block,
		// in the sprite list at index 0.
		List<Class<?>> listClasses = Collections.<Class<?>>singletonList(TextureRegion.class);
		new LoadingThread(world, Gdx.files.internal("level.txt"), listClasses, Arrays.asList(sprites)).start();
	}
	
	//The camera is y-down, so each region is flipped to stand upright
	private TextureRegion upright(String file){
		TextureRegion region = new TextureRegion(new Texture(file));
		region.flip(false, true);
		return region;
	}
	
	@Override
	public void render(){
		float delta = Gdx.graphics.getDeltaTime();
		runTime += delta;
		// The world advances its background frame before the renderer reads it.
		world.update(delta);
		renderer.render(delta, runTime);
	}
}
