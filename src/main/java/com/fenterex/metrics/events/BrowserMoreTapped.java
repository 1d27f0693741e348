/*
 * Defines the browser_more_tapped event, which has no properties beyond the inherited ones.
 * Callers chain builder() and build(), and build() stores the builder in the event before
 * population. getName gives a constant name.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class BrowserMoreTapped extends SchemaObjectBase implements Event {

    @Override
    public List<EventProperty> getEventProperties() {
        List<EventProperty> eventProperties = super.getEventProperties();

        
        return eventProperties;
    }

    private BrowserMoreTapped(SchemaBuilder builtFrom) {
        // Private, so instances come only from the nested Builder's build().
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
        return "browser_more_tapped";
    }

    
    public static class Builder extends SchemaBuilder {

        

        public BrowserMoreTapped build() {
            BrowserMoreTapped event = new BrowserMoreTapped(this);
            populateEvent(event);
            return event;
        }
        
        @Override
        protected void populateEvent(SchemaObject event) {
            // Only the inherited population does work here, and the cast fails for any other event
            // type.
            super.populateEvent(event);
            BrowserMoreTapped schemaObject = (BrowserMoreTapped) event;
        }
    }
    

}
