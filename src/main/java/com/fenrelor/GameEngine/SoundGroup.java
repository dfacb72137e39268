package com.fenrelor.GameEngine;

import java.util.ArrayList;
import java.util.Random;

/**
 * Can be used to play a group of sounds.
 *
 */
public class SoundGroup extends ArrayList<Sound> {
	
	/**
	 * The Random instance that is used for playing random sounds in this group.
	 */
	private static Random rand = new Random();
	
	/**
	 * Plays a random sound in this group
	 * @param volume 
	 * 				the volume to play the sound with
	 */
	public void playRandom(float volume) {
		//Don't throw exceptions
		if (isEmpty())
			return;
		get(rand.nextInt(size())).play(volume);
	}
	
	/**
	 * Plays the sound with the given ID in this group.
	 * @param ID
	 * 				the ID of the sound to be played.
	 * @param volume 
	 * 				the volume to play the sound with.
	 */
	public void play(int ID, float volume) {
		//Don't throw exceptions
		if (ID >= 0 && ID < size()) {
			get(ID).play(volume);
		}
	}
	
	/**
	 * Plays all of the sounds in this group simultaneously.
	 * @param volume 
	 * 					the volume to play the sounds with
	 */
	public void playAll(float volume) {
		// Sounds start in list order within the same call. Unlike play(ID, volume), there is no
		// index to check. An empty group plays nothing.
		for (Sound s : this) {
			s.play(volume);
		}
	}
	
	/**
	 * Stops the sound with the given ID in this group.
	 * @param ID 
	 * 					the ID of the sound to be stopped
	 */
	public void stop(int ID) {
		//Don't throw exceptions
		if (ID >= 0 && ID < size()) {
			get(ID).stop();
		}
	}
	
	/**
	 * stops all of the sounds in this group
	 */
	public void stopAll() {
		// Every sound is stopped, whether or not it is playing. An empty group does nothing.
		for (Sound s : this) {
			s.stop();
		}
	}
}
