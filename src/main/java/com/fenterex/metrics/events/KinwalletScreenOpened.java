/*
 * Builds the "kinwallet_screen_opened" event, which adds no properties. build() makes the event
 * from the builder and delegates population to the base class, so getEventProperties yields only
 * the base class's list.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class KinwalletScreenOpened extends SchemaObjectBase implements Event {

    @Override
    public List<EventProperty> getEventProperties() {
        List<EventProperty> props = super.getEventProperties();
        return props;
    }


    private KinwalletScreenOpened(SchemaBuilder builtFrom) {
        this._builtFrom = builtFrom;
    }

    public Builder toBuilder() { return (Builder)_builtFrom; }

    public static Builder builder() { return new Builder(); }

    @Override public String getName() { return "kinwallet_screen_opened"; }

    public static class Builder extends SchemaBuilder {

        public KinwalletScreenOpened build() {
            KinwalletScreenOpened event = new KinwalletScreenOpened(this);
            this.populateEvent(event);
            return event;
        }

        @Override
        protected void populateEvent(SchemaObject e){

            // The only population step; the cast holds because build() always passes its own
            // freshly made event.
            super.populateEvent(e);
            KinwalletScreenOpened event = (KinwalletScreenOpened)e;

        }
    }
}
