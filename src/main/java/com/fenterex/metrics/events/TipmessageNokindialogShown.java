/*
 * Records that the tip message no-kin dialog was shown, with the ChatTipmessageTemplate properties
 * and an optional variant property. Builder keeps the chosen Variant until build, which constructs
 * the event and runs populateEvent: the template's population first, then the variant wrapped as
 * an EventProperty named variant when it is non-null. getEventProperties returns the inherited
 * properties and appends the variant last.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;
import com.fenterex.metrics.common.EventPropertyValue;

import java.util.List;

public class TipmessageNokindialogShown extends ChatTipmessageTemplate implements Event{
    /**
Emitted when the tip message no-kin dialog is displayed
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

    /**
     * Passes the builder to the template class before keeping it for toBuilder.
     */
    private TipmessageNokindialogShown(SchemaBuilder b){
        super(b);
        this._builtFrom = b;
    }

    /**
     * The returned builder is the one that built this event. Changing a setting on it and calling
     * build creates a new event and leaves this one's properties as they were.
     */
    public Builder toBuilder(){
        return (Builder)_builtFrom;
    }

    public static Builder builder(){
        return new Builder();
    }


@Override
public String getName() {
    return "tipmessage_nokindialog_shown";
}

    public static class Builder extends ChatTipmessageTemplate.Builder<Builder>{

        private Variant variant;

        public Builder setVariant(Variant v){
            this.variant = v;
            return this;
        }

        public TipmessageNokindialogShown build(){
            TipmessageNokindialogShown ev = new TipmessageNokindialogShown(this);

            populateEvent(ev);

            return ev;
        }

        @Override
        protected void populateEvent(SchemaObject _ev){
            super.populateEvent(_ev);

            TipmessageNokindialogShown ev = (TipmessageNokindialogShown)_ev;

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

        private Variant(String v){super(v);}

        public static Variant tipMessageEnabled(){
            return tipMessageEnabledValue;
        }
    }



}
