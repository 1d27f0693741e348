/*
 * Represents the videochat_fullscreen_opened metrics event, which has no properties of its own.
 * Builder.build() constructs the instance, which records the builder, and then runs the base
 * builder's population. getEventProperties hands back only what the base class provides.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class VideochatFullscreenOpened extends SchemaObjectBase implements Event {


    @Override
    public List<EventProperty> getEventProperties() {

        List<EventProperty> baseProperties = super.getEventProperties();

        return baseProperties;
    }





    private VideochatFullscreenOpened(SchemaBuilder builtWith) {
        super();

        this._builtFrom = builtWith;
    }

    /**
     * Returns the same builder that built this event, not a copy; a further build() makes a
     * separate event.
     */
    public Builder toBuilder() {
        return (Builder) this._builtFrom;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String getName() {
        return "videochat_fullscreen_opened";
    }

    public static class Builder extends SchemaBuilder {


        public VideochatFullscreenOpened build() {

            VideochatFullscreenOpened e = new VideochatFullscreenOpened(this);
            populateEvent(e);
            return e;
        }

        @Override
        protected void populateEvent(SchemaObject event) {
            super.populateEvent(event);

            VideochatFullscreenOpened evt = (VideochatFullscreenOpened) event;



        }
    }


}
