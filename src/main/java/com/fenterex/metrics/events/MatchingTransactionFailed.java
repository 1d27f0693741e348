/*
 * Defines the matching_transaction_failed analytics event, which can carry a commodity and an
 * error code, each optional. ErrorCode exposes three shared values through static factories. The
 * Builder holds both choices; build creates the event around itself, and populateEvent, after the
 * base population, wraps each non-null choice as the commodity or error_code property.
 * getEventProperties returns the base properties, then commodity, then error code, skipping any
 * that were never set.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;
import com.fenterex.metrics.common.EventPropertyValue;

import java.util.List;

public class MatchingTransactionFailed extends SchemaObjectBase implements Event {
    /**
     * The constructor is private, so only these three instances exist. Each factory returns the
     * same object on every call, and a non-null error_code value is always one of the three.
     */
    public static class ErrorCode extends EventPropertyValue<String> {

        private static final ErrorCode offerJwtFetchErrorType = new ErrorCode("offer_jwt_fetch_error");
        private static final ErrorCode kinPurchaseErrorType = new ErrorCode("kin_purchase_error");
        private static final ErrorCode unlockOfferErrorType = new ErrorCode("unlock_offer_error");

        private ErrorCode(String value) {super(value);
        }

        public static ErrorCode offerJwtFetchError() {
            return offerJwtFetchErrorType;
        }

        public static ErrorCode kinPurchaseError() {
            return kinPurchaseErrorType;
        }

        public static ErrorCode unlockOfferError() {
            return unlockOfferErrorType;
        }
    }

    private EventProperty<CommonTypes.Commodity> commodity;

    private void setCommodity(EventProperty<CommonTypes.Commodity> p) {this.commodity = p;}

    private EventProperty<ErrorCode> errorCode;

    private void setErrorCode(EventProperty<ErrorCode> p) {this.errorCode = p;}

    @Override
    public List<EventProperty> getEventProperties() {
        List<EventProperty> properties = super.getEventProperties();
        if (commodity!= null) { properties.add(commodity); }
        // The two checks are independent, so an event may list commodity, error code, both or
        // neither. When both are present, commodity always comes first.
        if (errorCode!= null) { properties.add(errorCode); }
        return properties;
    }

    private MatchingTransactionFailed(SchemaBuilder builder) { _builtFrom = builder; }
    public Builder toBuilder() { return (Builder) _builtFrom; }
    public static Builder builder() { return new Builder(); }

    @Override
    public String getName() { return "matching_transaction_failed"; }


    public static class Builder extends SchemaBuilder {

        private CommonTypes.Commodity commodity;
        private ErrorCode errorCode;

        public Builder setCommodity(CommonTypes.Commodity commodity) {
            this.commodity = commodity;
            return this;
        }

        public Builder setErrorCode(ErrorCode errorCode) {
            this.errorCode = errorCode;
            return this;
        }

        public MatchingTransactionFailed build() {
            MatchingTransactionFailed build = new MatchingTransactionFailed(this);
            populateEvent(build);
            return build;
        }

        @Override
        protected void populateEvent(SchemaObject object) {
            super.populateEvent(object);
            MatchingTransactionFailed e = (MatchingTransactionFailed) object;

            // A new EventProperty is created on each populate. Calling build twice on the same
            // builder therefore gives each event its own property objects wrapping the same
            // values.
            if (commodity != null) {
                e.setCommodity(new EventProperty<>("commodity", commodity));
            }
            if (errorCode != null) {
                e.setErrorCode(new EventProperty<>("error_code", errorCode));
            }
        }
    }
}
