/*
 * Represents the trophycase_trophy_tapped metrics event, with two optional properties: a trophy id
 * and a badge flag. The Builder holds the raw values. build() creates the event and populateEvent
 * wraps each non-null value as an EventProperty, named trophy_id and with_badge.
 * getEventProperties returns the base class's properties followed by whichever of these were set,
 * in that order.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class TrophycaseTrophyTapped extends SchemaObjectBase implements Event {

    private EventProperty<CommonTypes.TrophyId> trophyId;

    private EventProperty<CommonTypes.WithBadge> withBadge;

    @Override
    public List<EventProperty> getEventProperties() {

        // Result order is base properties, then trophy_id, then with_badge. For example, with only
        // the badge set, the list ends with with_badge alone.
        List<EventProperty> baseProperties = super.getEventProperties();

        if (this.trophyId != null) {
            baseProperties.add(this.trophyId);
        }

        if (this.withBadge != null) {
            baseProperties.add(this.withBadge);
        }

        return baseProperties;
    }



    private void setTrophyId4(EventProperty<CommonTypes.TrophyId> trophyId) {
        this.trophyId = trophyId;
    }

    private void setWithBadge3(EventProperty<CommonTypes.WithBadge> withBadge) {
        this.withBadge = withBadge;
    }

    private TrophycaseTrophyTapped(SchemaBuilder builtWith) {
        super();

        this._builtFrom = builtWith;
    }

    /**
     * Returns the builder this event came from; the event and the builder share that object rather
     * than a copy.
     */
    public Builder toBuilder() {
        return (Builder) this._builtFrom;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String getName() {
        return "trophycase_trophy_tapped";
    }

    public static class Builder extends SchemaBuilder {



        private CommonTypes.TrophyId trophyId;

        private CommonTypes.WithBadge withBadge;

        public Builder setTrophyId(CommonTypes.TrophyId trophyId) {
            this.trophyId = trophyId;
            return this;
        }

        public Builder setWithBadge(CommonTypes.WithBadge withBadge) {
            this.withBadge = withBadge;
            return this;
        }

        public TrophycaseTrophyTapped build() {

            TrophycaseTrophyTapped e = new TrophycaseTrophyTapped(this);
            populateEvent(e);
            return e;
        }

        @Override
        protected void populateEvent(SchemaObject event) {
            // The base population runs first, so this class's properties are set after the base
            // builder's work.
            super.populateEvent(event);

            TrophycaseTrophyTapped evt = (TrophycaseTrophyTapped) event;


            if (trophyId != null) {
                evt.setTrophyId4(new EventProperty<CommonTypes.TrophyId>("trophy_id", this.trophyId));
            }


            // Each property is checked on its own, so either one may be present without the other.
            if (withBadge != null) {
                evt.setWithBadge3(new EventProperty<CommonTypes.WithBadge>("with_badge", this.withBadge));
            }


        }
    }


}
