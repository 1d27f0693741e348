/*
 * Builds messageinput_screen_opened, an event with no properties of its own. Creation goes through
 * builder() and build(). build() passes the Builder to the private constructor so that the event
 * can return it from toBuilder, and then runs the base populateEvent.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class MessageinputScreenOpened extends SchemaObjectBase implements Event {

	@Override
	public List<EventProperty> getEventProperties() {
		List<EventProperty> list = super.getEventProperties();

		return list;
	}

	private MessageinputScreenOpened(SchemaBuilder from){
        _builtFrom =  from;
	}

    public Builder toBuilder(){
        return (Builder)_builtFrom;
    }

    public static Builder builder(){
        return new Builder();
    }

	@Override
	public String getName() {
		return "messageinput_screen_opened";
	}

	public static class Builder extends SchemaBuilder {

		public MessageinputScreenOpened build(){
			MessageinputScreenOpened event = new MessageinputScreenOpened(this);
			// Populating comes after construction because populateEvent needs the instance.
			populateEvent(event);
			return event;
		}

		@Override
		protected void populateEvent(SchemaObject event) {
			super.populateEvent(event);
			MessageinputScreenOpened implementation = (MessageinputScreenOpened)event;

		}
    }
}
