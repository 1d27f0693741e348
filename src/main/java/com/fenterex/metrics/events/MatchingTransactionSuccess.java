/*
 * Defines the matching_transaction_success analytics event, which may carry a single commodity
 * value. The Builder keeps the commodity until build. build creates the event around the builder
 * and calls populateEvent, which runs the base population and then wraps a non-null commodity as
 * the commodity property. getEventProperties returns the base properties, followed by the
 * commodity if it was set.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class MatchingTransactionSuccess extends SchemaObjectBase implements Event {
    private EventProperty<CommonTypes.Commodity> commodity;

    private void setCommodity(EventProperty<CommonTypes.Commodity> p) {this.commodity = p;}

    @Override
    public List<EventProperty> getEventProperties() {
        List<EventProperty> properties = super.getEventProperties();
        // This is appended last, after the base properties. It is skipped when no commodity was
        // supplied, so null never enters the list.
        if (commodity!= null) { properties.add(commodity); }
        return properties;
    }

    private MatchingTransactionSuccess(SchemaBuilder builder) { _builtFrom = builder; }
    public Builder toBuilder() { return (Builder) _builtFrom; }
    public static Builder builder() { return new Builder(); }

    @Override
    public String getName() { return "matching_transaction_success"; }


    public static class Builder extends SchemaBuilder {

        private CommonTypes.Commodity commodity;

        public Builder setCommodity(CommonTypes.Commodity commodity) {
            this.commodity = commodity;
            return this;
        }

        public MatchingTransactionSuccess build() {
            MatchingTransactionSuccess build = new MatchingTransactionSuccess(this);
            populateEvent(build);
            return build;
        }

        @Override
        protected void populateEvent(SchemaObject object) {
            super.populateEvent(object);
            MatchingTransactionSuccess e = (MatchingTransactionSuccess) object;

            if (commodity != null) {
                // Each build creates a fresh property wrapper around the same commodity value held
                // by the builder.
                e.setCommodity(new EventProperty<>("commodity", commodity));
            }
        }
    }
}
