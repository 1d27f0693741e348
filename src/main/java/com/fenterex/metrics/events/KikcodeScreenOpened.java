/*
 * Builds the "kikcode_screen_opened" event with no properties of its own. Its Builder creates the
 * event with itself as source and delegates all population to the base class.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class KikcodeScreenOpened extends SchemaObjectBase implements Event {

    @Override
    public List<EventProperty> getEventProperties() {
        List<EventProperty> props = super.getEventProperties();
        return props;
    }


    private KikcodeScreenOpened(SchemaBuilder builtFrom) {
        this._builtFrom = builtFrom;
    }

    public Builder toBuilder() { return (Builder)_builtFrom; }

    public static Builder builder() { return new Builder(); }

    @Override public String getName() { return "kikcode_screen_opened"; }

    public static class Builder extends SchemaBuilder {

        public KikcodeScreenOpened build() {
            KikcodeScreenOpened event = new KikcodeScreenOpened(this);
            this.populateEvent(event);
            return event;
        }

        @Override
        protected void populateEvent(SchemaObject e){

            // Base population is the only step here; the cast succeeds since build() always passes
            // its own new event.
            super.populateEvent(e);
            KikcodeScreenOpened event = (KikcodeScreenOpened)e;

        }
    }
}
