/*
 * Builds the event matchingprofile_avatarupload_successful, which has no fields of its own. Both
 * build() and populateEvent leave all state to the base SchemaBuilder. The class adds only the
 * event name and a typed build() result, and toBuilder() returns the stored builder cast back to
 * this Builder type.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class MatchingprofileAvataruploadSuccessful extends SchemaObjectBase implements Event {

	@Override
	public List<EventProperty> getEventProperties() {
		List<EventProperty> list = super.getEventProperties();

		return list;
	}

	private MatchingprofileAvataruploadSuccessful(SchemaBuilder from){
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
		return "matchingprofile_avatarupload_successful";
	}

	public static class Builder extends SchemaBuilder {

		public MatchingprofileAvataruploadSuccessful build(){
			// The event is created before populating it so that populateEvent has a target.
			MatchingprofileAvataruploadSuccessful event = new MatchingprofileAvataruploadSuccessful(this);
			populateEvent(event);
			return event;
		}

		@Override
		protected void populateEvent(SchemaObject event) {
			super.populateEvent(event);
			MatchingprofileAvataruploadSuccessful implementation = (MatchingprofileAvataruploadSuccessful)event;

		}
    }
}
