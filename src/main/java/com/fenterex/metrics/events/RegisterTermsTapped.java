/*
 * Models the "register_terms_tapped" metrics event, which takes no properties. Creation runs
 * through Builder.build(): the private constructor stores the builder, then populateEvent runs,
 * and toBuilder() casts the stored builder back.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class RegisterTermsTapped extends SchemaObjectBase implements Event {
		@Override
	public List<EventProperty> getEventProperties() {
		return super.getEventProperties();
	}

	private RegisterTermsTapped(SchemaBuilder builder) {
		super();
		_builtFrom = builder;
	}

	/**
	 * The cast cannot fail for events made by build(), which always stores this class's Builder.
	 */
	public Builder toBuilder() {
		return (Builder)_builtFrom;
	}

	public static Builder builder() {
		return new Builder();
	}
	
	@Override
	public String getName() {
		return "register_terms_tapped";
	}

	public static class Builder extends SchemaBuilder {
				
		public RegisterTermsTapped build() {
			RegisterTermsTapped newEvent = new RegisterTermsTapped(this);
			populateEvent(newEvent);
			return newEvent;
		}

		@Override
		protected void populateEvent(SchemaObject event) {
			super.populateEvent(event);
			RegisterTermsTapped registertermstapped = (RegisterTermsTapped)event;
					}
	}

}
