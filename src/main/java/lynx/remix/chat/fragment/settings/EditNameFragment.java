/*
 * Shows a dialog for editing the account's first and last name. onCreateView copies the stored
 * names into firstName and lastName and attaches input modifiers that keep the save button in step
 * with both fields; a space typed in the first name sends the cursor to the last name. Save checks
 * both names and sends the change through the user profile. On success it also rewrites the
 * display name of the matching contact before a timed confirmation closes the fragment. Failures
 * show a toast, or a restricted-name dialog for one error code.
 */
package lynx.remix.chat.fragment.settings;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenterex.events.Promise;
import com.fenterex.events.PromiseListener;
import com.fenterex.metrics.events.ChangenameScreenOpened;
import com.fenterex.metrics.events.Event;
import com.fenterex.sdkutils.AndroidPromises;
import com.fenterex.ui.fragment.FragmentBase;

import javax.inject.Inject;

import kik.core.datatypes.KikContact;
import kik.core.datatypes.UserProfileData;
import kik.core.interfaces.IProfile;
import kik.core.interfaces.IUserProfile;
import kik.core.net.StanzaException;

import lynx.remix.R;
import lynx.remix.chat.fragment.KikDialogFragment;
import lynx.remix.chat.fragment.KikIndeterminateProgressDialog;
import lynx.remix.chat.fragment.KikScopedDialogFragment;
import lynx.remix.chat.view.ValidateableInputView;
import lynx.remix.util.RegexUtils;
import lynx.remix.util.StringUtils;

import rx.Observable;

public class EditNameFragment extends KikScopedDialogFragment {

    public static class FragmentBundle extends FragmentBase.FragmentBundle {

    }

    @Inject
    protected IUserProfile _userProfile;

    @Inject
    protected IProfile _profile;

    @BindView(R.id.pref_edit_name_save)
    protected View _saveButton;

    @BindView(R.id.pref_first_name)
    protected ValidateableInputView _firstNameInput;

    @BindView(R.id.pref_last_name)
    protected ValidateableInputView _lastNameInput;

    /**
     * Names as loaded when the view was built. Both stay null without profile data, so any typed
     * name counts as a change.
     */
    private String firstName;
    private String lastName;
    /**
     * Set once either non-empty name differs from the loaded one and never reset, so Save stays
     * enabled after a change is undone.
     */
    private boolean nameChanged = false;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        getCoreComponent().inject(this);
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    protected Event screenOpenedEvent() {
        return ChangenameScreenOpened.builder().build();
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_edit_name, container, false);

        ButterKnife.bind(this, view);

        // Unlike the email screen, the modifiers and validators below are attached even when there
        // is no profile data.
        UserProfileData profileData = _userProfile.getProfileData();

        if (profileData != null) {
            firstName = profileData.firstName;
            lastName = profileData.lastName;
        }

        _firstNameInput.setText(firstName);
        _lastNameInput.setText(lastName);

        _firstNameInput.setInputModifier(input -> {
            // Spaces are removed from the first name and focus jumps to the end of the last name.
            // For example, typing "Ann " leaves "Ann" in the first field, with the cursor after
            // any existing last-name text.
            if(input.contains(" ")) {
                input = input.replace(" ", "");
                _lastNameInput.requestFocus();
                int length = _lastNameInput.getText().length();
                _lastNameInput.setSelection(length, length);
            }
            // Each field's modifier reads the other field's current text, so updateSaveButton
            // always sees both names.
            updateSaveButton(input, _lastNameInput.getText().toString());
            return input;
        });
        _firstNameInput.setValidator(input -> Observable.just(true));
        _lastNameInput.setValidator(input -> Observable.just(true));
        _lastNameInput.setInputModifier(input -> {
            updateSaveButton(_firstNameInput.getText().toString(), input);
            return input;
        });

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        _firstNameInput.post(() -> {
            _firstNameInput.showKeyboard(this);
        });
    }

    @OnClick(R.id.pref_edit_name_save)
    public void onSaveClick() {
        hideKeyboard();

        String fName = _firstNameInput.getText().toString();
        String lName = _lastNameInput.getText().toString();

        // The first name is checked before the last name, stopping at the first failure. A name is
        // rejected if it is blank after trimming or matches the restricted-name pattern; both
        // cases show the same message on the failing field.
        if (StringUtils.isNullOrEmpty(fName.trim()) || RegexUtils.matchesRestrictedNameRegex(fName)) {
            _firstNameInput.setErrorText(R.string.must_enter_first_and_last_name);
            _firstNameInput.moveToErrorState();
            return;
        }
        else if (StringUtils.isNullOrEmpty(lName.trim()) || RegexUtils.matchesRestrictedNameRegex(lName)) {
            _lastNameInput.setErrorText(R.string.must_enter_first_and_last_name);
            _lastNameInput.moveToErrorState();
            return;
        }
        else if(fName.equals(firstName) && lName.equals(lastName)) {
            finish();//name didn't change, close
            return;
        }

        Promise<UserProfileData> profileChangePromise = _userProfile.changeDisplayName(fName, lName);
        // A non-cancelable progress dialog replaces any current dialog while the request runs.
        replaceDialog(new KikIndeterminateProgressDialog.Builder(getContext()).setText(R.string.updating_).setCancelable(false).build());

        profileChangePromise.add(AndroidPromises.postBackListener(new PromiseListener<UserProfileData>() {
            @Override
            public void succeeded(UserProfileData result) {
                handleProfileUpdated(result);
            }

            public void handleProfileUpdated(UserProfileData result) {
                // Only an existing contact with the returned username is updated; no contact is
                // created.
                KikContact contact = _profile.getContactByUsername(result.username);
                if(contact != null) {
                    // Null parts become empty and the result is trimmed. For example, first name
                    // Ann with a null last name gives Ann, with no trailing space.
                    contact.setDisplayName(((result.firstName != null ? result.firstName : "") + " " + (result.lastName != null ? result.lastName : "")).trim());
                    _profile.addUpdateContact(contact);
                }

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
                int errorCode = StanzaException.getErrorCodeFromStanzaException(t);

                // Code 202 swaps the progress dialog for an error dialog with an OK button. Any
                // other code shows a short toast and just closes the progress dialog.
                if (errorCode != 202) {
                    Toast.makeText(getContext(), getString(R.string.your_name_could_not_be_updated), Toast.LENGTH_SHORT).show();
                    replaceDialog(null);
                } else {
                    KikDialogFragment.Builder builder = new KikDialogFragment.Builder();
                    builder.setTitle(R.string.title_error);
                    builder.setMessage(R.string.first_name_last_name_restricted_error);
                    builder.setPositiveButton(R.string.ok, null);

                    replaceDialog(builder.build());
                }
            }
        }));
    }

    private void updateSaveButton(String newFName, String newLName) {

        // If either name is null or empty, Save is disabled regardless of nameChanged.
        if(StringUtils.isNullOrEmpty(newFName) || StringUtils.isNullOrEmpty(newLName))
        {
            _saveButton.setEnabled(false);
            return;
        }

        if(!newFName.equals(firstName) || !newLName.equals(lastName)) {
            nameChanged = true;
        }

        _saveButton.setEnabled(nameChanged);
    }

    @Override
    protected int getTitleResource() {
        return R.string.your_name;
    }

}
