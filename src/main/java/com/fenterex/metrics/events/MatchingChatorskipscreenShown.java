/*
 * Describes the matching_chatorskipscreen_shown event, which has no extra properties. Construction
 * and population are split: build first calls the private constructor, which records the builder,
 * and then populateEvent, which hands the work to the base builder.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

/**
 * matching_chatorskipscreen_shown
 */
public class MatchingChatorskipscreenShown extends SchemaObjectBase implements Event {
	
	
	
	@Override
	public List<com.fenterex.metrics.common.EventProperty> getEventProperties() {
		List<com.fenterex.metrics.common.EventProperty> props = super.getEventProperties();
		return props;
	}
	
	private MatchingChatorskipscreenShown(SchemaBuilder builder) {
		_builtFrom = builder;
	}
	
	public Builder toBuilder() {
		return (Builder)_builtFrom;
	}
	
	public static Builder builder(){
		return new Builder();
	}
		
	@Override
	public String getName() { return "matching_chatorskipscreen_shown"; }
	
	
	public static class Builder extends SchemaBuilder {
		
		public MatchingChatorskipscreenShown build() {
			MatchingChatorskipscreenShown event = new MatchingChatorskipscreenShown(this);
			populateEvent(event);
			return event;
		}
		
		@Override
		protected void populateEvent(SchemaObject event) {
			// All population comes from the base builder, since this subclass adds no fields.
			super.populateEvent(event);
			MatchingChatorskipscreenShown actual = (MatchingChatorskipscreenShown)event;
			
			
		}
		
		
	}
}
