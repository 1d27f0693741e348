/*
 * Defines the publicgroupadmin_removefromgroup_confirmed event, which inherits every property from
 * PublicgroupadminBase and contributes only its name string. builder() returns a new Builder, and
 * build() makes the event through the private constructor and then populateEvent. toBuilder()
 * yields that same Builder back.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class PublicgroupadminRemovefromgroupConfirmed extends PublicgroupadminBase implements Event { 

	@Override
	public List<EventProperty> getEventProperties(){

List<EventProperty> eventProperties = super.getEventProperties();

		return eventProperties;
	}
	

	//A Builder object should be passed as the argument.
	private PublicgroupadminRemovefromgroupConfirmed(final SchemaBuilder Builder) {
 		super(Builder);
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
		// This string is the event's identifier, so changing it makes the event report under a
		// different name.
		return "publicgroupadmin_removefromgroup_confirmed";
	}

	public static class Builder extends PublicgroupadminBase.Builder<Builder> {
	
		public PublicgroupadminRemovefromgroupConfirmed build() {
			PublicgroupadminRemovefromgroupConfirmed event = new PublicgroupadminRemovefromgroupConfirmed(this);
			populateEvent(event);
			return event;
		}
				@Override
				protected void populateEvent(final SchemaObject event) {
			super.populateEvent(event);
			PublicgroupadminRemovefromgroupConfirmed e = (PublicgroupadminRemovefromgroupConfirmed)event;

		}
		
	}

}
