/*
 * Runs every native video-conference request on one Looper thread: public methods pack a task id
 * and Bundle extras into a Message, and handleMessage later executes it there. handleMessage
 * creates the native client on demand, then joins or leaves conferences, starts or stops devices,
 * requests or drops remote video, and sends chat messages. Callbacks from the native client
 * (joins, leaves, participants, remote media changes, messages, errors) are reported to analytics
 * and forwarded to the ConferenceManager listeners. The tasks share the native client reference,
 * the list of requested remote sources, the sticky call-stage flags and the tile dimension.
 * START_CALL must come before END_CALL for the end-of-call reports and teardown to find a joined
 * conference.
 */
package com.elrorel.kik.media;

import android.annotation.SuppressLint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.elrorel.kik.VideoAppModule;
import com.elrorel.kik.analytics.BasicEvents;
import com.elrorel.kik.analytics.BasicEventsWithReason;
import com.elrorel.kik.analytics.Reporter;
import com.elrorel.kik.analytics.group.conference.LeftConferenceReasonEvents;
import com.elrorel.kik.analytics.group.conference.MediaServerEvents;
import com.elrorel.kik.analytics.group.conference.MediaWithParticipant;
import com.elrorel.kik.analytics.group.conference.QosEvents;
import com.elrorel.kik.analytics.properties.qos.QosProperty;
import com.elrorel.kik.conference.Conference;
import com.elrorel.kik.conference.ConferenceManager;
import com.elrorel.kik.conference.ConferenceUri;
import com.elrorel.kik.conference.DisconnectReason;
import com.elrorel.kik.logs.Logging;
import com.elrorel.kik.logs.LogsWritingService;
import com.elrorel.kik.logs.VideoLogger;
import com.elrorel.kik.media.video.LocalCameraManager;
import com.elrorel.kik.participants.ParticipantUri;

import java.util.LinkedList;

/**
 * One object serves as the message handler and as the error, conference-event and messaging
 * listener that the native client is given, so queued tasks and native callbacks share the same
 * fields.
 */
