/*
 * Defines the blocklist_blockedusers_tapped event, which carries no properties beyond the
 * inherited ones. build() creates the event around its builder and fills it only through the
 * inherited populateEvent. getEventProperties returns the base list with nothing appended.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class BlocklistBlockedusersTapped extends SchemaObjectBase implements Event {

    @Override
    public List<EventProperty> getEventProperties() {
        List<EventProperty> eventProperties = super.getEventProperties();

        
        return eventProperties;
    }

    private BlocklistBlockedusersTapped(SchemaBuilder builtFrom) {
        this._builtFrom = builtFrom;
    }

    /**
     * Returns the builder kept at construction, cast to this class's Builder.
     */
    public Builder toBuilder() {
        return (Builder) this._builtFrom;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String getName() {
        return "blocklist_blockedusers_tapped";
    }

    
    public static class Builder extends SchemaBuilder {

        

        public BlocklistBlockedusersTapped build() {
            BlocklistBlockedusersTapped event = new BlocklistBlockedusersTapped(this);
            populateEvent(event);
            return event;
        }
        
        @Override
        protected void populateEvent(SchemaObject event) {
            // Only the inherited population does anything here, and the cast fails with
            // ClassCastException for any other event type.
            super.populateEvent(event);
            BlocklistBlockedusersTapped schemaObject = (BlocklistBlockedusersTapped) event;
        }
    }
    

}
