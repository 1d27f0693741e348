/*
 * Records a tap on the confirmation control of the tip admin page as an event that adds no
 * properties of its own, so getEventProperties yields exactly what TipadminpageBase supplies.
 * Instances come only from Builder.build, which constructs the event and then fills it through the
 * populateEvent chain.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class TipadminpageConfirmationTapped extends TipadminpageBase implements Event{
    /**
Emitted when confirmation is tapped on the tip admin page screen
     */

    @Override
    public List<EventProperty> getEventProperties(){
        return super.getEventProperties();
    }

    private TipadminpageConfirmationTapped(SchemaBuilder b){
        super(b);
        this._builtFrom = b;
    }

    /**
     * Returns the same builder that produced this event, so calling build() on it yields a fresh
     * event rather than changing this one.
     */
    public Builder toBuilder(){
        return (Builder)_builtFrom;
    }

    public static Builder builder(){
        return new Builder();
    }


@Override
public String getName() {
    return "tipadminpage_confirmation_tapped";
}

    public static class Builder extends TipadminpageBase.Builder<Builder>{

        public TipadminpageConfirmationTapped build(){
            TipadminpageConfirmationTapped ev = new TipadminpageConfirmationTapped(this);

            populateEvent(ev);

            return ev;
        }

        @Override
        protected void populateEvent(SchemaObject _ev){
            super.populateEvent(_ev);

            TipadminpageConfirmationTapped ev = (TipadminpageConfirmationTapped)_ev;

        }

    }



}
