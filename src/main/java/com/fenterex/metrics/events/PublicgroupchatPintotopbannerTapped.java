/*
 * Defines the publicgroupchat_pintotopbanner_tapped event on SchemaObjectBase, with no properties
 * of its own. The private constructor stores the builder, build() then runs populateEvent on the
 * new event, and toBuilder() casts the stored builder back to this class's Builder.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class PublicgroupchatPintotopbannerTapped extends SchemaObjectBase implements Event { 

	@Override
	public List<EventProperty> getEventProperties(){

List<EventProperty> eventProperties = super.getEventProperties();

		return eventProperties;
	}
	

	//A Builder object should be passed as the argument.
	private PublicgroupchatPintotopbannerTapped(final SchemaBuilder Builder) {

 
		_builtFrom = Builder;
 
	}

	public Builder toBuilder() {
		// The cast holds because the private constructor is reached only from this Builder's
		// build().
		return (Builder)_builtFrom;
	}
	public static Builder builder() {
		return new Builder();
	}

	@Override
	public String getName() {
		return "publicgroupchat_pintotopbanner_tapped";
	}

	public static class Builder extends SchemaBuilder  {
	
		public PublicgroupchatPintotopbannerTapped build() {
			PublicgroupchatPintotopbannerTapped event = new PublicgroupchatPintotopbannerTapped(this);
			populateEvent(event);
			return event;
		}
				@Override
				protected void populateEvent(final SchemaObject event) {
			super.populateEvent(event);
			PublicgroupchatPintotopbannerTapped e = (PublicgroupchatPintotopbannerTapped)event;

		}
		
	}

}
