package lynx.remix.chat.fragment;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenterex.cards.browser.CaptchaWindowFragment;
import com.fenterex.events.PromiseListener;

import java.text.DateFormat;
import java.util.Calendar;

import javax.inject.Inject;

import kik.core.CredentialData;
import kik.core.datatypes.Jid;
import kik.core.datatypes.UserProfileData;
import kik.core.interfaces.IAddressBookIntegration;
import kik.core.interfaces.IImageManager;
import kik.core.interfaces.IProfile;
import kik.core.interfaces.IUserProfile;
import kik.core.manager.DeepLinkManager;
import kik.core.net.IUrlConstants;
import kik.core.net.StanzaException;
import kik.core.net.outgoing.OutgoingXmppStanza;
import kik.core.net.outgoing.RegisterRequest;
import kik.core.util.StringUtils;
import kik.core.util.TimeUtils;
import lynx.remix.R;
import lynx.remix.analytics.DatametricalAnalytics;
import lynx.remix.chat.activity.KActivityLauncher;
import lynx.remix.chat.fragment.registration.RegistrationPhoneVerificationFragment;
import lynx.remix.chat.view.SetProfilePhotoView;
import lynx.remix.chat.view.ValidateableInputView;
import lynx.remix.interfaces.ProfilePicUploader;
import lynx.remix.util.AndroidProfPicHelper;
import lynx.remix.net.communicator.KikCommunicator;
import lynx.remix.util.ISharedPrefProvider;
import lynx.remix.widget.KikEULA;
import lynx.remix.util.Preferences;

/**
 * Signing up: first and last name, username, e-mail, password and (optionally) birthday. The
 * fields are checked here before anything is sent; the password goes out as its SHA-1 (the
 * passkey the login sends too). Before it is sent the user verifies a phone number, whose
 * reference goes with the registration; a user who skips that solves the captcha the server asks
 * for. On success the credentials are kept, the connection starts as the new user and the screen
 * closes (its result names the registration as the origin of the conversations list). What was
 * typed is kept in the shared preferences until then.
 */
public abstract class KikRegistrationFragmentAbstract extends KikPreregistrationFragmentBase {

    static final int MIN_PASSWORD_LENGTH = 6;
    static final int EC_USERNAME_TAKEN = 409;
    static final int EC_EMAIL_TAKEN = 201;

    private static final String PREF_FIRST_NAME = "KikRegistrationFragmentAbstract.firstName";
    private static final String PREF_LAST_NAME = "KikRegistrationFragmentAbstract.lastName";
    private static final String PREF_USERNAME = "KikRegistrationFragmentAbstract.username";
    private static final String PREF_EMAIL = "KikRegistrationFragmentAbstract.email";
    private static final String[] REGISTRATION_PREFS = {PREF_FIRST_NAME, PREF_LAST_NAME, PREF_USERNAME, PREF_EMAIL};

    // injected (KikRegistrationFragmentAbstract_MembersInjector)
    @Inject protected IImageManager _imageManager;
    @Inject protected IUrlConstants _urlConst;
    @Inject protected IAddressBookIntegration _addressBookIntegration;
    @Inject protected DeepLinkManager _deepLinkManager;
    @Inject protected IProfile _profile;
    @Inject protected KikCommunicator _kikCommunicator;
    @Inject protected DatametricalAnalytics mDatametricalAnalytics;

    protected View.OnClickListener _setPhotoListener;
    protected DatePickerDialog _birthdayDialog;
    protected SetProfilePhotoView _setProfilePhotoView;

    ValidateableInputView _firstNameField;
    ValidateableInputView _lastNameField;
    ValidateableInputView _usernameField;
    ValidateableInputView _emailField;
    ValidateableInputView _passwordField;
    TextView _birthdayField;
    View _signUpButton;
    Calendar _birthday;

    /** The terms-of-service line under the form, naming the alternative terms. */
    protected abstract String getTosString(String altTerms);

    /** Shows the picture just taken for the profile. */
    protected void setPhoto() {
    }

