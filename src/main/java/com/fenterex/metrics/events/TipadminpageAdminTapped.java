/*
 * Builds the tipadminpage_admin_tapped event. It adds no properties of its own and reports only
 * those set through TipadminpageBase, and build() creates it and runs the inherited populateEvent.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class TipadminpageAdminTapped extends TipadminpageBase implements Event {

    @Override
    public List<EventProperty> getEventProperties() {
        return super.getEventProperties();
    }

    private TipadminpageAdminTapped(SchemaBuilder builder) {
        super(builder);
        _builtFrom = builder;
    }

    /**
     * Returns the same builder the event was built from.
     */
    public Builder toBuilder() {
        return (Builder) _builtFrom;
    }

    public static Builder builder() {
        return new Builder();
    }


    @Override
    public String getName() { return "tipadminpage_admin_tapped"; }



    public static class Builder extends TipadminpageBase.Builder<Builder> {


        public TipadminpageAdminTapped build() {
            TipadminpageAdminTapped m = new TipadminpageAdminTapped(this);
            populateEvent(m);

            return m;
        }

        @Override
        protected void populateEvent(SchemaObject m) {
            // All property copying happens in the base class, since this event declares no extra
            // fields.
            super.populateEvent(m);

            TipadminpageAdminTapped o = (TipadminpageAdminTapped)m;



        }
    }
}
