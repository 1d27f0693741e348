/*
 * Represents the matching_filters_tapped event, which has no event-specific properties. Its
 * private constructor forces creation through Builder.build, which passes the builder in and then
 * populates the base data.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

/**
 * matching_filters_tapped
 */
public class MatchingFiltersTapped extends SchemaObjectBase implements Event {
	
	
	
	@Override
	public List<com.fenterex.metrics.common.EventProperty> getEventProperties() {
		List<com.fenterex.metrics.common.EventProperty> props = super.getEventProperties();
		return props;
	}
	
	private MatchingFiltersTapped(SchemaBuilder builder) {
		_builtFrom = builder;
	}
	
	public Builder toBuilder() {
		// Returns the original builder instance rather than a copy.
		return (Builder)_builtFrom;
	}
	
	public static Builder builder(){
		return new Builder();
	}
		
	@Override
	public String getName() { return "matching_filters_tapped"; }
	
	
	public static class Builder extends SchemaBuilder {
		
		public MatchingFiltersTapped build() {
			MatchingFiltersTapped event = new MatchingFiltersTapped(this);
			populateEvent(event);
			return event;
		}
		
		@Override
		protected void populateEvent(SchemaObject event) {
			super.populateEvent(event);
			MatchingFiltersTapped actual = (MatchingFiltersTapped)event;
			
			
		}
		
		
	}
}
