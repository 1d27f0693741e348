/*
 * Builds the event for the Settings.BackgroundPhoto screen being viewed, with no properties of its
 * own. build() constructs it, lets the inherited populateEvent fill it and ties it to its builder,
 * which toBuilder() returns as the same object.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

/**
 * Event is generated when 'Settings.BackgroundPhoto' screen is viewed. 
 * 
 */
public class SettingsBackgroundphotoViewed extends SchemaObjectBase implements Event {

	@Override
	public List<EventProperty> getEventProperties() {
		return super.getEventProperties();
	}

	private SettingsBackgroundphotoViewed(SchemaBuilder builder) {
		this._builtFrom = builder;
	}

	public Builder toBuilder() {
		return (Builder)_builtFrom;
	}
	
	/**
	 * Event is generated when 'Settings.BackgroundPhoto' screen is viewed. 
	 */
	public static Builder builder() {
	    return new Builder();
	}

	public String getName() {
		// Identifier returned by getName(); it is a fixed literal, identical for every instance.
		return "settings_backgroundphoto_viewed";
	}

	public static class Builder extends SchemaBuilder {
		public SettingsBackgroundphotoViewed build() {
			SettingsBackgroundphotoViewed e = new SettingsBackgroundphotoViewed(this);
			populateEvent(e);
			return e;
		}

		@Override
		protected void populateEvent(SchemaObject e) {
			super.populateEvent(e);
			SettingsBackgroundphotoViewed p = (SettingsBackgroundphotoViewed)e;
		}
	}
}
