/*
 * Loads a level on a background thread named "Loading" by calling GameWorld.loadWithMultiThreading
 * with the file handle and level editor lists handed to the constructor; run does the work, start
 * launches it.
 */
package com.fenrelor.Utils;

import com.badlogic.gdx.files.FileHandle;
import com.fenrelor.GameWorld.GameWorld;

import java.util.List;

public class LoadingThread implements Runnable {
	
	private FileHandle fileHandle = null;
	private List<Class<?>> levelEditorListClasses = null;
	private List<List<Pair<String , ?>>> levelEditorLists = null;
	private GameWorld myWorld = null;
	
	private Thread t;
	
	public LoadingThread(GameWorld myWorld, FileHandle fileHandle, List<Class<?>> levelEditorListClasses, List<List<Pair<String, ?>>> levelEditorLists){
		this.fileHandle = fileHandle;
		this.levelEditorListClasses = levelEditorListClasses;
		this.levelEditorLists = levelEditorLists;
		this.myWorld = myWorld;
	}

	@Override
	public void run() {

		myWorld.loadWithMultiThreading(fileHandle,levelEditorListClasses,levelEditorLists);
	}
	
	//Starts the loading thread, only once
	public void start(){
		// t stays set after the first call, so repeated calls never start a second load.
		if(t == null){
			t = new Thread(this,"Loading");
			t.start();
		}
	}

}
