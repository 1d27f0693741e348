/*
 * Builds newchats_notificationtoggle_tapped, which has no properties specific to this event.
 * Callers chain builder().build(). The Builder constructs the event, keeping itself in _builtFrom,
 * and populateEvent then hands the event to the base populateEvent.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class NewchatsNotificationtoggleTapped extends SchemaObjectBase implements Event {

	@Override
	public List<EventProperty> getEventProperties() {
		List<EventProperty> list = super.getEventProperties();

		return list;
	}

	private NewchatsNotificationtoggleTapped(SchemaBuilder from){
        _builtFrom =  from;
	}

    /**
     * Gives back the same builder, cast to this class's type. The cast is valid because only
     * Builder.build calls the private constructor.
     */
    public Builder toBuilder(){
        return (Builder)_builtFrom;
    }

    public static Builder builder(){
        return new Builder();
    }

	@Override
	public String getName() {
		return "newchats_notificationtoggle_tapped";
	}

	public static class Builder extends SchemaBuilder {

		public NewchatsNotificationtoggleTapped build(){
			NewchatsNotificationtoggleTapped event = new NewchatsNotificationtoggleTapped(this);
			populateEvent(event);
			return event;
		}

		@Override
		protected void populateEvent(SchemaObject event) {
			super.populateEvent(event);
			NewchatsNotificationtoggleTapped implementation = (NewchatsNotificationtoggleTapped)event;

		}
    }
}
