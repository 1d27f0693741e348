/*
 * Defines the browser_screen_opened event, which adds no properties of its own. builder() returns
 * a fresh Builder, and build() creates the event and fills only the inherited properties.
 * toBuilder returns the builder stored at construction.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class BrowserScreenOpened extends SchemaObjectBase implements Event {

    @Override
    public List<EventProperty> getEventProperties() {
        // Returns the inherited list unchanged, because this event declares no fields.
        List<EventProperty> eventProperties = super.getEventProperties();

        
        return eventProperties;
    }

    private BrowserScreenOpened(SchemaBuilder builtFrom) {
        // Private, so the nested Builder's build() is the only way to create an instance.
        this._builtFrom = builtFrom;
    }

    public Builder toBuilder() {
        return (Builder) this._builtFrom;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String getName() {
        return "browser_screen_opened";
    }

    
    public static class Builder extends SchemaBuilder {

        

        public BrowserScreenOpened build() {
            BrowserScreenOpened event = new BrowserScreenOpened(this);
            populateEvent(event);
            return event;
        }
        
        @Override
        protected void populateEvent(SchemaObject event) {
            super.populateEvent(event);
            BrowserScreenOpened schemaObject = (BrowserScreenOpened) event;
        }
    }
    

}
