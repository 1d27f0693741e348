/*
 * Base for deep link screens: it injects shared services, opens a deep link session on every
 * start, and routes the user. On each start the session callback may log an analytics event. It
 * then sends unauthenticated users to the intro screen. Authenticated users with session data get
 * a fresh task rooted at the conversations list. Subclasses add their screens to that task in
 * launchLinkedActivities. The manager is then told which path was followed.
 */
package lynx.remix.deeplinks;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.TaskStackBuilder;

import com.fenterex.core.domain.users.UserRepository;
import com.zenlafen.remix.Mixpanel;

import java.util.List;

import javax.inject.Inject;

import kik.core.CredentialData;
import kik.core.interfaces.IStorage;
import kik.core.manager.DeepLinkManager;
import kik.core.xdata.IOneTimeUseRecordManager;

import lynx.remix.chat.ICoreComponentProvider;
import lynx.remix.chat.activity.IntroActivity;
import lynx.remix.chat.activity.KActivityLauncher;
import lynx.remix.chat.fragment.KikConversationsFragment;
import lynx.remix.util.StringUtils;

/**
 * Base class for deep link activities. Handles setting up a session and then launches
 * the linked activities on top of the conversations list.
 */
public abstract class DeepLinkActivity extends Activity {
    /**
     * Set to true by InternalDeeplinkActivity when it relaunches a resolved link; the open event
     * is then skipped so one link is not counted twice.
     */
    public static final String INTENT_EXTRA_IS_DEFERRED_RELAUNCH = "is_deferred_relaunch";

    /**
     * Null until onCreate runs injection, so they may only be used after super.onCreate returns.
     */
    @Inject protected UserRepository _userRepository;
    @Inject protected Mixpanel _mixpanel;
    @Inject protected IStorage _storage;
    @Inject protected DeepLinkManager _deepLinkManager;
    @Inject protected IOneTimeUseRecordManager _oneTimeUseRecordManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before injection, so subclasses must call super.onCreate first to get non-null
        // fields.
        super.onCreate(savedInstanceState);

        ((ICoreComponentProvider) getApplication())
                .getCoreComponent()
                .inject(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        final Intent currentIntent = getIntent();
        // Passes the intent and this activity to the manager; the callback receives session data,
        // which may be null.
        _deepLinkManager.initializeSession(data -> {
                    // Reads getIntent() inside the callback, so an intent stored by onNewIntent
                    // meanwhile is the one checked.
                    final boolean isDeferredRelaunch = getIntent().getBooleanExtra(INTENT_EXTRA_IS_DEFERRED_RELAUNCH, false);
                    if (!isDeferredRelaunch) {
                        final Mixpanel.MixpanelEvent mixpanelEvent = _mixpanel.track("Opened from Deep Link");
                        // The Source property is added only when the referring link is non-empty.
                        if (data != null && !StringUtils.isNullOrEmpty(data.referringLink)) {
                            mixpanelEvent.put("Source", data.referringLink);
                        }
                        mixpanelEvent
                                .forwardToAugmentum()
                                .send();
                    }

                    // Without credentials the link is not followed and onDeepLinkFollowed is not
                    // called.
                    if (!CredentialData.isAuthed(_storage)) {
                        // user is not logged in, so let them log in or sign up first
                        launchIntro();
                    } else {
                        // Null session data with a logged-in user simply closes this screen.
                        if (data == null) {
                            finish();
                            return;
                        }
                        // The existing task is killed and its id cleared before the new stack,
                        // flagged NEW_TASK and CLEAR_TASK, replaces it.
                        KActivityLauncher.killCurrentTask();
                        KActivityLauncher.setCurrentTaskId(null);
                        launchLinkedActivities(TaskStackBuilder.create(this).addNextIntent(getConversationsIntent()));
                        // Called after launchLinkedActivities returns, even when a subclass starts
                        // its stack later from a listener.
                        _deepLinkManager.onDeepLinkFollowed(data.deepLinkPath);
                    }
                },
                currentIntent,
                this);
    }


    @Override
    public void onNewIntent(Intent intent) {
        // Stores the new intent so the next onStart and its callback read this link instead of the
        // first one.
        setIntent(intent);
    }

    protected Intent getConversationsIntent() {
        Intent conversationsIntent = KActivityLauncher.makeDescriptor(
                new KikConversationsFragment.FragmentBundle(),
                this)
                .overrideAnimations(0, 0)
                .toIntent();
        // NEW_TASK with CLEAR_TASK makes the conversations list the root of a fresh task.
        conversationsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return conversationsIntent;
    }

    private void launchIntro() {
        Intent intent = new Intent(this, IntroActivity.class);
        // The intro also replaces the whole task, so back does not return to this screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * Returns "" when there is no URI, the host is empty or differs, or there are no segments;
     * with expectedHost "gs", a URI with host gs and path /cats/more yields "cats".
     */
    protected String parseFirstPathSegment(String expectedHost, Intent intent) {
        final Uri uri = intent.getData();
        if(uri == null) {
            return "";
        }
        final String host = uri.getHost();
        if(StringUtils.isNullOrEmpty(host) || !expectedHost.equals(host)) {
            return "";
        } else {
            final List<String> pathSegments = uri.getPathSegments();
            if (pathSegments == null || pathSegments.isEmpty()) {
                return "";
            } else {
                return pathSegments.get(0);
            }
        }
    }

    /**
     * Launches conversations -> (linked activities).
     *
     * By launching these, we mean applying them to the given TaskStackBuilder - the activities
     * will not actually be launched until the builder's startActivities() method is invoked.
     * The TaskStackBuilder as it enters will have already been primed with the conversations list.
     */
    public abstract void launchLinkedActivities(TaskStackBuilder stackBuilder);
}
