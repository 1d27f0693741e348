package lynx.remix.chat.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.os.Looper;
import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

import com.google.firebase.messaging.RemoteMessage;

import com.fenterex.events.Promise;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.Executors;
import java.util.Map;

import chatserver.ChatServer;
import kik.core.CredentialData;
import kik.core.datatypes.Jid;
import kik.core.datatypes.Message;
import kik.core.net.outgoing.OutgoingMessageStanza;
import kik.core.net.outgoing.RegisterRequest;
import kik.core.interfaces.ICommunication;
import kik.core.interfaces.IConversation;
import kik.core.net.incoming.IncomingChatMessage;
import kik.core.net.incoming.IncomingXmppStanzaBase;
import kik.core.interfaces.IStorage;
import lynx.remix.R;
import lynx.remix.chat.KikApplication;
import lynx.remix.challenge.TemporaryBanManager;
import lynx.remix.chat.activity.ChatActivity;
import lynx.remix.chat.activity.ConversationsActivity;
import lynx.remix.chat.activity.FragmentWrapperActivity;
import lynx.remix.chat.activity.KActivityLauncher;
import lynx.remix.chat.activity.IntroActivity;
import lynx.remix.chat.activity.KikWelcomeFragmentActivity;
import lynx.remix.chat.activity.KikCropActivity;
import lynx.remix.chat.fragment.settings.KikPreferenceFragment;
import lynx.remix.chat.view.ValidateableInputView;
import lynx.remix.chat.service.KikCommAlarmReceiver;
import lynx.remix.net.communicator.AndroidCommunicator;
import lynx.remix.net.communicator.KikCommunicator;
import lynx.remix.net.push.FirebaseTickleService;
import lynx.remix.widget.KikEULA;
import lynx.remix.chat.SignedInUser;

