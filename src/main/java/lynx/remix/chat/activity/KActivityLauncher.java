package lynx.remix.chat.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.fenterex.events.Promise;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import lynx.remix.util.FragmentBundle;
import lynx.remix.videochat.VideoChatController;

/**
 * Opens the app's screens. A screen is a fragment named by its {@link FragmentBundle}; the launcher picks the
 * activity that hosts it, starts it, and hands the screen's result back through a promise when it closes.
 * It also keeps the stack of open wrapper activities of the current task.
 */
public final class KActivityLauncher {

    static final String EXTRA_TASK_ID = "KActivityLauncher.taskId";
    static final String EXTRA_ENTER_ANIMATION = "KActivityLauncher.enterAnimation";
    static final String EXTRA_EXIT_ANIMATION = "KActivityLauncher.exitAnimation";

    private static final String CONVERSATIONS_FRAGMENT = "lynx.remix.chat.fragment.KikConversationsFragment";
    private static final String CHAT_FRAGMENT = "lynx.remix.chat.fragment.KikChatFragment";

    // request codes of the screens opened for a result: in the lower 16 bits (FragmentActivity's rule), above the
    // small codes that activities use for their own requests
    private static final int FIRST_REQUEST_CODE = 0x4000;
    private static final int LAST_REQUEST_CODE = 0xffff;

    private static final Map<Integer, Promise<Bundle>> pendingResults = new HashMap<>();
    private static int nextRequestCode = FIRST_REQUEST_CODE;
    private static final List<Activity> openActivities = new ArrayList<>();
    private static String currentTaskId;
    private static VideoChatController videoChatController;

    private KActivityLauncher() {
    }

    /**
     * The activity that hosts the bundle's fragment: the conversations list and the chat have their own,
     * every other screen the plain wrapper.
     */
    static Class<? extends Activity> activityFor(FragmentBundle bundle) {
        String fragmentClass = bundle.build().getString(FragmentBundle.FRAGMENT_CLASS);
        if (CONVERSATIONS_FRAGMENT.equals(fragmentClass)) {
            return ConversationsActivity.class;
        }
        if (CHAT_FRAGMENT.equals(fragmentClass)) {
            return ChatActivity.class;
        }
        return FragmentWrapperActivity.class;
    }

    public static ActivityLaunchDescriptor makeDescriptor(FragmentBundle bundle, Context context) {
        return new ActivityLaunchDescriptor(bundle, context);
    }

    /**
     * Starts the intent and returns the promise of the started screen's result: resolved with the result's extras
     * when the screen closes with RESULT_OK, cancelled otherwise. The result comes back through the opening
     * activity's onActivityResult (KikThemeActivity hands it to {@link #onActivityResult}); a screen opened from a
     * context that is not an activity gives no result.
     */
    public static Promise<Bundle> startForResult(Intent intent, Context context) {
        Promise<Bundle> result = new Promise<>();
        if (currentTaskId != null && !intent.hasExtra(EXTRA_TASK_ID)) {
            intent.putExtra(EXTRA_TASK_ID, currentTaskId);
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            int requestCode;
            synchronized (pendingResults) {
                requestCode = nextRequestCode;
                nextRequestCode = nextRequestCode == LAST_REQUEST_CODE ? FIRST_REQUEST_CODE : nextRequestCode + 1;
                pendingResults.put(requestCode, result);
            }
            activity.startActivityForResult(intent, requestCode);
            if (intent.hasExtra(EXTRA_ENTER_ANIMATION)) {
                activity.overridePendingTransition(intent.getIntExtra(EXTRA_ENTER_ANIMATION, 0),
                        intent.getIntExtra(EXTRA_EXIT_ANIMATION, 0));
            }
        }
        else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
        return result;
    }

    /**
     * The result of a screen opened by {@link #startForResult}; returns whether the request was one of these.
     */
    public static boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        Promise<Bundle> result;
        synchronized (pendingResults) {
            result = pendingResults.remove(requestCode);
        }
        if (result == null) {
            return false;
        }
        if (resultCode == Activity.RESULT_OK) {
            Bundle extras = data != null ? data.getExtras() : null;
            result.resolve(extras != null ? extras : new Bundle());
        }
        else {
            result.cancel();
        }
        return true;
    }

    /** How many wrapper activities the stack holds once one more is opened. */
    public static int getStackSizeAfterPush() {
        synchronized (openActivities) {
            return openActivities.size() + 1;
        }
    }

    /** Closes every open wrapper activity of the current task. */
    public static void killCurrentTask() {
        List<Activity> toFinish = new ArrayList<>();
        synchronized (openActivities) {
            for (Activity activity : openActivities) {
                String taskId = activity.getIntent().getStringExtra(EXTRA_TASK_ID);
                if (currentTaskId == null || currentTaskId.equals(taskId)) {
                    toFinish.add(activity);
                }
            }
        }
        for (Activity activity : toFinish) {
            activity.finish();
        }
    }

    public static void setCurrentTaskId(String taskId) {
        currentTaskId = taskId;
    }

    public static void setVideoChatController(VideoChatController controller) {
        videoChatController = controller;
    }

    /** The video chat of the signed-in user, for the chat screen; null while nobody is signed in. */
    public static VideoChatController getVideoChatController() {
        return videoChatController;
    }

    static void onActivityCreated(Activity activity) {
        synchronized (openActivities) {
            openActivities.add(activity);
        }
    }

    static void onActivityDestroyed(Activity activity) {
        synchronized (openActivities) {
            for (Iterator<Activity> it = openActivities.iterator(); it.hasNext(); ) {
                if (it.next() == activity) {
                    it.remove();
                }
            }
        }
    }

    /**
     * One screen to open: its intent and how it joins the stack.
     */
    public static final class ActivityLaunchDescriptor {
        private final Context context;
        private final Intent intent;

        ActivityLaunchDescriptor(FragmentBundle bundle, Context context) {
            this.context = context;
            this.intent = new Intent(context, activityFor(bundle));
            this.intent.putExtras(bundle.build());
        }

        public ActivityLaunchDescriptor overrideAnimations(int enterAnimation, int exitAnimation) {
            intent.putExtra(EXTRA_ENTER_ANIMATION, enterAnimation);
            intent.putExtra(EXTRA_EXIT_ANIMATION, exitAnimation);
            return this;
        }

        /** Goes back to the screen if it is open below, closing what is above it. */
        public ActivityLaunchDescriptor treatAsUpNavigation() {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            return this;
        }

        /** The screen becomes the root of the task: everything open is closed. */
        public ActivityLaunchDescriptor treatAsRoot() {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            return this;
        }

        public Intent toIntent() {
            return intent;
        }

        public Promise<Bundle> startForResult() {
            return KActivityLauncher.startForResult(intent, context);
        }

        /** Opens the screen in a task of its own, which becomes the current task. */
        public Promise<Bundle> startForResultAsNewTask() {
            currentTaskId = UUID.randomUUID().toString();
            intent.putExtra(EXTRA_TASK_ID, currentTaskId);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            return KActivityLauncher.startForResult(intent, context);
        }
    }
}
