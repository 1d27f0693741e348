/*
 * Builds the event matchingprofile_editprofile_opened, which defines no properties and reports
 * only what the base getEventProperties returns. The Builder's build() creates the instance around
 * itself and then calls populateEvent, which runs the base populateEvent.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class MatchingprofileEditprofileOpened extends SchemaObjectBase implements Event {

	@Override
	public List<EventProperty> getEventProperties() {
		List<EventProperty> list = super.getEventProperties();

		return list;
	}

	private MatchingprofileEditprofileOpened(SchemaBuilder from){
        _builtFrom =  from;
	}

    /**
     * The cast is valid because only Builder.build calls the private constructor, and it passes
     * itself.
     */
    public Builder toBuilder(){
        return (Builder)_builtFrom;
    }

    public static Builder builder(){
        return new Builder();
    }

	@Override
	public String getName() {
		return "matchingprofile_editprofile_opened";
	}

	public static class Builder extends SchemaBuilder {

		public MatchingprofileEditprofileOpened build(){
			MatchingprofileEditprofileOpened event = new MatchingprofileEditprofileOpened(this);
			populateEvent(event);
			return event;
		}

		@Override
		protected void populateEvent(SchemaObject event) {
			super.populateEvent(event);
			MatchingprofileEditprofileOpened implementation = (MatchingprofileEditprofileOpened)event;

		}
    }
}
