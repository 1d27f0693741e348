/*
 * Defines the analytics event "getphoto_screen_opened", which adds no properties beyond its base
 * class. Instances come only from builder() followed by build(), which constructs the event and
 * runs populateEvent. toBuilder() returns the builder stored on the event.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class GetphotoScreenOpened extends SchemaObjectBase implements Event {

	@Override
	public List<EventProperty> getEventProperties() {
		return super.getEventProperties();
	}

    private GetphotoScreenOpened(SchemaBuilder builder) {
        _builtFrom = builder;
    }
	
	public Builder toBuilder() {
        // This returns the same builder object, not a copy, so later setter calls on it affect any
        // future build().
        return (Builder)_builtFrom;
    }
	
	public static Builder builder() {
        return new Builder();
    }

	@Override
	public String getName() {
		return "getphoto_screen_opened";
	}
	
	public static class Builder extends SchemaBuilder {

        public GetphotoScreenOpened build() {
            GetphotoScreenOpened event = new GetphotoScreenOpened(this);
            populateEvent(event);
            return event;
        }
		@Override
		protected void populateEvent(SchemaObject event) {
            super.populateEvent(event);
            @SuppressWarnings("unused")
            GetphotoScreenOpened tevent = (GetphotoScreenOpened) event;
		}
	}
}
