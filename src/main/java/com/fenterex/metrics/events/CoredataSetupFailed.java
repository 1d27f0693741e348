/*
 * Defines the coredata_setup_failed event with two optional properties: a free-text reason and a
 * boolean is_secondary_attempt. Values are collected on the Builder, and populateEvent copies them
 * onto the event as named EventProperty objects after the base step. getEventProperties reports
 * them in a fixed order: base properties, then reason, then is_secondary_attempt. Each property is
 * independent, so either, both or neither may be present.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;
import com.fenterex.metrics.common.EventPropertyValue;

import java.util.List;

public class CoredataSetupFailed extends SchemaObjectBase implements Event
{

    /**
     * The constructor takes a boxed Boolean, so callers may pass true, false or null. Only a null
     * IsSecondaryAttempt object makes the builder skip the property.
     */
    public static class IsSecondaryAttempt extends EventPropertyValue< Boolean >
    {
        public IsSecondaryAttempt( Boolean value )
        {
            super( value );
        }
    }

    public static class Reason extends EventPropertyValue< String >
    {
        public Reason( String value )
        {
            super( value );
        }
    }

    private EventProperty<Reason> reason;

    private void setReason3( EventProperty< Reason > value )
    {
        this.reason = value;
    }

    private EventProperty<IsSecondaryAttempt> isSecondaryAttempt;

    private void setIsSecondaryAttempt2( EventProperty< IsSecondaryAttempt > value )
    {
        this.isSecondaryAttempt = value;
    }

    @Override
    public List<EventProperty> getEventProperties()
    {
        List<EventProperty> props = super.getEventProperties();

        // This order fixes the output order: with both values set, the list ends with reason and
        // then is_secondary_attempt.
        if ( reason != null )
        {
            props.add( reason );
        }

        if ( isSecondaryAttempt != null )
        {
            props.add( isSecondaryAttempt );
        }

        return props;
    }

    private CoredataSetupFailed( SchemaBuilder builder )
    {
        _builtFrom = builder;
    }

    /**
     * Returns the originating builder itself. Setting a different reason on it and calling build
     * again yields a new event and leaves this one unchanged.
     */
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
        return "coredata_setup_failed";
    }

    public static class Builder extends SchemaBuilder
    {
        private Reason reason;

        public Builder setReason( Reason value )
        {
            reason = value;
            return this;
        }

        private IsSecondaryAttempt isSecondaryAttempt;

        public Builder setIsSecondaryAttempt( IsSecondaryAttempt value )
        {
            isSecondaryAttempt = value;
            return this;
        }

        public CoredataSetupFailed build()
        {
            CoredataSetupFailed event = new CoredataSetupFailed( this );
            populateEvent( event );
            return event;
        }

        @Override
        protected void populateEvent( SchemaObject eventRaw )
        {
            super.populateEvent( eventRaw );
            CoredataSetupFailed event = (CoredataSetupFailed) eventRaw;

            if ( reason != null )
            {
                event.setReason3( new EventProperty<>( "reason", reason ) );
            }

            if ( isSecondaryAttempt != null )
            {
                event.setIsSecondaryAttempt2( new EventProperty<>( "is_secondary_attempt", isSecondaryAttempt ) );
            }
        }
    }

}
