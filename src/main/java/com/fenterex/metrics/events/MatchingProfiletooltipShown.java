/*
 * Defines the matching_profiletooltip_shown analytics event, which has no fields of its own, so
 * getEventProperties returns exactly the base class's list. build constructs the event around its
 * Builder, and populateEvent only delegates to the base population.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class MatchingProfiletooltipShown extends SchemaObjectBase implements Event {

    @Override
    public List<EventProperty> getEventProperties() {
        List<EventProperty> properties = super.getEventProperties();
        return properties;
    }

    private MatchingProfiletooltipShown(SchemaBuilder builder) { _builtFrom = builder; }
    /**
     * Returns the builder passed in at construction, not a copy.
     */
    public Builder toBuilder() { return (Builder) _builtFrom; }
    public static Builder builder() { return new Builder(); }

    @Override
    public String getName() { return "matching_profiletooltip_shown"; }


    public static class Builder extends SchemaBuilder {

        public MatchingProfiletooltipShown build() {
            MatchingProfiletooltipShown build = new MatchingProfiletooltipShown(this);
            populateEvent(build);
            return build;
        }

        @Override
        protected void populateEvent(SchemaObject object) {
            super.populateEvent(object);
            MatchingProfiletooltipShown e = (MatchingProfiletooltipShown) object;

        }
    }
}
