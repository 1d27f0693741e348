/*
 * Represents the trophyachieved_notification_tapped metrics event, carrying one optional trophy
 * id. Builder.setTrophyId stores the raw id. build() then constructs the event and calls
 * populateEvent, which first runs the base builder's population and then sets a trophy_id
 * EventProperty. getEventProperties appends that property after the base class's properties, and
 * only when it is present.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class TrophyachievedNotificationTapped extends SchemaObjectBase implements Event {

    private EventProperty<CommonTypes.TrophyId> trophyId;

    @Override
    public List<EventProperty> getEventProperties() {

        List<EventProperty> baseProperties = super.getEventProperties();

        if (this.trophyId != null) {
            baseProperties.add(this.trophyId);
        }

        return baseProperties;
    }



    private void setTrophyId3(EventProperty<CommonTypes.TrophyId> trophyId) {
        this.trophyId = trophyId;
    }

    private TrophyachievedNotificationTapped(SchemaBuilder builtWith) {
        super();

        this._builtFrom = builtWith;
    }

    /**
     * The cast holds because the private constructor is called only from Builder.build(), which
     * passes the builder itself.
     */
    public Builder toBuilder() {
        return (Builder) this._builtFrom;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String getName() {
        return "trophyachieved_notification_tapped";
    }

    public static class Builder extends SchemaBuilder {



        private CommonTypes.TrophyId trophyId;

        public Builder setTrophyId(CommonTypes.TrophyId trophyId) {
            this.trophyId = trophyId;
            return this;
        }

        public TrophyachievedNotificationTapped build() {

            // The event must exist before populateEvent runs, because population sets fields on
            // that instance.
            TrophyachievedNotificationTapped e = new TrophyachievedNotificationTapped(this);
            populateEvent(e);
            return e;
        }

        @Override
        protected void populateEvent(SchemaObject event) {
            super.populateEvent(event);

            TrophyachievedNotificationTapped evt = (TrophyachievedNotificationTapped) event;


            // Property name trophy_id is fixed here, so each event built this way reports the same
            // key.
            if (trophyId != null) {
                evt.setTrophyId3(new EventProperty<CommonTypes.TrophyId>("trophy_id", this.trophyId));
            }


        }
    }


}
