/*
 * Shows a scannable code on a card, for either a group or the signed-in user. onCreate injects the
 * dependencies and copies the fragment arguments into bundle, which onCreateView reads. A group id
 * in the arguments selects the group path: the group's name is shown at once, the code is fetched
 * from the server, and it is drawn later on the UI thread. Without a group id, the name, username
 * and code come straight from the user's profile data. show hands both the code object and its
 * encoded bytes to the image view.
 */
package lynx.remix.chat.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenterex.cache.KikVolleyImageLoader;
import com.fenterex.events.PromiseListener;
import com.fenterex.events.Promises;
import com.fenterex.scan.GroupKikCode;
import com.fenterex.scan.KikCode;
import com.fenterex.scan.UsernameKikCode;
import com.fenterex.ui.fragment.FragmentBase;
import com.zenlafen.remix.Mixpanel;

import javax.inject.Inject;
import javax.inject.Named;

import java.nio.charset.StandardCharsets;

import kik.core.datatypes.KikContact;
import kik.core.datatypes.UserProfileData;
import kik.core.interfaces.IAbManager;
import kik.core.interfaces.IGroupManager;
import kik.core.interfaces.IProfile;
import kik.core.interfaces.IStorage;
import kik.core.interfaces.IUserProfile;
import kik.core.net.IUrlConstants;
import kik.core.net.outgoing.GetGroupKikCodeRequest;
import lynx.remix.R;
import lynx.remix.chat.theming.ChatBubbleManager;
import lynx.remix.scan.ScanRequestManager;
import lynx.remix.widget.KikCodeImageView;

/**
 * A code screen: the user's own code, or a group's code (the group's invite code, asked of the server) when the
 * bundle names the group; with whom the code stands for (name and username), in the user's bubble colour.
 */
public class KikCodeFragment extends KikIqFragmentBase {

    /**
     * Wraps the fragment arguments; a null group id selects the user's own code in onCreateView.
     */
    public static class FragmentBundle extends FragmentBase.FragmentBundle {
        private static final String KEY_GROUP_JID = "KikCodeFragment.groupJid";

        public FragmentBundle setGroupJid(String groupJid) {
            putString(KEY_GROUP_JID, groupJid);
            return this;
        }

        public String getGroupJid() {
            return getString(KEY_GROUP_JID);
        }
    }

    /**
     * Filled in onCreate, so onCreateView can read the group id from it.
     */
    private final FragmentBundle bundle = new FragmentBundle();
    /**
     * Set in onCreateView; the group code arrives after that, so show checks it for null.
     */
    private KikCodeImageView code;

    // injected (KikCodeFragment_MembersInjector)
    @Inject @Named("ContactImageLoader") protected KikVolleyImageLoader _contactImageLoader;
    @Inject protected IUrlConstants _urlConsts;
    @Inject protected IAbManager _abManager;
    @Inject protected IStorage _storage;
    @Inject protected IProfile _profile;
    @Inject protected IUserProfile _userProfile;
    @Inject protected Mixpanel _mixpanel;
    @Inject protected ChatBubbleManager _chatBubbleManager;
    @Inject protected ScanRequestManager _scanManager;
    @Inject protected IGroupManager _groupManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before onCreateView, which uses the injected fields.
        getCoreComponent().inject(this);
        bundle.setBundle(getArguments());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_kik_code, container, false);
        UserProfileData data = _userProfile.getProfileData();
        TextView name = root.findViewById(R.id.code_display_name);
        TextView username = root.findViewById(R.id.code_username);
        code = root.findViewById(R.id.code_image);
        String groupJid = bundle.getGroupJid();
        if (groupJid != null) {
            KikContact group = _profile.getContact(groupJid, false);
            // A group missing from the profile leaves the name blank; the username view is never
            // set on this path.
            name.setText(group == null ? null : group.getDisplayName());
            // Sent over the inherited _comm. Only success is handled here: a failure, or a reply
            // without an invite code, leaves the code image empty.
            Promises.cast(_comm.sendStanza(new GetGroupKikCodeRequest(null, groupJid)), GetGroupKikCodeRequest.class)
                    .add(new PromiseListener<GetGroupKikCodeRequest>() {
                        @Override
                        public void succeeded(GetGroupKikCodeRequest request) {
                            String invite = request.getInviteCode();
                            if (invite != null) {
                                // The reply comes after onCreateView has returned, so drawing goes
                                // through runOnUiIfAttached. The invite code is drawn as its UTF-8
                                // bytes.
                                runOnUiIfAttached(() -> show(new GroupKikCode(invite.getBytes(StandardCharsets.UTF_8), 0)));
                            }
                        }
                    });
        } else if (data != null) {
            // Missing parts become empty and the joined string is trimmed. For example, firstName
            // "Ann" with a null lastName gives "Ann " and then "Ann"; both null gives "".
            name.setText(((data.firstName == null ? "" : data.firstName) + " " + (data.lastName == null ? "" : data.lastName)).trim());
            username.setText(data.username);
            // On the user path the code is drawn at once, with no server call.
            show(new UsernameKikCode(data.username, 0, 0));
        }
        // Applied on every path, including when there is no group id and no profile data, where
        // the card stays empty.
        root.findViewById(R.id.code_card).setBackgroundColor(_chatBubbleManager.getOutgoingBubbleColor());
        return root;
    }

    private void show(KikCode kikCode) {
        if (code != null) {
            code.setKikCode(kikCode);
            // The view is given both the code object and its encoded byte form.
            code.setDataByteArray(kikCode.encode());
        }
    }

    @Override
    protected int getTitleResource() {
        return R.string.title_my_code;
    }
}
