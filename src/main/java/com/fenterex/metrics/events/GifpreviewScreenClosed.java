/*
 * Defines the analytics event "gifpreview_screen_closed", which declares no properties of its own.
 * The event is created only through builder() and then build(), and build() runs populateEvent on
 * the new object. toBuilder() returns the builder that the event stored at construction.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class GifpreviewScreenClosed extends SchemaObjectBase implements Event {

	@Override
	public List<EventProperty> getEventProperties() {
		return super.getEventProperties();
	}

    private GifpreviewScreenClosed(SchemaBuilder builder) {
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
		return "gifpreview_screen_closed";
	}
	
	public static class Builder extends SchemaBuilder {

        public GifpreviewScreenClosed build() {
            GifpreviewScreenClosed event = new GifpreviewScreenClosed(this);
            // Populating after construction lets the base-class logic in populateEvent act on the
            // finished object.
            populateEvent(event);
            return event;
        }
		@Override
		protected void populateEvent(SchemaObject event) {
            super.populateEvent(event);
            @SuppressWarnings("unused")
            GifpreviewScreenClosed tevent = (GifpreviewScreenClosed) event;
		}
	}
}
