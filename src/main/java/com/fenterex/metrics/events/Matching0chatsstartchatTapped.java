/*
 * Defines an analytics event named matching_0chatsstartchat_tapped that carries no properties of
 * its own. The nested Builder constructs it and then runs populateEvent, so base-class data is
 * filled in before the object is handed back. The event keeps a reference to that builder so that
 * toBuilder can return it.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

/**
 * matching_0chatsstartchat_tapped
 */
public class Matching0chatsstartchatTapped extends SchemaObjectBase implements Event {
	
	
	
	@Override
	public List<com.fenterex.metrics.common.EventProperty> getEventProperties() {
		List<com.fenterex.metrics.common.EventProperty> props = super.getEventProperties();
		return props;
	}
	
	private Matching0chatsstartchatTapped(SchemaBuilder builder) {
		_builtFrom = builder;
	}
	
	/**
	 * Casts the stored builder back to Builder. The cast holds because the private constructor is
	 * only reached from Builder.build, which passes this.
	 */
	public Builder toBuilder() {
		return (Builder)_builtFrom;
	}
	
	public static Builder builder(){
		return new Builder();
	}
		
	@Override
	public String getName() { return "matching_0chatsstartchat_tapped"; }
	
	
	public static class Builder extends SchemaBuilder {
		
		public Matching0chatsstartchatTapped build() {
			Matching0chatsstartchatTapped event = new Matching0chatsstartchatTapped(this);
			populateEvent(event);
			return event;
		}
		
		@Override
		protected void populateEvent(SchemaObject event) {
			super.populateEvent(event);
			Matching0chatsstartchatTapped actual = (Matching0chatsstartchatTapped)event;
			
			
		}
		
		
	}
}
