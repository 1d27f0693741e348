/*
 * Builds the "kikcode_share_tapped" event, which adds no properties. build() makes the event from
 * the builder, then fills it through the inherited populateEvent; getEventProperties passes the
 * base list through.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class KikcodeShareTapped extends SchemaObjectBase implements Event {

    @Override
    public List<EventProperty> getEventProperties() {
        List<EventProperty> props = super.getEventProperties();
        return props;
    }


    private KikcodeShareTapped(SchemaBuilder builtFrom) {
        this._builtFrom = builtFrom;
    }

    /**
     * Returns the originating builder itself rather than a copy.
     */
    public Builder toBuilder() { return (Builder)_builtFrom; }

    public static Builder builder() { return new Builder(); }

    @Override public String getName() { return "kikcode_share_tapped"; }

    public static class Builder extends SchemaBuilder {

        public KikcodeShareTapped build() {
            KikcodeShareTapped event = new KikcodeShareTapped(this);
            this.populateEvent(event);
            return event;
        }

        @Override
        protected void populateEvent(SchemaObject e){

            super.populateEvent(e);
            KikcodeShareTapped event = (KikcodeShareTapped)e;

        }
    }
}
