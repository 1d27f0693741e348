/*
 * Builds the event matchinglaunch_filterscreenmaxinterests_selected, which has no fields of its
 * own. Its property list is whatever the base class reports. build() passes the Builder to the
 * private constructor, which keeps it in _builtFrom, and then populateEvent runs the base
 * populateEvent on the new event.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class MatchinglaunchFilterscreenmaxinterestsSelected extends SchemaObjectBase implements Event {

	@Override
	public List<EventProperty> getEventProperties() {
		List<EventProperty> list = super.getEventProperties();

		return list;
	}

	private MatchinglaunchFilterscreenmaxinterestsSelected(SchemaBuilder from){
        _builtFrom =  from;
	}

    public Builder toBuilder(){
        // Returns the same Builder that built this event, not a new one, so calling build() on it
        // again makes another event from that builder.
        return (Builder)_builtFrom;
    }

    public static Builder builder(){
        return new Builder();
    }

	@Override
	public String getName() {
		return "matchinglaunch_filterscreenmaxinterests_selected";
	}

	public static class Builder extends SchemaBuilder {

		public MatchinglaunchFilterscreenmaxinterestsSelected build(){
			MatchinglaunchFilterscreenmaxinterestsSelected event = new MatchinglaunchFilterscreenmaxinterestsSelected(this);
			populateEvent(event);
			return event;
		}

		@Override
		protected void populateEvent(SchemaObject event) {
			super.populateEvent(event);
			MatchinglaunchFilterscreenmaxinterestsSelected implementation = (MatchinglaunchFilterscreenmaxinterestsSelected)event;

		}
    }
}
