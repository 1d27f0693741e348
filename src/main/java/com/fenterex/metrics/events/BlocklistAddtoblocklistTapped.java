/*
 * Defines the blocklist_addtoblocklist_tapped event, which adds no properties of its own. Callers
 * obtain a Builder from builder() and call build(), which stores the builder in the new event and
 * runs only the inherited population. getName gives the fixed event name.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class BlocklistAddtoblocklistTapped extends SchemaObjectBase implements Event {

    @Override
    public List<EventProperty> getEventProperties() {
        List<EventProperty> eventProperties = super.getEventProperties();

        
        return eventProperties;
    }

    private BlocklistAddtoblocklistTapped(SchemaBuilder builtFrom) {
        // Private, so instances come only from the nested Builder's build().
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
        return "blocklist_addtoblocklist_tapped";
    }

    
    public static class Builder extends SchemaBuilder {

        

        public BlocklistAddtoblocklistTapped build() {
            // The builder is stored before population, so toBuilder on the result returns this
            // same builder.
            BlocklistAddtoblocklistTapped event = new BlocklistAddtoblocklistTapped(this);
            populateEvent(event);
            return event;
        }
        
        @Override
        protected void populateEvent(SchemaObject event) {
            super.populateEvent(event);
            BlocklistAddtoblocklistTapped schemaObject = (BlocklistAddtoblocklistTapped) event;
        }
    }
    

}
