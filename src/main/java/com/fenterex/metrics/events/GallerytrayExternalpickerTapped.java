/*
 * Defines the analytics event "gallerytray_externalpicker_tapped", which carries only the
 * properties its base class provides. Construction goes through builder() and then build(), and
 * build() runs populateEvent on the new event. The event remembers the exact builder that made it,
 * and toBuilder() returns that builder.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class GallerytrayExternalpickerTapped extends SchemaObjectBase implements Event {

	@Override
	public List<EventProperty> getEventProperties() {
		return super.getEventProperties();
	}

    private GallerytrayExternalpickerTapped(SchemaBuilder builder) {
        _builtFrom = builder;
    }
	
	public Builder toBuilder() {
        // Only Builder.build reaches the private constructor, so _builtFrom always holds this
        // class's Builder.
        return (Builder)_builtFrom;
    }
	
	public static Builder builder() {
        return new Builder();
    }

	@Override
	public String getName() {
		return "gallerytray_externalpicker_tapped";
	}
	
	public static class Builder extends SchemaBuilder {

        public GallerytrayExternalpickerTapped build() {
            GallerytrayExternalpickerTapped event = new GallerytrayExternalpickerTapped(this);
            populateEvent(event);
            return event;
        }
		@Override
		protected void populateEvent(SchemaObject event) {
            super.populateEvent(event);
            @SuppressWarnings("unused")
            GallerytrayExternalpickerTapped tevent = (GallerytrayExternalpickerTapped) event;
		}
	}
}
