/*
 * Contract for a media tray component: activation with a content callback, teardown, callback and
 * mode updates, open tracking, and whether multiple items may be sent.
 */
package com.fenterex.interfaces;

import kik.core.interfaces.IContentCallback;

import lynx.remix.chat.fragment.KikChatFragment;
import lynx.remix.chat.presentation.MediaTrayPresenter;

public interface IMediaTrayFragment {
    void onActive(IContentCallback contentCallback);
    void destroy();
    void setMediaTrayCallback(KikChatFragment.MediaTrayCallback callback);
    void notifyModeChange(MediaTrayPresenter.MediaTrayMode mode);
    void trackOpened();

    boolean allowMultipleSend();
}
