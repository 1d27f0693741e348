/*
 * Builds the "kik_mluid_adopt" event with one optional string property, uid. build() creates the
 * event tied to its builder, and populateEvent wraps a non-null uid in an EventProperty named
 * "uid". getEventProperties then returns the base properties plus that one when present.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;
import com.fenterex.metrics.common.EventPropertyValue;

import java.util.List;

public class KikMluidAdopt extends SchemaObjectBase implements Event {

    public static class Uid extends EventPropertyValue<String> {
        public Uid(String value) {
            super(value);
        }
    }
    private EventProperty<Uid> uid;
    private void setUid(EventProperty<Uid> uid) {
        this.uid = uid;
    }

    @Override
    public List<EventProperty> getEventProperties() {
        List<EventProperty> props = super.getEventProperties();
        if (uid != null) props.add(uid);
        return props;
    }


    private KikMluidAdopt(SchemaBuilder builtFrom) {
        this._builtFrom = builtFrom;
    }

    public Builder toBuilder() { return (Builder)_builtFrom; }

    public static Builder builder() { return new Builder(); }

    @Override public String getName() { return "kik_mluid_adopt"; }

    public static class Builder extends SchemaBuilder {

        /**
         * Overwrites any earlier value; passing null means the built event carries no uid
         * property.
         */
        public Builder setUid(Uid uid) 
        {
            this.uid = uid;
            return this;
        }

        private Uid uid;


        public KikMluidAdopt build() {
            KikMluidAdopt event = new KikMluidAdopt(this);
            this.populateEvent(event);
            return event;
        }

        @Override
        protected void populateEvent(SchemaObject e){

            super.populateEvent(e);
            KikMluidAdopt event = (KikMluidAdopt)e;

            if (uid != null)
                event.setUid(new EventProperty<Uid>("uid",uid));

        }
    }
}
