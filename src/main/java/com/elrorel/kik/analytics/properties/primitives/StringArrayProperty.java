/*
 * Accumulates strings into one JSON array, which is returned directly as the property value.
 */
package com.elrorel.kik.analytics.properties.primitives;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.elrorel.kik.analytics.properties.Property;
import com.elrorel.kik.analytics.properties.PropertyValueMissingException;

/**
 * Saves a string array for properties that may have one or more values.
 */
public class StringArrayProperty extends Property {

	private JsonArray mJsonArray;
	
	public StringArrayProperty(String name, boolean isListedInEventUsage) {
		super(name, isListedInEventUsage);
		mJsonArray = new JsonArray();
	}
	
	/**
	 * Appends instead of replacing: calling with "a" then "b" gives ["a","b"].
	 */
	public void setValue(String value) {
		mJsonArray.add(new JsonPrimitive(value));
	}

	@Override
	public JsonElement getValue() throws PropertyValueMissingException {
		// Returns the live array, not a copy, so later setValue calls also change a value already
		// returned.
		return mJsonArray;
	}

	@Override
	public boolean isValid() {
		return true;
	}

}
