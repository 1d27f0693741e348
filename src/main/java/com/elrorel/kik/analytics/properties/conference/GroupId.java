/*
 * String "group_id" property that defaults at construction to the id of the current conversation
 * from VideoAppModule, or "-1" when the reporter is not ready or there is no conversation.
 */
package com.elrorel.kik.analytics.properties.conference;

import com.elrorel.kik.Conversation;
import com.elrorel.kik.VideoAppModule;
import com.elrorel.kik.analytics.properties.primitives.StringProperty;

public class GroupId extends StringProperty
{
	private final static String MISSING_VALUE = "-1";

	private GroupId(boolean isRequired)
	{
		super("group_id", isRequired);
		mValue = getDefaultValue();
	}

	@Override
	public void setValue(String value)
	{
		// A null argument is replaced by the "-1" placeholder.
		if (value == null)
			value = MISSING_VALUE;
		mValue = value;
	}

	private static String getDefaultValue()
	{
		String groupId = null;

		if (!VideoAppModule.isReporterReady())
			groupId = MISSING_VALUE;
		else
		{
			Conversation con = VideoAppModule.conversation();
			if (con != null)
				groupId = con.id;
			else
				groupId = MISSING_VALUE;
		}

		return groupId;
	}
}
