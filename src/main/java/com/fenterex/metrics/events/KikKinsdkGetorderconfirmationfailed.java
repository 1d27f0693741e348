/*
 * Defines the kik_kinsdk_getorderconfirmationfailed event, which reuses the failure template's
 * exception, cause and offer_id properties and adds none. Its Builder binds the template builder's
 * type parameter to itself, so template setters return this Builder and build() can close a chain
 * of calls.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class KikKinsdkGetorderconfirmationfailed extends KikKinsdkFailedtemplate implements Event 
{

    @Override
    public List<EventProperty> getEventProperties() {
        List<EventProperty> props = super.getEventProperties();
        
        return props;
    }

    public static class Builder extends KikKinsdkFailedtemplate.Builder<Builder> {
        public Builder(){ }

        public KikKinsdkGetorderconfirmationfailed build()
        {
            KikKinsdkGetorderconfirmationfailed event = new KikKinsdkGetorderconfirmationfailed(this);
            populateEvent(event);
            return event;
        }

        @Override
        protected void populateEvent(SchemaObject event) {

            super.populateEvent(event); // Event Super Fields
            KikKinsdkGetorderconfirmationfailed specificEvent = (KikKinsdkGetorderconfirmationfailed)event;

        }
    }
    
    private KikKinsdkGetorderconfirmationfailed(SchemaBuilder builder) {
        super(builder);
        this._builtFrom = builder;
    }


    /**
     * The cast holds because build() is the only caller of the private constructor, and it passes
     * its own Builder.
     */
    public Builder toBuilder(){	return (Builder)_builtFrom;   }
    public static Builder builder(){	return new Builder(); 	    }

    @Override
    public String getName() {
        return "kik_kinsdk_getorderconfirmationfailed";
    }
}
