/*
 * Builds the start-group screen on top of the people picker. A header holding the name field, the
 * hashtag field and the group picture goes above the list. Jids preselected in the arguments are
 * added to the selection. On OK, the name, the hashtag (only for a public group) and the selected
 * jids go to the group manager's createGroup. Picking a picture only sets the pictureSet flag. The
 * actual upload waits until createGroup succeeds, because it needs the new group's jid. Both
 * promise outcomes are routed through runOnUiIfAttached before they touch the views or dialogs.
 */
package lynx.remix.chat.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.fenterex.cache.KikVolleyImageLoader;
import com.fenterex.core.network.xmpp.jid.BareJid;
import com.fenterex.events.PromiseListener;
import com.zenlafen.remix.Mixpanel;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Named;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import kik.core.datatypes.KikContact;
import kik.core.datatypes.KikGroup;
import kik.core.groups.IPublicGroupManager;
import kik.core.interfaces.IGroupManager;
import kik.core.interfaces.IImageManager;
import kik.core.interfaces.IProfile;
import kik.core.interfaces.IStorage;
import kik.core.interfaces.IUserProfile;
import kik.core.net.IUrlConstants;
import lynx.remix.R;
import lynx.remix.chat.activity.FragmentWrapperActivity;
import lynx.remix.chat.view.ValidateableInputView;
import lynx.remix.chat.vm.INavigator;
import lynx.remix.chat.vm.PictureResponse;
import lynx.remix.chat.vm.profile.profileactionvm.ChangeGroupPhotoActionItemViewModel;
import lynx.remix.interfaces.IKikApplication;
import lynx.remix.util.AndroidProfPicHelper;
import lynx.remix.util.StringUtils;
import lynx.remix.util.XmppStanzaUtils;

/**
 * Starts a group: a name (and, for a public group, a hashtag) above the people picker. OK creates
 * the group with the picked members on the server and opens its chat.
 */
public class KikStartGroupFragment extends KikPickUsersFragment {

    /**
     * Typed accessors over the fragment's arguments. Each setter returns this so calls can chain,
     * and the boolean getters fall back to false when their key is absent.
     */
    public static class FragmentBundle extends KikPickUsersFragment.FragmentBundle {
        private static final String KEY_PRESELECTED_USERS = "KikStartGroupFragment.preselectedUsers";
        private static final String KEY_USER_BEING_UPGRADED = "KikStartGroupFragment.userBeingUpgraded";
        private static final String KEY_FROM_TALK_TO = "KikStartGroupFragment.isFromTalkTo";
        private static final String KEY_CREATING_PUBLIC_GROUP = "KikStartGroupFragment.creatingPublicGroup";
        private static final String KEY_PREFILLED_HASHTAG = "KikStartGroupFragment.prefilledHashtag";

        /**
         * handleIntentBundle looks each of these jids up in the profile and drops any jid the
         * profile has no contact for.
         */
        public FragmentBundle setPreselectedUsers(ArrayList<String> jids) {
            putStringArrayList(KEY_PRESELECTED_USERS, jids);
            return this;
        }

        public ArrayList<String> getPreselectedUsers() {
            return getStringArrayList(KEY_PRESELECTED_USERS);
        }

        public FragmentBundle setUserBeingUpgraded(String username) {
            putString(KEY_USER_BEING_UPGRADED, username);
            return this;
        }

        public String getUserBeingUpgraded() {
            return getString(KEY_USER_BEING_UPGRADED);
        }

        public FragmentBundle setIsFromTalkTo(boolean fromTalkTo) {
            putBoolean(KEY_FROM_TALK_TO, fromTalkTo);
            return this;
        }

        public boolean isFromTalkTo() {
            return getBoolean(KEY_FROM_TALK_TO, false);
        }

        public FragmentBundle setCreatingPublicGroup(boolean creatingPublicGroup) {
            putBoolean(KEY_CREATING_PUBLIC_GROUP, creatingPublicGroup);
            return this;
        }

