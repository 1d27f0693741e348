/*
 * Defines the chatlist_recovery_attempted event with one optional Boolean property, success. The
 * Builder holds the value, build() creates the event and populateEvent wraps a non-null value
 * under the key success. getEventProperties then appends it after the base properties.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;
import com.fenterex.metrics.common.EventPropertyValue;

import java.util.List;

public class ChatlistRecoveryAttempted extends SchemaObjectBase implements Event
{

    @Override
    public List<EventProperty> getEventProperties()
    {
        List<EventProperty> properties = super.getEventProperties();

        if (success != null) {
            properties.add(success);
        }
        return properties;
    }

    /**
     * Wraps a Boolean as the success value; because only the wrapper is checked for null, a
     * Success around a null Boolean is still added.
     */
    public static class Success extends EventPropertyValue<Boolean> { public Success(Boolean anyValue) { super(anyValue); } }
    private EventProperty<Success> success;
    private void setSuccess2(EventProperty<Success> value) { success = value; }


    private ChatlistRecoveryAttempted(SchemaBuilder builder)
    {

        _builtFrom = builder;
    }

    public ChatlistRecoveryAttempted.Builder toBuilder() { return( (ChatlistRecoveryAttempted.Builder) _builtFrom); }
    public static ChatlistRecoveryAttempted.Builder builder() { return( new ChatlistRecoveryAttempted.Builder() ); }

    @Override
    public String getName() { return "chatlist_recovery_attempted"; }

    public static class Builder extends SchemaBuilder
    {
        private ChatlistRecoveryAttempted.Success success;
        public Builder setSuccess(ChatlistRecoveryAttempted.Success success) { this.success = success; return this; }

        public ChatlistRecoveryAttempted build()
        {
            ChatlistRecoveryAttempted event = new ChatlistRecoveryAttempted(this);
            populateEvent(event);
            return event;
        }

        @Override
        protected void populateEvent(SchemaObject event) {
            super.populateEvent(event);
            ChatlistRecoveryAttempted localEvent = (ChatlistRecoveryAttempted) event;
            // Left unset, success stays null on the event and getEventProperties omits it.
            if (success != null) {
                localEvent.setSuccess2(new EventProperty<ChatlistRecoveryAttempted.Success>("success", success));
            }
        }
    }

}
