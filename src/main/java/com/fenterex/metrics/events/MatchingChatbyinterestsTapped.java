/*
 * Defines the matching_chatbyinterests_tapped analytics event, which contributes no properties
 * beyond the base list. In build, the Builder creates the event around itself and populates it,
 * and the event keeps that builder reference for toBuilder.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

/**
 * matching_chatbyinterests_tapped
 */
public class MatchingChatbyinterestsTapped extends SchemaObjectBase implements Event {
	
	
	
	@Override
	public List<com.fenterex.metrics.common.EventProperty> getEventProperties() {
		// The base result is returned untouched because this event declares no fields.
		List<com.fenterex.metrics.common.EventProperty> props = super.getEventProperties();
		return props;
	}
	
	private MatchingChatbyinterestsTapped(SchemaBuilder builder) {
		_builtFrom = builder;
	}
	
	public Builder toBuilder() {
		return (Builder)_builtFrom;
	}
	
	public static Builder builder(){
		return new Builder();
	}
		
	@Override
	public String getName() { return "matching_chatbyinterests_tapped"; }
	
	
	public static class Builder extends SchemaBuilder {
		
		public MatchingChatbyinterestsTapped build() {
			MatchingChatbyinterestsTapped event = new MatchingChatbyinterestsTapped(this);
			populateEvent(event);
			return event;
		}
		
		@Override
		protected void populateEvent(SchemaObject event) {
			super.populateEvent(event);
			MatchingChatbyinterestsTapped actual = (MatchingChatbyinterestsTapped)event;
			
			
		}
		
		
	}
}
