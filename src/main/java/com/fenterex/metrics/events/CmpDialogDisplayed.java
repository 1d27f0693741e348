/*
 * Defines the cmp_dialog_displayed event, which adds no properties of its own. Everything it
 * reports comes from CmpDialogTemplate's optional screen property. An instance can only come from
 * Builder.build, which constructs the event around the builder and then lets populateEvent copy
 * the builder's values onto it.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class CmpDialogDisplayed extends CmpDialogTemplate implements Event
{

    @Override
    public List<EventProperty> getEventProperties()
    {
        return super.getEventProperties();
    }

    /**
     * Private, so Builder.build is the only way in. The builder it stores is what toBuilder later
     * casts back.
     */
    private CmpDialogDisplayed( SchemaBuilder builder )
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
        return "cmp_dialog_displayed";
    }

    public static class Builder extends CmpDialogTemplate.Builder< Builder >
    {
        public CmpDialogDisplayed build()
        {
            CmpDialogDisplayed event = new CmpDialogDisplayed( this );
            populateEvent( event );
            return event;
        }

        @Override
        protected void populateEvent( SchemaObject eventRaw )
        {
            super.populateEvent( eventRaw );
            CmpDialogDisplayed event = (CmpDialogDisplayed) eventRaw;
        }
    }

}
