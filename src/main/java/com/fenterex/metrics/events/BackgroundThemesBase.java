/*
 * Shared base for the background-theme events, adding one optional theme_name property. Its
 * generic Builder lets subclass builders chain setThemeName and still get their own type back. Its
 * populateEvent copies a set theme name onto whichever subclass instance is being built before the
 * subclass adds its own fields.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public abstract class BackgroundThemesBase extends SchemaObjectBase {

    private EventProperty<CommonTypes.ThemeName> themeName;

    private void setThemeName2(EventProperty<CommonTypes.ThemeName> themeName) {
        this.themeName = themeName;
    }

    @Override
    public List<EventProperty> getEventProperties() {
        List<EventProperty> eventProperties = super.getEventProperties();

        
        if (this.themeName != null) {
            eventProperties.add(this.themeName);
        }
        return eventProperties;
    }

    /**
     * Package-private, so only classes in this package can extend it. Subclass constructors pass
     * their builder through here.
     */
    BackgroundThemesBase(SchemaBuilder builtFrom) {
        this._builtFrom = builtFrom;
    }

    
    /**
     * T must be the concrete subclass builder itself, as in Builder<Builder>, because setThemeName
     * casts this to T without a check.
     */
    public static abstract class Builder<T extends Builder<T>> extends SchemaBuilder {

        private CommonTypes.ThemeName themeName;

        public T setThemeName(CommonTypes.ThemeName themeName) {
            this.themeName = themeName;
            return (T) this;
        }

        
        @Override
        protected void populateEvent(SchemaObject event) {
            super.populateEvent(event);
            // Casting to the base type lets this one method serve every subclass event.
            BackgroundThemesBase schemaObject = (BackgroundThemesBase) event;
            if (this.themeName != null) {
                schemaObject.setThemeName2(new EventProperty<CommonTypes.ThemeName>("theme_name", themeName));
            }
        }
    }
    

}
