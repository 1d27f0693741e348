/*
 * Abstract sign-in screen: subclasses give the layout and title, and this class binds the views,
 * checks the two fields and runs the login request. A tap on the login button runs attemptLogin,
 * which shows an uncancelable wait dialog and calls the login manager; its callback hands control
 * back through runOnUiIfAttached to onLoginFailed or onLoggedIn, and both first close the wait
 * dialog. Success stores credentials and login time, updates the profile, accepts the terms,
 * starts the connection, and finishes with a result.
 */
package lynx.remix.chat.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenterex.core.domain.users.UserRepository;
import com.fenterex.storage.IClientStorage;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollView;

import java.util.Hashtable;

import javax.inject.Inject;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import kik.core.CredentialData;
import kik.core.datatypes.Jid;
import kik.core.datatypes.UserProfileData;
import kik.core.interfaces.IAddressBookIntegration;
import kik.core.interfaces.IConversation;
import kik.core.interfaces.ILoginManager;
import kik.core.interfaces.IUserProfile;
import kik.core.interfaces.LoginRequestCallback;
import kik.core.manager.DeepLinkManager;
import kik.core.net.IUrlConstants;
import kik.core.net.outgoing.OutgoingXmppStanza;
import kik.core.util.TimeUtils;
import com.fenterex.abtesting.rpc.AbService;
import lynx.remix.R;
import lynx.remix.chat.view.ValidateableInputView;
import lynx.remix.net.communicator.KikCommunicator;
import lynx.remix.util.StringUtils;
import lynx.remix.widget.KikEULA;
import lynx.remix.util.Preferences;

/**
 * Signing in with a username (or e-mail) and password. The password is sent as its SHA-1 (the
 * passkey the account was made with); on success the credentials and profile are kept, the
 * connection starts as the user, and the screen closes with a result.
 */
public abstract class KikLoginFragmentAbstract extends KikPreregistrationFragmentBase {
    /**
     * Domain of the account Jid built from the node the server returns.
     */
    static final String USER_DOMAIN = "talk.chat.example";
    /**
     * These two codes mean the name or password was wrong; any other code gets the network error
     * text.
     */
    static final int EC_WRONG_PASSWORD = 401;
    static final int EC_NO_SUCH_USER = 404;

    // views (KikLoginFragmentAbstract_ViewBinding)
    ValidateableInputView _userEmailField;
    ValidateableInputView _passwordField;
    View _loginButton;
    ObservableScrollView _loginScrollView;
    View _appBarShadow;

    // injected (KikLoginFragmentAbstract_MembersInjector)
    @Inject protected IUrlConstants _urlconst;
    @Inject protected IClientStorage _clientStorage;
    @Inject protected ILoginManager _loginManager;
    @Inject protected IAddressBookIntegration _addressbookIntegration;
    @Inject protected IConversation _conversationManager;
    @Inject protected DeepLinkManager _deepLinkManager;
    @Inject protected UserRepository _userRepository;
    @Inject protected KikCommunicator _kikCommunicator;

    private Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // the base injects only its own fields (inject(KikPreregistrationFragmentBase)); this screen's come here
        getCoreComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(getLayoutResourceId(), container, false);
        // Fills the view fields, so it must run before _loginButton is used below; the Unbinder is
        // released in onDestroyView.
        unbinder = ButterKnife.bind(this, root);
        _loginButton.setOnClickListener(v -> attemptLogin());
        return root;
    }

    @Override
    public void onDestroyView() {
        // The null check keeps a repeated call from unbinding twice.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }

    /** Checks the fields, then asks the server; nothing is sent while a field is empty. */
    protected void attemptLogin() {
        // The name is trimmed but the password is not, so spaces belong to the password; " alice "
        // becomes "alice".
        final String name = _userEmailField.getText() == null ? "" : _userEmailField.getText().toString().trim();
        final String password = _passwordField.getText() == null ? "" : _passwordField.getText().toString();
        // The name is checked first, so with both fields empty only the name field shows an error.
        if (StringUtils.isNullOrEmpty(name)) {
            _userEmailField.setErrorText(R.string.login_error_username_needed);
            return;
        }
        if (StringUtils.isNullOrEmpty(password)) {
            _passwordField.setErrorText(R.string.login_error_password_needed);
            return;
        }
        hideKeyBoard(null);
        showWaitDialog(getString(R.string.logging_in_), false);
        // Only the digest goes further: it is sent as part of the passkey and later stored, and
        // the plain password is not passed on.
        final String passwordSha1 = _sha1.getSHA1Digest(password);
        // The passkey is derived from the digest and the name as typed, which may be a username or
        // an e-mail.
        _loginManager.performLogin(name, CredentialData.passkeyFor(passwordSha1, name), null, null, new Hashtable<>(), new LoginRequestCallback() {
            @Override
            public boolean onError(OutgoingXmppStanza data) {
                // With no reply stanza the code is 0, which falls through to the network message.
                runOnUiIfAttached(() -> onLoginFailed(data == null ? 0 : data.getErrorCode()));
                return true;
            }

            @Override
            public void onSuccess(String node, UserProfileData profileData, boolean isKinNetworkAvailable,
                                  AbService.GetExperimentsResponse abTestResponse) {
                runOnUiIfAttached(() -> onLoggedIn(node, name, passwordSha1, profileData));
            }
        });
    }

    private void onLoginFailed(int errorCode) {
        resignWaitDialog();
        // 401 or 404 gives the wrong-credentials text; 0 or 503 gives the network text.
        int message = errorCode == EC_WRONG_PASSWORD || errorCode == EC_NO_SUCH_USER
                ? R.string.login_error_wrong_credentials : R.string.login_error_network;
        displayErrorDialog(getString(R.string.title_login_failed), getString(message));
    }

    private void onLoggedIn(String node, String name, String passwordSha1, UserProfileData profileData) {
        resignWaitDialog();
        String username = profileData != null && profileData.username != null ? profileData.username : name;
        String email = profileData != null && profileData.email != null ? profileData.email : name;
        // Both passkeys come from the same digest, one keyed by the e-mail and one by the
        // username.
        CredentialData credentials = new CredentialData(new Jid(node, USER_DOMAIN, null), username, passwordSha1,
                CredentialData.passkeyFor(passwordSha1, email), CredentialData.passkeyFor(passwordSha1, username));
        // Stored before the connection is authorized and started below.
        credentials.persist(_storage);
        // when the user signed in (the conversations list alternates its call to action by it)
        _storage.putLong(Preferences.LOGIN_TIME, TimeUtils.getServerTimeMillis());
        if (profileData != null) {
            _userProfile.setProfileData(profileData, IUserProfile.UserProfileChangedType.LOGIN);
        }
        // signing up / logging in is accepting the terms shown on the screen
        KikEULA.acceptCurrentEula(getActivity());
        _comm.authorize(credentials);
        _userProfile.notifyLoginSucceeded();
        _kikCommunicator.startup(false);
        // The result flag is set before finish closes the screen.
        setHasResult(true);
        finish();
    }
}
