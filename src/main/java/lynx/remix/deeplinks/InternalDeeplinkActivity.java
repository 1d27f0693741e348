/*
 * Shows a spinner while a one-off deep link session resolves. On success it relaunches the
 * resolved path as an intent limited to this app's package. onStart arms two timers: one shows the
 * spinner after 300 ms, and one hides it and finishes after 5000 ms. The session callback cancels
 * both timers, hides the spinner and either relaunches or finishes. Timer tasks run on a
 * background thread, so they hop back to the UI thread through DelayedTask.
 */
package lynx.remix.deeplinks;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.ProgressBar;

import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import kik.core.manager.DeepLinkManager;

import lynx.remix.R;
import lynx.remix.chat.ICoreComponentProvider;
import lynx.remix.util.LogUtils;
import lynx.remix.util.ViewUtils;

/**
 * Resolves a deep link through a one-off session while showing a spinner, then relaunches
 * the resolved link inside this app. Gives up after 5 seconds.
 */
public class InternalDeeplinkActivity extends Activity {

    @Inject protected DeepLinkManager _deepLinkManager;
    /**
     * Each timer is replaced on every start; the callback cancels both, so neither may be null
     * once onStart has run.
     */
    private Timer showTimer;
    private Timer hideTimer;
    private ProgressBar spinner;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.internal_deeplink_activity);
        spinner = (ProgressBar)findViewById(R.id.deeplink_spinner);

        ((ICoreComponentProvider) getApplication())
                .getCoreComponent()
                .inject(this);
    }

    /**
     * Cancels any earlier show timer so repeated starts do not stack tasks; a session resolved
     * within 300 ms never shows the spinner.
     */
    private void scheduleShowSpinner(){
        if (showTimer != null) {
            showTimer.cancel();
        }
        showTimer = new Timer();
        showTimer.schedule(new DelayedTask(() -> ViewUtils.setVisible(spinner)), 300);
    }

    /**
     * After 5000 ms without a callback, the spinner is hidden and the screen finishes.
     */
    private void scheduleHideSpinner(){
        if(hideTimer != null) { hideTimer.cancel(); }
        hideTimer = new Timer();
        hideTimer.schedule(new DelayedTask(() -> {
            ViewUtils.setGoneAndCancelClicks(spinner);
            finish();
        }), 5000);
    }

    @Override
    public void onStart() {
        super.onStart();
        scheduleShowSpinner();
        scheduleHideSpinner();
        // Callback receives the resolved session data or null; the intent and this activity are
        // passed as context.
        _deepLinkManager.initializeOneOffSingleSession(data -> {
                    showTimer.cancel();
                    hideTimer.cancel();
                    ViewUtils.setGoneAndCancelClicks(spinner);

                    if (data == null ) {
                        finish();
                        return;
                    }

                    try {
                        // The resolved path is parsed as a URI. The intent names only a package
                        // and data, so the system picks the matching activity.
                        final Uri resolvedDeeplinkUri = Uri.parse(data.deepLinkPath);
                        final Intent intent =  new Intent();
                        intent.setPackage(getPackageName());
                        intent.setData(resolvedDeeplinkUri);
                        // Tells the receiving DeepLinkActivity not to log the open event again.
                        intent.putExtra(DeepLinkActivity.INTENT_EXTRA_IS_DEFERRED_RELAUNCH, true);
                        startActivity(intent);
                    } catch (Exception e) {
                        LogUtils.logException(e);
                    } finally {
                        finish();
                    }
                },
                getIntent(),
                this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        setIntent(intent);
    }

    /**
     * Wraps a Runnable so a Timer, which runs off the main thread, posts the action to the UI
     * thread where views and finish() must be used.
     */
    private class DelayedTask extends TimerTask {

        @NonNull Runnable action;

        DelayedTask(@NonNull Runnable action){
            this.action = action;
        }

        @Override
        public void run() {
            InternalDeeplinkActivity.this.runOnUiThread(action);
        }
    }

}
