/*
 * Describes the onetooneprofile_share_tapped metrics event, with no fields of its own. Its Builder
 * constructs the event around itself and then runs populateEvent, and the event's property list is
 * just the base one.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class OnetooneprofileShareTapped extends SchemaObjectBase implements Event {

    @Override
    public List<EventProperty> getEventProperties() {
        List<EventProperty> collection = super.getEventProperties();
        return collection;
    }
    private OnetooneprofileShareTapped(SchemaBuilder builder) {
        _builtFrom = builder;
    }
    /**
     * Returns the same builder the event came from; the cast holds because Builder.build is the
     * only caller of the constructor.
     */
    public Builder toBuilder() { return (Builder)_builtFrom; }

    public static Builder builder(){
        return new Builder();
    }

    public static class Builder extends SchemaBuilder{

        /**
         * The event must exist before populateEvent can write into it, which sets the order of
         * these two steps.
         */
        public OnetooneprofileShareTapped build() {
            OnetooneprofileShareTapped event = new OnetooneprofileShareTapped(this);
            populateEvent(event);
            return event;
        }

        @Override
        protected void populateEvent(SchemaObject event) {
            super.populateEvent(event);
            OnetooneprofileShareTapped targetEvent = (OnetooneprofileShareTapped)event;
                    }
    }

    @Override
    public String getName() { return "onetooneprofile_share_tapped";}
}
