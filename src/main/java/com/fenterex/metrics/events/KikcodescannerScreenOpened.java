/*
 * Builds the "kikcodescanner_screen_opened" event, which carries no properties beyond the base
 * class's. build() creates the event from its builder and runs the base populateEvent, and
 * toBuilder returns that same builder.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class KikcodescannerScreenOpened extends SchemaObjectBase implements Event {

    @Override
    public List<EventProperty> getEventProperties() {
        List<EventProperty> props = super.getEventProperties();
        return props;
    }


    private KikcodescannerScreenOpened(SchemaBuilder builtFrom) {
        this._builtFrom = builtFrom;
    }

    public Builder toBuilder() { return (Builder)_builtFrom; }

    public static Builder builder() { return new Builder(); }

    @Override public String getName() { return "kikcodescanner_screen_opened"; }

    public static class Builder extends SchemaBuilder {

        public KikcodescannerScreenOpened build() {
            // The event is constructed before population so populateEvent has an instance to fill.
            KikcodescannerScreenOpened event = new KikcodescannerScreenOpened(this);
            this.populateEvent(event);
            return event;
        }

        @Override
        protected void populateEvent(SchemaObject e){

            super.populateEvent(e);
            KikcodescannerScreenOpened event = (KikcodescannerScreenOpened)e;

        }
    }
}
