/*
 * Builds the "kik_voiptoken_forwarded" event with no properties of its own. build() passes the
 * builder into the private constructor and then runs the base populateEvent, so the event's
 * content is entirely the base class's.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class KikVoiptokenForwarded extends SchemaObjectBase implements Event {

    @Override
    public List<EventProperty> getEventProperties() {
        List<EventProperty> props = super.getEventProperties();
        return props;
    }


    private KikVoiptokenForwarded(SchemaBuilder builtFrom) {
        this._builtFrom = builtFrom;
    }

    public Builder toBuilder() { return (Builder)_builtFrom; }

    public static Builder builder() { return new Builder(); }

    @Override public String getName() { return "kik_voiptoken_forwarded"; }

    public static class Builder extends SchemaBuilder {

        public KikVoiptokenForwarded build() {
            KikVoiptokenForwarded event = new KikVoiptokenForwarded(this);
            this.populateEvent(event);
            return event;
        }

        @Override
        protected void populateEvent(SchemaObject e){

            // The only population step; the cast below succeeds because build() always passes its
            // own new event.
            super.populateEvent(e);
            KikVoiptokenForwarded event = (KikVoiptokenForwarded)e;

        }
    }
}
