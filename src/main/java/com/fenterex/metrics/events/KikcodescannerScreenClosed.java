/*
 * Builds the "kikcodescanner_screen_closed" event with no properties of its own. The Builder
 * constructs the event with itself as source and populates it only through the base class, so the
 * event reports just base properties.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class KikcodescannerScreenClosed extends SchemaObjectBase implements Event {

    @Override
    public List<EventProperty> getEventProperties() {
        List<EventProperty> props = super.getEventProperties();
        return props;
    }


    private KikcodescannerScreenClosed(SchemaBuilder builtFrom) {
        this._builtFrom = builtFrom;
    }

    public Builder toBuilder() { return (Builder)_builtFrom; }

    public static Builder builder() { return new Builder(); }

    /**
     * The fixed name, returned unchanged for every instance of this class.
     */
    @Override public String getName() { return "kikcodescanner_screen_closed"; }

    public static class Builder extends SchemaBuilder {

        public KikcodescannerScreenClosed build() {
            KikcodescannerScreenClosed event = new KikcodescannerScreenClosed(this);
            this.populateEvent(event);
            return event;
        }

        @Override
        protected void populateEvent(SchemaObject e){

            super.populateEvent(e);
            KikcodescannerScreenClosed event = (KikcodescannerScreenClosed)e;

        }
    }
}
