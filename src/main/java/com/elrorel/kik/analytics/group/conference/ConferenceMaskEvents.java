/*
 * Names the mask-choice tap as a conference event whose builder adds the mask name to the
 * conference properties. Construction and lookup work as in ConferenceEvents.
 */
package com.elrorel.kik.analytics.group.conference;

import com.elrorel.kik.analytics.BuilderGenerator;
import com.elrorel.kik.analytics.annotations.PropertySetter;
import com.elrorel.kik.analytics.properties.misc.MaskName;

/**
 * Choosing a video mask.
 * Each constant carries its lowercase snake_case event name.
 */
public enum ConferenceMaskEvents
{
	VIDEOCHAT_MASKS_CHOOSEMASK_TAP("videochat_masks_choosemask_tap");

	private final String mEventName;

	private ConferenceMaskEvents(String eventName)
	{
		mEventName = eventName;
	}

	public final <T extends Builder> Builder<T> builder()
	{
		return BuilderGenerator.generate(mEventName, Builder.class);
	}

	public static ConferenceMaskEvents fromName(String eventName)
	{
		for (ConferenceMaskEvents event : ConferenceMaskEvents.values())
			if (event.mEventName.equals(eventName))
				return event;

		return null;
	}

	public interface Builder<T extends Builder> extends ConferenceEvents.Builder<T>
	{
		/**
		 * Optional, since required stays at its default false. The mask name is sent as given.
		 */
		@PropertySetter(MaskName.class)
		T mask(String value);
	}
}
