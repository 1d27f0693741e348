/*
 * Defines the publicgroupdiscover_screen_closed event on SchemaObjectBase, with no fields of its
 * own. Its Builder extends SchemaBuilder directly. build() constructs the event, which stores the
 * builder, and then populateEvent applies whatever the SchemaBuilder holds.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

/**
  * Group discover screen closed
***/
public class PublicgroupdiscoverScreenClosed extends SchemaObjectBase implements Event { 

	@Override
	public List<EventProperty> getEventProperties(){

List<EventProperty> eventProperties = super.getEventProperties();

		return eventProperties;
	}
	

	//A Builder object should be passed as the argument.
	private PublicgroupdiscoverScreenClosed(final SchemaBuilder Builder) {

 
		_builtFrom = Builder;
 
	}

	public Builder toBuilder() {
		// Hands back the very builder that built this event, not a copy, so edits to it affect
		// later builds.
		return (Builder)_builtFrom;
	}
	public static Builder builder() {
		return new Builder();
	}

	@Override
	public String getName() {
		return "publicgroupdiscover_screen_closed";
	}

	public static class Builder extends SchemaBuilder  {
	
		public PublicgroupdiscoverScreenClosed build() {
			PublicgroupdiscoverScreenClosed event = new PublicgroupdiscoverScreenClosed(this);
			populateEvent(event);
			return event;
		}
				@Override
				protected void populateEvent(final SchemaObject event) {
			super.populateEvent(event);
			PublicgroupdiscoverScreenClosed e = (PublicgroupdiscoverScreenClosed)event;

		}
		
	}

}
