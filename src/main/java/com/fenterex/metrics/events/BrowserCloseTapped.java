/*
 * Defines the browser_close_tapped event, which adds no properties of its own. build() creates the
 * event around its builder and runs only the inherited population. getName supplies the fixed
 * event name.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class BrowserCloseTapped extends SchemaObjectBase implements Event {

    @Override
    public List<EventProperty> getEventProperties() {
        // The base list is returned unchanged, because this event declares no fields.
        List<EventProperty> eventProperties = super.getEventProperties();

        
        return eventProperties;
    }

    private BrowserCloseTapped(SchemaBuilder builtFrom) {
        this._builtFrom = builtFrom;
    }

    /**
     * Gives back the builder kept at construction, cast to this class's Builder.
     */
    public Builder toBuilder() {
        return (Builder) this._builtFrom;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String getName() {
        return "browser_close_tapped";
    }

    
    public static class Builder extends SchemaBuilder {

        

        public BrowserCloseTapped build() {
            BrowserCloseTapped event = new BrowserCloseTapped(this);
            populateEvent(event);
            return event;
        }
        
        @Override
        protected void populateEvent(SchemaObject event) {
            super.populateEvent(event);
            BrowserCloseTapped schemaObject = (BrowserCloseTapped) event;
        }
    }
    

}
