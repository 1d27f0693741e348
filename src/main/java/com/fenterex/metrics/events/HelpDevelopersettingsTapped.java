/*
 * Provides the help_developersettings_tapped event, a type with no properties of its own.
 * builder().build() constructs the event around the builder, then calls populateEvent, where only
 * the inherited SchemaBuilder step does anything. getEventProperties returns the parent's list.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class HelpDevelopersettingsTapped extends SchemaObjectBase implements Event {

    @Override
    public List<EventProperty> getEventProperties() {
        return super.getEventProperties();
    }

    private HelpDevelopersettingsTapped(SchemaBuilder builder) { _builtFrom = builder; }

    /**
     * Gives back the exact builder instance stored by the constructor, not a fresh copy.
     */
    public Builder toBuilder() { return (Builder) _builtFrom; }

    public static Builder builder() { return new Builder(); }

    public static class Builder extends SchemaBuilder {

        public HelpDevelopersettingsTapped build() {
            HelpDevelopersettingsTapped to_return = new HelpDevelopersettingsTapped(this);
            this.populateEvent(to_return);
            return to_return;
        }

        @Override
        protected void populateEvent(SchemaObject generic_to_return) {
            super.populateEvent(generic_to_return);

            HelpDevelopersettingsTapped to_return = (HelpDevelopersettingsTapped) generic_to_return;

        }

    }

    @Override
    public String getName() {
        return "help_developersettings_tapped";
    }

}
