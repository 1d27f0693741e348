/*
 * Names the module's own launch and native-client start-up events. Each constant passes its name
 * and the shared Builder interface to BuilderGenerator, and the Properties annotation on that
 * interface lists what every built event must carry. fromName maps a stored or received name back
 * to its constant.
 */
package com.elrorel.kik.analytics;

import com.elrorel.kik.analytics.annotations.Properties;
import com.elrorel.kik.analytics.properties.ab_tests.AbTests;
import com.elrorel.kik.analytics.properties.carrier.Carrier;
import com.elrorel.kik.analytics.properties.common.RequestId;
import com.elrorel.kik.analytics.properties.common.Timestamp;
import com.elrorel.kik.analytics.properties.device.Device;

/**
 * Events about the module itself, carrying the common properties (time, request, device, carrier, A/B tests).
 * Each constant carries its lowercase snake_case event name.
 */
public enum BasicEvents
{
	APP_LAUNCH("app_launch"),
	CONNECTIVITY_NATIVE_CLIENT_INIT_ATTEMPT("connectivity_native_client_init_attempt"),
	CONNECTIVITY_NATIVE_CLIENT_INIT_SUCCESS("connectivity_native_client_init_success");

	private final String mEventName;

	private BasicEvents(String eventName)
	{
		mEventName = eventName;
	}

	/**
	 * The caller picks T. The generator gets this constant's name and Builder.class, so every
	 * constant here shares one builder shape.
	 */
	public final <T extends Builder> Builder<T> builder()
	{
		return BuilderGenerator.generate(mEventName, Builder.class);
	}

	/**
	 * Linear scan over values(). For example "app_launch" gives APP_LAUNCH, while an unknown or
	 * null name matches nothing and gives null.
	 */
	public static BasicEvents fromName(String eventName)
	{
		for (BasicEvents event : BasicEvents.values())
			if (event.mEventName.equals(eventName))
				return event;

		return null;
	}

	@Properties({Timestamp.class, RequestId.class, Device.class, Carrier.class, AbTests.class})
	public interface Builder<T extends Builder> extends AnalyticsEvent.Builder
	{
	}
}
