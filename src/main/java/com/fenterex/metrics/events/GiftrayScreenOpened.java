/*
 * Defines the analytics event "giftray_screen_opened", which carries only its base-class
 * properties. build() constructs the event from the Builder and populates it. The event stores
 * that builder, and toBuilder() returns the same instance.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class GiftrayScreenOpened extends SchemaObjectBase implements Event {

	@Override
	public List<EventProperty> getEventProperties() {
		return super.getEventProperties();
	}

    private GiftrayScreenOpened(SchemaBuilder builder) {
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
		return "giftray_screen_opened";
	}
	
	public static class Builder extends SchemaBuilder {

        public GiftrayScreenOpened build() {
            GiftrayScreenOpened event = new GiftrayScreenOpened(this);
            populateEvent(event);
            return event;
        }
		@Override
		protected void populateEvent(SchemaObject event) {
            // The cast after this call throws ClassCastException if the event passed in is of
            // another type.
            super.populateEvent(event);
            @SuppressWarnings("unused")
            GiftrayScreenOpened tevent = (GiftrayScreenOpened) event;
		}
	}
}
