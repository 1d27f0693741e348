/*
 * Defines the analytics event "getphoto_screen_closed", which has no properties of its own. A
 * caller creates a Builder with builder(), and build() produces the event and populates it. The
 * event holds on to the builder it came from, and toBuilder() returns it.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class GetphotoScreenClosed extends SchemaObjectBase implements Event {

	@Override
	public List<EventProperty> getEventProperties() {
		return super.getEventProperties();
	}

    private GetphotoScreenClosed(SchemaBuilder builder) {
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
		return "getphoto_screen_closed";
	}
	
	public static class Builder extends SchemaBuilder {

        public GetphotoScreenClosed build() {
            GetphotoScreenClosed event = new GetphotoScreenClosed(this);
            populateEvent(event);
            return event;
        }
		@Override
		protected void populateEvent(SchemaObject event) {
            // The base fields are populated first, and the cast after this call adds nothing for
            // this event.
            super.populateEvent(event);
            @SuppressWarnings("unused")
            GetphotoScreenClosed tevent = (GetphotoScreenClosed) event;
		}
	}
}
