/*
 * Defines the matching_maxsessionlimit_reached analytics event, which adds no fields, so
 * getEventProperties passes through the base class's list unchanged. build creates the event bound
 * to its Builder, then populateEvent does only the base population.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class MatchingMaxsessionlimitReached extends SchemaObjectBase implements Event {

    @Override
    public List<EventProperty> getEventProperties() {
        List<EventProperty> properties = super.getEventProperties();
        return properties;
    }

    private MatchingMaxsessionlimitReached(SchemaBuilder builder) { _builtFrom = builder; }
    /**
     * Returns the builder this instance was created from, the same object rather than a copy.
     */
    public Builder toBuilder() { return (Builder) _builtFrom; }
    public static Builder builder() { return new Builder(); }

    @Override
    public String getName() { return "matching_maxsessionlimit_reached"; }


    public static class Builder extends SchemaBuilder {

        public MatchingMaxsessionlimitReached build() {
            MatchingMaxsessionlimitReached build = new MatchingMaxsessionlimitReached(this);
            populateEvent(build);
            return build;
        }

        @Override
        protected void populateEvent(SchemaObject object) {
            super.populateEvent(object);
            MatchingMaxsessionlimitReached e = (MatchingMaxsessionlimitReached) object;

        }
    }
}
