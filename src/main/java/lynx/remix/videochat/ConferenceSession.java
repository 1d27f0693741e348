package lynx.remix.videochat;

import com.elrorel.kik.conference.LeaveReason;
import com.fenterex.events.EventSubscriptions;

import java.util.ArrayList;
import java.util.List;

import kik.core.datatypes.KikContact;
import lynx.remix.chat.activity.ActivityLifecycleEventObservable;

/**
 * One conference that the chat screen is connected to. While it is started, the screen's activity
 * going away ends the conference (NAVIGATE_AWAY); the end is told with the session's id, so that
 * the owner can ignore a session it has replaced. A released session tells nothing more.
 */
final class ConferenceSession {

    interface EndListener {
        void onEnd(LeaveReason reason, String sessionId);
    }

    private final String sessionId;
    private final ActivityLifecycleEventObservable lifecycle;
    private final EndListener endListener;
    private final EventSubscriptions subscriptions = new EventSubscriptions();
    private List<KikContact> participants;
    private boolean started;
    private boolean released;

    ConferenceSession(String sessionId, ActivityLifecycleEventObservable lifecycle, List<KikContact> participants,
                      EndListener endListener) {
        this.sessionId = sessionId;
        this.lifecycle = lifecycle;
        this.endListener = endListener;
        setParticipants(participants);
        start();
    }

    /** Watches the activity again, after stop(). */
    void start() {
        if (started || released) {
            return;
        }
        started = true;
        if (lifecycle != null) {
            subscriptions.add(lifecycle.onActivityDestroyed(), ignored -> end(LeaveReason.NAVIGATE_AWAY));
        }
    }

    /** Stops watching the activity; the conference goes on. */
    void stop() {
        started = false;
        subscriptions.clear();
    }

    void release() {
        stop();
        released = true;
    }

    /** The other users in the conversation's call. */
    void setParticipants(List<KikContact> participants) {
        this.participants = participants == null ? new ArrayList<>() : new ArrayList<>(participants);
    }

    private void end(LeaveReason reason) {
        if (released) {
            return;
        }
        release();
        endListener.onEnd(reason, sessionId);
    }
}
