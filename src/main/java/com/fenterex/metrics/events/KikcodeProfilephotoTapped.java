/*
 * Builds the "kikcode_profilephoto_tapped" event, which defines no properties of its own. The
 * Builder's build() constructs it with itself as source and runs only the inherited population, so
 * getEventProperties returns just the base list.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class KikcodeProfilephotoTapped extends SchemaObjectBase implements Event {

    @Override
    public List<EventProperty> getEventProperties() {
        List<EventProperty> props = super.getEventProperties();
        return props;
    }


    private KikcodeProfilephotoTapped(SchemaBuilder builtFrom) {
        this._builtFrom = builtFrom;
    }

    public Builder toBuilder() { return (Builder)_builtFrom; }

    public static Builder builder() { return new Builder(); }

    @Override public String getName() { return "kikcode_profilephoto_tapped"; }

    public static class Builder extends SchemaBuilder {

        /**
         * Each call yields a separate event drawn from the builder's current base values.
         */
        public KikcodeProfilephotoTapped build() {
            KikcodeProfilephotoTapped event = new KikcodeProfilephotoTapped(this);
            this.populateEvent(event);
            return event;
        }

        @Override
        protected void populateEvent(SchemaObject e){

            super.populateEvent(e);
            KikcodeProfilephotoTapped event = (KikcodeProfilephotoTapped)e;

        }
    }
}
