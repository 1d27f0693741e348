/*
 * Records a marketplace tap on the tip message no-kin dialog, carrying the ChatTipmessageTemplate
 * properties plus an optional variant. Its nested Variant is separate from the same-named types in
 * the sibling no-kin dialog events, so a value from one cannot be passed to another's setVariant
 * even though the strings match. build constructs the event, and populateEvent wraps a set variant
 * after the template has populated its own fields.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;
import com.fenterex.metrics.common.EventPropertyValue;

import java.util.List;

public class TipmessageNokindialogMarketplacetapped extends ChatTipmessageTemplate implements Event{
    /**
Emitted when marketplace is tapped on the tip message no-kin dialog
     */

    private EventProperty<Variant> variant;
    private void setVariant(EventProperty<Variant> prop){
        this.variant = prop;
    }

    @Override
    public List<EventProperty> getEventProperties(){
        List<EventProperty> props = super.getEventProperties();
        if(variant != null) {
            props.add(variant);
        }
        return props;
    }

    private TipmessageNokindialogMarketplacetapped(SchemaBuilder b){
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
    return "tipmessage_nokindialog_marketplacetapped";
}

    public static class Builder extends ChatTipmessageTemplate.Builder<Builder>{

        private Variant variant;

        /**
         * Null clears the variant so getEventProperties omits it.
         */
        public Builder setVariant(Variant v){
            this.variant = v;
            return this;
        }

        public TipmessageNokindialogMarketplacetapped build(){
            TipmessageNokindialogMarketplacetapped ev = new TipmessageNokindialogMarketplacetapped(this);

            populateEvent(ev);

            return ev;
        }

        @Override
        protected void populateEvent(SchemaObject _ev){
            super.populateEvent(_ev);

            TipmessageNokindialogMarketplacetapped ev = (TipmessageNokindialogMarketplacetapped)_ev;

            if(this.variant != null) {
                ev.setVariant(new EventProperty<Variant>("variant", this.variant));
            }
        }

    }

    /**
Variant
     */
    public static class Variant extends EventPropertyValue<String>{
        /**
         * Created once at class load. tipMessageEnabled returns this shared instance, and the
         * private constructor stops other values from being made outside this file.
         */
        private static final Variant tipMessageEnabledValue = new Variant("tip-message-enabled");

        private Variant(String v){super(v);}

        public static Variant tipMessageEnabled(){
            return tipMessageEnabledValue;
        }
    }



}
