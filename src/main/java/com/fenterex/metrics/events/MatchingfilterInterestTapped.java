/*
 * Defines the matchingfilter_interest_tapped analytics event, which may carry the current selected
 * filters. The Builder stores them until build. build constructs the event bound to the builder
 * and calls populateEvent, which runs the base population and then wraps a non-null value as the
 * filters_selected property. getEventProperties returns the base properties with that property
 * appended when it exists.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class MatchingfilterInterestTapped extends SchemaObjectBase implements Event {
    private EventProperty<CommonTypes.FiltersSelected> filtersSelected;

    private void setFiltersSelected(EventProperty<CommonTypes.FiltersSelected> p) {this.filtersSelected = p;}

    @Override
    public List<EventProperty> getEventProperties() {
        List<EventProperty> properties = super.getEventProperties();
        // The filters come after the base properties. They are omitted when the builder was given
        // none, so the list never holds a null entry.
        if (filtersSelected!= null) { properties.add(filtersSelected); }
        return properties;
    }

    private MatchingfilterInterestTapped(SchemaBuilder builder) { _builtFrom = builder; }
    public Builder toBuilder() { return (Builder) _builtFrom; }
    public static Builder builder() { return new Builder(); }

    @Override
    public String getName() { return "matchingfilter_interest_tapped"; }


    public static class Builder extends SchemaBuilder {

        private CommonTypes.FiltersSelected filtersSelected;

        public Builder setFiltersSelected(CommonTypes.FiltersSelected filtersSelected) {
            this.filtersSelected = filtersSelected;
            return this;
        }

        public MatchingfilterInterestTapped build() {
            MatchingfilterInterestTapped build = new MatchingfilterInterestTapped(this);
            populateEvent(build);
            return build;
        }

        @Override
        protected void populateEvent(SchemaObject object) {
            super.populateEvent(object);
            MatchingfilterInterestTapped e = (MatchingfilterInterestTapped) object;

            // The property name matches the one used by the filter-apply event, filters_selected,
            // and the builder's value is wrapped as it stands.
            if (filtersSelected != null) {
                e.setFiltersSelected(new EventProperty<>("filters_selected", filtersSelected));
            }
        }
    }
}
