/*
 * Defines the analytics event "gifpreview_screen_opened", which adds no properties beyond its base
 * class. A caller takes a Builder from builder(), and build() produces and populates the event.
 * The event keeps its originating builder, and toBuilder() returns it.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class GifpreviewScreenOpened extends SchemaObjectBase implements Event {

	@Override
	public List<EventProperty> getEventProperties() {
		return super.getEventProperties();
	}

    private GifpreviewScreenOpened(SchemaBuilder builder) {
        _builtFrom = builder;
    }
	
	public Builder toBuilder() {
        // This returns the shared builder itself, so reusing it for another build() starts from
        // the same settings.
        return (Builder)_builtFrom;
    }
	
	public static Builder builder() {
        return new Builder();
    }

	@Override
	public String getName() {
		return "gifpreview_screen_opened";
	}
	
	public static class Builder extends SchemaBuilder {

        public GifpreviewScreenOpened build() {
            GifpreviewScreenOpened event = new GifpreviewScreenOpened(this);
            populateEvent(event);
            return event;
        }
		@Override
		protected void populateEvent(SchemaObject event) {
            super.populateEvent(event);
            @SuppressWarnings("unused")
            GifpreviewScreenOpened tevent = (GifpreviewScreenOpened) event;
		}
	}
}
