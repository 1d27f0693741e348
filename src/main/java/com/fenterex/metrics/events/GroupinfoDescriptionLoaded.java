/*
 * Defines the analytics event "groupinfo_description_loaded", which has one optional property,
 * "user_is_admin", on top of GroupinfoGroupdescriptionsBase. The Builder holds the raw UserIsAdmin
 * value. During build(), populateEvent wraps that value into a named EventProperty on the event,
 * but only if it was set. getEventProperties then appends that property after the base list.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class GroupinfoDescriptionLoaded extends GroupinfoGroupdescriptionsBase implements Event {
    /**
     * This field stays null unless the builder had a value when build() ran.
     */
    private EventProperty<GroupDescriptionsCommonTypes.UserIsAdmin> userIsAdmin;
    private void setUserIsAdmin(EventProperty<GroupDescriptionsCommonTypes.UserIsAdmin> value) {
        userIsAdmin = value;
    }

	@Override
	public List<EventProperty> getEventProperties() {
        // The list from super is modified with add, so it must be modifiable or add throws
        // UnsupportedOperationException. For example, after setUserIsAdmin(new UserIsAdmin(true))
        // and build(), the result is the base properties followed by "user_is_admin".
        List<EventProperty> eventProperties = super.getEventProperties();
        if (userIsAdmin != null) {
            eventProperties.add(userIsAdmin);
        }
        return eventProperties;
    }

    private GroupinfoDescriptionLoaded(SchemaBuilder builder) {
        super(builder);
        _builtFrom = builder;
    }
	
	public GroupinfoDescriptionLoaded.Builder toBuilder() {
        return (GroupinfoDescriptionLoaded.Builder)_builtFrom;
    }
	
	public static GroupinfoDescriptionLoaded.Builder builder() {
        return new GroupinfoDescriptionLoaded.Builder();
    }

	@Override
	public String getName() {
		return "groupinfo_description_loaded";
	}
	
	public static class Builder extends GroupinfoGroupdescriptionsBase.Builder<GroupinfoDescriptionLoaded.Builder> {
		/**
		 * Null means the property is unset. Passing null to the setter clears an earlier value, so
		 * the next build() omits the property.
		 */
		private GroupDescriptionsCommonTypes.UserIsAdmin userIsAdmin;
        public Builder setUserIsAdmin(GroupDescriptionsCommonTypes.UserIsAdmin value) {
            this.userIsAdmin = value;
            return this;
        }

        public GroupinfoDescriptionLoaded build() {
            GroupinfoDescriptionLoaded event = new GroupinfoDescriptionLoaded(this);
            populateEvent(event);
            return event;
        }
		@Override
		protected void populateEvent(SchemaObject event) {
            // The base fields are populated first, and then this event's own property is attached.
            super.populateEvent(event);
            GroupinfoDescriptionLoaded tevent = (GroupinfoDescriptionLoaded) event;
            if (userIsAdmin != null) {
                // Each build() creates a new EventProperty, so two events built from one builder
                // do not share property objects.
                tevent.setUserIsAdmin(new EventProperty<GroupDescriptionsCommonTypes.UserIsAdmin>("user_is_admin", userIsAdmin));
            }
		}
	}
}
