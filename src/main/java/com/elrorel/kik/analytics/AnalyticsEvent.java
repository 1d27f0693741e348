package com.elrorel.kik.analytics;

import com.google.gson.JsonObject;
import com.elrorel.kik.analytics.properties.PropertyValueMissingException;

/**
 * An event made by a builder that BuilderGenerator generates for a Builder interface.
 */
public class AnalyticsEvent extends Event {

    private AnalyticsEvent(String name, JsonObject json) {
        super(name, json);
    }

    public interface Builder {

        AnalyticsEvent create() throws PropertyValueMissingException;

        String eventName();
    }
}
