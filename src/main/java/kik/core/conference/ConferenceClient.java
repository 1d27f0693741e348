package kik.core.conference;

import com.fenterex.events.Promises;
import com.fenterex.video.VideoCommon;
import com.fenterex.video.mobile.KikVideoService;

import java.util.UUID;

import javax.inject.Inject;
import javax.inject.Singleton;

import kik.core.datatypes.KikContact;
import kik.core.interfaces.ICommunication;
import kik.core.interfaces.IStorage;
import kik.core.video.ConvoIds;
import kik.core.xiphias.VideoServiceRequests;

/**
 * Joins and leaves the video conference of a conversation through the video service on the chat
 * connection. The join answers where the conference runs and the token for its media server; the
 * leave hands the token back.
 */
@Singleton
public class ConferenceClient {

    private final ICommunication communication;
    private final IStorage storage;

    @Inject
    public ConferenceClient(ICommunication communication, IStorage storage) {
        this.communication = communication;
        this.storage = storage;
    }

    /**
     * Asks to join the conversation's conference; sessionId (a UUID) is the request's id. The
     * result is the service's JoinConvoConferenceResponse.
     */
    public ResultPromise<KikVideoService.JoinConvoConferenceResponse> joinConference(KikContact convo, String sessionId) {
        final KikVideoService.JoinConvoConferenceRequest request = KikVideoService.JoinConvoConferenceRequest.newBuilder()
                .setConvoId(ConvoIds.forContact(convo, ConvoIds.localJid(storage)))
                .build();
        final ResultPromise<KikVideoService.JoinConvoConferenceResponse> result = new ResultPromise<>();
        Promises.chain(Promises.apply(VideoServiceRequests.joinConference(request, sessionId).send(communication),
                stanza -> stanza.getResponse()), result);
        return result;
    }

    /** Tells the service that this user left the conversation's conference; token may be null. */
    public void leaveConference(KikContact convo, VideoCommon.MediaServerConnectionToken token) {
        final KikVideoService.LeaveConvoConferenceNotification.Builder notification =
                KikVideoService.LeaveConvoConferenceNotification.newBuilder()
                        .setConvoId(ConvoIds.forContact(convo, ConvoIds.localJid(storage)));
        if (token != null) {
            notification.setMediaServerToken(token);
        }
        VideoServiceRequests.leaveConference(notification.build(), UUID.randomUUID().toString()).send(communication);
    }
}
