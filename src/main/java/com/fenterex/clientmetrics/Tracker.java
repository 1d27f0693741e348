package com.fenterex.clientmetrics;

import com.fenterex.clientmetrics.model.Clientmetrics.ClientUserEvent;
import com.fenterex.clientmetrics.model.Clientmetrics.ClientUserEventType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Records client user events: each call keeps one event with its type, its time in milliseconds
 * and its values, typed by the map (or the value) they come in.
 */
public class Tracker {

    private final List<ClientUserEvent> events = Collections.synchronizedList(new ArrayList<>());

    public void recordData(ClientUserEventType type, long timestamp) {
        record(newEvent(type, timestamp));
    }

    public void recordData(ClientUserEventType type, Map<String, String> stringData, long timestamp) {
        recordData(type, stringData, null, null, null, timestamp);
    }

    public void recordData(ClientUserEventType type, String key, long value, long timestamp) {
        record(newEvent(type, timestamp).putLongData(key, value));
    }

    /**
     * Values follow their keys: key1, value1, key2, value2, ... A String value is kept as a string,
     * a Boolean as a boolean, a Float or Double as a double and any other Number as a long.
     */
    public void recordData(ClientUserEventType type, long timestamp, Object... keysAndValues) {
        ClientUserEvent.Builder event = newEvent(type, timestamp);
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            String key = String.valueOf(keysAndValues[i]);
            Object value = keysAndValues[i + 1];
            if (value instanceof Boolean) {
                event.putBoolData(key, (Boolean) value);
            } else if (value instanceof Float || value instanceof Double) {
                event.putDoubleData(key, ((Number) value).doubleValue());
            } else if (value instanceof Number) {
                event.putLongData(key, ((Number) value).longValue());
            } else if (value != null) {
                event.putStringData(key, value.toString());
            }
        }
        record(event);
    }

    /**
     * Any of the maps may be null.
     */
    public void recordData(ClientUserEventType type, Map<String, String> stringData, Map<String, Double> doubleData,
                           Map<String, Long> longData, Map<String, Boolean> boolData, long timestamp) {
        ClientUserEvent.Builder event = newEvent(type, timestamp);
        if (stringData != null) {
            event.putAllStringData(stringData);
        }
        if (doubleData != null) {
            event.putAllDoubleData(doubleData);
        }
        if (longData != null) {
            event.putAllLongData(longData);
        }
        if (boolData != null) {
            event.putAllBoolData(boolData);
        }
        record(event);
    }

    private static ClientUserEvent.Builder newEvent(ClientUserEventType type, long timestamp) {
        return ClientUserEvent.newBuilder().setType(type).setTimestamp(timestamp);
    }

    private void record(ClientUserEvent.Builder event) {
        events.add(event.build());
    }
}
