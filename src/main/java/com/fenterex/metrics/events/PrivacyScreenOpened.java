/*
 * Creates the privacy_screen_opened event, a property-free event type whose instances come only
 * from Builder.build(). The event keeps a reference to its builder, which toBuilder() casts back
 * to this class's Builder.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

/**
 * EventName: privacy_screen_opened
 */
public class PrivacyScreenOpened extends SchemaObjectBase implements Event {

	@Override
	public List<EventProperty> getEventProperties() {
		List<EventProperty> result = super.getEventProperties();



		return result;
	}

	private PrivacyScreenOpened(SchemaBuilder builder) {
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
        return "privacy_screen_opened";
    }

    public static class Builder extends SchemaBuilder {

		public PrivacyScreenOpened build() {
			PrivacyScreenOpened obj = new PrivacyScreenOpened(this);
			// populateEvent runs after construction so the base builder can fill in the new event.
			populateEvent(obj);
			return obj;
		}

		@Override
		protected void populateEvent(SchemaObject obj) {
			super.populateEvent(obj);
			PrivacyScreenOpened ce = (PrivacyScreenOpened)obj;






		}
	}
}
