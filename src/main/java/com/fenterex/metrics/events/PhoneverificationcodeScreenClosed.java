/*
 * Creates the phoneverificationcode_screen_closed event, a type with no properties beyond those
 * the base classes supply. Construction goes only through Builder.build(), since the constructor
 * is private. The event stores the builder it came from, and toBuilder() casts it back.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

/**
 * EventName: phoneverificationcode_screen_closed
 */
public class PhoneverificationcodeScreenClosed extends SchemaObjectBase implements Event {

	@Override
	public List<EventProperty> getEventProperties() {
		List<EventProperty> result = super.getEventProperties();



		return result;
	}

	private PhoneverificationcodeScreenClosed(SchemaBuilder builder) {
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
        // Fixed event name; it matches the EventName tag above the class.
        return "phoneverificationcode_screen_closed";
    }

    public static class Builder extends SchemaBuilder {

		public PhoneverificationcodeScreenClosed build() {
			PhoneverificationcodeScreenClosed obj = new PhoneverificationcodeScreenClosed(this);
			populateEvent(obj);
			return obj;
		}

		@Override
		protected void populateEvent(SchemaObject obj) {
			super.populateEvent(obj);
			PhoneverificationcodeScreenClosed ce = (PhoneverificationcodeScreenClosed)obj;






		}
	}
}
