/*
 * Defines the matchingfilter_clearfilters_tapped analytics event, which has no fields of its own.
 * getEventProperties returns the base class's list unchanged. The Builder's build constructs the
 * event bound to itself, then populateEvent performs only the base population.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class MatchingfilterClearfiltersTapped extends SchemaObjectBase implements Event {

    @Override
    public List<EventProperty> getEventProperties() {
        List<EventProperty> properties = super.getEventProperties();
        return properties;
    }

    private MatchingfilterClearfiltersTapped(SchemaBuilder builder) { _builtFrom = builder; }
    /**
     * Returns the same builder that produced this event, not a copy, so setter calls on it carry
     * into any later build.
     */
    public Builder toBuilder() { return (Builder) _builtFrom; }
    public static Builder builder() { return new Builder(); }

    @Override
    public String getName() { return "matchingfilter_clearfilters_tapped"; }


    public static class Builder extends SchemaBuilder {

        public MatchingfilterClearfiltersTapped build() {
            MatchingfilterClearfiltersTapped build = new MatchingfilterClearfiltersTapped(this);
            populateEvent(build);
            return build;
        }

        @Override
        protected void populateEvent(SchemaObject object) {
            super.populateEvent(object);
            MatchingfilterClearfiltersTapped e = (MatchingfilterClearfiltersTapped) object;

        }
    }
}
