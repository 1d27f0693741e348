/*
 * Defines the matching_intereststartchat_tapped analytics event, which can carry one optional
 * interests-selected value. A caller sets the value on a Builder and calls build. build creates
 * the event around that builder, then runs populateEvent, which does the base population and then
 * wraps the value as the interests_selected property. getEventProperties later returns the base
 * class's properties followed by that one, if it was set.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class MatchingIntereststartchatTapped extends SchemaObjectBase implements Event {
    private EventProperty<CommonTypes.InterestsSelected> interestsSelected;

    private void setInterestsSelected(EventProperty<CommonTypes.InterestsSelected> p) {this.interestsSelected = p;}

    @Override
    public List<EventProperty> getEventProperties() {
        List<EventProperty> properties = super.getEventProperties();
        // This is appended after whatever the base class supplies. It is skipped when the builder
        // had no interests set, so no null entry is ever added.
        if (interestsSelected!= null) { properties.add(interestsSelected); }
        return properties;
    }

    private MatchingIntereststartchatTapped(SchemaBuilder builder) { _builtFrom = builder; }
    /**
     * Returns the exact builder passed to the private constructor, not a copy, so later setter
     * calls on it affect any further build calls.
     */
    public Builder toBuilder() { return (Builder) _builtFrom; }
    public static Builder builder() { return new Builder(); }

    @Override
    public String getName() { return "matching_intereststartchat_tapped"; }


    public static class Builder extends SchemaBuilder {

        private CommonTypes.InterestsSelected interestsSelected;

        public Builder setInterestsSelected(CommonTypes.InterestsSelected interestsSelected) {
            this.interestsSelected = interestsSelected;
            return this;
        }

        public MatchingIntereststartchatTapped build() {
            MatchingIntereststartchatTapped build = new MatchingIntereststartchatTapped(this);
            populateEvent(build);
            return build;
        }

        @Override
        protected void populateEvent(SchemaObject object) {
            super.populateEvent(object);
            MatchingIntereststartchatTapped e = (MatchingIntereststartchatTapped) object;

            if (interestsSelected != null) {
                e.setInterestsSelected(new EventProperty<>("interests_selected", interestsSelected));
            }
        }
    }
}
