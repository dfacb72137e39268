package com.fenrelor.GameEngine;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.files.FileHandle;

/**
 * Class which represents one music track that is to be played.
 * 
 */
public class MusicTemplate {
	/**
	 * The libgdx Music object.
	 */
	Music music = null;
	
	/**
	 * Play this track from where it was paused or stopped.
	 */
	public void play() {
		// Until a track is loaded, every playback call does nothing.
		if (music != null)
			music.play();
	}
	
	/**
	 * Pauses this track.
	 */
	public void pause() {
		if (music != null)
			music.pause();
	}
	
	/**
	 * Stops this track, so it next plays from the start.
	 */
	public void stop() {
		if (music != null)
			music.stop();
	}
	
	public boolean isPlaying() {
		return music != null && music.isPlaying();
	}
	
	public void setVolume(float volume) {
		if (music != null)
			music.setVolume(volume);
	}
	
	/**
	 * Frees the loaded track.
	 */
	public void dispose() {
		if (music != null)
			music.dispose();
	}
	
	/**
	 * Load the track into this MusicTemplate.
	 * @param fileHandle 
	 * 				The file from which this track is loaded
	 */
	public void load(FileHandle fileHandle) {
		// Gdx.audio exists only after the libgdx application has started. The earlier track is
		// freed first.
		dispose();
		music = Gdx.audio.newMusic(fileHandle);
	}
	
	/**
	 * Load the track into this MusicTemplate.
	 * @param music
	 * 				The libgdx music object that will be loaded
	 */
	public void load(Music music) {
		this.music = music;
	}
}
