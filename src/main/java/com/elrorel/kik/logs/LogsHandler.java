/*
 * Singleton that does the logging work for the two intent services. It writes messages to
 * LogsDBWrapper, and on request exports them, zips sound files and uploads both through a
 * CallLogsNetworkingClient that is built on first use. The database export goes gzip-compressed
 * into a fixed temp file and the sound files into a second fixed zip, both under the app's files
 * directory and both replaced on every send. A send uploads the database logs first and the sound
 * logs second, then deletes the sound files whether or not the uploads worked. The log, delete and
 * send methods log and swallow their errors instead of throwing.
 */
package com.elrorel.kik.logs;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import okio.BufferedSink;
import okio.GzipSink;
import okio.Okio;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LogsHandler {

    //tags and keys
    private static final String SOUND_LOG_TAGGING = "sounds_logs";
    //int
    private static final int BUFFER_SIZE = 4096;
    /**
     * Folder inside the app's private files directory that holds both temp files; logsToZipFile
     * creates it before writing.
     */
    private static final String TEMP_DIR = "temp_rkik_logs";
    //time that starts from genesis
    private static final long TIME_GENESIS = -1L;
    // this is a singleton
    @SuppressLint("StaticFieldLeak")
    private static LogsHandler sInstance;
    //file system related
    private static final String TEMP_LOG_ZIP_FILE = "rkik_log_from_db.log.zip";
    private static final String TEMP_SOUND_LOG_ZIP_FILE = "rkik_log_for_sound.log.zip";
    //network client to server for actual msg delivery
    private CallLogsNetworkingClient mNetworkclient;
    //logging DB connection and context
    private LogsDBWrapper mDBWrapper;
    private Context mContext;
    private Logger mSimpleLogger;
    private File mTempDir;

    //ctor
    private LogsHandler(Context context) {
        mContext = context.getApplicationContext();
        mDBWrapper = new LogsDBWrapper(mContext);
        mSimpleLogger = LoggerFactory.getLogger(LogsHandler.class.getSimpleName());
        mTempDir = new File(mContext.getFilesDir(), TEMP_DIR);
    }

    /**
     * Synchronized so the two services share one handler and one database helper; the context from
     * the first call is the one kept.
     */
    public static synchronized LogsHandler instance(Context context) {
        if (sInstance == null) {
            sInstance = new LogsHandler(context);
        }
        return sInstance;
    }

    //actual worker methods

    //logs
    void logMessage(String message, long time) {
        try {
            // Runs on LogsWritingService's worker thread; a failed insert is logged rather than
            // thrown, so later queued messages are still handled.
            mDBWrapper.addLog(message, time);
        } catch (Exception e) {
            e.printStackTrace();
            mSimpleLogger.error("could not write log message!", e);
        }
    }

    //deletion
    public void deleteLogsFromTimeStamp(long timestamp) {
        try {
            // LogsSendingService calls this with the same timestamp it used for the send, so it
            // clears the rows that were just exported.
            mDBWrapper.deleteLogs(TIME_GENESIS, timestamp);
        } catch (Exception e) {
            e.printStackTrace();
            mSimpleLogger.error("could not delete old entries!", e);
        }
    }

    void sendLogsToServer(String conferenceId, String device,
                          long timestamp, DeviceData data, String[] soundFiles) {
        // Each step catches its own errors, so the sound logs are still attempted when the
        // database upload fails.
        sendCallLogsToServer(conferenceId, device, timestamp, data);
        sendSoundLogsToServer(conferenceId, device, data, soundFiles);
    }

    void sendSoundLogsToServer(String conferenceId, String device,
                               DeviceData data, String[] soundFiles) {
        try {
            // A null or empty list gives a file that was just deleted, so exists() is false and
            // the error branch is logged.
            File zippedLogFile = zipSoundsLogFiles(soundFiles);
            //check
            if (zippedLogFile != null && zippedLogFile.exists()) {
                // The client is built from the first send's device data and then reused, so later
                // sends keep the first device id, package and version.
                if (mNetworkclient == null) {
                    mNetworkclient = createFromDeviceData(data);
                }
                mNetworkclient.sendCallLog(conferenceId, device,
                        SOUND_LOG_TAGGING, zippedLogFile);
            } else {
                mSimpleLogger.error("cannot send log file as it doesn't exist, or null");
            }
        } catch (Exception e) {
            e.printStackTrace();
            mSimpleLogger.error("could not send sounds logs!", e);
        }
        try {
            // Runs after the upload attempt whatever its outcome, so the sound files are removed
            // even when sending failed.
            deleteLogFiles(soundFiles);
        } catch (IOException e) {
            e.printStackTrace();
            mSimpleLogger.error("Error deleting sound files", e);
        }
    }

    void sendCallLogsToServer(String conferenceId, String device, long timestamp, DeviceData data) {
        try {
            // The export covers every row up to timestamp, and the upload goes out with an empty
            // tag, unlike the sound zip, which carries the sounds_logs tag.
            File zippedLogFile = logsToZipFile(timestamp);
            //check
            if (zippedLogFile.exists() && zippedLogFile.length() != 0) {
                if (mNetworkclient == null) {
                    mNetworkclient = createFromDeviceData(data);
                }
                mNetworkclient.sendCallLog(conferenceId, device,
                        zippedLogFile);
            } else {
                mSimpleLogger.error("log file was not created, nothing to send!");
            }
        } catch (Exception e) {
            e.printStackTrace();
            mSimpleLogger.error("could not send log !", e);
        }
    }

    private void createTempDirIfNotExists(File tmpDir) {
        if (!tmpDir.exists()) {
            tmpDir.mkdirs();
        }
    }

    /**
     * A null DeviceData throws here; both send methods catch it and log it as a failed send.
     */
    private CallLogsNetworkingClient createFromDeviceData(DeviceData data) {
        if (data != null) {
            return new CallLogsNetworkingClient(getCallLogsEndPoint(),
                    data.deviceId(), data.appPackageName(), data.appVersion());
        } else {
            throw new IllegalStateException("cannot create network client with null DeviceData");
        }
    }

    /** The logs server: the setting "video.logs.url" (a system property), this machine unless set otherwise. */
    protected String getCallLogsEndPoint() {
        // Protected so a subclass can return another endpoint; it is read only when the client is
        // built.
        return System.getProperty("video.logs.url", "http://localhost:8090/video/");
    }

    /**
     * Writes every row from the start up to endTime, gzip-compressed, into the fixed temp path.
     * The previous file is deleted first so an earlier export is never sent again.
     */
    private File logsToZipFile(long endTime) throws IOException {

        File tempPath = new File(mTempDir, TEMP_LOG_ZIP_FILE);

        try {
            if (tempPath.exists()) {
                tempPath.delete();
            }
            createTempDirIfNotExists(mTempDir);

            //create a buffered sink
            try (BufferedSink sink = Okio.buffer(new GzipSink(Okio.sink(tempPath)))) {
                //write to sink (using cursor and other stuff)
                mDBWrapper.writeLogToSink(TIME_GENESIS, endTime, sink);

                //flush & close
                sink.flush();
            }

        } catch (IOException e) {
            // IOExceptions pass through unchanged, and other failures, such as a database error,
            // are wrapped so that the caller deals only with IOException.
            throw e;
        } catch (Exception e2) {
            throw new IOException(e2.getMessage(), e2);
        }
        return tempPath;
    }

    /**
     * Streams each file into its own entry, named by the file's base name, copying 4096 bytes at a
     * time. A missing input file throws FileNotFoundException and ends the whole zip, and two
     * inputs with the same base name make putNextEntry throw.
     */
    private File zipSoundsLogFiles(String[] filesToZip) throws IOException {

        File destZipFile = new File(mTempDir, TEMP_SOUND_LOG_ZIP_FILE);
        if (destZipFile.exists()) {
            destZipFile.delete();
        }
        //a quick sanity check
        if (filesToZip == null || filesToZip.length == 0) {
            return destZipFile;
        }
        byte[] byteBuffer = new byte[BUFFER_SIZE];
        try (ZipOutputStream zos = new ZipOutputStream(
                new FileOutputStream(destZipFile))) {
            //loop thru each file and do a pipeline zip
            for (String fileToZip : filesToZip) {
                File inFile = new File(fileToZip);
                try (FileInputStream fis = new FileInputStream(inFile)) {
                    ZipEntry ze = new ZipEntry(inFile.getName());
                    zos.putNextEntry(ze);
                    //write bytes
                    int readCount;
                    while ((readCount = fis.read(byteBuffer)) > 0) {
                        zos.write(byteBuffer, 0, readCount);
                    }
                    //close entry
                    zos.closeEntry();
                }
            }
        }
        return destZipFile;
    }

    /**
     * Each delete's result is ignored, so a file that cannot be removed does not stop the rest.
     */
    private void deleteLogFiles(String[] filesToDelete) throws IOException {
        //a quick sanity check
        if (filesToDelete == null) {
            return;
        }
        //loop thru and serially delete
        for (String fileToDelete : filesToDelete) {
            File inFile = new File(fileToDelete);
            inFile.delete();
        }
    }

    /**
     * Device info passed between the logging services through intents
     */
    public static class DeviceData {

        private static final String KEY_APP_VERSION = "app_version";
        private static final String KEY_DEVICE_ID = "device_id";
        private static final String KEY_PACKAGE_NAME = "package_name";

        private String mAppVersion;
        private String mAppPackageName;
        private String mDeviceId;

        public String deviceId() {
            return mDeviceId;
        }

        public String appVersion() {
            return mAppVersion;
        }

        public String appPackageName() {
            return mAppPackageName;
        }

        /**
         * Stores the three values as string extras under fixed keys; deserializeFromIntent reads
         * them back, and any extra that is missing comes back as null.
         */
        public static void serializeToIntent(Intent intent, String deviceId, String packageName,
                                             String appVersion) {
            if (intent != null) {
                intent.putExtra(KEY_PACKAGE_NAME, packageName);
                intent.putExtra(KEY_APP_VERSION, appVersion);
                intent.putExtra(KEY_DEVICE_ID, deviceId);
            }
        }

        /**
         * Returns an object even for a null intent, so createFromDeviceData's null check passes
         * and any missing fields reach the client as nulls.
         */
        public static DeviceData deserializeFromIntent(Intent intent) {
            DeviceData data = new DeviceData();
            if (intent != null) {
                data.mAppVersion = intent.getStringExtra(KEY_APP_VERSION);
                data.mAppPackageName = intent.getStringExtra(KEY_PACKAGE_NAME);
                data.mDeviceId = intent.getStringExtra(KEY_DEVICE_ID);
            }
            return data;
        }
    }
}
