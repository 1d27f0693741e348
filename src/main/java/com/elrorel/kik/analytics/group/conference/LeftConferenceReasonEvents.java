/*
 * Names two conference events, a conference leave and a connection error, whose builder adds a
 * reason string. Construction and lookup work as in ConferenceEvents.
 */
package com.elrorel.kik.analytics.group.conference;

import com.elrorel.kik.analytics.BuilderGenerator;
import com.elrorel.kik.analytics.annotations.PropertySetter;
import com.elrorel.kik.analytics.properties.common.Reason;

/**
 * Leaving a conference (or failing to reach it), with the reason.
 * Each constant carries its lowercase snake_case event name.
 */
public enum LeftConferenceReasonEvents
{
	CONNECTIVITY_LEFT_CONFERENCE("connectivity_left_conference"),
	CLIENT_COMM_RVIDYO_CONNECTION_ERROR("client_comm_rvidyo_connection_error");

	private final String mEventName;

	private LeftConferenceReasonEvents(String eventName)
	{
		mEventName = eventName;
	}

	public final <T extends Builder> Builder<T> builder()
	{
		return BuilderGenerator.generate(mEventName, Builder.class);
	}

	public static LeftConferenceReasonEvents fromName(String eventName)
	{
		for (LeftConferenceReasonEvents event : LeftConferenceReasonEvents.values())
			if (event.mEventName.equals(eventName))
				return event;

		return null;
	}

	/**
	 * reason returns T, so it chains with the inherited conferenceId setter. It is declared
	 * separately from the reason in BasicEventsWithReason and belongs only to this family.
	 */
	public interface Builder<T extends Builder> extends ConferenceEvents.Builder<T>
	{
		@PropertySetter(Reason.class)
		T reason(String value);
	}
}
