/*
 * Builds the kik_kinsdk_purchasesuccess event, which has a single optional offer_id property. The
 * Builder holds an OfferId, and build() creates the event tied to that builder and then populates
 * it. The value reaches the event as an EventProperty named offer_id only when it is non-null.
 * getEventProperties then appends it after the inherited properties.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;
import com.fenterex.metrics.common.EventPropertyValue;

import java.util.List;

public class KikKinsdkPurchasesuccess extends SchemaObjectBase implements Event 
{
    private EventProperty<OfferId> offerId; 

    private void setOfferIdProperty(EventProperty<OfferId> offerId){ this.offerId = offerId; }

    @Override
    public List<EventProperty> getEventProperties() {
        List<EventProperty> props = super.getEventProperties();
        if (offerId != null) props.add(offerId );
        return props;
    }

    /**
     * A separate wrapper type from the failure template's OfferId, although both wrap a String and
     * are sent under the same property name.
     */
    public static class OfferId extends EventPropertyValue<String>{ public OfferId(String value){ super(value); } }

    public static class Builder extends SchemaBuilder {
        public Builder(){ }

        private OfferId offerId; 

        public Builder setOfferId(OfferId offerId){ this.offerId = offerId; return this; }

        public KikKinsdkPurchasesuccess build()
        {
            KikKinsdkPurchasesuccess event = new KikKinsdkPurchasesuccess(this);
            populateEvent(event);
            return event;
        }

        @Override
        protected void populateEvent(SchemaObject event) {

            super.populateEvent(event); // Event Super Fields
            KikKinsdkPurchasesuccess specificEvent = (KikKinsdkPurchasesuccess)event;

            if(this.offerId != null) specificEvent.setOfferIdProperty(new EventProperty("offer_id", this.offerId ));

        }
    }
    
    private KikKinsdkPurchasesuccess(SchemaBuilder builder) {
        super();
        this._builtFrom = builder;
    }


    /**
     * Returns the builder this event was made from, not a copy, so calling setOfferId on it
     * changes only future builds.
     */
    public Builder toBuilder(){	return (Builder)_builtFrom;   }
    public static Builder builder(){	return new Builder(); 	    }

    @Override
    public String getName() {
        return "kik_kinsdk_purchasesuccess";
    }
}
