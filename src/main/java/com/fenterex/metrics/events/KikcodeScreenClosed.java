/*
 * Builds the "kikcode_screen_closed" event, which carries no properties beyond the base class's.
 * build() creates the event from its builder and runs the base populateEvent, and toBuilder
 * returns that builder.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class KikcodeScreenClosed extends SchemaObjectBase implements Event {

    @Override
    public List<EventProperty> getEventProperties() {
        // No properties are added, so the result is exactly the base class's list.
        List<EventProperty> props = super.getEventProperties();
        return props;
    }


    private KikcodeScreenClosed(SchemaBuilder builtFrom) {
        this._builtFrom = builtFrom;
    }

    public Builder toBuilder() { return (Builder)_builtFrom; }

    public static Builder builder() { return new Builder(); }

    @Override public String getName() { return "kikcode_screen_closed"; }

    public static class Builder extends SchemaBuilder {

        public KikcodeScreenClosed build() {
            KikcodeScreenClosed event = new KikcodeScreenClosed(this);
            this.populateEvent(event);
            return event;
        }

        @Override
        protected void populateEvent(SchemaObject e){

            super.populateEvent(e);
            KikcodeScreenClosed event = (KikcodeScreenClosed)e;

        }
    }
}
