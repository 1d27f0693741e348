/*
 * Defines the matching_dailychallengeintro_shown event, which adds no fields to the base
 * properties. Each instance is made by its Builder. The Builder constructs the event, runs
 * populateEvent to apply the base builder's data, and returns it.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

/**
 * matching_dailychallengeintro_shown
 */
public class MatchingDailychallengeintroShown extends SchemaObjectBase implements Event {
	
	
	
	@Override
	public List<com.fenterex.metrics.common.EventProperty> getEventProperties() {
		List<com.fenterex.metrics.common.EventProperty> props = super.getEventProperties();
		return props;
	}
	
	private MatchingDailychallengeintroShown(SchemaBuilder builder) {
		_builtFrom = builder;
	}
	
	public Builder toBuilder() {
		return (Builder)_builtFrom;
	}
	
	public static Builder builder(){
		return new Builder();
	}
		
	/**
	 * Every instance reports this same constant name, regardless of builder state.
	 */
	@Override
	public String getName() { return "matching_dailychallengeintro_shown"; }
	
	
	public static class Builder extends SchemaBuilder {
		
		public MatchingDailychallengeintroShown build() {
			MatchingDailychallengeintroShown event = new MatchingDailychallengeintroShown(this);
			populateEvent(event);
			return event;
		}
		
		@Override
		protected void populateEvent(SchemaObject event) {
			super.populateEvent(event);
			MatchingDailychallengeintroShown actual = (MatchingDailychallengeintroShown)event;
			
			
		}
		
		
	}
}
