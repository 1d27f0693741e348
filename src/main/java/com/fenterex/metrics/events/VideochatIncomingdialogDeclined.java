/*
 * Represents the videochat_incomingdialog_declined metrics event, which has no extra properties.
 * Builder.build() constructs the event with a reference to the builder and then runs the base
 * builder's population step. getEventProperties forwards the base class's list unchanged.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class VideochatIncomingdialogDeclined extends SchemaObjectBase implements Event {


    @Override
    public List<EventProperty> getEventProperties() {

        List<EventProperty> baseProperties = super.getEventProperties();

        return baseProperties;
    }





    private VideochatIncomingdialogDeclined(SchemaBuilder builtWith) {
        super();

        this._builtFrom = builtWith;
    }

    /**
     * Returns the same builder that produced this event, which is shared and not copied, so later
     * builds from it yield new events.
     */
    public Builder toBuilder() {
        return (Builder) this._builtFrom;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String getName() {
        return "videochat_incomingdialog_declined";
    }

    public static class Builder extends SchemaBuilder {


        public VideochatIncomingdialogDeclined build() {

            VideochatIncomingdialogDeclined e = new VideochatIncomingdialogDeclined(this);
            populateEvent(e);
            return e;
        }

        @Override
        protected void populateEvent(SchemaObject event) {
            super.populateEvent(event);

            VideochatIncomingdialogDeclined evt = (VideochatIncomingdialogDeclined) event;



        }
    }


}
