/*
 * Owns the active Conference, drives connects and disconnects through MediaBroker, and turns
 * media-layer callbacks into ConferenceObserver notifications. The most recently constructed
 * instance is stored in sInstance. The static accessors and senders read sInstance and return null
 * or skip sending before any instance exists. A Conference is created on connect and marked
 * connected on join. On leaving, its final Info is kept as mPreviousConferenceInfo and the active
 * reference is cleared. Peers exchange JSON background and phone-call status messages; incoming
 * ones update a per-client ClientVisibility and then the native icons.
 */
package com.elrorel.kik.conference;

import android.annotation.SuppressLint;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.elrorel.kik.conference.messaging.BackgroundStatusMessage;
import com.elrorel.kik.conference.messaging.BaseVidyoMessage;
import com.elrorel.kik.conference.messaging.PhoneStateMessage;
import com.elrorel.kik.conference.messaging.VidyoMessageDeserializer;
import com.elrorel.kik.logs.Logging;
import com.elrorel.kik.logs.VideoLogger;
import com.elrorel.kik.media.MediaBroker;
import com.elrorel.kik.media.NativeRoundsVidyoClient;
import com.elrorel.kik.media.VidyoHandler;
import com.elrorel.kik.participants.ParticipantUri;
import com.elrorel.kik.participants.RemoteParticipant;
import com.elrorel.kik.telephony.CallStateBroadcastReceiver;

import java.util.HashMap;

