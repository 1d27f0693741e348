/*
 * An event that adds no properties of its own to those from SchemaObjectBase and is reported as
 * welcome_screen_opened. It can only be made through its Builder, whose build passes itself to the
 * private constructor and then fills the event.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class WelcomeScreenOpened extends SchemaObjectBase implements Event {

    @Override
    public List<EventProperty> getEventProperties() {
        List<EventProperty> eventProperties = super.getEventProperties();

        
        return eventProperties;
    }

    private WelcomeScreenOpened(SchemaBuilder builtFrom) {
        this._builtFrom = builtFrom;
    }

    public Builder toBuilder() {
        // The cast holds because the private constructor is only called from Builder.build, which
        // passes that same Builder.
        return (Builder) this._builtFrom;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String getName() {
        return "welcome_screen_opened";
    }

    
    public static class Builder extends SchemaBuilder {

        

        public WelcomeScreenOpened build() {
            WelcomeScreenOpened event = new WelcomeScreenOpened(this);
            populateEvent(event);
            return event;
        }
        
        @Override
        protected void populateEvent(SchemaObject event) {
            super.populateEvent(event);
            WelcomeScreenOpened schemaObject = (WelcomeScreenOpened) event;
        }
    }
    

}
