package com.fenrelor.GameEngine;

import com.badlogic.gdx.files.FileHandle;

/**
 * Represents a sound object in the game.
 *
 */
public interface Sound {
	/**
	 * Plays this sound at the default volume
	 */
	public void play();
	
	/**
	 * Plays this sound at a specific volume level
	 * @param volume
	 * 				 the volume level to be played.
	 */
	public void play(float volume);
	
	/**
	 * Loops this sound at the default volume.
	 */
	public void loop();
	
	/**
	 * Loops this sound at the given volume.
	 * @param volume 
	 * 				the volume to loop this sound at.
	 */
	public void loop(float volume);
	
	/**
	 * Stops playing this sound.
	 */
	public void stop();
	
	/**
	 * Pauses this sound
	 */
	public void pause();

	/**
	 * Loads this sound from the libGDX loaded sound
	 * @param sound
	 * 				the libGDX sound to be loaded
	 */
	public void load(com.badlogic.gdx.audio.Sound sound);
	
	/**
	 * loads the sound using the fileHandle
	 * @param fileHandle
	 * 					the fileHandle which contains the sound file
	 */
	public void load(FileHandle fileHandle) ;
}
