/*
 * Defines the backgroundtheme_save_failed event, with no fields beyond the theme_name it inherits.
 * builder() returns a Builder typed as BackgroundThemesBase.Builder<Builder>, and build() creates
 * the event and runs the shared population that adds theme_name when it was set.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class BackgroundthemeSaveFailed extends BackgroundThemesBase implements Event {

    @Override
    public List<EventProperty> getEventProperties() {
        List<EventProperty> eventProperties = super.getEventProperties();

        
        return eventProperties;
    }

    private BackgroundthemeSaveFailed(SchemaBuilder builtFrom) {
        // The base constructor already stores the builder; the second assignment sets the same
        // reference.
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
        // The name is constant, so it is the same for every instance whatever was set on the
        // builder.
        return "backgroundtheme_save_failed";
    }

    
    public static class Builder extends BackgroundThemesBase.Builder<Builder> {

        

        public BackgroundthemeSaveFailed build() {
            BackgroundthemeSaveFailed event = new BackgroundthemeSaveFailed(this);
            populateEvent(event);
            return event;
        }
        
        @Override
        protected void populateEvent(SchemaObject event) {
            super.populateEvent(event);
            BackgroundthemeSaveFailed schemaObject = (BackgroundthemeSaveFailed) event;
        }
    }
    

}
