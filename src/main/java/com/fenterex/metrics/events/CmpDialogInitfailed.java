/*
 * Defines the cmp_dialog_initfailed event: the template's optional screen plus an optional numeric
 * error_code held as a Double. Builder.build creates the event, then populateEvent fills the
 * template field first and this class's field second. Only values the builder actually received
 * are attached, and getEventProperties reports them in the same order.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;
import com.fenterex.metrics.common.EventPropertyValue;

import java.util.List;

public class CmpDialogInitfailed extends CmpDialogTemplate implements Event
{

    /**
     * The constructor is public, so any Double can be wrapped, including null. The builder only
     * checks that the ErrorCode object itself is non-null.
     */
    public static class ErrorCode extends EventPropertyValue< Double >
    {
        public ErrorCode( Double value )
        {
            super( value );
        }
    }

    private EventProperty<ErrorCode> errorCode;

    private void setScreen2( EventProperty< ErrorCode > value )
    {
        this.errorCode = value;
    }

    @Override
    public List<EventProperty> getEventProperties()
    {
        List<EventProperty> props = super.getEventProperties();

        if ( errorCode != null )
        {
            props.add( errorCode );
        }

        return props;
    }

    private CmpDialogInitfailed( SchemaBuilder builder )
    {
        super( builder );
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
        return "cmp_dialog_initfailed";
    }

    public static class Builder extends CmpDialogTemplate.Builder< Builder >
    {
        private ErrorCode errorCode;

        public Builder setErrorCode( ErrorCode value )
        {
            errorCode = value;
            return this;
        }

        public CmpDialogInitfailed build()
        {
            CmpDialogInitfailed event = new CmpDialogInitfailed( this );
            populateEvent( event );
            return event;
        }

        @Override
        protected void populateEvent( SchemaObject eventRaw )
        {
            super.populateEvent( eventRaw );
            CmpDialogInitfailed event = (CmpDialogInitfailed) eventRaw;

            // Without a setErrorCode call the field stays null and no error_code property is
            // attached to the event.
            if ( errorCode != null )
            {
                event.setScreen2( new EventProperty<>( "error_code", errorCode ) );
            }
        }
    }

}
