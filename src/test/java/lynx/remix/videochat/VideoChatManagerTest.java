/*
 * Drives the video chat manager against a proxy of the chat connection that records each outgoing
 * stanza so the test can answer it, and that keeps the registered stanza listeners so the test can
 * push server notifications to them. The profile, conversation, group, A/B and preference
 * collaborators are dynamic proxies that return canned values looked up by method name. The order
 * matters: setup sends the first request, answer resolves it, push then feeds newer and older
 * states, and the controller requests resolve only once the main looper idles.
 */
package lynx.remix.videochat;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.elrorel.kik.VideoController;
import com.elrorel.kik.abtests.IAbTestsProxy;
import com.fenterex.events.EventHub;
import com.fenterex.events.FireableEvent;
import com.fenterex.events.Promise;
import com.fenterex.util.Base64;
import com.fenterex.video.VideoCommon;
import com.fenterex.video.mobile.KikVideoService;
import com.fenterex.video.mobileremote.MobileVideoService;
import com.fenterex.ximodel.XiBareUserJid;
import com.google.protobuf.MessageLite;
import com.google.protobuf.Timestamp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.StringReader;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kik.core.CredentialData;
import kik.core.FakeStorage;
import kik.core.datatypes.ConversationInfoHolder;
import kik.core.datatypes.Jid;
import kik.core.datatypes.KikContact;
import kik.core.datatypes.KikUser;
import kik.core.datatypes.Message;
import kik.core.datatypes.messageExtensions.XiphiasMobileRemoteCallAttachment;
import kik.core.interfaces.IAbManager;
import kik.core.interfaces.ICommunication;
import kik.core.interfaces.IConversation;
import kik.core.interfaces.IGroupManager;
import kik.core.interfaces.IProfile;
import kik.core.net.IIncomingStanzaListener;
import kik.core.net.KikXmlParser;
import kik.core.net.KikXmlSerializer;
import kik.core.net.incoming.IncomingChatMessage;
import kik.core.net.outgoing.OutgoingXmppStanza;
import kik.core.video.VideoStateService;
import lynx.remix.chat.KikApplication;
import lynx.remix.chat.preferences.ChatPreferences;
import lynx.remix.tracking.ActivityTracker;
import lynx.remix.util.ISharedPrefProvider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Video chat: the app's video chat manager over the video service (on the chat connection)
 * and the video module, joined as the program joins them. Once signed in it asks the video states
 * of the recent chats; a chat where someone is live lists them (never the user), a pushed state
 * replaces them unless it is older than the last, and the chat screen gets the module's video
 * controller for its chat, but not for a chat with the user alone.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = KikApplication.class)
public class VideoChatManagerTest {

    /**
     * One stanza as it was sent, with the method attribute and the decoded body taken from its
     * XML, plus the promise handed back to the sender, which stays pending until answer resolves
     * it.
     */
    private static final class Call {
        OutgoingXmppStanza stanza;
        String method;
        byte[] body;
        final Promise<OutgoingXmppStanza> reply = new Promise<>();
    }

    /** Holds the test's listeners: an event lists them weakly. */
    private final EventHub events = new EventHub();
    /**
     * Holds every sent stanza in order; the test checks and answers calls.get(0), the request made
     * at sign-in.
     */
    private final List<Call> calls = new ArrayList<>();
    /**
     * Filled through addIncomingStanzaListener; push hands each notification to every listener in
     * this list.
     */
    private final List<IIncomingStanzaListener> listeners = new ArrayList<>();
    /**
     * The connection always reports itself connected, and eventConnected returns a fresh event
     * that is never fired. Any method not handled here returns null.
     */
    private final ICommunication communication = (ICommunication) Proxy.newProxyInstance(
            ICommunication.class.getClassLoader(), new Class<?>[]{ICommunication.class}, (proxy, method, args) -> {
                switch (method.getName()) {
                    case "sendStanza": {
                        Call call = new Call();
                        call.stanza = (OutgoingXmppStanza) args[0];
                        KikXmlSerializer xml = new KikXmlSerializer();
                        call.stanza.writeXml(xml);
                        // find asserts that it matched, so a stanza without a method attribute or
                        // a body fails here instead of being recorded with empty fields.
                        call.method = find(xml.toString(), "method=\"([^\"]*)\"");
                        call.body = Base64.decode(find(xml.toString(), "<body>([^<]*)</body>"), Base64.URL_SAFE);
                        calls.add(call);
                        return call.reply;
                    }
                    case "addIncomingStanzaListener":
                        listeners.add((IIncomingStanzaListener) args[0]);
                        return null;
                    case "isConnected":
                        return true;
                    case "eventConnected":
                        return new FireableEvent<Boolean>(proxy).getEvent();
                    default:
                        return null;
                }
            });

