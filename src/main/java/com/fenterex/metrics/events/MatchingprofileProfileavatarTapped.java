/*
 * Builds matchingprofile_profileavatar_tapped, an event with no fields of its own. Its name is
 * fixed by getName and its properties come entirely from the base class. Instances exist only
 * through Builder.build, which leaves a reference to its builder in _builtFrom.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class MatchingprofileProfileavatarTapped extends SchemaObjectBase implements Event {

	@Override
	public List<EventProperty> getEventProperties() {
		List<EventProperty> list = super.getEventProperties();

		return list;
	}

	private MatchingprofileProfileavatarTapped(SchemaBuilder from){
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
		return "matchingprofile_profileavatar_tapped";
	}

	public static class Builder extends SchemaBuilder {

		public MatchingprofileProfileavatarTapped build(){
			MatchingprofileProfileavatarTapped event = new MatchingprofileProfileavatarTapped(this);
			// populateEvent runs after construction because it takes the new instance as its
			// argument.
			populateEvent(event);
			return event;
		}

		@Override
		protected void populateEvent(SchemaObject event) {
			super.populateEvent(event);
			MatchingprofileProfileavatarTapped implementation = (MatchingprofileProfileavatarTapped)event;

		}
    }
}
