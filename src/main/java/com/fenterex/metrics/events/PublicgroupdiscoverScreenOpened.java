/*
 * Defines the publicgroupdiscover_screen_opened event, which reports only the properties
 * SchemaObjectBase supplies. builder() starts a new Builder, and build() creates the event through
 * the private constructor and then calls populateEvent. The event remembers its builder for
 * toBuilder().
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

/**
  * Group discover screen opened
***/
public class PublicgroupdiscoverScreenOpened extends SchemaObjectBase implements Event { 

	@Override
	public List<EventProperty> getEventProperties(){

List<EventProperty> eventProperties = super.getEventProperties();

		return eventProperties;
	}
	

	//A Builder object should be passed as the argument.
	private PublicgroupdiscoverScreenOpened(final SchemaBuilder Builder) {

 
		_builtFrom = Builder;
 
	}

	public Builder toBuilder() {
		return (Builder)_builtFrom;
	}
	public static Builder builder() {
		return new Builder();
	}

	@Override
	public String getName() {
		return "publicgroupdiscover_screen_opened";
	}

	public static class Builder extends SchemaBuilder  {
	
		public PublicgroupdiscoverScreenOpened build() {
			PublicgroupdiscoverScreenOpened event = new PublicgroupdiscoverScreenOpened(this);
			// Population must follow construction, because the object it fills is the one just
			// created, with _builtFrom already set.
			populateEvent(event);
			return event;
		}
				@Override
				protected void populateEvent(final SchemaObject event) {
			super.populateEvent(event);
			PublicgroupdiscoverScreenOpened e = (PublicgroupdiscoverScreenOpened)event;

		}
		
	}

}
