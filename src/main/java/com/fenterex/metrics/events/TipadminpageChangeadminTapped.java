/*
 * Builds the tipadminpage_changeadmin_tapped event, which carries only the shared tip admin page
 * properties and returns them unchanged from getEventProperties.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class TipadminpageChangeadminTapped extends TipadminpageBase implements Event {

    @Override
    public List<EventProperty> getEventProperties() {
        return super.getEventProperties();
    }

    private TipadminpageChangeadminTapped(SchemaBuilder builder) {
        super(builder);
        _builtFrom = builder;
    }

    /**
     * Returns the same builder object that was passed to the constructor, so it can be reused to
     * build a similar event.
     */
    public Builder toBuilder() {
        return (Builder) _builtFrom;
    }

    public static Builder builder() {
        return new Builder();
    }


    @Override
    public String getName() { return "tipadminpage_changeadmin_tapped"; }



    public static class Builder extends TipadminpageBase.Builder<Builder> {


        /**
         * The event is constructed first and populated afterwards, because populateEvent needs an
         * instance to set properties on.
         */
        public TipadminpageChangeadminTapped build() {
            TipadminpageChangeadminTapped m = new TipadminpageChangeadminTapped(this);
            populateEvent(m);

            return m;
        }

        @Override
        protected void populateEvent(SchemaObject m) {
            super.populateEvent(m);

            TipadminpageChangeadminTapped o = (TipadminpageChangeadminTapped)m;



        }
    }
}
