/*
 * Builds the event named themepreview_themetray_transactionfailed, which can carry
 * transaction_time, theme_transaction_status, retry_allowed and tray_open in addition to the theme
 * preview base properties. Values are set on the Builder, and build() constructs the event.
 * populateEvent copies each non-null field into a named EventProperty through the private setters,
 * and getEventProperties reports them after the inherited ones. Code outside
 * ThemeTransactionStatus can obtain only its four fixed instances.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;
import com.fenterex.metrics.common.EventPropertyValue;

import java.util.List;

public class ThemepreviewThemetrayTransactionfailed extends ThemepreviewBase implements Event {

    private EventProperty<CommonTypes.Milliseconds> transactionTime;
    private EventProperty<ThemeTransactionStatus> themeTransactionStatus;
    private EventProperty<RetryAllowed> retryAllowed;
    private EventProperty<TrayOpen> trayOpen;

    private void setChatType27(EventProperty<CommonTypes.Milliseconds> transactionTime) {
        this.transactionTime = transactionTime;
    }

    private void setPurchased2(EventProperty<ThemeTransactionStatus> themeTransactionStatus) {
        this.themeTransactionStatus = themeTransactionStatus;
    }

    private void setPrice2(EventProperty<RetryAllowed> retryAllowed) {
        this.retryAllowed = retryAllowed;
    }

    private void setThemeId2(EventProperty<TrayOpen> trayOpen) {
        this.trayOpen = trayOpen;
    }

    @Override
    public List<EventProperty> getEventProperties() {
        // Appends to the inherited list in a fixed order: transaction_time,
        // theme_transaction_status, retry_allowed, tray_open, skipping any that were not set. For
        // example, a build with only the status and retry_allowed set adds exactly two entries,
        // status first.
        List<EventProperty> superList = super.getEventProperties();
        if (transactionTime != null) {
            superList.add(transactionTime);
        }
        if (themeTransactionStatus != null) {
            superList.add(themeTransactionStatus);
        }
        if (retryAllowed != null) {
            superList.add(retryAllowed);
        }
        if (trayOpen != null) {
            superList.add(trayOpen);
        }

        return superList;
    }

    private ThemepreviewThemetrayTransactionfailed(SchemaBuilder builder) {
        super(builder);
        _builtFrom = builder;
    }

    /**
     * Returns the originating builder itself, cast back to this event's Builder type.
     */
    public Builder toBuilder() {
        return (Builder) _builtFrom;
    }

    public static Builder builder() {
        return new Builder();
    }


    @Override
    public String getName() { return "themepreview_themetray_transactionfailed"; }



    public static class Builder extends ThemepreviewBase.Builder<Builder> {


        private CommonTypes.Milliseconds transactionTime;
        private ThemeTransactionStatus themeTransactionStatus;
        private RetryAllowed retryAllowed;
        private TrayOpen trayOpen;


        public Builder setTransactionTime(CommonTypes.Milliseconds arg) { this.transactionTime = arg; return this; }
        public Builder setThemeTransactionStatus(ThemeTransactionStatus arg) { this.themeTransactionStatus = arg; return this; }
        public Builder setRetryAllowed(RetryAllowed arg) { this.retryAllowed = arg; return this; }
        public Builder setTrayOpen(TrayOpen arg) { this.trayOpen = arg; return this; }

        public ThemepreviewThemetrayTransactionfailed build() {
            ThemepreviewThemetrayTransactionfailed m = new ThemepreviewThemetrayTransactionfailed(this);
            populateEvent(m);

            return m;
        }

        @Override
        protected void populateEvent(SchemaObject m) {
            // The base populateEvent runs first, so the inherited properties are set before the
            // cast. The cast holds because build() passes the instance it just created.
            super.populateEvent(m);

            ThemepreviewThemetrayTransactionfailed o = (ThemepreviewThemetrayTransactionfailed)m;

            if (transactionTime != null) { o.setChatType27(new EventProperty<>("transaction_time", this.transactionTime)); }
            if (themeTransactionStatus != null) { o.setPurchased2(new EventProperty<>("theme_transaction_status", this.themeTransactionStatus)); }
            if (retryAllowed != null) { o.setPrice2(new EventProperty<>("retry_allowed", this.retryAllowed)); }
            if (trayOpen != null) { o.setThemeId2(new EventProperty<>("tray_open", this.trayOpen)); }


        }
    }

    public static class TrayOpen extends EventPropertyValue<Boolean> {
        public TrayOpen(Boolean value) {
            super(value);
        }
    }
    /**
     * Separate Boolean wrapper types keep retry_allowed and tray_open from being swapped at a
     * setter call.
     */
    public static class RetryAllowed extends EventPropertyValue<Boolean> {
        public RetryAllowed(Boolean value) {
            super(value);
        }
    }


    /**
     * String-valued status with a private constructor, so code outside this class can get only the
     * four instances below, through the static accessor methods.
     */
    public static class ThemeTransactionStatus extends EventPropertyValue<String> {


        private static final ThemeTransactionStatus PRODUCT_JWT_FETCH_ERROR = new ThemeTransactionStatus("PRODUCT_JWT_FETCH_ERROR");
        private static final ThemeTransactionStatus KIN_PURCHASE_ERROR = new ThemeTransactionStatus("KIN_PURCHASE_ERROR");
        private static final ThemeTransactionStatus UNLOCK_PRODUCT_ERROR = new ThemeTransactionStatus("UNLOCK_PRODUCT_ERROR");
        private static final ThemeTransactionStatus REFRESH_THEME_ERROR = new ThemeTransactionStatus("REFRESH_THEME_ERROR");


        /**
         * Private, so no status strings beyond the four constants can be created from outside this
         * class.
         */
        private ThemeTransactionStatus(String value) {
            super(value);
        }

        /**
         * Each accessor returns the same shared instance on every call, so two statuses from the
         * same accessor are identical references.
         */
        public static ThemeTransactionStatus pRODUCTJWTFETCHERROR() {
            return PRODUCT_JWT_FETCH_ERROR;
        }

        public static ThemeTransactionStatus kINPURCHASEERROR() {
            return KIN_PURCHASE_ERROR;
        }

        public static ThemeTransactionStatus uNLOCKPRODUCTERROR() {
            return UNLOCK_PRODUCT_ERROR;
        }

        public static ThemeTransactionStatus rEFRESHTHEMEERROR() {
            return REFRESH_THEME_ERROR;
        }

    }
}
