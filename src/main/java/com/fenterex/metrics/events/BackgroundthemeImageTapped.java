/*
 * Defines the backgroundtheme_image_tapped event, which carries only the inherited theme_name
 * property. Its Builder extends the shared theme builder, so setThemeName returns this Builder and
 * build() can be called right after it in a chain.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class BackgroundthemeImageTapped extends BackgroundThemesBase implements Event {

    @Override
    public List<EventProperty> getEventProperties() {
        List<EventProperty> eventProperties = super.getEventProperties();

        
        return eventProperties;
    }

    private BackgroundthemeImageTapped(SchemaBuilder builtFrom) {
        super(builtFrom);
        this._builtFrom = builtFrom;
    }

    /**
     * Returns the builder stored when the event was built, cast to this class's Builder.
     */
    public Builder toBuilder() {
        return (Builder) this._builtFrom;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String getName() {
        return "backgroundtheme_image_tapped";
    }

    
    public static class Builder extends BackgroundThemesBase.Builder<Builder> {

        

        public BackgroundthemeImageTapped build() {
            BackgroundthemeImageTapped event = new BackgroundthemeImageTapped(this);
            populateEvent(event);
            return event;
        }
        
        @Override
        protected void populateEvent(SchemaObject event) {
            // The base populateEvent is what sets theme_name; without this call the property would
            // be left out.
            super.populateEvent(event);
            BackgroundthemeImageTapped schemaObject = (BackgroundthemeImageTapped) event;
        }
    }
    

}
