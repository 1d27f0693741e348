/*
 * Builds the event for the select people screen being opened, carrying only the properties the
 * base class supplies. builder() gives a Builder whose build() creates the instance, runs the
 * inherited populateEvent on it and leaves it holding that builder.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

/**
 * Emitted when the select people screen is opened.
 * 
 */
public class SelectpeopleScreenOpened extends SchemaObjectBase implements Event {

	@Override
	public List<EventProperty> getEventProperties() {
		return super.getEventProperties();
	}

	private SelectpeopleScreenOpened(SchemaBuilder builder) {
		this._builtFrom = builder;
	}

	public Builder toBuilder() {
		// The cast holds because the private constructor is reached only from Builder.build(),
		// which passes this class's own Builder.
		return (Builder)_builtFrom;
	}
	
	/**
	 * Emitted when the select people screen is opened.
	 */
	public static Builder builder() {
	    return new Builder();
	}

	public String getName() {
		return "selectpeople_screen_opened";
	}

	public static class Builder extends SchemaBuilder {
		public SelectpeopleScreenOpened build() {
			SelectpeopleScreenOpened e = new SelectpeopleScreenOpened(this);
			populateEvent(e);
			return e;
		}

		@Override
		protected void populateEvent(SchemaObject e) {
			super.populateEvent(e);
			SelectpeopleScreenOpened p = (SelectpeopleScreenOpened)e;
		}
	}
}
