/*
 * Describes the matching_home_opened event, which has no properties of its own beyond the base
 * list. An instance is obtained via builder() followed by build, which constructs the event and
 * then populates its base data.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

/**
 * matching_home_opened
 */
public class MatchingHomeOpened extends SchemaObjectBase implements Event {
	
	
	
	@Override
	public List<com.fenterex.metrics.common.EventProperty> getEventProperties() {
		List<com.fenterex.metrics.common.EventProperty> props = super.getEventProperties();
		return props;
	}
	
	private MatchingHomeOpened(SchemaBuilder builder) {
		_builtFrom = builder;
	}
	
	public Builder toBuilder() {
		return (Builder)_builtFrom;
	}
	
	public static Builder builder(){
		return new Builder();
	}
		
	@Override
	public String getName() { return "matching_home_opened"; }
	
	
	public static class Builder extends SchemaBuilder {
		
		public MatchingHomeOpened build() {
			MatchingHomeOpened event = new MatchingHomeOpened(this);
			populateEvent(event);
			return event;
		}
		
		@Override
		protected void populateEvent(SchemaObject event) {
			// Delegates to the base builder; this subclass has nothing further to copy.
			super.populateEvent(event);
			MatchingHomeOpened actual = (MatchingHomeOpened)event;
			
			
		}
		
		
	}
}
