/*
 * Builds the tipadminpage_backbutton_tapped event, which has no properties beyond the tip admin
 * page base ones, so getEventProperties just returns the inherited list.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class TipadminpageBackbuttonTapped extends TipadminpageBase implements Event {

    @Override
    public List<EventProperty> getEventProperties() {
        return super.getEventProperties();
    }

    private TipadminpageBackbuttonTapped(SchemaBuilder builder) {
        super(builder);
        _builtFrom = builder;
    }

    /**
     * Gives back the original builder. Setting more base fields on it and calling build() again
     * produces a new, separate event.
     */
    public Builder toBuilder() {
        return (Builder) _builtFrom;
    }

    public static Builder builder() {
        return new Builder();
    }


    @Override
    public String getName() { return "tipadminpage_backbutton_tapped"; }



    public static class Builder extends TipadminpageBase.Builder<Builder> {


        /**
         * A new event is created on every call, and populateEvent fills it from this builder's
         * current fields.
         */
        public TipadminpageBackbuttonTapped build() {
            TipadminpageBackbuttonTapped m = new TipadminpageBackbuttonTapped(this);
            populateEvent(m);

            return m;
        }

        @Override
        protected void populateEvent(SchemaObject m) {
            super.populateEvent(m);

            TipadminpageBackbuttonTapped o = (TipadminpageBackbuttonTapped)m;



        }
    }
}
