/*
 * Defines the analytics event "gifpreview_back_tapped", which has no event-specific properties.
 * The Builder constructs the event in build() and then populates it through populateEvent. The
 * event keeps a reference to its builder, and toBuilder() returns that reference.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class GifpreviewBackTapped extends SchemaObjectBase implements Event {

	@Override
	public List<EventProperty> getEventProperties() {
		return super.getEventProperties();
	}

    private GifpreviewBackTapped(SchemaBuilder builder) {
        _builtFrom = builder;
    }
	
	public Builder toBuilder() {
        return (Builder)_builtFrom;
    }
	
	public static Builder builder() {
        return new Builder();
    }

	@Override
	public String getName() {
		return "gifpreview_back_tapped";
	}
	
	public static class Builder extends SchemaBuilder {

        public GifpreviewBackTapped build() {
            GifpreviewBackTapped event = new GifpreviewBackTapped(this);
            populateEvent(event);
            return event;
        }
		@Override
		protected void populateEvent(SchemaObject event) {
            super.populateEvent(event);
            // The cast throws ClassCastException if populateEvent is ever given an event of
            // another type.
            @SuppressWarnings("unused")
            GifpreviewBackTapped tevent = (GifpreviewBackTapped) event;
		}
	}
}
