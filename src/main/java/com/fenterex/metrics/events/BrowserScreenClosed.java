/*
 * Defines the browser_screen_closed event, which carries no fields of its own. The nested Builder
 * creates it, and build() records that builder and then runs the inherited populateEvent.
 * getEventProperties passes the base list through unchanged.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class BrowserScreenClosed extends SchemaObjectBase implements Event {

    @Override
    public List<EventProperty> getEventProperties() {
        List<EventProperty> eventProperties = super.getEventProperties();

        
        return eventProperties;
    }

    private BrowserScreenClosed(SchemaBuilder builtFrom) {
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
        // The name is fixed and does not depend on builder state, so every instance reports the
        // same name.
        return "browser_screen_closed";
    }

    
    public static class Builder extends SchemaBuilder {

        

        public BrowserScreenClosed build() {
            // The builder is stored before population, so toBuilder on the result returns this
            // same builder.
            BrowserScreenClosed event = new BrowserScreenClosed(this);
            populateEvent(event);
            return event;
        }
        
        @Override
        protected void populateEvent(SchemaObject event) {
            super.populateEvent(event);
            BrowserScreenClosed schemaObject = (BrowserScreenClosed) event;
        }
    }
    

}
