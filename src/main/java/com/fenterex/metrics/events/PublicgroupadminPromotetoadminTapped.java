/*
 * Defines the publicgroupadmin_promotetoadmin_tapped event, which reports only the properties
 * PublicgroupadminBase collects. Construction runs through the nested Builder: the private
 * constructor passes the builder to the base class and records it, and populateEvent then applies
 * the builder's values.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class PublicgroupadminPromotetoadminTapped extends PublicgroupadminBase implements Event { 

	@Override
	public List<EventProperty> getEventProperties(){

List<EventProperty> eventProperties = super.getEventProperties();

		return eventProperties;
	}
	

	//A Builder object should be passed as the argument.
	private PublicgroupadminPromotetoadminTapped(final SchemaBuilder Builder) {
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
		return "publicgroupadmin_promotetoadmin_tapped";
	}

	public static class Builder extends PublicgroupadminBase.Builder<Builder> {
	
		public PublicgroupadminPromotetoadminTapped build() {
			PublicgroupadminPromotetoadminTapped event = new PublicgroupadminPromotetoadminTapped(this);
			populateEvent(event);
			return event;
		}
				@Override
				protected void populateEvent(final SchemaObject event) {
			// Base population must run first, and this class has no fields of its own to add after
			// it.
			super.populateEvent(event);
			PublicgroupadminPromotetoadminTapped e = (PublicgroupadminPromotetoadminTapped)event;

		}
		
	}

}
