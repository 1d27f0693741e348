/*
 * Defines the matching_bigprize_claimed analytics event with no extra fields. Its Builder is the
 * only path to an instance because the constructor is private. The built event keeps that builder
 * so toBuilder can return it.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

/**
 * matching_bigprize_claimed
 */
public class MatchingBigprizeClaimed extends SchemaObjectBase implements Event {
	
	
	
	@Override
	public List<com.fenterex.metrics.common.EventProperty> getEventProperties() {
		List<com.fenterex.metrics.common.EventProperty> props = super.getEventProperties();
		return props;
	}
	
	private MatchingBigprizeClaimed(SchemaBuilder builder) {
		_builtFrom = builder;
	}
	
	public Builder toBuilder() {
		// The cast cannot fail for events made by Builder.build, since that is the only caller of
		// the constructor.
		return (Builder)_builtFrom;
	}
	
	public static Builder builder(){
		return new Builder();
	}
		
	@Override
	public String getName() { return "matching_bigprize_claimed"; }
	
	
	public static class Builder extends SchemaBuilder {
		
		public MatchingBigprizeClaimed build() {
			MatchingBigprizeClaimed event = new MatchingBigprizeClaimed(this);
			populateEvent(event);
			return event;
		}
		
		@Override
		protected void populateEvent(SchemaObject event) {
			super.populateEvent(event);
			MatchingBigprizeClaimed actual = (MatchingBigprizeClaimed)event;
			
			
		}
		
		
	}
}
