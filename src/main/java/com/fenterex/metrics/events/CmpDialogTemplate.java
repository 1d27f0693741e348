/*
 * Supplies the screen property shared by the cmp dialog event classes. A generic, self-typed
 * Builder stores an optional Screen, and its populateEvent wraps that Screen as a property named
 * screen. getEventProperties then lists the screen property after the base-class properties.
 * Subclass builders call this populateEvent before adding their own properties.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;
import com.fenterex.metrics.common.EventPropertyValue;

import java.util.List;

@SuppressWarnings( "unchecked" )
public abstract class CmpDialogTemplate extends SchemaObjectBase
{

    /**
     * The private constructor limits the values to the two shared instances: conversations and
     * preference.
     */
    public static class Screen extends EventPropertyValue< String >
    {
        private Screen( String value )
        {
            super( value );
        }

        private static final Screen conversationsValue = new Screen( "conversations" );

        public static Screen conversations()
        {
            return conversationsValue;
        }

        private static final Screen preferenceValue = new Screen( "preference" );

        public static Screen preference()
        {
            return preferenceValue;
        }
    }

    /**
     * T is the concrete builder type, so setScreen can return it and callers can keep chaining
     * subclass setters. The cast to T is unchecked, which is why the class suppresses that
     * warning.
     */
    public static abstract class Builder< T extends Builder< T > > extends SchemaBuilder
    {
        private Screen screen;

        public T setScreen( Screen value )
        {
            screen = value;
            return (T) this;
        }

        @Override
        protected void populateEvent( SchemaObject eventRaw )
        {
            super.populateEvent( eventRaw );
            CmpDialogTemplate event = (CmpDialogTemplate) eventRaw;

            if ( screen != null )
            {
                event.setScreen2( new EventProperty<>( "screen", screen ) );
            }
        }
    }

    private EventProperty<Screen> screen;

    private void setScreen2( EventProperty< Screen > value )
    {
        this.screen = value;
    }

    @Override
    public List<EventProperty> getEventProperties()
    {
        List<EventProperty> props = super.getEventProperties();

        if ( screen != null )
        {
            props.add( screen );
        }

        return props;
    }

    CmpDialogTemplate( SchemaBuilder builder )
    {
        _builtFrom = builder;
    }

}
