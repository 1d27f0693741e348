package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

/**
 * Event is generated when inline link error is shown in biobox. 
 * 
 */
public class SettingsBioinlinelinkerrorShown extends SchemaObjectBase implements Event {

	@Override
	public List<EventProperty> getEventProperties() {
		return super.getEventProperties();
	}

	private SettingsBioinlinelinkerrorShown(SchemaBuilder builder) {
		this._builtFrom = builder;
	}

	public Builder toBuilder() {
		return (Builder)_builtFrom;
	}
	
	/**
	 * Event is generated when inline link error is shown in biobox. 
	 */
	public static Builder builder() {
	    return new Builder();
	}

	public String getName() {
		return "settings_bioinlinelinkerror_shown";
	}

	public static class Builder extends SchemaBuilder {
		public SettingsBioinlinelinkerrorShown build() {
			SettingsBioinlinelinkerrorShown e = new SettingsBioinlinelinkerrorShown(this);
			populateEvent(e);
			return e;
		}

		@Override
		protected void populateEvent(SchemaObject e) {
			super.populateEvent(e);
			SettingsBioinlinelinkerrorShown p = (SettingsBioinlinelinkerrorShown)e;
		}
	}
}
