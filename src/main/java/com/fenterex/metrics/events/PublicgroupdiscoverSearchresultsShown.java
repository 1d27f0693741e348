/*
 * Records that search results were displayed, with an optional count of the returned results. A
 * caller sets the count on Builder, and build() creates the event and passes it to populateEvent,
 * which wraps the count in a property keyed "number_of_returned_results". getEventProperties later
 * reports that property after the ones the base class supplies.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;
import com.fenterex.metrics.common.EventPropertyValue;

import java.util.List;

/**
Shows the results of a search
 */
public class PublicgroupdiscoverSearchresultsShown extends SchemaObjectBase implements Event {
    /**
     * Stays null when the builder had no count, and that keeps the key out of the reported
     * properties.
     */
    private EventProperty<NumberOfReturnedResults> numberOfReturnedResults;

    private void setNumberOfReturnedResults2(EventProperty<NumberOfReturnedResults> value) {
        this.numberOfReturnedResults = value;
    }

    @Override
    public List<EventProperty> getEventProperties() {
        // The base class's properties come first, so this event's own property always follows them
        // in the list.
        List<EventProperty> rval = super.getEventProperties();
        if(numberOfReturnedResults != null) {
            rval.add(this.numberOfReturnedResults);
        }
        return rval;
    }

    /**
     * Private, so instances come only from Builder.build(), which passes the builder itself;
     * toBuilder depends on that to cast it back.
     */
    private PublicgroupdiscoverSearchresultsShown(SchemaBuilder builtFrom) {
        _builtFrom = builtFrom;
    }

    public Builder toBuilder() {
        return (Builder)_builtFrom;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String getName() {
        return "publicgroupdiscover_searchresults_shown";
    }

    public static class Builder extends SchemaBuilder {
        private NumberOfReturnedResults numberOfReturnedResults;

        /**
         * Returns the builder for chaining; a second call replaces the value, and passing null
         * clears it so the property is omitted.
         */
        public Builder setNumberOfReturnedResults(NumberOfReturnedResults value) {
            this.numberOfReturnedResults = value;
            return this;
        }

        public PublicgroupdiscoverSearchresultsShown build() {
            PublicgroupdiscoverSearchresultsShown rval = new PublicgroupdiscoverSearchresultsShown(this);
            populateEvent(rval);
            return rval;
        }

        @Override
        protected void populateEvent(SchemaObject obj) {
            // The base population runs first, then the count is wrapped only if one was set.
            super.populateEvent(obj);
            PublicgroupdiscoverSearchresultsShown e = (PublicgroupdiscoverSearchresultsShown) obj;
            if (this.numberOfReturnedResults != null) {
                e.setNumberOfReturnedResults2(new EventProperty<>("number_of_returned_results", this.numberOfReturnedResults));
            }
        }
    }

    public static class NumberOfReturnedResults extends EventPropertyValue<Integer> {
        public NumberOfReturnedResults(Integer value) {
            super(value);
        }
    }

}
