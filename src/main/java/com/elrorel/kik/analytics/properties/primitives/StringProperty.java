/*
 * String analytics property that keeps its value in mValue and writes it as a JSON string.
 */
package com.elrorel.kik.analytics.properties.primitives;

import com.google.gson.JsonPrimitive;

public class StringProperty extends ValueProperty<String> {

	protected StringProperty(String name, boolean isListed){
		super(name, isListed);
	}
	
	@Override
	public void setValue(String value) {
		mValue = value;
	}

	@Override
	protected JsonPrimitive getJsonPrimitive() {
		return new JsonPrimitive(mValue);
	}

}
