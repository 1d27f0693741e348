package com.elrorel.kik.logs;

import android.content.Context;

/**
 * Hands out the module's loggers. Loggers made before {@link #init(Context)} take their context
 * from the module later (see VideoLogger.getContext()).
 */
public class Logging {

    private static Context sContext;

    public static void init(Context context) {
        sContext = context != null ? context.getApplicationContext() : null;
    }

    public static VideoLogger getLogger(String name) {
        return new VideoLogger(sContext, name);
    }

    public static VideoLogger getLogger(Class<?> clazz) {
        return new VideoLogger(sContext, clazz);
    }

    public static VideoLogger getLogger(Context context, Class<?> clazz) {
        return new VideoLogger(context, clazz);
    }
}
