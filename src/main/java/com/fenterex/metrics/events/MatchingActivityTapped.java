/*
 * Models the matching_activity_tapped analytics event, which adds no properties beyond those the
 * base class reports. Instances come only from Builder.build, which creates the event around the
 * builder and then populates it.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

/**
 * matching_activity_tapped
 */
public class MatchingActivityTapped extends SchemaObjectBase implements Event {
	
	
	
	@Override
	public List<com.fenterex.metrics.common.EventProperty> getEventProperties() {
		// Returns the base list unchanged, since this event defines no fields of its own.
		List<com.fenterex.metrics.common.EventProperty> props = super.getEventProperties();
		return props;
	}
	
	private MatchingActivityTapped(SchemaBuilder builder) {
		_builtFrom = builder;
	}
	
	/**
	 * Hands back the same builder that created this event, not a copy.
	 */
	public Builder toBuilder() {
		return (Builder)_builtFrom;
	}
	
	public static Builder builder(){
		return new Builder();
	}
		
	@Override
	public String getName() { return "matching_activity_tapped"; }
	
	
	public static class Builder extends SchemaBuilder {
		
		public MatchingActivityTapped build() {
			MatchingActivityTapped event = new MatchingActivityTapped(this);
			populateEvent(event);
			return event;
		}
		
		@Override
		protected void populateEvent(SchemaObject event) {
			super.populateEvent(event);
			MatchingActivityTapped actual = (MatchingActivityTapped)event;
			
			
		}
		
		
	}
}
