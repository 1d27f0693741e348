/*
 * Builds the kik_kinsdk_failedtostart event with optional exception, cause and location
 * properties. It declares its own exception and cause members instead of extending the failure
 * template, and it carries a CommonTypes location in place of offer_id. The Builder collects raw
 * values and build() creates the event. populateEvent then wraps each non-null value in a named
 * EventProperty on the event.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;
import com.fenterex.metrics.common.EventPropertyValue;

import java.util.List;

public class KikKinsdkFailedtostart extends SchemaObjectBase implements Event 
{
    private EventProperty<Exception> exception; 
    private EventProperty<Cause> cause; 
    private EventProperty<CommonTypes.KinSdkLocations> location; 

    private void setExceptionProperty(EventProperty<Exception> exception){ this.exception = exception; }
    private void setCauseProperty(EventProperty<Cause> cause){ this.cause = cause; }
    private void setLocationProperty(EventProperty<CommonTypes.KinSdkLocations> location){ this.location = location; }

    /**
     * Lists the inherited properties first, then exception, cause and location, and skips any that
     * were never set. For example, with only location set, the result is the base list plus one
     * entry.
     */
    @Override
    public List<EventProperty> getEventProperties() {
        List<EventProperty> props = super.getEventProperties();
        if (exception != null) props.add(exception );
        if (cause != null) props.add(cause );
        if (location != null) props.add(location );
        return props;
    }

    /**
     * These nested wrappers are separate types from the template's Exception and Cause. A value
     * made for one event class cannot be passed to the other's builder.
     */
    public static class Exception extends EventPropertyValue<String>{ public Exception(String value){ super(value); } }
    public static class Cause extends EventPropertyValue<String>{ public Cause(String value){ super(value); } }

    public static class Builder extends SchemaBuilder {
        public Builder(){ }

        private Exception exception; 
        private Cause cause; 
        private CommonTypes.KinSdkLocations location; 

        public Builder setException(Exception exception){ this.exception = exception; return this; }
        public Builder setCause(Cause cause){ this.cause = cause; return this; }
        public Builder setLocation(CommonTypes.KinSdkLocations location){ this.location = location; return this; }

        public KikKinsdkFailedtostart build()
        {
            KikKinsdkFailedtostart event = new KikKinsdkFailedtostart(this);
            populateEvent(event);
            return event;
        }

        @Override
        protected void populateEvent(SchemaObject event) {

            super.populateEvent(event); // Event Super Fields
            KikKinsdkFailedtostart specificEvent = (KikKinsdkFailedtostart)event;

            if(this.exception != null) specificEvent.setExceptionProperty(new EventProperty("exception", this.exception ));
            if(this.cause != null) specificEvent.setCauseProperty(new EventProperty("cause", this.cause ));
            if(this.location != null) specificEvent.setLocationProperty(new EventProperty("location", this.location ));

        }
    }
    
    private KikKinsdkFailedtostart(SchemaBuilder builder) {
        super();
        this._builtFrom = builder;
    }


    /**
     * Returns the builder that created this event, not a copy. Later setter calls on it affect the
     * next build() but not this event, which holds the EventProperty objects made at build time.
     */
    public Builder toBuilder(){	return (Builder)_builtFrom;   }
    public static Builder builder(){	return new Builder(); 	    }

    @Override
    public String getName() {
        return "kik_kinsdk_failedtostart";
    }
}
