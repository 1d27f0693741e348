/*
 * Defines an event named "emojistatus_done_tapped" with only base properties. Instances come from
 * Builder.build(), which constructs the event around the builder and then populates it.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class EmojistatusDoneTapped extends SchemaObjectBase implements Event {
    @Override
    public List<EventProperty> getEventProperties() {
        return super.getEventProperties();
    }

    @Override
    public String getName() {
        return "emojistatus_done_tapped";
    }

    private EmojistatusDoneTapped(SchemaBuilder builder) {
        _builtFrom = builder;
    }


    public static Builder builder() {
		return new Builder();
    }

    /**
     * Gives back the same builder rather than a copy. The cast succeeds because the private
     * constructor only receives a Builder.
     */
    public Builder toBuilder() {
        return (Builder)_builtFrom;
    }

    public static class Builder extends SchemaBuilder {
        public EmojistatusDoneTapped build() {
            EmojistatusDoneTapped schemaObject = new EmojistatusDoneTapped(this);
            // Population runs after construction so the base step fills the new event.
            populateEvent(schemaObject);
            return schemaObject;
        }

        @Override
        protected void populateEvent(SchemaObject schemaObject) {
            super.populateEvent(schemaObject);
            EmojistatusDoneTapped event = (EmojistatusDoneTapped)schemaObject;

        }
    }
}
