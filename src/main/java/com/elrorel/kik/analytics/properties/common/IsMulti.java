/*
 * Boolean "is_multi" property whose value is captured at construction from the current
 * conversation's isMulti flag, falling back to false when the reporter is not ready or there is no
 * conversation.
 */
package com.elrorel.kik.analytics.properties.common;

import com.elrorel.kik.VideoAppModule;
import com.elrorel.kik.analytics.properties.primitives.BooleanProperty;

public class IsMulti extends BooleanProperty
{
	private static final Boolean MISSING_VALUE = false;

	private IsMulti(boolean isRequired)
	{
		super("is_multi", isRequired);
		mValue = getDefaultValue();
	}

	private static Boolean getDefaultValue()
	{
		Boolean isMulti;

		if (!VideoAppModule.isReporterReady())
			isMulti = MISSING_VALUE;
		else if (VideoAppModule.conversation() != null)
			isMulti = VideoAppModule.conversation().isMulti();
		else
			isMulti = MISSING_VALUE;

		return isMulti;
	}
}
