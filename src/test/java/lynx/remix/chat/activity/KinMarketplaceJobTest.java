package lynx.remix.chat.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import chatserver.ChatServer;
import com.selrenix.ecosystem.marketplace.view.MarketplaceActivity;
import com.selrenix.ecosystem.splash.view.SplashViewActivity;
import kik.core.CredentialData;
import kik.core.net.outgoing.RegisterRequest;
import lynx.remix.chat.SignedInUser;
import lynx.remix.R;
import lynx.remix.chat.AndroidCoreFactory;
import lynx.remix.chat.KikApplication;
import lynx.remix.chat.fragment.PaidThemeMarketplaceFragment;
import lynx.remix.chat.fragment.SimpleFragmentWrapperActivity;
import lynx.remix.chat.view.ValidateableInputView;

/**
 * The Kin marketplace as a user reaches it: logged in on the chat server stand-in, the conversations list's
 * marketplace item starts the wallet with the user's token from the server (xiphias GenerateUserJwt) and opens the
 * wallet's marketplace screens, which list the app's own offer with its price; the offer tapped opens the paid themes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = KikApplication.class)
public class KinMarketplaceJobTest {

    private ChatServer server;
    private ExecutorService executor;

    @Before
    public void startServer() throws Exception {
        server = SignedInUser.startServer();
        executor = Executors.newCachedThreadPool();
    }

    @After
    public void stop() {
        org.robolectric.util.ReflectionHelpers.setStaticField(com.selrenix.ecosystem.Kin.class, "balance", java.math.BigDecimal.ZERO);
        server.close();
        executor.shutdownNow();
    }

    private static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out: " + what, System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private String register(String username, String password) throws Exception {
        return SignedInUser.register(server, executor, new RegisterRequest(null, username, CredentialData.passkeyFor(sha1(password), username), null, username, null, null));
    }

    private static String sha1(String s) {
        return new AndroidCoreFactory(RuntimeEnvironment.getApplication()).createSha1Provider().getSHA1Digest(s);
    }

    @Test
    public void theMarketplaceItemStartsTheWalletWithTheServersTokenAndOpensTheMarketplace() throws Exception {
        register("alice", "alicepass");
        // logged out, the launcher opens the welcome screen; its login screen signs alice in
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        Intent welcomeIntent = shadowOf(intro).getNextStartedActivity();
        KikWelcomeFragmentActivity welcome = Robolectric.buildActivity(KikWelcomeFragmentActivity.class, welcomeIntent).setup().get();
        SignedInUser.tap(welcome.findViewById(R.id.login_button));
        SimpleFragmentWrapperActivity login = Robolectric.buildActivity(SimpleFragmentWrapperActivity.class,
                shadowOf(welcome).getNextStartedActivity()).setup().get();
        ((ValidateableInputView) login.findViewById(R.id.username_or_email_field)).setText("alice");
        ((ValidateableInputView) login.findViewById(R.id.password_field)).setText("alicepass");
        SignedInUser.tap(login.findViewById(R.id.login_button));
        waitFor("login", login::isFinishing);
        assertTrue(CredentialData.isAuthed(intro._storage));
        shadowOf(intro).receiveResult(welcomeIntent, android.app.Activity.RESULT_OK, null);
        ConversationsActivity list = Robolectric.buildActivity(ConversationsActivity.class,
                shadowOf(intro).getNextStartedActivity()).setup().get();

        // the plus menu's marketplace item
        SignedInUser.tap(((com.github.clans.fab.FloatingActionMenu) list.findViewById(R.id.floating_action_button_menu)).getMenuIconView());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        SignedInUser.tap(list.getWindow().getDecorView(), list.getString(R.string.fab_label_kin_marketplace));
        Intent[] started = new Intent[1];
        // (passing over other screens the list opens, as the address book's)
        waitFor("the marketplace", () -> (started[0] = shadowOf(list).getNextStartedActivity()) != null
                && SplashViewActivity.class.getName().equals(started[0].getComponent().getClassName()));
        // the item's click (ButterKnife's debouncing listener) turns every @OnClick of the app off until a runnable that
        // it posted to the main looper runs; run it, or the next test classes in this sandbox get no clicks
        shadowOf(Looper.getMainLooper()).idle();

        // the welcome screen's back arrow, not under the "Let's get started" button, closes it
        SplashViewActivity leaving = Robolectric.buildActivity(SplashViewActivity.class, started[0]).setup().get();
        SignedInUser.tap(leaving.findViewById(R.id.back_btn));
        waitFor("the welcome screen closed", leaving::isFinishing);
        for (Intent i; (i = shadowOf(leaving).getNextStartedActivity()) != null; ) {
            assertFalse("the marketplace opened", MarketplaceActivity.class.getName().equals(i.getComponent().getClassName()));
        }

        // "Let's get started" opens the marketplace, which lists the app's own offer with its price
        SplashViewActivity splash = Robolectric.buildActivity(SplashViewActivity.class, started[0]).setup().get();
        SignedInUser.tap(((ViewGroup) splash.findViewById(R.id.lets_get_started)).getChildAt(0));
        waitFor("the marketplace screen", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return (started[0] = shadowOf(splash).getNextStartedActivity()) != null;
        });
        org.robolectric.android.controller.ActivityController<MarketplaceActivity> shown =
                Robolectric.buildActivity(MarketplaceActivity.class, started[0]).setup();
        MarketplaceActivity marketplace = shown.get();
        ListView offers = marketplace.findViewById(R.id.kinecosystem_offer_list);
        assertEquals(1, offers.getAdapter().getCount());
        assertEquals(list.getString(R.string.kin_marketplace_native_spend_chat_themes_title) + " (100 Kin)",
                offers.getAdapter().getItem(0));

        // the offer tapped opens the app's paid themes
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // screens opened before the tap
        }
        SignedInUser.tap(marketplace.getWindow().getDecorView(),
                list.getString(R.string.kin_marketplace_native_spend_chat_themes_title) + " (100 Kin)");
        // the list takes a tap as a click once the row's pressed state is over
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        waitFor("the paid themes", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent toThemes = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PaidThemeMarketplaceFragment.class.getName(), toThemes.getStringExtra("lynx.remix.util.FragmentBundle.FragmentClass"));

        // with no Kin, Buy asks to earn some; Cancel closes the question, and "Go to the Marketplace" closes the
        // themes over the marketplace
        FragmentWrapperActivity themes = Robolectric.buildActivity(FragmentWrapperActivity.class, toThemes).setup().get();
        for (String answer : new String[] {themes.getString(R.string.title_cancel), "Go to the Marketplace"}) {
            assertFalse("the themes closed", themes.isFinishing());
            SignedInUser.tap(themes.getWindow().getDecorView(), "Buy");
            waitFor("the earn Kin dialog", () -> SignedInUser.latestDialog() != null && SignedInUser.latestDialog().isShowing()
                    && SignedInUser.onScreen(SignedInUser.latestDialog().getWindow().getDecorView(), "Earn Kin to Buy This") != null);
            android.app.Dialog question = SignedInUser.latestDialog();
            SignedInUser.tap(question.getWindow().getDecorView(), answer);
            waitFor("the question answered", () -> !question.isShowing());
        }
        waitFor("the themes closed", themes::isFinishing);
        assertFalse("the marketplace closed", marketplace.isFinishing());

        // with 200 Kin that the test puts in the wallet, the stand-in's own paid theme bought over the marketplace (50 Kin),
        // its preview in the purchase dialog, leaves the balance that the marketplace shows once it is back on the screen
        org.robolectric.util.ReflectionHelpers.setStaticField(com.selrenix.ecosystem.Kin.class, "balance", java.math.BigDecimal.valueOf(200));
        SignedInUser.tap(marketplace.getWindow().getDecorView(),
                list.getString(R.string.kin_marketplace_native_spend_chat_themes_title) + " (100 Kin)");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        waitFor("the paid themes again", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        shown.pause().stop();
        FragmentWrapperActivity buying = Robolectric.buildActivity(FragmentWrapperActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        SignedInUser.tap(buying.getWindow().getDecorView(), "Buy");
        waitFor("the purchase dialog", () -> SignedInUser.latestDialog() != null && SignedInUser.latestDialog().isShowing()
                && SignedInUser.onScreen(SignedInUser.latestDialog().getWindow().getDecorView(), buying.getString(R.string.confirm_purchase)) != null);
        waitFor("the dialog shows the theme's preview", () -> lynx.remix.chat.fragment.ConvoThemePickerJobTest.picture(
                SignedInUser.latestDialog().findViewById(R.id.rounded_image)) != null);
        SignedInUser.tap(SignedInUser.latestDialog().getWindow().getDecorView(), buying.getString(R.string.confirm_purchase));
        waitFor("the theme paid", () -> {
            try {
                return com.selrenix.ecosystem.Kin.getCachedBalance().getAmount().intValue() == 150;
            } catch (com.selrenix.ecosystem.common.exception.ClientException e) {
                throw new AssertionError(e);
            }
        });
        buying.finish();
        shown.restart().resume();
        SignedInUser.laidOut(marketplace.getWindow().getDecorView(), "Balance: 150 Kin");
    }
}
