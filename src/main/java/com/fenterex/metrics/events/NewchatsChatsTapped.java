/*
 * Builds newchats_chats_tapped, an event with no properties of its own. The Builder is the only
 * way to get one. build() creates the event around the builder and then calls populateEvent, which
 * delegates to the base class.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class NewchatsChatsTapped extends SchemaObjectBase implements Event {

	@Override
	public List<EventProperty> getEventProperties() {
		List<EventProperty> list = super.getEventProperties();

		return list;
	}

	private NewchatsChatsTapped(SchemaBuilder from){
        _builtFrom =  from;
	}

    public Builder toBuilder(){
        return (Builder)_builtFrom;
    }

    /**
     * Starts a new Builder; call build() on it to get the event.
     */
    public static Builder builder(){
        return new Builder();
    }

	@Override
	public String getName() {
		return "newchats_chats_tapped";
	}

	public static class Builder extends SchemaBuilder {

		public NewchatsChatsTapped build(){
			NewchatsChatsTapped event = new NewchatsChatsTapped(this);
			populateEvent(event);
			return event;
		}

		@Override
		protected void populateEvent(SchemaObject event) {
			super.populateEvent(event);
			NewchatsChatsTapped implementation = (NewchatsChatsTapped)event;

		}
    }
}
