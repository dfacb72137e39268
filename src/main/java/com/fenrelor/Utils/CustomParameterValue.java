/*
 * Holds a parameter number, class and default value; Method looks up a reflected method using the
 * stored class in place of this holder's own class.
 */
package com.fenrelor.Utils;

public class CustomParameterValue {
	
	private int parameterNumber = 0;
	private Class<?> parameterClass = null;
	private Object defaultValue = null;
	
	//Constructor that sets the parameter number, class and default value
	public CustomParameterValue(int parameterNumber, Class<?> parameterClass, Object defaultValue){
		this.parameterNumber = parameterNumber;
		this.parameterClass = parameterClass;
		this.defaultValue = defaultValue;
	}
	
	/**
	 * Returns the parameter number, not the default value.
	 */
	public int getValue(){
		return parameterNumber;
	}
	
	public Class<?> getParameterClass(){
		return parameterClass;
	}
	
	public Object getDefaultValue(){
		return defaultValue;
	}
}
