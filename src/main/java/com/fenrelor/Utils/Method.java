package com.fenrelor.Utils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * A public method found by reflection, by name and by the runtime classes of the default values.
 */
public class Method {
	
	private java.lang.reflect.Method method = null;
	private String levelEditorDescriptionText = "";
	private Object[] defaultValues = null;
	private List<Pair<String,?>> valueList = null;
	
	public Method(Class<?> classUsingMethod, String methodName, Object... values){
		
		//Save the description text and the values
		levelEditorDescriptionText = methodName;
		defaultValues = values;
		
		Class<?>[] parameterClasses = new Class<?>[values.length];
		
		// A null value leaves its slot in the type array null.
		for(int i = 0; i < parameterClasses.length; i++){
			if(values[i] != null){
				parameterClasses[i] = values[i].getClass();
				
				//Check to see if it's a custom parameter.  If so, use the parameter class it holds
				if(parameterClasses[i] == CustomParameterValue.class) parameterClasses[i] = ((CustomParameterValue) values[i]).getParameterClass();
				
				//Check to see if it's one of the primitives.  If so, convert the
				//grabbed class to the class of the primitive
				if(parameterClasses[i] == Integer.class)
					parameterClasses[i] = int.class;
				else if(parameterClasses[i] == Float.class)
					parameterClasses[i] = float.class;
				else if(parameterClasses[i] == Double.class)
					parameterClasses[i] = double.class;
				else if(parameterClasses[i] == Boolean.class)
					parameterClasses[i] = boolean.class;
				else if(parameterClasses[i] == ArrayList.class)
					parameterClasses[i] = List.class;
				else if(parameterClasses[i] == Class.class){
					// A Class value names the parameter type itself and gives no default. With
					// separate varargs the array is new; if an array is passed in, the caller's
					// array is changed.
					parameterClasses[i] = (Class<?>) values[i];
					defaultValues[i] = null;
				}
			}
		}
		
		// If the lookup fails, the stack trace is printed and method stays null; isNull() reports
		// this.
		try {
			method = classUsingMethod.getMethod(methodName,parameterClasses);
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		} catch (SecurityException e) {
			e.printStackTrace();
		}
		
	}
	
	/**
	 * A String third argument selects this overload, since it is more specific than Object.
	 */
	public Method(Class<?> classUsingMethod, String methodName, String description, Object... values){
		
		//Save the description text and the values
		levelEditorDescriptionText = description;
		defaultValues = values;
		
		Class<?>[] parameterClasses = new Class<?>[values.length];
		
		for(int i = 0; i < parameterClasses.length; i++){
			if(values[i] != null){
				parameterClasses[i] = values[i].getClass();
				
				//Check to see if it's a custom parameter.  If so, use the parameter class it holds
				if(parameterClasses[i] == CustomParameterValue.class) parameterClasses[i] = ((CustomParameterValue) values[i]).getParameterClass();
				
				//Check to see if it's one of the primitives.  If so, convert the
				//grabbed class to the class of the primitive
				if(parameterClasses[i] == Integer.class)
					parameterClasses[i] = int.class;
				else if(parameterClasses[i] == Float.class)
					parameterClasses[i] = float.class;
				else if(parameterClasses[i] == Double.class)
					parameterClasses[i] = double.class;
				else if(parameterClasses[i] == Boolean.class)
					parameterClasses[i] = boolean.class;
				else if(parameterClasses[i] == ArrayList.class)
					parameterClasses[i] = List.class;
				else if(parameterClasses[i] == Class.class){
					parameterClasses[i] = (Class<?>) values[i];
					defaultValues[i] = null;
				}
			}
		}
		
		try {
			method = classUsingMethod.getMethod(methodName,parameterClasses);
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		} catch (SecurityException e) {
			e.printStackTrace();
		}
	}
	
	//The isNull method checks if the method created is null
	public boolean isNull(){
		if(method == null) return true;
		return false;
	}
	
	//The getDefaultValues method returns the array of default arguments
	//for the method
	public Object[] getDefaultValues(){
		// Returns the stored array itself, so changes by the caller change the defaults.
		return defaultValues;
	}
	
	//The getGenericParameterTypes method returns the first generic type argument of each
	//parameter of the stored method.
	public Class<?>[] getGenericParameterTypes(){
		
		//Get the type of the method
		Type[] parameterTypes = method.getGenericParameterTypes();
		
		Class<?>[] actualGenericParameterTypes = new Class<?>[parameterTypes.length];
		
		for(int i = 0; i < parameterTypes.length; i ++){
			// Needs a method that was found, and every parameter must be generic with a class as
			// its first type argument (List<String> gives String). Otherwise the cast throws
			// ClassCastException.
			actualGenericParameterTypes[i] = (Class<?>) ((ParameterizedType) parameterTypes[i]).getActualTypeArguments()[0];
		}
		
		return actualGenericParameterTypes;
	}
	
	//The getBaseMethod method returns the java.lang.reflect.Method stored by the class.
	public java.lang.reflect.Method getBaseMethod(){
		return method;
	}
	
	//The getLevelEditorDescriptionText method returns the level editor description text 
	public String getLevelEditorDescriptionText() {
		return levelEditorDescriptionText;
	}
	
	public List<Pair<String,?>> getValueList(){
		return valueList;
	}
	
	public void setValueList(List<Pair<String,?>> valueList){
		this.valueList = valueList;
	}

}
