/*
 * Fills a media tray slot with an inert tab. It reports that multiple send is not allowed and
 * ignores activation, callbacks, destruction, open tracking and mode changes, so nothing is
 * delivered through the content callback it receives.
 */
package lynx.remix.chat.fragment;

import android.support.v4.app.Fragment;

import com.fenterex.interfaces.IMediaTrayFragment;

import kik.core.interfaces.IContentCallback;

import lynx.remix.chat.presentation.MediaTrayPresenter;

/**
 * This blank media tray sub-fragment is used to stub out the media tray APIs.
 */
public class EmptyMediaTrayTab extends Fragment implements IMediaTrayFragment
{
    @Override
    public boolean allowMultipleSend()
    {
        return false;
    }

    @Override
    public void onActive(IContentCallback contentCallback)
    {

    }

    @Override
    public void setMediaTrayCallback(KikChatFragment.MediaTrayCallback mediaTrayCallback)
    {

    }

    @Override
    public void destroy()
    {

    }

    @Override
    public void trackOpened()
    {

    }

    @Override
    public void notifyModeChange(MediaTrayPresenter.MediaTrayMode mediaTrayMode)
    {

    }
}
