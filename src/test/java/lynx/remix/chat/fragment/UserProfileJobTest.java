package lynx.remix.chat.fragment;

import static lynx.remix.chat.SignedInUser.onScreen;
import static lynx.remix.chat.SignedInUser.tap;
import static lynx.remix.chat.SignedInUser.waitFor;
import static lynx.remix.chat.SignedInUser.scrolledTo;
import static lynx.remix.chat.SignedInUser.laidOut;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.apmem.tools.layouts.FlowLayout;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.fenterex.events.Promise;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import chatserver.ChatServer;
import lynx.remix.R;
import lynx.remix.chat.KikApplication;
import lynx.remix.chat.SignedInUser;
import kik.core.net.outgoing.GetContactInfoRequest;
import kik.core.net.outgoing.OutgoingXmppStanza;
import lynx.remix.chat.activity.ConversationsActivity;
import lynx.remix.chat.activity.FragmentWrapperActivity;
import lynx.remix.chat.activity.KActivityLauncher;
import lynx.remix.chat.view.ValidateableInputView;

/**
 * A signed-in user opens their own profile: it shows their name and username as the chat server stand-in
 * holds them; the settings reached from it open their rows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = KikApplication.class)
public class UserProfileJobTest {

    private ChatServer server;
    private ExecutorService executor;

    @Before
    public void startServer() throws Exception {
        server = SignedInUser.startServer();
        executor = Executors.newCachedThreadPool();
    }

    @After
    public void stop() {
        server.close();
        executor.shutdownNow();
    }

    @Test
    public void theOwnProfileShowsTheUsersNames() throws Exception {
        SignedInUser.signIn(server, executor, "ann", "ann@example.com", "secret123");
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        KActivityLauncher.makeDescriptor(new UserProfileFragment.FragmentBundle(), list).startForResult();
        FragmentWrapperActivity screen = Robolectric.buildActivity(FragmentWrapperActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        assertTrue(screen.getCurrentFragment() instanceof UserProfileFragment);
        TextView username = screen.findViewById(R.id.profile_username);
        waitFor("the username", () -> username.getText().toString().contains("ann"));

        // its help row opens the settings list whose privacy policy row opens the policy's page
        View page = screen.getWindow().getDecorView();
        scrolledTo(page, screen.getString(R.string.settings_row_help));
        FragmentWrapperActivity help = SignedInUser.opens(() -> tap(screen.findViewById(R.id.help_container)));
        View helpPage = help.getWindow().getDecorView();
        scrolledTo(helpPage, "Privacy Policy");
        tap(onScreen(helpPage, "Privacy Policy"));
        // a list's row takes its tap once the press has shown
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        Intent policy = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        assertEquals(String.valueOf(policy.getData()), "https", policy.getData().getScheme());
    }

    @Test
    public void theSettingsRowsShowTheirWordsAndOpenTheirScreens() throws Exception {
        SignedInUser.signIn(server, executor, "ann", "ann@example.com", "secret123");
        lynx.remix.chat.activity.ConversationsActivity list = SignedInUser.openList();
        FragmentWrapperActivity settings = SignedInUser.opens(() -> tap(list.findViewById(R.id.button_settings)));
        // each row's words, and the title of the settings list it opens (or the screen)
        String[][] rows = {{"Your Account", "Your Account"}, {"My Code", "ScanCodeTabFragment"}, {"Browser", "CardsWebViewFragment"},
                {"Notifications", "Notifications"}, {"Chat Settings", "Chat Settings"}, {"Privacy", "Privacy"}, {"Help", "About"}};
        for (String[] row : rows) {
            View page = settings.getWindow().getDecorView();
            scrolledTo(page, row[0]);
            FragmentWrapperActivity opened = SignedInUser.opens(() -> tap(onScreen(page, row[0])));
            TextView title = opened.findViewById(R.id.preferences_title);
            assertEquals(row[0], row[1], title != null ? title.getText().toString() : opened.getCurrentFragment().getClass().getSimpleName());
        }
    }

    /**
     * From the conversations list's settings button: a new name (Your Account, Name) reaches the profile
     * and the chat server stand-in, which another user's lookup answers with it; interests picked and a bio saved
     * show on the profile.
     */
    @Test
    public void nameInterestsAndBioChangedFromTheListReachTheProfileAndTheServer() throws Exception {
        System.setProperty("chatserver.experiments", "profile-bios=show-profile-bios");
        try {
            SignedInUser.signIn(server, executor, "ann", "ann@example.com", "secret123");
            ConversationsActivity list = SignedInUser.openList();
            UserProfileFragment graph = new UserProfileFragment();
            ((KikApplication) RuntimeEnvironment.getApplication()).getCoreComponent().inject(graph);
            waitFor("the app has ann in the experiment", () -> graph._abManager.isIn("profile-bios", "show-profile-bios"));
            FragmentWrapperActivity profile = SignedInUser.opens(() -> tap(list.findViewById(R.id.button_settings)));
            View page = profile.getWindow().getDecorView();
            waitFor("ann's name", () -> onScreen(page, "ann") != null);

            FragmentWrapperActivity account = SignedInUser.opens(() -> tap(profile.findViewById(R.id.account_container)));
            View accountPage = account.getWindow().getDecorView();
            waitFor("the Name row", () -> onScreen(accountPage, "Name") != null);
            FragmentWrapperActivity edit = SignedInUser.opens(() -> tap(onScreen(accountPage, "Name")));
            ((ValidateableInputView) edit.findViewById(R.id.pref_first_name)).setText("Annie");
            ((ValidateableInputView) edit.findViewById(R.id.pref_last_name)).setText("Lee");
            // each field says which name it holds
            laidOut(edit.findViewById(R.id.pref_first_name), "First name");
            laidOut(edit.findViewById(R.id.pref_last_name), "Last name");
            tap(edit.getWindow().getDecorView(), "Save");
            waitFor("the new name on the profile", () -> onScreen(page, "Annie Lee") != null);
            String bob = SignedInUser.register(server, executor, "bob", "bob@example.com", "bobpass");
            Promise<OutgoingXmppStanza> lookup = SignedInUser.client(server, executor, bob, "bob", "bobpass", null)
                    .sendStanza(GetContactInfoRequest.forUsername(null, "ann", false));
            waitFor("bob's lookup of ann", lookup::isDone);
            assertEquals("Lee", ((GetContactInfoRequest) lookup.getResult()).getLastName());

            // the interests picker shows every interest on the screen; three picked and saved show on the profile
            scrolledTo(page, "Add your interests");
            FragmentWrapperActivity picker = SignedInUser.opens(() -> tap(onScreen(page, "Add your interests")));
            View pickerPage = picker.getWindow().getDecorView();
            for (String interest : new String[] {"Games", "Sports", "Music", "Movies", "Art"}) {
                laidOut(pickerPage, interest);
            }
            for (String picked : new String[] {"Music", "Movies", "Art"}) {
                tap(onScreen(pickerPage, picked));
            }
            tap(onScreen(pickerPage, profile.getString(R.string.save)));
            waitFor("the interests saved", picker::isFinishing);
            for (String picked : new String[] {"Music", "Movies", "Art"}) {
                laidOut(page, picked);
            }
            assertEquals(null, SignedInUser.viewWithText(page, "Games"));

            scrolledTo(page, profile.getString(R.string.profile_bio_empty));
            tap((View) onScreen(page, profile.getString(R.string.profile_bio_empty)).getParent());
            ((ValidateableInputView) SignedInUser.viewOfType(SignedInUser.latestDialog().getWindow().getDecorView(),
                    ValidateableInputView.class)).setText("I climb rocks");
            tap(SignedInUser.latestDialog().getWindow().getDecorView(), profile.getString(R.string.save));
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
            laidOut(page, "I climb rocks");
            // the interests and the bio reached the server (at least one request each; the app may send one again)
            assertTrue(server.getXiphiasCallCount("mobile.profile.v1.Profile/SetUserProfile") >= 2);
        } finally {
            System.clearProperty("chatserver.experiments");
        }
    }

    /** The bio editor takes the keys of a hardware keyboard: typed letters and a delete reach its field. */
    @Test
    public void theBioEditorTakesHardwareKeys() throws Exception {
        System.setProperty("chatserver.experiments", "profile-bios=show-profile-bios");
        try {
            SignedInUser.signIn(server, executor, "ann", "ann@example.com", "secret123");
            ConversationsActivity list = SignedInUser.openList();
            UserProfileFragment graph = new UserProfileFragment();
            ((KikApplication) RuntimeEnvironment.getApplication()).getCoreComponent().inject(graph);
            waitFor("the app has ann in the experiment", () -> graph._abManager.isIn("profile-bios", "show-profile-bios"));
            FragmentWrapperActivity profile = SignedInUser.opens(() -> tap(list.findViewById(R.id.button_settings)));
            View page = profile.getWindow().getDecorView();
            scrolledTo(page, profile.getString(R.string.profile_bio_empty));
            tap((View) onScreen(page, profile.getString(R.string.profile_bio_empty)).getParent());
            android.app.Dialog editor = SignedInUser.latestDialog();
            ValidateableInputView field = (ValidateableInputView) SignedInUser.viewOfType(editor.getWindow().getDecorView(),
                    ValidateableInputView.class);
            field.findViewById(R.id.validateable_text_view).requestFocus();
            for (int key : new int[] {android.view.KeyEvent.KEYCODE_H, android.view.KeyEvent.KEYCODE_I,
                    android.view.KeyEvent.KEYCODE_X, android.view.KeyEvent.KEYCODE_DEL}) {
                editor.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, key));
                editor.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, key));
            }
            assertEquals("hi", field.getText().toString());
        } finally {
            System.clearProperty("chatserver.experiments");
        }
    }

    /**
     * A gallery photo cropped and uploaded becomes the profile picture, which lets the emoji status be picked;
     * the picked status reaches the server and shows on the profile.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void anUploadedPhotoLetsTheEmojiStatusBePicked() throws Exception {
        SignedInUser.signIn(server, executor, "ann", "ann@example.com", "secret123");
        ConversationsActivity list = SignedInUser.openList();
        FragmentWrapperActivity profile = SignedInUser.opens(() -> tap(list.findViewById(R.id.button_settings)));
        FragmentWrapperActivity picker = SignedInUser.opens(() -> tap(profile.findViewById(R.id.profile_pic_container)));
        SignedInUser.pickPhoto(picker, profile);
        waitFor("the picture shown", () -> profile.findViewById(R.id.profile_pic).getVisibility() == View.VISIBLE);
        // View photo shows it full screen, whose back arrow shows and closes it
        tap(profile.findViewById(R.id.profile_pic_container));
        View options = SignedInUser.latestDialog().getWindow().getDecorView();
        laidOut(options, profile.getString(R.string.title_view_photo));
        FragmentWrapperActivity viewer = SignedInUser.opens(() -> tap(onScreen(options, profile.getString(R.string.title_view_photo))));
        String node = kik.core.CredentialData.getPersistedCredentials(((UserProfileFragment) profile.getCurrentFragment())._storage).getJid().getNode();
        showsPicture(viewer, server.getUploadedContent("profile-pic/" + node));
        tap(viewer.findViewById(R.id.back_button));
        assertTrue("back closes the photo", viewer.isFinishing());
        // a new user's profile shows the emoji status tip, whose tap opens the picker
        View page = profile.getWindow().getDecorView();
        String tip = profile.getString(R.string.emoji_status_tooltip_title);
        laidOut(page, tip);
        assertTrue(SignedInUser.opens(() -> tap(onScreen(page, tip))).getCurrentFragment() instanceof EmojiStatusPickerFragment);

        View status = profile.findViewById(R.id.emoji_status_circle_view);
        FragmentWrapperActivity emojis = SignedInUser.opens(() -> tap(status));
        // the first choice is no status; the choices flow several to a row, the last one on the screen too
        View emojiPage = emojis.getWindow().getDecorView();
        tap(emojis.findViewById(R.id.navbar)); // its bar between the back arrow and "Done"
        assertTrue("the picker open", !emojis.isFinishing());
        ViewGroup choices = (ViewGroup) SignedInUser.viewOfType(emojiPage, FlowLayout.class);
        waitFor("the choices laid out", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            return choices.getChildCount() > 1;
        });
        tap(choices.getChildAt(choices.getChildCount() - 1));
        tap(emojiPage, emojis.getString(R.string.title_done));
        waitFor("the status at the server", () -> server.getXiphiasCallCount("mobile.profile.v1.Profile/SetUserProfile") == 1);
        waitFor("the status shown", () -> status.findViewById(R.id.emoji_image).getVisibility() == View.VISIBLE);

        // Choose existing again (the gallery allowed), a red photo: the profile's picture is drawn red, not the first one
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(profile.findViewById(R.id.profile_pic_container));
        View choices2 = SignedInUser.latestDialog().getWindow().getDecorView();
        laidOut(choices2, profile.getString(R.string.title_choose_existing));
        SignedInUser.pickPhoto(SignedInUser.opens(() -> tap(onScreen(choices2, profile.getString(R.string.title_choose_existing)))),
                profile, android.graphics.Color.RED);
        View pic = profile.findViewById(R.id.profile_pic);
        waitFor("the red picture on the profile", () -> ConvoThemePickerJobTest.shown(pic)
                .filter(p -> android.graphics.Color.red(p) > 200 && android.graphics.Color.green(p) < 60).count() > pic.getWidth() * pic.getHeight() / 2);
        // and its View photo shows the red one
        tap(profile.findViewById(R.id.profile_pic_container));
        View choices3 = SignedInUser.latestDialog().getWindow().getDecorView();
        laidOut(choices3, profile.getString(R.string.title_view_photo));
        FragmentWrapperActivity redViewer = SignedInUser.opens(() -> tap(onScreen(choices3, profile.getString(R.string.title_view_photo))));
        showsPicture(redViewer, server.getUploadedContent("profile-pic/" + node));
        tap(redViewer.findViewById(R.id.back_button));

        // the background strip opens the gallery; the photo cropped there reaches the content host, and the
        // open profile shows it, as does the profile after a restart
        // the file provider keeps the folders of the JVM's first app (a device runs one per process): this app's, while it opens
        java.util.Map<String, Object> served = org.robolectric.util.ReflectionHelpers.getStaticField(android.support.v4.content.FileProvider.class, "sCache");
        java.util.Map<String, Object> kept = new java.util.HashMap<>(served);
        served.clear();
        FragmentWrapperActivity background = SignedInUser.opens(() -> tap((View) profile.findViewById(R.id.placeholder_text).getParent()));
        served.clear();
        served.putAll(kept);
        java.io.File photo = new java.io.File(background.getCacheDir(), "wide.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(80, 40, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent gallery = shadowOf(background).getNextStartedActivityForResult().intent;
        int asked = shadowOf(profile).getNextStartedActivityForResult().requestCode;
        FragmentWrapperActivity crop = SignedInUser.opens(() -> shadowOf(background).receiveResult(gallery, Activity.RESULT_OK,
                new Intent().setData(android.net.Uri.fromFile(photo))));
        // turned left, then right twice (each button by touch): a quarter turn right
        tap(crop.findViewById(R.id.left_button));
        tap(crop.findViewById(R.id.right_button));
        tap(crop.findViewById(R.id.right_button));
        tap(crop.getWindow().getDecorView(), crop.getString(R.string.ok));
        waitFor("the background uploaded", crop::isFinishing);
        assertTrue(server.getUploadedContent("background-photo/" + node) != null);
        // the 2:1 crop of the photo turned upright (40x80) is 40 wide, not 80
        android.graphics.BitmapFactory.Options cropped = new android.graphics.BitmapFactory.Options();
        cropped.inJustDecodeBounds = true;
        android.graphics.BitmapFactory.decodeByteArray(server.getUploadedContent("background-photo/" + node), 0,
                server.getUploadedContent("background-photo/" + node).length, cropped);
        assertEquals(40, cropped.outWidth);
        // each screen's result goes back to the one that opened it (by request code: the two screens' intents match)
        shadowOf(background).receiveResult(crop.getIntent(), shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        shadowOf(profile).callOnActivityResult(asked, shadowOf(background).getResultCode(), shadowOf(background).getResultIntent());
        waitFor("the background shown at once", () -> profile.findViewById(R.id.background_photo_view).getVisibility() == View.VISIBLE);
        // it fills the strip the layout gives it, the screen's width and half as high (the crop is 2:1), with a copy of that size
        android.widget.ImageView strip = profile.findViewById(R.id.background_photo_view);
        waitFor("the photo in the strip", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            return strip.getDrawable() instanceof android.graphics.drawable.BitmapDrawable && !strip.isLayoutRequested();
        });
        android.graphics.Bitmap copy = ((android.graphics.drawable.BitmapDrawable) strip.getDrawable()).getBitmap();
        int width = profile.getWindow().getDecorView().getWidth();
        assertEquals(width + "x" + width / 2, strip.getWidth() + "x" + strip.getHeight());
        assertEquals(width + "x" + width / 2, copy.getWidth() + "x" + copy.getHeight());
        // its View photo shows it full screen
        tap(strip);
        View backgroundOptions = SignedInUser.latestDialog().getWindow().getDecorView();
        laidOut(backgroundOptions, profile.getString(R.string.title_view_photo));
        showsPicture(SignedInUser.opens(() -> tap(onScreen(backgroundOptions, profile.getString(R.string.title_view_photo)))),
                server.getUploadedContent("background-photo/" + node));
        SignedInUser.restartApp(server);
        ConversationsActivity again = SignedInUser.openList();
        FragmentWrapperActivity reopened = SignedInUser.opens(() -> tap(again.findViewById(R.id.button_settings)));
        waitFor("the background shown", () -> reopened.findViewById(R.id.background_photo_view).getVisibility() == View.VISIBLE);
    }

    /** The full-screen picture draws, at the screen's middle, the colour of the picture the content host holds. */
    public static void showsPicture(Activity viewer, byte[] held) throws InterruptedException {
        android.graphics.Bitmap picture = android.graphics.BitmapFactory.decodeByteArray(held, 0, held.length);
        View page = viewer.getWindow().getDecorView();
        android.graphics.Bitmap drawn = android.graphics.Bitmap.createBitmap(page.getWidth(), page.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        waitFor("the picture drawn", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            page.draw(new android.graphics.Canvas(drawn));
            return drawn.getPixel(page.getWidth() / 2, page.getHeight() / 2) == picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2);
        });
    }

}
