/*
 * Declares the one error event of native client start-up. Its builder adds reason and error-code
 * setters to the basic builder, and construction and lookup work as in BasicEvents.
 */
package com.elrorel.kik.analytics;

import com.elrorel.kik.analytics.annotations.PropertySetter;
import com.elrorel.kik.analytics.properties.common.ErrorId;
import com.elrorel.kik.analytics.properties.common.Reason;

/**
 * Basic events that also say why, with an optional error code.
 * Each constant carries its lowercase snake_case event name.
 */
public enum BasicEventsWithReason
{
	CONNECTIVITY_NATIVE_CLIENT_INIT_ERROR("connectivity_native_client_init_error");

	private final String mEventName;

	private BasicEventsWithReason(String eventName)
	{
		mEventName = eventName;
	}

	public final <T extends Builder> Builder<T> builder()
	{
		return BuilderGenerator.generate(mEventName, Builder.class);
	}

	public static BasicEventsWithReason fromName(String eventName)
	{
		for (BasicEventsWithReason event : BasicEventsWithReason.values())
			if (event.mEventName.equals(eventName))
				return event;

		return null;
	}

	/**
	 * Setters return T, so a chain such as reason("timeout").errorId(3) keeps the full builder
	 * type. Neither setter sets required, so both stay at the default false.
	 */
	public interface Builder<T extends Builder> extends BasicEvents.Builder<T>
	{
		@PropertySetter(Reason.class)
		T reason(String value);

		@PropertySetter(ErrorId.class)
		T errorId(int value);
	}
}
