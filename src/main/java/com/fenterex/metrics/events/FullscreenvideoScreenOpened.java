/*
 * Defines the analytics event "fullscreenvideo_screen_opened", which has no properties beyond
 * those of its base class. builder() creates a Builder, and build() constructs the event and fills
 * it through populateEvent. The event stores its builder so that toBuilder() can return the same
 * instance.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class FullscreenvideoScreenOpened extends SchemaObjectBase implements Event {

	@Override
	public List<EventProperty> getEventProperties() {
		return super.getEventProperties();
	}

    private FullscreenvideoScreenOpened(SchemaBuilder builder) {
        _builtFrom = builder;
    }
	
	public Builder toBuilder() {
        // The cast is safe by construction, since only Builder.build calls the private constructor
        // and it passes this.
        return (Builder)_builtFrom;
    }
	
	public static Builder builder() {
        return new Builder();
    }

	@Override
	public String getName() {
		return "fullscreenvideo_screen_opened";
	}
	
	public static class Builder extends SchemaBuilder {

        public FullscreenvideoScreenOpened build() {
            FullscreenvideoScreenOpened event = new FullscreenvideoScreenOpened(this);
            populateEvent(event);
            return event;
        }
		@Override
		protected void populateEvent(SchemaObject event) {
            super.populateEvent(event);
            @SuppressWarnings("unused")
            FullscreenvideoScreenOpened tevent = (FullscreenvideoScreenOpened) event;
		}
	}
}
