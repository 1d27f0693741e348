/*
 * Hosts one fragment in R.id.fragment_container, built from the intent's extras unless the
 * fragment manager already holds one after a recreation. The activity joins KActivityLauncher's
 * list of open activities in onCreate and leaves it in onDestroy, so killCurrentTask and
 * getStackSizeAfterPush count it while it lives. Pause, resume and destroy are fired as events to
 * whoever subscribed through getLifecycleEvents. A back press goes to the fragment first when it
 * is a BackPressHandler.
 */
package lynx.remix.chat.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.fenterex.events.Event;
import com.fenterex.events.FireableEvent;
import com.fenterex.interfaces.BackPressHandler;

import lynx.remix.R;
import lynx.remix.util.FragmentBundle;

/**
 * Hosts one screen: the fragment that the intent's {@link FragmentBundle} names, with the bundle as its
 * arguments; the screen's result is the activity's result.
 */
public class FragmentWrapperActivity extends BaseBrireNoBannerActivity {

    private Fragment _fragment;
    /**
     * Fired from the matching lifecycle callbacks below; subscribers reach them only through
     * _lifecycleEvents.
     */
    private final FireableEvent<Void> _paused = new FireableEvent<>(this);
    private final FireableEvent<Void> _resumed = new FireableEvent<>(this);
    private final FireableEvent<Void> _destroyed = new FireableEvent<>(this);
    private final ActivityLifecycleEventObservable _lifecycleEvents = new ActivityLifecycleEventObservable() {
        @Override
        public Event<Void> onActivityPaused() {
            return _paused.getEvent();
        }

        @Override
        public Event<Void> onActivityResumed() {
            return _resumed.getEvent();
        }

        @Override
        public Event<Void> onActivityDestroyed() {
            return _destroyed.getEvent();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Adds this activity to the launcher's open list; onDestroy removes it again, so the two
        // calls must stay paired.
        KActivityLauncher.onActivityCreated(this);
        inflateActivityView(R.layout.activity_fragment_wrapper);

        // After a recreation the fragment manager has already restored the fragment, and adding a
        // new one would put a second copy in the container.
        _fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (_fragment == null) {
            _fragment = Fragment.instantiate(this, getFragmentClassName(), getIntent().getExtras());
            // commitNow attaches the fragment synchronously, before onCreate returns.
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, _fragment).commitNow();
        }
    }

    /** The fragment to host; the wrappers for one fixed screen name theirs. */
    protected String getFragmentClassName() {
        return getIntent().getStringExtra(FragmentBundle.FRAGMENT_CLASS);
    }

    /** The activity's pause, resume and destroy, for those that live as long as the screen. */
    public ActivityLifecycleEventObservable getLifecycleEvents() {
        return _lifecycleEvents;
    }

    public Fragment getCurrentFragment() {
        return _fragment;
    }

    public Fragment getFragment() {
        return _fragment;
    }

    @Override
    public void onBackPressed() {
        if (_fragment instanceof BackPressHandler) {
            BackPressHandler handler = (BackPressHandler) _fragment;
            // handleBackPress runs only when onHardBackPressed returns false; either returning
            // true keeps the activity open.
            if (handler.onHardBackPressed() || handler.handleBackPress()) {
                return;
            }
        }
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fired after super.onResume, so listeners see the activity already resumed.
        _resumed.fire(null);
    }

    @Override
    protected void onPause() {
        // Fired before super.onPause, while the activity is still in its resumed state.
        _paused.fire(null);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        KActivityLauncher.onActivityDestroyed(this);
        _destroyed.fire(null);
    }
}
