/*
 * Reports the current conversation's size as the "group_members" integer property, read once when
 * the property is constructed.
 */
package com.elrorel.kik.analytics.properties.misc;

import com.elrorel.kik.VideoAppModule;
import com.elrorel.kik.analytics.properties.primitives.IntegerProperty;

public class GroupMembers extends IntegerProperty {

	private GroupMembers(boolean isListed) {
		super("group_members", isListed);
        mValue = getDefaultValue();
	}


    /**
     * Gives null when the reporter isn't ready or no conversation exists.
     */
    private static Integer getDefaultValue() {
        if (VideoAppModule.isReporterReady() &&
                (VideoAppModule.conversation() != null)) {
            return VideoAppModule.conversation().size;
        }

        return null;
    }
}
