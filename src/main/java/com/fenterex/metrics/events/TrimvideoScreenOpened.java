/*
 * Records that the trimvideo screen was opened, with no event-specific properties, so
 * getEventProperties returns exactly what SchemaObjectBase provides. The constructor only keeps
 * the builder for toBuilder; build creates the event and runs the base populateEvent on it.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class TrimvideoScreenOpened extends SchemaObjectBase implements Event{
    /**
Emitted when trimvideo screen is opened
     */

    @Override
    public List<EventProperty> getEventProperties(){
        return super.getEventProperties();
    }

    private TrimvideoScreenOpened(SchemaBuilder b){
        this._builtFrom = b;
    }

    public Builder toBuilder(){
        return (Builder)_builtFrom;
    }

    public static Builder builder(){
        return new Builder();
    }


/**
 * Fixed name that identifies this event, the opening counterpart of trimvideo_screen_closed.
 */
@Override
public String getName() {
    return "trimvideo_screen_opened";
}

    public static class Builder extends SchemaBuilder{


        public TrimvideoScreenOpened build(){
            TrimvideoScreenOpened ev = new TrimvideoScreenOpened(this);

            populateEvent(ev);

            return ev;
        }

        @Override
        protected void populateEvent(SchemaObject _ev){
            super.populateEvent(_ev);

            TrimvideoScreenOpened ev = (TrimvideoScreenOpened)_ev;

        }

    }



}
