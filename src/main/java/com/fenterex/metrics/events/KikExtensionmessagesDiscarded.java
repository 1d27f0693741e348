/*
 * Defines the event kik_extensionmessages_discarded, which adds no properties of its own.
 * getEventProperties returns only what the base class supplies, and the builder's populateEvent
 * only runs the base population. Builder.build() creates the event around the builder and then
 * populates it before returning it.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class KikExtensionmessagesDiscarded extends SchemaObjectBase implements Event 
{

    @Override
    public List<EventProperty> getEventProperties() {
        List<EventProperty> props = super.getEventProperties();
        
        return props;
    }

    public static class Builder extends SchemaBuilder {
        public Builder(){ }

        public KikExtensionmessagesDiscarded build()
        {
            KikExtensionmessagesDiscarded event = new KikExtensionmessagesDiscarded(this);
            populateEvent(event);
            return event;
        }

        @Override
        protected void populateEvent(SchemaObject event) {

            super.populateEvent(event); // Event Super Fields
            KikExtensionmessagesDiscarded specificEvent = (KikExtensionmessagesDiscarded)event;

        }
    }
    
    private KikExtensionmessagesDiscarded(SchemaBuilder builder) {
        super();
        this._builtFrom = builder;
    }


    /**
     * Hands back the builder this event was built from, not a copy.
     */
    public Builder toBuilder(){	return (Builder)_builtFrom;   }
    public static Builder builder(){	return new Builder(); 	    }

    @Override
    public String getName() {
        return "kik_extensionmessages_discarded";
    }
}
