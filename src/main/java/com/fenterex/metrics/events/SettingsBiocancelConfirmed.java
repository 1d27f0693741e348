/*
 * Builds the event for cancel being confirmed in the bio box; it has the same two optional
 * properties as the cancelled event, error_reason and inline_error_shown. The error reason may be
 * given as BioCommonTypes.ErrorReason directly or as ErrorReason0 or ErrorReason1, which the
 * Builder converts into an ErrorReason at once. build() calls the inherited populateEvent and then
 * wraps each non-null value under its property name, and getEventProperties() appends them to the
 * base list in that order.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

/**
 * Event is generated when cancel was confirmed in biobox. 
 * 
 */
public class SettingsBiocancelConfirmed extends SchemaObjectBase implements Event {

	private EventProperty<BioCommonTypes.ErrorReason> errorReason;

	private void setErrorReason3(EventProperty<BioCommonTypes.ErrorReason> p) {
		this.errorReason = p;
	}

	private EventProperty<BioCommonTypes.InlineErrorShown> inlineErrorShown;

	private void setInlineErrorShown3(EventProperty<BioCommonTypes.InlineErrorShown> p) {
		this.inlineErrorShown = p;
	}

	@Override
	public List<EventProperty> getEventProperties() {
		List<EventProperty> l = super.getEventProperties();
		// With both set the list ends with error_reason then inline_error_shown.
		if (errorReason != null)
			l.add(errorReason);
		if (inlineErrorShown != null)
			l.add(inlineErrorShown);
		return l;
	}

	private SettingsBiocancelConfirmed(SchemaBuilder builder) {
		this._builtFrom = builder;
	}

	public Builder toBuilder() {
		return (Builder)_builtFrom;
	}
	
	/**
	 * Event is generated when cancel was confirmed in biobox. 
	 */
	public static Builder builder() {
	    return new Builder();
	}

	public String getName() {
		return "settings_biocancel_confirmed";
	}

	public static class Builder extends SchemaBuilder {
		private BioCommonTypes.ErrorReason errorReason;
	
		public Builder setErrorReason(BioCommonTypes.ErrorReason errorReason ) {
			this.errorReason = errorReason;
			return this;
		}

		/**
		 * A non-null argument is converted immediately, so the builder only ever stores the
		 * ErrorReason form; null resets the field and drops error_reason from the next build.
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

		public SettingsBiocancelConfirmed build() {
			SettingsBiocancelConfirmed e = new SettingsBiocancelConfirmed(this);
			populateEvent(e);
			return e;
		}

		@Override
		protected void populateEvent(SchemaObject e) {
			super.populateEvent(e);
			SettingsBiocancelConfirmed p = (SettingsBiocancelConfirmed)e;
			// Any property left null on the builder is simply absent from the built event.
			if (errorReason != null)
				p.setErrorReason3(new EventProperty<BioCommonTypes.ErrorReason>("error_reason", errorReason));
			if (inlineErrorShown != null)
				p.setInlineErrorShown3(new EventProperty<BioCommonTypes.InlineErrorShown>("inline_error_shown", inlineErrorShown));
		}
	}
}
