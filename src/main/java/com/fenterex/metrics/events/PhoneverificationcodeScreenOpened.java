/*
 * Represents the phoneverificationcode_screen_opened event and its builder; no properties are
 * declared here. build() passes the builder itself to the private constructor, then calls
 * populateEvent so the base builder can fill in whatever it holds.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

/**
 * EventName: phoneverificationcode_screen_opened
 */
public class PhoneverificationcodeScreenOpened extends SchemaObjectBase implements Event {

	@Override
	public List<EventProperty> getEventProperties() {
		List<EventProperty> result = super.getEventProperties();



		return result;
	}

	private PhoneverificationcodeScreenOpened(SchemaBuilder builder) {
		_builtFrom = builder;
	}

    /**
     * Returns the very builder this event was built from, so setters called on it also affect any
     * later build() from it.
     */
    public Builder toBuilder() {
        return (Builder)_builtFrom;
    }

	public static Builder builder() {
		return new Builder();
	}


    @Override
    public String getName() {
        return "phoneverificationcode_screen_opened";
    }

    public static class Builder extends SchemaBuilder {

		public PhoneverificationcodeScreenOpened build() {
			PhoneverificationcodeScreenOpened obj = new PhoneverificationcodeScreenOpened(this);
			populateEvent(obj);
			return obj;
		}

		@Override
		protected void populateEvent(SchemaObject obj) {
			super.populateEvent(obj);
			PhoneverificationcodeScreenOpened ce = (PhoneverificationcodeScreenOpened)obj;






		}
	}
}
