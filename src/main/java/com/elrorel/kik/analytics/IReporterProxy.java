/*
 * Lists the video chat UI steps the app reports: dialogs, call rating, push acknowledgement and
 * joining. Conversation steps take the caller's type T, while the permission and leave-dialog
 * steps take an enum instead. ReporterProxy is the implementation for Conversation.
 */
package com.elrorel.kik.analytics;

import com.elrorel.kik.conference.LeaveReason;

/**
 * Reports the user's steps around the video chat; T is how the caller names a conversation.
 */
public interface IReporterProxy<T> {

    /**
     * ReporterProxy sends name().toLowerCase() as the event reason, so CAMERA becomes "camera";
     * renaming a constant changes the reported value.
     */
    enum VideoPermissionType {
        CAMERA,
        MICROPHONE
    }

    void hintChatLiveToggleShown(T conversation);

    void onCallRateShow(T conversation);

    void onCallRated(T conversation, int rating);

    void onCallRateCancel(T conversation);

    void onNetworkErrorDialogShow(T conversation);

    void onNetworkErrorDialogTap(T conversation);

    void onNetworkErrorDialogDismiss(T conversation);

    void onPermissionsDialogShow(VideoPermissionType type);

    void onPermissionsDialogSettingsTap(VideoPermissionType type);

    void onPermissionsDialogCancel(VideoPermissionType type);

    void onProfileTapDialogShow(T conversation);

    void onProfileTapDialogTap(T conversation, String sessionId);

    void onProfileTapDialogCancel(T conversation);

    void onPushAck(T conversation, String pushId, String channel);

    void onTapJoinConference(T conversation, String reason);

    void onVideoChatLeaveDialogShow(LeaveReason reason);

    void onVideoChatLeaveDialogTapLeave(LeaveReason reason);

    void onVideoChatLeaveDialogTapStay(LeaveReason reason);
}