    /**
     * Keyed by contact identifier and filled only by user; the profile proxy's getContact reads
     * from it, so a jid never made with user comes back null.
     */
    private final Map<String, KikContact> contacts = new HashMap<>();

    /**
     * Returns the first capture group of the first match, and fails with the pattern and the
     * searched text when nothing matches.
     */
    private static String find(String text, String regex) {
        Matcher m = Pattern.compile(regex).matcher(text);
        assertTrue(regex + " in " + text, m.find());
        return m.group(1);
    }

    /**
     * Wraps the response protobuf, base64 URL-safe encoded, in a result iq with the sent stanza's
     * id, lets the stanza read it as its reply, then resolves the pending promise so the sender's
     * listeners run. nextTag moves the parser onto the iq start tag before readReply, which must
     * return true.
     */
    private static void answer(Call call, MessageLite response) throws Exception {
        KikXmlParser parser = new KikXmlParser(new StringReader("<iq type=\"result\" id=\"" + call.stanza.getId()
                + "\"><query xmlns=\"kik:iq:xiphias:bridge\"><body>"
                + Base64.encodeBytes(response.toByteArray(), Base64.URL_SAFE) + "</body></query></iq>"));
        parser.nextTag();
        assertTrue(call.stanza.readReply(parser));
        call.reply.resolve(call.stanza);
    }

    /**
     * Builds a user on the test domain whose display and user names are both the local part, and
     * registers it so the profile proxy can find it.
     */
    private KikContact user(String localPart) {
        KikContact contact = new KikUser(new Jid(localPart, "talk.chat.example", null), localPart, localPart, true);
        contacts.put(contact.getIdentifier(), contact);
        return contact;
    }

    /**
     * Builds a one-to-one state between "me" and other, stamped with the given seconds, with each
     * name in live as CONNECTED. For example, oneToOne("friend", 100, "friend", "me") marks both
     * as live, and oneToOne("friend", 110) marks no one.
     */
    private static VideoCommon.ConvoVideoState oneToOne(String other, long seconds, String... live) {
        VideoCommon.ConvoVideoState.Builder state = VideoCommon.ConvoVideoState.newBuilder()
                .setConvoId(VideoCommon.ConvoId.newBuilder().setOneToOne(VideoCommon.ConvoId.OneToOne.newBuilder()
                        .addParticipants(XiBareUserJid.newBuilder().setLocalPart("me"))
                        .addParticipants(XiBareUserJid.newBuilder().setLocalPart(other))))
                .setTimestamp(Timestamp.newBuilder().setSeconds(seconds));
        for (String u : live) {
            state.addUserStates(VideoCommon.ConvoVideoState.UserState.newBuilder()
                    .setUserJid(XiBareUserJid.newBuilder().setLocalPart(u))
                    .setState(VideoCommon.ConvoVideoState.UserState.State.CONNECTED));
        }
        return state.build();
    }

    /**
     * Delivers the state the way the server pushes it. The state-changed notification is base64
     * URL-safe encoded into a mobile-remote call attachment on a message from the server address,
     * and that message reaches every registered listener as an incoming chat message. The
     * notification id comes from the timestamp, so pushes at 90 and 110 carry "n90" and "n110".
     */
    private void push(VideoCommon.ConvoVideoState state) throws Exception {
        MobileVideoService.OnConvoVideoStateChangedNotification notification = MobileVideoService.OnConvoVideoStateChangedNotification
                .newBuilder().setConvoVideoState(state).setNotificationId("n" + state.getTimestamp().getSeconds()).build();
        Message message = new Message("bin", "server@talk.chat.example", false, "uid", 0L, 0);
        message.addAttachment(new XiphiasMobileRemoteCallAttachment("mobileremote.video.v1.MobileVideo", "OnConvoVideoStateChanged",
                Base64.encodeBytes(notification.toByteArray(), Base64.URL_SAFE)));
        IncomingChatMessage stanza = new IncomingChatMessage("id", "server@talk.chat.example", null, 0L, false, null, message, null);
        for (IIncomingStanzaListener listener : listeners) {
            listener.stanzaIncoming(stanza, 1);
        }
    }

    /**
     * Proxies type plus the extra interfaces. A method whose name is a key in answers returns that
     * value whatever its arguments, so overloads share one answer. Any other method returns false
     * if it returns boolean, otherwise null.
     */
    @SuppressWarnings("unchecked")
    private static <T> T proxy(Class<T> type, Class<?>[] more, Map<String, Object> answers) {
        Class<?>[] types = new Class<?>[more.length + 1];
        types[0] = type;
        System.arraycopy(more, 0, types, 1, more.length);
        return (T) Proxy.newProxyInstance(type.getClassLoader(), types,
                (p, method, args) -> answers.containsKey(method.getName()) ? answers.get(method.getName())
                        : method.getReturnType() == boolean.class ? Boolean.FALSE : null);
    }

