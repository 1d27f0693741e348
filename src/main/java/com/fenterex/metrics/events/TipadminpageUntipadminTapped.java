/*
 * Records a tap on the untipadmin control of the tip admin page, carrying only properties
 * TipadminpageBase provides. The constructor hands the builder to the base class before keeping it
 * for toBuilder, and build fills the new event through populateEvent.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class TipadminpageUntipadminTapped extends TipadminpageBase implements Event{
    /**
Emitted when untipadmin is tapped on the tip admin page screen
     */

    @Override
    public List<EventProperty> getEventProperties(){
        return super.getEventProperties();
    }

    private TipadminpageUntipadminTapped(SchemaBuilder b){
        super(b);
        this._builtFrom = b;
    }

    public Builder toBuilder(){
        return (Builder)_builtFrom;
    }

    public static Builder builder(){
        return new Builder();
    }


/**
 * Fixed event name, distinct from the other tip admin page events that share the same base
 * properties.
 */
@Override
public String getName() {
    return "tipadminpage_untipadmin_tapped";
}

    public static class Builder extends TipadminpageBase.Builder<Builder>{

        public TipadminpageUntipadminTapped build(){
            TipadminpageUntipadminTapped ev = new TipadminpageUntipadminTapped(this);

            populateEvent(ev);

            return ev;
        }

        @Override
        protected void populateEvent(SchemaObject _ev){
            super.populateEvent(_ev);

            TipadminpageUntipadminTapped ev = (TipadminpageUntipadminTapped)_ev;

        }

    }



}
