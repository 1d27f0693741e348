/*
 * Records the chat_badratingmodalreport_tapped analytics event with up to four optional values:
 * chat type, rating, rating variant and history flag. Callers fill a Builder, and its build()
 * creates the event. populateEvent then wraps each non-null builder value in a named EventProperty
 * and stores it through the private numbered setters. getEventProperties later reads those fields
 * back and adds each one that is set after the base class's own properties.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

// What a user taps on a bad rating report prompt.
public class ChatBadratingmodalreportTapped extends SchemaObjectBase implements Event {
    // Type of chat that the rating was given for.
    private EventProperty<CommonTypes.ChatType> chatType;

    private void setChatType2(EventProperty<CommonTypes.ChatType> chatType) {
        this.chatType = chatType;
    }

    // Rating value tapped by users.
    private EventProperty<CommonTypes.Rating> rating;

    private void setRating2(EventProperty<CommonTypes.Rating> rating) {
        this.rating = rating;
    }

    /**
     * Stays null unless the builder held a rating variant at build time, and a null field is left
     * out of getEventProperties.
     */
    private EventProperty<CommonTypes.RatingVariant> ratingVariant;

    private void setRatingVariant2(EventProperty<CommonTypes.RatingVariant> ratingVariant) {
        this.ratingVariant = ratingVariant;
    }

    private EventProperty<CommonTypes.WithHistory> withHistory;

    private void setWithHistory2(EventProperty<CommonTypes.WithHistory> withHistory) {
        this.withHistory = withHistory;
    }

    @Override
    public List<EventProperty> getEventProperties() {
        // Base-class properties come first, then this event's in the fixed order chat_type,
        // rating, rating_variant, with_history. For example, a builder given only a rating yields
        // the base list plus one "rating" entry.
        List<EventProperty> eventProperties = super.getEventProperties();

        if (chatType != null) {
            eventProperties.add(chatType);
        }

        if (rating != null) {
            eventProperties.add(rating);
        }

        if (ratingVariant != null) {
            eventProperties.add(ratingVariant);
        }

        if (withHistory != null) {
            eventProperties.add(withHistory);
        }

        return eventProperties;
    }

    /**
     * Private, so events come only from Builder.build(), which passes itself in; that is what lets
     * the cast in toBuilder succeed.
     */
    private ChatBadratingmodalreportTapped(SchemaBuilder builder) {
        this._builtFrom = builder;
    }

    /**
     * Returns the very builder instance that built this event, not a copy. Setters called on it
     * change what a later build() produces, but not this event's properties, which were fixed when
     * it was built.
     */
    public Builder toBuilder() {
        return (Builder)this._builtFrom;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String getName() {
        return "chat_badratingmodalreport_tapped";
    }

    public static class Builder extends SchemaBuilder {
        private CommonTypes.ChatType chatType;
        private CommonTypes.Rating rating;
        private CommonTypes.RatingVariant ratingVariant;
        private CommonTypes.WithHistory withHistory;

        public Builder setChatType(CommonTypes.ChatType chatType) {
            this.chatType = chatType;
            return this;
        }

        public Builder setRating(CommonTypes.Rating rating) {
            this.rating = rating;
            return this;
        }

        public Builder setRatingVariant(CommonTypes.RatingVariant ratingVariant) {
            this.ratingVariant = ratingVariant;
            return this;
        }

        public Builder setWithHistory(CommonTypes.WithHistory withHistory) {
            this.withHistory = withHistory;
            return this;
        }

        /**
         * Each call creates a new event from the builder's current values, so one builder can
         * produce several events that all hand it back from toBuilder.
         */
        public ChatBadratingmodalreportTapped build() {
            ChatBadratingmodalreportTapped schema = new ChatBadratingmodalreportTapped(this);
            populateEvent(schema);
            return schema;
        }

        @Override
        protected void populateEvent(SchemaObject obj) {
            super.populateEvent(obj);

            ChatBadratingmodalreportTapped schema = (ChatBadratingmodalreportTapped)obj;

            // A null value, whether never set or set back to null, leaves the event field null, so
            // the key is omitted rather than sent empty.
            if (chatType != null) {
                schema.setChatType2(new EventProperty<>("chat_type", chatType));
            }

            if (rating != null) {
                schema.setRating2(new EventProperty<>("rating", rating));
            }

            if (ratingVariant != null) {
                schema.setRatingVariant2(new EventProperty<>("rating_variant", ratingVariant));
            }

            if (withHistory != null) {
                schema.setWithHistory2(new EventProperty<>("with_history", withHistory));
            }
        }
    }
}