    @Test
    public void liveChatsListTheirParticipantsAndTheChatScreenGetsAVideoController() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        FakeStorage settings = new FakeStorage();
        // The persisted credentials use the local part "me", which is also the first participant
        // oneToOne puts in each state and the contact user("me") builds; the assertions below
        // treat it as the user.
        new CredentialData(new Jid("me", "talk.chat.example", null), "me", "sha", null, null).persist(settings.storage);
        KikContact me = user("me");
        KikContact friend = user("friend");
        ConversationInfoHolder friendChat = new ConversationInfoHolder(friend.getIdentifier(), null);

        IProfile profile = (IProfile) Proxy.newProxyInstance(IProfile.class.getClassLoader(), new Class<?>[]{IProfile.class},
                (p, method, args) -> method.getName().equals("getContact") ? contacts.get(args[0]) : null);
        Map<String, Object> convoAnswers = new HashMap<>();
        // Reports a single recent chat, the one with friend, so the sign-in request must carry
        // exactly one convo id.
        convoAnswers.put("getConversationList", Collections.singletonList(friendChat));
        convoAnswers.put("getConversation", friendChat);
        convoAnswers.put("getConversationType", 1);
        IConversation conversations = proxy(IConversation.class, new Class<?>[0], convoAnswers);
        // groupUpdated returns a real event so that attaching to it works; this event is never
        // fired.
        IGroupManager groups = proxy(IGroupManager.class, new Class<?>[0],
                Collections.<String, Object>singletonMap("groupUpdated", new FireableEvent<String>(this).getEvent()));
        IAbManager abManager = proxy(IAbManager.class, new Class<?>[]{IAbTestsProxy.class},
                Collections.<String, Object>singletonMap("getAllParticipatingExperiments", Collections.emptyMap()));
        SharedPreferences prefs = app.getSharedPreferences("chat", Context.MODE_PRIVATE);
        ChatPreferences chatPreferences = new ChatPreferences(proxy(ISharedPrefProvider.class, new Class<?>[0],
                Collections.<String, Object>singletonMap("getDefaultSharedPrefs", prefs)));
        // Registered with the application before any activity is built, so it sees the lifecycle
        // of the activity made further down.
        ActivityTracker tracker = new ActivityTracker();
        app.registerActivityLifecycleCallbacks(tracker);

        VideoChatManager manager = new VideoChatManager(settings.storage, () -> null, profile,
                new VideoStateService(communication, settings.storage), conversations, abManager, chatPreferences, groups,
                tracker, app);
        List<KikContact> changed = new ArrayList<>();
        // changed collects one entry per conversation event, and the assertions below count these
        // entries.
        events.attach(manager.getConversationEvents(), (sender, convo) -> changed.add(convo));
        // The credential event given here is never fired, so the request checked next must have
        // been sent during setup itself.
        manager.setup(new FireableEvent<CredentialData>(this).getEvent());

        // signed in: the recent chats' states are asked at once
        assertEquals(1, calls.size());
        assertEquals("BatchedGetConvoState", calls.get(0).method);
        assertEquals(1, KikVideoService.BatchedGetConvoStateRequest.parseFrom(calls.get(0).body).getConvoIdsCount());
        // Answers at timestamp 100 with friend and me live. The user is filtered out, which leaves
        // friend as the only participant and the friend chat as the only active one, and raises
        // one event.
        answer(calls.get(0), KikVideoService.BatchedGetConvoStateResponse.newBuilder()
                .addConvoVideoStates(oneToOne("friend", 100, "friend", "me")).build());
        assertEquals("the user is never listed", Arrays.asList(friend), manager.getParticipants(friend));
        assertEquals(Arrays.asList(friend), manager.getActiveConversations());
        assertEquals(Arrays.asList(friend), changed);

        // The push at 90 is older than the stored 100, so the state is kept and no event fires.
        // The push at 110 is newer and lists no one, so friend leaves both lists and a second
        // event brings changed to two entries.
        push(oneToOne("friend", 90));
        assertEquals("an older state is dropped", Arrays.asList(friend), manager.getParticipants(friend));
        push(oneToOne("friend", 110));
        assertTrue(manager.getParticipants(friend).isEmpty());
        assertTrue(manager.getActiveConversations().isEmpty());
        assertEquals(Arrays.asList(friend, friend), changed);

        // the chat screen asks for its video view once the module is set up on the main thread
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Both promises are requested before the main looper runs and are read only after idle has
        // drained its queued work.
        Promise<Object> controller = manager.getController(activity, friend);
        Promise<Object> alone = manager.getController(activity, me);
        shadowOf(app.getMainLooper()).idle();
        assertTrue(controller.getResult() instanceof VideoController);
        // me is the signed-in user, so the promise for a chat with oneself is cancelled instead of
        // resolved with a controller.
        assertTrue("no video with oneself", alone.isCancelled());

        manager.teardown();
    }
}
