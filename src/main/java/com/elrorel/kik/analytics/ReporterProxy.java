/*
 * Implements IReporterProxy for Conversation by picking an event constant for each UI step,
 * filling in its builder and passing it to Reporter together with the module's Android context.
 * Most steps set the group id from the conversation. The permission and leave-dialog steps instead
 * put a lowercased enum name in the reason, and the network error steps report a bare
 * MediaServerEvents builder. The class keeps no state of its own, but the profile-tap step changes
 * the shared RequestId before it reports.
 */
package com.elrorel.kik.analytics;

import com.elrorel.kik.Conversation;
import com.elrorel.kik.VideoAppModule;
import com.elrorel.kik.analytics.group.conference.MediaServerEvents;
import com.elrorel.kik.analytics.group.conference.VideoChatUiEvents;
import com.elrorel.kik.analytics.properties.common.RequestId;
import com.elrorel.kik.conference.LeaveReason;

/**
 * Turns the app's video chat steps into analytics events, tagged with the conversation's id.
 */
public class ReporterProxy implements IReporterProxy<Conversation> {

    /**
     * A null conversation gives a null group id instead of an exception.
     */
    private static String idOf(Conversation conversation) {
        return conversation != null ? conversation.id : null;
    }

    /**
     * context() is only called when a module instance exists; otherwise Reporter gets a null
     * context.
     */
    private static void report(AnalyticsEvent.Builder builder) {
        Reporter.report(VideoAppModule.getInstance() != null ? VideoAppModule.context() : null, builder);
    }

    /**
     * Shortcut for the steps whose event needs nothing but the group id.
     */
    private static void report(VideoChatUiEvents event, Conversation conversation) {
        report(event.builder().groupId(idOf(conversation)));
    }

    @Override
    public void hintChatLiveToggleShown(Conversation conversation) {
        report(VideoChatUiEvents.VIDEOCHAT_HINT_LIVETOGGLE_SHOW, conversation);
    }

    @Override
    public void onCallRateShow(Conversation conversation) {
        report(VideoChatUiEvents.VIDEOCHAT_CALLRATE_SHOW, conversation);
    }

    @Override
    public void onCallRated(Conversation conversation, int rating) {
        // The rating is passed through unchecked, so any int, including a negative one, is
        // reported as given.
        report(VideoChatUiEvents.VIDEOCHAT_CALLRATE_TAP.builder().groupId(idOf(conversation)).rating(rating));
    }

    @Override
    public void onCallRateCancel(Conversation conversation) {
        report(VideoChatUiEvents.VIDEOCHAT_CALLRATE_CANCEL, conversation);
    }

    @Override
    public void onNetworkErrorDialogShow(Conversation conversation) {
        report(MediaServerEvents.VIDEOCHAT_NETWORKERROR_SHOW.builder());
    }

    @Override
    public void onNetworkErrorDialogTap(Conversation conversation) {
        report(MediaServerEvents.VIDEOCHAT_NETWORKERROR_TAP.builder());
    }

    @Override
    public void onNetworkErrorDialogDismiss(Conversation conversation) {
        report(MediaServerEvents.VIDEOCHAT_NETWORKERROR_DISMISS.builder());
    }

    @Override
    public void onPermissionsDialogShow(VideoPermissionType type) {
        // type must not be null, since name() is called on it; CAMERA is reported as reason
        // "camera".
        report(VideoChatUiEvents.VIDEOCHAT_PERMISSIONS_SHOW.builder().reason(type.name().toLowerCase()));
    }

    @Override
    public void onPermissionsDialogSettingsTap(VideoPermissionType type) {
        report(VideoChatUiEvents.VIDEOCHAT_PERMISSIONS_SETTINGS_TAP.builder().reason(type.name().toLowerCase()));
    }

    @Override
    public void onPermissionsDialogCancel(VideoPermissionType type) {
        report(VideoChatUiEvents.VIDEOCHAT_PERMISSIONS_CANCEL.builder().reason(type.name().toLowerCase()));
    }

    @Override
    public void onProfileTapDialogShow(Conversation conversation) {
        report(VideoChatUiEvents.VIDEOCHAT_PROFILETAP_DIALOG_SHOW, conversation);
    }

    /** The session id becomes the request id of this and the following events of the call. */
    @Override
    public void onProfileTapDialogTap(Conversation conversation, String sessionId) {
        // This must run before report so that the tap event itself already carries the new request
        // id.
        RequestId.setRequestId(sessionId);
        report(VideoChatUiEvents.VIDEOCHAT_PROFILETAP_DIALOG_TAP, conversation);
    }

    @Override
    public void onProfileTapDialogCancel(Conversation conversation) {
        report(VideoChatUiEvents.VIDEOCHAT_PROFILETAP_DIALOG_CANCEL, conversation);
    }

    @Override
    public void onPushAck(Conversation conversation, String pushId, String channel) {
        // pushId and channel are passed as given, with no null check.
        report(VideoChatUiEvents.VIDEOCHAT_PUSH_ACK.builder().groupId(idOf(conversation)).pushId(pushId).channel(channel));
    }

    @Override
    public void onTapJoinConference(Conversation conversation, String reason) {
        // Unlike the leave-dialog steps, the reason here is the caller's own string and is not
        // lowercased.
        report(VideoChatUiEvents.VIDEOCHAT_JOIN_TAP.builder().groupId(idOf(conversation)).reason(reason));
    }

    @Override
    public void onVideoChatLeaveDialogShow(LeaveReason reason) {
        // reason must not be null. Its constant name is lowercased, so the reported value follows
        // the LeaveReason constant names.
        report(VideoChatUiEvents.VIDEOCHAT_LEAVEDIALOG_SHOW.builder().reason(reason.name().toLowerCase()));
    }

    @Override
    public void onVideoChatLeaveDialogTapLeave(LeaveReason reason) {
        report(VideoChatUiEvents.VIDEOCHAT_LEAVEDIALOG_LEAVE_TAP.builder().reason(reason.name().toLowerCase()));
    }

    @Override
    public void onVideoChatLeaveDialogTapStay(LeaveReason reason) {
        report(VideoChatUiEvents.VIDEOCHAT_LEAVEDIALOG_STAY_TAP.builder().reason(reason.name().toLowerCase()));
    }
}
