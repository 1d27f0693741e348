/*
 * Records that the tip message failure dialog was shown, adding an optional failure_status
 * property to those ChatTipmessageTemplate supplies. FailureStatus is a closed set of string
 * values: its constructor is private and three shared instances are exposed through static
 * accessors, so callers can only pick one of those. Builder.build constructs the event, runs the
 * template's population first, then wraps a set status into an EventProperty named failure_status.
 * getEventProperties appends that property after the inherited ones.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;
import com.fenterex.metrics.common.EventPropertyValue;

import java.util.List;

public class TipmessageFaileddialogShown extends ChatTipmessageTemplate implements Event{
    /**
Emitted when the tip message failed dialog is displayed
     */

    private EventProperty<FailureStatus> failureStatus;
    private void setFailureStatus(EventProperty<FailureStatus> prop){
        this.failureStatus = prop;
    }

    @Override
    public List<EventProperty> getEventProperties(){
        List<EventProperty> props = super.getEventProperties();
        if(failureStatus != null) {
            props.add(failureStatus);
        }
        return props;
    }

    private TipmessageFaileddialogShown(SchemaBuilder b){
        super(b);
        this._builtFrom = b;
    }

    public Builder toBuilder(){
        return (Builder)_builtFrom;
    }

    public static Builder builder(){
        return new Builder();
    }


@Override
public String getName() {
    return "tipmessage_faileddialog_shown";
}

    public static class Builder extends ChatTipmessageTemplate.Builder<Builder>{

        private FailureStatus failureStatus;

        /**
         * Null leaves the event without failure_status; otherwise pass one of the FailureStatus
         * accessors, for example FailureStatus.kINP2PPAYMENTERROR().
         */
        public Builder setFailureStatus(FailureStatus v){
            this.failureStatus = v;
            return this;
        }

        public TipmessageFaileddialogShown build(){
            TipmessageFaileddialogShown ev = new TipmessageFaileddialogShown(this);

            populateEvent(ev);

            return ev;
        }

        @Override
        protected void populateEvent(SchemaObject _ev){
            super.populateEvent(_ev);

            TipmessageFaileddialogShown ev = (TipmessageFaileddialogShown)_ev;

            if(this.failureStatus != null) {
                ev.setFailureStatus(new EventProperty<FailureStatus>("failure_status", this.failureStatus));
            }
        }

    }

    /**
Failure Status
     */
    public static class FailureStatus extends EventPropertyValue<String>{
        /**
         * The instances are created once when the class loads, and each accessor returns the same
         * object on every call.
         */
        private static final FailureStatus p2pPaymentJwtFetchError = new FailureStatus("P2P_PAYMENT_JWT_FETCH_ERROR");
        private static final FailureStatus kinP2pPaymentError = new FailureStatus("KIN_P2P_PAYMENT_ERROR");
        private static final FailureStatus p2pPaymentConfirmError = new FailureStatus("P2P_PAYMENT_CONFIRM_ERROR");

        /**
         * Private, so callers outside this file cannot construct any value beyond the three
         * constants.
         */
        private FailureStatus(String v){super(v);}

        public static FailureStatus p2PPAYMENTJWTFETCHERROR(){
            return p2pPaymentJwtFetchError;
        }
        public static FailureStatus kINP2PPAYMENTERROR(){
            return kinP2pPaymentError;
        }
        public static FailureStatus p2PPAYMENTCONFIRMERROR(){
            return p2pPaymentConfirmError;
        }
    }



}
