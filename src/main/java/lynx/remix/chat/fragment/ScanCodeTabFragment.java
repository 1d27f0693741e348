/*
 * Hosts two child fragments in one container and switches between them by tag. showTab marks one
 * header as selected. Only if no child with that tag exists yet does it replace the container with
 * a new ScanFragment, or with a KikCodeFragment carrying the group jid. A non-null group jid
 * relabels the code tab. On first creation the bundle picks the starting tab. After recreation the
 * code tab is chosen if the child manager still holds a code fragment. The title follows the
 * selected tab.
 */
package lynx.remix.chat.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenterex.ui.fragment.FragmentBase;

import lynx.remix.R;
import lynx.remix.scan.fragment.ScanFragment;

/**
 * Two tabs, "Scan" (the camera scanner) and "My Code" (the user's own code). The code tab opens
 * first when the bundle asks for it; where the screen was opened from is kept for the metrics.
 */
public class ScanCodeTabFragment extends KikIqFragmentBase {

    /** Where the screen was opened from. */
    public enum OpenTypes {
        SETTINGS,
        PLUS,
        FIND_PEOPLE
    }

    public static class FragmentBundle extends FragmentBase.FragmentBundle {
        private static final String KEY_SHOW_CODE_FIRST = "ScanCodeTabFragment.showCodeFirst";
        private static final String KEY_GROUP_JID = "ScanCodeTabFragment.groupJid";
        /**
         * Stored as a Serializable, so getOpenedFrom has to cast the value back to OpenTypes.
         */
        private static final String KEY_OPENED_FROM = "ScanCodeTabFragment.openedFrom";

        public FragmentBundle setShowCodeFirst(boolean showCodeFirst) {
            putBoolean(KEY_SHOW_CODE_FIRST, showCodeFirst);
            return this;
        }

        public boolean getShowCodeFirst() {
            return getBoolean(KEY_SHOW_CODE_FIRST, false);
        }

        public FragmentBundle setGroupJid(String groupJid) {
            putString(KEY_GROUP_JID, groupJid);
            return this;
        }

        public String getGroupJid() {
            return getString(KEY_GROUP_JID);
        }

        public FragmentBundle setOpenedFrom(OpenTypes openedFrom) {
            putSerializable(KEY_OPENED_FROM, openedFrom);
            return this;
        }

        public OpenTypes getOpenedFrom() {
            return (OpenTypes) getSerializable(KEY_OPENED_FROM);
        }
    }

    private static final String TAG_SCAN = "ScanCodeTabFragment.scan";
    private static final String TAG_CODE = "ScanCodeTabFragment.code";

    private final FragmentBundle bundle = new FragmentBundle();
    private TextView scanTab;
    private TextView codeTab;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getCoreComponent().inject(this);
        bundle.setBundle(getArguments());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_scan_code_tab, container, false);
        scanTab = root.findViewById(R.id.scan_tab);
        codeTab = root.findViewById(R.id.code_tab);
        if (bundle.getGroupJid() != null) {
            codeTab.setText(R.string.title_group_code);
        }
        scanTab.setOnClickListener(v -> showTab(false));
        codeTab.setOnClickListener(v -> showTab(true));
        if (savedInstanceState == null) {
            showTab(bundle.getShowCodeFirst());
        } else {
            // After recreation the child fragment manager restores the child it held. The tab is
            // therefore chosen by which tag survived, not by the arguments.
            showTab(getChildFragmentManager().findFragmentByTag(TAG_CODE) != null);
        }
        return root;
    }

    void showTab(boolean code) {
        scanTab.setSelected(!code);
        codeTab.setSelected(code);
        String tag = code ? TAG_CODE : TAG_SCAN;
        // replace removes the previous child, so a found tag means that tab is already showing. In
        // that case only the header selection changes.
        if (getChildFragmentManager().findFragmentByTag(tag) != null) {
            return;
        }
        Fragment tab;
        if (code) {
            KikCodeFragment codeFragment = new KikCodeFragment();
            codeFragment.setArguments(new KikCodeFragment.FragmentBundle().setGroupJid(bundle.getGroupJid()).build());
            tab = codeFragment;
        } else {
            tab = new ScanFragment();
        }
        // commitAllowingStateLoss lets the switch run even after state has been saved. The change
        // is then lost if the activity is restored from that state.
        getChildFragmentManager().beginTransaction().replace(R.id.scan_code_tab_content, tab, tag).commitAllowingStateLoss();
    }

    @Override
    protected int getTitleResource() {
        return code() ? R.string.title_my_code : R.string.title_scan;
    }

    private boolean code() {
        // Before onCreateView sets codeTab, the title falls back to the bundle's showCodeFirst
        // flag.
        return codeTab != null ? codeTab.isSelected() : bundle.getShowCodeFirst();
    }
}
