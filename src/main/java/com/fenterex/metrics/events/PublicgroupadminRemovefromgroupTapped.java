/*
 * Defines the publicgroupadmin_removefromgroup_tapped event with no fields beyond
 * PublicgroupadminBase. An instance exists only through Builder.build(). That method calls the
 * private constructor, which passes the builder to the base class and remembers it, and then calls
 * populateEvent to copy the builder's settings.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class PublicgroupadminRemovefromgroupTapped extends PublicgroupadminBase implements Event { 

	@Override
	public List<EventProperty> getEventProperties(){

List<EventProperty> eventProperties = super.getEventProperties();

		return eventProperties;
	}
	

	//A Builder object should be passed as the argument.
	private PublicgroupadminRemovefromgroupTapped(final SchemaBuilder Builder) {
 		super(Builder);
		_builtFrom = Builder;
 
	}

	public Builder toBuilder() {
		// Returns the stored builder itself, so values later set on it also shape any further
		// build() made from it.
		return (Builder)_builtFrom;
	}
	public static Builder builder() {
		return new Builder();
	}

	@Override
	public String getName() {
		return "publicgroupadmin_removefromgroup_tapped";
	}

	public static class Builder extends PublicgroupadminBase.Builder<Builder> {
	
		public PublicgroupadminRemovefromgroupTapped build() {
			PublicgroupadminRemovefromgroupTapped event = new PublicgroupadminRemovefromgroupTapped(this);
			populateEvent(event);
			return event;
		}
				@Override
				protected void populateEvent(final SchemaObject event) {
			super.populateEvent(event);
			PublicgroupadminRemovefromgroupTapped e = (PublicgroupadminRemovefromgroupTapped)event;

		}
		
	}

}
