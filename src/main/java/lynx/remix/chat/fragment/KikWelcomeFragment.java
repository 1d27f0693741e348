/*
 * Entry screen offering sign-up and log-in buttons, each opening SimpleFragmentWrapperActivity to
 * host the fragment class named by getRegisterClassToLaunch or getLoginClassToLaunch, both under
 * request code REGISTRATION_RESULT. The fragment finishes when that activity returns RESULT_OK, or
 * when the user profile reports a login or registration success. onCreate injects the dependencies
 * and creates the EventHub before onCreateView attaches to it, and onDestroy detaches. It also
 * shows a dialog for a pending deep link, shows error dialogs when its arguments flag a failed
 * profile or group link, and places the buttons side by side in landscape and stacked in portrait.
 */
package lynx.remix.chat.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenterex.events.EventHub;
import com.fenterex.events.EventListener;
import com.fenterex.events.PromiseListener;
import com.fenterex.metrics.events.Event;
import com.fenterex.metrics.events.WelcomeScreenOpened;
import com.zenlafen.remix.Mixpanel;

import javax.inject.Inject;

import kik.core.interfaces.IAbManager;
import kik.core.interfaces.IUserProfile;
import kik.core.manager.DeepLinkManager;

import lynx.remix.R;
import lynx.remix.chat.KikApplication;
import lynx.remix.util.ISharedPrefProvider;
import lynx.remix.util.StringUtils;
import lynx.remix.util.ViewUtils;
import lynx.remix.widget.KikEULA;

public class KikWelcomeFragment extends KikIqFragmentBase {
    /**
     * Both buttons start their activity with this one code, so onActivityResult cannot tell a
     * finished sign-up from a finished log-in.
     */
    public static final int REGISTRATION_RESULT = 1;
    /**
     * This key and the next are read from the fragment arguments in onResume; each is reset to
     * false once its dialog has been posted, so the dialog does not return on the next resume.
     */
    public static final String EXTRA_FAILED_TO_GET_PROFILE = "failedToGetProfile";
    public static final String EXTRA_FAILED_TO_GET_GROUP = "failedToGetGroup";
    @Inject protected Mixpanel _mixpanel;
    @Inject protected IUserProfile _userProfile;
    @Inject protected ISharedPrefProvider _sharedPrefProvider;
    @Inject protected IAbManager _abManager;
    @Inject protected DeepLinkManager _deepLinkManager;
    @BindView(R.id.kik_logo_welcome) protected ImageView _kikLogo;
    @BindView(R.id.register_button) protected TextView _registerButton;
    @BindView(R.id.login_button) protected TextView _loginButton;
    @BindView(R.id.welcome_button_container) protected LinearLayout _buttonContainer;
    /**
     * Both listeners are built in onCreateView but attached to the buttons only in onResume, which
     * depends on onCreateView having already run.
     */
    protected View.OnClickListener _registerOnClickListener;
    protected View.OnClickListener _loginOnClickListener;
    private View fragmentView;
    private EventHub eventHub;
    /**
     * Held in a field so the same listener instance that was attached to eventHub is the one
     * detachAll removes in onDestroy.
     */
    private EventListener<Void> loginSucceededListener = (sender, args) -> finishFragment();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the next lines, which read _mixpanel and, later, the other injected
        // fields.
        getCoreComponent().inject(this);
        // One hub per fragment instance; it has to exist before onCreateView attaches
        // loginSucceededListener.
        eventHub = new EventHub();

        _mixpanel.track("Intro Shown").forwardToAugmentum().send();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        this.fragmentView = inflater.inflate(getLayoutResourceId(), container, false);
        ButterKnife.bind(this, fragmentView);

        eventHub.attach(_userProfile.loginSucceeded(), loginSucceededListener);
        // Added straight to the promise rather than through eventHub, so eventHub.detachAll() in
        // onDestroy does not remove this listener.
        _userProfile.registrationSucceeded().add(new PromiseListener<Object>() {
            @Override public void succeeded(Object result) {
                super.succeeded(result);
                finishFragment();
            }
        });

