/*
 * Records that the trimvideo screen was closed; the event carries no properties beyond those
 * SchemaObjectBase supplies. Builder has no settings of its own, so builder().build() is the whole
 * recipe, and populateEvent only defers to SchemaBuilder.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class TrimvideoScreenClosed extends SchemaObjectBase implements Event{
    /**
Emitted when trimvideo screen is closed
     */

    @Override
    public List<EventProperty> getEventProperties(){
        return super.getEventProperties();
    }

    private TrimvideoScreenClosed(SchemaBuilder b){
        this._builtFrom = b;
    }

    /**
     * Returns the builder that created this event, cast back to this class's Builder.
     */
    public Builder toBuilder(){
        return (Builder)_builtFrom;
    }

    public static Builder builder(){
        return new Builder();
    }


@Override
public String getName() {
    return "trimvideo_screen_closed";
}

    public static class Builder extends SchemaBuilder{


        public TrimvideoScreenClosed build(){
            TrimvideoScreenClosed ev = new TrimvideoScreenClosed(this);

            populateEvent(ev);

            return ev;
        }

        @Override
        protected void populateEvent(SchemaObject _ev){
            super.populateEvent(_ev);

            TrimvideoScreenClosed ev = (TrimvideoScreenClosed)_ev;

        }

    }



}
