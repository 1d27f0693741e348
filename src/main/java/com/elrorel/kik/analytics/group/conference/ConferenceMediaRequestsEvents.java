/*
 * Enumerates conference events about showing or hiding a participant's audio or video, each bound
 * to the wire name passed to its constructor. builder() hands that name and the Builder interface
 * to BuilderGenerator, whose participant setter is annotated to fill the ParticipantUserId
 * property on top of the shared conference builder methods, and fromName maps a wire name back to
 * its constant.
 */
package com.elrorel.kik.analytics.group.conference;

import com.elrorel.kik.analytics.BuilderGenerator;
import com.elrorel.kik.analytics.annotations.PropertySetter;
import com.elrorel.kik.analytics.properties.conference.ParticipantUserId;

public enum ConferenceMediaRequestsEvents
{
	VIDYO_VIDEO_SHOW_SENT("vidyo_video_show_sent"),
	VIDYO_AUDIO_SHOW_SENT("vidyo_audio_show_sent"),
	VIDYO_VIDEO_SHOW_RECEIVED("vidyo_video_show_received"),
	VIDYO_AUDIO_SHOW_RECEIVED("vidyo_audio_show_received"),
	VIDYO_VIDEO_HIDE_SENT("vidyo_video_hide_sent"),
	VIDYO_AUDIO_HIDE_SENT("vidyo_audio_hide_sent"),
	VIDYO_VIDEO_HIDE_RECEIVED("vidyo_video_hide_received"),
	VIDYO_AUDIO_HIDE_RECEIVED("vidyo_audio_hide_received");

	private final String mEventName;

	private ConferenceMediaRequestsEvents(String eventName)
	{
		mEventName = eventName;
	}

	public final <T extends Builder> Builder<T> builder()
	{
		return BuilderGenerator.generate(mEventName, Builder.class);
	}

	/**
	 * Scans all constants comparing wire names, and an unknown or null name yields null rather
	 * than throwing, since equals(null) is false.
	 */
	public static ConferenceMediaRequestsEvents fromName(String eventName)
	{
		for (ConferenceMediaRequestsEvents event : ConferenceMediaRequestsEvents.values())
			if (event.mEventName.equals(eventName))
				return event;

		return null;
	}

	public interface Builder<T extends Builder> extends ConferenceEvents.Builder<T>
	{
		@PropertySetter(ParticipantUserId.class)
		T participant(String participant);
	}
}
