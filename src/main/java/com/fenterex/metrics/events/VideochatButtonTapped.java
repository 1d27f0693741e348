/*
 * Represents the videochat_button_tapped metrics event, which carries no properties of its own.
 * Builder.build() creates it, which records the builder, and then runs the base builder's
 * population. getEventProperties returns the base class's properties as they are.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class VideochatButtonTapped extends SchemaObjectBase implements Event {


    @Override
    public List<EventProperty> getEventProperties() {

        List<EventProperty> baseProperties = super.getEventProperties();

        return baseProperties;
    }





    private VideochatButtonTapped(SchemaBuilder builtWith) {
        super();

        this._builtFrom = builtWith;
    }

    /**
     * Returns the builder that built this event, which is shared and not copied.
     */
    public Builder toBuilder() {
        return (Builder) this._builtFrom;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String getName() {
        return "videochat_button_tapped";
    }

    public static class Builder extends SchemaBuilder {


        public VideochatButtonTapped build() {

            VideochatButtonTapped e = new VideochatButtonTapped(this);
            populateEvent(e);
            return e;
        }

        @Override
        protected void populateEvent(SchemaObject event) {
            super.populateEvent(event);

            VideochatButtonTapped evt = (VideochatButtonTapped) event;



        }
    }


}
