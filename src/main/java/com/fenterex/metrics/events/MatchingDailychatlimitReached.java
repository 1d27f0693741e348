/*
 * Models the matching_dailychatlimit_reached event, which has no properties of its own. The
 * Builder creates the event around itself and fills in base-class data through populateEvent. The
 * event holds on to the builder for toBuilder.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class MatchingDailychatlimitReached extends SchemaObjectBase implements Event {
	
	
	
	@Override
	public List<com.fenterex.metrics.common.EventProperty> getEventProperties() {
		// Returned as-is because there is no event-specific property to append.
		List<com.fenterex.metrics.common.EventProperty> props = super.getEventProperties();
		return props;
	}
	
	private MatchingDailychatlimitReached(SchemaBuilder builder) {
		_builtFrom = builder;
	}
	
	public Builder toBuilder() {
		return (Builder)_builtFrom;
	}
	
	public static Builder builder(){
		return new Builder();
	}
		
	@Override
	public String getName() { return "matching_dailychatlimit_reached"; }
	
	
	public static class Builder extends SchemaBuilder {
		
		public MatchingDailychatlimitReached build() {
			MatchingDailychatlimitReached event = new MatchingDailychatlimitReached(this);
			populateEvent(event);
			return event;
		}
		
		@Override
		protected void populateEvent(SchemaObject event) {
			super.populateEvent(event);
			MatchingDailychatlimitReached actual = (MatchingDailychatlimitReached)event;
			
			
		}
		
		
	}
}
