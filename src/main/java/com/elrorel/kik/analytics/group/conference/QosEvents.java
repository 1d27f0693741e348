/*
 * A one-constant event enum for end-of-call media quality: builder() passes its event name to
 * BuilderGenerator, and the Builder adds a qos setter tagged with QosProperty.
 */
package com.elrorel.kik.analytics.group.conference;

import com.elrorel.kik.analytics.BuilderGenerator;
import com.elrorel.kik.analytics.annotations.PropertySetter;
import com.elrorel.kik.analytics.properties.qos.QosProperty;

/**
 * The media quality of a call, reported when it ends.
 * Each constant carries its lowercase snake_case event name.
 */
public enum QosEvents
{
	CALLENDED_MEDIAQUALITY_INFO("callended_mediaquality_info");

	private final String mEventName;

	private QosEvents(String eventName)
	{
		mEventName = eventName;
	}

	public final <T extends Builder> Builder<T> builder()
	{
		return BuilderGenerator.generate(mEventName, Builder.class);
	}

	/**
	 * Exact, case-sensitive match; returns null when no name matches or eventName is null.
	 */
	public static QosEvents fromName(String eventName)
	{
		for (QosEvents event : QosEvents.values())
			if (event.mEventName.equals(eventName))
				return event;

		return null;
	}

	public interface Builder<T extends Builder> extends ConferenceEvents.Builder<T>
	{
		@PropertySetter(QosProperty.class)
		T qos(QosProperty.Values value);
	}
}