        public boolean isCreatingPublicGroup() {
            return getBoolean(KEY_CREATING_PUBLIC_GROUP, false);
        }

        public FragmentBundle setPrefilledHashtag(String hashtag) {
            putString(KEY_PREFILLED_HASHTAG, hashtag);
            return this;
        }

        public String getPrefilledHashtag() {
            return getString(KEY_PREFILLED_HASHTAG);
        }
    }

    // views (KikStartGroupFragment_ViewBinding)
    ViewGroup _rootLayout;
    ValidateableInputView _groupNameEditText;
    ValidateableInputView _groupHashtagEditText;
    ImageView _groupContactView;
    View _groupNamingContainerView;
    LinearLayout _editTextLayouts;

    // injected (KikStartGroupFragment_MembersInjector)
    @Inject @Named("ContactImageLoader") protected KikVolleyImageLoader _contactImageLoader;
    @Inject IProfile profile;
    @Inject IGroupManager groupManager;
    @Inject IUserProfile userProfile;
    @Inject IStorage storage;
    @Inject Mixpanel mixpanel;
    @Inject IUrlConstants urlConstants;
    @Inject IImageManager imageManager;
    @Inject IPublicGroupManager publicGroupManager;

    /**
     * Wraps the arguments once handleIntentBundle hands them over. onCreateView and
     * okButtonClicked read it afterwards.
     */
    private final FragmentBundle startBundle = new FragmentBundle();
    private Unbinder unbinder;
    /**
     * Set only by a successful pick and never cleared, so a later failed or cancelled pick keeps
     * the earlier picture.
     */
    private boolean pictureSet;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // before the base classes read the bundle, which takes the preselected users from the profile
        getCoreComponent().inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base picker builds the root. The header is inflated with the root as parent for its
        // layout params but is not attached yet, so ButterKnife binds only the header's views.
        View root = super.onCreateView(inflater, container, savedInstanceState);
        View header = inflater.inflate(R.layout.start_group_header_layout, (ViewGroup) root, false);
        unbinder = ButterKnife.bind(this, header);
        // above the list (not a list header): the picker reads the list's own adapter
        ((ViewGroup) root).addView(header, 1);
        // The hashtag field is shown only for a public group. A prefilled hashtag is still written
        // into it when hidden, but okButtonClicked reads it only on the public path.
        _groupHashtagEditText.setVisibility(startBundle.isCreatingPublicGroup() ? View.VISIBLE : View.GONE);
        if (startBundle.getPrefilledHashtag() != null) {
            _groupHashtagEditText.setText(startBundle.getPrefilledHashtag());
        }
        return root;
    }

    @Override
    protected void handleIntentBundle(Bundle bundle) {
        super.handleIntentBundle(bundle);
        startBundle.setBundle(bundle);
        // The selected-jids set is keyed by the contact's identifier, and its add returns false
        // for a repeat. So preselected ["a", "a"] adds contact a to the selection list once.
        ArrayList<String> preselected = startBundle.getPreselectedUsers();
        if (preselected != null) {
            for (String jid : preselected) {
                KikContact contact = profile.getContact(jid, false);
                if (contact != null && getSelectedJids().add(contact.getIdentifier())) {
                    addToSelectionList(contact);
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.title_start_group);
    }

    /** Opens the picture picker for the group's picture, which shows in its place once picked and cropped. */
    void setGroupPicture() {
        getNavigator().openImagePicker(true).add(new PromiseListener<PictureResponse>() {
            @Override
            public void succeeded(PictureResponse response) {
                // A response that isn't a success leaves the picture as it was. The shown bitmap
                // is whatever pending bitmap AndroidProfPicHelper holds at that moment.
                if (response.isSuccess()) {
                    pictureSet = true;
                    runOnUiIfAttached(() -> _groupContactView.setImageBitmap(AndroidProfPicHelper.inst().getPendingPictureBitmap()));
                }
            }
        });
    }

    /**
     * Uploads the picked picture as the new group's picture through ChangeGroupPhotoActionItemViewModel. The group's chat
     * opens over this screen at once, so a failed upload's Retry / Cancel show on the screen then in front.
     */
    private void uploadGroupPicture(KikGroup group) {
        IKikApplication app = (IKikApplication) getActivity().getApplication();
        ChangeGroupPhotoActionItemViewModel upload = new ChangeGroupPhotoActionItemViewModel(group.getBareJid(), startBundle.isCreatingPublicGroup()) {
            @Override
            public INavigator getNavigator() {
                // Worked out on each call rather than once. If the foreground activity is a
                // FragmentWrapperActivity whose current fragment is a KikScopedDialogFragment,
                // that fragment's navigator is used. Otherwise the view model's own getNavigator
                // is used.
                Activity front = app.getForegroundActivity();
                return front instanceof FragmentWrapperActivity && ((FragmentWrapperActivity) front).getCurrentFragment() instanceof KikScopedDialogFragment
                        ? ((KikScopedDialogFragment) ((FragmentWrapperActivity) front).getCurrentFragment()).getNavigator() : super.getNavigator();
            }
        };
        upload.attach(getCoreComponent(), getNavigator());
        upload.startUpload();
    }

    @Override
    protected void okButtonClicked() {
        // Returns early if the picker's rule says OK should be disabled.
        if (!okButtonShouldBeEnabled()) {
            return;
        }
        // A null text becomes "" and the name is trimmed. Only the public-group path rejects an
        // empty name, so a private group sends whatever name results.
        String name = _groupNameEditText.getText() == null ? "" : _groupNameEditText.getText().toString().trim();
        String hashtag = null;
        // A public group needs both fields, checked in order. For example, a name of "  " trims to
        // "", sets the name error and returns before the hashtag is checked. For a private group
        // the hashtag stays null.
        if (startBundle.isCreatingPublicGroup()) {
            hashtag = _groupHashtagEditText.getText() == null ? "" : _groupHashtagEditText.getText().toString().trim();
            if (StringUtils.isNullOrEmpty(name)) {
                _groupNameEditText.setErrorText(getString(R.string.group_name_needed));
                return;
            }
            if (StringUtils.isNullOrEmpty(hashtag)) {
                _groupHashtagEditText.setErrorText(getString(R.string.group_hashtag_needed));
                return;
            }
        }
        // The jids are parsed to BareJid, and the LinkedHashSet keeps the selection's order while
        // dropping duplicates.
        Set<BareJid> members = new LinkedHashSet<>();
        for (String jid : getSelectedJids()) {
            members.add(BareJid.fromString(jid));
        }
        hideKeyBoard(null);
        // resignWaitDialog dismisses this dialog in both the success and the failure branch.
        showWaitDialog(getString(R.string.saving_), false);
        groupManager.createGroup(name, hashtag, null, members).add(new PromiseListener<KikGroup>() {
            @Override
            public void succeeded(KikGroup group) {
                runOnUiIfAttached(() -> {
                    resignWaitDialog();
                    mixpanel.track("Group Created").forwardToAugmentum().send();
                    // The upload needs the created group's jid, so it can only start here. It
                    // starts before the chat is launched.
                    if (pictureSet) {
                        uploadGroupPicture(group);
                    }
                    launchChatActivity(group.getIdentifier());
                });
            }

            @Override
            public void failedOrCancelled(Throwable reason) {
                runOnUiIfAttached(() -> {
                    resignWaitDialog();
                    // The message comes from the failure reason via XmppStanzaUtils. Nothing
                    // clears the selection or the fields, so OK can be pressed again.
                    displayErrorDialog(getString(R.string.title_error), XmppStanzaUtils.getErrorMessage(reason));
                });
            }
        });
    }
}
