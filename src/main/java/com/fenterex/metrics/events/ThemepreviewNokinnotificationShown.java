package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

/**
 * The no kin notification view is rendered on the screen
 *
 * Properties:
 *  - balance (KinBalance) : User's Kin balance
 */
public class ThemepreviewNokinnotificationShown extends ThemepreviewBase implements Event {
    /**
     * Null until populateEvent sets it during build.
     */
    private EventProperty<CommonTypes.KinBalance> balance;

    private void setBalance(EventProperty<CommonTypes.KinBalance> prop) {
      balance = prop;
    }

    @Override
    public List<EventProperty> getEventProperties() {
        List<EventProperty> ret = super.getEventProperties();
        // An unset balance is left out, not added as null.
        if (balance != null) {
            ret.add(balance);
        }
        return ret;
    }

    /**
     * Private, so only Builder.build creates instances. That keeps the cast in toBuilder valid.
     */
    private ThemepreviewNokinnotificationShown(SchemaBuilder builder) {
        super(builder);
        _builtFrom = builder;
    }

    /**
     * Create a builder with the current state of this object.
     * @return The builder with the current state.
     */
    public Builder toBuilder() {
        // Returns the same builder, not a copy. Setters called on it later do not alter this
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
       return "themepreview_nokinnotification_shown";
    }

    /**
     * Builder for ThemepreviewNokinnotificationShown.
     */
    public static class Builder extends ThemepreviewBase.Builder<Builder> {
        private CommonTypes.KinBalance balance;

        /**
         * User's Kin balance
         */
        public Builder setBalance(CommonTypes.KinBalance value) {
            this.balance = value;
            return this;
        }

        public ThemepreviewNokinnotificationShown build() {
            ThemepreviewNokinnotificationShown ret = new ThemepreviewNokinnotificationShown(this);
            // Fills the event after it has been constructed: base fields first, then balance.
            populateEvent(ret);
            return ret;
        }

        @Override
        protected void populateEvent(SchemaObject event) {
            super.populateEvent(event);
            // Throws ClassCastException for any other event type.
            ThemepreviewNokinnotificationShown e = (ThemepreviewNokinnotificationShown) event;
            if (balance != null) {
                e.setBalance(new EventProperty<CommonTypes.KinBalance>("balance", balance));
            }
        }
    }
}
