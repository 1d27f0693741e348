package lynx.remix.chat;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import chatserver.ChatServer;
import lynx.remix.chat.activity.FragmentWrapperActivity;
import lynx.remix.chat.activity.IntroActivity;

/**
 * The start command (not a test of a job): does the host's part of starting the app. It starts the chat server
 * replacement on loopback and points the app's server settings at it, lets Robolectric create the Application named in
 * the manifest (KikApplication; @Config names it, as robolectric.properties gives other tests a plain one), opens the launcher and follows the screens it opens, then prints the screen it reaches and its
 * visible texts.
 *
 * <pre>mvn -B test -Dtest=StartExample -Dsurefire.failIfNoSpecifiedTests=false</pre>
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = KikApplication.class)
public class StartExample {

    @Test
    public void start() throws Exception {
        try (ChatServer server = SignedInUser.startServer()) {
            System.out.println("chat server on " + server.getHost() + ":" + server.getPort());
            System.out.println("application: " + RuntimeEnvironment.getApplication().getClass().getName());

            Activity screen = Robolectric.buildActivity(IntroActivity.class).setup().get();
            Intent next;
            for (int hops = 0; hops < 10 && (next = shadowOf(screen).getNextStartedActivity()) != null; hops++) {
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                screen = Robolectric.buildActivity(type, next).setup().get();
            }

            String fragment = screen instanceof FragmentWrapperActivity
                    ? " showing " + ((FragmentWrapperActivity) screen).getCurrentFragment().getClass().getName() : "";
            System.out.println("screen: " + screen.getClass().getName() + fragment);
            for (String text : visibleTexts(screen.getWindow().getDecorView())) {
                System.out.println("  " + text);
            }
        }
    }

    private static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        if (!view.isShown()) {
            return texts;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts.addAll(visibleTexts(group.getChildAt(i)));
            }
        }
        return texts;
    }
}
