package lynx.remix.chat.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import lynx.remix.R;
import lynx.remix.chat.KikApplication;
import lynx.remix.chat.SignedInUser;
import lynx.remix.chat.activity.FragmentWrapperActivity;
import lynx.remix.chat.activity.KActivityLauncher;
import lynx.remix.chat.fragment.settings.KikPreferenceFragment;
import lynx.remix.util.FragmentBundle;
import lynx.remix.widget.preferences.ChatBubbleColourPreference;

/**
 * The chat bubble colour screen: its row in the chat settings opens it; a pick is kept and shown the next time,
 * and a chat draws one's messages in it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = KikApplication.class)
public class ChatBubbleSelectionTest {

    /**
     * The application context is enough to make the descriptor, and the intent it gives is handed
     * straight to Robolectric rather than started.
     */
    private FragmentWrapperActivity open() {
        Intent intent = KActivityLauncher.makeDescriptor(new ChatBubbleSelectionFragment.FragmentBundle(),
                RuntimeEnvironment.getApplication()).toIntent();
        FragmentWrapperActivity screen = Robolectric.buildActivity(FragmentWrapperActivity.class, intent).setup().get();
        // Idling the main looper lets the fragment transaction commit, so getCurrentFragment is
        // set before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.getCurrentFragment() instanceof ChatBubbleSelectionFragment);
        return screen;
    }

    /**
     * Gives -1 when no swatch is selected and fails as soon as a second one is. For example, with
     * only child 5 selected, the loop sets selected to 5 and returns 5.
     */
    private static int selectedIndex(ViewGroup grid) {
        int selected = -1;
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (grid.getChildAt(i).isSelected()) {
                assertEquals("one swatch selected", -1, selected);
                selected = i;
            }
        }
        return selected;
    }

    @Test
    public void chatSettingsRowOpensTheColourPicker() throws InterruptedException {
        // The settings screen is the generic preference fragment, filled from the chat preferences
        // XML.
        KikPreferenceFragment.FragmentBundle bundle = new KikPreferenceFragment.FragmentBundle();
        bundle.setPreferenceXml(R.xml.preferences_chat);
        FragmentWrapperActivity settings = Robolectric.buildActivity(FragmentWrapperActivity.class,
                KActivityLauncher.makeDescriptor(bundle, RuntimeEnvironment.getApplication()).toIntent()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ListView rows = settings.findViewById(android.R.id.list);
        // The colour preference is expected to be the last row: with 6 rows, index 5 must be a
        // ChatBubbleColourPreference.
        int row = rows.getAdapter().getCount() - 1;
        assertTrue(rows.getAdapter().getItem(row) instanceof ChatBubbleColourPreference);
        // The row is found by its title text, not by its position.
        SignedInUser.tap(settings.getWindow().getDecorView(), settings.getString(R.string.title_chat_bubble_colour));
        // the list takes a tap as a click once the row's pressed state is over
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        // getNextStartedActivity takes the intent off Robolectric's queue, and FRAGMENT_CLASS in
        // it names the screen it wraps.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ChatBubbleSelectionFragment.class.getName(), opened.getStringExtra(FragmentBundle.FRAGMENT_CLASS));
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void pickedBubbleIsKeptAndShownNextTime() throws Exception {
        // This test makes its own server and thread pool and closes them at its end, since the
        // class has no setup or teardown methods.
        chatserver.ChatServer server = SignedInUser.startServer();
        java.util.concurrent.ExecutorService executor = java.util.concurrent.Executors.newCachedThreadPool();
        String bob = SignedInUser.register(server, executor, "bob", "bob@example.com", "secret123");
        SignedInUser.signIn(server, executor, "ann", "ann@example.com", "secret123");
        FragmentWrapperActivity first = open();
        // the screen says what it picks
        SignedInUser.laidOut(first.getWindow().getDecorView(), first.getString(R.string.title_chat_bubble_colour));
        ViewGroup grid = first.findViewById(R.id.chat_bubble_grid);
        assertTrue(grid.getChildCount() > 3);
        // With no pick made yet, the first swatch shows as selected.
        assertEquals(0, selectedIndex(grid));

        // the yellow one
        int pickedColor = ((ColorDrawable) grid.getChildAt(5).getBackground()).getColor();
        // Picking a swatch keeps it and finishes the screen, and the idle lets that run before
        // isFinishing is checked.
        SignedInUser.tap(grid.getChildAt(5));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(first.isFinishing());

        // A fresh screen has to read the kept pick back: swatch 5 selected, in the same colour as
        // before.
        ViewGroup again = open().findViewById(R.id.chat_bubble_grid);
        assertEquals(5, selectedIndex(again));
        assertEquals(pickedColor, ((ColorDrawable) again.getChildAt(5).getBackground()).getColor());

        // ann's message to her friend bob is drawn in it at full strength
        SignedInUser.addFriend(bob);
        // Starting from a bare activity queues the chat's intent, and startedScreen fetches it to
        // build the ChatActivity.
        KActivityLauncher.makeDescriptor(new KikChatFragment.FragmentBundle().setJid(bob),
                Robolectric.buildActivity(android.app.Activity.class).setup().get()).startForResult();
        lynx.remix.chat.activity.ChatActivity chat = Robolectric.buildActivity(lynx.remix.chat.activity.ChatActivity.class,
                SignedInUser.startedScreen(lynx.remix.chat.activity.ChatActivity.class)).setup().get();
        ((android.widget.EditText) chat.findViewById(R.id.txt_new_message)).setText("hi bob");
        // Gives the main looper 100 ms with the typed text in place before Send is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        SignedInUser.tap(chat.findViewById(R.id.button_send_message));
        SignedInUser.waitFor("ann's message in the picked colour", () -> {
            // The walk goes up from the text's view to the ancestor with id bubble, and ends at
            // null if there is none.
            android.view.View bubble = SignedInUser.onScreen(chat, "hi bob");
            while (bubble != null && bubble.getId() != R.id.bubble) bubble = (android.view.View) bubble.getParent();
            // More than half of the bubble's pixels must be exactly the picked colour. For
            // example, a 200x80 bubble has 16000 pixels, so more than 8000 must match.
            return bubble != null && ConvoThemePickerJobTest.shown(bubble).filter(p -> p == pickedColor).count() > bubble.getWidth() * bubble.getHeight() / 2;
        });
        // her words readable on it
        assertTrue("her words readable", ConvoThemePickerJobTest.shown(SignedInUser.onScreen(chat, "hi bob")).mapToDouble(p ->
                android.support.v4.graphics.ColorUtils.calculateContrast(p | 0xff000000, pickedColor)).max().getAsDouble() >= 4.5);
        // and a link she sends
        ((android.widget.EditText) chat.findViewById(R.id.txt_new_message)).setText("www.example.com");
        // The link goes through the same contrast check as the plain words. OR-ing 0xff000000
        // makes each pixel opaque before calculateContrast, and at least one pixel must reach a
        // ratio of 4.5 against the bubble colour.
        SignedInUser.tap(chat.findViewById(R.id.button_send_message));
        SignedInUser.waitFor("her link readable", () -> SignedInUser.onScreen(chat, "www.example.com") != null && ConvoThemePickerJobTest.shown(SignedInUser
                .onScreen(chat, "www.example.com")).mapToDouble(p -> android.support.v4.graphics.ColorUtils.calculateContrast(p | 0xff000000, pickedColor)).max().getAsDouble() >= 4.5);
        // The server and the pool are closed only when every check above has passed.
        server.close();
        executor.shutdownNow();
    }
}
