/*
 * A base for fragments that ties event listening and Rx subscriptions to the lifecycle. The
 * foreground hub is filled in onResume and emptied in onPause. The lifecycle hub is filled in
 * onCreate and emptied in onDestroy, which also unsubscribes every subscription passed to
 * safeSubscribe. Runnables queued with enqueueForOnResume wait for the next onResume.
 */
package lynx.remix.chat.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.inputmethod.InputMethodManager;

import com.fenterex.components.CoreComponent;
import com.fenterex.events.EventHub;
import com.fenterex.events.Promise;
import com.fenterex.ui.fragment.FragmentBase;

import java.util.Vector;

import lynx.remix.chat.activity.KActivityLauncher;
import lynx.remix.util.DaggerUtil;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public abstract class KikFragmentBase extends FragmentBase
{
    /**
     * Queued work that runs, then is cleared, after foreground events are registered in onResume.
     */
    private Vector<Runnable> pendingRunnables = new Vector<>();

    private EventHub foregroundEventHub = new EventHub();

    private EventHub lifecycleEventHub = new EventHub();
    private CompositeSubscription subscriptions = new CompositeSubscription();

    public void enqueueForOnResume(Runnable r)
    {
        pendingRunnables.addElement(r);
    }

    protected EventHub getForegroundEventHub()
    {
        return foregroundEventHub;
    }

    protected EventHub getLifecycleEventHub()
    {
        return lifecycleEventHub;
    }

    public CoreComponent getCoreComponent() {
        return DaggerUtil.getCoreComponent(getActivity());
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // Detaching here means registerForegroundEvents must re-register everything on each
        // resume.
        foregroundEventHub.detachAll();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        registerLifecycleEvents(lifecycleEventHub);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        lifecycleEventHub.detachAll();
        // Ends every subscription added through safeSubscribe that was not already removed.
        subscriptions.unsubscribe();
    }

    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Foreground handlers are registered before queued work runs, so that work can rely on
        // them.
        registerForegroundEvents(foregroundEventHub);

        for (Runnable r : pendingRunnables)
        {
            r.run();
        }
        pendingRunnables.clear();
    }

    /**
     * With no attached activity it returns a promise that has already failed, instead of throwing.
     */
    public Promise<Bundle> startFragmentForResult(lynx.remix.util.FragmentBundle bundle)
    {
        FragmentActivity activity = getActivity();
        if(activity != null) {
            return KActivityLauncher.makeDescriptor(bundle, activity).startForResult();
        } else {
            Promise<Bundle> p = new Promise<>();
            p.fail(new Exception("Unable to start fragment: no activity attached"));
            return p;
        }
    }

    public void runOnUiIfAttached(Runnable r)
    {
        Activity activity = getActivity();
        if (activity != null && r != null)
        {
            // The activity is checked again when the wrapped runnable runs, since the fragment can
            // detach before the UI thread reaches it.
            activity.runOnUiThread(new ActivityRunnable(r));
        }
    }

    protected void hideKeyboard() {
        Activity activity = getActivity();
        if(activity != null && activity.getCurrentFocus() != null) {
            InputMethodManager inputManager = (InputMethodManager) activity
                    .getSystemService(Context.INPUT_METHOD_SERVICE);

            inputManager.hideSoftInputFromWindow(activity
                    .getCurrentFocus().getWindowToken(), 0);
        }
    }

    /**
     * Returns its argument so a caller can keep the reference, later pass it to safeUnsubscribe,
     * or let onDestroy end it.
     */
    protected Subscription safeSubscribe(Subscription s) {
        subscriptions.add(s);
        return s;
    }

    protected void safeUnsubscribe(Subscription s) {
        // A null subscription is ignored.
        if(s != null) {
            s.unsubscribe();
            subscriptions.remove(s);
        }
    }

    /**
     * Empty hook called on every resume with the foreground hub; subclasses attach handlers here.
     */
    protected void registerForegroundEvents(EventHub eventHub)
    {

    }

    /**
     * Empty hook called once in onCreate with the lifecycle hub.
     */
    protected void registerLifecycleEvents(EventHub eventHub)
    {

    }

    public void onStackedFragmentsPopped() {

    }

    protected void poppedFragment()
    {

    }

    /**
     * Runs the delegate only if the fragment still has an activity at the moment it runs.
     */
    private final class ActivityRunnable implements Runnable
    {
        private final Runnable delegate;

        public ActivityRunnable(Runnable delegate)
        {
            this.delegate = delegate;
        }

        @Override
        public void run() {
            if (getActivity() != null)
            {
                delegate.run();
            }
        }
    }
}
