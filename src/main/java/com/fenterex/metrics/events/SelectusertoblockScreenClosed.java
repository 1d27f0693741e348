/*
 * Builds the event for the select user to block screen being closed; it adds no properties of its
 * own, so getEventProperties() returns only the base list. build() constructs the instance, passes
 * it to the inherited populateEvent and keeps the builder so toBuilder() can return it.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

/**
 * Emitted when the select user to block screen is closed.
 * 
 */
public class SelectusertoblockScreenClosed extends SchemaObjectBase implements Event {

	@Override
	public List<EventProperty> getEventProperties() {
		return super.getEventProperties();
	}

	private SelectusertoblockScreenClosed(SchemaBuilder builder) {
		this._builtFrom = builder;
	}

	public Builder toBuilder() {
		// Returns the same Builder object that built this event rather than a copy, so setters
		// called on it affect later build() calls.
		return (Builder)_builtFrom;
	}
	
	/**
	 * Emitted when the select user to block screen is closed.
	 */
	public static Builder builder() {
	    return new Builder();
	}

	public String getName() {
		return "selectusertoblock_screen_closed";
	}

	public static class Builder extends SchemaBuilder {
		public SelectusertoblockScreenClosed build() {
			SelectusertoblockScreenClosed e = new SelectusertoblockScreenClosed(this);
			populateEvent(e);
			return e;
		}

		@Override
		protected void populateEvent(SchemaObject e) {
			super.populateEvent(e);
			SelectusertoblockScreenClosed p = (SelectusertoblockScreenClosed)e;
		}
	}
}
