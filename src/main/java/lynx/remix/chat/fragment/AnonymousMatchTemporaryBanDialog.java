package lynx.remix.chat.fragment;

import lynx.remix.R;

/**
 * The temporary ban of anonymous matching: the ban dialog with its countdown, in the matching
 * screens' layout.
 */
public class AnonymousMatchTemporaryBanDialog extends TemporaryBanDialog {
    @Override
    protected int getLayoutRes() {
        return R.layout.anon_match_temp_ban_dialog;
    }
}
