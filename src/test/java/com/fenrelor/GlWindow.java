package com.fenrelor;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.utils.ScreenUtils;

/**
 * Opens 800x480 windows on the display that xvfb-run gives the tests, and reads their pixels back.
 */
public class GlWindow {
	
	//Runs the listener in a window until it calls Gdx.app.exit().  An error thrown on the GL thread fails the caller.
	public static void open(ApplicationListener listener){
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setWindowedMode(800, 480);
		config.disableAudio(true);
		new Lwjgl3Application(listener, config);
	}
	
	//Runs the body once on the GL thread of a new window
	public static void run(final Runnable body){
		open(new ApplicationAdapter(){
			@Override
			public void render(){
				body.run();
				Gdx.app.exit();
			}
		});
	}
	
	//Returns the drawn pixel as 0xRRGGBB, with y counted down from the top of the window
	public static int pixel(int x, int y){
		byte[] rgba = ScreenUtils.getFrameBufferPixels(x, Gdx.graphics.getBackBufferHeight() - 1 - y, 1, 1, false);
		return (rgba[0] & 0xFF) << 16 | (rgba[1] & 0xFF) << 8 | (rgba[2] & 0xFF);
	}
}
