/*
 * Builds the event for a failed attempt to set the background photo, with one optional source
 * property whose value is limited to the Source instances declared below. The builder keeps the
 * chosen Source until build(), where it is wrapped as the property named source after the
 * inherited populateEvent runs; getEventProperties() then appends it after the base entries.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;
import com.fenterex.metrics.common.EventPropertyValue;

import java.util.List;

/**
 * Event is generated when setting the background photo has failed. 
 * 
 */
public class SettingsBackgroundphotosetFailed extends SchemaObjectBase implements Event {

	private EventProperty<Source> source;

	private void setSource4(EventProperty<Source> p) {
		this.source = p;
	}

	@Override
	public List<EventProperty> getEventProperties() {
		List<EventProperty> l = super.getEventProperties();
		if (source != null)
			l.add(source);
		return l;
	}

	private SettingsBackgroundphotosetFailed(SchemaBuilder builder) {
		this._builtFrom = builder;
	}

	public Builder toBuilder() {
		return (Builder)_builtFrom;
	}
	
	/**
	 * Event is generated when setting the background photo has failed. 
	 */
	public static Builder builder() {
	    return new Builder();
	}

	public String getName() {
		return "settings_backgroundphotoset_failed";
	}

	public static class Builder extends SchemaBuilder {
		private Source source;

		public Builder setSource(Source source ) {
			this.source = source;
			return this;
		}

		public SettingsBackgroundphotosetFailed build() {
			SettingsBackgroundphotosetFailed e = new SettingsBackgroundphotosetFailed(this);
			populateEvent(e);
			return e;
		}

		@Override
		protected void populateEvent(SchemaObject e) {
			super.populateEvent(e);
			SettingsBackgroundphotosetFailed p = (SettingsBackgroundphotosetFailed)e;
			// Without a setSource() call the event has no source entry at all.
			if (source != null)
				p.setSource4(new EventProperty<Source>("source", source));
		}
	}

	/**
	 * Property descriptor
	 */
    public static class Source extends EventPropertyValue<String> {

		/**
		 * Both values are single shared instances, and the private constructor leaves gallery()
		 * and camera() as the only ways to get a Source from outside this class, so the property
		 * holds either "gallery" or "camera".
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
