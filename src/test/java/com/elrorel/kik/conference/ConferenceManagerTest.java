/*
 * Drives ConferenceManager through the callbacks the media layer makes, in the same order. Each
 * test checks what reaches the observer and what the static queries return. Recorder turns every
 * observer callback into a short string, so a whole sequence is compared as one list string.
 * Before each test a new facade and a freshly initialised MediaBroker are set up, and a new
 * manager is created with this test's Recorder.
 */
package com.elrorel.kik.conference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.elrorel.kik.VideoFacade;
import com.elrorel.kik.media.MediaBroker;
import com.elrorel.kik.participants.ParticipantUri;
import com.elrorel.kik.participants.RemoteParticipant;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The conference state rules of ConferenceManager, driven as the media layer drives them. */
@RunWith(RobolectricTestRunner.class)
public class ConferenceManagerTest {

    /**
     * Host, port and id; "conf-1" is the id the tests expect back as the conference id.
     */
    private static final ConferenceUri URI = new ConferenceUri("media.localhost", 5000, "conf-1");

    /**
     * JUnit makes a new test instance per test, so each test starts with an empty Recorder.
     */
    private final Recorder observer = new Recorder();
    private ConferenceManager manager;

    @Before
    public void setUp() {
        new VideoFacade(RuntimeEnvironment.getApplication());
        // a fresh media thread each test: one left by an earlier test still holds that test's call
        MediaBroker.INSTANCE.initMediaBroker(RuntimeEnvironment.getApplication());
        manager = new ConferenceManager(observer);
    }

    @Test
    public void joinThenParticipantsThenLeaveReportsTheCallAndKeepsItsInfo() {
        // Connect alone makes the conference active; the added and left callbacks that follow are
        // ignored until the join arrives.
        manager.connect(URI, "token");
        // Events before the join are ignored.
        manager.onParticipantAdded(new ParticipantUri("early", "d0"));
        manager.onConferenceLeft(0, DisconnectReason.HANG_UP);
        assertEquals("[]", observer.events.toString());
        assertTrue(ConferenceManager.hasActiveConference());
        assertEquals("conf-1", ConferenceManager.activeConferenceId());

        // After the join every callback reaches the observer: connected, two adds, one removal,
        // then the disconnect with its reason.
        manager.onConferenceJoin();
        manager.onParticipantAdded(new ParticipantUri("bob", "d1"));
        manager.onParticipantAdded(new ParticipantUri("carol", "d2"));
        manager.onParticipantLeft(new ParticipantUri("bob", "d1"));
        manager.onConferenceLeft(1, DisconnectReason.REMOTE_PEER_ENDED);

        assertEquals("[connected, added bob, added carol, removed bob, disconnected REMOTE_PEER_ENDED]",
                observer.events.toString());
        assertEquals("conf-1", observer.lastStatus.conferenceId);
        // The status gives the peak count, 2 (bob and carol), not the 1 still present at the
        // leave.
        assertEquals(2, observer.lastStatus.participantCount);
        assertFalse(ConferenceManager.hasActiveConference());
        // The finished call's info stays available after the leave.
        assertEquals("conf-1", ConferenceManager.currentInfo().id());

        // A second leave changes nothing.
        manager.onConferenceLeft(1, DisconnectReason.HANG_UP);
        // Still the five events recorded before, so the repeated leave reported nothing.
        assertEquals(5, observer.events.size());
    }

    @Test
    public void reconnectWithoutAConferenceReportsAStreamErrorWithThePreviousCall() {
        // Reconnecting with no conference reports STREAM_ERROR with an end status that has no
        // conference id and zero duration.
        manager.reconnect();
        assertEquals("[disconnected STREAM_ERROR]", observer.events.toString());
        assertNull(observer.lastStatus.conferenceId);
        assertEquals(0, observer.lastStatus.duration);
    }

    @Test
    public void statusMessagesApplyOnlyToKnownSendersAndInCallMasksBackground() {
        manager.connect(URI, "token");
        manager.onConferenceJoin();
        // The sender is not a known participant, so the message changes nothing and only
        // "connected" is recorded.
        manager.onPublicMessageReceived("{\"messageType\":\"backgroundStatus\",\"statusCode\":\"inBackground\"}", "stranger");
        assertEquals("[connected]", observer.events.toString());

        manager.onParticipantAdded(new ParticipantUri("bob", "d1"));
        // Each status message from bob reports both states. The background message gives
        // background true and in-call false. The in-call message then gives background false,
        // because being in a call masks it, and in-call true. The non-JSON text and the message
        // without a messageType add nothing.
        manager.onPublicMessageReceived("{\"messageType\":\"backgroundStatus\",\"statusCode\":\"inBackground\"}", "bob");
        manager.onPrivateMessageReceived("{\"messageType\":\"phonecallStatus\",\"isInCall\":true}", "bob");
        manager.onPublicMessageReceived("not json", "bob");
        manager.onPublicMessageReceived("{\"statusCode\":\"inBackground\"}", "bob");

        assertEquals("[connected, added bob, background bob true, incall bob false, "
                + "background bob false, incall bob true]", observer.events.toString());
    }

    @Test
    public void phoneCallStateIsKeptForTheStaticQuery() {
        assertNotNull(ConferenceManager.asConferenceEventsListener());
        // The phone call state is kept statically, so isInCall reads it without a manager
        // instance.
        manager.onCallStateChanged(true);
        assertTrue(ConferenceManager.isInCall());
        manager.onCallStateChanged(false);
        assertFalse(ConferenceManager.isInCall());
    }

    /**
     * Records each observer callback as "name argument" text, and keeps the end status of the
     * latest disconnect for field checks.
     */
    private static final class Recorder implements ConferenceObserver {
        final List<String> events = new ArrayList<>();
        EndOfCallStatus lastStatus;

        @Override
        public void onConnected() {
            events.add("connected");
        }

        @Override
        public void onDisconnected(DisconnectReason reason, EndOfCallStatus status) {
            events.add("disconnected " + reason);
            lastStatus = status;
        }

        @Override
        public void onConferenceInitiationFailed(DisconnectReason reason) {
            events.add("failed " + reason);
        }

        @Override
        public void onParticipantAdded(RemoteParticipant participant) {
            events.add("added " + participant.clientId());
        }

        @Override
        public void onParticipantRemoved(RemoteParticipant participant) {
            events.add("removed " + participant.clientId());
        }

        @Override
        public void onRemoteCameraChanged(String clientId, boolean isCameraOn) {
            events.add("camera " + clientId + " " + isCameraOn);
        }

        @Override
        public void onRemoteMicChanged(String clientId, boolean isMicOn) {
            events.add("mic " + clientId + " " + isMicOn);
        }

        @Override
        public void onParticipantInBackground(String clientId, boolean inBackground) {
            events.add("background " + clientId + " " + inBackground);
        }

        @Override
        public void onParticipantInCall(String clientId, boolean inCall) {
            events.add("incall " + clientId + " " + inCall);
        }
    }
}
