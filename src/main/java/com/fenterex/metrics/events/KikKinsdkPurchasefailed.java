/*
 * Defines the kik_kinsdk_purchasefailed event, whose properties are those of the failure template:
 * exception, cause and offer_id, each present only if set. Its Builder adds no fields. Chained
 * template setters return this Builder, and build() creates the event and fills it through the
 * template.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class KikKinsdkPurchasefailed extends KikKinsdkFailedtemplate implements Event 
{

    @Override
    public List<EventProperty> getEventProperties() {
        List<EventProperty> props = super.getEventProperties();
        
        return props;
    }

    /**
     * Passing itself as the type parameter makes template setters such as setCause return this
     * Builder.
     */
    public static class Builder extends KikKinsdkFailedtemplate.Builder<Builder> {
        public Builder(){ }

        public KikKinsdkPurchasefailed build()
        {
            KikKinsdkPurchasefailed event = new KikKinsdkPurchasefailed(this);
            populateEvent(event);
            return event;
        }

        @Override
        protected void populateEvent(SchemaObject event) {

            super.populateEvent(event); // Event Super Fields
            KikKinsdkPurchasefailed specificEvent = (KikKinsdkPurchasefailed)event;

        }
    }
    
    private KikKinsdkPurchasefailed(SchemaBuilder builder) {
        super(builder);
        this._builtFrom = builder;
    }


    public Builder toBuilder(){	return (Builder)_builtFrom;   }
    public static Builder builder(){	return new Builder(); 	    }

    @Override
    public String getName() {
        return "kik_kinsdk_purchasefailed";
    }
}