public class VidyoHandler extends Handler implements NativeRoundsVidyoClient.MessagingListener,
        NativeRoundsVidyoClient.OnConferenceEventsHandler, NativeRoundsVidyoClient.VidyoErrorListener {

	/**
	 * Bundle keys shared by the posting methods and handleMessage. A key written by a sender must
	 * match the key read in the matching switch case, or the value comes back null or 0.
	 */
	private static final String EXTRA_REMOTE_PARTICIPANT_ID = "EXTRA_REMOTE_PARTICIPANT_ID";
	private static final String EXTRA_IS_MULTI = "EXTRA_IS_MULTI";
	private static final String EXTRA_AUTH_TOKEN = "EXTRA_AUTH_TOKEN";
	private static final String EXTRA_MEDIA_TYPE_ID = "EXTRA_MEDIA_TYPE_ID";
	private static final String EXTRA_VOLUME = "EXTRA_VOLUME";
	private static final String EXTRA_PARTICIPANT_DIMENSION = "EXTRA_PARTICIPANT_DIMENSION";
	private static final String STANDARD_VOLUME = "STANDARD_VOLUME";
	private static final String MESSAGING_MESSAGE_KEY = "message";
	private static final String MESSAGING_TO_KEY = "MESSAGING_TO_KEY";

	private static final float SAFETY_TOLERANCE = 1.5f; // request a tile bigger than the displayed participant size

	@SuppressLint("StaticFieldLeak")
    private final static VideoLogger LOGGER = Logging.getLogger(VidyoHandler.class.getSimpleName());

    /**
     * Null means no native client yet, or the last one was dropped. It is set by
     * initializeNativeClient and cleared on init failure or STOP_CLIENT. It is volatile because
     * getParticipantIdForCoordinates and getCoordinatesForParticipant read it on the caller's
     * thread.
     */
    private volatile NativeRoundsVidyoClient mNativeRoundsVidyoClient = null;
	/**
	 * Reset and given a traffic baseline when a call starts; filled with native scores and a
	 * second traffic sample when END_CALL reports call quality.
	 */
	private QosProperty.Values qosValue = new QosProperty.Values();

	/**
	 * Ids of remote participants whose video was requested by SHOW or RESTORE, kept without
	 * duplicates. END_CALL hides each of them and then empties the list.
	 */
	private LinkedList<String> mRemoteSourceRequested = new LinkedList<>();
	/**
	 * One sticky flag per stage, indexed by ordinal. A stage's flag stays true after the status
	 * moves on, so END_CALL can tell which stages the call ever reached. Only a change to
	 * NO_CONFERENCE clears them.
	 */
	private boolean[] mConferenceMediaFlags = new boolean[Conference_Media_Status.values().length];
	/**
	 * True only for debug builds on one-to-one calls. END_CALL reads it to decide whether audio
	 * log files go out with the logs, then resets it.
	 */
	private boolean mShouldSendAudioLogs = false;
	/**
	 * Tile size from the last SET_PARTICIPANT_DIMENSION task. It stays 0 until one arrives, so an
	 * earlier SHOW requests a 0 by 0 stream.
	 */
	private int mParticipantDimension = 0;
	private Conference_Media_Status mConferenceMedia = Conference_Media_Status.NO_CONFERENCE;
	@Override
	public void onPublicMessageReceived(String message, String fromClientId) {
		if(VideoAppModule.isMyClientId(fromClientId)){
			return;
		}
		ConferenceManager.asMessagingListener().onPublicMessageReceived(message, fromClientId);
	}

	@Override
	public void onPrivateMessageReceived(String message, String toUri) {
		if(VideoAppModule.isMyClientId(toUri)){
			return;
		}
		ConferenceManager.asMessagingListener().onPrivateMessageReceived(message, toUri);
	}

	/**
	 * Declaration order matters: ordinals index mConferenceMediaFlags, so adding a stage grows the
	 * array automatically but reordering moves the flags.
	 */
	public  enum  Conference_Media_Status{
		NO_CONFERENCE,
		CONFERENCE_CREATED,
		LOCAL_CLIENT_JOINED,
		REMOTE_CLIENT_JOINED,
		REMOTE_MEDIA_RECIEVED,
	}
	/**
	 * Records the new stage and raises its sticky flag. For NO_CONFERENCE the flag is raised and
	 * then every flag is cleared, so afterwards all flags, NO_CONFERENCE's included, are false.
	 */
	public void changeMediaStatus(Conference_Media_Status status){
		LOGGER.videoInfo(" Conference Media Status changed from  " + mConferenceMedia + " To  " + status  + " time: " + System.currentTimeMillis());
		mConferenceMedia = status;
		mConferenceMediaFlags[status.ordinal()] = true;
		if(status== Conference_Media_Status.NO_CONFERENCE){
			for(Conference_Media_Status item : Conference_Media_Status.values()){
				mConferenceMediaFlags[item.ordinal()] = false;
		}
		}
	}

	/**
	 * Receiver of the call events this class forwards through
	 * ConferenceManager.asConferenceEventsListener().
	 */
	public interface ConferenceEventsListener {

        public void onConferenceInitiationFailed(DisconnectReason reason);
        public void onConferenceJoin();
        public void onConferenceLeft(int callFailed, DisconnectReason reason);

        public void onRemoteCameraChanged(String id, boolean isCameraOn);
        public void onRemoteMicChanged(String id, boolean isMicOn);

        public void onParticipantAdded(ParticipantUri participant);
        public void onParticipantLeft(ParticipantUri participant);
    }

    /**
     * A task's ordinal travels as Message.what, and handleMessage maps it back with
     * values()[what]. The enum order therefore fixes the ids used by the posting methods.
     */
    private enum VidyoMsgID {
        STOP_CONNECTIONS,
        STOP_CLIENT,
        START_CALL,
        END_CALL,
        REMOTE_VIDEO_SHOW,
        REMOTE_VIDEO_HIDE,
        REMOTE_VIDEO_RESTORE,
        START_CAMERA,
        STOP_CAMERA,
        START_MIC,
        STOP_MIC,
        SET_STANDARD_VOLUME,
        SET_EXTRA_VOLUME,
        MUTE_REMOTE_PARTICIPANT,
        UNMUTE_REMOTE_PARTICIPANT,
		SEND_PUBLIC_MESSAGE,
		SEND_PRIVATE_MESSAGE,
		SET_PARTICIPANT_DIMENSION,
    }

    /**
     * The looper decides which thread runs handleMessage, and so every native call made from a
     * queued task.
     */
    public VidyoHandler(Looper looper) {
        super(looper);
    }

    /**
     * Returns true when a client already exists. Otherwise it tries to create one, reports the
     * attempt and then either success or failure. On failure the report carries the native error
     * text and code. The caller string only labels logs.
     */
    private boolean createNativeVidyoClient(String caller) {
        if(null == mNativeRoundsVidyoClient) {
            //if this action is attempted and if native client does not exist please try to build it and report.
			LOGGER.videoInfo("Attempting to initialize native client, event = " + caller);
			Reporter.report(MediaBroker.INSTANCE.getSharedContext(), BasicEvents.CONNECTIVITY_NATIVE_CLIENT_INIT_ATTEMPT.builder());

            boolean initSuccessful = initializeNativeClient();
			// One-element array used as an out-parameter; the native error query fills slot 0 with
			// its description.
			String[] exceptionBuff = new String[1];
			int nativeClientGetError = NativeRoundsVidyoClient.NativeClientGetError(exceptionBuff);
            if (!initSuccessful) {
				LOGGER.error("Failed to initializeNativeClient on event: "+caller+" NativeError: " + exceptionBuff[0]);
				Reporter.report(MediaBroker.INSTANCE.getSharedContext(), BasicEventsWithReason.CONNECTIVITY_NATIVE_CLIENT_INIT_ERROR.builder().reason(exceptionBuff[0]).errorId(nativeClientGetError));
				return false;
            }
			LOGGER.videoInfo("initializeNativeClient passed Successfuly " + caller);
			Reporter.report(MediaBroker.INSTANCE.getSharedContext(), BasicEvents.CONNECTIVITY_NATIVE_CLIENT_INIT_SUCCESS.builder());
        }
		return true;
	}

	@Override
    public void handleMessage(Message message) {
		// Ids past the end of the enum are logged and dropped instead of indexing out of range.
		if (message.what >= VidyoMsgID.values().length) {
            LOGGER.error("wrong task id received: "+message.what);
			return;
		}

		VidyoMsgID task = VidyoMsgID.values()[message.what];
		try {
			LOGGER.videoInfo("VidyoHandler got message: " + task.name());

			// Setting the dimension only writes a field, so it skips client creation. Every other
			// task, END_CALL and STOP_CLIENT included, first creates the client if it is missing.
			// A failed creation ends the task with a log only; no listener is told.
			if(task != VidyoMsgID.SET_PARTICIPANT_DIMENSION){
				boolean nativeExists = createNativeVidyoClient(task.name());
				if (!nativeExists) {
					LOGGER.error("VidyoHandler: cannot create native video client");
					return;
				}
			}
			Bundle data = message.getData();

			// Fields common to several tasks are read up front. With no conference uri in the
			// bundle, id and host are null and port is -1.
			String partId = data == null ? null : data.getString(EXTRA_REMOTE_PARTICIPANT_ID);
			ConferenceUri conferenceUri = ConferenceUri.fromBundle(data);
			String id = conferenceUri != null ? conferenceUri.id : null;
			String host = conferenceUri != null ? conferenceUri.fqdn: null;
			int port = conferenceUri != null ? conferenceUri.port : -1;
			boolean isMulti = data == null ? false : data.getBoolean(EXTRA_IS_MULTI, false);

			switch (task) {
                case START_CALL:
					LOGGER.videoInfo("START_CALL received");
					// The camera check runs before any audio-log or native setup; without a camera
					// the listener gets the failure and no join is attempted.
					if (!MediaBroker.INSTANCE.hasCameraCapabilities()){
						ConferenceManager.asConferenceEventsListener().onConferenceInitiationFailed(DisconnectReason.FAILED_TO_JOIN_CAMERA_NOT_AVAILABLE);
						return;
					}

					mShouldSendAudioLogs = VideoAppModule.isDebugEnabled() && !isMulti;
					if (mShouldSendAudioLogs) {
						String audioLogsBase = MediaBroker.INSTANCE.getNewAudioLogsBase();
						if(null!=audioLogsBase){
							NativeRoundsVidyoClient.RSESetSoundLogParams(0, audioLogsBase , "_com_elrorel.raw");
						}
					}

					// The auth token is passed to joinConference. The media type is only logged
					// here.
					String mediaTypeId = data.getString(EXTRA_MEDIA_TYPE_ID);
					String authToken = data.getString(EXTRA_AUTH_TOKEN);

					LOGGER.videoInfo("start call, conference host: " + host + " conference port: "+ port + " conference id: " + id + " media type: " + mediaTypeId);

					// Selects the front camera and reads its orientation value, which is adjusted
					// below before being handed to the native client.
					MediaBroker.INSTANCE.setCameraLocal(LocalCameraManager.CameraPosition.FRONT);
					int front = MediaBroker.INSTANCE.getCameraId(LocalCameraManager.CameraPosition.FRONT);
					int angle = MediaBroker.INSTANCE.getOrientation(front);

					LOGGER.videoInfo("[R3D related] start call, front id: " + front + " orientation: " + angle);

					// a flipped front camera at orientation 3 needs no rotation; otherwise swap orientations 0 and 2
					if (LocalCameraManager.isFrontCameraFlipped() && angle==3) {
						angle = 0;
					} else {
						// For a camera that is not flipped, or flipped but not at 3, 0 becomes 2
						// and 2 becomes 0 while 1 and 3 pass through. For example, 3 on a flipped
						// camera gives 0, but 3 on an unflipped one stays 3.
						if (angle == 0) {
							angle = 2;
						} else {
							if (angle == 2) {
								angle = 0;
							}
						}
					}

					// A front camera that is not rotated always sends 0, whatever the mapping
					// above produced.
					if (!LocalCameraManager.isFrontCameraRotated()) {
						angle = 0;
					}

					LOGGER.videoInfo("[R3D related] start call, setOrientation: " + angle + " is Rotated "+LocalCameraManager.isFrontCameraRotated());

					mNativeRoundsVidyoClient.setOrientation(angle);

					LOGGER.videoInfo("start call, calling initVidyoHandlers()");
					// Registers the remote camera and mic callback before joinConference, so it is
					// in place for the whole conference.
					initVidyoHandlers();

					LOGGER.videoInfo("start call, calling joinConference(): host " + host + " port: " + port + " conf id: " + id);
					// Success sets CONFERENCE_CREATED only. LOCAL_CLIENT_JOINED comes later from
					// onConferenceJoined. Speakers, mic and front camera are started here because
					// initializeNativeClient turned off their auto-start.
					if (mNativeRoundsVidyoClient.joinConference(conferenceUri, authToken)) {
						LOGGER.videoInfo("start call, NativeRoundsVidyoClient.joinConference success");
						changeMediaStatus(Conference_Media_Status.CONFERENCE_CREATED);
						LOGGER.videoInfo("start call, calling startSpeakers()");
						mNativeRoundsVidyoClient.startSpeakers();
						LOGGER.videoInfo("start call, calling startMic()");
						mNativeRoundsVidyoClient.startMic();
						LOGGER.videoInfo("start call, calling startCamera()");
						mNativeRoundsVidyoClient.startFrontCamera();
						// Clears old call quality values and takes a first traffic sample for this
						// app's uid. END_CALL takes the second sample.
						qosValue.clear();
						qosValue.setApplicationUID(MediaBroker.INSTANCE.getSharedContext().getApplicationInfo().uid);
						qosValue.addTrafficStat();
						LOGGER.videoInfo("start call: done");
					} else {
						LOGGER.videoInfo("start call, NativeRoundsVidyoClient.joinConference failure");
						// A refused join clears every stage flag and tells the listener
						// FAILED_TO_JOIN, so END_CALL will later report a connection error for
						// this call.
						changeMediaStatus(Conference_Media_Status.NO_CONFERENCE);
						ConferenceManager.asConferenceEventsListener().onConferenceInitiationFailed(DisconnectReason.FAILED_TO_JOIN);
						return;
					}
					break;
                case END_CALL:
					LOGGER.videoInfo("end call");
					if (mNativeRoundsVidyoClient != null) {

                        // Each requested remote stream is hidden before leaving; a failed hide is
                        // only logged, and the list is emptied either way.
                        for(String s : mRemoteSourceRequested) {
                            LOGGER.videoInfo("[END_CALL] Calling remoteVideoHide id: " + s);
                            if (!mNativeRoundsVidyoClient.remoteVideoHide(s)) {
                                LOGGER.warn("[END_CALL] Calling remoteVideoHide  FAILED, id: " + s);
                            }
                        }
                        mRemoteSourceRequested.clear();

						// The sticky flags pick the report. If the local client never joined, a
						// connection error is reported. If it joined and remote media was
						// received, end-of-call statistics are gathered and call quality is
						// reported. If it joined but no remote media came, nothing is reported.
						if(!mConferenceMediaFlags[Conference_Media_Status.LOCAL_CLIENT_JOINED.ordinal()]){
							Reporter.report(MediaBroker.INSTANCE.getSharedContext(), LeftConferenceReasonEvents.CLIENT_COMM_RVIDYO_CONNECTION_ERROR.builder());
						}else if(mConferenceMediaFlags[Conference_Media_Status.REMOTE_MEDIA_RECIEVED.ordinal()]){
							NativeRoundsVidyoClient.NativeClientReportEndOfCallStatistics();
							// For each element the quality values mark as native, its ordinal is
							// passed as the index for the native media score.
							for (QosProperty.Values.PropertyElements e : QosProperty.Values.PropertyElements.values()){
								if(qosValue.isNativeElement(e)){
									qosValue.setValue(e,NativeRoundsVidyoClient.NativeClientGetCallMediaScore(e.ordinal()));
								}
							}
							qosValue.addTrafficStat();

							Reporter.report(MediaBroker.INSTANCE.getSharedContext(), QosEvents.CALLENDED_MEDIAQUALITY_INFO.builder().conferenceId(id).qos(qosValue));
						}
						// Leaves, then stops speakers, mic and camera. The camera choice is reset
						// to front for the next call.
						mNativeRoundsVidyoClient.leaveConference();
						mNativeRoundsVidyoClient.stopSpeakers();
						mNativeRoundsVidyoClient.stopMic();
						mNativeRoundsVidyoClient.stopCamera();
						MediaBroker.INSTANCE.setCameraLocal(LocalCameraManager.CameraPosition.FRONT);
                    }
					else{
						LOGGER.videoInfo("end call, mNativeRoundsVidyoClient == NULL");
					}
					// Runs even without a client, so the stage flags are always cleared at the end
					// of a call.
					changeMediaStatus(Conference_Media_Status.NO_CONFERENCE);
                    // Audio log files are attached only when START_CALL enabled them. id and host
                    // are null when disconnectConference had no conference uri to send.
                    String[] audioLogsFiles = mShouldSendAudioLogs
                            ? MediaBroker.INSTANCE.getAudioLogs()
                            : null;
					LogsWritingService.sendLogMessage(MediaBroker.INSTANCE.getSharedContext(), id, host, audioLogsFiles);
					mShouldSendAudioLogs = false;
					break;
                case STOP_CAMERA:
					LOGGER.videoInfo("stop camera");
					if(mNativeRoundsVidyoClient != null){
						mNativeRoundsVidyoClient.stopCamera();
                    }
                    break;
                case START_MIC:
					LOGGER.videoInfo("start microphone");
					if(mNativeRoundsVidyoClient != null){
						mNativeRoundsVidyoClient.startMic();
                    }
                    break;
                case STOP_MIC:
					LOGGER.videoInfo("stop microphone");
					if(mNativeRoundsVidyoClient != null){
						mNativeRoundsVidyoClient.stopMic();
                    }
                    break;
                case REMOTE_VIDEO_RESTORE:
                case REMOTE_VIDEO_SHOW:

					if( mNativeRoundsVidyoClient != null){
						// The requested size is the stored dimension times 1.5, truncated by the
						// int cast: 200 gives 300, and 201 gives 301 (301.5 truncated).
						int dimension = (int) (mParticipantDimension * SAFETY_TOLERANCE);
						boolean result = mNativeRoundsVidyoClient.remoteVideoShow(partId, dimension, dimension, 15);
						LOGGER.videoInfo("[R3D Related] REMOTE_VIDEO_SHOW for: " + partId + "  Result: " + result);
					}

					// The id is recorded even when the client is null or the show call failed, so
					// END_CALL still tries to hide it; contains keeps the list free of duplicates.
					if(!mRemoteSourceRequested.contains(partId)){
						mRemoteSourceRequested.add(partId);
					}
					break;
				case SET_PARTICIPANT_DIMENSION:
					// Only stores the value: streams already shown keep their size until the next
					// SHOW or RESTORE for that participant. A missing key reads as 0.
					mParticipantDimension = data.getInt(EXTRA_PARTICIPANT_DIMENSION);
					LOGGER.videoInfo("[R3D Related] ParticipantDimension updated to: " + mParticipantDimension);
					break;
                case REMOTE_VIDEO_HIDE:

					// The id leaves the tracking list whatever the native result was, so END_CALL
					// will not hide it again.
					boolean result = mNativeRoundsVidyoClient.remoteVideoHide(partId);
					LOGGER.videoInfo("[R3D Related] REMOTE_VIDEO_HIDE for: " + partId + "  Result: " + result);

                    if(mRemoteSourceRequested.contains(partId)){
                        mRemoteSourceRequested.remove(partId);
                    }
                    break;
				case SEND_PUBLIC_MESSAGE:
					String publicMessage = data.getString(MESSAGING_MESSAGE_KEY);
					// A null or empty message is dropped without reaching the native client.
					if (publicMessage != null && publicMessage.length() > 0){
						mNativeRoundsVidyoClient.sendPublicMessage(publicMessage);
					}
					break;
				case SEND_PRIVATE_MESSAGE:
					String privateMessage = data.getString(MESSAGING_MESSAGE_KEY);
					String toUri = data.getString(MESSAGING_TO_KEY);
					// A private message needs both a non-empty text and a non-empty recipient, or
					// it is dropped.
					if (!TextUtils.isEmpty(privateMessage) && !TextUtils.isEmpty(toUri)){
						mNativeRoundsVidyoClient.sendPrivateMessage(privateMessage, toUri);
					}
					break;
				// Drops the client; the next task other than a dimension update builds a new one.
				case STOP_CLIENT:
					closeNativeClient();
					break;
				// Unlike STOP_CLIENT, this keeps the client object and only asks it to stop its
				// connections.
				case STOP_CONNECTIONS:
					closeConnections();
					break;

				case SET_EXTRA_VOLUME:
					// A missing key reads as 0.
					int volume = data.getInt(EXTRA_VOLUME);
					LOGGER.videoInfo("set EXTRA VIDYO volume: " + volume);
					mNativeRoundsVidyoClient.NativeClientSetExtraVolume(volume);
					break;

				// The same static native call serves both cases; the boolean chooses mute or
				// unmute for the given participant.
				case MUTE_REMOTE_PARTICIPANT: NativeRoundsVidyoClient.NativeClientMuteRemoteParticipant(partId, true);
					break;

				case UNMUTE_REMOTE_PARTICIPANT: NativeRoundsVidyoClient.NativeClientMuteRemoteParticipant(partId, false);
			}
		} catch (Throwable t) {
			String msg = t.getMessage();
			if (msg != null) {
				msg = " " + msg;
			} else {
				msg = "";
			}
			LOGGER.warn("VidyoHandler handleMessage error: " + t.getClass().getSimpleName() + msg);
		}
		// Logged after a caught error as well, but not after the early returns above.
		LOGGER.videoInfo("VidyoHandler message handled: "+task.name());
	}

	/**
	 * Clearing the field after clientStop is what makes the next task create a fresh client.
	 */
	private void closeNativeClient() {
		if (mNativeRoundsVidyoClient != null) {
			LOGGER.videoInfo("---> VidyoHandler - stopping Vidyo client");
			mNativeRoundsVidyoClient.clientStop();
			mNativeRoundsVidyoClient = null;
		}
	}
	private void closeConnections() {
		if (mNativeRoundsVidyoClient != null) {
			LOGGER.videoInfo( "---> VidyoHandler - stopping Vidyo client");
			mNativeRoundsVidyoClient.stopConnections();
		}
	}

    /**
     * connect to a Vidyo conference
     */
    public void connectConference(ConferenceUri conferenceUri, String authToken, boolean isMulti) {
        // Only builds and posts START_CALL on the caller's thread. conferenceUri must be non-null
        // because its fields are written into the bundle. The media type is always VIDEO_AUDIO.
        Message message = Message.obtain(VidyoHandler.this, VidyoMsgID.START_CALL.ordinal());
		Bundle data = new Bundle();
		conferenceUri.addToBundle(data);
		data.putString(EXTRA_AUTH_TOKEN, authToken);
		data.putBoolean(EXTRA_IS_MULTI, isMulti);
		MediaTypeId mediaTypeId = MediaTypeId.VIDEO_AUDIO;
		LOGGER.videoInfo("[mediaType] connectConference: {}{}", mediaTypeId, Thread.currentThread());
		data.putString(EXTRA_MEDIA_TYPE_ID , String.valueOf(mediaTypeId.getMediaType()));
		message.setData(data);
		message.sendToTarget();
		LOGGER.videoInfo("START_CALL sent [by VidyoHandler connectConference]");
	}

	/**
	 * leave Vidyo conference
	 */
	public void disconnectConference(Conference conference) {
		// END_CALL is posted even without a conference or uri. The handler then runs with null id
		// and host, and the local teardown still happens.
		LOGGER.videoInfo("disconnectConference(): END_CALL sent");
		Message message = Message.obtain(VidyoHandler.this, VidyoMsgID.END_CALL.ordinal());
		if (conference != null && conference.uri() != null){
			Bundle data = new Bundle();
			conference.uri().addToBundle(data);
			message.setData(data);
		}
		message.sendToTarget();
	}

	/**
	 * Posts STOP_CLIENT, which stops and drops the native client; the looper and its thread keep
	 * running.
	 */
	public void stopVidyoNativeClientHandlerThread() {
		Message message = Message.obtain(VidyoHandler.this, VidyoMsgID.STOP_CLIENT.ordinal());
		message.sendToTarget();
	}


    public void stopVidyoConnections() {
        Message message = Message.obtain(VidyoHandler.this, VidyoMsgID.STOP_CONNECTIONS.ordinal());
        message.sendToTarget();
    }

	public void vidyoThreadStopCamera() {
		LOGGER.videoInfo("vidyoThreadStopCamera - sending message");
		Message message = Message.obtain(VidyoHandler.this, VidyoMsgID.STOP_CAMERA.ordinal());
		message.sendToTarget();
	}

	public void vidyoThreadStartMic() {
		LOGGER.videoInfo("vidyoThreadStartMic - sending message");
		Message message = Message.obtain(VidyoHandler.this, VidyoMsgID.START_MIC.ordinal());
		message.sendToTarget();
	}

	public void vidyoThreadStopMic() {
		LOGGER.videoInfo("vidyoThreadStopMic - sending message");
		Message message = Message.obtain(VidyoHandler.this, VidyoMsgID.STOP_MIC.ordinal());
		message.sendToTarget();
	}

    /**
     * Show, hide and restore share one bundle layout and are applied in posting order on the
     * handler thread, so a hide posted after a show undoes it.
     */
    public void remoteVideoShow(String id) {
		LOGGER.videoInfo("remote SHOW: id "+id);
		Message message = Message.obtain(VidyoHandler.this, VidyoMsgID.REMOTE_VIDEO_SHOW.ordinal());
        Bundle data = new Bundle();
        data.putString(EXTRA_REMOTE_PARTICIPANT_ID, id);
        message.setData(data);
        message.sendToTarget();
    }
    public void remoteVideoHide(String id) {
		LOGGER.videoInfo("remote HIDE: id "+id);
		Message message = Message.obtain(VidyoHandler.this, VidyoMsgID.REMOTE_VIDEO_HIDE.ordinal());
        Bundle data = new Bundle();
        data.putString(EXTRA_REMOTE_PARTICIPANT_ID, id);
        message.setData(data);
        message.sendToTarget();
    }
    public void remoteVideoRestore(String id) {
		LOGGER.videoInfo("remote RESTORE : id " + id);
		Message message = Message.obtain(VidyoHandler.this, VidyoMsgID.REMOTE_VIDEO_RESTORE.ordinal());
        Bundle data = new Bundle();
        data.putString(EXTRA_REMOTE_PARTICIPANT_ID, id);
        message.setData(data);
        message.sendToTarget();
    }

	public void setExtraVolume(int volume) {
		Message message = Message.obtain(VidyoHandler.this, VidyoMsgID.SET_EXTRA_VOLUME.ordinal());
		Bundle data = new Bundle();
		data.putInt(EXTRA_VOLUME, volume);
		message.setData(data);
		message.sendToTarget();

	}

	/**
	 * Queued like the other tasks, so a SHOW posted after this call already uses the new size.
	 */
	public void setParticipantDimension(int dimension){
		Message message = Message.obtain(VidyoHandler.this, VidyoMsgID.SET_PARTICIPANT_DIMENSION.ordinal());
		Bundle data = new Bundle();
		data.putInt(EXTRA_PARTICIPANT_DIMENSION, dimension);
		message.setData(data);
		message.sendToTarget();
	}


	/**
	 * Runs at once on the caller's thread instead of being queued; acceptRemoteVideoStream
	 * reverses both steps.
	 */
	public void ignoreRemoteVideoStream(String id){
		// show the no-camera icon for this participant
		mNativeRoundsVidyoClient.ignoreRemoteVideoStream(id);
		NativeRoundsVidyoClient.R3DSetNoCameraIconVisibility(id, 1.0f);
	}

	public void acceptRemoteVideoStream(String id){
		mNativeRoundsVidyoClient.acceptRemoteVideoStream(id);
		// hide the no-camera icon for this participant
		NativeRoundsVidyoClient.R3DSetNoCameraIconVisibility(id, 0.0f);
	}


	public void setStandardVolume(float volume) {
		Message message = Message.obtain(VidyoHandler.this, VidyoMsgID.SET_STANDARD_VOLUME.ordinal());
		Bundle data = new Bundle();
		data.putFloat(STANDARD_VOLUME, volume);
		message.setData(data);
		message.sendToTarget();
	}

    /**
     * Hit-tests a screen point on the caller's thread. The native lookup returns an empty string
     * for no participant, which is turned into null; there is also null when no client exists.
     */
    public String getParticipantIdForCoordinates(final PointF coordinates) {

            if (mNativeRoundsVidyoClient != null) {
                String participantId = NativeRoundsVidyoClient.R3DFindParticipantByCoordinates(coordinates.x, coordinates.y);

                if (participantId.isEmpty())
                    return null;

                return participantId;
            } else {
                return null;
            }
    }

    /**
     * The participant's on-screen rectangle as the native client gives it, or null when no client
     * exists.
     */
    public Rect getCoordinatesForParticipant(final String participantId) {

        if(mNativeRoundsVidyoClient != null) {
            return mNativeRoundsVidyoClient.R3DGetParticipantRect(participantId);
        }
        return null;

    }

	/**
	 * The mute flag only picks the task id; both tasks carry the participant id under the same
	 * key.
	 */
	public void muteParticipant(String remoteId, boolean mute){
		Message message;
		if (mute){
			message = Message.obtain(VidyoHandler.this, VidyoMsgID.MUTE_REMOTE_PARTICIPANT.ordinal());
		} else {
			message = Message.obtain(VidyoHandler.this, VidyoMsgID.UNMUTE_REMOTE_PARTICIPANT.ordinal());
		}
		Bundle data = new Bundle();
		data.putString(EXTRA_REMOTE_PARTICIPANT_ID, remoteId);
		message.setData(data);
		message.sendToTarget();
	}

    /**
     * Network errors are only logged: onConferenceNetworkError, called with 0, also just logs, and
     * no listener is told.
     */
    @Override
	public void onNetworkError(String dispatcherAddress, boolean control, boolean send) {
        LOGGER.warn("network error. control: {}, send: {}, description: {}", "" + control, "" + send, dispatcherAddress);
        onConferenceNetworkError(0);
    }

    @Override
	public void notifyPresenceUpdate(String userId) {
    }

    /**
     * Reports the join and moves the stage to REMOTE_CLIENT_JOINED. It asks MediaBroker for the
     * newcomer's video and audio, then notifies the listener.
     */
    @Override
	public void onParticipantAdded(ParticipantUri participant) {
		LOGGER.videoInfo("VidyoHandler onParticipantAdded: " + participant.toString());
		Reporter.report(MediaBroker.INSTANCE.getSharedContext(),MediaWithParticipant.CONNECTIVITY_REMOTE_PARTICIPANT_JOINED_CONFERENCE.builder().participantUserId(participant.clientId));
		changeMediaStatus(Conference_Media_Status.REMOTE_CLIENT_JOINED);
        MediaBroker.INSTANCE.remoteVideoShow(participant.clientId);
        MediaBroker.INSTANCE.remoteAudioShow(participant.clientId);
        ConferenceManager.asConferenceEventsListener().onParticipantAdded(participant);

    }

    /**
     * Reports the departure, asks MediaBroker to hide the participant's video and notifies the
     * listener; the stage is left as it is.
     */
    @Override
	public void onParticipantLeft(ParticipantUri participant) {
		LOGGER.videoInfo("VidyoHandler onParticipantLeft: " + participant.toString());
		Reporter.report(MediaBroker.INSTANCE.getSharedContext(), MediaWithParticipant.CONNECTIVITY_REMOTE_PARTICIPANT_LEFT_CONFERENCE.builder().participantUserId(participant.clientId));
		MediaBroker.INSTANCE.remoteVideoHide(participant.clientId);
        ConferenceManager.asConferenceEventsListener().onParticipantLeft(participant);
    }

    /**
     * Sets the LOCAL_CLIENT_JOINED flag that END_CALL checks. The messaging listener is registered
     * only here, so chat messages reach onPublicMessageReceived and onPrivateMessageReceived only
     * after a join.
     */
    @Override
	public void onConferenceJoined(String fqdn) {
		LOGGER.videoInfo("VidyoHandler.onConferenceJoined: " + fqdn);

		Reporter.report(MediaBroker.INSTANCE.getSharedContext(), MediaServerEvents.CLIENT_COMM_RVIDYO_CONNECTION_SUCCESS.builder().conferenceId(fqdn));
        changeMediaStatus(Conference_Media_Status.LOCAL_CLIENT_JOINED);
        ConferenceManager.asConferenceEventsListener().onConferenceJoin();
		mNativeRoundsVidyoClient.registerMessagingListener(this);
	}

    /**
     * Maps the native code to a reason: the call-ended code gives HANG_UP, the remote-peer-ended
     * code gives REMOTE_PEER_ENDED, and any other code gives STREAM_ERROR. The raw code is
     * forwarded too; the stage flags are reset later by END_CALL.
     */
    @Override
	public void onConferenceLeft(int callFailed, String description) {
		LOGGER.videoInfo("VidyoHandler.onConferenceLeft, callFailed: {}, reason: {}", callFailed, description);
		Reporter.report(MediaBroker.INSTANCE.getSharedContext(), LeftConferenceReasonEvents.CONNECTIVITY_LEFT_CONFERENCE.builder().reason(description));
		mNativeRoundsVidyoClient.unregisterMessagingListener();
		DisconnectReason reason = (callFailed == NativeRoundsVidyoClient.NativeClientGetCallEndedNativeCode()) ? DisconnectReason.HANG_UP :
				(callFailed == NativeRoundsVidyoClient.NativeClientGetRemotePeerEndedNativeCode()) ? DisconnectReason.REMOTE_PEER_ENDED :
						DisconnectReason.STREAM_ERROR;
        ConferenceManager.asConferenceEventsListener().onConferenceLeft(callFailed, reason);
    }

    /** VidyoHandler listeners */
    public void onRemoteCameraChanged(String id, boolean isCameraOn) {
        // Forwards remote camera changes from the native callback registered in initVidyoHandlers
        // to the conference listener.
        ConferenceManager.asConferenceEventsListener().onRemoteCameraChanged(id, isCameraOn);
    }

    public void onRemoteMicChanged(String id, boolean isMicOn) {
        ConferenceManager.asConferenceEventsListener().onRemoteMicChanged(id, isMicOn);
    }

    public void onConferenceNetworkError(int callFailed) {
        LOGGER.videoInfo("VidyoHandler.onConferenceNetworkError, callFailed: Due to network error " + callFailed);
    }

	/**
	 * Posts the text; empty or null messages are filtered out on the handler thread, not here.
	 */
	public void sendPublicMessage(String message) {
		Message msg = Message.obtain(VidyoHandler.this, VidyoMsgID.SEND_PUBLIC_MESSAGE.ordinal());
		Bundle data = new Bundle();
		data.putString(MESSAGING_MESSAGE_KEY, message);
		msg.setData(data);
		msg.sendToTarget();
	}

	public void sendPrivateMessage(String message, String to) {
		Message msg = Message.obtain(VidyoHandler.this, VidyoMsgID.SEND_PRIVATE_MESSAGE.ordinal());
		Bundle data = new Bundle();
		data.putString(MESSAGING_MESSAGE_KEY, message);
		data.putString(MESSAGING_TO_KEY, to);
		msg.setData(data);
		msg.sendToTarget();
	}

    /** private methods */
    private void initVidyoHandlers() {

        // The anonymous callback adds a log line and delegates to this object's forwarders, which
        // pass the change to the conference listener.
        NativeRoundsVidyoClient.OnNativeRegisterRemoteMediaChangedHandler callback = new NativeRoundsVidyoClient.OnNativeRegisterRemoteMediaChangedHandler() {

            @Override
			public final void onRemoteCameraChanged(String id, boolean isCameraOn) {
				LOGGER.videoInfo("[R3D Related] onRemoteCameraChanged " + id +" isCameraOn="+isCameraOn);
				VidyoHandler.this.onRemoteCameraChanged(id, isCameraOn);
			}

            @Override
			public final void onRemoteMicChanged(String id, boolean isMicOn) {
				LOGGER.videoInfo("[R3D Related] onRemoteMicChanged " + id + " isMicOn=" + isMicOn);
				VidyoHandler.this.onRemoteMicChanged(id, isMicOn);
			}


		};
		mNativeRoundsVidyoClient.registerRemoteMediaChangedHandler(callback);
	}

    /**
     * Builds the client for the local participant's client id and device id. On failure the field
     * is cleared, so the next task retries. On success auto-start is turned off for camera, mic
     * and speaker, so START_CALL decides when they start, and this object is registered for errors
     * and conference events.
     */
    private boolean initializeNativeClient() {
        String devid = VideoAppModule.localParticipant().uri().deviceId;
        String userId = VideoAppModule.localParticipant().uri().clientId;
        // The user id is handed to MediaBroker before the native client is created.
        MediaBroker.INSTANCE.setUserId(userId);
        LOGGER.videoInfo("initializing Native-Client with: " + userId + " @ " + devid);
        mNativeRoundsVidyoClient = new NativeRoundsVidyoClient();
        boolean success = mNativeRoundsVidyoClient.initialize(userId, devid, 448, 336, 15, false);
        if (!success) {
            mNativeRoundsVidyoClient = null;
            return false;
        }

        mNativeRoundsVidyoClient.autoStartCamera(false);
        mNativeRoundsVidyoClient.autoStartMicrophone(false);
        mNativeRoundsVidyoClient.autoStartSpeaker(false);
        mNativeRoundsVidyoClient.registerOnErrorCallback(this);
        mNativeRoundsVidyoClient.registerOnConferenceEventCallback(this);

        return true;
    }


	}
