/*
 * Names the mask-menu, removed-from-group and fullscreen swipe events and builds each through
 * BuilderGenerator with the Builder here. The Bluetooth, mask, leave-reason, participant and
 * group-member builders all extend that Builder. fromName maps a stored or received name back to
 * its constant.
 */
package com.elrorel.kik.analytics.group.conference;

import com.elrorel.kik.analytics.BasicEvents;
import com.elrorel.kik.analytics.BuilderGenerator;
import com.elrorel.kik.analytics.annotations.Properties;
import com.elrorel.kik.analytics.annotations.PropertySetter;
import com.elrorel.kik.analytics.properties.conference.ConferenceId;
import com.elrorel.kik.analytics.properties.conference.GroupId;
import com.elrorel.kik.analytics.properties.conference.MediaUri;

/**
 * Events in a conference: the basic properties plus the group, media uri and conference id.
 * Each constant carries its lowercase snake_case event name.
 */
public enum ConferenceEvents
{
	VIDEOCHAT_MASKS_SHOWMENU_TAP("videochat_masks_showmenu_tap"),
	VIDEOCHAT_MASKS_HIDEMENU_TAP("videochat_masks_hidemenu_tap"),
	VIDEOCHAT_REMOVEDFROMGROUP_SHOW("videochat_removedfromgroup_show"),
	VIDEOCHAT_REMOVEDFROMGROUP_TAP("videochat_removedfromgroup_tap"),
	VIDEOCHAT_FULLSCREEN_SWIPE("videochat_fullscreen_swipe"),
	VIDEOCHAT_FULLSCREEN_BUBBLEMODE_SWIPE("videochat_fullscreen_bubblemode_swipe"),
	VIDEOCHAT_FULLSCREEN_PREVIEW_SWIPE("videochat_fullscreen_preview_swipe"),
	VIDEOCHAT_FULLSCREEN_BUBBLEMODE_PREVIEW_SWIPE("videochat_fullscreen_bubblemode_preview_swipe");

	private final String mEventName;

	private ConferenceEvents(String eventName)
	{
		mEventName = eventName;
	}

	/**
	 * Every constant gets the same Builder.class; only the event name differs.
	 */
	public final <T extends Builder> Builder<T> builder()
	{
		return BuilderGenerator.generate(mEventName, Builder.class);
	}

	public static ConferenceEvents fromName(String eventName)
	{
		for (ConferenceEvents event : ConferenceEvents.values())
			if (event.mEventName.equals(eventName))
				return event;

		return null;
	}

	/**
	 * GroupId and MediaUri are listed as required. conferenceId is an optional setter, because its
	 * annotation keeps the default required = false.
	 */
	@Properties({GroupId.class, MediaUri.class})
	public interface Builder<T extends Builder> extends BasicEvents.Builder<T>
	{
		@PropertySetter(ConferenceId.class)
		T conferenceId(String value);
	}
}
