/*
 * Tracks video call states per conversation for the chat connection. The constructor registers the
 * service as an incoming stanza listener. Each incoming chat message is checked for a remote call
 * attachment naming the mobile video service and its state-changed method. A matching payload is
 * decoded from URL-safe Base64, parsed into a notification, and fired on convoStateChanged.
 * Separately, getConvoVideoStates sends one batched request built from ConvoIds and maps each
 * returned state back to its contact. Connection status is passed straight through to the
 * communication object.
 */
package kik.core.video;

import com.fenterex.core.network.xmpp.jid.BareJid;
import com.fenterex.events.Event;
import com.fenterex.events.FireableEvent;
import com.fenterex.events.Promise;
import com.fenterex.events.Promises;
import com.fenterex.util.Base64;
import com.fenterex.video.VideoCommon;
import com.fenterex.video.mobile.KikVideoService;
import com.fenterex.video.mobileremote.MobileVideoService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import kik.core.datatypes.KikContact;
import kik.core.datatypes.messageExtensions.MessageAttachment;
import kik.core.datatypes.messageExtensions.XiphiasMobileRemoteCallAttachment;
import kik.core.interfaces.ICommunication;
import kik.core.interfaces.IStorage;
import kik.core.net.IIncomingStanzaListener;
import kik.core.net.incoming.IncomingChatMessage;
import kik.core.net.incoming.IncomingXmppStanzaBase;
import kik.core.xiphias.VideoServiceRequests;

/**
 * Who is in the video call of each conversation: the states the server pushes when they change
 * (remote calls on the chat connection) and the states asked for in batches.
 */
@Singleton
public class VideoStateService implements IIncomingStanzaListener {
    /**
     * An attachment counts as a video state push only when its service and method equal these two
     * strings exactly.
     */
    static final String MOBILE_VIDEO_SERVICE = "mobileremote.video.v1.MobileVideo";
    static final String CONVO_STATE_CHANGED = "OnConvoVideoStateChanged";

    private static final Logger LOGGER = LoggerFactory.getLogger(VideoStateService.class);

    private final ICommunication communication;
    private final IStorage storage;
    /**
     * This event is fired only from stanzaIncoming, with this service as the sender.
     */
    private final FireableEvent<MobileVideoService.OnConvoVideoStateChangedNotification> convoStateChanged =
            new FireableEvent<>(this);

    @Inject
    public VideoStateService(ICommunication communication, IStorage storage) {
        this.communication = communication;
        this.storage = storage;
        // Registering here means pushes are seen from construction onward, not just after a later
        // setup call.
        communication.addIncomingStanzaListener(this);
    }

    /** A conversation's video state as the server pushed it. */
    public Event<MobileVideoService.OnConvoVideoStateChangedNotification> convoStateChanged() {
        return convoStateChanged.getEvent();
    }

    /** Fires when the chat connection comes up (true) or drops (false). */
    public Event<Boolean> connectionChanged() {
        return communication.eventConnected();
    }

    public boolean isConnected() {
        return communication.isConnected();
    }

    /**
     * The video states of the given conversations, each under its conversation. Conversations the
     * server gave no state for are left out.
     */
    public Promise<Map<KikContact, VideoCommon.ConvoVideoState>> getConvoVideoStates(List<KikContact> convos) {
        // Read once per batch, so every one-to-one id in the request names the same local user.
        final BareJid localJid = ConvoIds.localJid(storage);
        // Keys come from ConvoIds.key, so a returned state still finds its contact when the server
        // lists one-to-one participants in another order. If two contacts give the same key, the
        // later one replaces the earlier and gets the state.
        final Map<String, KikContact> convosByKey = new HashMap<>();
        final KikVideoService.BatchedGetConvoStateRequest.Builder request =
                KikVideoService.BatchedGetConvoStateRequest.newBuilder();
        for (KikContact convo : convos) {
            final VideoCommon.ConvoId convoId = ConvoIds.forContact(convo, localJid);
            convosByKey.put(ConvoIds.key(convoId), convo);
            request.addConvoIds(convoId);
        }
        // The mapping runs on the send's result and turns the raw response stanza into the
        // contact-keyed map.
        return Promises.apply(VideoServiceRequests.getConvoStateBatch(request.build()).send(communication), stanza -> {
            final Map<KikContact, VideoCommon.ConvoVideoState> states = new HashMap<>();
            final KikVideoService.BatchedGetConvoStateResponse response = stanza.getResponse();
            // A missing response yields an empty map instead of a failure.
            if (response != null) {
                for (VideoCommon.ConvoVideoState state : response.getConvoVideoStatesList()) {
                    // States for conversations that were not in this request are dropped.
                    final KikContact convo = convosByKey.get(ConvoIds.key(state.getConvoId()));
                    if (convo != null) {
                        states.put(convo, state);
                    }
                }
            }
            return states;
        });
    }

    @Override
    public void stanzaIncoming(IncomingXmppStanzaBase stanza, int messageCnt) {
        // Only chat messages can carry the remote call attachment; all other stanzas are ignored.
        if (!(stanza instanceof IncomingChatMessage)) {
            return;
        }
        final XiphiasMobileRemoteCallAttachment call = MessageAttachment.getAttachment(
                ((IncomingChatMessage) stanza).getMessage(), XiphiasMobileRemoteCallAttachment.class);
        if (call == null || !MOBILE_VIDEO_SERVICE.equals(call.getService())
                || !CONVO_STATE_CHANGED.equals(call.getMethod())) {
            return;
        }
        final MobileVideoService.OnConvoVideoStateChangedNotification notification;
        try {
            // Any Base64 or protobuf error is logged and the push is dropped, so listeners never
            // receive a partial notification.
            notification = MobileVideoService.OnConvoVideoStateChangedNotification.parseFrom(
                    Base64.decode(call.getPayload(), Base64.URL_SAFE));
        } catch (Exception e) {
            LOGGER.warn("unreadable video state push", e);
            return;
        }
        convoStateChanged.fire(notification);
    }
}
