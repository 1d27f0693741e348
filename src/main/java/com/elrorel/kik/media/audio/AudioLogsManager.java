/*
 * Locates and names raw audio log files in one storage directory. getNewAudioLogsBase builds a
 * timestamped path prefix for a new log, and getAudioLogs lists the absolute paths of existing
 * files whose names match both the log prefix and LOG_FILE_SUFFIX, using the private filter class.
 */
package com.elrorel.kik.media.audio;

import android.annotation.SuppressLint;

import com.elrorel.kik.logs.Logging;
import com.elrorel.kik.logs.VideoLogger;

import java.io.File;
import java.io.FileFilter;

public class AudioLogsManager {

    private static final String LOG_FILE_TEMPLATE = "ap_log_";

    @SuppressLint("StaticFieldLeak")
    private static final VideoLogger LOGGER = Logging.getLogger(AudioLogsManager.class.getSimpleName());

    public static final String LOG_FILE_SUFFIX = "_com_elrorel.raw";
    public static final String LOG_FILE = "ap_log";

    private String mStoreDir;

    public AudioLogsManager(String storeDir) { 
        LOGGER.videoInfo("Store dir for audio logs: " + storeDir);
        mStoreDir = storeDir;
    }

    /**
     * Returns null, not an empty array, when listFiles fails, such as when the store directory
     * does not exist or is not a directory.
     */
    public String[] getAudioLogs() {
        File dir = new File (mStoreDir);
        File[] files = dir.listFiles(new AudioLogFilter());
        String[] ret = null;
        if (files != null){
            ret = new String[files.length];
            for (int i = 0; i < files.length; i++) {
                ret[i] = files[i].getAbsolutePath();
            }
        }

        return ret;
    }

    /**
     * With store dir /logs and time 1234 this yields /logs/ap_log__1234_; a file built from it is
     * listed by getAudioLogs only if its full name also ends in LOG_FILE_SUFFIX.
     */
    public String getNewAudioLogsBase() {
        StringBuilder builder = new StringBuilder(mStoreDir);
        builder.append("/");
        builder.append(LOG_FILE_TEMPLATE);
        builder.append("_" + System.currentTimeMillis() + "_");
        return builder.toString();
    }

    private final class AudioLogFilter implements FileFilter {
        @Override
        public final boolean accept(File f) {
            return f.getName().startsWith(LOG_FILE_TEMPLATE) && f.getName().endsWith(LOG_FILE_SUFFIX);
        }
    }
}
