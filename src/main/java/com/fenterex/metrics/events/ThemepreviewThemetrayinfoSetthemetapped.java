/*
 * Builds the event named themepreview_themetrayinfo_setthemetapped, which carries optional
 * is_active and tray_open Boolean properties besides those of the theme preview base. The flow is
 * to fill the Builder, then call build() to construct the event and copy the non-null fields in
 * through populateEvent. getEventProperties reads them back after the inherited ones.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;
import com.fenterex.metrics.common.EventPropertyValue;

import java.util.List;

public class ThemepreviewThemetrayinfoSetthemetapped extends ThemepreviewBase implements Event {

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
        // Each property is added only if the builder had it. For example, setIsActive(new
        // IsActive(true)) on its own yields the base properties followed by a single is_active
        // entry.
        List<EventProperty> superList = super.getEventProperties();
        if (isActive != null) {
            superList.add(isActive);
        }
        if (trayOpen != null) {
            superList.add(trayOpen);
        }

        return superList;
    }

    private ThemepreviewThemetrayinfoSetthemetapped(SchemaBuilder builder) {
        super(builder);
        _builtFrom = builder;
    }

    /**
     * The cast is to this class's Builder, which is the type build() passed to the constructor.
     */
    public Builder toBuilder() {
        return (Builder) _builtFrom;
    }

    public static Builder builder() {
        return new Builder();
    }


    @Override
    public String getName() { return "themepreview_themetrayinfo_setthemetapped"; }



    public static class Builder extends ThemepreviewBase.Builder<Builder> {


        private IsActive isActive;
        private TrayOpen trayOpen;


        public Builder setIsActive(IsActive arg) { this.isActive = arg; return this; }
        public Builder setTrayOpen(TrayOpen arg) { this.trayOpen = arg; return this; }

        public ThemepreviewThemetrayinfoSetthemetapped build() {
            ThemepreviewThemetrayinfoSetthemetapped m = new ThemepreviewThemetrayinfoSetthemetapped(this);
            populateEvent(m);

            return m;
        }

        @Override
        protected void populateEvent(SchemaObject m) {
            // Base fields are copied before this class's own, matching the order in which
            // getEventProperties reports them.
            super.populateEvent(m);

            ThemepreviewThemetrayinfoSetthemetapped o = (ThemepreviewThemetrayinfoSetthemetapped)m;

            if (isActive != null) { o.setChatType27(new EventProperty<>("is_active", this.isActive)); }
            if (trayOpen != null) { o.setPurchased2(new EventProperty<>("tray_open", this.trayOpen)); }


        }
    }

    /**
     * Wraps the Boolean tray_open value so it cannot be passed where is_active is expected.
     */
    public static class TrayOpen extends EventPropertyValue<Boolean> {
        public TrayOpen(Boolean value) {
            super(value);
        }
    }
    public static class IsActive extends EventPropertyValue<Boolean> {
        public IsActive(Boolean value) {
            super(value);
        }
    }
}
