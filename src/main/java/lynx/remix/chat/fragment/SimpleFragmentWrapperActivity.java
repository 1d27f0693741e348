package lynx.remix.chat.fragment;

import lynx.remix.chat.activity.FragmentWrapperActivity;

/**
 * Hosts a screen opened by its fragment's class name alone (the login and registration screens from the welcome
 * screen), given in the extra {@link #FRAGMENT_LAUNCH_CLASS}.
 */
public class SimpleFragmentWrapperActivity extends FragmentWrapperActivity {

    public static final String FRAGMENT_LAUNCH_CLASS = "SimpleFragmentWrapperActivity.fragmentlaunchclass";

    @Override
    protected String getFragmentClassName() {
        return getIntent().getStringExtra(FRAGMENT_LAUNCH_CLASS);
    }
}
