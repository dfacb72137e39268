package com.fenrelor.Utils;

/**
 * Mutable two-value holder. The fields are package-visible, so classes in com.fenrelor.Utils can
 * read them directly.
 */
public class Pair<T1, T2> {
	
	//The two objects in the pair
	T1 object1 = null;
	T2 object2 = null;
	
	
	//Constructor that constructs a pair
	public Pair(T1 object1, T2 object2){
		this.object1 = object1;
		this.object2 = object2;
	}
	
	public T1 getKey(){
		return object1;
	}
	
	public T2 getValue(){
		return object2;
	}
	
	public void setKey(T1 key){
		object1 = key;
	}
	
	public void setValue(T2 value){
		object2 = value;
	}
}
