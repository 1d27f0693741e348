/*
 * Builds newchats_chat_dropped, which may carry a related_user_jid property of type
 * CommonTypes.AnyJid. The Builder accepts that value as an AnyJid, or as a UserJid, GroupJid or
 * AnonMatchJid, which it wraps in an AnyJid. populateEvent turns a non-null value into an
 * EventProperty, and getEventProperties appends it after the base entries.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class NewchatsChatDropped extends SchemaObjectBase implements Event {

	private EventProperty<CommonTypes.AnyJid> relatedUserJid;
	private void setRelatedUserJidProperty(EventProperty<CommonTypes.AnyJid> value){
		this.relatedUserJid = value;
	}
	@Override
	public List<EventProperty> getEventProperties() {
		List<EventProperty> list = super.getEventProperties();

		// Left out entirely when no JID was set.
		if (this.relatedUserJid != null){
			list.add(this.relatedUserJid);
		}
		return list;
	}

	private NewchatsChatDropped(SchemaBuilder from){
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
		return "newchats_chat_dropped";
	}

	public static class Builder extends SchemaBuilder {
		private CommonTypes.AnyJid relatedUserJid;

		public Builder setRelatedUserJid(CommonTypes.AnyJid value){
			this.relatedUserJid = value;
			return this;
		}

		/**
		 * Wraps the UserJid in an AnyJid. A null value clears any JID set before, so the last
		 * setter call wins, whichever overload was used.
		 */
		public Builder setRelatedUserJid(CommonTypes.UserJid value) {
			if( value == null){
				this.relatedUserJid = null;
			}else{
				this.relatedUserJid = new CommonTypes.AnyJid(value);
			}
			return this;
		}

		/**
		 * Works the same as the UserJid overload, but for a GroupJid.
		 */
		public Builder setRelatedUserJid(CommonTypes.GroupJid value) {
			if( value == null){
				this.relatedUserJid = null;
			}else{
				this.relatedUserJid = new CommonTypes.AnyJid(value);
			}
			return this;
		}

		/**
		 * Same pattern for an AnonMatchJid: wrap a non-null value, clear on null.
		 */
		public Builder setRelatedUserJid(CommonTypes.AnonMatchJid value) {
			if( value == null){
				this.relatedUserJid = null;
			}else{
				this.relatedUserJid = new CommonTypes.AnyJid(value);
			}
			return this;
		}

		public NewchatsChatDropped build(){
			NewchatsChatDropped event = new NewchatsChatDropped(this);
			populateEvent(event);
			return event;
		}

		@Override
		protected void populateEvent(SchemaObject event) {
			super.populateEvent(event);
			NewchatsChatDropped implementation = (NewchatsChatDropped)event;

			// A null value leaves the event's field null, so related_user_jid is not reported.
			if (this.relatedUserJid != null) {
				implementation.setRelatedUserJidProperty(new EventProperty<CommonTypes.AnyJid>("related_user_jid", this.relatedUserJid));
			}

		}
    }
}
