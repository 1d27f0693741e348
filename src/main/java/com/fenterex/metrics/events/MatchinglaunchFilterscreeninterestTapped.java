/*
 * Builds the analytics event matchinglaunch_filterscreeninterest_tapped, which has no properties
 * of its own. Callers get a Builder from builder() and call build(). That constructs the event
 * around the builder and then runs populateEvent, which only calls the base version. toBuilder()
 * later hands back that same builder.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class MatchinglaunchFilterscreeninterestTapped extends SchemaObjectBase implements Event {

	@Override
	public List<EventProperty> getEventProperties() {
		List<EventProperty> list = super.getEventProperties();

		return list;
	}

	private MatchinglaunchFilterscreeninterestTapped(SchemaBuilder from){
        _builtFrom =  from;
	}

    public Builder toBuilder(){
        // The cast holds because only Builder.build calls the private constructor, and it passes
        // itself.
        return (Builder)_builtFrom;
    }

    public static Builder builder(){
        return new Builder();
    }

	@Override
	public String getName() {
		return "matchinglaunch_filterscreeninterest_tapped";
	}

	public static class Builder extends SchemaBuilder {

		public MatchinglaunchFilterscreeninterestTapped build(){
			// The event is constructed first so that populateEvent has an instance to receive.
			MatchinglaunchFilterscreeninterestTapped event = new MatchinglaunchFilterscreeninterestTapped(this);
			populateEvent(event);
			return event;
		}

		@Override
		protected void populateEvent(SchemaObject event) {
			super.populateEvent(event);
			MatchinglaunchFilterscreeninterestTapped implementation = (MatchinglaunchFilterscreeninterestTapped)event;

		}
    }
}
