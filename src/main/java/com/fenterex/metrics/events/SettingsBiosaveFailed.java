/*
 * Builds the event for a bio that failed to save, with three optional properties: error_reason,
 * bio_set and contains_emoji. Setters on the Builder only store values, converting an ErrorReason0
 * or ErrorReason1 into BioCommonTypes.ErrorReason as it arrives; nothing becomes an EventProperty
 * until build(), which first runs the inherited populateEvent and then wraps each non-null value
 * under its name. getEventProperties() appends the present ones after the base properties in a
 * fixed order.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

/**
 * Event is generated when user's Bio wasn't successfully set. 
 * 
 */
public class SettingsBiosaveFailed extends SchemaObjectBase implements Event {

	private EventProperty<BioCommonTypes.ErrorReason> errorReason;

	private void setErrorReason4(EventProperty<BioCommonTypes.ErrorReason> p) {
		this.errorReason = p;
	}

	private EventProperty<BioCommonTypes.BioSet> bioSet;

	private void setBioSet2(EventProperty<BioCommonTypes.BioSet> p) {
		this.bioSet = p;
	}

	private EventProperty<BioCommonTypes.ContainsEmoji> containsEmoji;

	private void setContainsEmoji3(EventProperty<BioCommonTypes.ContainsEmoji> p) {
		this.containsEmoji = p;
	}

	@Override
	public List<EventProperty> getEventProperties() {
		// For example, with only error_reason and contains_emoji set, the list is the base entries
		// followed by those two, with no placeholder for bio_set.
		List<EventProperty> l = super.getEventProperties();
		if (errorReason != null)
			l.add(errorReason);
		if (bioSet != null)
			l.add(bioSet);
		if (containsEmoji != null)
			l.add(containsEmoji);
		return l;
	}

	private SettingsBiosaveFailed(SchemaBuilder builder) {
		this._builtFrom = builder;
	}

	public Builder toBuilder() {
		return (Builder)_builtFrom;
	}
	
	/**
	 * Event is generated when user's Bio wasn't successfully set. 
	 */
	public static Builder builder() {
	    return new Builder();
	}

	public String getName() {
		return "settings_biosave_failed";
	}

	public static class Builder extends SchemaBuilder {
		private BioCommonTypes.ErrorReason errorReason;
	
		public Builder setErrorReason(BioCommonTypes.ErrorReason errorReason ) {
			this.errorReason = errorReason;
			return this;
		}

		/**
		 * The three overloads share one field, so calling setErrorReason with an ErrorReason0 and
		 * then an ErrorReason keeps only the second; a null argument of either wrapped type clears
		 * it.
		 */
		public Builder setErrorReason(BioCommonTypes.ErrorReason0 errorReason ) {
			if (errorReason == null) {
				this.errorReason = null;
			} else {
				this.errorReason = new BioCommonTypes.ErrorReason(errorReason);
			}
			return this;
		}

		public Builder setErrorReason(BioCommonTypes.ErrorReason1 errorReason ) {
			if (errorReason == null) {
				this.errorReason = null;
			} else {
				this.errorReason = new BioCommonTypes.ErrorReason(errorReason);
			}
			return this;
		}

		private BioCommonTypes.BioSet bioSet;
		public Builder setBioSet(BioCommonTypes.BioSet bioSet ) {
			this.bioSet = bioSet;
			return this;
		}

		private BioCommonTypes.ContainsEmoji containsEmoji;
		public Builder setContainsEmoji(BioCommonTypes.ContainsEmoji containsEmoji ) {
			this.containsEmoji = containsEmoji;
			return this;
		}

		public SettingsBiosaveFailed build() {
			SettingsBiosaveFailed e = new SettingsBiosaveFailed(this);
			populateEvent(e);
			return e;
		}

		@Override
		protected void populateEvent(SchemaObject e) {
			super.populateEvent(e);
			SettingsBiosaveFailed p = (SettingsBiosaveFailed)e;
			// Each of the three checks is independent, so an event can carry any subset of the
			// properties, including none.
			if (errorReason != null)
				p.setErrorReason4(new EventProperty<BioCommonTypes.ErrorReason>("error_reason", errorReason));
			if (bioSet != null)
				p.setBioSet2(new EventProperty<BioCommonTypes.BioSet>("bio_set", bioSet));
			if (containsEmoji != null)
				p.setContainsEmoji3(new EventProperty<BioCommonTypes.ContainsEmoji>("contains_emoji", containsEmoji));
		}
	}
}
