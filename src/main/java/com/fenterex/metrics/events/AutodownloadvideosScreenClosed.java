/*
 * Defines the autodownloadvideos_screen_closed event, which carries no properties beyond the
 * inherited ones. Callers get a Builder from builder(), and build() stores that builder in the new
 * event and then runs the inherited population. getName returns a constant name.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class AutodownloadvideosScreenClosed extends SchemaObjectBase implements Event {

    @Override
    public List<EventProperty> getEventProperties() {
        List<EventProperty> eventProperties = super.getEventProperties();

        
        return eventProperties;
    }

    private AutodownloadvideosScreenClosed(SchemaBuilder builtFrom) {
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
        // The name is fixed and does not depend on builder state, so every instance reports the
        // same name.
        return "autodownloadvideos_screen_closed";
    }

    
    public static class Builder extends SchemaBuilder {

        

        public AutodownloadvideosScreenClosed build() {
            AutodownloadvideosScreenClosed event = new AutodownloadvideosScreenClosed(this);
            populateEvent(event);
            return event;
        }
        
        @Override
        protected void populateEvent(SchemaObject event) {
            super.populateEvent(event);
            AutodownloadvideosScreenClosed schemaObject = (AutodownloadvideosScreenClosed) event;
        }
    }
    

}
