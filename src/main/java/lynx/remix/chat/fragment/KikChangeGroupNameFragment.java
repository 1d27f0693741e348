/*
 * Injects its services and reads the group id from the arguments in onCreate. onCreateView binds
 * the views with ButterKnife, prefills the field with the group's current display name and sets up
 * the confirm button. confirmName checks the trimmed name, shows a wait dialog and calls the group
 * manager's changeName. Its promise callbacks return through runOnUiIfAttached and clear the wait
 * dialog, then either track the change, set a result and finish, or show the error. The unbinder
 * from onCreateView is released in onDestroyView.
 */
package lynx.remix.chat.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenterex.events.PromiseListener;
import com.fenterex.ui.fragment.FragmentBase;
import com.zenlafen.remix.Mixpanel;

import javax.inject.Inject;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import kik.core.datatypes.KikGroup;
import kik.core.interfaces.IGroupManager;
import kik.core.interfaces.IProfile;
import lynx.remix.R;
import lynx.remix.chat.view.ValidateableInputView;
import lynx.remix.util.StringUtils;
import lynx.remix.util.XmppStanzaUtils;

/** Renames a group: the new name is sent to the server, and the screen closes once it is taken. */
public class KikChangeGroupNameFragment extends KikIqFragmentBase {
    /**
     * Counted in chars after trimming: 50 passes and 51 is rejected.
     */
    static final int MAX_NAME_LENGTH = 50;

    public static class FragmentBundle extends FragmentBase.FragmentBundle {
        private static final String KEY_GROUP_ID = "KikChangeGroupNameFragment.groupId";

        public FragmentBundle setGroupId(String groupId) {
            putString(KEY_GROUP_ID, groupId);
            return this;
        }

        public String getGroupId() {
            return getString(KEY_GROUP_ID);
        }
    }

    // views (KikChangeGroupNameFragment_ViewBinding)
    ValidateableInputView _groupNameField;
    /**
     * Filled by ButterKnife.bind in onCreateView and cleared by unbind in onDestroyView.
     */
    View _confirmNameButton;

    // injected (KikChangeGroupNameFragment_MembersInjector)
    @Inject protected Mixpanel _mixpanel;
    @Inject protected IProfile _profile;
    @Inject protected IGroupManager _groupManager;

    private final FragmentBundle bundle = new FragmentBundle();
    private Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getCoreComponent().inject(this);
        bundle.setBundle(getArguments());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_change_group_name, container, false);
        unbinder = ButterKnife.bind(this, root);
        // With no id, or no group found, the field starts empty.
        KikGroup group = bundle.getGroupId() == null ? null : _groupManager.getGroupbyJid(bundle.getGroupId(), false);
        if (group != null && group.getDisplayName() != null) {
            _groupNameField.setText(group.getDisplayName());
        }
        _confirmNameButton.setOnClickListener(v -> confirmName());
        return root;
    }

    @Override
    public void onDestroyView() {
        // Guarded for the case where binding never happened, and nulled so a second call does
        // nothing.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }

    @Override
    protected int getTitleResource() {
        return R.string.title_group_name;
    }

    void confirmName() {
        // Null text becomes empty, so it hits the name-needed error below.
        String name = _groupNameField.getText() == null ? "" : _groupNameField.getText().toString().trim();
        // Checked after trimming, so a name made only of spaces counts as empty.
        if (StringUtils.isNullOrEmpty(name)) {
            _groupNameField.setErrorText(R.string.group_name_needed);
            return;
        }
        if (name.length() > MAX_NAME_LENGTH) {
            _groupNameField.setErrorText(R.string.group_name_too_long);
            return;
        }
        hideKeyBoard(null);
        showWaitDialog(getString(R.string.saving_), false);
        // The request goes out only after both checks pass and the wait dialog is showing.
        _groupManager.changeName(bundle.getGroupId(), name).add(new PromiseListener<KikGroup>() {
            @Override
            public void succeeded(KikGroup group) {
                // The callbacks run through runOnUiIfAttached before they touch the dialog or
                // finish the screen.
                runOnUiIfAttached(() -> {
                    resignWaitDialog();
                    _mixpanel.track("Group Name Changed").forwardToAugmentum().send();
                    // The result tells the caller that the rename was accepted.
                    setHasResult(true);
                    finish();
                });
            }

            @Override
            public void failedOrCancelled(Throwable reason) {
                runOnUiIfAttached(() -> {
                    resignWaitDialog();
                    // The wait dialog is cleared in both outcomes. On failure the screen stays
                    // open, so the name can be edited and sent again.
                    displayErrorDialog(getString(R.string.title_error), XmppStanzaUtils.getErrorMessage(reason));
                });
            }
        });
    }
}
