package lynx.remix.chat.activity;

import lynx.remix.chat.fragment.KikWelcomeFragment;

/**
 * The welcome screen of a logged-out user (sign up or log in); the intent's extras are the screen's arguments.
 */
public class KikWelcomeFragmentActivity extends FragmentWrapperActivity {

    @Override
    protected String getFragmentClassName() {
        return KikWelcomeFragment.class.getName();
    }
}
