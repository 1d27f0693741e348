/*
 * Defines the matching_transaction_initiated analytics event with one optional commodity value. A
 * caller sets the commodity on the Builder and calls build. build creates the event bound to that
 * builder, and populateEvent does the base population before wrapping the commodity as the
 * commodity property. getEventProperties returns the base list with the commodity appended when it
 * exists.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class MatchingTransactionInitiated extends SchemaObjectBase implements Event {
    private EventProperty<CommonTypes.Commodity> commodity;

    private void setCommodity(EventProperty<CommonTypes.Commodity> p) {this.commodity = p;}

    @Override
    public List<EventProperty> getEventProperties() {
        List<EventProperty> properties = super.getEventProperties();
        // A null field here means the builder had no commodity, so nothing is added and the list
        // holds only the base properties.
        if (commodity!= null) { properties.add(commodity); }
        return properties;
    }

    private MatchingTransactionInitiated(SchemaBuilder builder) { _builtFrom = builder; }
    public Builder toBuilder() { return (Builder) _builtFrom; }
    public static Builder builder() { return new Builder(); }

    @Override
    public String getName() { return "matching_transaction_initiated"; }


    public static class Builder extends SchemaBuilder {

        private CommonTypes.Commodity commodity;

        public Builder setCommodity(CommonTypes.Commodity commodity) {
            this.commodity = commodity;
            return this;
        }

        public MatchingTransactionInitiated build() {
            MatchingTransactionInitiated build = new MatchingTransactionInitiated(this);
            populateEvent(build);
            return build;
        }

        @Override
        protected void populateEvent(SchemaObject object) {
            super.populateEvent(object);
            MatchingTransactionInitiated e = (MatchingTransactionInitiated) object;

            // The property name commodity is fixed here, and the builder's value is wrapped as it
            // stands.
            if (commodity != null) {
                e.setCommodity(new EventProperty<>("commodity", commodity));
            }
        }
    }
}
