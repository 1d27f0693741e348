/*
 * Builds the "kikcode_kikcode_tapped" event with no properties of its own. build() creates it from
 * the builder and fills it only through the base class's populateEvent, and getEventProperties
 * passes the base list through.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class KikcodeKikcodeTapped extends SchemaObjectBase implements Event {

    @Override
    public List<EventProperty> getEventProperties() {
        List<EventProperty> props = super.getEventProperties();
        return props;
    }


    private KikcodeKikcodeTapped(SchemaBuilder builtFrom) {
        this._builtFrom = builtFrom;
    }

    /**
     * Returns the same builder object that built this event, so later changes to it affect only
     * events built afterwards.
     */
    public Builder toBuilder() { return (Builder)_builtFrom; }

    public static Builder builder() { return new Builder(); }

    @Override public String getName() { return "kikcode_kikcode_tapped"; }

    public static class Builder extends SchemaBuilder {

        public KikcodeKikcodeTapped build() {
            KikcodeKikcodeTapped event = new KikcodeKikcodeTapped(this);
            this.populateEvent(event);
            return event;
        }

        @Override
        protected void populateEvent(SchemaObject e){

            super.populateEvent(e);
            KikcodeKikcodeTapped event = (KikcodeKikcodeTapped)e;

        }
    }
}
