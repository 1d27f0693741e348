/*
 * Represents the matching_buychatsmarketplace_tapped event, which has no event-specific
 * properties. Instances are made only by Builder.build. That method passes itself to the private
 * constructor and then calls populateEvent so the base builder can fill in its data.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

/**
 * matching_buychatsmarketplace_tapped
 */
public class MatchingBuychatsmarketplaceTapped extends SchemaObjectBase implements Event {
	
	
	
	@Override
	public List<com.fenterex.metrics.common.EventProperty> getEventProperties() {
		List<com.fenterex.metrics.common.EventProperty> props = super.getEventProperties();
		return props;
	}
	
	private MatchingBuychatsmarketplaceTapped(SchemaBuilder builder) {
		_builtFrom = builder;
	}
	
	public Builder toBuilder() {
		// Returns the stored builder itself rather than a copy.
		return (Builder)_builtFrom;
	}
	
	public static Builder builder(){
		return new Builder();
	}
		
	@Override
	public String getName() { return "matching_buychatsmarketplace_tapped"; }
	
	
	public static class Builder extends SchemaBuilder {
		
		public MatchingBuychatsmarketplaceTapped build() {
			MatchingBuychatsmarketplaceTapped event = new MatchingBuychatsmarketplaceTapped(this);
			populateEvent(event);
			return event;
		}
		
		@Override
		protected void populateEvent(SchemaObject event) {
			super.populateEvent(event);
			MatchingBuychatsmarketplaceTapped actual = (MatchingBuychatsmarketplaceTapped)event;
			
			
		}
		
		
	}
}
