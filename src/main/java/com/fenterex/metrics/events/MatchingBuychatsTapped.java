/*
 * Defines the matching_buychats_tapped event with one optional property, set_selected, which holds
 * a CommonTypes.SetSelected value. The Builder stores the raw value. During build, populateEvent
 * wraps that value in an EventProperty on the event, and getEventProperties appends the property
 * to the base list only when it was set.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

/**
 * matching_buychats_tapped
 */
public class MatchingBuychatsTapped extends SchemaObjectBase implements Event {
	
	/**
	 * Stays null unless the builder held a non-null value when populateEvent ran.
	 */
	private EventProperty<CommonTypes.SetSelected> setSelected;
	
	private void setSetSelected(EventProperty<CommonTypes.SetSelected> setSelected){
		this.setSelected = setSelected;
	}
	
	
	
	@Override
	public List<com.fenterex.metrics.common.EventProperty> getEventProperties() {
		List<com.fenterex.metrics.common.EventProperty> props = super.getEventProperties();
		if(setSelected != null) { props.add(setSelected); }
		return props;
	}
	
	private MatchingBuychatsTapped(SchemaBuilder builder) {
		_builtFrom = builder;
	}
	
	public Builder toBuilder() {
		return (Builder)_builtFrom;
	}
	
	public static Builder builder(){
		return new Builder();
	}
		
	@Override
	public String getName() { return "matching_buychats_tapped"; }
	
	
	public static class Builder extends SchemaBuilder {
		
		private CommonTypes.SetSelected setSelected;
		
		public Builder setSetSelected(CommonTypes.SetSelected setSelected) {
			this.setSelected = setSelected;
			return this;
		}
		
		public MatchingBuychatsTapped build() {
			MatchingBuychatsTapped event = new MatchingBuychatsTapped(this);
			populateEvent(event);
			return event;
		}
		
		@Override
		protected void populateEvent(SchemaObject event) {
			super.populateEvent(event);
			MatchingBuychatsTapped actual = (MatchingBuychatsTapped)event;
			
			// A null value, whether never set or explicitly set to null, leaves the property
			// absent rather than reporting it as empty.
			if(setSelected != null) {
				actual.setSetSelected(new EventProperty<>("set_selected", setSelected));
			}
			
		}
		
		
	}
}
