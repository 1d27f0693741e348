/*
 * Each constant names one video chat UI event by its snake_case string. builder() passes that
 * string and the Builder interface to BuilderGenerator and returns what it makes, and fromName
 * maps a string back to its constant by a linear search over values(). Each setter of Builder is
 * tagged through @PropertySetter with the property class it fills, on top of the setters inherited
 * from ConferenceEvents.Builder.
 */
package com.elrorel.kik.analytics.group.conference;

import com.elrorel.kik.analytics.BuilderGenerator;
import com.elrorel.kik.analytics.annotations.PropertySetter;
import com.elrorel.kik.analytics.properties.common.Reason;
import com.elrorel.kik.analytics.properties.conference.GroupId;
import com.elrorel.kik.analytics.properties.misc.Rating;
import com.elrorel.kik.analytics.properties.notification.Channel;
import com.elrorel.kik.analytics.properties.notification.PushId;

/**
 * The user's steps around the video chat screen (hints, dialogs, rating, push acknowledgements),
 * reported through ReporterProxy. Each constant carries its lowercase snake_case event name.
 */
public enum VideoChatUiEvents
{
	VIDEOCHAT_HINT_LIVETOGGLE_SHOW("videochat_hint_livetoggle_show"),
	VIDEOCHAT_CALLRATE_SHOW("videochat_callrate_show"),
	VIDEOCHAT_CALLRATE_TAP("videochat_callrate_tap"),
	VIDEOCHAT_CALLRATE_CANCEL("videochat_callrate_cancel"),
	VIDEOCHAT_PERMISSIONS_SHOW("videochat_permissions_show"),
	VIDEOCHAT_PERMISSIONS_SETTINGS_TAP("videochat_permissions_settings_tap"),
	VIDEOCHAT_PERMISSIONS_CANCEL("videochat_permissions_cancel"),
	VIDEOCHAT_PROFILETAP_DIALOG_SHOW("videochat_profiletap_dialog_show"),
	VIDEOCHAT_PROFILETAP_DIALOG_TAP("videochat_profiletap_dialog_tap"),
	VIDEOCHAT_PROFILETAP_DIALOG_CANCEL("videochat_profiletap_dialog_cancel"),
	VIDEOCHAT_PUSH_ACK("videochat_push_ack"),
	VIDEOCHAT_JOIN_TAP("videochat_join_tap"),
	VIDEOCHAT_LEAVEDIALOG_SHOW("videochat_leavedialog_show"),
	VIDEOCHAT_LEAVEDIALOG_LEAVE_TAP("videochat_leavedialog_leave_tap"),
	VIDEOCHAT_LEAVEDIALOG_STAY_TAP("videochat_leavedialog_stay_tap");

	private final String mEventName;

	private VideoChatUiEvents(String eventName)
	{
		mEventName = eventName;
	}

	/**
	 * Every call goes to BuilderGenerator.generate with this constant's event name; T is chosen by
	 * the caller and not checked here.
	 */
	public final <T extends Builder> Builder<T> builder()
	{
		return BuilderGenerator.generate(mEventName, Builder.class);
	}

	/**
	 * Matches the exact string, case-sensitive; returns null when nothing matches or eventName is
	 * null, since equals(null) is false.
	 */
	public static VideoChatUiEvents fromName(String eventName)
	{
		for (VideoChatUiEvents event : VideoChatUiEvents.values())
			if (event.mEventName.equals(eventName))
				return event;

		return null;
	}

	/**
	 * Adds group id, reason, rating, push id and channel to the conference builder; rating takes a
	 * primitive int, the others strings.
	 */
	public interface Builder<T extends Builder> extends ConferenceEvents.Builder<T>
	{
		@PropertySetter(GroupId.class)
		T groupId(String value);

		@PropertySetter(Reason.class)
		T reason(String value);

		@PropertySetter(Rating.class)
		T rating(int value);

		@PropertySetter(PushId.class)
		T pushId(String value);

		@PropertySetter(Channel.class)
		T channel(String value);
	}
}
