package lynx.remix.chat.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenterex.cache.KikVolleyImageLoader;
import com.fenterex.ui.fragment.FragmentBase;
import com.zenlafen.remix.Mixpanel;

import javax.inject.Inject;
import javax.inject.Named;

import kik.core.datatypes.UserProfileData;
import kik.core.interfaces.IAbManager;
import kik.core.interfaces.IGroupManager;
import kik.core.interfaces.IProfile;
import kik.core.interfaces.IStorage;
import kik.core.interfaces.IUserProfile;
import kik.core.net.IUrlConstants;
import lynx.remix.R;
import lynx.remix.chat.theming.ChatBubbleManager;
import lynx.remix.scan.ScanRequestManager;

/** The user's own code screen: whom the code stands for (name and username), in the user's bubble colour. */
public class KikCodeFragment extends KikIqFragmentBase {

    public static class FragmentBundle extends FragmentBase.FragmentBundle {
    }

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
        getCoreComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_kik_code, container, false);
        UserProfileData data = _userProfile.getProfileData();
        TextView name = root.findViewById(R.id.code_display_name);
        TextView username = root.findViewById(R.id.code_username);
        if (data != null) {
            name.setText(((data.firstName == null ? "" : data.firstName) + " " + (data.lastName == null ? "" : data.lastName)).trim());
            username.setText(data.username);
        }
        root.findViewById(R.id.code_card).setBackgroundColor(_chatBubbleManager.getOutgoingBubbleColor());
        return root;
    }

    @Override
    protected int getTitleResource() {
        return R.string.title_my_code;
    }
}
