/*
 * Provides the matching_chatorskipscreenchat_tapped event, which reports only base-class
 * properties under a fixed name. Callers go through builder() and then build. The resulting event
 * already holds its base data and a reference back to its builder.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

/**
 * matching_chatorskipscreenchat_tapped
 */
public class MatchingChatorskipscreenchatTapped extends SchemaObjectBase implements Event {
	
	
	
	@Override
	public List<com.fenterex.metrics.common.EventProperty> getEventProperties() {
		List<com.fenterex.metrics.common.EventProperty> props = super.getEventProperties();
		return props;
	}
	
	private MatchingChatorskipscreenchatTapped(SchemaBuilder builder) {
		_builtFrom = builder;
	}
	
	public Builder toBuilder() {
		return (Builder)_builtFrom;
	}
	
	public static Builder builder(){
		return new Builder();
	}
		
	@Override
	public String getName() { return "matching_chatorskipscreenchat_tapped"; }
	
	
	public static class Builder extends SchemaBuilder {
		
		public MatchingChatorskipscreenchatTapped build() {
			// The event exists before populateEvent runs, so the constructor only stores the
			// builder and leaves filling in the data to the next call.
			MatchingChatorskipscreenchatTapped event = new MatchingChatorskipscreenchatTapped(this);
			populateEvent(event);
			return event;
		}
		
		@Override
		protected void populateEvent(SchemaObject event) {
			super.populateEvent(event);
			MatchingChatorskipscreenchatTapped actual = (MatchingChatorskipscreenchatTapped)event;
			
			
		}
		
		
	}
}
