package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;
import com.fenterex.metrics.common.EventPropertyValue;

import java.util.List;

/**
 * The user swiped through the theme previews.
 *
 * Properties:
 *  - tray_open (Boolean) : Indicates whether the theme tray is open or not.
 */
public class ThemepreviewThemepreviewThemeswiped extends ThemepreviewBase implements Event {
    private EventProperty<TrayOpen> trayOpen;

    private void setTrayOpen(EventProperty<TrayOpen> prop) {
      trayOpen = prop;
    }

    @Override
    public List<EventProperty> getEventProperties() {
        List<EventProperty> ret = super.getEventProperties();
        // An unset tray state is left out, not added as null.
        if (trayOpen != null) {
            ret.add(trayOpen);
        }
        return ret;
    }

    /**
     * Private, so only Builder.build creates instances. That keeps the cast in toBuilder valid.
     */
    private ThemepreviewThemepreviewThemeswiped(SchemaBuilder builder) {
        super(builder);
        _builtFrom = builder;
    }

    /**
     * Create a builder with the current state of this object.
     * @return The builder with the current state.
     */
    public Builder toBuilder() {
        // Hands back the same builder, not a copy. Setters called on it later do not alter this
        // event.
        return (Builder) _builtFrom;
    }

    /**
     * Create a new, empty builder.
     * @return An empty builder.
     */
    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String getName() {
       return "themepreview_themepreview_themeswiped";
    }

    /**
     * Builder for ThemepreviewThemepreviewThemeswiped.
     */
    public static class Builder extends ThemepreviewBase.Builder<Builder> {
        private TrayOpen trayOpen;

        /**
         * Indicates whether the theme tray is open or not.
         */
        public Builder setTrayOpen(TrayOpen value) {
            this.trayOpen = value;
            return this;
        }

        public ThemepreviewThemepreviewThemeswiped build() {
            ThemepreviewThemepreviewThemeswiped ret = new ThemepreviewThemepreviewThemeswiped(this);
            // Fills the event after it has been constructed: base fields first, then tray_open.
            populateEvent(ret);
            return ret;
        }

        @Override
        protected void populateEvent(SchemaObject event) {
            super.populateEvent(event);
            // Throws ClassCastException for any other event type.
            ThemepreviewThemepreviewThemeswiped e = (ThemepreviewThemepreviewThemeswiped) event;
            // Only the wrapper is checked for null, so a TrayOpen holding a null Boolean is still
            // added under "tray_open".
            if (trayOpen != null) {
                e.setTrayOpen(new EventProperty<TrayOpen>("tray_open", trayOpen));
            }
        }
    }

    /**
     * Indicates whether the theme tray is open or not.
     */
    public static class TrayOpen extends EventPropertyValue<Boolean> {
        public TrayOpen(Boolean value) {
            super(value);
        }
    }
}
