/*
 * Builds the analytics event matchingprofile_avatar_tapped, which carries one optional avatar_name
 * property. The value is set on the Builder and turned into an EventProperty during populateEvent.
 * getEventProperties then appends it after the base properties.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class MatchingprofileAvatarTapped extends SchemaObjectBase implements Event {

	private EventProperty<CommonTypes.AvatarName> avatarName;
	private void setAvatarProperty(EventProperty<CommonTypes.AvatarName> value){
		this.avatarName = value;
	}
	@Override
	public List<EventProperty> getEventProperties() {
		List<EventProperty> list = super.getEventProperties();

		// Skips the property when no avatar name was set, so in that case the list holds only the
		// base entries.
		if (this.avatarName != null){
			list.add(this.avatarName);
		}
		return list;
	}

	private MatchingprofileAvatarTapped(SchemaBuilder from){
        _builtFrom =  from;
	}

    public Builder toBuilder(){
        return (Builder)_builtFrom;
    }

    public static Builder builder(){
        return new Builder();
    }

	@Override
	public String getName() {
		return "matchingprofile_avatar_tapped";
	}

	public static class Builder extends SchemaBuilder {
		/**
		 * Stays null until setAvatarName is called; passing null later clears it again.
		 */
		private CommonTypes.AvatarName avatarName;

		public Builder setAvatarName(CommonTypes.AvatarName value){
			this.avatarName = value;
			return this;
		}

		public MatchingprofileAvatarTapped build(){
			MatchingprofileAvatarTapped event = new MatchingprofileAvatarTapped(this);
			populateEvent(event);
			return event;
		}

		@Override
		protected void populateEvent(SchemaObject event) {
			super.populateEvent(event);
			MatchingprofileAvatarTapped implementation = (MatchingprofileAvatarTapped)event;

			// A null name creates no property, so the event never reports avatar_name with a null
			// value.
			if (this.avatarName != null) {
				implementation.setAvatarProperty(new EventProperty<CommonTypes.AvatarName>("avatar_name", this.avatarName));
			}

		}
    }
}
