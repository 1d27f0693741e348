/*
 * Models the property-less "register_privacy_tapped" metrics event. builder() gives a new Builder,
 * build() creates the event and links it back to that builder, and getEventProperties() returns an
 * empty list.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class RegisterPrivacyTapped extends SchemaObjectBase implements Event {
		@Override
	public List<EventProperty> getEventProperties() {
		return super.getEventProperties();
	}

	private RegisterPrivacyTapped(SchemaBuilder builder) {
		super();
		_builtFrom = builder;
	}

	public Builder toBuilder() {
		// Calling build() again on the returned builder yields a new event, since each build()
		// call constructs a fresh instance.
		return (Builder)_builtFrom;
	}

	public static Builder builder() {
		return new Builder();
	}
	
	@Override
	public String getName() {
		return "register_privacy_tapped";
	}

	public static class Builder extends SchemaBuilder {
				
		public RegisterPrivacyTapped build() {
			RegisterPrivacyTapped newEvent = new RegisterPrivacyTapped(this);
			populateEvent(newEvent);
			return newEvent;
		}

		@Override
		protected void populateEvent(SchemaObject event) {
			super.populateEvent(event);
			RegisterPrivacyTapped registerprivacytapped = (RegisterPrivacyTapped)event;
					}
	}

}
