/*
 * Base class for events, supplying an empty property list and the builder field that subclasses
 * set in their constructors.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.ArrayList;
import java.util.List;

public abstract class SchemaObjectBase implements SchemaObject {

	@Override
	public List<EventProperty> getEventProperties() {
		return new ArrayList<EventProperty>();
	}
	protected SchemaBuilder _builtFrom;
}
