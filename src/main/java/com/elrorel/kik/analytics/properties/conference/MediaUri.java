/*
 * String "media_uri" property that defaults at construction to the active conference's URI as
 * text. It uses "-1" when the reporter is not ready or no conference is active, and setValue also
 * maps null to "-1".
 */
package com.elrorel.kik.analytics.properties.conference;

import com.elrorel.kik.VideoAppModule;
import com.elrorel.kik.analytics.properties.primitives.StringProperty;
import com.elrorel.kik.conference.ConferenceManager;

public class MediaUri extends StringProperty
{
	private final static String MISSING_VALUE = "-1";

	private MediaUri(boolean isRequired)
	{
		super("media_uri", isRequired);
		mValue = getDefaultValue();
	}

	@Override
	public void setValue(String value)
	{
		if (value == null)
			value = MISSING_VALUE;
		mValue = value;
	}

	private static String getDefaultValue()
	{
		String mediaUri;

		// hasActiveConference is checked first, so activeConference() is only dereferenced for its
		// uri when a conference exists.
		if (!VideoAppModule.isReporterReady())
			mediaUri = MISSING_VALUE;
		else if (ConferenceManager.hasActiveConference())
			mediaUri = ConferenceManager.activeConference().uri().toString();
		else
			mediaUri = MISSING_VALUE;

		return mediaUri;
	}
}
