/*
 * Represents the matching_buychatdialog_shown event, which adds no properties of its own. A caller
 * obtains a Builder from builder() and calls build. The event it receives has already been
 * populated by the base builder and remembers that builder for toBuilder.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

/**
 * matching_buychatdialog_shown
 */
public class MatchingBuychatdialogShown extends SchemaObjectBase implements Event {
	
	
	
	@Override
	public List<com.fenterex.metrics.common.EventProperty> getEventProperties() {
		List<com.fenterex.metrics.common.EventProperty> props = super.getEventProperties();
		return props;
	}
	
	private MatchingBuychatdialogShown(SchemaBuilder builder) {
		_builtFrom = builder;
	}
	
	public Builder toBuilder() {
		return (Builder)_builtFrom;
	}
	
	public static Builder builder(){
		return new Builder();
	}
		
	/**
	 * The returned string is a constant, so every instance reports the same event name.
	 */
	@Override
	public String getName() { return "matching_buychatdialog_shown"; }
	
	
	public static class Builder extends SchemaBuilder {
		
		public MatchingBuychatdialogShown build() {
			MatchingBuychatdialogShown event = new MatchingBuychatdialogShown(this);
			populateEvent(event);
			return event;
		}
		
		@Override
		protected void populateEvent(SchemaObject event) {
			super.populateEvent(event);
			MatchingBuychatdialogShown actual = (MatchingBuychatdialogShown)event;
			
			
		}
		
		
	}
}
