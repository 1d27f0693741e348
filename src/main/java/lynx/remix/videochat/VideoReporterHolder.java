/*
 * Adapts the module's reporter, which takes conversations, into one that takes the app's contacts.
 * Each event turns its contact into a conversation through the subclass's createConversation and
 * forwards it with its other arguments unchanged. Until onVideoFacadeReady is called, every event
 * is dropped, not queued. Permission and leave dialog events carry no contact and pass straight
 * through, under the same ready check.
 */
package lynx.remix.videochat;

import com.elrorel.kik.Conversation;
import com.elrorel.kik.analytics.IReporterProxy;
import com.elrorel.kik.conference.LeaveReason;

import kik.core.datatypes.KikContact;

/**
 * Lets the app report video chat steps by its own contacts: each contact is turned into the
 * module's conversation and the step is passed to the module's reporter.
 */
public abstract class VideoReporterHolder {

    /**
     * Every event of the contact reporter ends up on this module reporter.
     */
    private final IReporterProxy<Conversation> mReporter;
    /**
     * Built once in the constructor and handed out by getReporter, so all callers share one
     * adapter and one ready flag.
     */
    private final IReporterProxy<KikContact> mContactReporter;
    /** The module's reporter works once the video facade is set up; steps before that are not reported. */
    private volatile boolean ready;

    public VideoReporterHolder(final IReporterProxy<Conversation> reporter) {
        mReporter = reporter;
        mContactReporter = new IReporterProxy<KikContact>() {
            @Override
            public void hintChatLiveToggleShown(KikContact convo) {
                // ready is read on every call. Events from before onVideoFacadeReady are therefore
                // lost for good, and later ones go through on the same reporter object without the
                // caller fetching a new one.
                if (ready) mReporter.hintChatLiveToggleShown(conversation(convo));
            }

            @Override
            public void onCallRateShow(KikContact convo) {
                if (ready) mReporter.onCallRateShow(conversation(convo));
            }

            @Override
            public void onCallRated(KikContact convo, int rating) {
                if (ready) mReporter.onCallRated(conversation(convo), rating);
            }

            @Override
            public void onCallRateCancel(KikContact convo) {
                if (ready) mReporter.onCallRateCancel(conversation(convo));
            }

            @Override
            public void onNetworkErrorDialogShow(KikContact convo) {
                if (ready) mReporter.onNetworkErrorDialogShow(conversation(convo));
            }

            @Override
            public void onNetworkErrorDialogTap(KikContact convo) {
                if (ready) mReporter.onNetworkErrorDialogTap(conversation(convo));
            }

            @Override
            public void onNetworkErrorDialogDismiss(KikContact convo) {
                if (ready) mReporter.onNetworkErrorDialogDismiss(conversation(convo));
            }

            // The permission events have no contact to convert, so the type is forwarded as it is.
            @Override
            public void onPermissionsDialogShow(VideoPermissionType type) {
                if (ready) mReporter.onPermissionsDialogShow(type);
            }

            @Override
            public void onPermissionsDialogSettingsTap(VideoPermissionType type) {
                if (ready) mReporter.onPermissionsDialogSettingsTap(type);
            }

            @Override
            public void onPermissionsDialogCancel(VideoPermissionType type) {
                if (ready) mReporter.onPermissionsDialogCancel(type);
            }

            @Override
            public void onProfileTapDialogShow(KikContact convo) {
                if (ready) mReporter.onProfileTapDialogShow(conversation(convo));
            }

            @Override
            public void onProfileTapDialogTap(KikContact convo, String sessionId) {
                // The session id is forwarded unchanged, along with the converted conversation.
                if (ready) mReporter.onProfileTapDialogTap(conversation(convo), sessionId);
            }

            @Override
            public void onProfileTapDialogCancel(KikContact convo) {
                if (ready) mReporter.onProfileTapDialogCancel(conversation(convo));
            }

            @Override
            public void onPushAck(KikContact convo, String pushId, String channel) {
                if (ready) mReporter.onPushAck(conversation(convo), pushId, channel);
            }

            @Override
            public void onTapJoinConference(KikContact convo, String reason) {
                if (ready) mReporter.onTapJoinConference(conversation(convo), reason);
            }

            // The leave dialog events take only the leave reason, so no conversion happens.
            @Override
            public void onVideoChatLeaveDialogShow(LeaveReason reason) {
                if (ready) mReporter.onVideoChatLeaveDialogShow(reason);
            }

            @Override
            public void onVideoChatLeaveDialogTapLeave(LeaveReason reason) {
                if (ready) mReporter.onVideoChatLeaveDialogTapLeave(reason);
            }

            @Override
            public void onVideoChatLeaveDialogTapStay(LeaveReason reason) {
                if (ready) mReporter.onVideoChatLeaveDialogTapStay(reason);
            }
        };
    }

    /** The module's conversation for an app contact; null contacts give null. */
    protected abstract Conversation createConversation(KikContact convo);

    private Conversation conversation(KikContact convo) {
        // A null contact never reaches createConversation. For example,
        // hintChatLiveToggleShown(null) forwards a null conversation.
        return convo != null ? createConversation(convo) : null;
    }

    public void onVideoFacadeReady() {
        // Because the field is volatile, a reporter call on another thread sees the change.
        // Nothing in this class clears it again, so once reporting starts it stays on.
        ready = true;
    }

    public IReporterProxy<KikContact> getReporter() {
        // Each call returns the same instance, which was made in the constructor.
        return mContactReporter;
    }
}
