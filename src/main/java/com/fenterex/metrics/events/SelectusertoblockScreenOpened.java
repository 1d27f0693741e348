/*
 * Builds the event for the select user to block screen being opened, the counterpart of the closed
 * event with the same shape. It has no properties of its own; build() creates it and hands it to
 * the inherited populateEvent, and the instance keeps its builder for toBuilder().
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

/**
 * Emitted when the select user to block screen is opened.
 * 
 */
public class SelectusertoblockScreenOpened extends SchemaObjectBase implements Event {

	@Override
	public List<EventProperty> getEventProperties() {
		return super.getEventProperties();
	}

	private SelectusertoblockScreenOpened(SchemaBuilder builder) {
		this._builtFrom = builder;
	}

	public Builder toBuilder() {
		return (Builder)_builtFrom;
	}
	
	/**
	 * Emitted when the select user to block screen is opened.
	 */
	public static Builder builder() {
	    return new Builder();
	}

	public String getName() {
		// This string is the identifier getName() exposes for the event; it differs from the
		// closed event's only in its last word.
		return "selectusertoblock_screen_opened";
	}

	public static class Builder extends SchemaBuilder {
		public SelectusertoblockScreenOpened build() {
			SelectusertoblockScreenOpened e = new SelectusertoblockScreenOpened(this);
			populateEvent(e);
			return e;
		}

		@Override
		protected void populateEvent(SchemaObject e) {
			super.populateEvent(e);
			SelectusertoblockScreenOpened p = (SelectusertoblockScreenOpened)e;
		}
	}
}
