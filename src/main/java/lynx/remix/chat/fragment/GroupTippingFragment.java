/*
 * Reads the group jid from the fragment arguments in onCreate. onCreateView builds a
 * GroupTippingViewModel for that jid, attaches it to the fragment and binds it to the inflated
 * layout. The bundle field wraps the arguments, so setBundle has to run before getGroupJid is
 * read.
 */
package lynx.remix.chat.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenterex.core.network.xmpp.jid.BareJid;
import com.fenterex.ui.fragment.FragmentBase;

import lynx.remix.chat.vm.tipping.GroupTippingViewModel;
import lynx.remix.chat.vm.tipping.IGroupTippingViewModel;
import lynx.remix.databinding.GroupTippingFragmentBinding;

/** Tipping a group's admins: the data-bound group tipping screen for the bundle's group. */
public class GroupTippingFragment extends KikScopedDialogFragment {

    public static class GroupTippingFragmentBundle extends FragmentBase.FragmentBundle {
        private static final String KEY_GROUP_JID = "GroupTippingFragment.groupJid";

        public GroupTippingFragmentBundle setGroupJid(BareJid groupJid) {
            // Stored as its string form. A null jid is stored as null, which getGroupJid returns
            // without parsing.
            putString(KEY_GROUP_JID, groupJid == null ? null : groupJid.toString());
            return this;
        }

        public BareJid getGroupJid() {
            String jid = getString(KEY_GROUP_JID);
            // A missing key gives null, and that null is passed on to the view model unchanged.
            return jid == null ? null : BareJid.fromString(jid);
        }
    }

    private final GroupTippingFragmentBundle bundle = new GroupTippingFragmentBundle();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getCoreComponent().inject(this);
        // Has to come before onCreateView, which reads the jid through this bundle.
        bundle.setBundle(getArguments());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        GroupTippingFragmentBinding binding = GroupTippingFragmentBinding.inflate(inflater, container, false);
        IGroupTippingViewModel viewModel = new GroupTippingViewModel(bundle.getGroupJid());
        attachVm(viewModel);
        binding.setModel(viewModel);
        return binding.getRoot();
    }
}
