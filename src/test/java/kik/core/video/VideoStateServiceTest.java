/*
 * Tests VideoStateService and ConferenceClient against an ICommunication built with
 * java.lang.reflect.Proxy. Its sendStanza serializes the stanza, pulls out the xiphias method
 * attribute and the URL-safe Base64 body, and records them as a Call. It returns that Call's reply
 * promise, which the test later settles with answer or fail. addIncomingStanzaListener collects
 * listeners that deliver then calls, and isConnected answers true. Each request is checked by
 * parsing its protobuf body, and each response goes back through the stanza's own readReply.
 */
package kik.core.video;

import com.fenterex.events.EventHub;
import com.fenterex.events.Promise;
import com.fenterex.events.ResultListener;
import com.fenterex.util.Base64;
import com.fenterex.video.VideoCommon;
import com.fenterex.video.mobile.KikVideoService;
import com.fenterex.video.mobileremote.MobileVideoService;
import com.fenterex.ximodel.XiBareUserJid;
import com.fenterex.ximodel.XiGroupJid;
import com.fenterex.xiphias.rpc.XiRequestId;
import com.google.protobuf.MessageLite;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.StringReader;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kik.core.CredentialData;
import kik.core.FakeStorage;
import kik.core.conference.ConferenceClient;
import kik.core.datatypes.Jid;
import kik.core.datatypes.KikContact;
import kik.core.datatypes.KikGroup;
import kik.core.datatypes.KikUser;
import kik.core.datatypes.Message;
import kik.core.datatypes.messageExtensions.XiphiasMobileRemoteCallAttachment;
import kik.core.interfaces.ICommunication;
import kik.core.net.IIncomingStanzaListener;
import kik.core.net.KikXmlParser;
import kik.core.net.KikXmlSerializer;
import kik.core.net.incoming.IncomingChatMessage;
import kik.core.net.outgoing.OutgoingXmppStanza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * The video service as video chat uses it over the chat connection: the video states of many
 * conversations asked in one call and handed back under their conversations, the states the server
 * pushes as remote calls, and joining and leaving a conversation's conference.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoStateServiceTest {

    /** One xiphias call the app sent: its stanza and what its XML carried. */
    private static final class Call {
        /**
         * Filled in by the proxy's sendStanza in this order: the stanza, its serialized XML, then
         * the method attribute and decoded body found in that XML.
         */
        OutgoingXmppStanza stanza;
        String xml;
        String method;
        byte[] body;
        /**
         * Handed back to the code under test; the test settles it through answer or by failing it
         * directly.
         */
        Promise<OutgoingXmppStanza> reply = new Promise<>();
    }

    /** Holds the test's listeners: an event lists them weakly. */
    private final EventHub events = new EventHub();
    /**
     * In send order; the tests pick calls by index, so every sent stanza shifts the later indexes.
     */
    private final List<Call> calls = new ArrayList<>();
    /**
     * Every listener the code under test registered; deliver hands each pushed stanza to all of
     * them.
     */
    private final List<IIncomingStanzaListener> listeners = new ArrayList<>();
    private final ICommunication communication = (ICommunication) Proxy.newProxyInstance(
            ICommunication.class.getClassLoader(), new Class<?>[]{ICommunication.class}, (proxy, method, args) -> {
                // Any method not named below returns null.
                switch (method.getName()) {
                    case "sendStanza": {
                        Call call = new Call();
                        call.stanza = (OutgoingXmppStanza) args[0];
                        KikXmlSerializer xml = new KikXmlSerializer();
                        call.stanza.writeXml(xml);
                        call.xml = xml.toString();
                        call.method = find(call.xml, "method=\"([^\"]*)\"");
                        // Every stanza sent must carry a method attribute and a body element, or
                        // find fails the test here inside the send.
                        call.body = Base64.decode(find(call.xml, "<body>([^<]*)</body>"), Base64.URL_SAFE);
                        calls.add(call);
                        return call.reply;
                    }
                    case "addIncomingStanzaListener":
                        listeners.add((IIncomingStanzaListener) args[0]);
                        return null;
                    case "isConnected":
                        return true;
                    default:
                        return null;
                }
            });

    /**
     * Returns the first capture group of the first match and fails with the pattern and the whole
     * text when there is none.
     */
    private static String find(String text, String regex) {
        Matcher m = Pattern.compile(regex).matcher(text);
        assertTrue(regex + " in " + text, m.find());
        return m.group(1);
    }

    /**
     * Builds a result iq carrying the sent stanza's id and the response's bytes as URL-safe
     * Base64. It lets the stanza parse that reply and then resolves the call's promise with the
     * stanza. The tests read results immediately afterward, so they rely on resolve running its
     * listeners before it returns.
     */
    private static void answer(Call call, MessageLite response) throws Exception {
        KikXmlParser parser = new KikXmlParser(new StringReader("<iq type=\"result\" id=\"" + call.stanza.getId()
                + "\"><query xmlns=\"kik:iq:xiphias:bridge\"><body>"
                + Base64.encodeBytes(response.toByteArray(), Base64.URL_SAFE) + "</body></query></iq>"));
        // Positions the parser on the iq start tag, which readReply expects.
        parser.nextTag();
        // readReply returning true means the stanza accepted the reply as its own.
        assertTrue(call.stanza.readReply(parser));
        call.reply.resolve(call.stanza);
    }

    /**
     * Persists credentials for localPart at talk.chat.example, which gives the service the user
     * ("me" in these tests) it places first in a one-to-one conversation id.
     */
    private FakeStorage signedIn(String localPart) {
        FakeStorage fake = new FakeStorage();
        new CredentialData(new Jid(localPart, "talk.chat.example", null), localPart, "sha", null, null).persist(fake.storage);
        return fake;
    }

    private static XiBareUserJid user(String localPart) {
        return XiBareUserJid.newBuilder().setLocalPart(localPart).build();
    }

    private static VideoCommon.ConvoVideoState.UserState connected(String localPart) {
        return VideoCommon.ConvoVideoState.UserState.newBuilder().setUserJid(user(localPart))
                .setState(VideoCommon.ConvoVideoState.UserState.State.CONNECTED).build();
    }

    @Test
    public void statesOfManyConversationsComeBackUnderTheirConversations() throws Exception {
        VideoStateService service = new VideoStateService(communication, signedIn("me").storage);
        KikContact friend = new KikUser(new Jid("friend", "talk.chat.example", null), "Friend", "friend", true);
        KikContact group = new KikGroup(new Jid("1100g", "groups.chat.example", null), "Group",
                Arrays.asList("friend", "other"), false, true);
        KikContact quiet = new KikUser(new Jid("quiet", "talk.chat.example", null), "Quiet", "quiet", true);

        // Three conversations go out in one batched call, one-to-one with friend, group 1100g and
        // one-to-one with quiet, in the order listed.
        Promise<Map<KikContact, VideoCommon.ConvoVideoState>> states = service.getConvoVideoStates(Arrays.asList(friend, group, quiet));

        assertEquals(1, calls.size());
        Call call = calls.get(0);
        assertTrue(call.xml.contains("service=\"mobile.video.v1.KikVideo\""));
        assertEquals("BatchedGetConvoState", call.method);
        // The request lists conversation ids in input order: index 0 is friend's chat as
        // participants me then friend, and index 1 is the group.
        KikVideoService.BatchedGetConvoStateRequest request = KikVideoService.BatchedGetConvoStateRequest.parseFrom(call.body);
        assertEquals("a one-to-one chat is named by both of its users", Arrays.asList(user("me"), user("friend")),
                request.getConvoIds(0).getOneToOne().getParticipantsList());
        assertEquals("1100g", request.getConvoIds(1).getGroup().getLocalPart());
        assertEquals(3, request.getConvoIdsCount());

        // the server names the one-to-one chat with its users the other way round, and adds a chat nobody asked for
        VideoCommon.ConvoVideoState friendState = VideoCommon.ConvoVideoState.newBuilder()
                .setConvoId(VideoCommon.ConvoId.newBuilder().setOneToOne(VideoCommon.ConvoId.OneToOne.newBuilder()
                        .addParticipants(user("friend")).addParticipants(user("me"))))
                .addUserStates(connected("friend")).build();
        VideoCommon.ConvoVideoState groupState = VideoCommon.ConvoVideoState.newBuilder()
                .setConvoId(VideoCommon.ConvoId.newBuilder().setGroup(XiGroupJid.newBuilder().setLocalPart("1100g")))
                .addUserStates(connected("other")).build();
        VideoCommon.ConvoVideoState strangerState = VideoCommon.ConvoVideoState.newBuilder()
                .setConvoId(VideoCommon.ConvoId.newBuilder().setGroup(XiGroupJid.newBuilder().setLocalPart("9999g")))
                .addUserStates(connected("x")).build();
        // The answer names friend's chat as friend then me, adds group 9999g that was never asked
        // for and omits quiet. The result below therefore has two entries: one-to-one matching
        // ignores participant order, and the stranger is dropped.
        answer(call, KikVideoService.BatchedGetConvoStateResponse.newBuilder()
                .addConvoVideoStates(groupState).addConvoVideoStates(strangerState).addConvoVideoStates(friendState).build());

        // Readable at once because answer resolved the reply before returning.
        Map<KikContact, VideoCommon.ConvoVideoState> result = states.getResult();
        assertEquals(2, result.size());
        assertEquals(friendState, result.get(friend));
        assertEquals(groupState, result.get(group));
        assertNull("a chat the server gave no state for is left out", result.get(quiet));
    }

    @Test
    public void onlyTheVideoServicesStatePushIsTaken() throws Exception {
        VideoStateService service = new VideoStateService(communication, signedIn("me").storage);
        List<MobileVideoService.OnConvoVideoStateChangedNotification> pushed = new ArrayList<>();
        events.attach(service.convoStateChanged(), (sender, notification) -> pushed.add(notification));
        MobileVideoService.OnConvoVideoStateChangedNotification notification = MobileVideoService.OnConvoVideoStateChangedNotification
                .newBuilder().setNotificationId("n1").setConvoVideoState(VideoCommon.ConvoVideoState.newBuilder()
                        .setConvoId(VideoCommon.ConvoId.newBuilder().setGroup(XiGroupJid.newBuilder().setLocalPart("1100g")))
                        .addUserStates(connected("friend"))).build();
        String payload = Base64.encodeBytes(notification.toByteArray(), Base64.URL_SAFE);

        deliver(new XiphiasMobileRemoteCallAttachment("mobileremote.antispam.safetynet.v1.MobileSafetyNet", "OnConvoVideoStateChanged", payload));
        deliver(new XiphiasMobileRemoteCallAttachment("mobileremote.video.v1.MobileVideo", "SomethingElse", payload));
        deliver(new XiphiasMobileRemoteCallAttachment("mobileremote.video.v1.MobileVideo", "OnConvoVideoStateChanged", "%%%"));
        assertTrue("other services, other methods and unreadable payloads are passed over", pushed.isEmpty());

        deliver(new XiphiasMobileRemoteCallAttachment("mobileremote.video.v1.MobileVideo", "OnConvoVideoStateChanged", payload));
        assertEquals(Arrays.asList(notification), pushed);
    }

    private void deliver(XiphiasMobileRemoteCallAttachment attachment) {
        Message message = new Message("bin", "server@talk.chat.example", false, "uid", 0L, 0);
        message.addAttachment(attachment);
        IncomingChatMessage stanza = new IncomingChatMessage("id", "server@talk.chat.example", null, 0L, false,
                null, message, null);
        for (IIncomingStanzaListener listener : listeners) {
            listener.stanzaIncoming(stanza, 1);
        }
    }

    @Test
    public void joiningSendsTheSessionAsTheRequestAndLeavingHandsTheTokenBack() throws Exception {
        ConferenceClient client = new ConferenceClient(communication, signedIn("me").storage);
        KikContact friend = new KikUser(new Jid("friend", "talk.chat.example", null), "Friend", "friend", true);
        // Read as a UUID, its high 64 bits are 1 and its low 64 bits are 2, which the request-id
        // assertions below expect.
        String sessionId = "00000000-0000-0001-0000-000000000002";
        List<Object> outcome = new ArrayList<>();
        // Collects whatever each join settles with, success or failure, in arrival order.
        ResultListener<Object> listener = new ResultListener<Object>() {
            @Override
            public void onSuccess(Object result) {
                outcome.add(result);
            }

            @Override
            public void onFailure(Throwable error) {
                outcome.add(error);
            }
        };

        client.joinConference(friend, sessionId).addListener(listener);
        // Available at once because joinConference sends its stanza before returning.
        Call join = calls.get(0);
        assertEquals("JoinConvoConference", join.method);
        XiRequestId requestId = XiRequestId.parseFrom(Base64.decode(find(join.xml, "xirequestid-bin>([^<]*)<"), Base64.URL_SAFE));
        assertEquals("the session id travels as the request id", 1L, requestId.getId().getMsb());
        assertEquals(2L, requestId.getId().getLsb());
        assertEquals(Arrays.asList(user("me"), user("friend")),
                KikVideoService.JoinConvoConferenceRequest.parseFrom(join.body).getConvoId().getOneToOne().getParticipantsList());
        KikVideoService.JoinConvoConferenceResponse response = KikVideoService.JoinConvoConferenceResponse.newBuilder()
                .setResult(KikVideoService.JoinConvoConferenceResponse.Result.OK)
                .setConnectionInfo(VideoCommon.ConferenceConnectionInfo.newBuilder().setServerIp("127.0.0.1").setServerApp(17992).setConferenceId("c1"))
                .setMediaServerToken(VideoCommon.MediaServerConnectionToken.newBuilder().setToken("t1")).build();
        answer(join, response);
        // The listener gets the parsed response object itself.
        assertEquals(Arrays.<Object>asList(response), outcome);

        client.joinConference(friend, sessionId).addListener(listener);
        RuntimeException lost = new RuntimeException("connection lost");
        calls.get(1).reply.fail(lost);
        // The failure passes through as the very same exception instance.
        assertSame(lost, outcome.get(1));

        // Leaving sends a notification with no reply awaited: with a token, the body carries it
        // ("t1"); with null, the body has the one-to-one convo id and no token field.
        client.leaveConference(friend, response.getMediaServerToken());
        client.leaveConference(friend, null);
        assertEquals("OnLeaveConvoConference", calls.get(2).method);
        assertEquals("t1", KikVideoService.LeaveConvoConferenceNotification.parseFrom(calls.get(2).body).getMediaServerToken().getToken());
        assertTrue(KikVideoService.LeaveConvoConferenceNotification.parseFrom(calls.get(3).body).getConvoId().hasOneToOne());
        assertTrue(!KikVideoService.LeaveConvoConferenceNotification.parseFrom(calls.get(3).body).hasMediaServerToken());
    }
}
