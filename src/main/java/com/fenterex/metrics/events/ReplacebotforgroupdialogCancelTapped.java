/*
 * Models the "replacebotforgroupdialog_cancel_tapped" metrics event with three optional
 * properties: a group JID, the replaced bot's JID and the added bot's JID. Callers set raw values
 * on the Builder, and build() constructs the event and runs populateEvent, which wraps each
 * non-null value in an EventProperty under a fixed key and hands it to the event's private setter.
 * getEventProperties() then lists only the properties that were set, in a fixed order.
 */
package com.fenterex.metrics.events;

import com.fenterex.metrics.common.EventProperty;

import java.util.List;

public class ReplacebotforgroupdialogCancelTapped extends SchemaObjectBase implements Event {
		/**
		 * Null until populateEvent sets it, which happens only when the builder held a group JID.
		 */
		private EventProperty<CommonTypes.GroupJid> groupJid;
	private void setGroupJidProperty(EventProperty<CommonTypes.GroupJid> value) {
		groupJid = value;
	}

		private EventProperty<CommonTypes.BotJid> replacedBotJid;
	private void setReplacedBotJidProperty(EventProperty<CommonTypes.BotJid> value) {
		replacedBotJid = value;
	}

		private EventProperty<CommonTypes.BotJid> addedBotJid;
	private void setAddedBotJidProperty(EventProperty<CommonTypes.BotJid> value) {
		addedBotJid = value;
	}

		@Override
	public List<EventProperty> getEventProperties() {
		List<EventProperty> newList = super.getEventProperties();
		// Unset properties are skipped, so an event built with only addedBotJid yields a
		// one-element list.
		if (null != groupJid)
		{
			newList.add(groupJid);
		}
		if (null != replacedBotJid)
		{
			newList.add(replacedBotJid);
		}
		if (null != addedBotJid)
		{
			newList.add(addedBotJid);
		}
		return newList;
	}

	private ReplacebotforgroupdialogCancelTapped(SchemaBuilder builder) {
		super();
		_builtFrom = builder;
	}

	public Builder toBuilder() {
		return (Builder)_builtFrom;
	}

	public static Builder builder() {
		return new Builder();
	}
	
	@Override
	public String getName() {
		return "replacebotforgroupdialog_cancel_tapped";
	}

	public static class Builder extends SchemaBuilder {
						/**
						 * Raw values stay on the builder until build(); null, the default, leaves
						 * that property out of the event.
						 */
						private CommonTypes.GroupJid groupJid;
		public Builder setGroupJid(CommonTypes.GroupJid value) {
			this.groupJid = value;
			return this;
		}
				private CommonTypes.BotJid replacedBotJid;
		public Builder setReplacedBotJid(CommonTypes.BotJid value) {
			this.replacedBotJid = value;
			return this;
		}
				private CommonTypes.BotJid addedBotJid;
		public Builder setAddedBotJid(CommonTypes.BotJid value) {
			this.addedBotJid = value;
			return this;
		}
				
		public ReplacebotforgroupdialogCancelTapped build() {
			// Later setter calls on this builder do not change the returned event, because
			// populateEvent wraps the current values in new EventProperty objects at this point.
			ReplacebotforgroupdialogCancelTapped newEvent = new ReplacebotforgroupdialogCancelTapped(this);
			populateEvent(newEvent);
			return newEvent;
		}

		@Override
		protected void populateEvent(SchemaObject event) {
			super.populateEvent(event);
			ReplacebotforgroupdialogCancelTapped replacebotforgroupdialogcanceltapped = (ReplacebotforgroupdialogCancelTapped)event;
			if (null != groupJid)
						{
				replacebotforgroupdialogcanceltapped.setGroupJidProperty(new EventProperty<CommonTypes.GroupJid>("group_jid", groupJid));
			}
			if (null != replacedBotJid)
						{
				replacebotforgroupdialogcanceltapped.setReplacedBotJidProperty(new EventProperty<CommonTypes.BotJid>("replaced_bot_jid", replacedBotJid));
			}
			if (null != addedBotJid)
						{
				replacebotforgroupdialogcanceltapped.setAddedBotJidProperty(new EventProperty<CommonTypes.BotJid>("added_bot_jid", addedBotJid));
			}
					}
	}

}
