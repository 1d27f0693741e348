/*
 * Builds the Settings.Account tap event, carrying only base-class properties. A Builder from
 * builder() creates the instance in build(), runs the inherited populateEvent on it and stores
 * itself in the instance for toBuilder().
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

/**
 * Event is generated when user taps on 'Settings.Account' screen. 
 * 
 */
public class SettingsAccountTapped extends SchemaObjectBase implements Event {

	@Override
	public List<EventProperty> getEventProperties() {
		return super.getEventProperties();
	}

	private SettingsAccountTapped(SchemaBuilder builder) {
		this._builtFrom = builder;
	}

	public Builder toBuilder() {
		// The cast cannot fail for instances made here, since only Builder.build() calls the
		// private constructor.
		return (Builder)_builtFrom;
	}
	
	/**
	 * Event is generated when user taps on 'Settings.Account' screen. 
	 */
	public static Builder builder() {
	    return new Builder();
	}

	public String getName() {
		return "settings_account_tapped";
	}

	public static class Builder extends SchemaBuilder {
		public SettingsAccountTapped build() {
			SettingsAccountTapped e = new SettingsAccountTapped(this);
			populateEvent(e);
			return e;
		}

		@Override
		protected void populateEvent(SchemaObject e) {
			super.populateEvent(e);
			SettingsAccountTapped p = (SettingsAccountTapped)e;
		}
	}
}
