/*
 * Builds the event messageinput_send_tapped, which has no fields of its own. Its name is constant
 * and its property list is the base one, unchanged. Builder.build constructs the event and then
 * calls populateEvent, which only calls the superclass version.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class MessageinputSendTapped extends SchemaObjectBase implements Event {

	@Override
	public List<EventProperty> getEventProperties() {
		List<EventProperty> list = super.getEventProperties();

		return list;
	}

	private MessageinputSendTapped(SchemaBuilder from){
        _builtFrom =  from;
	}

    /**
     * Cast back to this class's Builder so that callers get the typed build() result.
     */
    public Builder toBuilder(){
        return (Builder)_builtFrom;
    }

    public static Builder builder(){
        return new Builder();
    }

	@Override
	public String getName() {
		return "messageinput_send_tapped";
	}

	public static class Builder extends SchemaBuilder {

		public MessageinputSendTapped build(){
			MessageinputSendTapped event = new MessageinputSendTapped(this);
			populateEvent(event);
			return event;
		}

		@Override
		protected void populateEvent(SchemaObject event) {
			super.populateEvent(event);
			MessageinputSendTapped implementation = (MessageinputSendTapped)event;

		}
    }
}
