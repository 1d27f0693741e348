/*
 * Float analytics property that keeps its value in mValue and writes it as a JSON number.
 */
package com.elrorel.kik.analytics.properties.primitives;

import com.google.gson.JsonPrimitive;

public class FloatProperty extends ValueProperty<Float> {

	public FloatProperty(String name, boolean isListed) {
		super(name, isListed);
	}	
	
	/**
	 * Boxes and forwards to the overridable boxed setter.
	 */
	public void setValue(float value){
		setValue(Float.valueOf(value));		
	}
	
	@Override
	public void setValue(Float value) {
		mValue = value;
	}

	@Override
	protected JsonPrimitive getJsonPrimitive() {
		return new JsonPrimitive(mValue);
	}

}
