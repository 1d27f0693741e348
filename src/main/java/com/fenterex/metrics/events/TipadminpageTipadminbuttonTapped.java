/*
 * Records a tap on the tip admin button of the tip admin page, with no properties beyond those
 * TipadminpageBase contributes. Builder.build constructs the event and then runs populateEvent,
 * which delegates entirely to the base builder.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class TipadminpageTipadminbuttonTapped extends TipadminpageBase implements Event{
    /**
Emitted when tipadminbutton is tapped on the tip admin page screen
     */

    @Override
    public List<EventProperty> getEventProperties(){
        return super.getEventProperties();
    }

    private TipadminpageTipadminbuttonTapped(SchemaBuilder b){
        super(b);
        this._builtFrom = b;
    }

    /**
     * Hands back the builder that created this event; calling build() on it produces a separate
     * event from that builder's current settings.
     */
    public Builder toBuilder(){
        return (Builder)_builtFrom;
    }

    public static Builder builder(){
        return new Builder();
    }


@Override
public String getName() {
    return "tipadminpage_tipadminbutton_tapped";
}

    public static class Builder extends TipadminpageBase.Builder<Builder>{

        public TipadminpageTipadminbuttonTapped build(){
            TipadminpageTipadminbuttonTapped ev = new TipadminpageTipadminbuttonTapped(this);

            populateEvent(ev);

            return ev;
        }

        @Override
        protected void populateEvent(SchemaObject _ev){
            super.populateEvent(_ev);

            TipadminpageTipadminbuttonTapped ev = (TipadminpageTipadminbuttonTapped)_ev;

        }

    }



}
