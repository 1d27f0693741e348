/*
 * Defines the publicgroupdiscover_search_tapped event, a SchemaObjectBase subclass with no
 * properties of its own. The nested Builder is the only way to create it: it constructs the event
 * and then populates it through SchemaBuilder's populateEvent.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

/**
  * Search tapped
***/
public class PublicgroupdiscoverSearchTapped extends SchemaObjectBase implements Event { 

	@Override
	public List<EventProperty> getEventProperties(){

List<EventProperty> eventProperties = super.getEventProperties();

		return eventProperties;
	}
	

	//A Builder object should be passed as the argument.
	private PublicgroupdiscoverSearchTapped(final SchemaBuilder Builder) {

 
		// Stores the builder so that toBuilder can return it; no values are copied here.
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
		// The same fixed name is returned for every instance, whatever the builder held.
		return "publicgroupdiscover_search_tapped";
	}

	public static class Builder extends SchemaBuilder  {
	
		public PublicgroupdiscoverSearchTapped build() {
			PublicgroupdiscoverSearchTapped event = new PublicgroupdiscoverSearchTapped(this);
			populateEvent(event);
			return event;
		}
				@Override
				protected void populateEvent(final SchemaObject event) {
			super.populateEvent(event);
			PublicgroupdiscoverSearchTapped e = (PublicgroupdiscoverSearchTapped)event;

		}
		
	}

}
