package lynx.remix.chat;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.fenterex.events.Promise;
import com.fenterex.events.PromiseListener;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;

import chatserver.ChatServer;
import kik.core.CredentialData;
import kik.core.datatypes.Jid;
import kik.core.interfaces.ICommunication;
import kik.core.net.IUrlConstants;
import kik.core.net.incoming.IncomingXmppStanzaBase;
import kik.core.net.outgoing.OutgoingXmppStanza;
import kik.core.net.outgoing.RegisterRequest;
import lynx.remix.R;
import lynx.remix.chat.activity.ConversationsActivity;
import lynx.remix.chat.activity.FragmentWrapperActivity;
import lynx.remix.chat.activity.IntroActivity;
import lynx.remix.chat.activity.KActivityLauncher;
import lynx.remix.chat.activity.KikWelcomeFragmentActivity;
import lynx.remix.chat.fragment.KikConversationsFragment;
import lynx.remix.chat.fragment.KikIqFragmentBase;
import lynx.remix.chat.fragment.SimpleFragmentWrapperActivity;
import lynx.remix.chat.view.ValidateableInputView;
import lynx.remix.net.SettingsUrlConstants;
import lynx.remix.net.communicator.AndroidCommunicator;
import lynx.remix.net.communicator.KikCommunicator;

/**
 * For screen tests that start signed in: registers the user on the chat server stand-in with the passkeys the app's
 * sign-up sends, and logs the app in as that user through its log-in screen. Also what every test of the
 * stand-in needs: the server started with the app's settings pointed at it, and client connections to it.
 */
public final class SignedInUser {
    private SignedInUser() {
    }

    /** Starts the chat server stand-in and points the app's server settings at it (the connection reads them). */
    public static ChatServer startServer() throws IOException {
        ChatServer server = ChatServer.start();
        enableClicks();
        // each test's app is a new process, with its own folders: the file provider (a static of the JVM) knows none yet
        ReflectionHelpers.<java.util.Map<?, ?>>getStaticField(android.support.v4.content.FileProvider.class, "sCache").clear();
        pointAt(server);
        return server;
    }

    private static void pointAt(ChatServer server) {
        RuntimeEnvironment.getApplication().getSharedPreferences(AndroidCoreFactory.SERVER_SETTINGS, Context.MODE_PRIVATE)
                .edit()
                .putString(SettingsUrlConstants.KEY_CHAT_HOST, server.getHost())
                .putInt(SettingsUrlConstants.KEY_CHAT_PORT, server.getPort())
                .putString(SettingsUrlConstants.KEY_CONTENT_URL, server.getContentUrl())
                .commit();
    }

    /**
     * The app's process ends (the running application's connection stops) and the app starts again with the network
     * back (the settings pointed at the server again): a new application set up on the same device storage, as the
     * system starts it. Screens set up after it belong to the new application.
     */
    public static KikApplication restartApp(ChatServer server) throws ReflectiveOperationException {
        KikApplication stopped = (KikApplication) RuntimeEnvironment.getApplication();
        Field communicator = KikApplication.class.getDeclaredField("kikCommunicator");
        communicator.setAccessible(true);
        ((KikCommunicator) communicator.get(stopped)).shutdown();
        pointAt(server);
        KikApplication started = new KikApplication();
        ReflectionHelpers.callInstanceMethod(ContextWrapper.class, started, "attachBaseContext",
                ReflectionHelpers.ClassParameter.from(Context.class, stopped.getBaseContext()));
        // the screens set up from now on take this application as theirs (else they show the stopped one's memory)
        RuntimeEnvironment.application = started;
        ReflectionHelpers.setField(ReflectionHelpers.getField(stopped.getBaseContext(), "mPackageInfo"), "mApplication", started);
        started.onCreate();
        return started;
    }

