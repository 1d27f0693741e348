/*
 * Defines an event named "developersettings_screen_opened" with no properties of its own.
 * Builder.build() constructs it with the builder stored in _builtFrom and then applies the base
 * population step.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class DevelopersettingsScreenOpened extends SchemaObjectBase implements Event {
    @Override
    public List<EventProperty> getEventProperties() {
        return super.getEventProperties();
    }

    @Override
    public String getName() {
        return "developersettings_screen_opened";
    }

    private DevelopersettingsScreenOpened(SchemaBuilder builder) {
        _builtFrom = builder;
    }


    public static Builder builder() {
		return new Builder();
    }

    /**
     * Returns the stored builder itself. Casting is valid because the only construction path
     * passes a Builder.
     */
    public Builder toBuilder() {
        return (Builder)_builtFrom;
    }

    public static class Builder extends SchemaBuilder {
        public DevelopersettingsScreenOpened build() {
            DevelopersettingsScreenOpened schemaObject = new DevelopersettingsScreenOpened(this);
            // The base population step needs the already constructed event, so it runs after
            // construction and before the return.
            populateEvent(schemaObject);
            return schemaObject;
        }

        @Override
        protected void populateEvent(SchemaObject schemaObject) {
            super.populateEvent(schemaObject);
            DevelopersettingsScreenOpened event = (DevelopersettingsScreenOpened)schemaObject;

        }
    }
}
