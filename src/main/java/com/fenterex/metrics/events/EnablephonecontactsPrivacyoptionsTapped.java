/*
 * Defines an event named "enablephonecontacts_privacyoptions_tapped" that carries only base
 * properties. It is created by Builder.build(), which stores the builder in the event and then
 * runs populateEvent on it.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class EnablephonecontactsPrivacyoptionsTapped extends SchemaObjectBase implements Event {
    @Override
    public List<EventProperty> getEventProperties() {
        return super.getEventProperties();
    }

    @Override
    public String getName() {
        return "enablephonecontacts_privacyoptions_tapped";
    }

    private EnablephonecontactsPrivacyoptionsTapped(SchemaBuilder builder) {
        _builtFrom = builder;
    }


    public static Builder builder() {
		return new Builder();
    }

    /**
     * Returns the stored builder itself rather than a copy. The cast cannot fail for events built
     * here, because build() always passes its own Builder.
     */
    public Builder toBuilder() {
        return (Builder)_builtFrom;
    }

    public static class Builder extends SchemaBuilder {
        public EnablephonecontactsPrivacyoptionsTapped build() {
            EnablephonecontactsPrivacyoptionsTapped schemaObject = new EnablephonecontactsPrivacyoptionsTapped(this);
            // The event is constructed first so that populateEvent has an object to fill.
            populateEvent(schemaObject);
            return schemaObject;
        }

        @Override
        protected void populateEvent(SchemaObject schemaObject) {
            super.populateEvent(schemaObject);
            EnablephonecontactsPrivacyoptionsTapped event = (EnablephonecontactsPrivacyoptionsTapped)schemaObject;

        }
    }
}
