/*
 * Defines the analytics event "fullscreenvideo_screen_closed", which adds no properties of its own
 * to those of its base class. A caller gets a fresh Builder from builder() and calls build(). The
 * built event keeps a reference to that builder, and toBuilder() returns that same builder
 * instance.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class FullscreenvideoScreenClosed extends SchemaObjectBase implements Event {

	@Override
	public List<EventProperty> getEventProperties() {
		// The property list comes entirely from the base class, because this event declares no
		// fields.
		return super.getEventProperties();
	}

    private FullscreenvideoScreenClosed(SchemaBuilder builder) {
        _builtFrom = builder;
    }
	
	public Builder toBuilder() {
        // This cast cannot fail, because the private constructor is reached only from
        // Builder.build, which passes its own Builder.
        return (Builder)_builtFrom;
    }
	
	public static Builder builder() {
        return new Builder();
    }

	@Override
	public String getName() {
		return "fullscreenvideo_screen_closed";
	}
	
	public static class Builder extends SchemaBuilder {

        public FullscreenvideoScreenClosed build() {
            FullscreenvideoScreenClosed event = new FullscreenvideoScreenClosed(this);
            populateEvent(event);
            return event;
        }
		@Override
		protected void populateEvent(SchemaObject event) {
            super.populateEvent(event);
            @SuppressWarnings("unused")
            FullscreenvideoScreenClosed tevent = (FullscreenvideoScreenClosed) event;
		}
	}
}
