/*
 * Builds the "kik_signedtoken_forwardedsuccess" event with no properties beyond the base class's.
 * The Builder has no setters of its own; build() creates the event and fills it through the
 * inherited populateEvent.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class KikSignedtokenForwardedsuccess extends SchemaObjectBase implements Event {

    @Override
    public List<EventProperty> getEventProperties() {
        List<EventProperty> props = super.getEventProperties();
        return props;
    }


    private KikSignedtokenForwardedsuccess(SchemaBuilder builtFrom) {
        this._builtFrom = builtFrom;
    }

    /**
     * Hands back the builder that built this event, not a copy; the cast holds because only
     * Builder.build calls the private constructor.
     */
    public Builder toBuilder() { return (Builder)_builtFrom; }

    public static Builder builder() { return new Builder(); }

    @Override public String getName() { return "kik_signedtoken_forwardedsuccess"; }

    public static class Builder extends SchemaBuilder {

        public KikSignedtokenForwardedsuccess build() {
            KikSignedtokenForwardedsuccess event = new KikSignedtokenForwardedsuccess(this);
            this.populateEvent(event);
            return event;
        }

        @Override
        protected void populateEvent(SchemaObject e){

            super.populateEvent(e);
            KikSignedtokenForwardedsuccess event = (KikSignedtokenForwardedsuccess)e;

        }
    }
}
