/*
 * Builds the tipadminpage_canceltip_tapped event, whose properties all come from TipadminpageBase.
 * Its Builder only adds a build() that creates the event and populates it.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class TipadminpageCanceltipTapped extends TipadminpageBase implements Event {

    @Override
    public List<EventProperty> getEventProperties() {
        return super.getEventProperties();
    }

    private TipadminpageCanceltipTapped(SchemaBuilder builder) {
        super(builder);
        _builtFrom = builder;
    }

    /**
     * Returns the builder instance this event was made from, cast to this event's Builder.
     */
    public Builder toBuilder() {
        return (Builder) _builtFrom;
    }

    public static Builder builder() {
        return new Builder();
    }


    @Override
    public String getName() { return "tipadminpage_canceltip_tapped"; }



    public static class Builder extends TipadminpageBase.Builder<Builder> {


        public TipadminpageCanceltipTapped build() {
            TipadminpageCanceltipTapped m = new TipadminpageCanceltipTapped(this);
            populateEvent(m);

            return m;
        }

        @Override
        protected void populateEvent(SchemaObject m) {
            // Copies the base page properties; there are no event-specific ones to add.
            super.populateEvent(m);

            TipadminpageCanceltipTapped o = (TipadminpageCanceltipTapped)m;



        }
    }
}
