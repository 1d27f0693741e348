/*
 * Defines the matching_stopchat_tapped analytics event, which can carry an optional source limited
 * to two fixed values. A caller picks a Source through its factories, sets it on the Builder and
 * calls build. build creates the event around the builder, then populateEvent runs the base
 * population and wraps the source as the source property. getEventProperties returns the base
 * properties followed by source when it was set.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;
import com.fenterex.metrics.common.EventPropertyValue;

import java.util.List;

public class MatchingStopchatTapped extends SchemaObjectBase implements Event {
    /**
     * Because the constructor is private, the only Source instances are the stop_searching and
     * back_button constants. Each factory returns its shared instance on every call.
     */
    public static class Source extends EventPropertyValue<String> {

        private static final Source stopSearchingType = new Source("stop_searching");
        private static final Source backButtonType = new Source("back_button");

        private Source(String value) {super(value);
        }

        public static Source stopSearching() {
            return stopSearchingType;
        }

        public static Source backButton() {
            return backButtonType;
        }
    }

    private EventProperty<Source> source;

    private void setSource(EventProperty<Source> p) {this.source = p;}

    @Override
    public List<EventProperty> getEventProperties() {
        List<EventProperty> properties = super.getEventProperties();
        // The source property goes after the base properties and is left out entirely when no
        // source was given to the builder.
        if (source!= null) { properties.add(source); }
        return properties;
    }

    private MatchingStopchatTapped(SchemaBuilder builder) { _builtFrom = builder; }
    public Builder toBuilder() { return (Builder) _builtFrom; }
    public static Builder builder() { return new Builder(); }

    @Override
    public String getName() { return "matching_stopchat_tapped"; }


    public static class Builder extends SchemaBuilder {

        private Source source;

        public Builder setSource(Source source) {
            this.source = source;
            return this;
        }

        public MatchingStopchatTapped build() {
            MatchingStopchatTapped build = new MatchingStopchatTapped(this);
            populateEvent(build);
            return build;
        }

        @Override
        protected void populateEvent(SchemaObject object) {
            super.populateEvent(object);
            MatchingStopchatTapped e = (MatchingStopchatTapped) object;

            if (source != null) {
                e.setSource(new EventProperty<>("source", source));
            }
        }
    }
}
