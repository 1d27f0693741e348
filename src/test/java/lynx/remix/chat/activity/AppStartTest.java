/*
 * Robolectric tests of what a new install does on start, with KikApplication as the application.
 * IntroActivity, the launcher, starts the welcome activity, passes its extras on, and finishes
 * when the welcome screen is cancelled. KActivityLauncher descriptors map a fragment bundle to its
 * host activity, and their startForResult promises settle from the opener's activity result. Each
 * test builds its activities itself and follows the chain through the shadow's queue of started
 * intents. Reading that queue removes an intent from it, so the order of reads matters.
 */
package lynx.remix.chat.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.fenterex.events.Promise;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import lynx.remix.R;
import lynx.remix.chat.KikApplication;
import lynx.remix.chat.fragment.KikConversationsFragment;
import lynx.remix.chat.fragment.KikWelcomeFragment;

/**
 * The program's start as the host runs it: the Application from the manifest, then the launcher, on a new install
 * (nobody logged in).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = KikApplication.class)
public class AppStartTest {

    @Test
    public void newInstallLauncherReachesWelcomeScreen() {
        // The later checks hold only if this application class is the one the runner really
        // created.
        assertTrue(RuntimeEnvironment.getApplication() instanceof KikApplication);

        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        // getNextStartedActivity removes the intent it returns, so a second read gives the next
        // intent or null.
        Intent next = shadowOf(intro).getNextStartedActivity();
        assertEquals(KikWelcomeFragmentActivity.class.getName(), next.getComponent().getClassName());

        // The welcome activity is built from the launcher's own intent, so any extras the launcher
        // set reach it.
        KikWelcomeFragmentActivity welcome = Robolectric.buildActivity(KikWelcomeFragmentActivity.class, next).setup().get();
        assertTrue(welcome.getCurrentFragment() instanceof KikWelcomeFragment);
        TextView login = welcome.findViewById(R.id.login_button);
        TextView register = welcome.findViewById(R.id.register_button);
        assertEquals(welcome.getString(R.string.title_log_in_caps), login.getText().toString());
        assertEquals(welcome.getString(R.string.title_sign_up_caps), register.getText().toString());
        // the logo shows (a placeholder)
        shadowOf(Looper.getMainLooper()).idle();
        View logo = welcome.findViewById(R.id.kik_logo_welcome);
        assertTrue("the logo is not on the screen", logo.getHeight() > 0 && logo.getGlobalVisibleRect(new Rect()));
    }

    @Test
    public void launcherHandsFailedLinkFlagsToWelcomeScreen() {
        // The launch intent carries the failed-group flag, and the test checks that the launcher
        // copies it onto the welcome intent.
        Intent launch = new Intent(RuntimeEnvironment.getApplication(), IntroActivity.class)
                .putExtra(KikWelcomeFragment.EXTRA_FAILED_TO_GET_GROUP, true);
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class, launch).setup().get();
        Intent next = shadowOf(intro).getNextStartedActivity();
        assertTrue(next.getBooleanExtra(KikWelcomeFragment.EXTRA_FAILED_TO_GET_GROUP, false));
    }

    @Test
    public void welcomeClosedWhileLoggedOutClosesLauncherWithoutConversations() {
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        Intent welcome = shadowOf(intro).getNextStartedActivity();
        // A cancelled result with no data must finish the launcher without starting anything more,
        // which is why the queue read below returns null.
        shadowOf(intro).receiveResult(welcome, Activity.RESULT_CANCELED, null);
        assertTrue(intro.isFinishing());
        assertNull(shadowOf(intro).getNextStartedActivity());
    }

    @Test
    public void screensOpenInTheirHostActivity() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // The conversations bundle maps to ConversationsActivity, while ProbeFragment's bundle
        // goes to the generic FragmentWrapperActivity.
        assertEquals(ConversationsActivity.class.getName(), KActivityLauncher
                .makeDescriptor(new KikConversationsFragment.FragmentBundle(), from).toIntent().getComponent().getClassName());
        assertEquals(FragmentWrapperActivity.class.getName(), KActivityLauncher
                .makeDescriptor(new ProbeFragment.FragmentBundle(), from).toIntent().getComponent().getClassName());
    }

    @Test
    public void screenResultReachesOpenerOnlyWhenSet() {
        Intent probe = KActivityLauncher.makeDescriptor(new ProbeFragment.FragmentBundle(),
                RuntimeEnvironment.getApplication()).toIntent();
        // The opener is itself a FragmentWrapperActivity showing a probe, so startForResult has an
        // activity to receive results.
        FragmentWrapperActivity opener = Robolectric.buildActivity(FragmentWrapperActivity.class, probe).setup().get();
        assertTrue(opener.getCurrentFragment() instanceof ProbeFragment);

        Promise<Bundle> answered = KActivityLauncher.makeDescriptor(new ProbeFragment.FragmentBundle(), opener).startForResult();
        Intent first = shadowOf(opener).getNextStartedActivity();
        // RESULT_OK with data settles the promise as a success, and the intent's extras become its
        // Bundle, so "picked" maps to "x".
        shadowOf(opener).receiveResult(first, Activity.RESULT_OK, new Intent().putExtra("picked", "x"));
        assertTrue(answered.isSuccess());
        assertEquals("x", answered.getResult().getString("picked"));

        Promise<Bundle> backedOut = KActivityLauncher.makeDescriptor(new ProbeFragment.FragmentBundle(), opener).startForResult();
        Intent second = shadowOf(opener).getNextStartedActivity();
        // RESULT_CANCELED leaves the promise cancelled instead of successful.
        shadowOf(opener).receiveResult(second, Activity.RESULT_CANCELED, null);
        assertTrue(backedOut.isCancelled());
    }
}
