/*
 * Defines the cmp_dialog_statuschanged event, which adds an optional consent_data string to the
 * template's screen property. Builder.build constructs the event and populateEvent copies the
 * values across, template step first. A value is attached only when the builder holds a non-null
 * object. getEventProperties reports screen first, then consent_data.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;
import com.fenterex.metrics.common.EventPropertyValue;

import java.util.List;

public class CmpDialogStatuschanged extends CmpDialogTemplate implements Event
{

    public static class ConsentData extends EventPropertyValue< String >
    {
        public ConsentData( String value )
        {
            super( value );
        }
    }

    private EventProperty<ConsentData> consentData;

    private void setScreen2( EventProperty< ConsentData > value )
    {
        this.consentData = value;
    }

    @Override
    public List<EventProperty> getEventProperties()
    {
        List<EventProperty> props = super.getEventProperties();

        if ( consentData != null )
        {
            // super.getEventProperties runs first, so consent_data is appended after the
            // template's screen entry.
            props.add( consentData );
        }

        return props;
    }

    private CmpDialogStatuschanged( SchemaBuilder builder )
    {
        super( builder );
        _builtFrom = builder;
    }

    public Builder toBuilder()
    {
        // The cast holds because the private constructor is reached only from Builder.build, which
        // passes this class's Builder. Later setters on the returned builder change it, but this
        // event keeps the properties it received at build time.
        return (Builder) _builtFrom;
    }

    public static Builder builder()
    {
        return new Builder();
    }

    @Override
    public String getName()
    {
        return "cmp_dialog_statuschanged";
    }

    public static class Builder extends CmpDialogTemplate.Builder< Builder >
    {
        private ConsentData consentData;

        public Builder setConsentData( ConsentData value )
        {
            consentData = value;
            return this;
        }

        public CmpDialogStatuschanged build()
        {
            CmpDialogStatuschanged event = new CmpDialogStatuschanged( this );
            populateEvent( event );
            return event;
        }

        @Override
        protected void populateEvent( SchemaObject eventRaw )
        {
            super.populateEvent( eventRaw );
            CmpDialogStatuschanged event = (CmpDialogStatuschanged) eventRaw;

            if ( consentData != null )
            {
                event.setScreen2( new EventProperty<>( "consent_data", consentData ) );
            }
        }
    }

}
