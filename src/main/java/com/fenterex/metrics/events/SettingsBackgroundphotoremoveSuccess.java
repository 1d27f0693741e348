/*
 * Builds the event for a successful removal of the Settings.BackgroundPhoto; like the failure
 * event it has no properties of its own. build() makes the instance, hands it to the inherited
 * populateEvent and records the builder that toBuilder() later returns.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

/**
 * Event is generated when background 'Settings.BackgroundPhoto' removal is successful. 
 * 
 */
public class SettingsBackgroundphotoremoveSuccess extends SchemaObjectBase implements Event {

	@Override
	public List<EventProperty> getEventProperties() {
		return super.getEventProperties();
	}

	private SettingsBackgroundphotoremoveSuccess(SchemaBuilder builder) {
		this._builtFrom = builder;
	}

	public Builder toBuilder() {
		// The cast always matches because the only constructor is private and called just from
		// this Builder's build().
		return (Builder)_builtFrom;
	}
	
	/**
	 * Event is generated when background 'Settings.BackgroundPhoto' removal is successful. 
	 */
	public static Builder builder() {
	    return new Builder();
	}

	public String getName() {
		return "settings_backgroundphotoremove_success";
	}

	public static class Builder extends SchemaBuilder {
		public SettingsBackgroundphotoremoveSuccess build() {
			SettingsBackgroundphotoremoveSuccess e = new SettingsBackgroundphotoremoveSuccess(this);
			populateEvent(e);
			return e;
		}

		@Override
		protected void populateEvent(SchemaObject e) {
			super.populateEvent(e);
			SettingsBackgroundphotoremoveSuccess p = (SettingsBackgroundphotoremoveSuccess)e;
		}
	}
}
