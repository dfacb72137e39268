package com.fenrelor.Helpers;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.fenrelor.GameWorld.GameWorld;

/**
 * Passes input to the world, turning window pixels into game coordinates.
 */
public class InputHandler implements InputProcessor{
	
	private GameWorld myWorld = null;
	private float scaleFactorX = 1;
	private float scaleFactorY = 1;
	
	//Constructor
	public InputHandler(GameWorld myWorld, float scaleFactorX, float scaleFactorY){
		//Save all the variables to member data
		this.myWorld = myWorld;
		this.scaleFactorX = scaleFactorX;
		this.scaleFactorY = scaleFactorY;
	}

	@Override
	public boolean keyDown(int keycode) {
		//Notify the world of the key press event
		myWorld.keyDown(keycode);
		// Key events return false, so other processors still receive them. Touch events return
		// true, which marks them as handled.
		return false;
	}

	@Override
	public boolean keyTyped(char character) {

		//Notify the world of the typed character
		myWorld.typedChar(character);
		return false;
	}

	@Override
	public boolean keyUp(int keycode) {
		//Notify the world of the key release event
		myWorld.keyUp(keycode);
		return false;
	}

	@Override
	public boolean mouseMoved(int screenX, int screenY) {
		//Scale mouse coordinates if the window is a different size than
		//the resolution set by the application
		screenX = scaleX(screenX);
		screenY = scaleY(screenY);
		
		//Inform the myWorld.
		myWorld.mouseMoved(screenX, screenY);
		return false;
	}
	private int scaleX(int screenX){
		// The factor is worked out again on every event, so window resizes are followed and the
		// constructor's value is replaced. For example, a window 800 wide with a game 400 wide
		// gives a factor of 2, so screenX 301 becomes 150 (the cast truncates).
		scaleFactorX = Gdx.graphics.getWidth() / myWorld.getGameDimensions().x;
		return (int)(screenX/scaleFactorX);
	}
	
	private int scaleY(int screenY){
		scaleFactorY = Gdx.graphics.getHeight() / myWorld.getGameDimensions().y;
		return (int)(screenY/scaleFactorY);
	}
	
	@Override
	public boolean scrolled(float amountX, float amountY) {
		// Scrolling is ignored.
		return false;
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		//Scale mouse coordinates if the window is a different size than
		//the resolution set by the application
		screenX = scaleX(screenX);
		screenY = scaleY(screenY);
		myWorld.touchDown(screenX,screenY,pointer);
		return true;
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		//Scale mouse coordinates if the window is a different size than
		//the resolution set by the application
		screenX = scaleX(screenX);
		screenY = scaleY(screenY);
		
		myWorld.touchDragged(screenX,screenY,pointer);
		return true;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		//Scale mouse coordinates if the window is a different size than
		//the resolution set by the application
		screenX = scaleX(screenX);
		screenY = scaleY(screenY);
		
		myWorld.touchUp(screenX,screenY,pointer);
		return true;
	}

}
