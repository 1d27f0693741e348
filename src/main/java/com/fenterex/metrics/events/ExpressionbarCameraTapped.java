/*
 * Defines an event named "expressionbar_camera_tapped" with no properties of its own.
 * Builder.build() constructs it with the builder stored inside and then applies the base
 * population step.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class ExpressionbarCameraTapped extends SchemaObjectBase implements Event {
    @Override
    public List<EventProperty> getEventProperties() {
        return super.getEventProperties();
    }

    @Override
    public String getName() {
        return "expressionbar_camera_tapped";
    }

    private ExpressionbarCameraTapped(SchemaBuilder builder) {
        _builtFrom = builder;
    }


    public static Builder builder() {
		return new Builder();
    }

    /**
     * Returns the same builder instance, not a copy. The cast holds because the private
     * constructor is only reached from build() with this.
     */
    public Builder toBuilder() {
        return (Builder)_builtFrom;
    }

    public static class Builder extends SchemaBuilder {
        public ExpressionbarCameraTapped build() {
            ExpressionbarCameraTapped schemaObject = new ExpressionbarCameraTapped(this);
            // populateEvent fills the constructed event before it is returned.
            populateEvent(schemaObject);
            return schemaObject;
        }

        @Override
        protected void populateEvent(SchemaObject schemaObject) {
            super.populateEvent(schemaObject);
            ExpressionbarCameraTapped event = (ExpressionbarCameraTapped)schemaObject;

        }
    }
}
