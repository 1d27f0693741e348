/*
 * Drives the new-message notification of the notification handler through a proxy IConversation
 * whose unread list the test edits between events. setUp wires the proxy, an IProfile proxy that
 * answers null and test preferences into the handler's fields, then calls listen. After that,
 * firing the received event makes the handler rebuild its notification from the current list. The
 * notification is read back from the shadow NotificationManager by its id. The static
 * alertDefaults and ledColor helpers are checked apart from any notification.
 */
package lynx.remix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;

import com.fenterex.events.FireableEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import kik.core.datatypes.ConversationInfoHolder;
import kik.core.datatypes.Message;
import kik.core.interfaces.IConversation;
import lynx.remix.util.Preferences;
import lynx.remix.util.TestPrefs;

/** New-message notification: one for the unread unmuted chats, gone when none is left, alerting as the settings say. */
@RunWith(RobolectricTestRunner.class)
public class KikNotificationHandlerTest {
    /**
     * The proxy returns this list itself, so adding or removing chats here changes what the
     * handler sees on its next update.
     */
    private final List<ConversationInfoHolder> unread = new ArrayList<>();
    /**
     * This is the only event the test fires.
     */
    private final FireableEvent<Message> received = new FireableEvent<>(this);
    private KikNotificationHandler handler;
    private NotificationManager manager;

    @Before
    public void setUp() {
        Context app = RuntimeEnvironment.getApplication();
        manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        handler = new KikNotificationHandler(app);
        handler._conversation = (IConversation) Proxy.newProxyInstance(IConversation.class.getClassLoader(), new Class[]{IConversation.class},
                (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getListenedUnreadConversationList": return unread;
                        case "notificationMessageReceived": return received.getEvent();
                        // These three methods build a new event on each call, and nothing ever
                        // fires those events.
                        case "readIncoming": return new FireableEvent<ConversationInfoHolder>(this).getEvent();
                        case "muteStatusChanged": return new FireableEvent<String>(this).getEvent();
                        case "notificationConversationReadPending": return new FireableEvent<java.util.Vector<Message>>(this).getEvent();
                        default: return null;
                    }
                });
        handler._profile = (kik.core.interfaces.IProfile) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{kik.core.interfaces.IProfile.class}, (proxy, method, args) -> null);
        handler._sharedPrefProvider = new TestPrefs();
        handler.listen();
    }

    /**
     * Builds a chat holding the given number of incoming messages, each with its own id and a
     * timestamp counting up from 1000.
     */
    private ConversationInfoHolder chat(String jid, int messages, boolean muted) {
        ConversationInfoHolder chat = new ConversationInfoHolder(jid, null);
        for (int i = 0; i < messages; i++) {
            chat.addMessage(Message.incomingMessage(jid, jid, jid + i, 1000L + i), null, null, null, false);
        }
        chat.setMuteStatus(muted, -1);
        return chat;
    }

    @Test
    public void incomingMessagesShowOneNotificationForUnmutedChatsAndItGoesWhenRead() {
        unread.add(chat("anna@talk.example", 2, false));
        unread.add(chat("ben@talk.example", 1, false));
        unread.add(chat("noisy@groups.example", 5, true));
        // Muted chats are left out: 2 plus 1 messages in the two unmuted chats gives "3 new
        // messages in 2 chats", and number counts chats, not messages.
        received.fire(null);

        Notification shown = shadowOf(manager).getNotification(KikNotificationHandler.NEW_MESSAGE_NOTIFICATION_ID);
        assertEquals(2, shown.number);
        assertEquals("3 new messages in 2 chats", shadowOf(shown).getContentText().toString());

        // Removing the second chat leaves one chat with 2 messages, so the text drops the chat
        // count.
        unread.remove(1);
        received.fire(null);
        shown = shadowOf(manager).getNotification(KikNotificationHandler.NEW_MESSAGE_NOTIFICATION_ID);
        assertEquals("2 new messages", shadowOf(shown).getContentText().toString());

        unread.clear();
        // With nothing unread, the notification is removed rather than shown empty.
        handler.updateNewMessageNotification(true);
        assertNull(shadowOf(manager).getNotification(KikNotificationHandler.NEW_MESSAGE_NOTIFICATION_ID));
    }

    @Test
    public void alertsFollowTheSettings() {
        SharedPreferences prefs = new TestPrefs().getDefaultSharedPrefs();
        // With sound off, alertDefaults gives exactly DEFAULT_VIBRATE.
        prefs.edit().putBoolean(Preferences.KEY_SOUND, false).apply();
        assertEquals(Notification.DEFAULT_VIBRATE, KikNotificationHandler.alertDefaults(prefs));
        // The default LED setting maps to 0xff00ff00, while an all-zero string and text that does
        // not parse both give 0.
        assertEquals(0xff00ff00, KikNotificationHandler.ledColor(Preferences.LED_COLOR_DEFAULT));
        assertEquals(0, KikNotificationHandler.ledColor("00000000"));
        assertEquals(0, KikNotificationHandler.ledColor("not a colour"));
    }
}
