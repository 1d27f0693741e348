/*
 * Defines the publicgroupchat_pintotopbanner_shown event, a SchemaObjectBase subclass that adds
 * nothing but its name. An event is created by calling builder() and then build(), which
 * constructs the event and hands it to populateEvent. toBuilder() returns the exact builder that
 * was used.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class PublicgroupchatPintotopbannerShown extends SchemaObjectBase implements Event { 

	@Override
	public List<EventProperty> getEventProperties(){

List<EventProperty> eventProperties = super.getEventProperties();

		return eventProperties;
	}
	

	//A Builder object should be passed as the argument.
	private PublicgroupchatPintotopbannerShown(final SchemaBuilder Builder) {

 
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
		return "publicgroupchat_pintotopbanner_shown";
	}

	public static class Builder extends SchemaBuilder  {
	
		public PublicgroupchatPintotopbannerShown build() {
			PublicgroupchatPintotopbannerShown event = new PublicgroupchatPintotopbannerShown(this);
			populateEvent(event);
			return event;
		}
				@Override
				protected void populateEvent(final SchemaObject event) {
			// All population happens in SchemaBuilder, because this override has no fields of its
			// own to copy.
			super.populateEvent(event);
			PublicgroupchatPintotopbannerShown e = (PublicgroupchatPintotopbannerShown)event;

		}
		
	}

}
