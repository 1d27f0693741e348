/*
 * Defines the browsermoredialog_back_tapped event, which carries only inherited properties.
 * Callers obtain a Builder from builder() and call build(), which stores the builder in the new
 * event and then runs the inherited population. getName supplies the fixed event name.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class BrowsermoredialogBackTapped extends SchemaObjectBase implements Event {

    @Override
    public List<EventProperty> getEventProperties() {
        List<EventProperty> eventProperties = super.getEventProperties();

        
        return eventProperties;
    }

    private BrowsermoredialogBackTapped(SchemaBuilder builtFrom) {
        this._builtFrom = builtFrom;
    }

    /**
     * Returns the builder kept at construction, cast to this class's Builder.
     */
    public Builder toBuilder() {
        return (Builder) this._builtFrom;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String getName() {
        return "browsermoredialog_back_tapped";
    }

    
    public static class Builder extends SchemaBuilder {

        

        public BrowsermoredialogBackTapped build() {
            // Construct first so the builder is stored, then populate; the cast in populateEvent
            // fails with ClassCastException for any other event type.
            BrowsermoredialogBackTapped event = new BrowsermoredialogBackTapped(this);
            populateEvent(event);
            return event;
        }
        
        @Override
        protected void populateEvent(SchemaObject event) {
            super.populateEvent(event);
            BrowsermoredialogBackTapped schemaObject = (BrowsermoredialogBackTapped) event;
        }
    }
    

}
