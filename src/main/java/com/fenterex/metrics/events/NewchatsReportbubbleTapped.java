package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

/**
 * This schema represents the event to be sent when user taps the report bubble
 */
public class NewchatsReportbubbleTapped extends SchemaObjectBase implements Event {
    

    /**
     * Carries no properties of its own, so the list is exactly what the base class supplies.
     */
    @Override
    public List<EventProperty> getEventProperties() {
        return super.getEventProperties();
    }

    private NewchatsReportbubbleTapped(final SchemaBuilder _builder) {
        super();
        // Keeps the builder itself, not a copy; toBuilder hands back this same instance.
        _builtFrom = _builder;
    }

    public Builder toBuilder() {
        return (Builder) _builtFrom;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String getName() {
        return "newchats_reportbubble_tapped";
    }

    
    /**
     * Builder for building instances
     */
    public static class Builder extends SchemaBuilder {
        

        @Override
        protected void populateEvent(final SchemaObject targetObject) {
            super.populateEvent(targetObject);
            NewchatsReportbubbleTapped builtEvent = (NewchatsReportbubbleTapped) targetObject;
            
        }

        /**
         * Create event instance described by builder
         *
         * @return Event to be sent
         */
        public NewchatsReportbubbleTapped build() {
            // The constructor is private, so this is the only way to create the event.
            NewchatsReportbubbleTapped returnedObject = new NewchatsReportbubbleTapped(this);
            populateEvent(returnedObject);
            return returnedObject;
        }

    }

}
