/*
 * Defines an event named "developersettings_screen_closed" that carries only base properties.
 * Builder.build() makes the event around the builder and then populates it, so each event
 * remembers the builder that created it.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class DevelopersettingsScreenClosed extends SchemaObjectBase implements Event {
    @Override
    public List<EventProperty> getEventProperties() {
        return super.getEventProperties();
    }

    @Override
    public String getName() {
        return "developersettings_screen_closed";
    }

    private DevelopersettingsScreenClosed(SchemaBuilder builder) {
        _builtFrom = builder;
    }


    public static Builder builder() {
		return new Builder();
    }

    /**
     * Returns that remembered builder rather than a copy. The cast succeeds because the private
     * constructor is only reached from Builder.build with this.
     */
    public Builder toBuilder() {
        return (Builder)_builtFrom;
    }

    public static class Builder extends SchemaBuilder {
        public DevelopersettingsScreenClosed build() {
            DevelopersettingsScreenClosed schemaObject = new DevelopersettingsScreenClosed(this);
            // Constructing first gives populateEvent a finished event to fill.
            populateEvent(schemaObject);
            return schemaObject;
        }

        @Override
        protected void populateEvent(SchemaObject schemaObject) {
            super.populateEvent(schemaObject);
            DevelopersettingsScreenClosed event = (DevelopersettingsScreenClosed)schemaObject;

        }
    }
}
