/*
 * Builds the Settings.BackgroundPhoto tap event, which may carry one optional property,
 * backgroundphoto_set. The value set on the Builder is wrapped in an EventProperty only during
 * build(), after the inherited populateEvent has run, and getEventProperties() appends it to the
 * base list only when it was given. Leaving it unset produces an event with just the base
 * properties.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

/**
 * Event is generated when user taps on 'Settings.BackgroundPhoto' screen. 
 * 
 */
public class SettingsBackgroundphotoTapped extends SchemaObjectBase implements Event {

	private EventProperty<CommonTypes.BackgroundphotoSet> backgroundphotoSet;

	private void setBackgroundphotoSet2(EventProperty<CommonTypes.BackgroundphotoSet> p) {
		this.backgroundphotoSet = p;
	}

	@Override
	public List<EventProperty> getEventProperties() {
		List<EventProperty> l = super.getEventProperties();
		// Base properties come first; the backgroundphoto_set entry, when present, is always last.
		if (backgroundphotoSet != null)
			l.add(backgroundphotoSet);
		return l;
	}

	private SettingsBackgroundphotoTapped(SchemaBuilder builder) {
		this._builtFrom = builder;
	}

	public Builder toBuilder() {
		return (Builder)_builtFrom;
	}
	
	/**
	 * Event is generated when user taps on 'Settings.BackgroundPhoto' screen. 
	 */
	public static Builder builder() {
	    return new Builder();
	}

	public String getName() {
		return "settings_backgroundphoto_tapped";
	}

	public static class Builder extends SchemaBuilder {
		private CommonTypes.BackgroundphotoSet backgroundphotoSet;

		public Builder setBackgroundphotoSet(CommonTypes.BackgroundphotoSet backgroundphotoSet ) {
			this.backgroundphotoSet = backgroundphotoSet;
			return this;
		}

		public SettingsBackgroundphotoTapped build() {
			SettingsBackgroundphotoTapped e = new SettingsBackgroundphotoTapped(this);
			populateEvent(e);
			return e;
		}

		@Override
		protected void populateEvent(SchemaObject e) {
			super.populateEvent(e);
			SettingsBackgroundphotoTapped p = (SettingsBackgroundphotoTapped)e;
			// A null builder value means the property is left out entirely rather than sent with
			// an empty value.
			if (backgroundphotoSet != null)
				p.setBackgroundphotoSet2(new EventProperty<CommonTypes.BackgroundphotoSet>("backgroundphoto_set", backgroundphotoSet));
		}
	}
}
