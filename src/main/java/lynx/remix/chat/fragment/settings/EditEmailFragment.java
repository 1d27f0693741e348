/*
 * Shows a dialog for viewing and changing the account email. onCreateView fills the input from the
 * stored profile and colours a status line by whether the email is confirmed, and each edit passes
 * through the input modifier to updateSaveButton. Tapping the status line either shows an
 * already-confirmed notice or offers to resend a confirmation. Save validates the text, asks the
 * user profile to change the email, and reports success or the error on the input. currentEmail
 * and emailChanged are the shared state linking the typed text to the save button and to the
 * no-change shortcut on save.
 */
package lynx.remix.chat.fragment.settings;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenterex.events.Promise;
import com.fenterex.events.PromiseListener;
import com.fenterex.events.Promises;
import com.fenterex.metrics.events.ChangeemailScreenOpened;
import com.fenterex.metrics.events.Event;
import com.fenterex.sdkutils.AndroidPromises;
import com.fenterex.ui.fragment.FragmentBase;

import javax.inject.Inject;

import kik.core.datatypes.UserProfileData;
import kik.core.interfaces.ICommunication;
import kik.core.interfaces.IUserProfile;
import kik.core.net.StanzaException;
import kik.core.net.outgoing.UserProfileRequest;

import lynx.remix.R;
import lynx.remix.chat.fragment.KikDialogFragment;
import lynx.remix.chat.fragment.KikScopedDialogFragment;
import lynx.remix.chat.view.ValidateableInputView;
import lynx.remix.util.RegexUtils;
import lynx.remix.util.StringUtils;
import lynx.remix.util.XmppStanzaUtils;
import lynx.remix.widget.preferences.KikPreference;

import rx.Observable;

public class EditEmailFragment extends KikScopedDialogFragment {

    public static class FragmentBundle extends FragmentBase.FragmentBundle {

    }

    @Inject
    protected IUserProfile _userProfile;

    @Inject
    protected ICommunication _communication;

    @BindView(R.id.pref_email)
    protected ValidateableInputView _emailInput;

    @BindView(R.id.pref_email_status)
    protected TextView _emailStatus;

    @BindView(R.id.pref_edit_email_save)
    protected View _saveButton;

    /**
     * Email read from the profile when the view is built. It stays null if there was no profile
     * data, and then no typed email equals it.
     */
    private String currentEmail;
    /**
     * Set to true the first time non-empty input differs from currentEmail and never cleared, so
     * typing the original text back keeps Save enabled.
     */
    private boolean emailChanged = false;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // Injection runs before super.onCreate so the injected fields are already set when the
        // base class's onCreate runs.
        getCoreComponent().inject(this);
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    protected Event screenOpenedEvent() {
        return ChangeemailScreenOpened.builder().build();
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_edit_email, container, false);

        ButterKnife.bind(this, view);

        // With no profile data the input stays empty, no modifier or validator is attached, and
        // the status text keeps its layout value.
        final UserProfileData profileData = _userProfile.getProfileData();

