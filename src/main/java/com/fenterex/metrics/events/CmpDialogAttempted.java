/*
 * Defines the cmp_dialog_attempted event, which adds nothing to CmpDialogTemplate; its properties
 * and their population both come from the template.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class CmpDialogAttempted extends CmpDialogTemplate implements Event
{

    @Override
    public List<EventProperty> getEventProperties()
    {
        List<EventProperty> properties = super.getEventProperties();
        return properties;
    }


    private CmpDialogAttempted(SchemaBuilder builder)
    {
        // The template constructor runs first with the same builder; _builtFrom is then set here
        // so toBuilder can cast it back to this class's Builder.
        super(builder);
        _builtFrom = builder;
    }

    public CmpDialogAttempted.Builder toBuilder() { return( (CmpDialogAttempted.Builder) _builtFrom); }
    public static CmpDialogAttempted.Builder builder() { return( new CmpDialogAttempted.Builder() ); }

    @Override
    public String getName() { return "cmp_dialog_attempted"; }

    /**
     * Inherits the template's setters with itself as the type argument, so chained calls still end
     * in this build().
     */
    public static class Builder extends CmpDialogTemplate.Builder<CmpDialogAttempted.Builder>
    {

        public CmpDialogAttempted build()
        {
            CmpDialogAttempted event = new CmpDialogAttempted(this);
            populateEvent(event);
            return event;
        }

        @Override
        protected void populateEvent(SchemaObject event) {
            super.populateEvent(event);
            CmpDialogAttempted localEvent = (CmpDialogAttempted) event;

        }
    }

}
