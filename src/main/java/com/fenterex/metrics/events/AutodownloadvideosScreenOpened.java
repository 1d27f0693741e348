/*
 * Defines the autodownloadvideos_screen_opened event, which has no properties of its own. build()
 * creates the event around its builder and fills it only through the inherited populateEvent.
 * getEventProperties passes the base list through without adding anything.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class AutodownloadvideosScreenOpened extends SchemaObjectBase implements Event {

    @Override
    public List<EventProperty> getEventProperties() {
        List<EventProperty> eventProperties = super.getEventProperties();

        
        return eventProperties;
    }

    private AutodownloadvideosScreenOpened(SchemaBuilder builtFrom) {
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
        return "autodownloadvideos_screen_opened";
    }

    
    public static class Builder extends SchemaBuilder {

        

        public AutodownloadvideosScreenOpened build() {
            AutodownloadvideosScreenOpened event = new AutodownloadvideosScreenOpened(this);
            populateEvent(event);
            return event;
        }
        
        @Override
        protected void populateEvent(SchemaObject event) {
            // Only the inherited population does any work here, and the cast fails with
            // ClassCastException for any other event type.
            super.populateEvent(event);
            AutodownloadvideosScreenOpened schemaObject = (AutodownloadvideosScreenOpened) event;
        }
    }
    

}
