package lynx.remix.chat.fragment;

import lynx.remix.R;

/**
 * Shown when the user has used up the anonymous chats for now: the time until more are given,
 * counted down like a ban.
 */
public class AnonymousMatchOutOfSessionsDialog extends TemporaryBanDialog {
    @Override
    protected int getLayoutRes() {
        return R.layout.anon_match_out_of_sessions_dialog;
    }
}
