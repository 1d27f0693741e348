/*
 * Reports the media server host as the "media_server" string property, using the fqdn of the
 * active or previous conference.
 */
package com.elrorel.kik.analytics.properties.misc;

import com.elrorel.kik.VideoAppModule;
import com.elrorel.kik.analytics.properties.primitives.StringProperty;
import com.elrorel.kik.conference.ConferenceManager;

public class ServerId extends StringProperty {

    private static final String MISSING_VALUE = "-1";

    private ServerId(boolean isListed) {
		super("media_server", isListed);
        mValue = getDefaultValue();
	}

    @Override
    public void setValue(String value) {
        mValue = (value == null) ? MISSING_VALUE : value;
    }

    /**
     * Requires a ready reporter, a conference info and its uri before reading fqdn; any missing
     * step yields MISSING_VALUE.
     */
    private static String getDefaultValue() {
        if (!VideoAppModule.isReporterReady()) {
            return MISSING_VALUE;
        }

        if (ConferenceManager.currentInfo() != null &&
                ConferenceManager.currentInfo().uri != null) {
            return ConferenceManager.currentInfo().uri.fqdn;
        }

        return MISSING_VALUE;
    }
}
