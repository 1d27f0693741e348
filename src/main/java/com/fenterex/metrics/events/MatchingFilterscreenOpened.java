/*
 * Defines the matching_filterscreen_opened analytics event, which carries only base-class
 * properties. Builder.build constructs the event with a reference to the builder and then calls
 * populateEvent, which delegates to the base builder.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

/**
 * matching_filterscreen_opened
 */
public class MatchingFilterscreenOpened extends SchemaObjectBase implements Event {
	
	
	
	@Override
	public List<com.fenterex.metrics.common.EventProperty> getEventProperties() {
		List<com.fenterex.metrics.common.EventProperty> props = super.getEventProperties();
		return props;
	}
	
	private MatchingFilterscreenOpened(SchemaBuilder builder) {
		_builtFrom = builder;
	}
	
	public Builder toBuilder() {
		return (Builder)_builtFrom;
	}
	
	public static Builder builder(){
		return new Builder();
	}
		
	@Override
	public String getName() { return "matching_filterscreen_opened"; }
	
	
	public static class Builder extends SchemaBuilder {
		
		public MatchingFilterscreenOpened build() {
			// Passing this is what makes toBuilder later return this builder.
			MatchingFilterscreenOpened event = new MatchingFilterscreenOpened(this);
			populateEvent(event);
			return event;
		}
		
		@Override
		protected void populateEvent(SchemaObject event) {
			super.populateEvent(event);
			MatchingFilterscreenOpened actual = (MatchingFilterscreenOpened)event;
			
			
		}
		
		
	}
}
