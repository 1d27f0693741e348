/*
 * Defines the matching_tryquickchat_shown analytics event, which has no properties of its own, so
 * getEventProperties returns just the base class's list. The Builder's build binds the event to
 * itself and runs populateEvent, which only performs the base population.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class MatchingTryquickchatShown extends SchemaObjectBase implements Event {

    @Override
    public List<EventProperty> getEventProperties() {
        List<EventProperty> properties = super.getEventProperties();
        return properties;
    }

    private MatchingTryquickchatShown(SchemaBuilder builder) { _builtFrom = builder; }
    /**
     * Returns the builder that created this event, as the same object rather than a copy.
     */
    public Builder toBuilder() { return (Builder) _builtFrom; }
    public static Builder builder() { return new Builder(); }

    @Override
    public String getName() { return "matching_tryquickchat_shown"; }


    public static class Builder extends SchemaBuilder {

        public MatchingTryquickchatShown build() {
            MatchingTryquickchatShown build = new MatchingTryquickchatShown(this);
            populateEvent(build);
            return build;
        }

        @Override
        protected void populateEvent(SchemaObject object) {
            super.populateEvent(object);
            MatchingTryquickchatShown e = (MatchingTryquickchatShown) object;

        }
    }
}