/**
 * The account jobs against the chat server stand-in, through the app's own screens from the launcher: sign up from the
 * welcome screen to the conversations list; log out from the account settings and another user logs in;
 * the boot and alarm receivers reconnect the signed-in user; the push token reaches the server and a push wakes the
 * connection and shows its notification; a message from another user shows the new-message notification, whose tap
 * opens the chat, where a message read leaves the notification's count;
 * the sign-up verifies the phone number with the code the server sent, or, skipped, has the user solve a captcha;
 * a user who sends too fast solves the server's captcha, then meets its temporary ban, shown when he is back; after a reset the
 * next user sees none of the old user's chats.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = KikApplication.class)
public class SignUpFromWelcomeTest {

    private ChatServer server;
    private ExecutorService executor;
    private String origin;
    private String bobJid;
    private IStorage storage;
    private ICommunication communication;
    private KikCommunicator communicator;
    private boolean takePhoto;
    private boolean leaveForm;
    // the country picked for the phone number, its dialling code and the number typed
    private String country = "United States";
    private String diallingCode = "1";
    private String number = "5551234567";

    @Before
    public void startServer() throws Exception {
        server = SignedInUser.startServer();
        executor = Executors.newCachedThreadPool();
    }

    @After
    public void stopServer() {
        server.close();
        executor.shutdownNow();
    }

    private static void waitFor(Activity activity) throws InterruptedException {
        for (int i = 0; i < 200 && !activity.isFinishing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * From the launcher of a logged-out app through the welcome and sign-up screens, the phone verification (the code
     * the server sent to the number), to the conversations list.
     */
    private ConversationsActivity signUp(String username, String password) throws Exception {
        return signUp(username, password, false);
    }

    /** The next screen the activity opened for a result, once it has. */
    private static IntentForResult opened(Activity from) throws InterruptedException {
        IntentForResult next = null;
        for (int i = 0; i < 200 && next == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(from).getNextStartedActivityForResult();
        }
        assertNotNull("no screen opened", next);
        return next;
    }

    /** The closed screen's result goes back to the one that opened it (by its request, as the system does). */
    private static void returnResult(Activity closed, IntentForResult opened, Activity to) {
        shadowOf(to).callOnActivityResult(opened.requestCode, shadowOf(closed).getResultCode(), shadowOf(closed).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The user solves the captcha on its page (the server stand-in says where it then leads). */
    private FragmentWrapperActivity solveCaptcha(IntentForResult toCaptcha) {
        FragmentWrapperActivity captcha = Robolectric.buildActivity(FragmentWrapperActivity.class, toCaptcha.intent).setup().get();
        WebView page = (WebView) captcha.getCurrentFragment().getView();
        String solved = server.solveCaptcha(shadowOf(page).getLastLoadedUrl());
        assertNotNull("not a captcha of the server", solved);
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, solved);
        assertTrue(captcha.isFinishing());
        return captcha;
    }

    private ConversationsActivity signUp(String username, String password, boolean skipPhone) throws Exception {
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        Intent toWelcome = shadowOf(intro).getNextStartedActivity();
        KikWelcomeFragmentActivity welcome = Robolectric.buildActivity(KikWelcomeFragmentActivity.class, toWelcome).setup().get();

        SignedInUser.tap(welcome.findViewById(R.id.register_button));
        Intent toRegister = shadowOf(welcome).getNextStartedActivity();
        ActivityController<SimpleFragmentWrapperActivity> registerScreen = Robolectric.buildActivity(SimpleFragmentWrapperActivity.class, toRegister).setup();
        SimpleFragmentWrapperActivity register = registerScreen.get();
        assertTrue(register.getCurrentFragment() instanceof KikRegistrationFragment);
        KikRegistrationFragment form = (KikRegistrationFragment) register.getCurrentFragment();
        storage = form._storage;
        communication = form._comm;
        communicator = form._kikCommunicator;

        fillIn(register, username, password);
        if (takePhoto) {
            // a picture taken for the profile goes through the crop screen and shows on the form
            SignedInUser.tap(register.findViewById(R.id.registration_set_photo));
            java.io.File shot = new java.io.File(register.getCacheDir(), "shot.png");
            try (java.io.FileOutputStream out = new java.io.FileOutputStream(shot)) {
                android.graphics.Bitmap.createBitmap(40, 40, android.graphics.Bitmap.Config.ARGB_8888)
                        .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
            }
            shadowOf(register).receiveResult(opened(register).intent, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(shot)));
            IntentForResult toCrop = opened(register);
            KikCropActivity crop = Robolectric.buildActivity(KikCropActivity.class, toCrop.intent).setup().get();
            SignedInUser.laidOut(crop.getWindow().getDecorView(), crop.getString(R.string.title_profile_picture));
            SignedInUser.tap(crop.findViewById(R.id.ok_button));
            returnResult(crop, toCrop, register);
            assertTrue(register.findViewById(R.id.imageview_profile_photo).getHeight() > 1);
            // a second picture whose crop is left by the back button: the first stays on the form, to be uploaded
            SignedInUser.tap(register.findViewById(R.id.registration_set_photo));
            shadowOf(register).receiveResult(opened(register).intent, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(shot)));
            toCrop = opened(register);
            crop = Robolectric.buildActivity(KikCropActivity.class, toCrop.intent).setup().get();
            SignedInUser.tap(crop.findViewById(R.id.back_button));
            returnResult(crop, toCrop, register);
            assertTrue(register.findViewById(R.id.imageview_profile_photo).getHeight() > 1);
            // the device turned: the form rebuilt from its saved state shows the photo it keeps, to be uploaded
            register = registerScreen.recreate().get();
            assertTrue(register.findViewById(R.id.imageview_profile_photo).getHeight() > 1);
            // its fields come back as typed (from the form's own store); the password, not kept, is typed again
            assertEquals(username, ((ValidateableInputView) register.findViewById(R.id.registration_username)).getText().toString());
            ((ValidateableInputView) register.findViewById(R.id.registration_password)).setText(password);
        }
        if (leaveForm) {
            // the form is left by the back key; SIGN UP again opens a form that shows no photo, typed in again
            register.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
            register.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
            assertTrue(register.isFinishing());
            SignedInUser.tap(welcome.findViewById(R.id.register_button));
            toRegister = shadowOf(welcome).getNextStartedActivity();
            register = Robolectric.buildActivity(SimpleFragmentWrapperActivity.class, toRegister).setup().get();
            fillIn(register, username, password);
        }
        scrolledTo(register.getWindow().getDecorView(), "Sign up");
        SignedInUser.tap(register.findViewById(R.id.register_button));

        // the phone number, verified with the code the server sent to it; or skipped
        IntentForResult toPhone = opened(register);
        FragmentWrapperActivity phone = Robolectric.buildActivity(FragmentWrapperActivity.class, toPhone.intent).setup().get();
        if (skipPhone) {
            SignedInUser.tap(phone.findViewById(R.id.reg_pv_enter_phone_skip_button));
        } else {
            // the number's country comes from the device's locale (a US device here, whatever earlier tests left)
            Locale.setDefault(Locale.US);
            // the country picker: a search cleared by its button, then the country found by name
            SignedInUser.tap(phone.findViewById(R.id.reg_pv_enter_phone_area_code));
            IntentForResult toCountry = opened(phone);
            FragmentWrapperActivity picker = Robolectric.buildActivity(FragmentWrapperActivity.class, toCountry.intent).setup().get();
            TextView search = picker.findViewById(R.id.pv_country_code_search_field);
            assertFalse("a clear button before any search", picker.findViewById(R.id.pv_country_code_search_clear).isShown());
            search.setText("Cana");
            SignedInUser.tap(picker.findViewById(R.id.pv_country_code_search_clear));
            assertEquals("", search.getText().toString());
            search.setText(country.substring(0, country.length() - 2));
            SignedInUser.tap(picker.getWindow().getDecorView(), country);
            returnResult(picker, toCountry, phone);
            assertEquals(country + " (+" + diallingCode + ")", ((TextView) phone.findViewById(R.id.reg_pv_enter_phone_area_code)).getText().toString());
            ((TextView) phone.findViewById(R.id.reg_pv_enter_phone_edit_text)).setText(number);
            SignedInUser.tap(phone.findViewById(R.id.reg_pv_enter_phone_verify_button));
            IntentForResult toCode = opened(phone);
            // no SMS here: the code the server sent to the number (with the picked country's code)
            String code = server.getPendingPhoneCode(diallingCode + number);
            assertNotNull(code);
            FragmentWrapperActivity enterCode = Robolectric.buildActivity(FragmentWrapperActivity.class, toCode.intent).setup().get();
            ((TextView) enterCode.findViewById(R.id.reg_pv_enter_code_verification_field)).setText(code);
            SignedInUser.tap(enterCode.findViewById(R.id.reg_pv_enter_code_verify_button));
            waitFor(enterCode);
            assertEquals(Activity.RESULT_OK, shadowOf(enterCode).getResultCode());
            returnResult(enterCode, toCode, phone);
        }
        assertTrue(phone.isFinishing());
        returnResult(phone, toPhone, register);
        if (skipPhone) {
            // skipping it, the user solves the captcha the server asks for instead
            IntentForResult toCaptcha = opened(register);
            returnResult(solveCaptcha(toCaptcha), toCaptcha, register);
        }
        waitFor(register);
        assertTrue("registration did not finish", register.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(register).getResultCode());

        shadowOf(welcome).receiveResult(toRegister, Activity.RESULT_OK, shadowOf(register).getResultIntent());
        assertTrue(welcome.isFinishing());
        shadowOf(intro).receiveResult(toWelcome, shadowOf(welcome).getResultCode(), shadowOf(welcome).getResultIntent());
        return openConversations(intro);
    }

    private ConversationsActivity openConversations(Activity from) {
        Intent toConversations = shadowOf(from).getNextStartedActivity();
        assertEquals(ConversationsActivity.class.getName(), toConversations.getComponent().getClassName());
        origin = toConversations.getStringExtra(KikConversationsFragment.FragmentBundle.EXTRA_ORIGIN);
        ConversationsActivity conversations = Robolectric.buildActivity(ConversationsActivity.class, toConversations).setup().get();
        assertTrue(conversations.getCurrentFragment() instanceof KikConversationsFragment);
        return conversations;
    }

    @Test
    public void newUserSignsUpFromTheWelcomeScreenAndReachesConversations() throws Exception {
        assertTrue(KikEULA.oldEulaVersionInvalid());
        takePhoto = true;
        signUp("annlee", "secret123");
        // the picture taken on the form became the new account's profile picture
        waitUntil("the picture uploaded", () -> server.getUploadedContent("profile-pic/" + CredentialData.getPersistedCredentials(storage).getJid().getNode()) != null
                && !lynx.remix.util.AndroidProfPicHelper.inst().uploadablePicExists());
        // signing up accepted the terms shown on the form
        assertFalse(KikEULA.oldEulaVersionInvalid());
        assertTrue(CredentialData.isAuthed(storage()));
        // the verified number went with the registration; the list opened for a new account
        assertEquals("15551234567", server.getVerifiedPhone("annlee"));
        assertEquals(KikConversationsFragment.FragmentBundle.EXTRA_ORIGIN_REGISTRATION, origin);
    }

    @Test
    public void newUserWithAnEightDigitNumberOfHisCountryVerifiesIt() throws Exception {
        // Singapore's numbers have eight digits
        country = "Singapore";
        diallingCode = "65";
        number = "81234567";
        signUp("annlee", "secret123");
        assertEquals("6581234567", server.getVerifiedPhone("annlee"));
    }

    @Test
    public void newUserWhoSkipsThePhoneVerificationSolvesACaptchaInstead() throws Exception {
        // a photo cropped on a first form, left by the back key, is not the photoless second form's
        takePhoto = leaveForm = true;
        signUp("annlee", "secret123", true);
        assertTrue(CredentialData.isAuthed(storage()));
        assertEquals(null, server.getVerifiedPhone("annlee"));
        waitUntil("no picture pending", () -> !lynx.remix.util.AndroidProfPicHelper.inst().uploadablePicExists());
        assertEquals(null, server.getUploadedContent("profile-pic/" + CredentialData.getPersistedCredentials(storage).getJid().getNode()));
    }

    /** Types Ann Lee's sign-up into the form. */
    private static void fillIn(Activity register, String username, String password) {
        ((ValidateableInputView) register.findViewById(R.id.registration_first_name)).setText("Ann");
        ((ValidateableInputView) register.findViewById(R.id.registration_last_name)).setText("Lee");
        ((ValidateableInputView) register.findViewById(R.id.registration_username)).setText(username);
        ((ValidateableInputView) register.findViewById(R.id.registration_email)).setText(username + "@example.com");
        ((ValidateableInputView) register.findViewById(R.id.registration_password)).setText(password);
    }

    /** Another user, bob, on a client of his own: registered and logged in, what reaches him kept in inbox. */
    private AndroidCommunicator bob(BlockingQueue<IncomingXmppStanzaBase> inbox) throws Exception {
        AndroidCommunicator bob = SignedInUser.connection(server, executor);
        RegisterRequest made = new RegisterRequest(null, "bob", "bobkey", null, "Bob", null, null);
        await(bob.sendStanza(made));
        bob.requestDisconnection();
        for (int i = 0; i < 100 && bob.getState() != ICommunication.STATE_DISCONNECTED; i++) {
            Thread.sleep(20);
        }
        bobJid = made.getNode() + "@" + ChatServer.USER_DOMAIN;
        bob.addIncomingStanzaListener((stanza, count) -> inbox.add(stanza));
        bob.authorize(new CredentialData(Jid.fromString(bobJid), "bob", null, null, "bobkey"));
        bob.connect("bob", null, true);
        return bob;
    }

    private String ann() {
        return CredentialData.getPersistedCredentials(storage).getJid().getIdentifier();
    }

    private static void waitUntil(String what, java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out: " + what, condition.getAsBoolean());
    }

    /** The words on the screen, once a finger has dragged the screen up until they show. */
    private static android.view.View scrolledTo(android.view.View screen, String words) {
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < 20 && SignedInUser.onScreen(screen, words) == null; i++) {
            android.view.View root = screen.getRootView();
            long down = android.os.SystemClock.uptimeMillis();
            // a finger drags the middle of the screen up by half its height and rests before it lifts (no fling)
            for (int step = 0; step <= 11; step++) {
                int action = step == 0 ? android.view.MotionEvent.ACTION_DOWN
                        : step == 11 ? android.view.MotionEvent.ACTION_UP : android.view.MotionEvent.ACTION_MOVE;
                float y = root.getHeight() * (0.75f - 0.5f * Math.min(step, 9) / 9f);
                long at = down + step * 100 + (step == 11 ? 1000 : 0);
                android.view.MotionEvent e = android.view.MotionEvent.obtain(down, at, action, root.getWidth() / 2f, y, 0);
                root.dispatchTouchEvent(e);
                e.recycle();
            }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        }
        android.view.View shown = SignedInUser.onScreen(screen, words);
        assertNotNull(words + " not on the screen", shown);
        return shown;
    }

    @Test
    public void userLogsOutFromAccountSettingsAndAnotherLogsInFromTheWelcomeScreen() throws Exception {
        // ann signs up with a photo while the content host is down: its upload fails and stays pending
        takePhoto = true;
        RuntimeEnvironment.getApplication().getSharedPreferences(lynx.remix.chat.AndroidCoreFactory.SERVER_SETTINGS, Context.MODE_PRIVATE)
                .edit().putString(lynx.remix.net.SettingsUrlConstants.KEY_CONTENT_URL, "http://127.0.0.1:1").commit();
        ConversationsActivity conversations = signUp("annlee", "secret123");
        // the app's process ends and starts again (a new process's helper has learned no folder): the picture is still pending, for Retry
        org.robolectric.util.ReflectionHelpers.setField(lynx.remix.util.AndroidProfPicHelper.inst(), "directory", null);
        SignedInUser.restartApp(server);
        assertTrue(lynx.remix.util.AndroidProfPicHelper.inst().uploadablePicExists());
        conversations = SignedInUser.openList();
        // bob writes to ann: his chat waits among her new chats
        AndroidCommunicator bob = bob(new LinkedBlockingQueue<>());
        await(bob.sendStanza(OutgoingMessageStanza.createMessage(Message.outgoingTextMessage("hi ann", ann()), null)));
        IConversation chats = ((KikConversationsFragment) conversations.getCurrentFragment())._convoManager;
        waitUntil("bob's chat", () -> !chats.getMissedConversationList().isEmpty());
        NotificationManager notifications = (NotificationManager) conversations.getSystemService(Context.NOTIFICATION_SERVICE);
        waitUntil("bob's message notified", () -> shadowOf(notifications).size() == 1);
        bob.teardown();
        // his notification opens his chat; taken up, it offers ann (no picture yet) the banner, whose Retry uploads her sign-up photo
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class,
                shadowOf(shadowOf(notifications).getAllNotifications().get(0).contentIntent).getSavedIntents()[1]).setup().get();
        SignedInUser.tap(chat.getWindow().getDecorView(), "Chat");
        // the open tray takes the banner's place; closed again by its tab, the banner is back at its whole height
        SignedInUser.laidOut(chat.getWindow().getDecorView(), "Add a Profile Picture");
        SignedInUser.tap(chat.findViewById(R.id.gallery_button));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals(null, SignedInUser.onScreen(chat, "Add a Profile Picture"));
        SignedInUser.tap(chat.findViewById(R.id.gallery_button));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals(KikApplication.dipToPixels(56), chat.findViewById(R.id.bugme_bar).getHeight());
        SignedInUser.tap(chat.getWindow().getDecorView(), "Add a Profile Picture");
        SignedInUser.tap(SignedInUser.latestDialog().getWindow().getDecorView(), "Retry");
        SignedInUser.waitFor("the picture set", () -> SignedInUser.onScreen(chat, "Looking good! Your picture is set.") != null);
        assertNotNull(server.getUploadedContent("profile-pic/" + CredentialData.getPersistedCredentials(storage).getJid().getNode()));

        // account settings, "Reset", yes
        Intent toAccount = KActivityLauncher.makeDescriptor(new KikPreferenceFragment.FragmentBundle()
                .setPreferenceXml(R.xml.preferences_account).setBackButtonId(R.layout.kik_back_button), conversations).toIntent();
        FragmentWrapperActivity account = Robolectric.buildActivity(FragmentWrapperActivity.class, toAccount).setup().get();
        SignedInUser.tap(scrolledTo(account.getWindow().getDecorView(), "Reset"));
        // the list takes a tap once the press has shown
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        SignedInUser.tap(ShadowDialog.getLatestDialog().findViewById(R.id.basic_dialog_positive_button));
        Intent restart = null;
        for (int i = 0; i < 200 && restart == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            restart = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull("logging out did not start the app over", restart);
        assertFalse(CredentialData.isAuthed(storage()));
        assertEquals(IntroActivity.class.getName(), restart.getComponent().getClassName());
        // ann's notification went with her, as did her pending picture
        assertEquals(0, shadowOf(notifications).size());
        assertFalse(lynx.remix.util.AndroidProfPicHelper.inst().uploadablePicExists());

        // the launcher shows the welcome screen again; another user logs in
        SignedInUser.register(server, executor, "carol", "carol@example.com", "carolpass");
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class, restart).setup().get();
        Intent toWelcome = shadowOf(intro).getNextStartedActivity();
        KikWelcomeFragmentActivity welcome = Robolectric.buildActivity(KikWelcomeFragmentActivity.class, toWelcome).setup().get();
        SignedInUser.tap(welcome.findViewById(R.id.login_button));
        Intent toLogin = shadowOf(welcome).getNextStartedActivity();
        SimpleFragmentWrapperActivity login = Robolectric.buildActivity(SimpleFragmentWrapperActivity.class, toLogin).setup().get();
        assertTrue(login.getCurrentFragment() instanceof KikLoginFragment);
        ((ValidateableInputView) login.findViewById(R.id.username_or_email_field)).setText("carol");
        ((ValidateableInputView) login.findViewById(R.id.password_field)).setText("carolpass");
        SignedInUser.tap(login.findViewById(R.id.login_button));
        waitFor(login);
        assertTrue("login did not finish", login.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertTrue(CredentialData.isAuthed(storage()));

        shadowOf(welcome).receiveResult(toLogin, Activity.RESULT_OK, shadowOf(login).getResultIntent());
        shadowOf(intro).receiveResult(toWelcome, shadowOf(welcome).getResultCode(), shadowOf(welcome).getResultIntent());
        openConversations(intro);
        assertEquals(KikConversationsFragment.FragmentBundle.EXTRA_ORIGIN_LOGIN, origin);
        // none of ann's chats are carol's
        assertTrue(chats.getConversationList().isEmpty());
        assertTrue(chats.getMissedConversationList().isEmpty());
    }

    @Test
    public void afterARebootTheSignedInUserIsConnectedAgainAndTheAlarmIsSet() throws Exception {
        signUp("annlee", "secret123");
        AlarmManager alarms = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        // the conversations list set the keep-alive alarm
        assertEquals(KikCommAlarmReceiver.class.getName(),
                shadowOf(shadowOf(alarms).getNextScheduledAlarm().operation).getSavedIntent().getComponent().getClassName());

        // the device goes down: no connection, no alarm
        communicator.shutdown();
        for (int i = 0; i < 100 && communication.getState() != ICommunication.STATE_DISCONNECTED; i++) {
            Thread.sleep(20);
        }
        assertFalse(communication.isConnected());
        shadowOf(alarms).getScheduledAlarms().clear();

        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(communicator.isStarted());
        for (int i = 0; i < 200 && !communication.isAuth(); i++) {
            Thread.sleep(50);
        }
        assertTrue("not connected as the user after the reboot", communication.isConnected() && communication.isAuth());
        assertEquals(KikCommAlarmReceiver.class.getName(),
                shadowOf(shadowOf(alarms).peekNextScheduledAlarm().operation).getSavedIntent().getComponent().getClassName());

        // the connection is stopped again; the alarm going off brings it back
        communicator.shutdown();
        for (int i = 0; i < 100 && communication.getState() != ICommunication.STATE_DISCONNECTED; i++) {
            Thread.sleep(20);
        }
        shadowOf(alarms).getNextScheduledAlarm().operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < 200 && !communication.isAuth(); i++) {
            Thread.sleep(50);
        }
        assertTrue("not connected when the alarm went off", communication.isConnected() && communication.isAuth());

        // the user opens the app: the launcher goes straight to the conversations list
        openConversations(Robolectric.buildActivity(IntroActivity.class).setup().get());
    }

    @Test
    public void pushTokenReachesTheServerAndAPushWakesTheConnectionAndShowsTheNotification() throws Exception {
        signUp("annlee", "secret123");
        // signed in and connected, the app registers the device's token
        for (int i = 0; i < 200 && server.getPushToken("annlee") == null; i++) {
            Thread.sleep(50);
        }
        assertNotNull(server.getPushToken("annlee"));
        // a new token replaces it
        FirebaseTickleService push = Robolectric.setupService(FirebaseTickleService.class);
        push.onNewToken("fcm-token-1");
        for (int i = 0; i < 200 && !"fcm-token-1".equals(server.getPushToken("annlee")); i++) {
            Thread.sleep(50);
        }
        assertEquals("fcm-token-1", server.getPushToken("annlee"));

        communicator.shutdown();
        Map<String, String> data = new HashMap<>();
        data.put("from", "bob");
        push.onMessageReceived(new RemoteMessage(data, new RemoteMessage.Notification("Bob", "hi there")));
        assertTrue(communicator.isStarted());
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(notifications).getNotification(0);
        assertEquals("hi there", shadowOf(shown).getContentText().toString());
        Intent open = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(IntroActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("bob", open.getStringExtra("from"));
    }

    @Test
    public void theNotificationOfALaterPushOpensWithThatPushsData() throws Exception {
        signUp("annlee", "secret123");
        FirebaseTickleService push = Robolectric.setupService(FirebaseTickleService.class);
        Map<String, String> fromBob = new HashMap<>();
        fromBob.put("from", "bob");
        push.onMessageReceived(new RemoteMessage(fromBob, new RemoteMessage.Notification("Bob", "hi there")));
        Map<String, String> fromCarol = new HashMap<>();
        fromCarol.put("from", "carol");
        push.onMessageReceived(new RemoteMessage(fromCarol, new RemoteMessage.Notification("Carol", "hello")));

        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(notifications).getNotification(0);
        assertEquals("hello", shadowOf(shown).getContentText().toString());
        assertEquals("carol", shadowOf(shown.contentIntent).getSavedIntent().getStringExtra("from"));
    }

    @Test
    public void aMessageFromAnotherUserShowsTheNewMessageNotification() throws Exception {
        signUp("annlee", "secret123");
        String ann = CredentialData.getPersistedCredentials(storage).getJid().getIdentifier();

        // another user, on a client of his own
        BlockingQueue<IncomingXmppStanzaBase> inbox = new LinkedBlockingQueue<>();
        AndroidCommunicator bob = bob(inbox);
        try {
            await(bob.sendStanza(OutgoingMessageStanza.createMessage(Message.outgoingTextMessage("hi ann", ann), null)));

            NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication()
                    .getSystemService(Context.NOTIFICATION_SERVICE);
            Notification shown = null;
            for (int i = 0; i < 200 && shown == null; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
                List<Notification> all = shadowOf(notifications).getAllNotifications();
                shown = all.isEmpty() ? null : all.get(0);
            }
            assertNotNull("no new-message notification", shown);
            // tapped, it opens bob's chat over the list the launcher opens, his message in it
            Intent[] tapped = shadowOf(shown.contentIntent).getSavedIntents();
            assertEquals(IntroActivity.class.getName(), tapped[0].getComponent().getClassName());
            ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, tapped[1]).setup().get();
            SignedInUser.waitFor("hi ann on the screen", () -> SignedInUser.onScreen(chat, "hi ann") != null);
            // bob a friend, his message read in the open chat leaves the count: after the back arrow, his next notifies alone
            SignedInUser.addFriend(bobJid);
            await(bob.sendStanza(OutgoingMessageStanza.createMessage(Message.outgoingTextMessage("are you home yet?", ann), null)));
            SignedInUser.waitFor("are you home yet? on the screen", () -> SignedInUser.onScreen(chat, "are you home yet?") != null);
            waitUntil("bob told it is read", () -> inbox.stream().anyMatch(s -> s instanceof kik.core.net.incoming.IncomingReceiptMessage
                    && ((kik.core.net.incoming.IncomingReceiptMessage) s).getReceipt().getType() == Message.MESSAGE_STATE_RECEIVED));
            SignedInUser.tap(chat.findViewById(R.id.back_button_layout));
            await(bob.sendStanza(OutgoingMessageStanza.createMessage(Message.outgoingTextMessage("the door is locked", ann), null)));
            SignedInUser.waitFor("the notification reads the door is locked", () -> shadowOf(notifications).getAllNotifications()
                    .stream().anyMatch(n -> "the door is locked".equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)))));
        } finally {
            bob.teardown();
        }
    }


    private static <T> T await(Promise<T> promise) throws Exception {
        for (int i = 0; i < 200 && !promise.isDone(); i++) {
            Thread.sleep(50);
        }
        assertTrue("no answer in time", promise.isDone());
        if (promise.getFailureReason() != null) {
            throw (Exception) promise.getFailureReason();
        }
        return promise.getResult();
    }

    private IStorage storage() {
        return storage;
    }

    /** The texts of the chat messages that reached the inbox so far, added to texts; their count. */
    private static int received(BlockingQueue<IncomingXmppStanzaBase> inbox, List<String> texts) {
        for (IncomingXmppStanzaBase in; (in = inbox.poll()) != null; ) {
            String text = in instanceof IncomingChatMessage ? ((IncomingChatMessage) in).getMessage().getString() : null;
            if (text != null && !text.isEmpty()) {
                texts.add(text);
            }
        }
        return texts.size();
    }

    private static void send(ChatActivity chat, String text) {
        ((EditText) chat.findViewById(R.id.txt_new_message)).setText(text);
        SignedInUser.tap(chat.findViewById(R.id.button_send_message));
    }

    @Test
    public void userWhoSendsTooFastSolvesACaptchaThenMeetsATemporaryBan() throws Exception {
        ConversationsActivity conversations = signUp("annlee", "secret123");
        BlockingQueue<IncomingXmppStanzaBase> inbox = new LinkedBlockingQueue<>();
        List<String> bobGot = new java.util.ArrayList<>();
        AndroidCommunicator bob = bob(inbox);
        try {
            // bob writes first; ann answers in his chat
            await(bob.sendStanza(OutgoingMessageStanza.createMessage(Message.outgoingTextMessage("hi ann", ann()), null)));
            IConversation chats = ((KikConversationsFragment) conversations.getCurrentFragment())._convoManager;
            waitUntil("bob's chat", () -> !chats.getMissedConversationList().isEmpty());
            KActivityLauncher.makeDescriptor(new KikChatFragment.FragmentBundle().setJid(bobJid), conversations).startForResult();
            ActivityController<ChatActivity> screen = Robolectric.buildActivity(ChatActivity.class,
                    shadowOf(conversations).getNextStartedActivity()).setup();
            ChatActivity chat = screen.get();
            // bob is new to her: she takes his chat up before she can write in it
            SignedInUser.tap(chat.getWindow().getDecorView(), "Chat");
            for (int i = 1; i <= 5; i++) {
                send(chat, "message " + i);
            }
            waitUntil("five messages", () -> received(inbox, bobGot) == 5);

            // the sixth in a row: the server asks for a captcha first; solved, the message goes again
            send(chat, "message 6");
            waitUntil("captcha offered", () -> chat.getSupportFragmentManager().findFragmentByTag("challenge.precaptchadialog") != null);
            DialogFragment offer = (DialogFragment) chat.getSupportFragmentManager().findFragmentByTag("challenge.precaptchadialog");
            SignedInUser.tap(((AlertDialog) offer.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
            IntentForResult toCaptcha = opened(chat);
            returnResult(solveCaptcha(toCaptcha), toCaptcha, chat);
            waitUntil("the sixth after the captcha", () -> received(inbox, bobGot) == 6);
            assertEquals("message 6", bobGot.get(5));

            // once more, the last as the screen goes off: a temporary ban, kept until the user is back
            for (int i = 7; i <= 11; i++) {
                send(chat, "message " + i);
            }
            waitUntil("five more", () -> received(inbox, bobGot) == 11);
            screen.pause();
            RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
            send(chat, "message 12");
            // (its end is stored after the flag)
            waitUntil("ban kept", () -> storage.getLong(TemporaryBanManager.TEMPORARY_BAN_DIALOG_BAN_END) > 0);
            long banEnd = storage.getLong(TemporaryBanManager.TEMPORARY_BAN_DIALOG_BAN_END);
            while (System.currentTimeMillis() <= banEnd + 1500) {
                Thread.sleep(100);
            }
            // back at the device after the ban: the ban's dialog shows
            screen.resume();
            RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
            waitUntil("ban shown", () -> chat.getSupportFragmentManager().findFragmentByTag(TemporaryBanManager.TEMPORARY_BAN_DIALOG_TAG) != null);
            Dialog ban = ((DialogFragment) chat.getSupportFragmentManager().findFragmentByTag(TemporaryBanManager.TEMPORARY_BAN_DIALOG_TAG)).getDialog();
            assertEquals("Slow down", ((TextView) ban.findViewById(R.id.temp_ban_title_light_dialog)).getText().toString());

            // the ban over, he is connected again; the dialog dismissed, his next message reaches bob
            waitUntil("connected again", () -> communication.isConnected() && communication.isAuth());
            SignedInUser.tap(ban.findViewById(R.id.temp_ban_button_positive));
            send(chat, "message 13");
            waitUntil("a message after the ban", () -> received(inbox, bobGot) > 11 && bobGot.contains("message 13"));
        } finally {
            bob.teardown();
        }
    }
}
