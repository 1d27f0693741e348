/*
 * Defines an event named "expressionbar_gallery_tapped" with no properties of its own.
 * Builder.build() constructs it holding the builder and then populates it through the base step.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class ExpressionbarGalleryTapped extends SchemaObjectBase implements Event {
    @Override
    public List<EventProperty> getEventProperties() {
        return super.getEventProperties();
    }

    @Override
    public String getName() {
        return "expressionbar_gallery_tapped";
    }

    private ExpressionbarGalleryTapped(SchemaBuilder builder) {
        _builtFrom = builder;
    }


    public static Builder builder() {
		return new Builder();
    }

    /**
     * Returns the held builder itself rather than a copy. The cast holds because only
     * Builder.build calls the private constructor.
     */
    public Builder toBuilder() {
        return (Builder)_builtFrom;
    }

    public static class Builder extends SchemaBuilder {
        public ExpressionbarGalleryTapped build() {
            ExpressionbarGalleryTapped schemaObject = new ExpressionbarGalleryTapped(this);
            // populateEvent runs after construction and before the event is returned.
            populateEvent(schemaObject);
            return schemaObject;
        }

        @Override
        protected void populateEvent(SchemaObject schemaObject) {
            super.populateEvent(schemaObject);
            ExpressionbarGalleryTapped event = (ExpressionbarGalleryTapped)schemaObject;

        }
    }
}
