/*
 * Defines the deniedphonecontacts_back_tapped event, which carries no properties beyond whatever
 * SchemaObjectBase supplies. It extends SchemaObjectBase directly, and its Builder only constructs
 * the event and runs the base populateEvent. getEventProperties therefore passes the base list
 * through unchanged.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class DeniedphonecontactsBackTapped extends SchemaObjectBase implements Event
{

    @Override
    public List<EventProperty> getEventProperties()
    {
        return super.getEventProperties();
    }

    private DeniedphonecontactsBackTapped( SchemaBuilder builder )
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
        return "deniedphonecontacts_back_tapped";
    }

    public static class Builder extends SchemaBuilder
    {
        /**
         * Builds in the same order as every other event here: construct the event first, then
         * populate it.
         */
        public DeniedphonecontactsBackTapped build()
        {
            DeniedphonecontactsBackTapped event = new DeniedphonecontactsBackTapped( this );
            populateEvent( event );
            return event;
        }

        @Override
        protected void populateEvent( SchemaObject eventRaw )
        {
            super.populateEvent( eventRaw );
            DeniedphonecontactsBackTapped event = (DeniedphonecontactsBackTapped) eventRaw;
        }
    }

}
