/*
 * Tests IntentUtils.matchesNonBrowserFilter against Robolectric's shadow package manager, where
 * the tests register which packages resolve each VIEW intent. setUp registers some.browser for a
 * bare browsable http intent, and the tests add the same package to their own links. A link is
 * expected to match only when a package other than that browser and the app itself also resolves
 * it. Links with only the browser, only the app, or no handler at all are expected not to match.
 */
package lynx.remix.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

/** A chat link is handed to another app only when an app that is not a browser (nor this one) takes it. */
@RunWith(RobolectricTestRunner.class)
public class IntentUtilsTest {

    private Context context;
    private ShadowPackageManager packageManager;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // Through the shadow, the tests can register intent handlers that the real package manager
        // then returns.
        packageManager = shadowOf(context.getPackageManager());
        Intent browsing = new Intent(Intent.ACTION_VIEW, Uri.parse("http://"));
        browsing.addCategory(Intent.CATEGORY_BROWSABLE);
        // Registering some.browser for a bare browsable http view gives it the shape a browser
        // answers.
        packageManager.addResolveInfoForIntent(browsing, handler("some.browser"));
    }

    /**
     * Builds a handler with only a package and an activity name set, which is all the tests need
     * to tell apps apart.
     */
    private static ResolveInfo handler(String packageName) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = packageName;
        info.activityInfo.name = packageName + ".Main";
        return info;
    }

    private static Intent view(String url) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    }

    @Test
    public void aLinkThatAnAppRegisteredGoesToThatApp() {
        Intent link = view("https://maps.example/place/1");
        packageManager.addResolveInfoForIntent(link, handler("some.browser"));
        // maps.app is neither the browser nor this app, so it alone makes the link match.
        packageManager.addResolveInfoForIntent(link, handler("maps.app"));

        assertTrue(IntentUtils.matchesNonBrowserFilter(link, context));
    }

    @Test
    public void aLinkOnlyBrowsersOrThisAppTakeStaysInTheApp() {
        Intent web = view("https://news.example/story");
        packageManager.addResolveInfoForIntent(web, handler("some.browser"));
        Intent own = view("card://cards.example/x");
        // A handler in this app's own package does not count as another app.
        packageManager.addResolveInfoForIntent(own, handler(context.getPackageName()));

        assertFalse(IntentUtils.matchesNonBrowserFilter(web, context));
        assertFalse(IntentUtils.matchesNonBrowserFilter(own, context));
        // A link that nothing resolves does not match.
        assertFalse(IntentUtils.matchesNonBrowserFilter(view("unknown://nobody"), context));
    }
}
