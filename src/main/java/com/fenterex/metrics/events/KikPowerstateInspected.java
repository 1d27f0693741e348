/*
 * Builds the "kik_powerstate_inspected" event with four optional boolean flags: idle, optimized,
 * interactive and powersave. Each flag is set on the Builder and copied by populateEvent into an
 * EventProperty under its lowercase wire name when non-null. The copy is stored through a private
 * setter that the builder reaches. getEventProperties returns the base properties followed by
 * whichever flags were set, in the order idle, optimized, interactive, powersave.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;
import com.fenterex.metrics.common.EventPropertyValue;

import java.util.List;

public class KikPowerstateInspected extends SchemaObjectBase implements Event {

    /**
     * The builder checks only whether this wrapper is null, so a wrapper holding a null Boolean
     * still ends up in getEventProperties.
     */
    public static class Idle extends EventPropertyValue<Boolean> {
        public Idle(Boolean value) {
            super(value);
        }
    }
    private EventProperty<Idle> idle;
    private void setIdle(EventProperty<Idle> idle) {
        this.idle = idle;
    }

    public static class Optimized extends EventPropertyValue<Boolean> {
        public Optimized(Boolean value) {
            super(value);
        }
    }
    private EventProperty<Optimized> optimized;
    private void setOptimized(EventProperty<Optimized> optimized) {
        this.optimized = optimized;
    }

    public static class Interactive extends EventPropertyValue<Boolean> {
        public Interactive(Boolean value) {
            super(value);
        }
    }
    private EventProperty<Interactive> interactive;
    private void setInteractive(EventProperty<Interactive> interactive) {
        this.interactive = interactive;
    }

    public static class Powersave extends EventPropertyValue<Boolean> {
        public Powersave(Boolean value) {
            super(value);
        }
    }
    private EventProperty<Powersave> powersave;
    private void setPowersave(EventProperty<Powersave> powersave) {
        this.powersave = powersave;
    }

    @Override
    public List<EventProperty> getEventProperties() {
        List<EventProperty> props = super.getEventProperties();
        if (idle != null) props.add(idle);
        if (optimized != null) props.add(optimized);
        if (interactive != null) props.add(interactive);
        if (powersave != null) props.add(powersave);
        return props;
    }


    private KikPowerstateInspected(SchemaBuilder builtFrom) {
        this._builtFrom = builtFrom;
    }

    /**
     * Returns the originating builder itself. Changing it and calling build() again gives a new
     * event without altering the flag fields this event already holds.
     */
    public Builder toBuilder() { return (Builder)_builtFrom; }

    public static Builder builder() { return new Builder(); }

    @Override public String getName() { return "kik_powerstate_inspected"; }

    public static class Builder extends SchemaBuilder {

        public Builder setIdle(Idle idle) 
        {
            this.idle = idle;
            return this;
        }

        private Idle idle;


        public Builder setOptimized(Optimized optimized) 
        {
            this.optimized = optimized;
            return this;
        }

        private Optimized optimized;


        public Builder setInteractive(Interactive interactive) 
        {
            this.interactive = interactive;
            return this;
        }

        private Interactive interactive;


        public Builder setPowersave(Powersave powersave) 
        {
            this.powersave = powersave;
            return this;
        }

        private Powersave powersave;


        /**
         * Example: setIdle(new Idle(true)).setPowersave(new Powersave(false)).build() gives an
         * event whose own properties are idle then powersave, with optimized and interactive
         * absent.
         */
        public KikPowerstateInspected build() {
            KikPowerstateInspected event = new KikPowerstateInspected(this);
            this.populateEvent(event);
            return event;
        }

        @Override
        protected void populateEvent(SchemaObject e){

            // Runs the base population before the four flags, so base state is in place first.
            super.populateEvent(e);
            KikPowerstateInspected event = (KikPowerstateInspected)e;

            if (idle != null)
                event.setIdle(new EventProperty<Idle>("idle",idle));
            if (optimized != null)
                event.setOptimized(new EventProperty<Optimized>("optimized",optimized));
            if (interactive != null)
                event.setInteractive(new EventProperty<Interactive>("interactive",interactive));
            if (powersave != null)
                event.setPowersave(new EventProperty<Powersave>("powersave",powersave));

        }
    }
}
