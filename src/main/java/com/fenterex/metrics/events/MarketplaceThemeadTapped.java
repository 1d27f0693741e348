package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

/**
 * Event whose only own property is an optional balance, reported after the base properties.
 */
public class MarketplaceThemeadTapped extends SchemaObjectBase implements Event {

    /* The event properties */

    private EventProperty<CommonTypes.KinBalance> balance;



    /**
     * Private; only the Builder calls it, and only with a non-null balance.
     */
    private void setBalance2(EventProperty<CommonTypes.KinBalance> balance) {
        this.balance = balance;
    }



    @Override
    public List<EventProperty> getEventProperties() {
        List<EventProperty> props = super.getEventProperties();
        // An unset balance is left out of the list rather than added as null.
        if (balance != null)
            props.add(balance);


        return props;
    }

    /* The constructor */

    private MarketplaceThemeadTapped(SchemaBuilder builder) {
        _builtFrom = builder;
    }

    /* The builder class for this event goes here */

    public static class Builder extends SchemaBuilder {
        private CommonTypes.KinBalance balance;



        /**
         * Returns this for chaining; passing null leaves the built event without a balance.
         */
        public Builder setBalance(CommonTypes.KinBalance balance){
            this.balance = balance;
            return this;
        }



        public MarketplaceThemeadTapped build() {
            MarketplaceThemeadTapped result = new MarketplaceThemeadTapped(this);
            // Filled after construction; populateEvent wraps the balance under the key "balance".
            this.populateEvent(result);
            return result;
        }

        @Override
        protected void populateEvent(SchemaObject schemaObject) {
            super.populateEvent(schemaObject);
            MarketplaceThemeadTapped derivedObject = (MarketplaceThemeadTapped)schemaObject;
            /* And the derived values */
            if (balance != null)
                derivedObject.setBalance2(new EventProperty<CommonTypes.KinBalance>("balance", balance));

        }
    }

    /* The methods to get the builder (from event instance, and to build for a brand-new event) */

    public Builder toBuilder() {
        return (Builder)_builtFrom;
    }

    public static Builder builder() {
        return new Builder();
    }

    /* We must override this method to provide the event name */
    @Override
    public String getName() {
        return "marketplace_themead_tapped";
    }

}
