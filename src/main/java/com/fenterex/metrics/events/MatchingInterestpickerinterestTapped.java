/*
 * Provides the matching_interestpickerinterest_tapped event, which reports no fields beyond the
 * base properties. The Builder is the only way to make one: build creates the event around itself,
 * runs populateEvent, and returns the filled event.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

/**
 * matching_interestpickerinterest_tapped
 */
public class MatchingInterestpickerinterestTapped extends SchemaObjectBase implements Event {
	
	
	
	@Override
	public List<com.fenterex.metrics.common.EventProperty> getEventProperties() {
		// Nothing is added here, so the list contains only what the base class supplies.
		List<com.fenterex.metrics.common.EventProperty> props = super.getEventProperties();
		return props;
	}
	
	private MatchingInterestpickerinterestTapped(SchemaBuilder builder) {
		_builtFrom = builder;
	}
	
	public Builder toBuilder() {
		return (Builder)_builtFrom;
	}
	
	public static Builder builder(){
		return new Builder();
	}
		
	@Override
	public String getName() { return "matching_interestpickerinterest_tapped"; }
	
	
	public static class Builder extends SchemaBuilder {
		
		public MatchingInterestpickerinterestTapped build() {
			MatchingInterestpickerinterestTapped event = new MatchingInterestpickerinterestTapped(this);
			populateEvent(event);
			return event;
		}
		
		@Override
		protected void populateEvent(SchemaObject event) {
			super.populateEvent(event);
			MatchingInterestpickerinterestTapped actual = (MatchingInterestpickerinterestTapped)event;
			
			
		}
		
		
	}
}
