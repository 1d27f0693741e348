/*
 * Keeps a single system notification in step with the chats that have new, unmuted messages. After
 * injection, listen() ties four conversation events to updateNewMessageNotification. That method
 * gathers the unread chats and cancels the notification when there are none; otherwise it builds
 * the notification with a title, a text, a count and a tap target. The silent flag each event
 * passes decides whether the update may sound, vibrate and light the LED: a new message passes
 * false, while reads and mute changes pass true.
 */
package lynx.remix;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.fenterex.events.EventHub;
import com.fenterex.events.EventListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.inject.Inject;

import kik.core.datatypes.ConversationInfoHolder;
import kik.core.datatypes.KikContact;
import kik.core.datatypes.Message;
import kik.core.interfaces.IConversation;
import kik.core.interfaces.IProfile;
import lynx.remix.chat.activity.KActivityLauncher;
import lynx.remix.chat.fragment.KikChatFragment;
import lynx.remix.util.ISharedPrefProvider;
import lynx.remix.util.Preferences;

/**
 * The new-message notification: one notification summing up the unread, unmuted conversations,
 * kept up to date as messages arrive and are read. It sounds, vibrates and lights the LED as the
 * notification settings say, except for silent updates (reads, settings changes).
 */
public class KikNotificationHandler {
    /**
     * Every update posts or cancels under this one id, so each call replaces the previous
     * notification rather than adding a second one.
     */
    static final int NEW_MESSAGE_NOTIFICATION_ID = 1001;
    static final String CHANNEL_ID = "lynx.remix.messages";

    private final Context context;
    /**
     * Holds the four listeners attached in listen().
     */
    private final EventHub eventHub = new EventHub();

    @Inject
    protected IConversation _conversation;
    @Inject
    protected IProfile _profile;
    @Inject
    protected ISharedPrefProvider _sharedPrefProvider;

