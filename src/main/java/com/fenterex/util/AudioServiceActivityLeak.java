package com.fenterex.util;

import android.content.Context;
import android.content.ContextWrapper;

/**
 * Context wrapper that serves the audio service from the application context,
 * so the audio manager does not hold on to the wrapped context.
 */
public class AudioServiceActivityLeak extends ContextWrapper {

    /**
     * Package-private; callers use preventLeakOf.
     */
    AudioServiceActivityLeak(Context base) {
        super(base);
    }

    public static ContextWrapper preventLeakOf(Context base) {
        return new AudioServiceActivityLeak(base);
    }

    @Override
    public Object getSystemService(String name) {
        // Only the audio service lookup is redirected. Every other service comes from the wrapped
        // context.
        if (Context.AUDIO_SERVICE.equals(name)) {
            return getApplicationContext().getSystemService(name);
        }
        else {
            return super.getSystemService(name);
        }
    }
}
