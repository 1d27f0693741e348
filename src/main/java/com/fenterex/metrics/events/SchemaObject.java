/*
 * Contract for any object that can report its list of event properties.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public interface SchemaObject {
	List<EventProperty> getEventProperties();
}
