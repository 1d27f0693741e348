/*
 * Represents the usephonecontacts_disable_tapped metrics event, which adds no properties of its
 * own. Builder.build() creates the event through the private constructor, which records the
 * builder. It then runs the base builder's population. getEventProperties returns only what the
 * base class supplies.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class UsephonecontactsDisableTapped extends SchemaObjectBase implements Event {


    @Override
    public List<EventProperty> getEventProperties() {

        List<EventProperty> baseProperties = super.getEventProperties();

        return baseProperties;
    }





    private UsephonecontactsDisableTapped(SchemaBuilder builtWith) {
        super();

        this._builtFrom = builtWith;
    }

    /**
     * Gives back the builder that produced this event; the cast holds since only Builder.build()
     * calls the private constructor.
     */
    public Builder toBuilder() {
        return (Builder) this._builtFrom;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String getName() {
        return "usephonecontacts_disable_tapped";
    }

    public static class Builder extends SchemaBuilder {


        public UsephonecontactsDisableTapped build() {

            UsephonecontactsDisableTapped e = new UsephonecontactsDisableTapped(this);
            populateEvent(e);
            return e;
        }

        @Override
        protected void populateEvent(SchemaObject event) {
            super.populateEvent(event);

            UsephonecontactsDisableTapped evt = (UsephonecontactsDisableTapped) event;



        }
    }


}