    /** Removes what was typed into the form and kept in the shared preferences. */
    public static void removeRegistrationDataFromSharedPrefs(ISharedPrefProvider sharedPrefProvider) {
        SharedPreferences.Editor editor = sharedPrefProvider.getDefaultSharedPrefs().edit();
        for (String key : REGISTRATION_PREFS) {
            editor.remove(key);
        }
        editor.apply();
    }

    /**
     * The first rule the form breaks, as the message to show, or 0 when it may be sent. Names must
     * be given, the username must be valid, the e-mail well formed and the password long enough.
     */
    @StringRes
    static int validationError(String firstName, String lastName, String username, String email, String password) {
        if (StringUtils.isNullOrEmpty(firstName)) {
            return R.string.registration_error_first_name_needed;
        }
        if (StringUtils.isNullOrEmpty(lastName)) {
            return R.string.registration_error_last_name_needed;
        }
        switch (StringUtils.validateUsername(username)) {
            case StringUtils.USERNAME_TOO_SHORT:
                return R.string.registration_error_username_too_short;
            case StringUtils.USERNAME_TOO_LONG:
                return R.string.registration_error_username_too_long;
            case StringUtils.USERNAME_INVALID_CHARACTERS:
                return R.string.registration_error_username_characters;
            default:
                break;
        }
        if (!StringUtils.isValidEmail(email)) {
            return R.string.registration_error_email_invalid;
        }
        if (password.length() < MIN_PASSWORD_LENGTH) {
            return R.string.registration_error_password_too_short;
        }
        return 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // the base injects only its own fields (inject(KikPreregistrationFragmentBase)); this screen's come here
        getCoreComponent().inject(this);
        // a new form shows no photo: one cropped on a form left before (or a signed-out user's) is not this one's
        if (savedInstanceState == null) {
            AndroidProfPicHelper.inst().clearPictures();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(getLayoutResourceId(), container, false);
        _firstNameField = root.findViewById(R.id.registration_first_name);
        _lastNameField = root.findViewById(R.id.registration_last_name);
        _usernameField = root.findViewById(R.id.registration_username);
        _emailField = root.findViewById(R.id.registration_email);
        _passwordField = root.findViewById(R.id.registration_password);
        _birthdayField = root.findViewById(R.id.registration_birthday);
        _setProfilePhotoView = root.findViewById(R.id.registration_set_photo);
        _signUpButton = root.findViewById(R.id.register_button);
        TextView tos = root.findViewById(R.id.registration_tos);
        tos.setText(getTosString(getString(R.string.registration_alt_terms)));

        SharedPreferences prefs = _sharedPrefProvider.getDefaultSharedPrefs();
        _firstNameField.setText(prefs.getString(PREF_FIRST_NAME, ""));
        _lastNameField.setText(prefs.getString(PREF_LAST_NAME, ""));
        _usernameField.setText(prefs.getString(PREF_USERNAME, ""));
        _emailField.setText(prefs.getString(PREF_EMAIL, ""));

        _setProfilePhotoView.setOnClickListener(v -> {
            if (_setPhotoListener != null) {
                _setPhotoListener.onClick(v);
            }
        });
        _birthdayField.setOnClickListener(v -> {
            if (_birthdayDialog == null) {
                setupBirthdayDialog();
            }
            _birthdayDialog.show();
        });
        _signUpButton.setOnClickListener(v -> attemptRegistration());
        // a form rebuilt from its saved state (a new one has none pending) shows the photo it will upload
        if (AndroidProfPicHelper.inst().uploadablePicExists()) {
            setPhoto();
        }
        return root;
    }

    /** The date picker for the birthday; a picked date is shown in the birthday field. */
    protected void setupBirthdayDialog() {
        Calendar start = _birthday != null ? _birthday : Calendar.getInstance();
        _birthdayDialog = new DatePickerDialog(getActivity(), (view, year, month, day) -> {
            Calendar picked = Calendar.getInstance();
            picked.clear();
            picked.set(year, month, day);
            _birthday = picked;
            _birthdayField.setText(DateFormat.getDateInstance().format(picked.getTime()));
        }, start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // the picture taken goes to the crop screen first; the cropped one is shown (and uploaded once signed up)
        if (resultCode == Activity.RESULT_OK && requestCode == AndroidProfPicHelper.REQUEST_CROP) {
            setPhoto();
        } else if (resultCode == Activity.RESULT_OK) {
            AndroidProfPicHelper.inst().startCropFromResult(this, getActivity(), requestCode, data, _imageManager);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (_firstNameField != null) {
            _sharedPrefProvider.getDefaultSharedPrefs().edit()
                    .putString(PREF_FIRST_NAME, text(_firstNameField))
                    .putString(PREF_LAST_NAME, text(_lastNameField))
                    .putString(PREF_USERNAME, text(_usernameField))
                    .putString(PREF_EMAIL, text(_emailField))
                    .apply();
        }
    }

    private static String text(ValidateableInputView field) {
        return field.getText() == null ? "" : field.getText().toString().trim();
    }

    /** Checks the form, then has the user verify a phone number before the server is asked for the account. */
    protected void attemptRegistration() {
        final String firstName = text(_firstNameField);
        final String lastName = text(_lastNameField);
        final String username = text(_usernameField);
        final String email = text(_emailField);
        final String password = _passwordField.getText() == null ? "" : _passwordField.getText().toString();
        int error = validationError(firstName, lastName, username, email, password);
        if (error != 0) {
            fieldFor(error).setErrorText(error);
            return;
        }
        hideKeyBoard(null);
        KActivityLauncher.makeDescriptor(new RegistrationPhoneVerificationFragment.FragmentBundle(), getActivity())
                .startForResult().add(new PromiseListener<Bundle>() {
                    @Override
                    public void succeeded(Bundle result) {
                        String outcome = result.getString(RegistrationPhoneVerificationFragment.RESULT_KEY);
                        if (RegistrationPhoneVerificationFragment.RESULT_SUCCESS.equals(outcome)) {
                            runOnUiIfAttached(() -> register(result.getString(RegistrationPhoneVerificationFragment.EXTRA_VERIFICATION_REFERENCE), false, null));
                        } else if (RegistrationPhoneVerificationFragment.RESULT_CAPTCHA_REQUIRED.equals(outcome)) {
                            runOnUiIfAttached(() -> register(null, true, null));
                        }
                        // cancelled: the user is back at the form
                    }
                });
    }

    /**
     * Asks the server for the new account, with the phone verification's reference, or (the verification skipped) as
     * one that needs a captcha, with the solved captcha's address once there is one.
     */
    private void register(String phoneVerificationReference, boolean captchaRequired, String captchaSolution) {
        final String firstName = text(_firstNameField);
        final String lastName = text(_lastNameField);
        final String username = text(_usernameField);
        final String email = text(_emailField);
        final String password = _passwordField.getText() == null ? "" : _passwordField.getText().toString();
        showWaitDialog(getString(R.string.registration_signing_up), false);
        final String passkey = _sha1.getSHA1Digest(password);
        final String usernamePasskey = CredentialData.passkeyFor(passkey, username);
        String birthday = _birthday == null ? null
                : String.format("%04d-%02d-%02d", _birthday.get(Calendar.YEAR), _birthday.get(Calendar.MONTH) + 1, _birthday.get(Calendar.DAY_OF_MONTH));
        final RegisterRequest request = new RegisterRequest(null, username, usernamePasskey, email, firstName, lastName, birthday)
                .setEmailPasskey(CredentialData.passkeyFor(passkey, email))
                .setPhoneVerificationReference(phoneVerificationReference);
        if (captchaRequired) {
            request.setCaptchaRequired(captchaSolution);
        }
        _comm.sendStanza(request).add(new PromiseListener<OutgoingXmppStanza>() {
            @Override
            public void succeeded(OutgoingXmppStanza result) {
                runOnUiIfAttached(() -> onRegistered(request.getNode(), username, email, firstName, lastName, passkey));
            }

            @Override
            public void failedOrCancelled(Throwable reason) {
                int code = reason instanceof StanzaException ? ((StanzaException) reason).getErrorCode() : 0;
                if (code == RegisterRequest.EC_CAPTCHA_REQUIRED) {
                    runOnUiIfAttached(() -> solveCaptcha(StanzaException.getErrorContextFromStanzaException(reason)));
                    return;
                }
                runOnUiIfAttached(() -> onRegistrationFailed(code));
            }
        });
    }

    private ValidateableInputView fieldFor(int error) {
        if (error == R.string.registration_error_first_name_needed) {
            return _firstNameField;
        }
        if (error == R.string.registration_error_last_name_needed) {
            return _lastNameField;
        }
        if (error == R.string.registration_error_email_invalid) {
            return _emailField;
        }
        if (error == R.string.registration_error_password_too_short) {
            return _passwordField;
        }
        return _usernameField;
    }

    /** Shows the captcha the server asked for; once solved, the registration goes again with its solution. */
    private void solveCaptcha(String captchaUrl) {
        resignWaitDialog();
        KActivityLauncher.makeDescriptor(new CaptchaWindowFragment.FragmentBundle().setCaptchaUrl(captchaUrl), getActivity())
                .startForResult().add(new PromiseListener<Bundle>() {
                    @Override
                    public void succeeded(Bundle result) {
                        String solved = result.getString(CaptchaWindowFragment.EXTRA_RESULT_URL);
                        if (solved != null) {
                            runOnUiIfAttached(() -> register(null, true, solved));
                        }
                    }
                });
    }

    private void onRegistrationFailed(int errorCode) {
        resignWaitDialog();
        if (errorCode == EC_USERNAME_TAKEN) {
            _usernameField.setErrorText(R.string.registration_error_username_taken);
        } else if (errorCode == EC_EMAIL_TAKEN) {
            _emailField.setErrorText(R.string.registration_error_email_taken);
        } else {
            displayErrorDialog(getString(R.string.title_sign_up_failed), getString(R.string.login_error_network));
        }
    }

    private void onRegistered(String node, String username, String email, String firstName, String lastName, String passkey) {
        resignWaitDialog();
        CredentialData credentials = new CredentialData(new Jid(node, KikLoginFragmentAbstract.USER_DOMAIN, null), username, passkey,
                CredentialData.passkeyFor(passkey, email), CredentialData.passkeyFor(passkey, username));
        credentials.persist(_storage);
        // when the user signed in (the conversations list alternates its call to action by it)
        _storage.putLong(Preferences.LOGIN_TIME, TimeUtils.getServerTimeMillis());
        UserProfileData profileData = new UserProfileData();
        profileData.username = username;
        profileData.email = email;
        profileData.firstName = firstName;
        profileData.lastName = lastName;
        // a new account is told of new people's messages until the user turns it off (the settings read it unboxed)
        profileData.notifyNewPeople = true;
        _userProfile.setProfileData(profileData, IUserProfile.UserProfileChangedType.REGISTER);
        _comm.authorize(credentials);
        removeRegistrationDataFromSharedPrefs(_sharedPrefProvider);
        _firstNameField = null;
        // signing up / logging in is accepting the terms shown on the screen
        KikEULA.acceptCurrentEula(getActivity());
        _kikCommunicator.startup(false);
        if (AndroidProfPicHelper.inst().uploadablePicExists()) {
            final IUserProfile profile = _userProfile;
            new AndroidProfPicHelper.UploadTask(_urlConst, _imageManager, _userProfile, _storage, _profile).executeWithThreadPool(new ProfilePicUploader() {
                @Override public void prePicUpload() { }
                @Override public void pictureUploaded(byte[] image) { profile.saveMyProfPic(image, image); }
                // a failed one stays pending: the chat's bar offers to retry it
                @Override public void uploadFailed(int reason) { }
            });
        }
        _userProfile.fireRegistrationSucceeded();
        // the conversations list opens for a new account
        Bundle result = new Bundle();
        result.putString(KikConversationsFragment.FragmentBundle.EXTRA_ORIGIN, KikConversationsFragment.FragmentBundle.EXTRA_ORIGIN_REGISTRATION);
        setResultData(result);
        finish();
    }
}
