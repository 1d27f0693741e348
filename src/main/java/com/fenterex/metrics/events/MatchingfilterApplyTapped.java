/*
 * Defines the matchingfilter_apply_tapped analytics event, which can carry the selected filters. A
 * caller sets them on the Builder and calls build. build creates the event around the builder, and
 * populateEvent runs the base population before wrapping the filters as the filters_selected
 * property. getEventProperties returns the base properties followed by that one when present.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class MatchingfilterApplyTapped extends SchemaObjectBase implements Event {
    private EventProperty<CommonTypes.FiltersSelected> filtersSelected;

    private void setFiltersSelected(EventProperty<CommonTypes.FiltersSelected> p) {this.filtersSelected = p;}

    @Override
    public List<EventProperty> getEventProperties() {
        List<EventProperty> properties = super.getEventProperties();
        // The filters are added only when the builder received a non-null value, and they always
        // follow the base class's entries.
        if (filtersSelected!= null) { properties.add(filtersSelected); }
        return properties;
    }

    private MatchingfilterApplyTapped(SchemaBuilder builder) { _builtFrom = builder; }
    public Builder toBuilder() { return (Builder) _builtFrom; }
    public static Builder builder() { return new Builder(); }

    @Override
    public String getName() { return "matchingfilter_apply_tapped"; }


    public static class Builder extends SchemaBuilder {

        private CommonTypes.FiltersSelected filtersSelected;

        public Builder setFiltersSelected(CommonTypes.FiltersSelected filtersSelected) {
            this.filtersSelected = filtersSelected;
            return this;
        }

        public MatchingfilterApplyTapped build() {
            MatchingfilterApplyTapped build = new MatchingfilterApplyTapped(this);
            populateEvent(build);
            return build;
        }

        @Override
        protected void populateEvent(SchemaObject object) {
            super.populateEvent(object);
            MatchingfilterApplyTapped e = (MatchingfilterApplyTapped) object;

            // A missing value leaves the event with no filters_selected property rather than one
            // holding null.
            if (filtersSelected != null) {
                e.setFiltersSelected(new EventProperty<>("filters_selected", filtersSelected));
            }
        }
    }
}
