/*
 * Defines the publicgroupadmin_demoteasadmin_tapped event, with no properties beyond those
 * PublicgroupadminBase supplies. An event is made only through its nested Builder: build() calls
 * the private constructor, which stores the builder, and then populateEvent copies the builder's
 * values onto the event.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class PublicgroupadminDemoteasadminTapped extends PublicgroupadminBase implements Event { 

	@Override
	public List<EventProperty> getEventProperties(){

List<EventProperty> eventProperties = super.getEventProperties();

		return eventProperties;
	}
	

	//A Builder object should be passed as the argument.
	private PublicgroupadminDemoteasadminTapped(final SchemaBuilder Builder) {
 		super(Builder);
		_builtFrom = Builder;
 
	}

	public Builder toBuilder() {
		// The cast holds because the private constructor is reached only from Builder.build(), so
		// _builtFrom is this class's Builder.
		return (Builder)_builtFrom;
	}
	public static Builder builder() {
		return new Builder();
	}

	@Override
	public String getName() {
		return "publicgroupadmin_demoteasadmin_tapped";
	}

	public static class Builder extends PublicgroupadminBase.Builder<Builder> {
	
		public PublicgroupadminDemoteasadminTapped build() {
			PublicgroupadminDemoteasadminTapped event = new PublicgroupadminDemoteasadminTapped(this);
			populateEvent(event);
			return event;
		}
				@Override
				protected void populateEvent(final SchemaObject event) {
			super.populateEvent(event);
			PublicgroupadminDemoteasadminTapped e = (PublicgroupadminDemoteasadminTapped)event;

		}
		
	}

}