public class ConferenceManager implements NativeRoundsVidyoClient.MessagingListener,
        VidyoHandler.ConferenceEventsListener,
        CallStateBroadcastReceiver.Listener {

    @SuppressLint("StaticFieldLeak")
    private final static VideoLogger LOGGER = Logging.getLogger(ConferenceManager.class.getSimpleName());

    /**
     * Each constructor call overwrites this, so a later manager replaces the earlier one for every
     * static caller.
     */
    private static ConferenceManager sInstance = null;

    /**
     * Set by connect or reconnect and cleared by onConferenceLeft after a join. Participant and
     * leave callbacks act only when mConnected is also true.
     */
    private Conference mActiveConference;
    /**
     * Info of the last conference that ended after joining. currentInfo and reconnect fall back to
     * it once there is no active conference.
     */
    private Conference.Info mPreviousConferenceInfo;
    /**
     * True only between onConferenceJoin and the matching onConferenceLeft.
     */
    private boolean mConnected;
    /**
     * Volatile so the value written in onCallStateChanged is visible to isInCall callers on other
     * threads.
     */
    private volatile boolean mIsInCall;

    private final ConferenceObserver mObserver;
    private final Gson mGson;
    /**
     * Keyed by clientId. Entries exist only for participants added while connected, so status
     * messages from other senders are dropped.
     */
    private HashMap<String, ClientVisibility> mClients;

    /**
     * False when no manager has been constructed.
     */
    public static boolean isInCall() {
        return sInstance != null ? sInstance.mIsInCall : false;
    }

    @Override
    public void onCallStateChanged(boolean inCall) {
        mIsInCall = inCall;
        sendInCallStatusMessage(inCall);
    }

    /**
     * Publishes itself first so the static accessors work. The Gson registers
     * VidyoMessageDeserializer so incoming JSON can be read as BaseVidyoMessage and then cast to
     * its concrete type.
     */
    public ConferenceManager(ConferenceObserver observer) {
        sInstance = this;
        mIsInCall = false;
        LOGGER.videoInfo("ConferenceManager constructor mConnected = {}", mConnected);
        mGson = new GsonBuilder().registerTypeAdapter(BaseVidyoMessage.class, new VidyoMessageDeserializer()).create();
        mObserver = observer;
        mClients = new HashMap<>();
    }

    /**
     * Replaces any active conference with a fresh one, which resets counts and times, then asks
     * MediaBroker to connect. The observer learns of success only through onConferenceJoin.
     */
    public void connect(ConferenceUri uri, String authToken) {
        mActiveConference = new Conference(uri, authToken);
        LOGGER.videoInfo( "connect to: {}" , uri);
        MediaBroker.INSTANCE.connectConference(mActiveConference);
    }

    /**
     * Replaces the conference as connect does, then follows the same reconnect path.
     */
    public void reconnect(ConferenceUri uri, String authToken) {
        mActiveConference = new Conference(uri, authToken);
        reconnect();
    }

    /**
     * With no active conference there is nothing to rejoin, so the observer gets a STREAM_ERROR
     * disconnect carrying the previous conference's info.
     */
    public void reconnect() {
        if (mActiveConference == null) {
            mObserver.onDisconnected(DisconnectReason.STREAM_ERROR,
                    new EndOfCallStatus(mPreviousConferenceInfo));
            return;
        }

        LOGGER.videoInfo("reconnect to: {}" , mActiveConference.uri().toString());
        MediaBroker.INSTANCE.connectConference(mActiveConference);
    }

    /**
     * Only requests the disconnect. State is cleared later in onConferenceLeft.
     */
    public void disconnect() {
        LOGGER.videoInfo("disconnect");
        MediaBroker.INSTANCE.disconnectConference(mActiveConference);
    }

    /**
     * Both return sInstance seen through the interface the media layer expects, or null before
     * construction.
     */
    public static VidyoHandler.ConferenceEventsListener asConferenceEventsListener() {
        return sInstance;
    }

    public static NativeRoundsVidyoClient.MessagingListener asMessagingListener() {
        return sInstance;
    }

    public static boolean hasActiveConference() {
        return activeConference() != null;
    }

    public static Conference activeConference() {
        return (sInstance != null) ? sInstance.getActiveConference() : null;
    }

    public static String activeConferenceId() {
        return (sInstance != null) ? sInstance.getActiveConferenceId() : null;
    }

    /**
     * Gives a fresh snapshot of the active conference when there is one. Otherwise it gives the
     * stored info, which is null if no conference has ended after joining.
     */
    public static Conference.Info currentInfo() {
        if (sInstance == null) {
            return null;
        }

        if (sInstance.mActiveConference != null) {
            return sInstance.mActiveConference.info();
        } else {
            return sInstance.mPreviousConferenceInfo;
        }
    }

    @Override
    public void onConferenceJoin() {
        if (mActiveConference != null){
            mActiveConference.connected();
            mObserver.onConnected();
            mConnected = true;
        }
    }
    
    @Override
    public void onConferenceLeft(int reason, DisconnectReason reasonStr) {
        LOGGER.videoInfo("onConferenceLeft mActiveConferece={}, mConferenceState={}", mActiveConference, mConnected);

        if (mActiveConference != null && mConnected) {
            mActiveConference.disconnected();
            mPreviousConferenceInfo = mActiveConference.info();
            mActiveConference = null;
            mObserver.onDisconnected(reasonStr, new EndOfCallStatus(mPreviousConferenceInfo));
            mConnected = false;
        }

        LOGGER.videoInfo("onConferenceLeft end of method mActiveConference={}, mConnected={}", mActiveConference, mConnected);
    }

    @Override
    public void onConferenceInitiationFailed(DisconnectReason reason) {
        mObserver.onConferenceInitiationFailed(reason);
        LOGGER.videoInfo("onConferenceLeft end of method mActiveConferece={}, mConnected={}", mActiveConference, mConnected);
    }

    @Override
    public void onParticipantAdded(ParticipantUri uri){
        LOGGER.videoInfo( "onParticipantAdded mActiveConferece={}, mConnected={}", mActiveConference, mConnected);
        if (mActiveConference != null && mConnected) {
            mActiveConference.participantAdded();
            mObserver.onParticipantAdded(new RemoteParticipant(uri));
            mClients.put(uri.clientId, new ClientVisibility());
        }

    }
    
    @Override
    public void onParticipantLeft(ParticipantUri uri){
        LOGGER.videoInfo( "onParticipantLeft mActiveConference={}, mConnected={}", mActiveConference, mConnected);
        if (mActiveConference != null && mConnected) {
            mActiveConference.participantRemoved();
            mObserver.onParticipantRemoved(new RemoteParticipant(uri));
            mClients.remove(uri.clientId);
        }
    }
    
    @Override
    public void onRemoteCameraChanged(String clientId, boolean state){
        mObserver.onRemoteCameraChanged(clientId, state);
    }
    
    @Override
    public void onRemoteMicChanged(String clientId, boolean state){
        mObserver.onRemoteMicChanged(clientId, state);
    }

    public Conference getActiveConference() {
        return mActiveConference;
    }

    /**
     * Null when there is no active conference, no uri, or no id.
     */
    public String getActiveConferenceId() {
        if (mActiveConference != null &&
                mActiveConference.uri() != null &&
                mActiveConference.uri().id != null) {
            return mActiveConference.uri().id;
        }

        return null;
    }

    /**
     * Both send only while a conference is active; otherwise the message is dropped without
     * notice.
     */
    private static void sendPrivateMessage(String message, String clientId){
        if (ConferenceManager.activeConference() != null) {
            MediaBroker.INSTANCE.vidyoHandler().sendPrivateMessage(message, clientId);
        }
    }

    private static void sendPublicMessage(String message) {
        if (ConferenceManager.activeConference() != null) {
            MediaBroker.INSTANCE.vidyoHandler().sendPublicMessage(message);
        }
    }

    /**
     * Checks sInstance because building the message reads sInstance.mGson.
     */
    public static void sendBackgroundStatusMessageTo(boolean status, String clientId){
        if (sInstance != null) {
            sendPrivateMessage(createInBackgroundJsonMessage(status),clientId);
        }
    }

    public static void sendBackgroundStatusMessage(boolean status) {
        if (sInstance != null) {
            sendPublicMessage(createInBackgroundJsonMessage(status));
        }
    }

    /**
     * Instance method, so sInstance is already set. The message is still dropped when no
     * conference is active.
     */
    public void sendInCallStatusMessage(boolean status){
        sendPublicMessage(createInCallJsonMessage(status));
    }

    public static void sendInCallPrivateStatusMessage(boolean status, String clientId){
        if (sInstance != null) {
            sendPrivateMessage(createInCallJsonMessage(status), clientId);
        }
    }

    /**
     * True becomes IN_BACKGROUND and false becomes IN_FOREGROUND.
     */
    private static String createInBackgroundJsonMessage(boolean status) {
        BackgroundStatusMessage msg = new BackgroundStatusMessage();
        msg.setStatus(status ? BackgroundStatusMessage.Status.IN_BACKGROUND : BackgroundStatusMessage.Status.IN_FOREGROUND);
        return sInstance.mGson.toJson(msg);
    }

    private static String createInCallJsonMessage(boolean status) {
        PhoneStateMessage msg = new PhoneStateMessage();
        msg.setStatus(status);
        return sInstance.mGson.toJson(msg);
    }

    /**
     * Pushes the derived state to the observer and to native code, with each flag passed as 1 or
     * 0. The overlay mode is 1 when the client is in a call or in background. Example: inCall and
     * inBackground both true give no-camera icon 0, in-call icon 1 and overlay 1.
     */
    private void setIconsVisibility(String clientId, ClientVisibility visibility) {
        mObserver.onParticipantInBackground(clientId, visibility.isInBackground());
        mObserver.onParticipantInCall(clientId, visibility.isInCall());

        NativeRoundsVidyoClient.R3DSetNoCameraIconVisibility(clientId,
                visibility.isInBackground() ? 1 : 0);

        NativeRoundsVidyoClient.R3DSetInCallIconVisibility(clientId,
                visibility.isInCall() ? 1 : 0);

        int switchTo = 0;
        if (visibility.isInCall() || visibility.isInBackground()) {
            switchTo = 1;
        }

        NativeRoundsVidyoClient.R3DSwitchBlackOverlayViewMode(clientId, switchTo, 400);
    }

    /**
     * A sender missing from mClients is logged and ignored, and no icon changes.
     */
    private void handleInBackgroundMessage(BackgroundStatusMessage msg, String senderId) {
        ClientVisibility visibility = mClients.get(senderId);
        if (visibility == null) {
            LOGGER.warn("handleInBackgroundMessage: unable to find client: " + senderId);
            return;
        }

        visibility.setInBackground(msg.getBackgroundStatus());
        setIconsVisibility(senderId, visibility);
    }

    /**
     * Changes only the call flag and keeps the background flag, so background display returns when
     * the call ends.
     */
    private void handlePhoneStateMessage(PhoneStateMessage msg, String senderId) {
        ClientVisibility visibility = mClients.get(senderId);
        if (visibility == null) {
            LOGGER.warn("handlePhoneStateMessage: unable to find client: " + senderId);
            return;
        }

        visibility.setInCall(msg.getStatus());
        setIconsVisibility(senderId, visibility);
    }

    /**
     * Per-client record of the last reported background and call flags. Both are false until a
     * message arrives.
     */
    private final static class ClientVisibility {

        private boolean inBackground;
        private boolean inCall;

        public ClientVisibility() {
            inBackground = false;
            inCall = false;
        }

        public final void setInBackground(boolean background) {
            inBackground = background;
        }

        public final void setInCall(boolean call) {
            inCall = call;
        }

        // A client in a phone call is shown as in call, not as in background
        final boolean isInBackground() {
            return !inCall && inBackground;
        }

        final boolean isInCall() {
            return inCall;
        }
    };

    @Override
    public void onPublicMessageReceived(String message, String senderId) {
        try {
            BaseVidyoMessage msg = mGson.fromJson(message, BaseVidyoMessage.class);
            if (msg == null || msg.messageType() == null) {
                return;
            }

            switch (msg.messageType()) {
                case BACKGROUND_STATUS:
                    LOGGER.videoInfo("onPublicMessageReceived: background message arrived");
                    handleInBackgroundMessage((BackgroundStatusMessage) msg, senderId);
                    break;
                case PHONE_STATE:
                    LOGGER.videoInfo("phone state message arrived");
                    handlePhoneStateMessage((PhoneStateMessage) msg, senderId);
                    break;
                default:
                    LOGGER.warn("unknown message type, ignoring.");
            }
        } catch (Exception e) {
            e.printStackTrace();
            LOGGER.error("could not handle message : " + message + "from :" + senderId, e);
        }
    }

    @Override
    public void onPrivateMessageReceived(String message, String senderId) {
        try {
            BaseVidyoMessage msg = mGson.fromJson(message, BaseVidyoMessage.class);
            if (msg == null || msg.messageType() == null) {
                return;
            }

            switch (msg.messageType()) {
                case BACKGROUND_STATUS:
                    LOGGER.videoInfo("onPrivateMessageReceived: background message arrived");
                    handleInBackgroundMessage((BackgroundStatusMessage) msg, senderId);
                    break;
                case PHONE_STATE:
                    LOGGER.videoInfo("phone state message arrived");
                    handlePhoneStateMessage((PhoneStateMessage) msg, senderId);
                    break;
                default:
                    LOGGER.warn("unknown message type, ignoring.");
            }
        } catch (Exception e) {
            e.printStackTrace();
            LOGGER.error("could not handle message : " + message + "from :" + senderId, e);
        }
    }
    
}
