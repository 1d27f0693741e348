/*
 * Defines the backgroundtheme_save_success event, which adds nothing to the inherited theme_name
 * property. A caller chains setThemeName on the Builder and calls build(), which creates the event
 * and lets the base populateEvent attach theme_name when it is non-null.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class BackgroundthemeSaveSuccess extends BackgroundThemesBase implements Event {

    @Override
    public List<EventProperty> getEventProperties() {
        // The list holds at most theme_name plus whatever the base classes add; this class appends
        // nothing.
        List<EventProperty> eventProperties = super.getEventProperties();

        
        return eventProperties;
    }

    private BackgroundthemeSaveSuccess(SchemaBuilder builtFrom) {
        super(builtFrom);
        this._builtFrom = builtFrom;
    }

    public Builder toBuilder() {
        return (Builder) this._builtFrom;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String getName() {
        return "backgroundtheme_save_success";
    }

    
    public static class Builder extends BackgroundThemesBase.Builder<Builder> {

        

        public BackgroundthemeSaveSuccess build() {
            // Create, then populate: the constructor records the builder first, and population
            // then fills the inherited property.
            BackgroundthemeSaveSuccess event = new BackgroundthemeSaveSuccess(this);
            populateEvent(event);
            return event;
        }
        
        @Override
        protected void populateEvent(SchemaObject event) {
            super.populateEvent(event);
            BackgroundthemeSaveSuccess schemaObject = (BackgroundthemeSaveSuccess) event;
        }
    }
    

}