    /**
     * ButterKnife's click debouncer is a static of the JVM: a test that ended right after a click, before the main
     * looper ran the debouncer's posted runnable, leaves every later click turned off.
     */
    private static void enableClicks() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** A connection of the app's own kind to the chat server stand-in, set up but not yet connected. */
    public static AndroidCommunicator connection(ChatServer server, ExecutorService executor) {
        AndroidCommunicator c = new AndroidCommunicator();
        c.setup(null, null, executor, null, new IUrlConstants() {
            @Override public String getChatServerHost() { return server.getHost(); }
            @Override public int getChatServerPort() { return server.getPort(); }
            @Override public String getContentUrl() { return server.getContentUrl(); }
        }, null);
        return c;
    }

    /**
     * The user's own client (registered as the app's sign-up registers), logged in on a connection of its own; its
     * incoming stanzas are kept in inbox if one is given.
     */
    public static AndroidCommunicator client(ChatServer server, ExecutorService executor, String jid, String username,
            String password, Collection<IncomingXmppStanzaBase> inbox) throws Exception {
        AndroidCommunicator c = connection(server, executor);
        if (inbox != null) {
            c.addIncomingStanzaListener((stanza, count) -> inbox.add(stanza));
        }
        String sha1 = sha1(password);
        String passkey = CredentialData.passkeyFor(sha1, username);
        c.authorize(new CredentialData(Jid.fromString(jid), username, sha1, passkey, passkey));
        c.connect(username, null, true);
        assertTrue("not logged in as " + username, c.isAuth());
        return c;
    }

    private static String sha1(String password) {
        return new AndroidCoreFactory(RuntimeEnvironment.getApplication()).createSha1Provider().getSHA1Digest(password);
    }

    /** Sends the registration to the chat server stand-in on a connection of its own; returns the new user's jid. */
    public static String register(ChatServer server, ExecutorService executor, RegisterRequest request) throws Exception {
        AndroidCommunicator c = connection(server, executor);
        Promise<OutgoingXmppStanza> p = c.sendStanza(request);
        CountDownLatch done = new CountDownLatch(1);
        p.add(new PromiseListener<OutgoingXmppStanza>() {
            @Override public void done() { done.countDown(); }
        });
        assertTrue(done.await(10, TimeUnit.SECONDS));
        c.requestDisconnection();
        return ((RegisterRequest) p.getResult()).getNode() + "@" + ChatServer.USER_DOMAIN;
    }

    /** Registers the user on the chat server stand-in with the passkeys the app's sign-up sends; returns its jid. */
    public static String register(ChatServer server, ExecutorService executor, String username, String email, String password)
            throws Exception {
        String sha1 = sha1(password);
        return register(server, executor, new RegisterRequest(null, username, CredentialData.passkeyFor(sha1, username),
                email, username, null, null).setEmailPasskey(CredentialData.passkeyFor(sha1, email)));
    }

