/*
 * Base for event builders, with an empty populateEvent hook for subclasses to override.
 */
package com.fenterex.metrics.events;

public abstract class SchemaBuilder {
	protected void populateEvent(SchemaObject event) {
	}
}