        handleDeepLink();

        _registerOnClickListener = v -> {
            Intent intent = new Intent(getActivity(), SimpleFragmentWrapperActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("SimpleFragmentWrapperActivity.fragmentlaunchclass", getRegisterClassToLaunch());
            startActivityForResult(intent, REGISTRATION_RESULT);
        };

        _loginOnClickListener = v -> {
            Intent intent = new Intent(getActivity(), SimpleFragmentWrapperActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("SimpleFragmentWrapperActivity.fragmentlaunchclass", getLoginClassToLaunch());
            startActivityForResult(intent, REGISTRATION_RESULT);
        };

        setStatusBarColor(getRequestedStatusBarColor());

        // Chooses the first layout from the current orientation; onConfigurationChanged repeats
        // the same choice on later rotations.
        if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
        {
            applyHorizontalButtonLayout();
        } else {
            applyVerticalButtonLayout();
        }

        return fragmentView;
    }

    private void handleDeepLink() {
        // A deep link that is already recorded is shown at once from the latest session info;
        // otherwise the session is initialized and the dialog waits for its callback.
        if(!StringUtils.isNullOrEmpty(_deepLinkManager.getLatestDeepLink())) {
            showDeepLinkBreadcrumb(_deepLinkManager.getLatestSessionInfo());
        } else {
            _deepLinkManager.initializeSession(sessionInfo -> showDeepLinkBreadcrumb(sessionInfo));
        }
    }

    private void showDeepLinkBreadcrumb(final DeepLinkManager.SessionInfo sessionInfo) {
        // The initializeSession callback can arrive at any later time, so isAdded() keeps a
        // detached fragment from showing the dialog; an empty deep-link path also shows nothing.
        if(StringUtils.isNullOrEmpty(sessionInfo.deepLinkPath) || !isAdded()) return;

        KikDialogFragment kikDialogFragment = new KikDialogFragment.Builder().
                setTitle(R.string.deep_link_breadcrumb_dialog_title).
                setMessage(R.string.deep_link_breadcrumb_dialog_text).
                setNegativeButton(getStringFromResource(R.string.ok), (dialog, which) -> dismissAllDialogs()).build();

        replaceDialog(kikDialogFragment);
    }

    /**
     * Name of fragment class to unpack into the login {@link Intent}
     */
    protected String getLoginClassToLaunch()
    {
        return KikLoginFragment.class.getCanonicalName();
    }

    /**
     * Name of fragment class to unpack into the register {@link Intent}
     */
    protected String getRegisterClassToLaunch()
    {
        return KikRegistrationFragment.class.getCanonicalName();
    }
    
    private void showProfileLinkNotLoggedInError(final View rootView) {
        KikDialogFragment.Builder builder = new KikDialogFragment.Builder();
        builder.setMessage(getStringFromResource(R.string.profile_link_handling_not_logged_in_error)).
                setTitle(getStringFromResource(R.string.title_oops)).
                setNeutralButton(getStringFromResource(R.string.ok), (dialog, which) -> dismissAllDialogs());

        replaceDialog(builder.build());
    }

    @Override
    public void onResume() {
        // Both link-failure dialogs are skipped whenever KikEULA.oldEulaVersionInvalid() returns
        // true.
        if(!KikEULA.oldEulaVersionInvalid()) {
            final Bundle bundle = getArguments();
            showProfileLinkErrorIfFailed(bundle);
            showGroupLinkErrorIfFailed(bundle);
        }

        // Listeners and captions are set again on every resume. Calling super.onResume only at the
        // end means the buttons are ready before the base class resumes.
        _registerButton.setOnClickListener(_registerOnClickListener);
        _loginButton.setOnClickListener(_loginOnClickListener);
        _registerButton.setText(getStringFromResource(R.string.title_sign_up_caps));
        _loginButton.setText(getStringFromResource(R.string.title_log_in_caps));

        super.onResume();
    }

    private void showGroupLinkErrorIfFailed(Bundle bundle) {
        // Missing arguments count as no failure, the same as an absent key.
        boolean failed = bundle != null && bundle.getBoolean(EXTRA_FAILED_TO_GET_GROUP, false);
        if (failed) {
            // Posted to the view's queue, so the dialog is shown after onResume has returned
            // rather than inside it.
            fragmentView.post(() -> {
                hideKeyboard();
                String title = getStringFromResource(R.string.title_oops);
                String errorMessage = getStringFromResource(R.string.group_link_handling_not_logged_in_error);
                displayErrorDialog(title, errorMessage);
                // getArguments() is non-null here because failed could be true only if the
                // arguments bundle was non-null.
                getArguments().putBoolean(EXTRA_FAILED_TO_GET_GROUP, false);
            });
        }
    }

    private void showProfileLinkErrorIfFailed(Bundle intent) {
        boolean failed = intent != null && intent.getBoolean(EXTRA_FAILED_TO_GET_PROFILE, false);
        if (failed) {
            fragmentView.post(() -> {
                hideKeyboard();
                showProfileLinkNotLoggedInError(fragmentView);
                String title = getStringFromResource(R.string.title_oops);
                String errorMessage = getStringFromResource(R.string.profile_link_handling_not_logged_in_error);
                displayErrorDialog(title, errorMessage);
                getArguments().putBoolean(EXTRA_FAILED_TO_GET_PROFILE, false);
            });
        }
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode,resultCode,data);
        // Only a successful result under REGISTRATION_RESULT closes the screen; a cancelled
        // sign-up or log-in leaves the welcome screen showing.
        if(requestCode == REGISTRATION_RESULT && resultCode == Activity.RESULT_OK)
        {
            // the sign-up's or login's result (the origin of the conversations list) goes on to the launcher
            setResultData(data != null ? data.getExtras() : null);
            finishFragment();
        }
    }

