/*
 * Builds the event named themepreview_themetray_themetapped, which holds the theme preview base
 * properties plus an optional position_number. Callers fill a Builder. build() constructs the
 * event and copies each non-null builder field into an EventProperty on it. getEventProperties
 * then reports those properties after the inherited ones.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class ThemepreviewThemetrayThemetapped extends ThemepreviewBase implements Event {

    private EventProperty<CommonTypes.ArrayIndex> positionNumber;

    private void setChatType27(EventProperty<CommonTypes.ArrayIndex> positionNumber) {
        this.positionNumber = positionNumber;
    }

    @Override
    public List<EventProperty> getEventProperties() {
        List<EventProperty> superList = super.getEventProperties();
        // An unset property is left out, so an event built without setPositionNumber reports only
        // the inherited properties.
        if (positionNumber != null) {
            superList.add(positionNumber);
        }

        return superList;
    }

    private ThemepreviewThemetrayThemetapped(SchemaBuilder builder) {
        super(builder);
        _builtFrom = builder;
    }

    /**
     * Returns the same builder instance this event was built from, not a copy.
     */
    public Builder toBuilder() {
        return (Builder) _builtFrom;
    }

    public static Builder builder() {
        return new Builder();
    }


    @Override
    public String getName() { return "themepreview_themetray_themetapped"; }



    public static class Builder extends ThemepreviewBase.Builder<Builder> {


        private CommonTypes.ArrayIndex positionNumber;


        public Builder setPositionNumber(CommonTypes.ArrayIndex arg) { this.positionNumber = arg; return this; }

        public ThemepreviewThemetrayThemetapped build() {
            ThemepreviewThemetrayThemetapped m = new ThemepreviewThemetrayThemetapped(this);
            populateEvent(m);

            return m;
        }

        @Override
        protected void populateEvent(SchemaObject m) {
            // The base populateEvent runs first, so the inherited properties are in place before
            // position_number is added.
            super.populateEvent(m);

            ThemepreviewThemetrayThemetapped o = (ThemepreviewThemetrayThemetapped)m;

            if (positionNumber != null) { o.setChatType27(new EventProperty<>("position_number", this.positionNumber)); }


        }
    }
}