    public KikNotificationHandler(Context context) {
        // Keeping the application context means the handler does not hold on to an activity; a
        // context that returns no application context is kept as given.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** Called by the graph once the fields are injected: follows incoming messages, reads and mutes. */
    @Inject
    void listen() {
        eventHub.attach(_conversation.notificationMessageReceived(), new EventListener<Message>() {
            @Override
            public void onEvent(Object sender, Message message) {
                updateNewMessageNotification(false);
            }
        });
        eventHub.attach(_conversation.readIncoming(), new EventListener<ConversationInfoHolder>() {
            @Override
            public void onEvent(Object sender, ConversationInfoHolder conversation) {
                updateNewMessageNotification(true);
            }
        });
        // messages read in an open chat leave its new-message count (readIncoming then updates the notification)
        eventHub.attach(_conversation.notificationConversationReadPending(), new EventListener<Vector<Message>>() {
            @Override
            public void onEvent(Object sender, Vector<Message> messages) {
                // Expects a non-empty vector; only the first message's bin id is used to find the
                // conversation.
                _conversation.getConversation(messages.get(0).getBinId()).markNewMessagesSeen();
            }
        });
        // a chat muted (or its mute ended) leaves or rejoins the notification, silently
        eventHub.attach(_conversation.muteStatusChanged(), new EventListener<String>() {
            @Override
            public void onEvent(Object sender, String jid) {
                updateNewMessageNotification(true);
            }
        });
    }

    /** Shows, updates or removes the notification; silent updates neither sound, vibrate nor light up. */
    public void updateNewMessageNotification(boolean silent) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        // unreadUnmuted returns a fresh mutable list, which is why missed chats can be appended to
        // it below.
        List<ConversationInfoHolder> unread = unreadUnmuted(_conversation.getListenedUnreadConversationList());
        // new people's chats (missed) count too while their messages should notify (the new-people setting)
        List<ConversationInfoHolder> missed = _conversation.getMissedUnreadConversationList();
        if (missed != null) {
            for (ConversationInfoHolder conversation : unreadUnmuted(missed)) {
                Message last = conversation.getLastMessage();
                // A missed chat is added only when it has a last message and shouldNotify accepts
                // it; a missed chat with no last message is left out.
                if (last != null && _conversation.shouldNotify(last)) {
                    unread.add(conversation);
                }
            }
        }
        // Cancelling here is how reading the last unread chat clears the notification.
        if (unread.isEmpty()) {
            manager.cancel(NEW_MESSAGE_NOTIFICATION_ID);
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On Android 8 and later a notification needs a channel; re-creating an existing
            // channel keeps the user's settings for it and only refreshes its name, so calling
            // this on every update does not reset their choices.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.notification_channel_messages), NotificationManager.IMPORTANCE_HIGH));
        }
        // With silent set, an update to a notification already showing does not alert again.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notification_badge)
                .setContentTitle(title(unread))
                .setContentText(text(unread))
                .setNumber(unread.size())
                .setAutoCancel(true)
                .setOnlyAlertOnce(silent);
        // The launcher intent is the app's main entry; if the package has none, the notification
        // gets no tap action.
        Intent open = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (open != null) {
            // one chat's messages open that chat, over the list the launcher opens
            Intent chat = KActivityLauncher.makeDescriptor(
                    new KikChatFragment.FragmentBundle().setJid(unread.get(0).getIdentifier()), context).toIntent();
            // Request code 0 with FLAG_UPDATE_CURRENT reuses the same pending intent on each
            // update and replaces its extras, so the tap follows the latest chat. With one chat,
            // the back stack is the launcher screen with that chat on top; otherwise the tap just
            // opens the launcher screen.
            builder.setContentIntent(unread.size() == 1
                    ? PendingIntent.getActivities(context, 0, new Intent[]{open, chat},
                            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE)
                    : PendingIntent.getActivity(context, 0, open, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }
        if (!silent) {
            SharedPreferences prefs = _sharedPrefProvider.getDefaultSharedPrefs();
            // Sound and vibration defaults are applied only for non-silent updates; a silent
            // update carries no defaults at all.
            builder.setDefaults(alertDefaults(prefs));
            // For example, the stored "ff00ff00" becomes opaque green; a value that parses to 0 or
            // fails to parse leaves the LED off.
            int led = ledColor(prefs.getString(Preferences.KEY_LED_COLOR, Preferences.LED_COLOR_DEFAULT));
            if (led != 0) {
                // The LED blinks 1000 ms on and 2000 ms off.
                builder.setLights(led, 1000, 2000);
            }
        }
        manager.notify(NEW_MESSAGE_NOTIFICATION_ID, builder.build());
    }

    /**
     * Null gives an empty list. A chat is kept only when it is unmuted and has more than zero new
     * messages, so a muted chat with 5 new messages is dropped.
     */
    static List<ConversationInfoHolder> unreadUnmuted(List<ConversationInfoHolder> conversations) {
        List<ConversationInfoHolder> result = new ArrayList<>();
        if (conversations != null) {
            for (ConversationInfoHolder conversation : conversations) {
                if (!conversation.isMuted() && conversation.getNewMessageCount() > 0) {
                    result.add(conversation);
                }
            }
        }
        return result;
    }

    /** Sound and vibration as the settings say; both are on until turned off. */
    static int alertDefaults(SharedPreferences prefs) {
        // Both preferences default to true, so with neither set the result is DEFAULT_SOUND |
        // DEFAULT_VIBRATE; with both turned off it is 0.
        int defaults = 0;
        if (prefs.getBoolean(Preferences.KEY_SOUND, true)) {
            defaults |= NotificationCompat.DEFAULT_SOUND;
        }
        if (prefs.getBoolean(Preferences.KEY_VIBRATE, true)) {
            defaults |= NotificationCompat.DEFAULT_VIBRATE;
        }
        return defaults;
    }

    /** The LED colour kept as ARGB hex ("ff00ff00"); 0 (no light) for none or an unreadable value. */
    static int ledColor(String argbHex) {
        if (argbHex == null) {
            return 0;
        }
        try {
            // Parsing as a long lets eight hex digits exceed int range; the cast keeps the low 32
            // bits, so "ff00ff00" gives 0xFF00FF00 as a negative int.
            return (int) Long.parseLong(argbHex, 16);
        } catch (NumberFormatException e) {
            try {
                // Values that are not bare hex, such as "#00ff00" or a colour name Color knows,
                // are tried next.
                return Color.parseColor(argbHex);
            } catch (IllegalArgumentException ignored) {
                return 0;
            }
        }
    }

    /**
     * The contact's display name is used only for a single chat; several chats, or a contact
     * without a name, fall back to the app name.
     */
    private String title(List<ConversationInfoHolder> unread) {
        if (unread.size() == 1) {
            KikContact contact = _profile.getContact(unread.get(0).getIdentifier(), false);
            if (contact != null && contact.getDisplayName() != null) {
                return contact.getDisplayName();
            }
        }
        return context.getString(R.string.app_name);
    }

    /**
     * Sums the new-message counts across chats: chats with 2 and 3 new messages give 5.
     */
    private String text(List<ConversationInfoHolder> unread) {
        int messages = 0;
        for (ConversationInfoHolder conversation : unread) {
            messages += conversation.getNewMessageCount();
        }
        // One chat with exactly one new message shows that message's text, when its last message
        // with text has a string.
        if (unread.size() == 1 && messages == 1) {
            Message last = unread.get(0).getLastMessageWithText();
            if (last != null && last.getString() != null) {
                return last.getString();
            }
        }
        if (unread.size() == 1) {
            // One chat with several messages, for example 3, passes 3 both to pick the plural form
            // and to fill it in.
            return context.getResources().getQuantityString(R.plurals.notification_new_messages_one_chat, messages, messages);
        }
        // Several chats fill the string with the message total and the chat count, for example 5
        // and 2.
        return context.getString(R.string.notification_new_messages, messages, unread.size());
    }
}
