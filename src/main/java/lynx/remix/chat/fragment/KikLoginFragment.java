package lynx.remix.chat.fragment;

import lynx.remix.R;

/** The sign-in screen, opened from the welcome screen. */
public class KikLoginFragment extends KikLoginFragmentAbstract {

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_login;
    }

    @Override
    protected int getTitleResource() {
        return R.string.title_log_in;
    }
}
