/*
 * Defines the analytics event "giftray_screen_closed", which has no event-specific properties.
 * Creation goes through builder() and build(), and build() runs populateEvent on the new event.
 * toBuilder() returns the builder stored on the event.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class GiftrayScreenClosed extends SchemaObjectBase implements Event {

	@Override
	public List<EventProperty> getEventProperties() {
		return super.getEventProperties();
	}

    private GiftrayScreenClosed(SchemaBuilder builder) {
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
		return "giftray_screen_closed";
	}
	
	public static class Builder extends SchemaBuilder {

        public GiftrayScreenClosed build() {
            // This is the only path to the private constructor, so _builtFrom is always this
            // Builder.
            GiftrayScreenClosed event = new GiftrayScreenClosed(this);
            populateEvent(event);
            return event;
        }
		@Override
		protected void populateEvent(SchemaObject event) {
            super.populateEvent(event);
            @SuppressWarnings("unused")
            GiftrayScreenClosed tevent = (GiftrayScreenClosed) event;
		}
	}
}
