/*
 * String "conference_id" property that defaults at construction to ConferenceManager's active
 * conference id, or "-1" when the reporter is not ready or no conference is active.
 */
package com.elrorel.kik.analytics.properties.conference;

import com.elrorel.kik.VideoAppModule;
import com.elrorel.kik.analytics.properties.primitives.StringProperty;
import com.elrorel.kik.conference.ConferenceManager;

public class ConferenceId extends StringProperty
{
	private static final String MISSING_VALUE = "-1";

	private ConferenceId(boolean isRequired)
	{
		super("conference_id", isRequired);
		mValue = getDefaultValue();
	}

	@Override
	public void setValue(String value)
	{
		// A null argument stores the "-1" placeholder instead, so the value is never null after
		// setValue.
		if (value == null)
			value = MISSING_VALUE;
		mValue = value;
	}

	private static String getDefaultValue()
	{
		String ConferenceId;

		if (!VideoAppModule.isReporterReady())
		{
			ConferenceId = MISSING_VALUE;
		} else
		{
			String iD = ConferenceManager.activeConferenceId();
			if (iD != null)
				ConferenceId = iD;
			else
				ConferenceId = MISSING_VALUE;
		}

		return ConferenceId;
	}
}
