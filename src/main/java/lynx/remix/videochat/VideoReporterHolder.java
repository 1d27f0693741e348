package lynx.remix.videochat;

import com.elrorel.kik.Conversation;
import com.elrorel.kik.analytics.IReporterProxy;
import com.elrorel.kik.conference.LeaveReason;

import kik.core.datatypes.Contact;

/**
 * Lets the app report video chat steps by its own contacts: each contact is turned into the
 * module's conversation and the step is passed to the module's reporter.
 */
public abstract class VideoReporterHolder {

    private final IReporterProxy<Conversation> mReporter;
    private final IReporterProxy<Contact> mContactReporter;

    public VideoReporterHolder(final IReporterProxy<Conversation> reporter) {
        mReporter = reporter;
        mContactReporter = new IReporterProxy<Contact>() {
            @Override
            public void hintChatLiveToggleShown(Contact convo) {
                mReporter.hintChatLiveToggleShown(conversation(convo));
            }

            @Override
            public void onCallRateShow(Contact convo) {
                mReporter.onCallRateShow(conversation(convo));
            }

            @Override
            public void onCallRated(Contact convo, int rating) {
                mReporter.onCallRated(conversation(convo), rating);
            }

            @Override
            public void onCallRateCancel(Contact convo) {
                mReporter.onCallRateCancel(conversation(convo));
            }

            @Override
            public void onNetworkErrorDialogShow(Contact convo) {
                mReporter.onNetworkErrorDialogShow(conversation(convo));
            }

            @Override
            public void onNetworkErrorDialogTap(Contact convo) {
                mReporter.onNetworkErrorDialogTap(conversation(convo));
            }

            @Override
            public void onNetworkErrorDialogDismiss(Contact convo) {
                mReporter.onNetworkErrorDialogDismiss(conversation(convo));
            }

            @Override
            public void onPermissionsDialogShow(VideoPermissionType type) {
                mReporter.onPermissionsDialogShow(type);
            }

            @Override
            public void onPermissionsDialogSettingsTap(VideoPermissionType type) {
                mReporter.onPermissionsDialogSettingsTap(type);
            }

            @Override
            public void onPermissionsDialogCancel(VideoPermissionType type) {
                mReporter.onPermissionsDialogCancel(type);
            }

            @Override
            public void onProfileTapDialogShow(Contact convo) {
                mReporter.onProfileTapDialogShow(conversation(convo));
            }

            @Override
            public void onProfileTapDialogTap(Contact convo, String sessionId) {
                mReporter.onProfileTapDialogTap(conversation(convo), sessionId);
            }

            @Override
            public void onProfileTapDialogCancel(Contact convo) {
                mReporter.onProfileTapDialogCancel(conversation(convo));
            }

            @Override
            public void onPushAck(Contact convo, String pushId, String channel) {
                mReporter.onPushAck(conversation(convo), pushId, channel);
            }

            @Override
            public void onTapJoinConference(Contact convo, String reason) {
                mReporter.onTapJoinConference(conversation(convo), reason);
            }

            @Override
            public void onVideoChatLeaveDialogShow(LeaveReason reason) {
                mReporter.onVideoChatLeaveDialogShow(reason);
            }

            @Override
            public void onVideoChatLeaveDialogTapLeave(LeaveReason reason) {
                mReporter.onVideoChatLeaveDialogTapLeave(reason);
            }

            @Override
            public void onVideoChatLeaveDialogTapStay(LeaveReason reason) {
                mReporter.onVideoChatLeaveDialogTapStay(reason);
            }
        };
    }

    /** The module's conversation for an app contact; null contacts give null. */
    protected abstract Conversation createConversation(Contact convo);

    private Conversation conversation(Contact convo) {
        return convo != null ? createConversation(convo) : null;
    }

    public IReporterProxy<Contact> getReporter() {
        return mContactReporter;
    }
}
