/*
 * Carries an optional group size and hashtag for the display-only profile screen. Builder holds
 * the raw values until build(), which creates the event and runs populateEvent to wrap each value
 * that was set under the keys "group_size" and "group_hashtag". getEventProperties appends
 * whichever of the two exist, in that order, to the base class's list.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

/**
Group size and hashtag properties
*/
public class PublicgroupdisplayonlyprofileScreenopenedProperties extends SchemaObjectBase implements Event {
    /**
     * Null means the builder value was never set or was cleared, and getEventProperties then
     * leaves the key out.
     */
    private EventProperty<CommonTypes.NonZeroInt> groupSize;
    private EventProperty<CommonTypes.GroupHashtag> groupHashtag;

    private void setGroupSize5(EventProperty<CommonTypes.NonZeroInt> value) {
        this.groupSize = value;
    }

    private void setGroupHashtag6(EventProperty<CommonTypes.GroupHashtag> value) {
        this.groupHashtag = value;
    }

    @Override
    public List<EventProperty> getEventProperties() {
        List<EventProperty> rval = super.getEventProperties();
        // If both values were set, the list ends with group_size then group_hashtag; if neither
        // was set, it equals the base list.
        if(groupSize != null) {
            rval.add(this.groupSize);
        }
        if(groupHashtag != null) {
            rval.add(this.groupHashtag);
        }
        return rval;
    }

    private PublicgroupdisplayonlyprofileScreenopenedProperties(SchemaBuilder builtFrom) {
        _builtFrom = builtFrom;
    }

    /**
     * The builder that built this event; later changes to it affect only events built afterwards,
     * because this one already holds its own property objects.
     */
    public Builder toBuilder() {
        return (Builder)_builtFrom;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String getName() {
        return "publicgroupdisplayonlyprofile_screenopened_properties";
    }

    public static class Builder extends SchemaBuilder {
        private CommonTypes.NonZeroInt groupSize;
        private CommonTypes.GroupHashtag groupHashtag;

        /**
         * Returns the builder for chaining; the last value set before build() wins.
         */
        public Builder setGroupSize(CommonTypes.NonZeroInt value) {
            this.groupSize = value;
            return this;
        }

        public Builder setGroupHashtag(CommonTypes.GroupHashtag value) {
            this.groupHashtag = value;
            return this;
        }

        public PublicgroupdisplayonlyprofileScreenopenedProperties build() {
            PublicgroupdisplayonlyprofileScreenopenedProperties rval = new PublicgroupdisplayonlyprofileScreenopenedProperties(this);
            populateEvent(rval);
            return rval;
        }

        @Override
        protected void populateEvent(SchemaObject obj) {
            // The base fields are populated first; each value is then wrapped only when it is not
            // null.
            super.populateEvent(obj);
            PublicgroupdisplayonlyprofileScreenopenedProperties e = (PublicgroupdisplayonlyprofileScreenopenedProperties) obj;
            if (this.groupSize != null) {
                e.setGroupSize5(new EventProperty<>("group_size", this.groupSize));
            }
            if (this.groupHashtag != null) {
                e.setGroupHashtag6(new EventProperty<>("group_hashtag", this.groupHashtag));
            }
        }
    }

}
