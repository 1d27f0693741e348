/*
 * Defines the matching_startchat_tapped analytics event, which carries no properties beyond the
 * base class's. The Builder's build makes the event bound to itself and then calls populateEvent,
 * which adds nothing after the base population.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class MatchingStartchatTapped extends SchemaObjectBase implements Event {

    @Override
    public List<EventProperty> getEventProperties() {
        List<EventProperty> properties = super.getEventProperties();
        return properties;
    }

    private MatchingStartchatTapped(SchemaBuilder builder) { _builtFrom = builder; }
    /**
     * The builder returned is the same instance that produced this event.
     */
    public Builder toBuilder() { return (Builder) _builtFrom; }
    public static Builder builder() { return new Builder(); }

    @Override
    public String getName() { return "matching_startchat_tapped"; }


    public static class Builder extends SchemaBuilder {

        public MatchingStartchatTapped build() {
            MatchingStartchatTapped build = new MatchingStartchatTapped(this);
            populateEvent(build);
            return build;
        }

        @Override
        protected void populateEvent(SchemaObject object) {
            super.populateEvent(object);
            MatchingStartchatTapped e = (MatchingStartchatTapped) object;

        }
    }
}
