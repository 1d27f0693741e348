/*
 * Records a tap on Send in trimvideo as a property-less event built through SchemaBuilder. build
 * constructs it and then calls populateEvent, which only runs the base population before
 * returning.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class TrimvideoSendTapped extends SchemaObjectBase implements Event{
    /**
Emitted when Send is tapped on trimvideo
     */

    @Override
    public List<EventProperty> getEventProperties(){
        return super.getEventProperties();
    }

    private TrimvideoSendTapped(SchemaBuilder b){
        this._builtFrom = b;
    }

    public Builder toBuilder(){
        return (Builder)_builtFrom;
    }

    public static Builder builder(){
        return new Builder();
    }


@Override
public String getName() {
    return "trimvideo_send_tapped";
}

    public static class Builder extends SchemaBuilder{


        /**
         * Each call constructs a new event that keeps a reference to this builder for toBuilder.
         */
        public TrimvideoSendTapped build(){
            TrimvideoSendTapped ev = new TrimvideoSendTapped(this);

            populateEvent(ev);

            return ev;
        }

        @Override
        protected void populateEvent(SchemaObject _ev){
            super.populateEvent(_ev);

            TrimvideoSendTapped ev = (TrimvideoSendTapped)_ev;

        }

    }



}
