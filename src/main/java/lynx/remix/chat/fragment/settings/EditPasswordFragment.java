/*
 * Settings dialog where the user types a new password twice. On save, onSaveClick reads both
 * fields, clears old error states, and checks the length and then the match, showing only the
 * first failure. If both checks pass, it shows a progress dialog that can't be cancelled and sends
 * the password through _userProfile.changePassword. On success the dialog is cleared and the
 * screen finishes with a result. On failure an error dialog is shown.
 */
package lynx.remix.chat.fragment.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenterex.events.PromiseListener;
import com.fenterex.sdkutils.AndroidPromises;
import com.fenterex.ui.fragment.FragmentBase;

import javax.inject.Inject;

import kik.core.datatypes.UserProfileData;
import kik.core.interfaces.IUserProfile;
import lynx.remix.R;
import lynx.remix.chat.fragment.KikIndeterminateProgressDialog;
import lynx.remix.chat.fragment.KikScopedDialogFragment;
import lynx.remix.chat.view.ValidateableInputView;
import lynx.remix.util.XmppStanzaUtils;

/**
 * Settings screen for a new password: typed twice, at least six characters. The server takes it,
 * then the screen closes.
 */
public class EditPasswordFragment extends KikScopedDialogFragment {

    /**
     * Counted in characters: "abcde" (5) is refused and "abcdef" (6) passes.
     */
    static final int MIN_PASSWORD_LENGTH = 6;

    public static class FragmentBundle extends FragmentBase.FragmentBundle {
    }

    @Inject
    protected IUserProfile _userProfile;

    ValidateableInputView _newPasswordInput;
    ValidateableInputView _confirmPasswordInput;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injects before super.onCreate, so _userProfile is set before the base class's creation
        // runs.
        getCoreComponent().inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_edit_password, container, false);
        _newPasswordInput = view.findViewById(R.id.pref_new_password);
        _confirmPasswordInput = view.findViewById(R.id.pref_confirm_password);
        view.findViewById(R.id.pref_edit_password_save).setOnClickListener(v -> onSaveClick());
        return view;
    }

    @Override
    protected int getTitleResource() {
        return R.string.title_change_password;
    }

    void onSaveClick() {
        hideKeyboard();
        // A null field reads as "", which then fails the length check.
        String password = _newPasswordInput.getText() == null ? "" : _newPasswordInput.getText().toString();
        String confirm = _confirmPasswordInput.getText() == null ? "" : _confirmPasswordInput.getText().toString();
        // Clears errors left by an earlier tap, so only the current problem shows.
        _newPasswordInput.moveToNeutralState();
        _confirmPasswordInput.moveToNeutralState();
        // Length is checked first, so a short password that also doesn't match reports only "too
        // short".
        if (password.length() < MIN_PASSWORD_LENGTH) {
            _newPasswordInput.setErrorText(R.string.registration_error_password_too_short);
            return;
        }
        if (!password.equals(confirm)) {
            _confirmPasswordInput.setErrorText(R.string.passwords_do_not_match);
            return;
        }
        // Not cancellable, so the dialog can't be dismissed while the change request runs.
        replaceDialog(new KikIndeterminateProgressDialog.Builder(getContext()).setText(R.string.updating_).setCancelable(false).build());
        _userProfile.changePassword(password).add(AndroidPromises.postBackListener(new PromiseListener<UserProfileData>() {
            @Override
            public void succeeded(UserProfileData result) {
                replaceDialog(null);
                // Only success sets the result and closes the screen; on failure the screen stays
                // open with the typed entries.
                setHasResult(true);
                finish();
            }

            @Override
            public void failedOrCancelled(Throwable reason) {
                replaceDialog(null);
                // The message comes from the failure's Throwable via XmppStanzaUtils.
                displayErrorDialog(getString(R.string.title_error), XmppStanzaUtils.getErrorMessage(reason));
            }
        }));
    }
}
