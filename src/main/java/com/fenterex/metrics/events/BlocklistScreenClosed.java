/*
 * Defines the blocklist_screen_closed event, which has no fields of its own. The nested Builder
 * creates it, and build() stores that builder in the event before running the inherited
 * population. getName returns a constant name.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class BlocklistScreenClosed extends SchemaObjectBase implements Event {

    @Override
    public List<EventProperty> getEventProperties() {
        // Returns the inherited list unchanged, because this event adds no properties.
        List<EventProperty> eventProperties = super.getEventProperties();

        
        return eventProperties;
    }

    private BlocklistScreenClosed(SchemaBuilder builtFrom) {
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
        // The name is fixed and does not depend on builder state, so every instance reports the
        // same name.
        return "blocklist_screen_closed";
    }

    
    public static class Builder extends SchemaBuilder {

        

        public BlocklistScreenClosed build() {
            BlocklistScreenClosed event = new BlocklistScreenClosed(this);
            populateEvent(event);
            return event;
        }
        
        @Override
        protected void populateEvent(SchemaObject event) {
            super.populateEvent(event);
            BlocklistScreenClosed schemaObject = (BlocklistScreenClosed) event;
        }
    }
    

}
