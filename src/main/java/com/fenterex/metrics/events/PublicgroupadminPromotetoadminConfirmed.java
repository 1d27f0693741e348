/*
 * Defines the publicgroupadmin_promotetoadmin_confirmed event on top of PublicgroupadminBase,
 * adding only its name. builder() starts a fresh Builder, build() constructs the event and
 * populates it, and toBuilder() returns the builder the event came from, so more events can be
 * made from the same values.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class PublicgroupadminPromotetoadminConfirmed extends PublicgroupadminBase implements Event { 

	@Override
	public List<EventProperty> getEventProperties(){

// Returns the base list unchanged, since this event defines no extra properties.
List<EventProperty> eventProperties = super.getEventProperties();

		return eventProperties;
	}
	

	//A Builder object should be passed as the argument.
	private PublicgroupadminPromotetoadminConfirmed(final SchemaBuilder Builder) {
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
		return "publicgroupadmin_promotetoadmin_confirmed";
	}

	public static class Builder extends PublicgroupadminBase.Builder<Builder> {
	
		public PublicgroupadminPromotetoadminConfirmed build() {
			PublicgroupadminPromotetoadminConfirmed event = new PublicgroupadminPromotetoadminConfirmed(this);
			populateEvent(event);
			return event;
		}
				@Override
				protected void populateEvent(final SchemaObject event) {
			super.populateEvent(event);
			PublicgroupadminPromotetoadminConfirmed e = (PublicgroupadminPromotetoadminConfirmed)event;

		}
		
	}

}
