package lynx.remix.videochat;

import android.app.Activity;

import com.elrorel.kik.analytics.IReporterProxy;
import com.elrorel.kik.conference.LeaveReason;
import com.fenterex.events.Event;
import com.fenterex.events.Promise;

import java.util.List;

import kik.core.UserAccount;
import kik.core.datatypes.Contact;
import lynx.remix.chat.fragment.KikDialogFragment;

/**
 * The app's video chat as the rest of the app sees it: which conversations have a call going,
 * who is in it, the controllers of the video view, and the leave and rating dialogs.
 */
public interface VideoChatController {

    void setup(Event<UserAccount> callback);

    void teardown();

    List<Contact> getParticipants(Contact convo);

    void addPendingJids(String[] jidList);

    List<Contact> getActiveConversations();

    Event<Contact> getConversationEvents();

    void notifyLeave(LeaveReason reason);

    Event<LeaveReason> getLeaveReasonEvents();

    Promise<Boolean> showLeaveDialog(LeaveReason reason);

    boolean showDialog(KikDialogFragment dialog);

    Promise<Object> getController(Activity activity, Contact convo);

    void setConvoActive(Contact convo, boolean active);

    boolean isConvoActive(Contact convo);

    boolean hasActiveConvos();

    void maybeShowCallRating(Contact convo, long duration, int numberOfParticipants, CallRatingDisplay ratingDisplay);

    IReporterProxy<Contact> getReporter();

    boolean isEmulatorMode();
}
