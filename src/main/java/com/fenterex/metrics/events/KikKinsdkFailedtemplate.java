/*
 * Shared base for failure events that carry optional exception, cause and offer_id text values. A
 * concrete event extends both this class and its generic Builder. The builder's populateEvent runs
 * the base population first, then wraps each non-null value in a named EventProperty on the event.
 * getEventProperties lists these after the inherited ones, in the order exception, cause,
 * offer_id.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;
import com.fenterex.metrics.common.EventPropertyValue;

import java.util.List;

/** 
 * Failed intermediate template inherited by several other events
 */
public abstract class KikKinsdkFailedtemplate extends SchemaObjectBase 
{
    private EventProperty<Exception> exception; 
    private EventProperty<Cause> cause; 
    private EventProperty<OfferId> offerId; 

    private void setExceptionProperty(EventProperty<Exception> exception){ this.exception = exception; }
    private void setCauseProperty(EventProperty<Cause> cause){ this.cause = cause; }
    private void setOfferIdProperty(EventProperty<OfferId> offerId){ this.offerId = offerId; }

    @Override
    public List<EventProperty> getEventProperties() {
        List<EventProperty> props = super.getEventProperties();
        if (exception != null) props.add(exception );
        if (cause != null) props.add(cause );
        if (offerId != null) props.add(offerId );
        return props;
    }

    /**
     * Each wrapper gives its String a distinct type, so a builder setter cannot be handed a cause
     * where an exception is expected.
     */
    public static class Exception extends EventPropertyValue<String>{ public Exception(String value){ super(value); } }
    public static class Cause extends EventPropertyValue<String>{ public Cause(String value){ super(value); } }
    public static class OfferId extends EventPropertyValue<String>{ public OfferId(String value){ super(value); } }
    /**
     * T is the concrete subclass builder, so each setter returns that type and chains straight
     * into the subclass's own setters and build(). The unchecked (T)this cast holds when a
     * subclass declares itself as T, as in Builder extends
     * KikKinsdkFailedtemplate.Builder<Builder>.
     */
    @SuppressWarnings("unchecked")
    public static abstract class Builder<T extends Builder<T>> extends SchemaBuilder {
        public Builder(){ }

        private Exception exception; 
        private Cause cause; 
        private OfferId offerId; 

        public T setException(Exception exception){ this.exception = exception; return (T)this; }
        public T setCause(Cause cause){ this.cause = cause; return (T)this; }
        public T setOfferId(OfferId offerId){ this.offerId = offerId; return (T)this; }

        @Override
        protected void populateEvent(SchemaObject event) {

            super.populateEvent(event); // Event Super Fields
            KikKinsdkFailedtemplate specificEvent = (KikKinsdkFailedtemplate)event;

            if(this.exception != null) specificEvent.setExceptionProperty(new EventProperty("exception", this.exception ));
            if(this.cause != null) specificEvent.setCauseProperty(new EventProperty("cause", this.cause ));
            if(this.offerId != null) specificEvent.setOfferIdProperty(new EventProperty("offer_id", this.offerId ));

        }
    }
    



    /**
     * Package-private, so only code in this package can call it. It records the builder so that
     * subclasses can return it from toBuilder.
     */
    KikKinsdkFailedtemplate(SchemaBuilder builder) {
        super();
        this._builtFrom = builder;
    }

}
