/*
 * Defines the phoneverificationcode_validatecode_tapped event, which sends only the properties the
 * base classes provide. The only public path to an instance is builder() then build(). build()
 * wires the new event to its builder and hands it to populateEvent before returning it.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

/**
 * EventName: phoneverificationcode_validatecode_tapped
 */
public class PhoneverificationcodeValidatecodeTapped extends SchemaObjectBase implements Event {

	@Override
	public List<EventProperty> getEventProperties() {
		List<EventProperty> result = super.getEventProperties();



		return result;
	}

	private PhoneverificationcodeValidatecodeTapped(SchemaBuilder builder) {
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
        return "phoneverificationcode_validatecode_tapped";
    }

    public static class Builder extends SchemaBuilder {

		public PhoneverificationcodeValidatecodeTapped build() {
			PhoneverificationcodeValidatecodeTapped obj = new PhoneverificationcodeValidatecodeTapped(this);
			populateEvent(obj);
			return obj;
		}

		@Override
		protected void populateEvent(SchemaObject obj) {
			// The base builder runs first; the cast after it holds because build() only passes an
			// instance of this class.
			super.populateEvent(obj);
			PhoneverificationcodeValidatecodeTapped ce = (PhoneverificationcodeValidatecodeTapped)obj;






		}
	}
}
