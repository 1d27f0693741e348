/*
 * Enumerates media-server connectivity and network-error events, each bound to the lowercase wire
 * name passed to its constructor. builder() asks BuilderGenerator for a Builder keyed by that
 * name, and that Builder adds a mediaServer setter whose annotation routes the value into the
 * ServerId property alongside the shared conference builder methods.
 */
package com.elrorel.kik.analytics.group.conference;

import com.elrorel.kik.analytics.BuilderGenerator;
import com.elrorel.kik.analytics.annotations.PropertySetter;
import com.elrorel.kik.analytics.properties.misc.ServerId;

public enum MediaServerEvents
{
	CONNECTIVITY_NATIVE_CLIENT_JOIN_CONFERENCE_ATTEMPT("connectivity_native_client_join_conference_attempt"),
	CONNECTIVITY_NATIVE_CLIENT_JOIN_CONFERENCE_SUCCESS("connectivity_native_client_join_conference_success"),
	CLIENT_COMM_RVIDYO_CONNECTION_SUCCESS("client_comm_rvidyo_connection_success"),
	CONNECTIVITY_LOST_NETWORK("connectivity_lost_network"),
	CONNECTIVITY_SENT_VIDEO("connectivity_sent_video"),
	CONNECTIVITY_SENT_AUDIO("connectivity_sent_audio"),
	VIDEOCHAT_NETWORKERROR_SHOW("videochat_networkerror_show"),
	VIDEOCHAT_NETWORKERROR_TAP("videochat_networkerror_tap"),
	VIDEOCHAT_NETWORKERROR_DISMISS("videochat_networkerror_dismiss");
	
	private final String mEventName;

	private MediaServerEvents(String eventName)
	{
		mEventName = eventName;
	}
	
	public final <T extends Builder> Builder<T> builder()
	{
		return BuilderGenerator.generate(mEventName, Builder.class);
	}

	/**
	 * Returns the constant whose wire name equals the argument, or null when none matches,
	 * including for a null argument, because equals(null) is false.
	 */
	public static MediaServerEvents fromName(String eventName)
	{
		for (MediaServerEvents event : MediaServerEvents.values())
			if (event.mEventName.equals(eventName))
				return event;

		return null;
	}

	public interface Builder<T extends Builder> extends ConferenceEvents.Builder<T>
	{
		@PropertySetter(ServerId.class)
		T mediaServer(String serverId);
	}
}
