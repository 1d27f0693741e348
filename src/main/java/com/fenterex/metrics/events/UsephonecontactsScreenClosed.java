/*
 * Represents the usephonecontacts_screen_closed metrics event, carrying no properties beyond those
 * of the base class. Builder.build() creates the instance, remembers the builder in it, and lets
 * the base builder populate it. getEventProperties passes the base list through unchanged.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class UsephonecontactsScreenClosed extends SchemaObjectBase implements Event {


    @Override
    public List<EventProperty> getEventProperties() {

        List<EventProperty> baseProperties = super.getEventProperties();

        return baseProperties;
    }





    private UsephonecontactsScreenClosed(SchemaBuilder builtWith) {
        super();

        this._builtFrom = builtWith;
    }

    /**
     * Returns the builder that built this event, so the caller can derive another event from the
     * same settings.
     */
    public Builder toBuilder() {
        return (Builder) this._builtFrom;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String getName() {
        return "usephonecontacts_screen_closed";
    }

    public static class Builder extends SchemaBuilder {


        public UsephonecontactsScreenClosed build() {

            UsephonecontactsScreenClosed e = new UsephonecontactsScreenClosed(this);
            populateEvent(e);
            return e;
        }

        @Override
        protected void populateEvent(SchemaObject event) {
            super.populateEvent(event);

            UsephonecontactsScreenClosed evt = (UsephonecontactsScreenClosed) event;



        }
    }


}
