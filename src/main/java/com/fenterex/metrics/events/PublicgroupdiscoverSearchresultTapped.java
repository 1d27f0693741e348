/*
 * Defines the publicgroupdiscover_searchresult_tapped event on SchemaObjectBase, adding no
 * properties. build() runs the private constructor, which keeps the builder in _builtFrom, and
 * then populateEvent, which defers to SchemaBuilder. toBuilder() returns that kept builder cast
 * back to this class's Builder.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

/**
  * Search result tapped
***/
public class PublicgroupdiscoverSearchresultTapped extends SchemaObjectBase implements Event { 

	@Override
	public List<EventProperty> getEventProperties(){

// Returns the base list untouched, since this event attaches no properties of its own.
List<EventProperty> eventProperties = super.getEventProperties();

		return eventProperties;
	}
	

	//A Builder object should be passed as the argument.
	private PublicgroupdiscoverSearchresultTapped(final SchemaBuilder Builder) {

 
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
		return "publicgroupdiscover_searchresult_tapped";
	}

	public static class Builder extends SchemaBuilder  {
	
		public PublicgroupdiscoverSearchresultTapped build() {
			PublicgroupdiscoverSearchresultTapped event = new PublicgroupdiscoverSearchresultTapped(this);
			populateEvent(event);
			return event;
		}
				@Override
				protected void populateEvent(final SchemaObject event) {
			super.populateEvent(event);
			PublicgroupdiscoverSearchresultTapped e = (PublicgroupdiscoverSearchresultTapped)event;

		}
		
	}

}
