/*
 * Reports whether the ringer is off as the "vibrate" boolean property, computed once at
 * construction from the system ringer mode.
 */
package com.elrorel.kik.analytics.properties.notification;

import android.content.Context;
import android.media.AudioManager;

import com.elrorel.kik.VideoAppModule;
import com.elrorel.kik.analytics.properties.primitives.BooleanProperty;

public class Vibrate extends BooleanProperty {

	private Vibrate(boolean isListed) {
		super("vibrate", isListed);
        mValue = !isSoundOn();
	}


    /**
     * Silent and vibrate modes count as sound off, and so does any runtime failure reaching the
     * audio service, so all three make the property true.
     */
    private static boolean isSoundOn() {
        try {
            AudioManager manager = (AudioManager)VideoAppModule.context().getSystemService(Context.AUDIO_SERVICE);
            switch (manager.getRingerMode()) {
                case AudioManager.RINGER_MODE_SILENT:
                case AudioManager.RINGER_MODE_VIBRATE:
                    return false;
                default:
                    return true;
            }
        } catch (RuntimeException e) {
            return false;
        }
    }
}
