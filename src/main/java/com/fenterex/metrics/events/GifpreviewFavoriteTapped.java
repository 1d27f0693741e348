/*
 * Defines the analytics event "gifpreview_favorite_tapped", which carries only the properties of
 * its base class. build() creates the event from the Builder and calls populateEvent on it. The
 * event stores the builder that made it, and toBuilder() returns the same instance.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class GifpreviewFavoriteTapped extends SchemaObjectBase implements Event {

	@Override
	public List<EventProperty> getEventProperties() {
		return super.getEventProperties();
	}

    private GifpreviewFavoriteTapped(SchemaBuilder builder) {
        _builtFrom = builder;
    }
	
	public Builder toBuilder() {
        // The cast always succeeds, because only Builder.build invokes the private constructor and
        // it passes this.
        return (Builder)_builtFrom;
    }
	
	public static Builder builder() {
        return new Builder();
    }

	@Override
	public String getName() {
		return "gifpreview_favorite_tapped";
	}
	
	public static class Builder extends SchemaBuilder {

        public GifpreviewFavoriteTapped build() {
            GifpreviewFavoriteTapped event = new GifpreviewFavoriteTapped(this);
            populateEvent(event);
            return event;
        }
		@Override
		protected void populateEvent(SchemaObject event) {
            super.populateEvent(event);
            @SuppressWarnings("unused")
            GifpreviewFavoriteTapped tevent = (GifpreviewFavoriteTapped) event;
		}
	}
}
