package lynx.remix.videochat;

import android.app.Activity;

import com.elrorel.kik.analytics.IReporterProxy;
import com.elrorel.kik.conference.LeaveReason;
import com.fenterex.events.Event;
import com.fenterex.events.Promise;

import java.util.List;

import kik.core.CredentialData;
import kik.core.datatypes.KikContact;
import lynx.remix.chat.fragment.KikDialogFragment;

/**
 * The app's video chat as the rest of the app sees it: which conversations have a call going,
 * who is in it, the controllers of the video view, and the leave and rating dialogs.
 */
public interface VideoChatController {

    void setup(Event<CredentialData> callback);

    void teardown();

    List<KikContact> getParticipants(KikContact convo);

    void addPendingJids(String[] jidList);

    List<KikContact> getActiveConversations();

    Event<KikContact> getConversationEvents();

    void notifyLeave(LeaveReason reason);

    Event<LeaveReason> getLeaveReasonEvents();

    Promise<Boolean> showLeaveDialog(LeaveReason reason);

    boolean showDialog(KikDialogFragment dialog);

    Promise<Object> getController(Activity activity, KikContact convo);

    void setConvoActive(KikContact convo, boolean active);

    boolean isConvoActive(KikContact convo);

    boolean hasActiveConvos();

    void maybeShowCallRating(KikContact convo, long duration, int numberOfParticipants, CallRatingDisplay ratingDisplay);

    IReporterProxy<KikContact> getReporter();

    boolean isEmulatorMode();
}
