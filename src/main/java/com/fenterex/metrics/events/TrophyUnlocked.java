/*
 * Represents the trophy_unlocked metrics event, which is built through its nested Builder. A
 * caller sets an optional trophy id on the builder and calls build(). build() creates the event,
 * and populateEvent wraps the id in an EventProperty named trophy_id. getEventProperties then
 * reports the base class's properties, followed by that one when it was set.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class TrophyUnlocked extends SchemaObjectBase implements Event {

    /**
     * Stays null unless the builder was given a trophy id, and while null it is left out of the
     * property list.
     */
    private EventProperty<CommonTypes.TrophyId> trophyId;

    @Override
    public List<EventProperty> getEventProperties() {

        List<EventProperty> baseProperties = super.getEventProperties();

        if (this.trophyId != null) {
            baseProperties.add(this.trophyId);
        }

        return baseProperties;
    }



    private void setTrophyId2(EventProperty<CommonTypes.TrophyId> trophyId) {
        this.trophyId = trophyId;
    }

    private TrophyUnlocked(SchemaBuilder builtWith) {
        super();

        this._builtFrom = builtWith;
    }

    /**
     * Returns the same builder that built this event. Later setter calls on it do not change this
     * event, though a second build() makes a new one.
     */
    public Builder toBuilder() {
        return (Builder) this._builtFrom;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String getName() {
        return "trophy_unlocked";
    }

    public static class Builder extends SchemaBuilder {



        private CommonTypes.TrophyId trophyId;

        public Builder setTrophyId(CommonTypes.TrophyId trophyId) {
            this.trophyId = trophyId;
            return this;
        }

        public TrophyUnlocked build() {

            TrophyUnlocked e = new TrophyUnlocked(this);
            populateEvent(e);
            return e;
        }

        @Override
        protected void populateEvent(SchemaObject event) {
            super.populateEvent(event);

            TrophyUnlocked evt = (TrophyUnlocked) event;


            // A null builder value leaves the event field unset rather than storing a property
            // that holds null.
            if (trophyId != null) {
                evt.setTrophyId2(new EventProperty<CommonTypes.TrophyId>("trophy_id", this.trophyId));
            }


        }
    }


}
