/*
 * Builds the event for a failed removal of the Settings.BackgroundPhoto, with nothing beyond the
 * base properties, so no failure detail travels with it. build() constructs the instance, runs the
 * inherited populateEvent on it and keeps the builder for toBuilder().
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

/**
 * Event is generated when 'Settings.BackgroundPhoto' removal has failed. 
 * 
 */
public class SettingsBackgroundphotoremoveFailed extends SchemaObjectBase implements Event {

	@Override
	public List<EventProperty> getEventProperties() {
		return super.getEventProperties();
	}

	private SettingsBackgroundphotoremoveFailed(SchemaBuilder builder) {
		this._builtFrom = builder;
	}

	public Builder toBuilder() {
		// Returns the builder object itself rather than a copy, so setters on it also change what
		// later build() calls produce.
		return (Builder)_builtFrom;
	}
	
	/**
	 * Event is generated when 'Settings.BackgroundPhoto' removal has failed. 
	 */
	public static Builder builder() {
	    return new Builder();
	}

	public String getName() {
		return "settings_backgroundphotoremove_failed";
	}

	public static class Builder extends SchemaBuilder {
		public SettingsBackgroundphotoremoveFailed build() {
			SettingsBackgroundphotoremoveFailed e = new SettingsBackgroundphotoremoveFailed(this);
			populateEvent(e);
			return e;
		}

		@Override
		protected void populateEvent(SchemaObject e) {
			super.populateEvent(e);
			SettingsBackgroundphotoremoveFailed p = (SettingsBackgroundphotoremoveFailed)e;
		}
	}
}
