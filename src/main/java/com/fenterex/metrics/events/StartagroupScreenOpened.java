/*
 * Defines the startagroup_screen_opened event with no properties beyond those inherited from
 * SchemaObjectBase. Builder.build is the only way to create one, because the constructor is
 * private. It creates the event, which records the builder in _builtFrom, and then lets
 * populateEvent run the SchemaBuilder superclass logic on it. toBuilder later returns that exact
 * builder object, cast back to this Builder type.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class StartagroupScreenOpened extends SchemaObjectBase implements Event {

    @Override
    public List<EventProperty> getEventProperties() {
        List<EventProperty> props = super.getEventProperties();
        return props;
    }

    private StartagroupScreenOpened(SchemaBuilder builder) {
        _builtFrom = builder;
    }

    @Override
    public String getName() {
        return "startagroup_screen_opened";
    }

    public Builder toBuilder() {
        return (Builder) _builtFrom;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder extends SchemaBuilder {
        public StartagroupScreenOpened build() {
            StartagroupScreenOpened event = new StartagroupScreenOpened(this);
            populateEvent(event);
            return event;
        }

        @Override
        protected void populateEvent(SchemaObject e) {
            super.populateEvent(e);
            StartagroupScreenOpened event = (StartagroupScreenOpened) e;
        }
    }
}
