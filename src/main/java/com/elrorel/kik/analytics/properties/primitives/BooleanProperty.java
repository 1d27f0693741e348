/*
 * Boolean analytics property that keeps its value in mValue and writes it as a JSON boolean.
 */
package com.elrorel.kik.analytics.properties.primitives;

import com.google.gson.JsonPrimitive;

public class BooleanProperty extends ValueProperty<Boolean> {

	protected BooleanProperty(String name, boolean isListed) {
		super(name, isListed);
	}	
	
	/**
	 * Boxes and forwards, so an override of the boxed setter also covers primitive calls.
	 */
	public void setValue(boolean value){
		setValue(Boolean.valueOf(value));		
	}
	
	@Override
	public void setValue(Boolean value) {
		mValue = value;
	}

	@Override
	protected JsonPrimitive getJsonPrimitive() {
		return new JsonPrimitive(mValue);
	}

}
