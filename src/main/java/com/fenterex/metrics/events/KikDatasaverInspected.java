/*
 * Builds one analytics event named kik_datasaver_inspected, which has at most one property of its
 * own, enabled. Callers set the value on a Builder. build() creates the event and then
 * populateEvent copies a non-null enabled value into it as an EventProperty. getEventProperties
 * lists that property after the inherited ones.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class KikDatasaverInspected extends SchemaObjectBase implements Event 
{
    /**
     * Stays null unless the builder had an enabled value at build time; when set, it is reported
     * under the name "enabled".
     */
    private EventProperty<CommonTypes.Enabled> enabled; 

    private void setEnabledProperty(EventProperty<CommonTypes.Enabled> enabled){ this.enabled = enabled; }

    @Override
    public List<EventProperty> getEventProperties() {
        List<EventProperty> props = super.getEventProperties();
        if (enabled != null) props.add(enabled );
        return props;
    }

    public static class Builder extends SchemaBuilder {
        public Builder(){ }

        private CommonTypes.Enabled enabled; 

        public Builder setEnabled(CommonTypes.Enabled enabled){ this.enabled = enabled; return this; }

        public KikDatasaverInspected build()
        {
            KikDatasaverInspected event = new KikDatasaverInspected(this);
            populateEvent(event);
            return event;
        }

        @Override
        protected void populateEvent(SchemaObject event) {

            super.populateEvent(event); // Event Super Fields
            KikDatasaverInspected specificEvent = (KikDatasaverInspected)event;

            // A null enabled value is skipped, so the event leaves the property out rather than
            // carrying an empty one.
            if(this.enabled != null) specificEvent.setEnabledProperty(new EventProperty("enabled", this.enabled ));

        }
    }
    
    private KikDatasaverInspected(SchemaBuilder builder) {
        super();
        this._builtFrom = builder;
    }


    /**
     * Returns the builder object this event was built from, not a copy, so setters called on it
     * change only later build() calls. The cast holds because only Builder.build() calls the
     * private constructor, and it passes itself.
     */
    public Builder toBuilder(){	return (Builder)_builtFrom;   }
    public static Builder builder(){	return new Builder(); 	    }

    @Override
    public String getName() {
        return "kik_datasaver_inspected";
    }
}