    private void finishFragment() {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes loginSucceededListener from the user profile's login event; the registration
        // promise listener is not tracked by the hub.
        eventHub.detachAll();

        // Clears the registration data in shared preferences each time this fragment is destroyed,
        // including after a successful sign-up.
        KikRegistrationFragmentAbstract.removeRegistrationDataFromSharedPrefs(_sharedPrefProvider);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            applyHorizontalButtonLayout();
        } else {
            applyVerticalButtonLayout();
        }
    }

    /**
     * Example: in landscape the two buttons sit in one row with zero width set on each and 12 dp
     * on their inner sides, so they are 24 dp apart; in portrait each spans the full width with 12
     * dp on both sides.
     */
    private void applyHorizontalButtonLayout() {
        this._buttonContainer.setOrientation(LinearLayout.HORIZONTAL);
        ViewUtils.setLayoutWidth(this._loginButton, 0);
        ViewUtils.setLayoutWidth(this._registerButton, 0);
        ViewUtils.editMargins(this._loginButton).setLeft(KikApplication.dipToPixels(0)).setRight(KikApplication.dipToPixels(12));
        ViewUtils.editMargins(this._registerButton).setLeft(KikApplication.dipToPixels(12)).setRight(KikApplication.dipToPixels(0));
    }

    private void applyVerticalButtonLayout() {
        this._buttonContainer.setOrientation(LinearLayout.VERTICAL);
        ViewUtils.setLayoutWidth(this._loginButton, ViewGroup.LayoutParams.MATCH_PARENT);
        ViewUtils.setLayoutWidth(this._registerButton, ViewGroup.LayoutParams.MATCH_PARENT);
        ViewUtils.editMargins(this._loginButton).setLeft(KikApplication.dipToPixels(12)).setRight(KikApplication.dipToPixels(12));
        ViewUtils.editMargins(this._registerButton).setLeft(KikApplication.dipToPixels(12)).setRight(KikApplication.dipToPixels(12));
    }

    @Override
    public Event screenOpenedEvent() {
        return WelcomeScreenOpened.builder().build();
    }

    /**
     * Protected so a subclass can supply another layout, which must still contain the four view
     * ids that ButterKnife binds.
     */
    protected int getLayoutResourceId() {
        return R.layout.welcome_fragment;
    }
}
