/*
 * Defines the cmp_dialog_error event, which carries CmpDialogTemplate's screen plus an optional
 * error_message string. Builder.build constructs the event, then populateEvent runs the template
 * step before its own. Each non-null builder value is wrapped in a named EventProperty on the
 * event. getEventProperties later lists those properties with the template's ones first.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;
import com.fenterex.metrics.common.EventPropertyValue;

import java.util.List;

public class CmpDialogError extends CmpDialogTemplate implements Event
{

    public static class ErrorMessage extends EventPropertyValue< String >
    {
        public ErrorMessage( String value )
        {
            super( value );
        }
    }

    private EventProperty<ErrorMessage> errorMessage;

    /**
     * Reached only from the nested Builder. Although it shares its name with the template's
     * private setScreen2, it is a separate method, and it stores the error message.
     */
    private void setScreen2( EventProperty< ErrorMessage > value )
    {
        this.errorMessage = value;
    }

    @Override
    public List<EventProperty> getEventProperties()
    {
        List<EventProperty> props = super.getEventProperties();

        // If setErrorMessage was never called, the field stays null and the property is left out
        // rather than reported empty.
        if ( errorMessage != null )
        {
            props.add( errorMessage );
        }

        return props;
    }

    private CmpDialogError( SchemaBuilder builder )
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
        return "cmp_dialog_error";
    }

    public static class Builder extends CmpDialogTemplate.Builder< Builder >
    {
        private ErrorMessage errorMessage;

        public Builder setErrorMessage( ErrorMessage value )
        {
            errorMessage = value;
            return this;
        }

        public CmpDialogError build()
        {
            CmpDialogError event = new CmpDialogError( this );
            populateEvent( event );
            return event;
        }

        @Override
        protected void populateEvent( SchemaObject eventRaw )
        {
            super.populateEvent( eventRaw );
            CmpDialogError event = (CmpDialogError) eventRaw;

            if ( errorMessage != null )
            {
                event.setScreen2( new EventProperty<>( "error_message", errorMessage ) );
            }
        }
    }

}
