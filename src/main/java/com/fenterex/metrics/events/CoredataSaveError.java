/*
 * Defines the coredata_save_error event with one optional free-text reason property. It extends
 * SchemaObjectBase directly rather than the dialog template. Its Builder.populateEvent runs the
 * base step, then attaches reason only when setReason received a non-null value.
 * getEventProperties appends that property to the base list.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;
import com.fenterex.metrics.common.EventPropertyValue;

import java.util.List;

public class CoredataSaveError extends SchemaObjectBase implements Event
{

    public static class Reason extends EventPropertyValue< String >
    {
        public Reason( String value )
        {
            super( value );
        }
    }

    private EventProperty<Reason> reason;

    private void setReason2( EventProperty< Reason > value )
    {
        this.reason = value;
    }

    @Override
    public List<EventProperty> getEventProperties()
    {
        List<EventProperty> props = super.getEventProperties();

        if ( reason != null )
        {
            props.add( reason );
        }

        return props;
    }

    /**
     * Private and reached only from Builder.build. It records the builder so that toBuilder can
     * hand back that same instance.
     */
    private CoredataSaveError( SchemaBuilder builder )
    {
        _builtFrom = builder;
    }

    public Builder toBuilder()
    {
        return (Builder) _builtFrom;
    }

    public static Builder builder()
    {
        return new Builder();
    }

    @Override
    public String getName()
    {
        return "coredata_save_error";
    }

    public static class Builder extends SchemaBuilder
    {
        private Reason reason;

        public Builder setReason( Reason value )
        {
            reason = value;
            return this;
        }

        public CoredataSaveError build()
        {
            CoredataSaveError event = new CoredataSaveError( this );
            populateEvent( event );
            return event;
        }

        @Override
        protected void populateEvent( SchemaObject eventRaw )
        {
            super.populateEvent( eventRaw );
            CoredataSaveError event = (CoredataSaveError) eventRaw;

            // A build without a setReason call yields an event whose property list has no reason
            // entry.
            if ( reason != null )
            {
                event.setReason2( new EventProperty<>( "reason", reason ) );
            }
        }
    }

}
