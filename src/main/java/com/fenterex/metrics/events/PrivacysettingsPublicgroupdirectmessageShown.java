/*
 * Models the privacysettings_publicgroupdirectmessage_shown event, which has no properties of its
 * own. Instances come from builder().build(): the builder is passed to the private constructor and
 * kept on the event, then populateEvent lets the base builder apply its settings.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

/**
 * EventName: privacysettings_publicgroupdirectmessage_shown
 */
public class PrivacysettingsPublicgroupdirectmessageShown extends SchemaObjectBase implements Event {

	@Override
	public List<EventProperty> getEventProperties() {
		List<EventProperty> result = super.getEventProperties();



		return result;
	}

	private PrivacysettingsPublicgroupdirectmessageShown(SchemaBuilder builder) {
		_builtFrom = builder;
	}

    /**
     * Gives back the stored builder itself, so it can be changed and built again to get a new
     * event.
     */
    public Builder toBuilder() {
        return (Builder)_builtFrom;
    }

	public static Builder builder() {
		return new Builder();
	}


    @Override
    public String getName() {
        return "privacysettings_publicgroupdirectmessage_shown";
    }

    public static class Builder extends SchemaBuilder {

		public PrivacysettingsPublicgroupdirectmessageShown build() {
			PrivacysettingsPublicgroupdirectmessageShown obj = new PrivacysettingsPublicgroupdirectmessageShown(this);
			populateEvent(obj);
			return obj;
		}

		@Override
		protected void populateEvent(SchemaObject obj) {
			super.populateEvent(obj);
			PrivacysettingsPublicgroupdirectmessageShown ce = (PrivacysettingsPublicgroupdirectmessageShown)obj;






		}
	}
}
