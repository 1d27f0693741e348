/*
 * Builds the event for a tap on the bio button, optionally carrying bio_already_set, whose value
 * type BioCommonTypes.BioAlreadySet is shared with other bio events. The Builder holds the value
 * until build(), which wraps it as an EventProperty after the inherited populateEvent has run, and
 * getEventProperties() lists it after the base properties when present.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

/**
 * Event is generated when user taps on bio button. 
 * 
 */
public class SettingsBiobuttonTapped extends SchemaObjectBase implements Event {

	private EventProperty<BioCommonTypes.BioAlreadySet> bioAlreadySet;

	private void setBioAlreadySet2(EventProperty<BioCommonTypes.BioAlreadySet> p) {
		this.bioAlreadySet = p;
	}

	@Override
	public List<EventProperty> getEventProperties() {
		List<EventProperty> l = super.getEventProperties();
		if (bioAlreadySet != null)
			l.add(bioAlreadySet);
		return l;
	}

	private SettingsBiobuttonTapped(SchemaBuilder builder) {
		this._builtFrom = builder;
	}

	public Builder toBuilder() {
		return (Builder)_builtFrom;
	}
	
	/**
	 * Event is generated when user taps on bio button. 
	 */
	public static Builder builder() {
	    return new Builder();
	}

	public String getName() {
		return "settings_biobutton_tapped";
	}

	public static class Builder extends SchemaBuilder {
		private BioCommonTypes.BioAlreadySet bioAlreadySet;

		public Builder setBioAlreadySet(BioCommonTypes.BioAlreadySet bioAlreadySet ) {
			this.bioAlreadySet = bioAlreadySet;
			return this;
		}

		public SettingsBiobuttonTapped build() {
			SettingsBiobuttonTapped e = new SettingsBiobuttonTapped(this);
			populateEvent(e);
			return e;
		}

		@Override
		protected void populateEvent(SchemaObject e) {
			super.populateEvent(e);
			SettingsBiobuttonTapped p = (SettingsBiobuttonTapped)e;
			// The check keeps an unset value out of the event; setting it back to null on the
			// builder before build() has the same effect.
			if (bioAlreadySet != null)
				p.setBioAlreadySet2(new EventProperty<BioCommonTypes.BioAlreadySet>("bio_already_set", bioAlreadySet));
		}
	}
}
