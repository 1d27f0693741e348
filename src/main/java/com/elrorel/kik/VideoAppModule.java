/*
 * Holds process-wide app services behind a static instance that the constructor registers, so
 * static shortcuts read whichever instance was built last. The constructor derives the application
 * context, file system, main-looper concurrency, app name, package name and version, and
 * initializes the shared ImageLoader. setup() later adds the A/B proxy, debug flag, device id and
 * local participant. setConversationController() adds the crash-logging target and the default
 * profile picture.
 */
package com.elrorel.kik;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.text.TextUtils;

import com.nostra13.universalimageloader.cache.memory.MemoryCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.elrorel.kik.abtests.IAbTestsProxy;
import com.elrorel.kik.participants.LocalParticipant;
import com.elrorel.kik.participants.Participant;
import com.elrorel.kik.participants.ProfilePicture;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoAppModule {
    /**
     * Installed by the constructor as the A/B proxy, and returned by abTestProxy() when no
     * instance exists.
     */
    private static final EmptyAbManagerProxy EMPTY_AB_MANAGER_PROXY = new EmptyAbManagerProxy();
    /**
     * Once setInTestMode() sets it, nothing here clears it, and isReporterReady() then always
     * returns false.
     */
    private static boolean sIsInTestMode;

    @SuppressLint("StaticFieldLeak")
    private static volatile VideoAppModule sInstance = null;

    private final Context mContext;

    private Conversation mConversation;

    private LocalParticipant mLocalParticipant;

    private String mDeviceId;

    private FileSystem mFileSystem;

    private Concurrency mConcurrency;

    private IAbTestsProxy mAbTestsProxy;

    private ConversationController mConversationController;

    private ProfilePicture mDefaultProfilePicture;

    private boolean mDebugEnabled;

    private String mAppVersion;
    private String mAppName;
    private String mPackageName;


    public static void clearAllImagesCache() {
        ImageLoader l = ImageLoader.getInstance();
        l.clearDiskCache();
        l.clearMemoryCache();
    }

    /**
     * Deletes the disk entry stored under exactly cacheKey, but removes every memory entry whose
     * key merely starts with it; for cacheKey "img" that drops "img", "img_100x100" and also
     * "img2".
     */
    public static void clearImageCache(String cacheKey) {
        ImageLoader l = ImageLoader.getInstance();
        File f = l.getDiskCache().get(cacheKey);
        if (f != null && f.exists()) {
            f.delete();
        }

        MemoryCache cache = l.getMemoryCache();
        Collection<String> keys = cache.keys();
        // Matching keys are collected first and removed in a second pass, so the loop never
        // removes from the collection it is iterating.
        List<String> toRemove = new ArrayList<String>();
        for (String k : keys) {
            if (k.startsWith(cacheKey)) {
                toRemove.add(k);
            }
        }
        for (String key : toRemove) {
            cache.remove(key);
        }
    }

    /**
     * Until this runs, localParticipant() is null, so isReporterReady() and isMyClientId() return
     * false. The proxy is stored as given, so a null argument makes abTestProxy() return null
     * instead of the fallback.
     */
    public void setup(IAbTestsProxy abTestsProxy, String clientId, String deviceId, boolean isDebugEnabled) {
        mAbTestsProxy = abTestsProxy;
        mDeviceId = deviceId;
        mDebugEnabled = isDebugEnabled;
        mLocalParticipant = new LocalParticipant(clientId, deviceId);
    }

    VideoAppModule(Context context) {
        sInstance = this;

        // mContext must be set before FileSystem and the setApp* helpers below, which all read it.
        mContext = context == null ? null : context.getApplicationContext();
        mFileSystem = new FileSystem(mContext);
        mConcurrency = new Concurrency(Looper.getMainLooper());

        setAppName();
        setPackageName();
        setAppVersion();

        mAbTestsProxy = EMPTY_AB_MANAGER_PROXY;
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context).build();
        ImageLoader.getInstance().init(config);
    }

    /**
     * The controller must be non-null because its default picture is read here; once it is set,
     * the two Crashlytics helpers start forwarding.
     */
    void setConversationController(ConversationController controller) {
        mConversationController = controller;
        mDefaultProfilePicture = controller.getDefaultProfilePicture();
    }

    /**
     * Null before any construction; among the static shortcuts only logToCrashlytics,
     * logExceptionToCrashlytics, isReporterReady, abTestProxy and isDebugEnabled check for that.
     */
    public static VideoAppModule getInstance() {
        return sInstance;
    }

    /**
     * Falls back to "n/a" when there is no context or the package lookup fails; otherwise it takes
     * versionName as reported.
     */
    private void setAppVersion() {
        String version = "n/a";
        if (mContext != null) {
            PackageManager manager = mContext.getPackageManager();
            try {
                PackageInfo info = manager.getPackageInfo(mContext.getPackageName(), 0);
                version = info.versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }

        mAppVersion = version;
    }

    public static String appVersion() {
        return sInstance.mAppVersion;
    }

    public Context getContext() {
        return mContext;
    }

    public static Context context() {
        return sInstance.getContext();
    }

    public LocalParticipant getLocalParticipant() {
        return mLocalParticipant;
    }

    public static LocalParticipant localParticipant() {
        return sInstance.getLocalParticipant();
    }

    public ProfilePicture getDefaultProfilePicture() { return mDefaultProfilePicture; }

    public static ProfilePicture defaultProfilePicture() { return sInstance.getDefaultProfilePicture(); }


    private void setAppName() {
        CharSequence label = mContext.getApplicationInfo().loadLabel(mContext.getPackageManager());
        // Spaces become underscores, so a label "My App" gives "My_App"; a null or empty label
        // gives "unknown".
        mAppName = !TextUtils.isEmpty(label) ? label.toString().replace(" ", "_") : "unknown";
    }

    private void setPackageName() {
        mPackageName = mContext.getApplicationContext().getPackageName();
    }

    public static String appName() {
        return sInstance.mAppName;
    }

    public static String packageName() {
        return sInstance.mPackageName;
    }

    public FileSystem getFiles() {
        return mFileSystem;
    }

    public static FileSystem files() {
        return sInstance.getFiles();
    }

    public Concurrency getConcurrency() {
        return mConcurrency;
    }

    public static Concurrency concurrency() {
        return sInstance.getConcurrency();
    }

    public Conversation getConversation() {
        return mConversation;
    }

    public void setConversation(Conversation conversation) {
        mConversation = conversation;
    }

    public static Conversation conversation() {
        return sInstance.getConversation();
    }

    /**
     * Silently drops the message until an instance exists and setConversationController() has run.
     */
    public static void logToCrashlytics(String data) {
        if (sInstance != null && sInstance.mConversationController != null) {
            sInstance.mConversationController.logToCrashlytics(data);
        }
    }

    public static void logExceptionToCrashlytics(Exception e) {
        if (sInstance != null && sInstance.mConversationController != null) {
            sInstance.mConversationController.logExceptionToCrashlytics(e);
        }
    }

    public static void conversation(Conversation conversation) {
        sInstance.setConversation(conversation);
    }

    public static String deviceId() {
        return sInstance.mDeviceId;
    }

    /**
     * sInstance is checked before localParticipant(), so the short-circuit keeps this from
     * dereferencing a missing instance.
     */
    public static boolean isReporterReady() {
        return !sIsInTestMode && sInstance != null && localParticipant() != null;
    }

    public static boolean isInTestMode() { return sIsInTestMode; }

    public static void setInTestMode() { sIsInTestMode = true; }

    /**
     * Compares exactly, case included, against the local participant's id; it still needs an
     * existing instance because localParticipant() is unchecked.
     */
    public static boolean isMyClientId(String clientId) {
        Participant localParticipant = localParticipant();
        if (clientId != null && localParticipant != null) {
            return localParticipant.clientId().equals(clientId);
        }
        return false;
    }

    public static IAbTestsProxy abTestProxy() {
        if (sInstance != null) {
            return sInstance.mAbTestsProxy;
        }

        return EMPTY_AB_MANAGER_PROXY;
    }

    /**
     * False until setup() passes true, or when no instance exists.
     */
    public static boolean isDebugEnabled() {
        if (sInstance != null) {
            return sInstance.mDebugEnabled;
        }
        return false;
    }

    /**
     * Reports a one-entry marker map rather than an empty one; the same map object comes back on
     * every call.
     */
    public static class EmptyAbManagerProxy implements IAbTestsProxy {
        private static final Map<String, String> EMPTY_MAP = new HashMap<String, String>() {
            {
                put("no_manager", "n/a");
            }
        };

        @Override
        public Map<String, String> getAllParticipatingExperiments() {
            return EMPTY_MAP;
        }
    }
}
