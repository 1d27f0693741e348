/*
 * Builds the event matchingprofile_avatartray_shown, which has no fields of its own, so
 * getEventProperties returns the base list as it is. A Builder from builder() is the only way to
 * create one, because the constructor is private. build() stores the builder in the event before
 * populateEvent runs.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class MatchingprofileAvatartrayShown extends SchemaObjectBase implements Event {

	@Override
	public List<EventProperty> getEventProperties() {
		List<EventProperty> list = super.getEventProperties();

		return list;
	}

	private MatchingprofileAvatartrayShown(SchemaBuilder from){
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
		return "matchingprofile_avatartray_shown";
	}

	public static class Builder extends SchemaBuilder {

		public MatchingprofileAvatartrayShown build(){
			MatchingprofileAvatartrayShown event = new MatchingprofileAvatartrayShown(this);
			populateEvent(event);
			return event;
		}

		@Override
		protected void populateEvent(SchemaObject event) {
			// Base state is applied first; this event adds nothing after it.
			super.populateEvent(event);
			MatchingprofileAvatartrayShown implementation = (MatchingprofileAvatartrayShown)event;

		}
    }
}
