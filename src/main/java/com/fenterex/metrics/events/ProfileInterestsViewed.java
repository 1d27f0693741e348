/*
 * Defines the profile_interests_viewed event with two optional properties, in_roster and
 * matching_interest, both typed from CommonTypes. A Builder collects values, and build()
 * constructs the event and then runs populateEvent. That step wraps each non-null value under its
 * key, and getEventProperties appends the set ones after the superclass list.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class ProfileInterestsViewed extends SchemaObjectBase implements Event {

    // Event Properties
    private EventProperty<CommonTypes.InRoster> inRoster;
    private EventProperty<CommonTypes.MatchingInterest> matchingInterest;

    // Property Setters
    private void setInRoster5(EventProperty<CommonTypes.InRoster> p) {
        this.inRoster = p;
    }

    private void setMatchingInterest2(EventProperty<CommonTypes.MatchingInterest> p) {
        this.matchingInterest = p;
    }

    /**
     * Order is in_roster, then matching_interest. A property whose builder value was null at build
     * time is skipped rather than reported as empty.
     */
    public List<EventProperty> getEventProperties() {
        List<EventProperty> props = super.getEventProperties();

        if (inRoster != null) {
            props.add(inRoster);
        }


        if (matchingInterest != null) {
            props.add(matchingInterest);
        }

        return props;
    }

    // Builder
    private ProfileInterestsViewed(SchemaBuilder builder) {
        this._builtFrom = builder;
    }

    public Builder toBuilder() {
        return (Builder) this._builtFrom;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getName() {
        return "profile_interests_viewed";
    }

    public static class Builder extends SchemaBuilder {
        private CommonTypes.InRoster inRoster;
        private CommonTypes.MatchingInterest matchingInterest;

        public Builder setInRoster(CommonTypes.InRoster x) {
            this.inRoster = x;
            return this;
        }
        public Builder setMatchingInterest(CommonTypes.MatchingInterest x) {
            this.matchingInterest = x;
            return this;
        }
        public ProfileInterestsViewed build() {
            ProfileInterestsViewed r = new ProfileInterestsViewed(this);
            populateEvent(r);
            return r;
        }

        /**
         * Calling a setter with null before build clears an earlier value, because only the
         * non-null check here decides whether the property is stored.
         */
        protected void populateEvent(SchemaObject o) {
            super.populateEvent(o);
            ProfileInterestsViewed e = (ProfileInterestsViewed) o;

            if (this.inRoster != null) {
                e.setInRoster5(new EventProperty<>("in_roster", this.inRoster));
            }


            if (this.matchingInterest != null) {
                e.setMatchingInterest2(new EventProperty<>("matching_interest", this.matchingInterest));
            }

        }
    }
}
