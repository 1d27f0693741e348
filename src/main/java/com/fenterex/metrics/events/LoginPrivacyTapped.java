package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

/**
 * Has no properties of its own; it reports only the base ones.
 */
public class LoginPrivacyTapped extends SchemaObjectBase implements Event {

    /* The event properties */

    @Override
    public List<EventProperty> getEventProperties() {
        List<EventProperty> props = super.getEventProperties();

        return props;
    }

    /* The constructor */

    private LoginPrivacyTapped(SchemaBuilder builder) {
        // Only Builder.build calls this, passing itself.
        _builtFrom = builder;
    }

    /* The builder class for this event goes here */

    public static class Builder extends SchemaBuilder {
        public LoginPrivacyTapped build() {
            LoginPrivacyTapped result = new LoginPrivacyTapped(this);
            // Filled after construction, so populateEvent gets a finished instance.
            this.populateEvent(result);
            return result;
        }

        @Override
        protected void populateEvent(SchemaObject schemaObject) {
            super.populateEvent(schemaObject);
            LoginPrivacyTapped derivedObject = (LoginPrivacyTapped)schemaObject;
        }
    }

    /* The methods to get the builder (from event instance, and to build for a brand-new event) */

    public Builder toBuilder() {
        // The same builder that made this event, not a copy; only Builder constructs it, so the
        // cast holds.
        return (Builder)_builtFrom;
    }

    public static Builder builder() {
        return new Builder();
    }

    /* We must override this method to provide the event name */
    @Override
    public String getName() {
        return "login_privacy_tapped";
    }

}
