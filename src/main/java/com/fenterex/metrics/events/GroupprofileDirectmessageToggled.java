/*
 * Builds the groupprofile_directmessage_toggled event with four optional properties: group size,
 * origin, group hashtag and the receive_dm setting. Builder setters only store raw values. build()
 * creates the event, and populateEvent wraps each non-null value in an EventProperty under its
 * snake_case key and passes it to the matching private setter. getEventProperties then appends the
 * set properties, in a fixed order, after those from SchemaObjectBase. Origin restricts the origin
 * property to two predefined string values.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;
import com.fenterex.metrics.common.EventPropertyValue;

import java.util.List;

/**
 * Triggered when the Direct Message Toggle is tapped.
 *
 */

public class GroupprofileDirectmessageToggled extends SchemaObjectBase implements Event {

    /**
     * Each of these four fields stays null unless the builder had a value for it, and a null field
     * is skipped when properties are listed.
     */
    private EventProperty<CommonTypes.NonZeroInt> groupSize;
    private EventProperty<GroupprofileDirectmessageToggled.Origin> origin;
    private EventProperty<CommonTypes.GroupHashtag> groupHashtag;
    private EventProperty<CommonTypes.Enabled> receiveDm;

    private void setGroupSize2(EventProperty<CommonTypes.NonZeroInt> value) {
        groupSize = value;
    }

    private void setOrigin2(EventProperty<GroupprofileDirectmessageToggled.Origin> value) {
        origin = value;
    }

    private void setGroupHashtag2(EventProperty<CommonTypes.GroupHashtag> value) {
        groupHashtag = value;
    }

    private void setReceiveDm2(EventProperty<CommonTypes.Enabled> value) {
        receiveDm = value;
    }

    @Override
    public List<EventProperty> getEventProperties() {
        // The order is super's entries, then group_size, origin, group_hashtag and receive_dm. For
        // example, a builder with only origin and receiveDm set yields the parent's entries
        // followed by origin and then receive_dm.
        List<EventProperty> eventProperties = super.getEventProperties();
        if (groupSize != null) {
            eventProperties.add(groupSize);
        }
        if (origin != null) {
            eventProperties.add(origin);
        }
        if (groupHashtag != null) {
            eventProperties.add(groupHashtag);
        }
        if (receiveDm != null) {
            eventProperties.add(receiveDm);
        }
        return eventProperties;
    }

    private GroupprofileDirectmessageToggled(SchemaBuilder builder) { _builtFrom = builder; }

    public Builder toBuilder() { return (Builder) _builtFrom; }

    public static Builder builder() { return new Builder(); }

    public static class Builder extends SchemaBuilder {

        private CommonTypes.NonZeroInt groupSize;
        private GroupprofileDirectmessageToggled.Origin origin;
        private CommonTypes.GroupHashtag groupHashtag;
        private CommonTypes.Enabled receiveDm;

        public Builder setGroupSize(CommonTypes.NonZeroInt value) { groupSize = value; return this; }
        public Builder setOrigin(GroupprofileDirectmessageToggled.Origin value) { origin = value; return this; }
        public Builder setGroupHashtag(CommonTypes.GroupHashtag value) { groupHashtag = value; return this; }
        public Builder setReceiveDm(CommonTypes.Enabled value) { receiveDm = value; return this; }

        public GroupprofileDirectmessageToggled build() {
            GroupprofileDirectmessageToggled to_return = new GroupprofileDirectmessageToggled(this);
            this.populateEvent(to_return);
            return to_return;
        }

        @Override
        protected void populateEvent(SchemaObject generic_to_return) {
            super.populateEvent(generic_to_return);

            GroupprofileDirectmessageToggled to_return = (GroupprofileDirectmessageToggled) generic_to_return;

            // Because of these null checks, a setter called with null leaves that property out of
            // the event rather than adding an entry with a null value.
            if (groupSize != null) {
                to_return.setGroupSize2(new EventProperty("group_size", groupSize));
            }

            if (origin != null) {
                to_return.setOrigin2(new EventProperty("origin", origin));
            }

            if (groupHashtag != null) {
                to_return.setGroupHashtag2(new EventProperty("group_hashtag", groupHashtag));
            }

            if (receiveDm != null) {
                to_return.setReceiveDm2(new EventProperty("receive_dm", receiveDm));
            }

        }

    }

    @Override
    public String getName() {
        return "groupprofile_directmessage_toggled";
    }

    /**
     * The private constructor means group_info and intro_modal are the only Origin values that can
     * exist, each shared as a single instance returned by its factory method.
     */
    public static class Origin extends EventPropertyValue<String> {

        private Origin(String s) {
            super(s);
        }

        static final private Origin GROUP_INFO = new Origin("group_info");
        static public Origin groupInfo() { return GROUP_INFO; }
        static final private Origin INTRO_MODAL = new Origin("intro_modal");
        static public Origin introModal() { return INTRO_MODAL; }

    }


}
