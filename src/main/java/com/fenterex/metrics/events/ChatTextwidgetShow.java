/*
 * Defines the "chat_textwidget_show" event, which adds a source property, restricted to three
 * fixed values, on top of the text-widget base properties. Its builder stores the chosen Source.
 * populateEvent first lets the base fill the inherited properties, then wraps a non-null source
 * under the key "source". getEventProperties appends that property after the base list.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;
import com.fenterex.metrics.common.EventPropertyValue;

import java.util.List;

@SuppressWarnings("PMD")
public class ChatTextwidgetShow extends ChatTextwidgetBase implements Event {

    /**
     * The private constructor stops callers outside ChatTextwidgetShow from creating a Source;
     * they must take one of the three shared instances from the static methods.
     */
    public static class Source extends EventPropertyValue<String> {
        private Source(String value) {
            super(value);
        }

        /**
         * Created once when the class loads and then reused, so each call to a factory method
         * returns the same object.
         */
        private static final Source chatOpened = new Source("chat-opened");
        private static final Source chatTapped = new Source("chat-tapped");
        private static final Source botSent = new Source("bot-sent");

        public static Source chatOpened() {
            return chatOpened;
        }

        public static Source chatTapped() {
            return chatTapped;
        }

        public static Source botSent() {
            return botSent;
        }
    }
    /**
     * Left null if no source was set, in which case getEventProperties reports no source entry.
     */
    private EventProperty<Source> source;

    /**
     * Despite its name, this setter stores the source property, and only this class's
     * Builder.populateEvent calls it.
     */
    private void setChatType22(EventProperty<Source> source) {
        this.source = source;
    }


    @Override
    public List<EventProperty> getEventProperties() {
        // The source entry comes last, after all inherited text-widget properties.
        List<EventProperty> superList = super.getEventProperties();

        if (source != null) {
            superList.add(this.source);
        }

        return superList;
    }

    private ChatTextwidgetShow(SchemaBuilder builder) {
        super(builder);
        this._builtFrom = builder;
    }

    public ChatTextwidgetShow.Builder  toBuilder() {
        return (ChatTextwidgetShow.Builder)this._builtFrom;
    }

    public static ChatTextwidgetShow.Builder builder() {
        return new ChatTextwidgetShow.Builder();
    }

    @Override
    public String getName() {
        return "chat_textwidget_show";
    }

    public static class Builder extends ChatTextwidgetBase.Builder<ChatTextwidgetShow.Builder> {

        private ChatTextwidgetShow.Source source;
        /**
         * Returns Builder directly rather than T, which is fine since this class has no further
         * subclass builder; calling it again replaces the earlier choice.
         */
        public Builder setSource(ChatTextwidgetShow.Source v) {
            this.source = v;
            return this;
        }


        public ChatTextwidgetShow build() {
            ChatTextwidgetShow result = new ChatTextwidgetShow(this);
            populateEvent(result);
            return result;
        }

        @Override
        protected void populateEvent(SchemaObject o) {
            super.populateEvent(o);
            ChatTextwidgetShow filledObject = (ChatTextwidgetShow) o;
            // The base part runs first, so inherited properties are set before source; a null
            // source is skipped.
            if (this.source != null) {
                filledObject.setChatType22(new EventProperty<>("source", this.source));
            }

        }
    }
}
