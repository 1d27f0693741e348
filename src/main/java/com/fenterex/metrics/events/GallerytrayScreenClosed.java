/*
 * Defines the analytics event "gallerytray_screen_closed", which declares no properties of its
 * own. A caller obtains a Builder through builder(), and build() creates the event and then runs
 * populateEvent on it. toBuilder() returns the builder instance that the event stored at
 * construction.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class GallerytrayScreenClosed extends SchemaObjectBase implements Event {

	@Override
	public List<EventProperty> getEventProperties() {
		return super.getEventProperties();
	}

    private GallerytrayScreenClosed(SchemaBuilder builder) {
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
		return "gallerytray_screen_closed";
	}
	
	public static class Builder extends SchemaBuilder {

        public GallerytrayScreenClosed build() {
            // The builder passes itself in, so the event's _builtFrom refers to this same builder.
            GallerytrayScreenClosed event = new GallerytrayScreenClosed(this);
            populateEvent(event);
            return event;
        }
		@Override
		protected void populateEvent(SchemaObject event) {
            super.populateEvent(event);
            @SuppressWarnings("unused")
            GallerytrayScreenClosed tevent = (GallerytrayScreenClosed) event;
		}
	}
}
