/*
 * Defines the groupprofile_directmessagetoggle_shown event, which can carry one optional
 * group_hashtag property. The Builder keeps the hashtag value. build() constructs the event, and
 * populateEvent wraps a non-null hashtag in an EventProperty and stores it through
 * setGroupHashtag3. getEventProperties adds that property after the SchemaObjectBase entries only
 * when it exists.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

/**
 * Triggered when the direct message toggle is shown.
 *
 */

public class GroupprofileDirectmessagetoggleShown extends SchemaObjectBase implements Event {

    /**
     * Null until populateEvent sets it, so an event built without a hashtag lists only the
     * inherited properties.
     */
    private EventProperty<CommonTypes.GroupHashtag> groupHashtag;

    private void setGroupHashtag3(EventProperty<CommonTypes.GroupHashtag> value) {
        groupHashtag = value;
    }

    @Override
    public List<EventProperty> getEventProperties() {
        List<EventProperty> eventProperties = super.getEventProperties();
        if (groupHashtag != null) {
            eventProperties.add(groupHashtag);
        }
        return eventProperties;
    }

    private GroupprofileDirectmessagetoggleShown(SchemaBuilder builder) { _builtFrom = builder; }

    public Builder toBuilder() { return (Builder) _builtFrom; }

    public static Builder builder() { return new Builder(); }

    public static class Builder extends SchemaBuilder {

        private CommonTypes.GroupHashtag groupHashtag;

        public Builder setGroupHashtag(CommonTypes.GroupHashtag value) { groupHashtag = value; return this; }

        public GroupprofileDirectmessagetoggleShown build() {
            GroupprofileDirectmessagetoggleShown to_return = new GroupprofileDirectmessagetoggleShown(this);
            this.populateEvent(to_return);
            return to_return;
        }

        @Override
        protected void populateEvent(SchemaObject generic_to_return) {
            super.populateEvent(generic_to_return);

            GroupprofileDirectmessagetoggleShown to_return = (GroupprofileDirectmessagetoggleShown) generic_to_return;

            // Passing null to setGroupHashtag clears any earlier value in the builder, and the
            // next build then omits the property.
            if (groupHashtag != null) {
                to_return.setGroupHashtag3(new EventProperty("group_hashtag", groupHashtag));
            }

        }

    }

    @Override
    public String getName() {
        return "groupprofile_directmessagetoggle_shown";
    }

}
