package com.elrorel.kik.analytics.properties.primitives;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.elrorel.kik.analytics.properties.Property;
import com.elrorel.kik.analytics.properties.PropertyValueMissingException;

/**
 * A property holding one plain value. Unset, it is valid only when not required, and then gives
 * no value (null).
 */
public abstract class ValueProperty<T> extends Property {

    protected T mValue;

    protected ValueProperty(String name, boolean required) {
        super(name, required);
    }

    public abstract void setValue(T value);

    protected abstract JsonPrimitive getJsonPrimitive();

    @Override
    public boolean isValid() {
        return !mRequired || mValue != null;
    }

    @Override
    public JsonElement getValue() throws PropertyValueMissingException {
        if (mValue == null) {
            if (mRequired) {
                throw new PropertyValueMissingException(mName);
            }
            return null;
        }
        return getJsonPrimitive();
    }
}
