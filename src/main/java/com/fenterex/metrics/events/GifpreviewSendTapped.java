/*
 * Defines the analytics event "gifpreview_send_tapped", which has no properties of its own. The
 * Builder creates the event in build() and then calls populateEvent on it. The event holds the
 * builder it was built from, and toBuilder() returns that builder.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class GifpreviewSendTapped extends SchemaObjectBase implements Event {

	@Override
	public List<EventProperty> getEventProperties() {
		// The property list comes only from the base class, because this event declares no fields.
		return super.getEventProperties();
	}

    private GifpreviewSendTapped(SchemaBuilder builder) {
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
		return "gifpreview_send_tapped";
	}
	
	public static class Builder extends SchemaBuilder {

        public GifpreviewSendTapped build() {
            GifpreviewSendTapped event = new GifpreviewSendTapped(this);
            populateEvent(event);
            return event;
        }
		@Override
		protected void populateEvent(SchemaObject event) {
            super.populateEvent(event);
            @SuppressWarnings("unused")
            GifpreviewSendTapped tevent = (GifpreviewSendTapped) event;
		}
	}
}
