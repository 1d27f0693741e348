/*
 * Defines the matchinglaunch_filterscreen_shown analytics event, which adds no properties, so
 * getEventProperties passes the base class's list through untouched. build creates the event
 * around its Builder and then calls populateEvent, which only runs the base population.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class MatchinglaunchFilterscreenShown extends SchemaObjectBase implements Event {

    @Override
    public List<EventProperty> getEventProperties() {
        List<EventProperty> properties = super.getEventProperties();
        return properties;
    }

    private MatchinglaunchFilterscreenShown(SchemaBuilder builder) { _builtFrom = builder; }
    /**
     * Gives back the builder this event was constructed from, as the same instance, so further
     * changes to it affect later builds.
     */
    public Builder toBuilder() { return (Builder) _builtFrom; }
    public static Builder builder() { return new Builder(); }

    @Override
    public String getName() { return "matchinglaunch_filterscreen_shown"; }


    public static class Builder extends SchemaBuilder {

        public MatchinglaunchFilterscreenShown build() {
            MatchinglaunchFilterscreenShown build = new MatchinglaunchFilterscreenShown(this);
            populateEvent(build);
            return build;
        }

        @Override
        protected void populateEvent(SchemaObject object) {
            super.populateEvent(object);
            MatchinglaunchFilterscreenShown e = (MatchinglaunchFilterscreenShown) object;

        }
    }
}
