package com.elrorel.kik.analytics.group;

import com.elrorel.kik.analytics.BuilderGenerator;
import com.elrorel.kik.analytics.annotations.PropertySetter;
import com.elrorel.kik.analytics.properties.misc.GroupMembers;

/**
 * Events of a group member seeing the video chat, with the group size.
 * Each constant carries its lowercase snake_case event name.
 */
public enum GroupMemberEvents
{
	VIDEOCHAT_SHOW("videochat_show");

	private final String mEventName;

	private GroupMemberEvents(String eventName)
	{
		mEventName = eventName;
	}

	public final <T extends Builder> Builder<T> builder()
	{
		return BuilderGenerator.generate(mEventName, Builder.class);
	}

	public static GroupMemberEvents fromName(String eventName)
	{
		for (GroupMemberEvents event : GroupMemberEvents.values())
			if (event.mEventName.equals(eventName))
				return event;

		return null;
	}

	public interface Builder<T extends Builder> extends com.elrorel.kik.analytics.group.conference.ConferenceEvents.Builder<T>
	{
		@PropertySetter(GroupMembers.class)
		T groupMembers(int value);
	}
}
