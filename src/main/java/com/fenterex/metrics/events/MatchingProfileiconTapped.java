/*
 * Defines the matching_profileicon_tapped analytics event, which has no properties beyond those of
 * the base class. The Builder's build creates the event around itself and then calls
 * populateEvent, which does nothing more than the base population.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class MatchingProfileiconTapped extends SchemaObjectBase implements Event {

    @Override
    public List<EventProperty> getEventProperties() {
        List<EventProperty> properties = super.getEventProperties();
        return properties;
    }

    private MatchingProfileiconTapped(SchemaBuilder builder) { _builtFrom = builder; }
    /**
     * Gives back the very builder that built this event, so changes made through it show up in
     * later builds.
     */
    public Builder toBuilder() { return (Builder) _builtFrom; }
    public static Builder builder() { return new Builder(); }

    @Override
    public String getName() { return "matching_profileicon_tapped"; }


    public static class Builder extends SchemaBuilder {

        public MatchingProfileiconTapped build() {
            MatchingProfileiconTapped build = new MatchingProfileiconTapped(this);
            populateEvent(build);
            return build;
        }

        @Override
        protected void populateEvent(SchemaObject object) {
            super.populateEvent(object);
            MatchingProfileiconTapped e = (MatchingProfileiconTapped) object;

        }
    }
}
