/*
 * Builds the event named themepreview_themetray_transactioncomplete, with optional
 * transaction_time and tray_open properties on top of the theme preview base ones. The Builder
 * collects values, and build() creates the event. populateEvent turns each non-null field into a
 * named EventProperty, and getEventProperties lists them after the inherited properties.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;
import com.fenterex.metrics.common.EventPropertyValue;

import java.util.List;

public class ThemepreviewThemetrayTransactioncomplete extends ThemepreviewBase implements Event {

    private EventProperty<CommonTypes.Milliseconds> transactionTime;
    private EventProperty<TrayOpen> trayOpen;

    private void setChatType27(EventProperty<CommonTypes.Milliseconds> transactionTime) {
        this.transactionTime = transactionTime;
    }

    private void setPurchased2(EventProperty<TrayOpen> trayOpen) {
        this.trayOpen = trayOpen;
    }

    @Override
    public List<EventProperty> getEventProperties() {
        // The order is inherited properties, then transaction_time, then tray_open. For example,
        // with only tray_open set, tray_open is the single entry added after the base ones.
        List<EventProperty> superList = super.getEventProperties();
        if (transactionTime != null) {
            superList.add(transactionTime);
        }
        if (trayOpen != null) {
            superList.add(trayOpen);
        }

        return superList;
    }

    private ThemepreviewThemetrayTransactioncomplete(SchemaBuilder builder) {
        super(builder);
        _builtFrom = builder;
    }

    /**
     * Hands back the builder this event came from. Setters called on it afterwards change that
     * builder, not the properties already stored on this event.
     */
    public Builder toBuilder() {
        return (Builder) _builtFrom;
    }

    public static Builder builder() {
        return new Builder();
    }


    @Override
    public String getName() { return "themepreview_themetray_transactioncomplete"; }



    public static class Builder extends ThemepreviewBase.Builder<Builder> {


        private CommonTypes.Milliseconds transactionTime;
        private TrayOpen trayOpen;


        public Builder setTransactionTime(CommonTypes.Milliseconds arg) { this.transactionTime = arg; return this; }
        public Builder setTrayOpen(TrayOpen arg) { this.trayOpen = arg; return this; }

        public ThemepreviewThemetrayTransactioncomplete build() {
            ThemepreviewThemetrayTransactioncomplete m = new ThemepreviewThemetrayTransactioncomplete(this);
            populateEvent(m);

            return m;
        }

        @Override
        protected void populateEvent(SchemaObject m) {
            super.populateEvent(m);

            ThemepreviewThemetrayTransactioncomplete o = (ThemepreviewThemetrayTransactioncomplete)m;

            // Keys are fixed snake_case names, and a null builder field leaves the property absent
            // from the event.
            if (transactionTime != null) { o.setChatType27(new EventProperty<>("transaction_time", this.transactionTime)); }
            if (trayOpen != null) { o.setPurchased2(new EventProperty<>("tray_open", this.trayOpen)); }


        }
    }

    /**
     * Boolean wrapper that gives tray_open its own type, distinct from other Boolean properties.
     */
    public static class TrayOpen extends EventPropertyValue<Boolean> {
        public TrayOpen(Boolean value) {
            super(value);
        }
    }
}
