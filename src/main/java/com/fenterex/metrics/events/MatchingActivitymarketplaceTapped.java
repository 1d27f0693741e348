/*
 * Represents the matching_activitymarketplace_tapped event, which has no event-specific
 * properties. Creation goes through the static builder() and then Builder.build. That method wraps
 * the builder in a new event and calls populateEvent to copy in base-class state.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

/**
 * matching_activitymarketplace_tapped
 */
public class MatchingActivitymarketplaceTapped extends SchemaObjectBase implements Event {
	
	
	
	@Override
	public List<com.fenterex.metrics.common.EventProperty> getEventProperties() {
		List<com.fenterex.metrics.common.EventProperty> props = super.getEventProperties();
		return props;
	}
	
	private MatchingActivitymarketplaceTapped(SchemaBuilder builder) {
		_builtFrom = builder;
	}
	
	public Builder toBuilder() {
		return (Builder)_builtFrom;
	}
	
	public static Builder builder(){
		return new Builder();
	}
		
	@Override
	public String getName() { return "matching_activitymarketplace_tapped"; }
	
	
	public static class Builder extends SchemaBuilder {
		
		public MatchingActivitymarketplaceTapped build() {
			// Passing this lets the event remember its builder, which toBuilder later returns.
			MatchingActivitymarketplaceTapped event = new MatchingActivitymarketplaceTapped(this);
			populateEvent(event);
			return event;
		}
		
		@Override
		protected void populateEvent(SchemaObject event) {
			super.populateEvent(event);
			MatchingActivitymarketplaceTapped actual = (MatchingActivitymarketplaceTapped)event;
			
			
		}
		
		
	}
}
