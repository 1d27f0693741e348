package com.fenterex.util;

import java.security.NoSuchAlgorithmException;

import lynx.remix.util.LogUtils;

/**
 * Reports failures that the app survives but that should not happen on a sound device, as
 * non-fatal exceptions.
 */
public final class CrashReportingTools {

    private CrashReportingTools() {
    }

    /** A digest algorithm that every device must have was missing. */
    public static void reportNoSuchAlgorithmException(NoSuchAlgorithmException e) {
        LogUtils.logNonFatalException(e);
    }
}
