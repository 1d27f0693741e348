/*
 * Defines the analytics event "gallerytray_screen_opened", whose property list is whatever the
 * base class supplies. build() constructs the event from the Builder and then runs populateEvent
 * on it. The event keeps that builder, and toBuilder() hands the same builder back.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class GallerytrayScreenOpened extends SchemaObjectBase implements Event {

	@Override
	public List<EventProperty> getEventProperties() {
		return super.getEventProperties();
	}

    private GallerytrayScreenOpened(SchemaBuilder builder) {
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
		return "gallerytray_screen_opened";
	}
	
	public static class Builder extends SchemaBuilder {

        public GallerytrayScreenOpened build() {
            // The constructor is private, so this call is the only way to create the event.
            GallerytrayScreenOpened event = new GallerytrayScreenOpened(this);
            populateEvent(event);
            return event;
        }
		@Override
		protected void populateEvent(SchemaObject event) {
            super.populateEvent(event);
            @SuppressWarnings("unused")
            GallerytrayScreenOpened tevent = (GallerytrayScreenOpened) event;
		}
	}
}
