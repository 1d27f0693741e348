/*
 * Models the matching_buychatsetselected_tapped event, which may carry a set_selected property of
 * type CommonTypes.SetSelected. The value flows from Builder.setSetSelected into the builder
 * field. During build it is wrapped in a fresh EventProperty on the event, and it finally reaches
 * the list returned by getEventProperties.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

/**
 * matching_buychatsetselected_tapped
 */
public class MatchingBuychatsetselectedTapped extends SchemaObjectBase implements Event {
	
	private EventProperty<CommonTypes.SetSelected> setSelected;
	
	private void setSetSelected(EventProperty<CommonTypes.SetSelected> setSelected){
		this.setSelected = setSelected;
	}
	
	
	
	@Override
	public List<com.fenterex.metrics.common.EventProperty> getEventProperties() {
		List<com.fenterex.metrics.common.EventProperty> props = super.getEventProperties();
		// Adds the property after the base entries, so it appears last; when it is unset, the list
		// is just the base list.
		if(setSelected != null) { props.add(setSelected); }
		return props;
	}
	
	private MatchingBuychatsetselectedTapped(SchemaBuilder builder) {
		_builtFrom = builder;
	}
	
	public Builder toBuilder() {
		return (Builder)_builtFrom;
	}
	
	public static Builder builder(){
		return new Builder();
	}
		
	@Override
	public String getName() { return "matching_buychatsetselected_tapped"; }
	
	
	public static class Builder extends SchemaBuilder {
		
		private CommonTypes.SetSelected setSelected;
		
		/**
		 * Returns the builder for chaining. Passing null clears an earlier value, so the next
		 * build omits the property.
		 */
		public Builder setSetSelected(CommonTypes.SetSelected setSelected) {
			this.setSelected = setSelected;
			return this;
		}
		
		public MatchingBuychatsetselectedTapped build() {
			MatchingBuychatsetselectedTapped event = new MatchingBuychatsetselectedTapped(this);
			populateEvent(event);
			return event;
		}
		
		@Override
		protected void populateEvent(SchemaObject event) {
			super.populateEvent(event);
			MatchingBuychatsetselectedTapped actual = (MatchingBuychatsetselectedTapped)event;
			
			if(setSelected != null) {
				actual.setSetSelected(new EventProperty<>("set_selected", setSelected));
			}
			
		}
		
		
	}
}
