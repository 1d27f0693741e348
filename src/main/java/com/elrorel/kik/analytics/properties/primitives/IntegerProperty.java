/*
 * Integer analytics property that keeps its value in mValue and writes it as a JSON number.
 */
package com.elrorel.kik.analytics.properties.primitives;

import com.google.gson.JsonPrimitive;

public class IntegerProperty extends ValueProperty<Integer> {

	protected IntegerProperty(String name, boolean isListed) {
		super(name, isListed);
	}	
	
	/**
	 * Boxes and forwards to the overridable boxed setter.
	 */
	public void setValue(int value){
		setValue(Integer.valueOf(value));		
	}
	
	@Override
	public void setValue(Integer value) {
		mValue = value;
	}

	@Override
	protected JsonPrimitive getJsonPrimitive() {
		return new JsonPrimitive(mValue);
	}

}
