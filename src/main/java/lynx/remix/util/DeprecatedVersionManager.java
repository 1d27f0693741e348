package lynx.remix.util;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;

import com.fenterex.events.EventHub;
import com.fenterex.events.EventListener;

import kik.core.interfaces.ICommunication;
import lynx.remix.chat.KikApplication;
import lynx.remix.chat.fragment.DeprecatedDescriptiveDialogFragment;

/**
 * Watches the connection for the server's word that this version is no longer served. From then
 * on the version counts as deprecated, and the "update required" dialog is shown over the activity
 * in front, now or, if the app is in the background, when the next bad version word comes.
 */
public class DeprecatedVersionManager {
    static final String DIALOG_TAG = "deprecated.version.dialog";

    private final KikApplication application;
    private final EventHub eventHub = new EventHub();
    private volatile boolean deprecatedVersion;
    private volatile String message;

    public DeprecatedVersionManager(KikApplication application, ICommunication communication) {
        this.application = application;
        eventHub.attach(communication.eventBadVersionDetected(), new EventListener<String>() {
            @Override
            public void onEvent(Object sender, String badVersionMessage) {
                onBadVersionDetected(badVersionMessage);
            }
        });
    }

    public boolean isDeprecatedVersion() {
        return deprecatedVersion;
    }

    /** The server's message for the deprecated version, or null while none has come. */
    public String getMessage() {
        return message;
    }

    void onBadVersionDetected(String badVersionMessage) {
        deprecatedVersion = true;
        message = badVersionMessage;
        final Activity foreground = application.isAppCurrentlyForeground() ? application.getForegroundActivity() : null;
        if (foreground instanceof FragmentActivity) {
            foreground.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showDialog((FragmentActivity) foreground);
                }
            });
        }
    }

    private void showDialog(FragmentActivity activity) {
        if (activity.isFinishing() || activity.getSupportFragmentManager().findFragmentByTag(DIALOG_TAG) != null) {
            return;
        }
        String source = activity.getClass().getSimpleName();
        DeprecatedDescriptiveDialogFragment dialog = new DeprecatedDescriptiveDialogFragment();
        dialog.setArguments(new DeprecatedDescriptiveDialogFragment.FragmentBundle()
                .setMessage(message)
                .setSourceFragmentName(source)
                .build());
        activity.getSupportFragmentManager().beginTransaction()
                .add(dialog, DIALOG_TAG)
                .commitAllowingStateLoss();
    }
}
