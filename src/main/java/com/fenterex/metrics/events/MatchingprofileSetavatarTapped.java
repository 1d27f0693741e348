/*
 * Builds matchingprofile_setavatar_tapped, which has one optional avatar_name property of type
 * CommonTypes.AvatarName. The Builder holds the raw value, and populateEvent wraps it in an
 * EventProperty and hands it to the event's private setter. getEventProperties adds it after the
 * base entries.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class MatchingprofileSetavatarTapped extends SchemaObjectBase implements Event {

	/**
	 * Null unless the builder had an avatar name when the event was built.
	 */
	private EventProperty<CommonTypes.AvatarName> avatarName;
	private void setAvatarProperty(EventProperty<CommonTypes.AvatarName> value){
		this.avatarName = value;
	}
	@Override
	public List<EventProperty> getEventProperties() {
		List<EventProperty> list = super.getEventProperties();

		if (this.avatarName != null){
			list.add(this.avatarName);
		}
		return list;
	}

	private MatchingprofileSetavatarTapped(SchemaBuilder from){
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
		return "matchingprofile_setavatar_tapped";
	}

	public static class Builder extends SchemaBuilder {
		private CommonTypes.AvatarName avatarName;

		/**
		 * Returns this builder so that setters can be chained before build().
		 */
		public Builder setAvatarName(CommonTypes.AvatarName value){
			this.avatarName = value;
			return this;
		}

		public MatchingprofileSetavatarTapped build(){
			MatchingprofileSetavatarTapped event = new MatchingprofileSetavatarTapped(this);
			populateEvent(event);
			return event;
		}

		@Override
		protected void populateEvent(SchemaObject event) {
			super.populateEvent(event);
			MatchingprofileSetavatarTapped implementation = (MatchingprofileSetavatarTapped)event;

			// No property is created for a null name, so avatar_name is then left out of the list.
			if (this.avatarName != null) {
				implementation.setAvatarProperty(new EventProperty<CommonTypes.AvatarName>("avatar_name", this.avatarName));
			}

		}
    }
}
