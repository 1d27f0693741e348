/*
 * Represents the videochat_hangup_tapped metrics event, which adds no properties. Builder.build()
 * creates the event through the private constructor, which keeps the builder. It then runs the
 * base builder's population. getEventProperties returns the base class's list as is.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class VideochatHangupTapped extends SchemaObjectBase implements Event {


    @Override
    public List<EventProperty> getEventProperties() {

        List<EventProperty> baseProperties = super.getEventProperties();

        return baseProperties;
    }





    private VideochatHangupTapped(SchemaBuilder builtWith) {
        super();

        this._builtFrom = builtWith;
    }

    /**
     * The cast holds because only Builder.build() calls the private constructor, and it passes
     * itself.
     */
    public Builder toBuilder() {
        return (Builder) this._builtFrom;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String getName() {
        return "videochat_hangup_tapped";
    }

    public static class Builder extends SchemaBuilder {


        public VideochatHangupTapped build() {

            VideochatHangupTapped e = new VideochatHangupTapped(this);
            populateEvent(e);
            return e;
        }

        @Override
        protected void populateEvent(SchemaObject event) {
            super.populateEvent(event);

            VideochatHangupTapped evt = (VideochatHangupTapped) event;



        }
    }


}
