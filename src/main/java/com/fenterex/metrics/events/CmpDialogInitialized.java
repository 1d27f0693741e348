/*
 * Defines the cmp_dialog_initialized event, which has no fields of its own and reports only the
 * template's optional screen property. It follows the same build path as the other dialog events:
 * construct around the builder, then run populateEvent.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class CmpDialogInitialized extends CmpDialogTemplate implements Event
{

    @Override
    public List<EventProperty> getEventProperties()
    {
        return super.getEventProperties();
    }

    private CmpDialogInitialized( SchemaBuilder builder )
    {
        super( builder );
        _builtFrom = builder;
    }

    /**
     * Returns the very builder that built this event, not a copy, so setters called on the result
     * change that shared builder.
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
        return "cmp_dialog_initialized";
    }

    public static class Builder extends CmpDialogTemplate.Builder< Builder >
    {
        public CmpDialogInitialized build()
        {
            CmpDialogInitialized event = new CmpDialogInitialized( this );
            populateEvent( event );
            return event;
        }

        @Override
        protected void populateEvent( SchemaObject eventRaw )
        {
            super.populateEvent( eventRaw );
            CmpDialogInitialized event = (CmpDialogInitialized) eventRaw;
        }
    }

}
