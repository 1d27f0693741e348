/*
 * Defines an event named "expressionbar_close_tapped" that reports only base properties.
 * Builder.build() makes the event around its builder and then runs populateEvent on it.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class ExpressionbarCloseTapped extends SchemaObjectBase implements Event {
    @Override
    public List<EventProperty> getEventProperties() {
        return super.getEventProperties();
    }

    @Override
    public String getName() {
        return "expressionbar_close_tapped";
    }

    private ExpressionbarCloseTapped(SchemaBuilder builder) {
        _builtFrom = builder;
    }


    public static Builder builder() {
		return new Builder();
    }

    /**
     * Returns the builder that created this event. The cast is valid since build() is the only
     * caller and passes a Builder.
     */
    public Builder toBuilder() {
        return (Builder)_builtFrom;
    }

    public static class Builder extends SchemaBuilder {
        public ExpressionbarCloseTapped build() {
            ExpressionbarCloseTapped schemaObject = new ExpressionbarCloseTapped(this);
            // Construction must come first so the population step has an event to fill.
            populateEvent(schemaObject);
            return schemaObject;
        }

        @Override
        protected void populateEvent(SchemaObject schemaObject) {
            super.populateEvent(schemaObject);
            ExpressionbarCloseTapped event = (ExpressionbarCloseTapped)schemaObject;

        }
    }
}
