package com.fenrelor.GameEngine;

import com.fenrelor.GameWorld.GameWorld;
import com.fenrelor.Utils.Method;
import com.fenrelor.Utils.Pair;

import java.util.ArrayList;
import java.util.List;

/**
 * This abstract class is set as the super class for masks and entities. It defines some common features used in masks and entities, such as level editor methods
 * 
 */
public abstract class FenrelorObject {
	/**
	 * Pairs of methods which the level editor can invoke to edit the values of this object.
	 */
	protected List<Pair<Method, Method> > levelEditorMethods = new ArrayList<Pair<Method, Method> >();
	
	/**
	 * Creates the object and always loads the level editor methods.
	 */
	public FenrelorObject() {
		// The list initializer has already run, but subclass field initializers have not.
		// loadLevelEditorMethods must not rely on them.
		loadLevelEditorMethods();
	}
	
	/**
	 * The constructor which ensures that if the world is not in debug mode, the editor methods are not loaded.
	 * @param myWorld
	 * 					The world to which this object is attached.
	 */
	public FenrelorObject(GameWorld myWorld) {
		// Outside debug mode the list stays empty, so attribute setters driven by it receive
		// nothing.
		if (myWorld.isDebug())
			loadLevelEditorMethods();
	}
	
	/**
	 * This method loads the level editor methods so the level editor can edit this object's values.
	 */
	protected abstract void loadLevelEditorMethods();
	
	/**
	 * Returns a copy of the level editor methods
	 * @see {@link FenrelorObject#levelEditorMethods}
	 * @return
	 * 			The level editor methods
	 */
	public List<Pair<Method, Method> > getLevelEditorMethods() { return new ArrayList<Pair<Method, Method> >(levelEditorMethods); }
}
