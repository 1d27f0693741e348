/*
 * Defines the themepreview_confirmnotification_shown event, which extends ThemepreviewBase with
 * one extra optional property. That property is held in kinBalance but emitted under the key
 * balance. Its Builder inherits every base setter through the self-typed generic, adds setBalance,
 * and populateEvent fills in the base fields first and then the balance. getEventProperties
 * returns the base list with balance appended last when set.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class ThemepreviewConfirmnotificationShown extends ThemepreviewBase implements Event {

    /**
     * This stays null unless the builder's balance was non-null when populateEvent ran.
     */
    private EventProperty<CommonTypes.KinBalance> kinBalance;
    private void setBalanceProperty(EventProperty<CommonTypes.KinBalance> kinBalance) { this.kinBalance = kinBalance; }

    @Override
    public List<EventProperty> getEventProperties() {
        List<EventProperty> props = super.getEventProperties();
        if(kinBalance != null) {
            props.add(kinBalance);
        }
        return props;
    }

    private ThemepreviewConfirmnotificationShown(SchemaBuilder builder) {
        // The base constructor already stores the builder in _builtFrom, so the second assignment
        // sets the same value again.
        super(builder);
        _builtFrom = builder;
    }

    @Override
    public String getName() {
        return "themepreview_confirmnotification_shown";
    }

    public ThemepreviewConfirmnotificationShown.Builder toBuilder() {
        return (ThemepreviewConfirmnotificationShown.Builder) _builtFrom;
    }

    public static ThemepreviewConfirmnotificationShown.Builder builder() {
        return new ThemepreviewConfirmnotificationShown.Builder();
    }

    public static class Builder extends ThemepreviewBase.Builder<ThemepreviewConfirmnotificationShown.Builder> {
        private CommonTypes.KinBalance balance;
        public ThemepreviewConfirmnotificationShown.Builder setBalance(CommonTypes.KinBalance _v) { this.balance = _v; return this; }
        public ThemepreviewConfirmnotificationShown build() {
            ThemepreviewConfirmnotificationShown event = new ThemepreviewConfirmnotificationShown(this);
            populateEvent(event);
            return event;
        }

        @Override
        protected void populateEvent(SchemaObject e) {
            super.populateEvent(e);
            ThemepreviewConfirmnotificationShown event = (ThemepreviewConfirmnotificationShown) e;
            // balance is added after super.populateEvent, so the base fields are populated before
            // it. A null balance leaves kinBalance null, and then getEventProperties omits it.
            if(this.balance != null) {
                event.setBalanceProperty(new EventProperty<CommonTypes.KinBalance>("balance", this.balance));
            }
        }
    }
}
