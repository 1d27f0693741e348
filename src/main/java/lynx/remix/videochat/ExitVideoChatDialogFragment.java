package lynx.remix.videochat;

import lynx.remix.R;
import lynx.remix.chat.fragment.KikDialogFragment;

/** Asks whether to leave the video chat (leave or stay). */
public class ExitVideoChatDialogFragment extends KikDialogFragment {

    public static class Builder extends KikDialogFragment.Builder {
        public Builder() {
            super(new ExitVideoChatDialogFragment());
            setTitle(R.string.title_leave_video_chat);
            setMessage(R.string.leave_video_chat_message);
            setCancelable(true);
        }
    }
}
