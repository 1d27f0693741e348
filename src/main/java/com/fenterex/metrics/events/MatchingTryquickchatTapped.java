/*
 * Defines the matching_tryquickchat_tapped analytics event, which carries nothing beyond the base
 * class's properties. build constructs the event around its Builder and then calls populateEvent,
 * which only delegates to the base implementation.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class MatchingTryquickchatTapped extends SchemaObjectBase implements Event {

    @Override
    public List<EventProperty> getEventProperties() {
        List<EventProperty> properties = super.getEventProperties();
        return properties;
    }

    private MatchingTryquickchatTapped(SchemaBuilder builder) { _builtFrom = builder; }
    /**
     * The builder handed back is the one passed to the private constructor, so later edits to it
     * affect further builds.
     */
    public Builder toBuilder() { return (Builder) _builtFrom; }
    public static Builder builder() { return new Builder(); }

    @Override
    public String getName() { return "matching_tryquickchat_tapped"; }


    public static class Builder extends SchemaBuilder {

        public MatchingTryquickchatTapped build() {
            MatchingTryquickchatTapped build = new MatchingTryquickchatTapped(this);
            populateEvent(build);
            return build;
        }

        @Override
        protected void populateEvent(SchemaObject object) {
            super.populateEvent(object);
            MatchingTryquickchatTapped e = (MatchingTryquickchatTapped) object;

        }
    }
}
