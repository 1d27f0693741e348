/*
 * Carries an optional group size and hashtag for the public group profile screen. Builder keeps
 * the raw values; build() creates the event, and populateEvent wraps each non-null value in a
 * property keyed "group_size" or "group_hashtag". getEventProperties appends those that exist,
 * size first, after the base class's list.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

/**
Group size and hashtag properties
*/
public class PublicgroupprofileScreenopenedProperties extends SchemaObjectBase implements Event {
    /**
     * Left null when the builder had no size, which keeps the group_size key out of the reported
     * properties.
     */
    private EventProperty<CommonTypes.NonZeroInt> groupSize;
    private EventProperty<CommonTypes.GroupHashtag> groupHashtag;

    private void setGroupSize6(EventProperty<CommonTypes.NonZeroInt> value) {
        this.groupSize = value;
    }

    private void setGroupHashtag7(EventProperty<CommonTypes.GroupHashtag> value) {
        this.groupHashtag = value;
    }

    @Override
    public List<EventProperty> getEventProperties() {
        List<EventProperty> rval = super.getEventProperties();
        // With only a size set, the list gains one group_size entry; with neither set, it is the
        // base list alone.
        if(groupSize != null) {
            rval.add(this.groupSize);
        }
        if(groupHashtag != null) {
            rval.add(this.groupHashtag);
        }
        return rval;
    }

    private PublicgroupprofileScreenopenedProperties(SchemaBuilder builtFrom) {
        _builtFrom = builtFrom;
    }

    /**
     * Gives back the builder this event came from, so changing it and calling build() again makes
     * a new event and leaves this one as it was.
     */
    public Builder toBuilder() {
        return (Builder)_builtFrom;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String getName() {
        return "publicgroupprofile_screenopened_properties";
    }

    public static class Builder extends SchemaBuilder {
        private CommonTypes.NonZeroInt groupSize;
        private CommonTypes.GroupHashtag groupHashtag;

        /**
         * Chainable; passing null clears an earlier value so the key is omitted.
         */
        public Builder setGroupSize(CommonTypes.NonZeroInt value) {
            this.groupSize = value;
            return this;
        }

        public Builder setGroupHashtag(CommonTypes.GroupHashtag value) {
            this.groupHashtag = value;
            return this;
        }

        public PublicgroupprofileScreenopenedProperties build() {
            PublicgroupprofileScreenopenedProperties rval = new PublicgroupprofileScreenopenedProperties(this);
            populateEvent(rval);
            return rval;
        }

        @Override
        protected void populateEvent(SchemaObject obj) {
            // The base population runs before this event's own values are wrapped, and each is
            // wrapped only when it was set.
            super.populateEvent(obj);
            PublicgroupprofileScreenopenedProperties e = (PublicgroupprofileScreenopenedProperties) obj;
            if (this.groupSize != null) {
                e.setGroupSize6(new EventProperty<>("group_size", this.groupSize));
            }
            if (this.groupHashtag != null) {
                e.setGroupHashtag7(new EventProperty<>("group_hashtag", this.groupHashtag));
            }
        }
    }

}
