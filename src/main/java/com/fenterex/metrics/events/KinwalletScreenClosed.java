/*
 * Builds the "kinwallet_screen_closed" event with no properties of its own. Its Builder creates
 * the event with itself as source and fills it only through the base class; getEventProperties
 * returns the base list unchanged.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class KinwalletScreenClosed extends SchemaObjectBase implements Event {

    @Override
    public List<EventProperty> getEventProperties() {
        List<EventProperty> props = super.getEventProperties();
        return props;
    }


    private KinwalletScreenClosed(SchemaBuilder builtFrom) {
        this._builtFrom = builtFrom;
    }

    public Builder toBuilder() { return (Builder)_builtFrom; }

    public static Builder builder() { return new Builder(); }

    @Override public String getName() { return "kinwallet_screen_closed"; }

    public static class Builder extends SchemaBuilder {

        /**
         * Each call returns a new event built from the builder's current base state.
         */
        public KinwalletScreenClosed build() {
            KinwalletScreenClosed event = new KinwalletScreenClosed(this);
            this.populateEvent(event);
            return event;
        }

        @Override
        protected void populateEvent(SchemaObject e){

            super.populateEvent(e);
            KinwalletScreenClosed event = (KinwalletScreenClosed)e;

        }
    }
}
