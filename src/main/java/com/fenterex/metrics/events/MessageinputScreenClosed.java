/*
 * Builds the event messageinput_screen_closed, which has no fields of its own. getEventProperties
 * adds nothing to the base list. The Builder's build() constructs the event around itself and runs
 * populateEvent, which defers to the base class.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class MessageinputScreenClosed extends SchemaObjectBase implements Event {

	@Override
	public List<EventProperty> getEventProperties() {
		List<EventProperty> list = super.getEventProperties();

		return list;
	}

	private MessageinputScreenClosed(SchemaBuilder from){
        _builtFrom =  from;
	}

    /**
     * Returns the builder that created this event, not a new one.
     */
    public Builder toBuilder(){
        return (Builder)_builtFrom;
    }

    public static Builder builder(){
        return new Builder();
    }

	@Override
	public String getName() {
		return "messageinput_screen_closed";
	}

	public static class Builder extends SchemaBuilder {

		public MessageinputScreenClosed build(){
			MessageinputScreenClosed event = new MessageinputScreenClosed(this);
			populateEvent(event);
			return event;
		}

		@Override
		protected void populateEvent(SchemaObject event) {
			super.populateEvent(event);
			MessageinputScreenClosed implementation = (MessageinputScreenClosed)event;

		}
    }
}
