/*
 * Builds the "kik_voiptoken_forwardedsuccess" event, which carries no properties beyond the base
 * class's. The Builder creates it with itself as source, populates it through the base class, and
 * toBuilder returns that same builder.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class KikVoiptokenForwardedsuccess extends SchemaObjectBase implements Event {

    @Override
    public List<EventProperty> getEventProperties() {
        List<EventProperty> props = super.getEventProperties();
        return props;
    }


    private KikVoiptokenForwardedsuccess(SchemaBuilder builtFrom) {
        this._builtFrom = builtFrom;
    }

    public Builder toBuilder() { return (Builder)_builtFrom; }

    public static Builder builder() { return new Builder(); }

    /**
     * The fixed event name, identical for every instance of this class.
     */
    @Override public String getName() { return "kik_voiptoken_forwardedsuccess"; }

    public static class Builder extends SchemaBuilder {

        public KikVoiptokenForwardedsuccess build() {
            KikVoiptokenForwardedsuccess event = new KikVoiptokenForwardedsuccess(this);
            this.populateEvent(event);
            return event;
        }

        @Override
        protected void populateEvent(SchemaObject e){

            super.populateEvent(e);
            KikVoiptokenForwardedsuccess event = (KikVoiptokenForwardedsuccess)e;

        }
    }
}
