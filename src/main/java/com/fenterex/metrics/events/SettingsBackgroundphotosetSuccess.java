/*
 * Builds the event for the background photo being set successfully, mirroring the failure event
 * with one optional source property. setSource() stores the value on the Builder; build() runs the
 * inherited populateEvent and then wraps a non-null Source as the property named source, which
 * getEventProperties() adds after the base entries.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;
import com.fenterex.metrics.common.EventPropertyValue;

import java.util.List;

/**
 * Event is generated when background photo was successfully set. 
 * 
 */
public class SettingsBackgroundphotosetSuccess extends SchemaObjectBase implements Event {

	private EventProperty<Source> source;

	private void setSource5(EventProperty<Source> p) {
		this.source = p;
	}

	@Override
	public List<EventProperty> getEventProperties() {
		List<EventProperty> l = super.getEventProperties();
		if (source != null)
			l.add(source);
		return l;
	}

	private SettingsBackgroundphotosetSuccess(SchemaBuilder builder) {
		this._builtFrom = builder;
	}

	public Builder toBuilder() {
		return (Builder)_builtFrom;
	}
	
	/**
	 * Event is generated when background photo was successfully set. 
	 */
	public static Builder builder() {
	    return new Builder();
	}

	public String getName() {
		return "settings_backgroundphotoset_success";
	}

	public static class Builder extends SchemaBuilder {
		private Source source;

		public Builder setSource(Source source ) {
			this.source = source;
			return this;
		}

		public SettingsBackgroundphotosetSuccess build() {
			SettingsBackgroundphotosetSuccess e = new SettingsBackgroundphotosetSuccess(this);
			populateEvent(e);
			return e;
		}

		@Override
		protected void populateEvent(SchemaObject e) {
			super.populateEvent(e);
			SettingsBackgroundphotosetSuccess p = (SettingsBackgroundphotosetSuccess)e;
			// A null source leaves the property absent rather than sending it empty.
			if (source != null)
				p.setSource5(new EventProperty<Source>("source", source));
		}
	}

	/**
	 * Property descriptor
	 */
    public static class Source extends EventPropertyValue<String> {

		/**
		 * This Source is a separate nested type from the failure event's Source, so a value from
		 * one cannot be passed to the other's builder; gallery() and camera() return the same
		 * shared instance on every call.
		 */
		private static final Source gallerySource = new Source("gallery");
		private static final Source cameraSource = new Source("camera");

		private Source(String value)
		{
			super(value);
		}

		public static Source gallery() {
			return gallerySource;
		}    
		public static Source camera() {
			return cameraSource;
		}    
    }

}
