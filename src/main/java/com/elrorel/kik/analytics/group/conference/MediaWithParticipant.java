/*
 * Names remote participants joining and leaving and audio or video received from them, as
 * conference events whose builder adds the participant's user id. Construction and lookup work as
 * in ConferenceEvents.
 */
package com.elrorel.kik.analytics.group.conference;

import com.elrorel.kik.analytics.BuilderGenerator;
import com.elrorel.kik.analytics.annotations.PropertySetter;
import com.elrorel.kik.analytics.properties.conference.ParticipantUserId;

/**
 * Media events about one remote participant.
 * Each constant carries its lowercase snake_case event name.
 */
public enum MediaWithParticipant
{
	CONNECTIVITY_REMOTE_PARTICIPANT_JOINED_CONFERENCE("connectivity_remote_participant_joined_conference"),
	CONNECTIVITY_REMOTE_PARTICIPANT_LEFT_CONFERENCE("connectivity_remote_participant_left_conference"),
	CONNECTIVITY_RECEIVED_AUDIO("connectivity_received_audio"),
	CONNECTIVITY_RECEIVED_VIDEO("connectivity_received_video");

	private final String mEventName;

	private MediaWithParticipant(String eventName)
	{
		mEventName = eventName;
	}

	public final <T extends Builder> Builder<T> builder()
	{
		return BuilderGenerator.generate(mEventName, Builder.class);
	}

	/**
	 * A null or unknown name matches nothing and gives null. Names are compared exactly, so case
	 * must match.
	 */
	public static MediaWithParticipant fromName(String eventName)
	{
		for (MediaWithParticipant event : MediaWithParticipant.values())
			if (event.mEventName.equals(eventName))
				return event;

		return null;
	}

	/**
	 * participantUserId returns T and is optional, so an event can be built without naming the
	 * participant.
	 */
	public interface Builder<T extends Builder> extends ConferenceEvents.Builder<T>
	{
		@PropertySetter(ParticipantUserId.class)
		T participantUserId(String value);
	}
}
