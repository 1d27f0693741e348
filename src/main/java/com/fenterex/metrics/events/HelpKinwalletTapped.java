/*
 * Declares the help_kinwallet_tapped event, which carries no fields of its own. Its Builder
 * creates the event in build(), storing itself on the event for toBuilder. It then runs
 * populateEvent so the SchemaBuilder layer can populate shared data.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class HelpKinwalletTapped extends SchemaObjectBase implements Event {

    @Override
    public List<EventProperty> getEventProperties() {
        return super.getEventProperties();
    }

    private HelpKinwalletTapped(SchemaBuilder builder) { _builtFrom = builder; }

    public Builder toBuilder() { return (Builder) _builtFrom; }

    public static Builder builder() { return new Builder(); }

    public static class Builder extends SchemaBuilder {

        public HelpKinwalletTapped build() {
            // The constructor is private, so this is the only place such an event is created.
            HelpKinwalletTapped to_return = new HelpKinwalletTapped(this);
            this.populateEvent(to_return);
            return to_return;
        }

        @Override
        protected void populateEvent(SchemaObject generic_to_return) {
            super.populateEvent(generic_to_return);

            HelpKinwalletTapped to_return = (HelpKinwalletTapped) generic_to_return;

        }

    }

    @Override
    public String getName() {
        return "help_kinwallet_tapped";
    }

}
