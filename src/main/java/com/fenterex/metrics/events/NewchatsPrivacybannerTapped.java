/*
 * Builds newchats_privacybanner_tapped, an event with no properties beyond the base ones.
 * builder() supplies a fresh Builder, and its build() constructs the event around itself before
 * passing it to populateEvent, which only delegates to the base class.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class NewchatsPrivacybannerTapped extends SchemaObjectBase implements Event {

	@Override
	public List<EventProperty> getEventProperties() {
		List<EventProperty> list = super.getEventProperties();

		return list;
	}

	private NewchatsPrivacybannerTapped(SchemaBuilder from){
        _builtFrom =  from;
	}

    /**
     * Returns the builder stored at construction; the cast holds since only Builder.build passes
     * itself in.
     */
    public Builder toBuilder(){
        return (Builder)_builtFrom;
    }

    public static Builder builder(){
        return new Builder();
    }

	@Override
	public String getName() {
		return "newchats_privacybanner_tapped";
	}

	public static class Builder extends SchemaBuilder {

		public NewchatsPrivacybannerTapped build(){
			NewchatsPrivacybannerTapped event = new NewchatsPrivacybannerTapped(this);
			populateEvent(event);
			return event;
		}

		@Override
		protected void populateEvent(SchemaObject event) {
			super.populateEvent(event);
			NewchatsPrivacybannerTapped implementation = (NewchatsPrivacybannerTapped)event;

		}
    }
}
