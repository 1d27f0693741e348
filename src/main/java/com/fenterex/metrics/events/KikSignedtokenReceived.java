/*
 * Builds the "kik_signedtoken_received" event, which adds no properties. Its Builder only
 * constructs the event and delegates population to the base builder, so everything the event
 * reports comes from the base class.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class KikSignedtokenReceived extends SchemaObjectBase implements Event {

    @Override
    public List<EventProperty> getEventProperties() {
        List<EventProperty> props = super.getEventProperties();
        return props;
    }


    private KikSignedtokenReceived(SchemaBuilder builtFrom) {
        this._builtFrom = builtFrom;
    }

    public Builder toBuilder() { return (Builder)_builtFrom; }

    public static Builder builder() { return new Builder(); }

    @Override public String getName() { return "kik_signedtoken_received"; }

    public static class Builder extends SchemaBuilder {

        /**
         * Each call returns a new event populated from the builder's current base state.
         */
        public KikSignedtokenReceived build() {
            KikSignedtokenReceived event = new KikSignedtokenReceived(this);
            this.populateEvent(event);
            return event;
        }

        @Override
        protected void populateEvent(SchemaObject e){

            super.populateEvent(e);
            KikSignedtokenReceived event = (KikSignedtokenReceived)e;

        }
    }
}
