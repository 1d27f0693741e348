/*
 * Records that the over-daily-limit notice was shown on the tip admin page, carrying the
 * TipadminpageBase properties plus an optional limit_remaining value. Builder holds the raw
 * KinValue until build, which constructs the event and runs populateEvent: the base population
 * first, then the value wrapped into an EventProperty only when it was set. getEventProperties
 * appends that property after the inherited ones, so an unset value simply drops out of the list.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class TipadminpageOverdailylimitShown extends TipadminpageBase implements Event{
    /**
Emitted when overdailylimit is displayed in tip admin page
     */

    private EventProperty<CommonTypes.KinValue> limitRemaining;
    /**
     * Private, so only populateEvent in the nested Builder can attach the property.
     */
    private void setLimitRemaining(EventProperty<CommonTypes.KinValue> prop){
        this.limitRemaining = prop;
    }

    @Override
    public List<EventProperty> getEventProperties(){
        List<EventProperty> props = super.getEventProperties();
        if(limitRemaining != null) {
            props.add(limitRemaining);
        }
        return props;
    }

    private TipadminpageOverdailylimitShown(SchemaBuilder b){
        super(b);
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
    return "tipadminpage_overdailylimit_shown";
}

    public static class Builder extends TipadminpageBase.Builder<Builder>{

        private CommonTypes.KinValue limitRemaining;

        /**
         * Passing null leaves the event without limit_remaining instead of emitting an empty
         * value.
         */
        public Builder setLimitRemaining(CommonTypes.KinValue v){
            this.limitRemaining = v;
            return this;
        }

        public TipadminpageOverdailylimitShown build(){
            TipadminpageOverdailylimitShown ev = new TipadminpageOverdailylimitShown(this);

            populateEvent(ev);

            return ev;
        }

        @Override
        protected void populateEvent(SchemaObject _ev){
            super.populateEvent(_ev);

            TipadminpageOverdailylimitShown ev = (TipadminpageOverdailylimitShown)_ev;

            if(this.limitRemaining != null) {
                ev.setLimitRemaining(new EventProperty<CommonTypes.KinValue>("limit_remaining", this.limitRemaining));
            }
        }

    }



}
