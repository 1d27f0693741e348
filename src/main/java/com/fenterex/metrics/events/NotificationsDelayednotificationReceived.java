/*
 * Records one metrics event that can carry a single optional duration. A caller fills a Builder,
 * and build() creates the event around that builder. populateEvent then turns a set duration into
 * a property named send_duration, which getEventProperties appends after the base properties.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class NotificationsDelayednotificationReceived extends SchemaObjectBase implements Event {
    private EventProperty<CommonTypes.DurationSeconds> sendDuration;
    @Override
    public List<EventProperty> getEventProperties() {
        List<EventProperty> collection = super.getEventProperties();
        // The property is added only when setSendDuration was given a non-null value on the
        // builder; otherwise the event reports just the base properties.
        if (sendDuration != null)
            collection.add(sendDuration);
        return collection;
    }
    private void setSendDuration2(EventProperty<CommonTypes.DurationSeconds> sendDuration) { this.sendDuration = sendDuration; }

    private NotificationsDelayednotificationReceived(SchemaBuilder builder) {
        _builtFrom = builder;
    }
    /**
     * Returns the builder this event was created from, not a new one. The cast holds because the
     * private constructor is called only from Builder.build.
     */
    public Builder toBuilder() { return (Builder)_builtFrom; }

    public static Builder builder(){
        return new Builder();
    }

    public static class Builder extends SchemaBuilder{

        private CommonTypes.DurationSeconds sendDuration;

        public Builder setSendDuration(CommonTypes.DurationSeconds sendDuration) {
            this.sendDuration = sendDuration;
            return this;
        }

        public NotificationsDelayednotificationReceived build() {
            NotificationsDelayednotificationReceived event = new NotificationsDelayednotificationReceived(this);
            populateEvent(event);
            return event;
        }

        @Override
        protected void populateEvent(SchemaObject event) {
            super.populateEvent(event);
            NotificationsDelayednotificationReceived targetEvent = (NotificationsDelayednotificationReceived)event;
                if (sendDuration != null)
                    targetEvent.setSendDuration2(new EventProperty<>("send_duration", sendDuration));
        }
    }

    @Override
    public String getName() { return "notifications_delayednotification_received";}
}
