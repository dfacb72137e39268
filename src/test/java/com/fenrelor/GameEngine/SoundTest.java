/*
 * Checks sound groups and the music handler through recording proxies of the libGDX Sound and
 * Music interfaces, comparing each proxy's list of calls with the expected one.
 */
package com.fenrelor.GameEngine;

import static org.junit.Assert.*;

import com.badlogic.gdx.audio.Music;
import com.fenrelor.Helpers.MusicHandler;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class SoundTest {
	
	//A libGDX Sound or Music test double that records its calls; it plays from play() until pause() or stop()
	private static <T> T recorder(Class<T> type, final List<String> calls) {
		final boolean[] playing = {false};
		// Each call is recorded as its name plus its first argument; long-returning methods, such
		// as Sound.play, get 0 and other methods get null.
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
			if (method.getName().equals("isPlaying"))
				return playing[0];
			if (method.getName().matches("play|pause|stop"))
				playing[0] = method.getName().equals("play");
			calls.add(method.getName() + (args == null ? "" : " " + args[0]));
			return method.getReturnType() == long.class ? 0L : null;
		}));
	}
	
	@Test
	public void loadedSoundsPlayAndGroupsPlayThemByIndex() {
		List<String> first = new ArrayList<String>();
		List<String> second = new ArrayList<String>();
		FenrelorSound a = new FenrelorSound();
		FenrelorSound b = new FenrelorSound();
		a.load(recorder(com.badlogic.gdx.audio.Sound.class, first));
		b.load(recorder(com.badlogic.gdx.audio.Sound.class, second));
		
		SoundGroup group = new SoundGroup();
		group.add(a);
		group.add(b);
		group.add(new FenrelorSound());
		// Index 1 reaches only the second sound; indexes 3 and -1 lie outside the group and reach
		// neither list.
		group.play(1, 0.5f);
		group.play(3, 1);
		group.play(-1, 1);
		group.playAll(0.25f);
		group.stopAll();
		group.stop(0);
		a.loop(0.75f);
		
		assertEquals(Arrays.asList("play 0.25", "stop", "stop", "loop 0.75"), first);
		assertEquals(Arrays.asList("play 0.5", "play 0.25", "stop"), second);
	}
	
	@Test
	public void musicHandlerPlaysOneRegisteredTrackAtATime() {
		List<String> first = new ArrayList<String>();
		List<String> second = new ArrayList<String>();
		List<String> unregistered = new ArrayList<String>();
		MusicTemplate a = new MusicTemplate();
		MusicTemplate b = new MusicTemplate();
		MusicTemplate c = new MusicTemplate();
		a.load(recorder(Music.class, first));
		b.load(recorder(Music.class, second));
		c.load(recorder(Music.class, unregistered));
		
		MusicHandler handler = new MusicHandler();
		handler.addMusic(a);
		handler.addMusic(b);
		// Adding the first track twice still yields only one setVolume and one dispose call on it.
		handler.addMusic(a);
		handler.addMusic(new MusicTemplate());
		handler.startMusic(a);
		// Resuming the second track stops the first, which records stop after its play.
		handler.resumeMusic(b);
		handler.pauseMusic(a);
		// Starting an unregistered track records nothing on it.
		handler.startMusic(c);
		handler.setVolume(0.5f);
		handler.unload();
		
		// Starting a track stops it before playing, so it begins from the start.
		assertEquals(Arrays.asList("stop", "play", "stop", "pause", "setVolume 0.5", "dispose"), first);
		assertEquals(Arrays.asList("play", "setVolume 0.5", "dispose"), second);
		assertEquals(Arrays.asList(), unregistered);
	}
}
