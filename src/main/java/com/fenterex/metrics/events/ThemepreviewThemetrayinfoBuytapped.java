/*
 * Builds the event named themepreview_themetrayinfo_buytapped, adding optional is_active and
 * tray_open Boolean properties to the theme preview base. A Builder stores the values, and build()
 * creates the event. populateEvent wraps each non-null value in an EventProperty, and
 * getEventProperties later appends these after the inherited properties.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;
import com.fenterex.metrics.common.EventPropertyValue;

import java.util.List;

public class ThemepreviewThemetrayinfoBuytapped extends ThemepreviewBase implements Event {

    private EventProperty<IsActive> isActive;
    private EventProperty<TrayOpen> trayOpen;

    private void setChatType27(EventProperty<IsActive> isActive) {
        this.isActive = isActive;
    }

    private void setPurchased2(EventProperty<TrayOpen> trayOpen) {
        this.trayOpen = trayOpen;
    }

    @Override
    public List<EventProperty> getEventProperties() {
        // Inherited properties come first, then is_active and tray_open if each was set. With
        // neither set, the result is just the base list.
        List<EventProperty> superList = super.getEventProperties();
        if (isActive != null) {
            superList.add(isActive);
        }
        if (trayOpen != null) {
            superList.add(trayOpen);
        }

        return superList;
    }

    private ThemepreviewThemetrayinfoBuytapped(SchemaBuilder builder) {
        super(builder);
        _builtFrom = builder;
    }

    /**
     * Returns the very builder passed to the constructor, not a copy.
     */
    public Builder toBuilder() {
        return (Builder) _builtFrom;
    }

    public static Builder builder() {
        return new Builder();
    }


    @Override
    public String getName() { return "themepreview_themetrayinfo_buytapped"; }



    public static class Builder extends ThemepreviewBase.Builder<Builder> {


        private IsActive isActive;
        private TrayOpen trayOpen;


        public Builder setIsActive(IsActive arg) { this.isActive = arg; return this; }
        public Builder setTrayOpen(TrayOpen arg) { this.trayOpen = arg; return this; }

        public ThemepreviewThemetrayinfoBuytapped build() {
            ThemepreviewThemetrayinfoBuytapped m = new ThemepreviewThemetrayinfoBuytapped(this);
            populateEvent(m);

            return m;
        }

        @Override
        protected void populateEvent(SchemaObject m) {
            super.populateEvent(m);

            ThemepreviewThemetrayinfoBuytapped o = (ThemepreviewThemetrayinfoBuytapped)m;

            // setChatType27 stores is_active and setPurchased2 stores tray_open. A null builder
            // field leaves the matching event field null, so getEventProperties skips it.
            if (isActive != null) { o.setChatType27(new EventProperty<>("is_active", this.isActive)); }
            if (trayOpen != null) { o.setPurchased2(new EventProperty<>("tray_open", this.trayOpen)); }


        }
    }

    public static class TrayOpen extends EventPropertyValue<Boolean> {
        public TrayOpen(Boolean value) {
            super(value);
        }
    }
    /**
     * Boolean wrapper that gives is_active its own type, separate from tray_open.
     */
    public static class IsActive extends EventPropertyValue<Boolean> {
        public IsActive(Boolean value) {
            super(value);
        }
    }
}
