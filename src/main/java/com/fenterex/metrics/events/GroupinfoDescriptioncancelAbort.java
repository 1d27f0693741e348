/*
 * Defines the analytics event "groupinfo_descriptioncancel_abort", which has two optional
 * properties, "error_reason" and "inline_error_shown", added to GroupinfoGroupdescriptionsBase.
 * The Builder stores the raw values, and populateEvent wraps each non-null value into a named
 * EventProperty on the event. getEventProperties returns the base list followed by any properties
 * that were set, in a fixed order.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class GroupinfoDescriptioncancelAbort extends GroupinfoGroupdescriptionsBase implements Event {
    private EventProperty<GroupDescriptionsCommonTypes.ErrorReason> errorReason;
    private void setErrorReason(EventProperty<GroupDescriptionsCommonTypes.ErrorReason> value) {
        errorReason = value;
    }
    private EventProperty<GroupDescriptionsCommonTypes.InlineErrorShown> inlineErrorShown;
    private void setInlineErrorShown(EventProperty<GroupDescriptionsCommonTypes.InlineErrorShown> value) {
        inlineErrorShown = value;
    }

	@Override
	public List<EventProperty> getEventProperties() {
        // The result is the base properties, then error_reason, then inline_error_shown, with
        // unset ones skipped. This assumes the list from super is modifiable.
        List<EventProperty> eventProperties = super.getEventProperties();
        if (errorReason != null) {
            eventProperties.add(errorReason);
        }
        if (inlineErrorShown != null) {
            eventProperties.add(inlineErrorShown);
        }
        return eventProperties;
    }

    private GroupinfoDescriptioncancelAbort(SchemaBuilder builder) {
        super(builder);
        _builtFrom = builder;
    }
	
	public GroupinfoDescriptioncancelAbort.Builder toBuilder() {
        return (GroupinfoDescriptioncancelAbort.Builder)_builtFrom;
    }
	
	public static GroupinfoDescriptioncancelAbort.Builder builder() {
        return new GroupinfoDescriptioncancelAbort.Builder();
    }

	@Override
	public String getName() {
		return "groupinfo_descriptioncancel_abort";
	}
	
	public static class Builder extends GroupinfoGroupdescriptionsBase.Builder<GroupinfoDescriptioncancelAbort.Builder> {
		/**
		 * A value set through any of the three overloads lands in this one field, so the last call
		 * wins.
		 */
		private GroupDescriptionsCommonTypes.ErrorReason errorReason;
        public Builder setErrorReason(GroupDescriptionsCommonTypes.ErrorReason value) {
            this.errorReason = value;
            return this;
        }
        /**
         * This overload wraps a bare ErrorReason0 constant into ErrorReason. For example,
         * setErrorReason(ErrorReason0.networkError()) stores new ErrorReason(networkError), and
         * build() emits "error_reason" for it. A plain null literal matches all three overloads
         * and does not compile, so it must be cast to choose one.
         */
        public Builder setErrorReason(GroupDescriptionsCommonTypes.ErrorReason0 value) {
            // A null argument clears the field instead of wrapping null, so the next build()
            // leaves "error_reason" out.
            if (value == null) {
                this.errorReason = null;
            } else {
                this.errorReason = new GroupDescriptionsCommonTypes.ErrorReason(value);
            }
            return this;
        }
        /**
         * This overload handles the NullType alternative and wraps it into ErrorReason the same
         * way; a null argument again clears the field.
         */
        public Builder setErrorReason(GroupDescriptionsCommonTypes.ErrorReason1 value) {
            if (value == null) {
                this.errorReason = null;
            } else {
                this.errorReason = new GroupDescriptionsCommonTypes.ErrorReason(value);
            }
            return this;
        }
		/**
		 * Null means unset, so build() adds no "inline_error_shown" property.
		 */
		private GroupDescriptionsCommonTypes.InlineErrorShown inlineErrorShown;
        public Builder setInlineErrorShown(GroupDescriptionsCommonTypes.InlineErrorShown value) {
            this.inlineErrorShown = value;
            return this;
        }

        public GroupinfoDescriptioncancelAbort build() {
            GroupinfoDescriptioncancelAbort event = new GroupinfoDescriptioncancelAbort(this);
            populateEvent(event);
            return event;
        }
		@Override
		protected void populateEvent(SchemaObject event) {
            // The base fields are filled before this event's two properties are added.
            super.populateEvent(event);
            GroupinfoDescriptioncancelAbort tevent = (GroupinfoDescriptioncancelAbort) event;
            // Each non-null value is wrapped in a new EventProperty under its wire name, so events
            // built from the same builder never share property objects.
            if (errorReason != null) {
                tevent.setErrorReason(new EventProperty<GroupDescriptionsCommonTypes.ErrorReason>("error_reason", errorReason));
            }
            if (inlineErrorShown != null) {
                tevent.setInlineErrorShown(new EventProperty<GroupDescriptionsCommonTypes.InlineErrorShown>("inline_error_shown", inlineErrorShown));
            }
		}
	}
}
