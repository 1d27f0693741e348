/*
 * Describes the matching_anonymouspair_found event, which reports only the properties gathered by
 * the base class. The event is built in two steps: construction stores the originating builder,
 * then populateEvent fills in the base data.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

/**
 * matching_anonymouspair_found
 */
public class MatchingAnonymouspairFound extends SchemaObjectBase implements Event {
	
	
	
	@Override
	public List<com.fenterex.metrics.common.EventProperty> getEventProperties() {
		List<com.fenterex.metrics.common.EventProperty> props = super.getEventProperties();
		return props;
	}
	
	private MatchingAnonymouspairFound(SchemaBuilder builder) {
		_builtFrom = builder;
	}
	
	public Builder toBuilder() {
		return (Builder)_builtFrom;
	}
	
	public static Builder builder(){
		return new Builder();
	}
		
	@Override
	public String getName() { return "matching_anonymouspair_found"; }
	
	
	public static class Builder extends SchemaBuilder {
		
		public MatchingAnonymouspairFound build() {
			MatchingAnonymouspairFound event = new MatchingAnonymouspairFound(this);
			populateEvent(event);
			return event;
		}
		
		@Override
		protected void populateEvent(SchemaObject event) {
			// Delegates all population to the base builder, since this event adds nothing after
			// it.
			super.populateEvent(event);
			MatchingAnonymouspairFound actual = (MatchingAnonymouspairFound)event;
			
			
		}
		
		
	}
}
