package com.fenrelor.Helpers;

import com.fenrelor.GameEngine.MusicTemplate;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the registered tracks. resumeMusic, startMusic and pauseMusic only act on tracks in this
 * list.
 */
public class MusicHandler {  
    private List<MusicTemplate> musicList = null;
    
    //Constructor
    public MusicHandler(){
    	musicList = new ArrayList<MusicTemplate>();
    }
    
    
    //Method to stop all music
    public void stopMusic(){
    	for(int i = 0; i < musicList.size(); i++){
    		musicList.get(i).stop();
    	}
    }
    
    //Method to add music to the music list
    public void addMusic(MusicTemplate music){
    	// No duplicates, so each track is stopped, disposed or changed once per loop.
    	if(!musicList.contains(music))
    		musicList.add(music);
    }
    
    //Method that pauses the passed music if it is in the music list
    public void pauseMusic(MusicTemplate music){
    	if(musicList.contains(music))music.pause();
    }
    
    //Remove music
    public void removeMusic(MusicTemplate music){
    	// The track is stopped even if it was never registered.
    	music.stop();
    	musicList.remove(music);
    }
    
    //Method that stops all other playing music and plays the passed music
    //without restarting it
    public void resumeMusic(MusicTemplate music){
    	
    	if(musicList.contains(music)){
    		//Go through the music, and stop any playing music that isn't the desired music
    		for(int i = 0; i < musicList.size(); i++){
    			// The requested track is not stopped, so play() continues from its current
    			// position.
    			if(musicList.get(i).isPlaying() && musicList.get(i) != music)
    				musicList.get(i).stop();
    		}
    		
    		//Now play the desired music
    		music.play();
    	}
    }
    
    //Method that stops all playing music, and plays the selected one from the start
    public void startMusic(MusicTemplate music){
    	if(musicList.contains(music)){
    		//Go through the music, and stop any that is playing
    		for(int i = 0; i < musicList.size(); i++){
    			if(musicList.get(i).isPlaying())
    				musicList.get(i).stop();
    		}
    		
    		//Now play the desired music
    		music.stop();
    		// The stop() just before this rewinds the track, so it plays from the start.
    		music.play();
    	}
    }
    
    //Method that disposes of all music
    public void unload(){
    	
    	//Go through the list of music and dispose of it
    	for(MusicTemplate music: musicList)
    		music.dispose();
    	
    }

	public void setVolume(float musicVolume) {
		
		// Sets the volume of every registered track, playing or not. Tracks added later keep their
		// own volume.
		for(MusicTemplate music: musicList)
			music.setVolume(musicVolume);
		
	}
}
