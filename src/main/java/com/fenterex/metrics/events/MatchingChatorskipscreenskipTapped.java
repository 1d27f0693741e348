/*
 * Represents the matching_chatorskipscreenskip_tapped event, which has no properties of its own.
 * Builder.build wraps the builder in a new event and populates it. toBuilder later returns that
 * same builder instance.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

/**
 * matching_chatorskipscreenskip_tapped
 */
public class MatchingChatorskipscreenskipTapped extends SchemaObjectBase implements Event {
	
	
	
	@Override
	public List<com.fenterex.metrics.common.EventProperty> getEventProperties() {
		List<com.fenterex.metrics.common.EventProperty> props = super.getEventProperties();
		return props;
	}
	
	private MatchingChatorskipscreenskipTapped(SchemaBuilder builder) {
		_builtFrom = builder;
	}
	
	public Builder toBuilder() {
		// The cast succeeds for any instance from Builder.build, the only caller of the private
		// constructor.
		return (Builder)_builtFrom;
	}
	
	public static Builder builder(){
		return new Builder();
	}
		
	@Override
	public String getName() { return "matching_chatorskipscreenskip_tapped"; }
	
	
	public static class Builder extends SchemaBuilder {
		
		public MatchingChatorskipscreenskipTapped build() {
			MatchingChatorskipscreenskipTapped event = new MatchingChatorskipscreenskipTapped(this);
			populateEvent(event);
			return event;
		}
		
		@Override
		protected void populateEvent(SchemaObject event) {
			super.populateEvent(event);
			MatchingChatorskipscreenskipTapped actual = (MatchingChatorskipscreenskipTapped)event;
			
			
		}
		
		
	}
}
