/*
 * Builds the event newchats_clear_tapped, which has no fields of its own and reports only the base
 * properties. build() stores the builder in the event through the private constructor and then
 * runs populateEvent, so toBuilder() later returns that same builder.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class NewchatsClearTapped extends SchemaObjectBase implements Event {

	@Override
	public List<EventProperty> getEventProperties() {
		List<EventProperty> list = super.getEventProperties();

		return list;
	}

	private NewchatsClearTapped(SchemaBuilder from){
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
		return "newchats_clear_tapped";
	}

	public static class Builder extends SchemaBuilder {

		public NewchatsClearTapped build(){
			// Construction comes before populateEvent, which takes the new event as its argument.
			NewchatsClearTapped event = new NewchatsClearTapped(this);
			populateEvent(event);
			return event;
		}

		@Override
		protected void populateEvent(SchemaObject event) {
			super.populateEvent(event);
			NewchatsClearTapped implementation = (NewchatsClearTapped)event;

		}
    }
}
