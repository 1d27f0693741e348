/*
 * Shows the notifications screen for the jid passed in the fragment's arguments. Callers put the
 * jid in with FragmentBundle.setJid. onCreate copies the arguments into the bundle and reads the
 * jid back. onCreateView inflates the data-bound layout and builds one NotificationsViewModel from
 * that jid, gives it to the root binding and to the back button binding, then attaches it to the
 * core component and the navigator.
 */
package lynx.remix.chat.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenterex.ui.fragment.FragmentBase;

import lynx.remix.R;
import lynx.remix.chat.vm.NotificationsViewModel;
import lynx.remix.databinding.NotificationsLayoutBinding;
import lynx.remix.util.StringUtils;

public class NotificationsFragment extends KikScopedDialogFragment {
    private NotificationsFragment.FragmentBundle bundle;
    private String jid;

    public NotificationsFragment() {
        // The bundle starts empty and stays empty until onCreate copies the fragment arguments
        // into it.
        this.bundle = new NotificationsFragment.FragmentBundle();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so the injected fields are already set while the
        // base class's onCreate runs.
        this.getCoreComponent().inject(this);
        super.onCreate(savedInstanceState);
        this.bundle.setBundle(this.getArguments());
        // getJid returns null when the arguments have no jid entry, and that null is what the
        // check below sees.
        this.jid = this.bundle.getJid();
        if(StringUtils.isNullOrEmpty(this.jid)) {
            RuntimeException ex = new RuntimeException("Jid not specified");
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NotificationsLayoutBinding binding = (NotificationsLayoutBinding) DataBindingUtil.inflate(inflater, lynx.remix.R.layout.notifications_layout, container, false);
        NotificationsViewModel vm = new NotificationsViewModel(this.bundle.getJid());
        binding.setModel(vm);
        // The back button binds the same view model instance, so both views act on one shared
        // state.
        binding.backButton.setModel(vm);
        vm.attach(this.getCoreComponent(), this.getNavigator());
        return binding.getRoot();
    }

    public static class FragmentBundle extends FragmentBase.FragmentBundle {
        /**
         * This key holds the jid in the arguments, and both setJid and getJid use it.
         */
        private static String jidKey = "notifications.fragment.jid";

        public NotificationsFragment.FragmentBundle setJid(String jid) {
            this.putString(jidKey, jid);
            return this;
        }

        public String getJid() {
            return this.getString(jidKey, null);
        }
    }
}
