/*
 * Builds the "kik_signedtoken_forwarded" event, which carries no properties of its own. builder()
 * returns a Builder whose build() makes the event with that builder as its source and runs the
 * base class's populateEvent on it.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class KikSignedtokenForwarded extends SchemaObjectBase implements Event {

    @Override
    public List<EventProperty> getEventProperties() {
        List<EventProperty> props = super.getEventProperties();
        return props;
    }


    private KikSignedtokenForwarded(SchemaBuilder builtFrom) {
        this._builtFrom = builtFrom;
    }

    public Builder toBuilder() { return (Builder)_builtFrom; }

    public static Builder builder() { return new Builder(); }

    @Override public String getName() { return "kik_signedtoken_forwarded"; }

    public static class Builder extends SchemaBuilder {

        public KikSignedtokenForwarded build() {
            KikSignedtokenForwarded event = new KikSignedtokenForwarded(this);
            this.populateEvent(event);
            return event;
        }

        @Override
        protected void populateEvent(SchemaObject e){

            super.populateEvent(e);
            KikSignedtokenForwarded event = (KikSignedtokenForwarded)e;

        }
    }
}
