package com.elrorel.kik.analytics.properties;

import com.google.gson.JsonElement;

/**
 * One named value of an analytics event's payload. A required property without a value makes the
 * event invalid (see BuilderGenerator).
 */
public abstract class Property {

    protected final String mName;
    protected final boolean mRequired;

    protected Property(String name, boolean required) {
        mName = name;
        mRequired = required;
    }

    public String getName() {
        return mName;
    }

    public boolean isRequired() {
        return mRequired;
    }

    public abstract boolean isValid();

    public abstract JsonElement getValue() throws PropertyValueMissingException;
}
