package com.elrorel.kik.analytics;

import com.google.gson.JsonObject;

/**
 * A built analytics event: its name and the JSON sent to the events collector.
 */
public class Event {

    public final String name;
    public final JsonObject json;

    protected Event(String name, JsonObject json) {
        this.name = name;
        this.json = json;
    }
}
