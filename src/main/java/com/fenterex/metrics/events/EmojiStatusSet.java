/*
 * Builds an event named "emoji_status_set" that can carry one optional emoji_name property.
 * Builder.setEmojiName stores the value, build() creates the event, and populateEvent wraps a
 * non-null value in an EventProperty on that event. getEventProperties then appends that property
 * to the base list.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class EmojiStatusSet extends SchemaObjectBase implements Event {
    private EventProperty<CommonTypes.EmojiName> emojiName;
    private void setEmojiName2(EventProperty<CommonTypes.EmojiName> emojiName) {
        this.emojiName = emojiName;
    }

    @Override
    public List<EventProperty> getEventProperties() {
        List<EventProperty> result = super.getEventProperties();

        // A null value is skipped, so events built without setEmojiName report only the base
        // properties.
        if (emojiName != null) {
            result.add(emojiName);
        }

        return result;
    }

    @Override
    public String getName() {
        return "emoji_status_set";
    }

    private EmojiStatusSet(SchemaBuilder builder) {
        _builtFrom = builder;
    }


    public static Builder builder() {
		return new Builder();
    }

    public Builder toBuilder() {
        return (Builder)_builtFrom;
    }

    public static class Builder extends SchemaBuilder {
        public Builder setEmojiName(CommonTypes.EmojiName emojiNameValue) {
            emojiName = emojiNameValue;
            return this;
        }
        private CommonTypes.EmojiName emojiName;
        public EmojiStatusSet build() {
            EmojiStatusSet schemaObject = new EmojiStatusSet(this);
            populateEvent(schemaObject);
            return schemaObject;
        }

        @Override
        protected void populateEvent(SchemaObject schemaObject) {
            super.populateEvent(schemaObject);
            EmojiStatusSet event = (EmojiStatusSet)schemaObject;

            // The property is created at build time, so calling setEmojiName later on the builder
            // returned by toBuilder affects only events built afterwards, not this one.
            if (emojiName != null) {
                event.setEmojiName2(new EventProperty<CommonTypes.EmojiName>("emoji_name", emojiName));
            }
        }
    }
}
