/*
 * Records that a group was joined from the display-only profile, with an optional group size and
 * hashtag. Builder collects the two values; build() makes the event, and populateEvent wraps each
 * value that was set in a property keyed "group_size" or "group_hashtag". getEventProperties then
 * appends them after the base class's properties, size before hashtag, and skips any that was
 * never set.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

/**
Group joined from the display only profile
 */
public class PublicgroupdisplayonlyprofileGroupJoined extends SchemaObjectBase implements Event {
    /**
     * Null until populateEvent sets it, and left null when the builder held no size.
     */
    private EventProperty<CommonTypes.NonZeroInt> groupSize;
    private EventProperty<CommonTypes.GroupHashtag> groupHashtag;

    private void setGroupSize4(EventProperty<CommonTypes.NonZeroInt> value) {
        this.groupSize = value;
    }

    private void setGroupHashtag5(EventProperty<CommonTypes.GroupHashtag> value) {
        this.groupHashtag = value;
    }

    @Override
    public List<EventProperty> getEventProperties() {
        List<EventProperty> rval = super.getEventProperties();
        if(groupSize != null) {
            rval.add(this.groupSize);
        }
        if(groupHashtag != null) {
            rval.add(this.groupHashtag);
        }
        return rval;
    }

    private PublicgroupdisplayonlyprofileGroupJoined(SchemaBuilder builtFrom) {
        _builtFrom = builtFrom;
    }

    /**
     * Returns the builder this event came from; editing it and calling build() again yields a new
     * event, while this one keeps the properties it already holds.
     */
    public Builder toBuilder() {
        return (Builder)_builtFrom;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String getName() {
        return "publicgroupdisplayonlyprofile_group_joined";
    }

    public static class Builder extends SchemaBuilder {
        private CommonTypes.NonZeroInt groupSize;
        private CommonTypes.GroupHashtag groupHashtag;

        /**
         * Chainable; setting null after a value clears it, so that key is left out of the event.
         */
        public Builder setGroupSize(CommonTypes.NonZeroInt value) {
            this.groupSize = value;
            return this;
        }

        public Builder setGroupHashtag(CommonTypes.GroupHashtag value) {
            this.groupHashtag = value;
            return this;
        }

        public PublicgroupdisplayonlyprofileGroupJoined build() {
            PublicgroupdisplayonlyprofileGroupJoined rval = new PublicgroupdisplayonlyprofileGroupJoined(this);
            populateEvent(rval);
            return rval;
        }

        @Override
        protected void populateEvent(SchemaObject obj) {
            // With only setGroupHashtag called, just the hashtag setter runs here, and
            // getEventProperties later adds only the group_hashtag entry.
            super.populateEvent(obj);
            PublicgroupdisplayonlyprofileGroupJoined e = (PublicgroupdisplayonlyprofileGroupJoined) obj;
            if (this.groupSize != null) {
                e.setGroupSize4(new EventProperty<>("group_size", this.groupSize));
            }
            if (this.groupHashtag != null) {
                e.setGroupHashtag5(new EventProperty<>("group_hashtag", this.groupHashtag));
            }
        }
    }

}
