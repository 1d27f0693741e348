/*
 * Defines the autodownloadvideos_back_tapped event, which adds no properties of its own. The
 * nested Builder creates it, and build() runs only the inherited populateEvent, so just the base
 * properties are present. getName supplies the fixed event name.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class AutodownloadvideosBackTapped extends SchemaObjectBase implements Event {

    @Override
    public List<EventProperty> getEventProperties() {
        // Returns the inherited list unchanged, because this event declares no fields.
        List<EventProperty> eventProperties = super.getEventProperties();

        
        return eventProperties;
    }

    private AutodownloadvideosBackTapped(SchemaBuilder builtFrom) {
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
        return "autodownloadvideos_back_tapped";
    }

    
    public static class Builder extends SchemaBuilder {

        

        public AutodownloadvideosBackTapped build() {
            // Construct first so the builder is stored, then populate; toBuilder on the result
            // returns this same builder.
            AutodownloadvideosBackTapped event = new AutodownloadvideosBackTapped(this);
            populateEvent(event);
            return event;
        }
        
        @Override
        protected void populateEvent(SchemaObject event) {
            super.populateEvent(event);
            AutodownloadvideosBackTapped schemaObject = (AutodownloadvideosBackTapped) event;
        }
    }
    

}
