package com.fenrelor.GameEngine;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;

/**
 * Class which represents a sound that is to be played.
 * 
 */
public class FenrelorSound implements Sound {
	/**
	 * The libgdx Sound object.
	 */
	com.badlogic.gdx.audio.Sound sound = null;

	/**
	 * Play this sound.
	 */
	@Override
	public void play() {
		// Until a sound is loaded, every playback call does nothing.
		if (sound != null)
			sound.play();
	}
	
	@Override
	public void play(float volume) {
		if (sound != null)
			sound.play(volume);
	}

	/**
	 * Stop playing this sound. If you wish to pause the sound instead, use {@link FenrelorSound#pause()}.
	 */
	@Override
	public void stop() {
		if (sound != null)
			sound.stop();
	}
	
	/**
	 * Pauses this sound.
	 */
	@Override
	public void pause() {
		if (sound != null)
			sound.pause();
	}

	/**
	 * Load the sound into this FenrelorSound.
	 * @param fileHandle 
	 * 				The file from which this sound is loaded
	 */
	@Override
	public void load(FileHandle fileHandle) {
		// Gdx.audio exists only after the libgdx application has started. The earlier sound is
		// freed first.
		if (sound != null)
			sound.dispose();
		sound = Gdx.audio.newSound(fileHandle);
	}
	
	/**
	 * Load the sound into this FenrelorSound.
	 * @param sound
	 * 				The libgdx sound object that will be loaded
	 */
	@Override
	public void load(com.badlogic.gdx.audio.Sound sound) {
		// This replaces any earlier sound. A null argument turns the playback calls back into
		// no-ops.
		this.sound = sound;
	}
	
	/**
	 * Loop this sound.
	 */
	@Override
	public void loop() {
		if (sound != null)
			sound.loop();
	}

	@Override
	public void loop(float volume) {
		if (sound != null)
			sound.loop(volume);
	}

}
