/*
 * Records a cancel tap on the tip message no-kin dialog, adding an optional variant property to
 * the ChatTipmessageTemplate properties. Variant is a closed value type with a private constructor
 * and a single shared value reached through tipMessageEnabled. build constructs the event, and
 * populateEvent, after the template's own population, wraps a set variant into an EventProperty
 * named variant.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;
import com.fenterex.metrics.common.EventPropertyValue;

import java.util.List;

public class TipmessageNokindialogCanceltapped extends ChatTipmessageTemplate implements Event{
    /**
Emitted when cancel is tapped on the tip message no-kin dialog
     */

    private EventProperty<Variant> variant;
    private void setVariant(EventProperty<Variant> prop){
        this.variant = prop;
    }

    @Override
    public List<EventProperty> getEventProperties(){
        // Example: builder().setVariant(Variant.tipMessageEnabled()).build() returns the template
        // properties followed by one variant entry; without setVariant only the template
        // properties come back.
        List<EventProperty> props = super.getEventProperties();
        if(variant != null) {
            props.add(variant);
        }
        return props;
    }

    private TipmessageNokindialogCanceltapped(SchemaBuilder b){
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
    return "tipmessage_nokindialog_canceltapped";
}

    public static class Builder extends ChatTipmessageTemplate.Builder<Builder>{

        private Variant variant;

        public Builder setVariant(Variant v){
            this.variant = v;
            return this;
        }

        public TipmessageNokindialogCanceltapped build(){
            TipmessageNokindialogCanceltapped ev = new TipmessageNokindialogCanceltapped(this);

            populateEvent(ev);

            return ev;
        }

        @Override
        protected void populateEvent(SchemaObject _ev){
            super.populateEvent(_ev);

            TipmessageNokindialogCanceltapped ev = (TipmessageNokindialogCanceltapped)_ev;

            if(this.variant != null) {
                ev.setVariant(new EventProperty<Variant>("variant", this.variant));
            }
        }

    }

    /**
Variant
     */
    public static class Variant extends EventPropertyValue<String>{
        private static final Variant tipMessageEnabledValue = new Variant("tip-message-enabled");

        /**
         * Private, so outside this file tipMessageEnabled() is the only way to obtain a Variant.
         */
        private Variant(String v){super(v);}

        public static Variant tipMessageEnabled(){
            // Returns the same cached instance each time.
            return tipMessageEnabledValue;
        }
    }



}
