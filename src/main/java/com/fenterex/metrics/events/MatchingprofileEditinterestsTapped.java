/*
 * Builds matchingprofile_editinterests_tapped, an event with no properties beyond those of the
 * base class. Calling builder().build() creates it. The private constructor records the builder so
 * that toBuilder() can return it later, and populateEvent only delegates to the base
 * implementation.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class MatchingprofileEditinterestsTapped extends SchemaObjectBase implements Event {

	@Override
	public List<EventProperty> getEventProperties() {
		List<EventProperty> list = super.getEventProperties();

		return list;
	}

	private MatchingprofileEditinterestsTapped(SchemaBuilder from){
        _builtFrom =  from;
	}

    public Builder toBuilder(){
        return (Builder)_builtFrom;
    }

    /**
     * Each call gives a fresh Builder, so separate builders share no state here.
     */
    public static Builder builder(){
        return new Builder();
    }

	@Override
	public String getName() {
		return "matchingprofile_editinterests_tapped";
	}

	public static class Builder extends SchemaBuilder {

		public MatchingprofileEditinterestsTapped build(){
			MatchingprofileEditinterestsTapped event = new MatchingprofileEditinterestsTapped(this);
			populateEvent(event);
			return event;
		}

		@Override
		protected void populateEvent(SchemaObject event) {
			super.populateEvent(event);
			MatchingprofileEditinterestsTapped implementation = (MatchingprofileEditinterestsTapped)event;

		}
    }
}
