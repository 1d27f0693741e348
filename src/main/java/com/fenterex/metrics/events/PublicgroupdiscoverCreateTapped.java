/*
 * Defines the publicgroupdiscover_create_tapped event, a SchemaObjectBase subclass with no extra
 * properties. builder() gives a new Builder whose build() constructs the event, records the
 * builder in _builtFrom, and then runs populateEvent.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

/**
  * Create tapped
***/
public class PublicgroupdiscoverCreateTapped extends SchemaObjectBase implements Event { 

	@Override
	public List<EventProperty> getEventProperties(){

// The base list is returned unchanged because this event adds no properties.
List<EventProperty> eventProperties = super.getEventProperties();

		return eventProperties;
	}
	

	//A Builder object should be passed as the argument.
	private PublicgroupdiscoverCreateTapped(final SchemaBuilder Builder) {

 
		_builtFrom = Builder;
 
	}

	public Builder toBuilder() {
		return (Builder)_builtFrom;
	}
	public static Builder builder() {
		// Each call yields an independent builder, unlike toBuilder, which reuses the event's own
		// builder.
		return new Builder();
	}

	@Override
	public String getName() {
		return "publicgroupdiscover_create_tapped";
	}

	public static class Builder extends SchemaBuilder  {
	
		public PublicgroupdiscoverCreateTapped build() {
			PublicgroupdiscoverCreateTapped event = new PublicgroupdiscoverCreateTapped(this);
			populateEvent(event);
			return event;
		}
				@Override
				protected void populateEvent(final SchemaObject event) {
			super.populateEvent(event);
			PublicgroupdiscoverCreateTapped e = (PublicgroupdiscoverCreateTapped)event;

		}
		
	}

}
