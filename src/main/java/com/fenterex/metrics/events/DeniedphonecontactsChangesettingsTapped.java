/*
 * Defines an event named "deniedphonecontacts_changesettings_tapped" that adds no properties of
 * its own. It is created only through Builder.build(), which constructs the event around the
 * builder itself and then runs populateEvent on it.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class DeniedphonecontactsChangesettingsTapped extends SchemaObjectBase implements Event {
    @Override
    public List<EventProperty> getEventProperties() {
        return super.getEventProperties();
    }

    @Override
    public String getName() {
        return "deniedphonecontacts_changesettings_tapped";
    }

    private DeniedphonecontactsChangesettingsTapped(SchemaBuilder builder) {
        _builtFrom = builder;
    }


    public static Builder builder() {
		return new Builder();
    }

    /**
     * Returns the same builder that built this event, not a copy. The cast holds because the
     * private constructor is called only from Builder.build with this.
     */
    public Builder toBuilder() {
        return (Builder)_builtFrom;
    }

    public static class Builder extends SchemaBuilder {
        public DeniedphonecontactsChangesettingsTapped build() {
            DeniedphonecontactsChangesettingsTapped schemaObject = new DeniedphonecontactsChangesettingsTapped(this);
            // The event must exist before populateEvent runs, since that step fills in the
            // finished object.
            populateEvent(schemaObject);
            return schemaObject;
        }

        @Override
        protected void populateEvent(SchemaObject schemaObject) {
            super.populateEvent(schemaObject);
            DeniedphonecontactsChangesettingsTapped event = (DeniedphonecontactsChangesettingsTapped)schemaObject;

        }
    }
}
