/*
 * Builds the privacy_screen_closed event, which has no properties of its own. builder() returns a
 * new Builder, and build() constructs the event around that builder before running populateEvent,
 * so toBuilder() returns the same builder rather than a copy.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

/**
 * EventName: privacy_screen_closed
 */
public class PrivacyScreenClosed extends SchemaObjectBase implements Event {

	@Override
	public List<EventProperty> getEventProperties() {
		List<EventProperty> result = super.getEventProperties();



		return result;
	}

	private PrivacyScreenClosed(SchemaBuilder builder) {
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
        // Constant name reported for every instance.
        return "privacy_screen_closed";
    }

    public static class Builder extends SchemaBuilder {

		public PrivacyScreenClosed build() {
			PrivacyScreenClosed obj = new PrivacyScreenClosed(this);
			populateEvent(obj);
			return obj;
		}

		@Override
		protected void populateEvent(SchemaObject obj) {
			super.populateEvent(obj);
			PrivacyScreenClosed ce = (PrivacyScreenClosed)obj;






		}
	}
}
