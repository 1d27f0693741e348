/*
 * Defines the publicgroupadmin_demoteasadmin_confirmed event, which carries only the properties
 * inherited from PublicgroupadminBase. Callers get a Builder from builder(), set values on it,
 * then call build(), which constructs the event and fills it through populateEvent.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class PublicgroupadminDemoteasadminConfirmed extends PublicgroupadminBase implements Event { 

	@Override
	public List<EventProperty> getEventProperties(){

List<EventProperty> eventProperties = super.getEventProperties();

		return eventProperties;
	}
	

	//A Builder object should be passed as the argument.
	private PublicgroupadminDemoteasadminConfirmed(final SchemaBuilder Builder) {
 		super(Builder);
		// Keeps the builder itself rather than a copy, so toBuilder returns this same instance.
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
		return "publicgroupadmin_demoteasadmin_confirmed";
	}

	public static class Builder extends PublicgroupadminBase.Builder<Builder> {
	
		public PublicgroupadminDemoteasadminConfirmed build() {
			PublicgroupadminDemoteasadminConfirmed event = new PublicgroupadminDemoteasadminConfirmed(this);
			// Runs after the constructor, so inherited fields are set on an object that already
			// exists.
			populateEvent(event);
			return event;
		}
				@Override
				protected void populateEvent(final SchemaObject event) {
			super.populateEvent(event);
			PublicgroupadminDemoteasadminConfirmed e = (PublicgroupadminDemoteasadminConfirmed)event;

		}
		
	}

}
