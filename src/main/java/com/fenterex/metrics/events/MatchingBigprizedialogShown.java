/*
 * Provides the matching_bigprizedialog_shown event, a property-less event whose name is fixed by
 * getName. Builder.build creates it and runs populateEvent, which defers to the base builder for
 * all data.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

/**
 * matching_bigprizedialog_shown
 */
public class MatchingBigprizedialogShown extends SchemaObjectBase implements Event {
	
	
	
	@Override
	public List<com.fenterex.metrics.common.EventProperty> getEventProperties() {
		// Nothing is appended, so the result is exactly what the base class reports.
		List<com.fenterex.metrics.common.EventProperty> props = super.getEventProperties();
		return props;
	}
	
	private MatchingBigprizedialogShown(SchemaBuilder builder) {
		_builtFrom = builder;
	}
	
	public Builder toBuilder() {
		return (Builder)_builtFrom;
	}
	
	public static Builder builder(){
		return new Builder();
	}
		
	@Override
	public String getName() { return "matching_bigprizedialog_shown"; }
	
	
	public static class Builder extends SchemaBuilder {
		
		public MatchingBigprizedialogShown build() {
			MatchingBigprizedialogShown event = new MatchingBigprizedialogShown(this);
			populateEvent(event);
			return event;
		}
		
		@Override
		protected void populateEvent(SchemaObject event) {
			super.populateEvent(event);
			MatchingBigprizedialogShown actual = (MatchingBigprizedialogShown)event;
			
			
		}
		
		
	}
}