        if (profileData != null) {
            currentEmail = profileData.email;

            _emailInput.setText(currentEmail);
            // The modifier returns the text unchanged; its only job is to keep the save button in
            // step with the typed email.
            _emailInput.setInputModifier(input -> {
                updateSaveButton(input);
                return input;
            });
            // Validation here always passes; the format check happens in onSaveClick instead.
            _emailInput.setValidator(input -> Observable.just(true));

            if(profileData.emailConfirmed) {
                _emailStatus.setText(getContext().getString(R.string._u_email_is_confirmed_u_));
                _emailStatus.setTextColor(getResources().getColor(R.color.text_email_confirmed));
            }
            else {
                _emailStatus.setText(getContext().getString(R.string._u_email_is_unconfirmed_u_));
                _emailStatus.setTextColor(getResources().getColor(R.color.text_email_unconfirmed));
            }
        }

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Posting defers the keyboard request to the view's message queue instead of running it
        // directly inside onResume.
        _emailInput.post(() -> {
            _emailInput.showKeyboard(this);
        });
    }

    @OnClick(R.id.pref_email_status_container)
    public void onEmailStatusClick() {
        // Profile data is read again at click time, so the branch below uses the current confirmed
        // flag rather than the one shown when the view was built.
        UserProfileData profileData = _userProfile.getProfileData();

        if(profileData == null) {
            return;
        }

        if (profileData.emailConfirmed) {
            // Once the timed dialog's promise completes, replaceDialog(null) closes the notice.
            showTimedProgressDialog(getActivity(), R.layout.email_already_confirmed_dialog, 1000L).add(new PromiseListener<Void>() {
                @Override
                public void done() {
                    replaceDialog(null);
                }
            });
        } else {
            KikDialogFragment.Builder builder = new KikDialogFragment.Builder();
            builder.setTitle(R.string.email_verification)
                    .setMessage(R.string.would_you_like_us_to_resend_you_a_confirmation_email_)
                    .setCancelable(false)
                    .setPositiveButton(R.string.title_yes, (dialog, which) -> {

                        // The resend request carries the stored profile email, not the text
                        // currently in the input.
                        UserProfileRequest verifyEmailRequest = new UserProfileRequest.Builder().setEmail(profileData.email).build();

                        _communication.sendStanza(verifyEmailRequest);
                        dialog.cancel();

                        showTimedProgressDialog(getActivity(), R.layout.email_sent_dialog, 1000L).add(new PromiseListener<Void>() {
                            @Override
                            public void done() {
                                replaceDialog(null);
                            }
                        });
                    })
                    .setNegativeButton(R.string.title_no, (dialog, which) -> {
                        dialog.cancel();
                    });

            replaceDialog(builder.build());
        }
    }

    @OnClick(R.id.pref_edit_email_save)
    public void onSaveClick() {
        hideKeyboard();

        String email = _emailInput.getText().toString();

        // The format check comes first, so an invalid email errors even if it equals the original.
        // Only a valid, unchanged email closes the screen without sending a request.
        if (!RegexUtils.matchesEmailRegex(email)) {
            _emailInput.setErrorText(R.string.email_invalid_message);
            _emailInput.moveToErrorState();
            return;
        }
        else if (email.equals(currentEmail)) {
            finish();//email didn't change, close
            return;
        }

        Promise<UserProfileData> profileChangePromise = _userProfile.changeEmail(email);
        // The progress dialog is given the same promise with its type erased, so it follows the
        // request's outcome.
        KikPreference.showProgressDialog(getContext().getString(R.string.updating_), Promises.eraseType(profileChangePromise), EditEmailFragment.this);

        profileChangePromise.add(AndroidPromises.postBackListener(new PromiseListener<UserProfileData>() {
            @Override
            public void succeeded(UserProfileData result) {
                onProfileUpdated(result);
            }

            public void onProfileUpdated(UserProfileData result) {
                // The input is set to the email in the returned result, not to the typed text.
                _emailInput.setText(result.email);

                showTimedProgressDialog(getActivity(), R.layout.updated_dialog, 1000L).add(new PromiseListener<Void>() {
                    @Override
                    public void done() {
                        replaceDialog(null);
                        finish();
                    }
                });
            }

            @Override
            public void failedOrCancelled(Throwable t) {
                String errorMessage;
                // Only a StanzaException carries an error code; any other throwable goes to the
                // generic message.
                StanzaException exception = t instanceof StanzaException ? (StanzaException) t : null;

                // Code 201 shows the already-registered message with the attempted email. Every
                // other failure shows the generic message with the text from
                // XmppStanzaUtils.getErrorMessage.
                if(exception != null && exception.getErrorCode() == 201) {
                    errorMessage = getStringFromResource(R.string.email_already_registered, email);
                } else {
                    errorMessage = getStringFromResource(R.string.error_could_not_change_email_x, XmppStanzaUtils.getErrorMessage(t));
                }

                _emailInput.setErrorText(errorMessage);
                _emailInput.moveToErrorState();
                // Closing the dialog here removes the progress dialog while the error text stays
                // on the input.
                replaceDialog(null);
            }
        }));
    }

    private void updateSaveButton(String newEmail) {
        // Null or empty input always disables Save, even when emailChanged is already true.
        if(StringUtils.isNullOrEmpty(newEmail))
        {
            _saveButton.setEnabled(false);
            return;
        }

        if(!newEmail.equals(currentEmail)) {
            emailChanged = true;
        }

        // Example: with original x, typing xy sets emailChanged and enables Save. Deleting back to
        // x leaves it enabled.
        _saveButton.setEnabled(emailChanged);
    }

    @Override
    protected int getTitleResource() {
        return R.string.title_change_email_account;
    }

}
