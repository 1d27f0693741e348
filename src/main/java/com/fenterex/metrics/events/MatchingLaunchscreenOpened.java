/*
 * Defines the matching_launchscreen_opened analytics event, which has no properties of its own, so
 * getEventProperties returns only what the base class supplies. The Builder's build creates the
 * event around itself and then calls populateEvent, which just runs the base population.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class MatchingLaunchscreenOpened extends SchemaObjectBase implements Event {

    @Override
    public List<EventProperty> getEventProperties() {
        List<EventProperty> properties = super.getEventProperties();
        return properties;
    }

    private MatchingLaunchscreenOpened(SchemaBuilder builder) { _builtFrom = builder; }
    /**
     * Hands back the same builder that created this event, not a copy.
     */
    public Builder toBuilder() { return (Builder) _builtFrom; }
    public static Builder builder() { return new Builder(); }

    @Override
    public String getName() { return "matching_launchscreen_opened"; }


    public static class Builder extends SchemaBuilder {

        public MatchingLaunchscreenOpened build() {
            MatchingLaunchscreenOpened build = new MatchingLaunchscreenOpened(this);
            populateEvent(build);
            return build;
        }

        @Override
        protected void populateEvent(SchemaObject object) {
            super.populateEvent(object);
            MatchingLaunchscreenOpened e = (MatchingLaunchscreenOpened) object;

        }
    }
}
