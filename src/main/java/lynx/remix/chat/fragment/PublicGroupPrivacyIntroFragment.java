/*
 * Shows a public-group privacy intro screen for one group and blocks the user from leaving it with
 * the back key. onCreate runs injection, loads the fragment arguments into a FragmentBundle and
 * reports that the intro was shown. onCreateView inflates the data-bound layout and binds a cached
 * PrivacyIntroViewModel built from the group JID. It also locks the activity to portrait, and
 * onDestroyView undoes that lock. The nested FragmentBundle is how callers pass the group JID in.
 */
package lynx.remix.chat.fragment;

import android.content.pm.ActivityInfo;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenterex.core.network.xmpp.jid.BareJid;
import com.fenterex.metrics.events.PublicgroupsIntromodalShown;
import com.fenterex.metrics.service.MetricsService;
import com.fenterex.ui.fragment.FragmentBase;

import javax.inject.Inject;

import lynx.remix.R;
import lynx.remix.chat.vm.IPrivacyIntroViewModel;
import lynx.remix.chat.vm.PrivacyIntroViewModel;
import lynx.remix.databinding.FragmentPublicGroupPrivacyIntroBinding;

public class PublicGroupPrivacyIntroFragment extends KikIqFragmentBase {

    /**
     * Created once by getViewModel and kept for the life of the fragment, so a recreated view is
     * bound to the same model.
     */
    private IPrivacyIntroViewModel viewModel;
    /**
     * Replaced on every onCreateView; attachViewModel relies on it being set first.
     */
    private FragmentPublicGroupPrivacyIntroBinding binding;

    private FragmentBundle bundle = new FragmentBundle();

    @Inject
    MetricsService metricsService;

    /**
     * Injection comes before the base onCreate and before the tracking call, so metricsService is
     * non-null when track runs. The intro-shown event is sent once per onCreate, so a recreated
     * fragment reports it again.
     */
    @Override
    public void onCreate(Bundle savedInstance) {
        getCoreComponent().inject(this);

        super.onCreate(savedInstance);
        // The arguments have to be loaded here because getViewModel reads the group JID from this
        // bundle later.
        bundle.setBundle(getArguments());

        metricsService.track(PublicgroupsIntromodalShown.builder().build());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is inflated before attachViewModel, because attachViewModel calls
        // binding.setModel.
        binding = DataBindingUtil.inflate(inflater, getLayoutResource(), container, false);

        attachViewModel(getViewModel());

        View root = binding.getRoot();

        // Lock to portrait while the view exists
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        return root;
    }

    /**
     * The view sets SCREEN_ORIENTATION_UNSPECIFIED, not whatever orientation the activity had
     * requested before the lock.
     */
    @Override
    public void onDestroyView() {
        // Remove the portrait orientation lock
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);

        super.onDestroyView();
    }

    /**
     * Builds the model lazily from the group JID stored under groupJidKey. If no JID was set,
     * getGroupJid returns its null default and that value goes straight to BareJid.fromString.
     */
    private IPrivacyIntroViewModel getViewModel() {
        if (viewModel == null) {
            viewModel = new PrivacyIntroViewModel(BareJid.fromString(bundle.getGroupJid()));
        }
        return viewModel;
    }

    /**
     * Hooks the model up to the core component and the navigator, then makes it the layout's
     * model.
     */
    private void attachViewModel(IPrivacyIntroViewModel viewModel) {
        if (viewModel != null) {
            viewModel.attach(getCoreComponent(), getNavigator());
            binding.setModel(viewModel);
        }
    }

    private int getLayoutResource() {
        return R.layout.fragment_public_group_privacy_intro;
    }

    @Override
    public boolean onHardBackPressed() {
        // used to prevent back navigation
        return true;
    }

    public static class FragmentBundle extends FragmentBase.FragmentBundle {

        /**
         * The key carries the class name as a prefix, which keeps it apart from other extras in
         * the same arguments.
         */
        private static String groupJidKey = "PublicGroupPrivacyIntroFragment.EXTRA_GROUP_JID";

        /**
         * Returns this, so it can be chained while the caller builds the fragment arguments.
         */
        public FragmentBundle setGroupJid(String jid) {
            putString(groupJidKey, jid);
            return this;
        }

        /**
         * It is private, but the enclosing fragment can still call it to read the JID back.
         */
        private String getGroupJid() {
            return getString(groupJidKey, null);
        }
    }
}
