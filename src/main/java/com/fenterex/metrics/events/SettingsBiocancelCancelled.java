/*
 * Builds the event for cancel being cancelled in the bio box, with two optional properties,
 * error_reason and inline_error_shown. The Builder accepts the error reason either as a
 * BioCommonTypes.ErrorReason or as an ErrorReason0 or ErrorReason1, the last two being wrapped
 * into an ErrorReason on arrival. build() runs the inherited populateEvent first, then attaches
 * each non-null value as a named EventProperty; getEventProperties() returns them after the base
 * entries, error_reason before inline_error_shown.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

/**
 * Event is generated when cancel was cancelled in biobox. 
 * 
 */
public class SettingsBiocancelCancelled extends SchemaObjectBase implements Event {

	private EventProperty<BioCommonTypes.ErrorReason> errorReason;

	private void setErrorReason2(EventProperty<BioCommonTypes.ErrorReason> p) {
		this.errorReason = p;
	}

	private EventProperty<BioCommonTypes.InlineErrorShown> inlineErrorShown;

	private void setInlineErrorShown2(EventProperty<BioCommonTypes.InlineErrorShown> p) {
		this.inlineErrorShown = p;
	}

	@Override
	public List<EventProperty> getEventProperties() {
		List<EventProperty> l = super.getEventProperties();
		if (errorReason != null)
			l.add(errorReason);
		if (inlineErrorShown != null)
			l.add(inlineErrorShown);
		return l;
	}

	private SettingsBiocancelCancelled(SchemaBuilder builder) {
		this._builtFrom = builder;
	}

	public Builder toBuilder() {
		// Because populateEvent wraps values into new EventProperty objects during build(),
		// setters called later through this builder do not alter this instance's two property
		// fields.
		return (Builder)_builtFrom;
	}
	
	/**
	 * Event is generated when cancel was cancelled in biobox. 
	 */
	public static Builder builder() {
	    return new Builder();
	}

	public String getName() {
		return "settings_biocancel_cancelled";
	}

	public static class Builder extends SchemaBuilder {
		private BioCommonTypes.ErrorReason errorReason;
	
		public Builder setErrorReason(BioCommonTypes.ErrorReason errorReason ) {
			this.errorReason = errorReason;
			return this;
		}

		/**
		 * Each setErrorReason overload overwrites the same field, so the last call wins whichever
		 * type it takes; passing null clears any earlier value.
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

		private BioCommonTypes.InlineErrorShown inlineErrorShown;
		public Builder setInlineErrorShown(BioCommonTypes.InlineErrorShown inlineErrorShown ) {
			this.inlineErrorShown = inlineErrorShown;
			return this;
		}

		public SettingsBiocancelCancelled build() {
			SettingsBiocancelCancelled e = new SettingsBiocancelCancelled(this);
			populateEvent(e);
			return e;
		}

		@Override
		protected void populateEvent(SchemaObject e) {
			super.populateEvent(e);
			SettingsBiocancelCancelled p = (SettingsBiocancelCancelled)e;
			// Each property is added independently, so either, both or neither may appear on the
			// event.
			if (errorReason != null)
				p.setErrorReason2(new EventProperty<BioCommonTypes.ErrorReason>("error_reason", errorReason));
			if (inlineErrorShown != null)
				p.setInlineErrorShown2(new EventProperty<BioCommonTypes.InlineErrorShown>("inline_error_shown", inlineErrorShown));
		}
	}
}
