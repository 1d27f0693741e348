/*
 * Builds newchats_privacybanner_shown, an event with a fixed name and no fields of its own, so
 * getEventProperties returns the base list untouched. The Builder creates the event through the
 * private constructor and then runs populateEvent, which calls only the superclass version.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class NewchatsPrivacybannerShown extends SchemaObjectBase implements Event {

	@Override
	public List<EventProperty> getEventProperties() {
		List<EventProperty> list = super.getEventProperties();

		return list;
	}

	private NewchatsPrivacybannerShown(SchemaBuilder from){
        _builtFrom =  from;
	}

    public Builder toBuilder(){
        return (Builder)_builtFrom;
    }

    public static Builder builder(){
        return new Builder();
    }

	@Override
	public String getName() {
		return "newchats_privacybanner_shown";
	}

	public static class Builder extends SchemaBuilder {

		public NewchatsPrivacybannerShown build(){
			// The instance must exist before populateEvent can receive it.
			NewchatsPrivacybannerShown event = new NewchatsPrivacybannerShown(this);
			populateEvent(event);
			return event;
		}

		@Override
		protected void populateEvent(SchemaObject event) {
			super.populateEvent(event);
			NewchatsPrivacybannerShown implementation = (NewchatsPrivacybannerShown)event;

		}
    }
}
