/*
 * Analytics property holding an enum-like value that is written as its analyticsName string rather
 * than its Java name.
 */
package com.elrorel.kik.analytics.properties.primitives;

import com.google.gson.JsonPrimitive;

public abstract class EnumStringProperty<T extends EnumStringProperty.EnumStringValue> extends ValueProperty<T> {

    /**
     * Lets each value choose the exact string sent in analytics JSON.
     */
    public interface EnumStringValue {
        public String analyticsName();
    }

    protected EnumStringProperty(String name, boolean isListed) {
            super(name, isListed);
    }

    @Override
    public void setValue(T value) {
        mValue = value;
    }

    @Override
    protected JsonPrimitive getJsonPrimitive() {
        return new JsonPrimitive(mValue.analyticsName());
    }
}
