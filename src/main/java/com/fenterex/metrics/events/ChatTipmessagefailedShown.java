/*
 * Records a tip message failure being shown as an analytics event named
 * chat_tipmessagefailed_shown, adding one optional failure_status property to whatever
 * ChatTipmessageTemplate supplies. Values go on the Builder; build() creates the event, and
 * populateEvent copies each non-null builder value into an EventProperty on it. getEventProperties
 * later returns the template's properties followed by failure_status.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;
import com.fenterex.metrics.common.EventPropertyValue;

import java.util.List;

public class ChatTipmessagefailedShown extends ChatTipmessageTemplate implements Event
{

    @Override
    public List<EventProperty> getEventProperties()
    {
        List<EventProperty> properties = super.getEventProperties();

        // A status never set on the builder leaves this null, so the property is left out rather
        // than sent empty.
        if (failureStatus != null) {
            properties.add(failureStatus);
        }
        return properties;
    }

    /**
     * The constructor is private and only these three instances are ever created, so the accessors
     * below hand out shared objects that can be compared by identity.
     */
    public static class FailureStatus extends EventPropertyValue<String> {
        private FailureStatus(String rawValue) { super(rawValue); }
        private static final FailureStatus jwtFetchError = new FailureStatus("P2P_PAYMENT_JWT_FETCH_ERROR");
        private static final FailureStatus kinPaymentError = new FailureStatus("KIN_P2P_PAYMENT_ERROR");
        private static final FailureStatus confirmError = new FailureStatus("P2P_PAYMENT_CONFIRM_ERROR");
        public static FailureStatus p2PPAYMENTJWTFETCHERROR() { return jwtFetchError; }
        public static FailureStatus kINP2PPAYMENTERROR() { return kinPaymentError; }
        public static FailureStatus p2PPAYMENTCONFIRMERROR() { return confirmError; }
    }

    private EventProperty<FailureStatus> failureStatus;
    private void setMessageTipAmount2(EventProperty<FailureStatus> value) { failureStatus = value; }


    private ChatTipmessagefailedShown(SchemaBuilder builder)
    {
        super(builder);
        _builtFrom = builder;
    }

    /**
     * Returns the same builder object this event came from, not a copy; the cast holds because
     * only Builder.build calls the private constructor.
     */
    public ChatTipmessagefailedShown.Builder toBuilder() { return( (ChatTipmessagefailedShown.Builder) _builtFrom); }
    public static ChatTipmessagefailedShown.Builder builder() { return( new ChatTipmessagefailedShown.Builder() ); }

    @Override
    public String getName() { return "chat_tipmessagefailed_shown"; }

    public static class Builder extends ChatTipmessageTemplate.Builder<ChatTipmessagefailedShown.Builder>
    {
        private ChatTipmessagefailedShown.FailureStatus failureStatus;
        public Builder setFailureStatus(ChatTipmessagefailedShown.FailureStatus failureStatus) { this.failureStatus = failureStatus; return this; }

        public ChatTipmessagefailedShown build()
        {
            ChatTipmessagefailedShown event = new ChatTipmessagefailedShown(this);
            populateEvent(event);
            return event;
        }

        @Override
        protected void populateEvent(SchemaObject event) {
            // The template's populateEvent runs first so its fields are set before this subclass
            // adds its own.
            super.populateEvent(event);
            ChatTipmessagefailedShown localEvent = (ChatTipmessagefailedShown) event;
            if (failureStatus != null) {
                localEvent.setMessageTipAmount2(new EventProperty<ChatTipmessagefailedShown.FailureStatus>("failure_status", failureStatus));
            }
        }
    }

}