    /**
     * Registers the user, then logs the logged-out app in as that user through its own screens (launcher, welcome,
     * log in), which store what a log-in stores and connect. Screens the launcher opens after it are left unopened.
     */
    public static void signIn(ChatServer server, ExecutorService executor, String username, String email, String password)
            throws Exception {
        register(server, executor, username, email, password);
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        KikWelcomeFragmentActivity welcome = Robolectric.buildActivity(KikWelcomeFragmentActivity.class,
                shadowOf(intro).getNextStartedActivity()).setup().get();
        tap(welcome.findViewById(R.id.login_button));
        SimpleFragmentWrapperActivity login = Robolectric.buildActivity(SimpleFragmentWrapperActivity.class,
                shadowOf(welcome).getNextStartedActivity()).setup().get();
        ((ValidateableInputView) login.findViewById(R.id.username_or_email_field)).setText(username);
        ((ValidateableInputView) login.findViewById(R.id.password_field)).setText(password);
        tap(login.findViewById(R.id.login_button));
        for (int i = 0; i < 400 && !login.isFinishing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("login did not finish", login.isFinishing());
        // the log-in connects again as the user; screens opened next use that connection
        Field comm = KikIqFragmentBase.class.getDeclaredField("_comm");
        comm.setAccessible(true);
        ICommunication connection = (ICommunication) comm.get(login.getCurrentFragment());
        for (int i = 0; i < 400 && !(connection.isConnected() && connection.isAuth()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("not connected as the user; state " + connection.getState() + ", auth " + connection.isAuth(),
                connection.isConnected() && connection.isAuth());
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // the screens the launcher opens after the log-in are left to the test
        }
    }

    /** The conversations list, as the launcher opens it for the signed-in user. */
    public static ConversationsActivity openList() {
        return Robolectric.buildActivity(ConversationsActivity.class, KActivityLauncher.makeDescriptor(
                new KikConversationsFragment.FragmentBundle(), RuntimeEnvironment.getApplication()).toIntent()).setup().get();
    }

    /** Does the tap and sets up the screen that it opens (the address book prompt passed over). */
    public static FragmentWrapperActivity opens(Runnable tap) throws InterruptedException {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // screens opened before the tap
        }
        tap.run();
        Intent[] found = new Intent[1];
        waitFor("a screen opened", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (!"lynx.remix.chat.fragment.FullScreenAddressbookFragment".equals(
                        i.getStringExtra("lynx.remix.util.FragmentBundle.FragmentClass"))) {
                    found[0] = i;
                }
            }
            return found[0] != null;
        });
        return Robolectric.buildActivity(FragmentWrapperActivity.class, found[0]).setup().get();
    }

    /**
     * Answers the picture picker opened from the screen as the user does: a photo chosen in the gallery, then OK in the
     * crop screen; the picker's result goes back to the screen.
     */
    public static void pickPhoto(FragmentWrapperActivity picker, android.app.Activity screen) throws java.io.IOException {
        pickPhoto(picker, screen, 0);
    }

    /** As above, the photo all of that colour. */
    public static void pickPhoto(FragmentWrapperActivity picker, android.app.Activity screen, int colour) throws java.io.IOException {
        java.io.File photo = new java.io.File(picker.getCacheDir(), "photo.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            android.graphics.Bitmap picture = android.graphics.Bitmap.createBitmap(40, 40, android.graphics.Bitmap.Config.ARGB_8888);
            picture.eraseColor(colour);
            picture.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent gallery = shadowOf(picker).getNextStartedActivityForResult().intent;
        shadowOf(picker).receiveResult(gallery, android.app.Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(photo)));
        Intent crop = shadowOf(picker).getNextStartedActivityForResult().intent;
        lynx.remix.chat.activity.KikCropActivity cropper =
                Robolectric.buildActivity(lynx.remix.chat.activity.KikCropActivity.class, crop).setup().get();
        tap(cropper.findViewById(R.id.ok_button));
        shadowOf(picker).receiveResult(crop, shadowOf(cropper).getResultCode(), null);
        shadowOf(screen).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** Runs the main looper until the condition holds; fails after ten seconds, naming what it waited for. */
    public static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out: " + what, System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** The signed-in user adds the user with this jid to her friends, through the app's profile. */
    public static void addFriend(String jid) throws InterruptedException {
        Promise<?> added = jalbetro.App.getInstance().contacts.requestAddContact(Jid.fromString(jid));
        waitFor("friend added", added::isDone);
    }

    /** The last screen of that type started (other screens, e.g. the address book prompt after login, may come between). */
    public static Intent startedScreen(Class<? extends android.app.Activity> type) {
        Intent found = null;
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (type.getName().equals(i.getComponent().getClassName())
                    && !"lynx.remix.chat.fragment.FullScreenAddressbookFragment".equals(
                    i.getStringExtra("lynx.remix.util.FragmentBundle.FragmentClass"))) {
                found = i;
            }
        }
        assertNotNull("no " + type.getSimpleName() + " started", found);
        return found;
    }

    /** The dialog shown last, or null. */
    public static Dialog latestDialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        return shown.isEmpty() ? null : shown.get(shown.size() - 1);
    }

    /** Taps the row (a list's item, or else the view) with that text in a dialog showing; false if none shows it. */
    public static boolean chooseFromDialogs(String text) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (!dialog.isShowing()) continue;
            View row = viewWithText(dialog.getWindow().getDecorView(), text);
            if (row != null && row.getParent() instanceof ListView) {
                ListView lv = (ListView) row.getParent();
                return shadowOf(lv).performItemClick(lv.getPositionForView(row));
            }
            if (row != null) {
                return row.performClick();
            }
        }
        return false;
    }

    /** The first view of that type in the view's tree (the view itself included), or null. */
    public static View viewOfType(View view, Class<?> type) {
        if (type.isInstance(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = viewOfType(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The text view showing that text where the screen's window lays it out (Robolectric's default screen): drawn,
     * of a non-zero size and not clipped away; null while none is.
     */
    public static View onScreen(android.app.Activity screen, String text) {
        return onScreen(screen.getWindow().getDecorView(), text);
    }

    /** The text view showing that text where the window of the view's tree lays it out (a dialog's window too), or null. */
    public static View onScreen(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.getHeight() > 0
                && view.getGlobalVisibleRect(new android.graphics.Rect())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = onScreen(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Taps the view as a finger does: runs the main looper so that its window lays itself out at the display's size,
     * then sends a touch down and up through the window at the middle of the view's part on the screen (a view drawn
     * over it takes the tap instead). Fails if no part of the view is on the screen.
     */
    public static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        android.graphics.Rect shown = new android.graphics.Rect();
        View root = view.getRootView();
        assertTrue(view + " is not on the screen", view.isShown() && view.getGlobalVisibleRect(shown)
                && shown.intersect(0, 0, root.getWidth(), root.getHeight()));
        long now = android.os.SystemClock.uptimeMillis();
        for (int action : new int[] {android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
            android.view.MotionEvent event = android.view.MotionEvent.obtain(now, now, action, shown.exactCenterX(),
                    shown.exactCenterY(), 0);
            root.dispatchTouchEvent(event);
            event.recycle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the words on the screen that shows them (see tap); fails while none show them. */
    public static void tap(View screen, String text) throws InterruptedException {
        waitFor(text + " on the screen", () -> onScreen(screen, text) != null);
        tap(onScreen(screen, text));
    }

    /** Holds a finger on the middle of the view's part on the screen, through its window, until it counts as a long press. */
    public static void longPress(View view) {
        android.graphics.Rect shown = new android.graphics.Rect();
        assertTrue(view + " is not on the screen", view.getGlobalVisibleRect(shown));
        long now = android.os.SystemClock.uptimeMillis();
        for (int action : new int[] {android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
            android.view.MotionEvent event = android.view.MotionEvent.obtain(now, android.os.SystemClock.uptimeMillis(),
                    action, shown.exactCenterX(), shown.exactCenterY(), 0);
            view.getRootView().dispatchTouchEvent(event);
            event.recycle();
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        }
    }

    /**
     * A finger put on the middle of the view's part on the screen and moved by dx, dy in ten steps over that many
     * milliseconds, through its window; it rests there, lifts, and the clock runs half a second.
     */
    public static void drag(View view, float dx, float dy, long millis) {
        android.graphics.Rect shown = new android.graphics.Rect();
        assertTrue(view + " is not on the screen", view.getGlobalVisibleRect(shown));
        long now = android.os.SystemClock.uptimeMillis();
        for (int step = 0; step <= 11; step++) {
            int action = step == 0 ? android.view.MotionEvent.ACTION_DOWN
                    : step == 11 ? android.view.MotionEvent.ACTION_UP : android.view.MotionEvent.ACTION_MOVE;
            float part = Math.min(step, 10) / 10f;
            android.view.MotionEvent event = android.view.MotionEvent.obtain(now, now + millis * step / 10, action,
                    shown.exactCenterX() + dx * part, shown.exactCenterY() + dy * part, 0);
            view.getRootView().dispatchTouchEvent(event);
            event.recycle();
        }
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
    }

    /** Where the view's top (or, with bottom, its bottom) is on the screen. */
    public static int screenY(View view, boolean bottom) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return at[1] + (bottom ? view.getHeight() : 0);
    }

    /** Lets the clock run, so that the window lays out what came after it opened, until the words are on the screen. */
    public static void laidOut(View page, String words) throws InterruptedException {
        waitFor(words + " on the screen", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            return onScreen(page, words) != null;
        });
    }

    /**
     * Drags the screen up (or down, to words above its middle), as a finger does, until the words are on it whole;
     * fails if they never come.
     */
    public static void scrolledTo(View page, String words) throws InterruptedException {
        for (int drag = 0; drag < 10; drag++) {
            shadowOf(Looper.getMainLooper()).idle();
            View shown = onScreen(page, words);
            if (shown != null && screenY(shown, true) <= page.getHeight()) {
                return;
            }
            long now = android.os.SystemClock.uptimeMillis();
            float x = page.getWidth() / 2f;
            View above = viewWithText(page, words);
            int way = above != null && screenY(above, false) < page.getHeight() / 2 ? 1 : -1;
            float y = page.getHeight() * (way < 0 ? 3 / 4f : 1 / 4f);
            int[] actions = {android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_MOVE,
                    android.view.MotionEvent.ACTION_MOVE, android.view.MotionEvent.ACTION_UP};
            float[] ys = {y, y + way * 20, y + way * page.getHeight() / 3f, y + way * page.getHeight() / 3f};
            for (int i = 0; i < actions.length; i++) {
                android.view.MotionEvent event = android.view.MotionEvent.obtain(now, now + 100 * i, actions[i], x, ys[i], 0);
                page.dispatchTouchEvent(event);
                event.recycle();
            }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        }
        waitFor(words + " scrolled to", () -> onScreen(page, words) != null);
    }

    private static int pictures;

    /** Puts a picture (of its own colour) on the content host at the path as the user's app uploads it; gives the picture as sent. */
    public static android.graphics.Bitmap putPicture(ChatServer server, String path, String jid) throws IOException {
        java.io.ByteArrayOutputStream picture = new java.io.ByteArrayOutputStream();
        android.graphics.Bitmap colour = android.graphics.Bitmap.createBitmap(30, 30, android.graphics.Bitmap.Config.ARGB_8888);
        colour.eraseColor(0xff000000 | 0x402010 * ++pictures);
        colour.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, picture);
        java.net.HttpURLConnection put = (java.net.HttpURLConnection) new java.net.URL(server.getContentUrl() + "/" + path).openConnection();
        put.setRequestMethod("PUT");
        put.setDoOutput(true);
        put.setRequestProperty("X-User-Jid", jid);
        put.getOutputStream().write(picture.toByteArray());
        org.junit.Assert.assertEquals(200, put.getResponseCode());
        return android.graphics.BitmapFactory.decodeByteArray(picture.toByteArray(), 0, picture.size());
    }

    /** The list's row with those words shows that picture (the clock run a little first). */
    public static boolean rowShows(ListView list, String words, android.graphics.Bitmap picture) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        View row = onScreen(list, words);
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        android.graphics.drawable.Drawable shown = ((android.widget.ImageView) row.findViewById(R.id.conversation_contact_img)).getDrawable();
        return shown instanceof lynx.remix.widget.FadingBitmapDrawable && picture.sameAs(((lynx.remix.widget.FadingBitmapDrawable) shown).getBitmap());
    }

    /** The first text view showing exactly that text in the view's tree, or null. */
    public static View viewWithText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = viewWithText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
