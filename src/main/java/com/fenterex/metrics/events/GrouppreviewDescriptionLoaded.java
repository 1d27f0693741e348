/*
 * Builds the grouppreview_description_loaded event, extending GroupinfoGroupdescriptionsBase with
 * one optional user_is_admin property. The Builder stores the raw value set through
 * setUserIsAdmin. build() constructs the event, then populateEvent wraps that value in an
 * EventProperty keyed user_is_admin and stores it through setChatType25. getEventProperties
 * appends it after the parent's properties only when it was set.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

/**
 * Sent when a group preview screen's group has loaded and description has been shown.
 *
 */

public class GrouppreviewDescriptionLoaded extends GroupinfoGroupdescriptionsBase implements Event {

    /**
     * Stays null when the builder never received a value, which is how getEventProperties knows to
     * leave it out.
     */
    private EventProperty<GroupDescriptionsCommonTypes.UserIsAdmin> userIsAdmin;

    private void setChatType25(EventProperty<GroupDescriptionsCommonTypes.UserIsAdmin> value) {
        userIsAdmin = value;
    }

    @Override
    public List<EventProperty> getEventProperties() {
        List<EventProperty> eventProperties = super.getEventProperties();
        if (userIsAdmin != null) {
            eventProperties.add(userIsAdmin);
        }
        return eventProperties;
    }

    /**
     * Unlike most events here, this constructor also passes the builder up to
     * GroupinfoGroupdescriptionsBase before recording it.
     */
    private GrouppreviewDescriptionLoaded(SchemaBuilder builder) { super(builder); _builtFrom = builder; }

    public Builder toBuilder() { return (Builder) _builtFrom; }

    public static Builder builder() { return new Builder(); }

    public static class Builder extends GroupinfoGroupdescriptionsBase.Builder<Builder> {

        private GroupDescriptionsCommonTypes.UserIsAdmin userIsAdmin;

        public Builder setUserIsAdmin(GroupDescriptionsCommonTypes.UserIsAdmin value) { userIsAdmin = value; return this; }

        public GrouppreviewDescriptionLoaded build() {
            GrouppreviewDescriptionLoaded to_return = new GrouppreviewDescriptionLoaded(this);
            this.populateEvent(to_return);
            return to_return;
        }

        @Override
        protected void populateEvent(SchemaObject generic_to_return) {
            super.populateEvent(generic_to_return);

            GrouppreviewDescriptionLoaded to_return = (GrouppreviewDescriptionLoaded) generic_to_return;

            if (userIsAdmin != null) {
                to_return.setChatType25(new EventProperty("user_is_admin", userIsAdmin));
            }

        }

    }

    @Override
    public String getName() {
        return "grouppreview_description_loaded";
    }

}
