/*
 * Builds the "kikcode_scan_completed" event with no properties of its own. The Builder constructs
 * the event and populates it through the base class; getEventProperties returns the base class's
 * list as is.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class KikcodeScanCompleted extends SchemaObjectBase implements Event {

    @Override
    public List<EventProperty> getEventProperties() {
        List<EventProperty> props = super.getEventProperties();
        return props;
    }


    private KikcodeScanCompleted(SchemaBuilder builtFrom) {
        this._builtFrom = builtFrom;
    }

    /**
     * The cast holds because the private constructor is reached only from Builder.build, which
     * passes itself.
     */
    public Builder toBuilder() { return (Builder)_builtFrom; }

    public static Builder builder() { return new Builder(); }

    @Override public String getName() { return "kikcode_scan_completed"; }

    public static class Builder extends SchemaBuilder {

        public KikcodeScanCompleted build() {
            KikcodeScanCompleted event = new KikcodeScanCompleted(this);
            this.populateEvent(event);
            return event;
        }

        @Override
        protected void populateEvent(SchemaObject e){

            super.populateEvent(e);
            KikcodeScanCompleted event = (KikcodeScanCompleted)e;

        }
    }
}
