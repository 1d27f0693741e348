/*
 * Hosts an Android preference screen inside a scoped dialog fragment. onCreate builds a
 * PreferenceManager and inflates the screen from the bundle's XML, or creates an empty one when
 * none is given. onCreateView adds an optional back button layout and binds the screen to the
 * list. onViewCreated sets the title from the screen, then walks the whole preference tree. That
 * walk hands this fragment and the core component to each KikPreference, KikSwitchPreference and
 * KikModalPreference it finds.
 */
package lynx.remix.chat.fragment.settings;

import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceGroup;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.fenterex.ui.fragment.FragmentBase;

import lynx.remix.R;
import lynx.remix.chat.fragment.KikScopedDialogFragment;
import lynx.remix.widget.preferences.KikModalPreference;
import lynx.remix.widget.preferences.KikPreference;
import lynx.remix.widget.preferences.KikSwitchPreference;

/**
 * A settings screen: the preference screen of the bundle's XML, listed under a title bar with the
 * bundle's back button. Each of the app's own preferences is handed this fragment (for its dialogs)
 * and the graph.
 */
public class KikPreferenceFragment extends KikScopedDialogFragment {

    /** KikPreference divider flags: thin top and bottom dividers, and full-width ones. */
    public static final int TOP_DIVIDER_FLAG = 1;
    /**
     * Values are powers of two so flags can be OR'd, e.g. TOP_DIVIDER_FLAG | BOTTOM_DIVIDER_FLAG =
     * 3.
     */
    public static final int BOTTOM_DIVIDER_FLAG = 2;
    public static final int FULL_TOP_DIVIDER_FLAG = 4;
    public static final int FULL_BOTTOM_DIVIDER_FLAG = 8;

    /**
     * Request code passed to the PreferenceManager constructor.
     */
    private static final int FIRST_REQUEST_CODE = 100;

    public static class FragmentBundle extends FragmentBase.FragmentBundle {
        private static final String KEY_PREFERENCE_XML = "KikPreferenceFragment.preferenceXml";
        private static final String KEY_BACK_BUTTON_ID = "KikPreferenceFragment.backButtonId";

        public FragmentBundle setPreferenceXml(int xmlResId) {
            putInt(KEY_PREFERENCE_XML, xmlResId);
            return this;
        }

        public int getPreferenceXml() {
            // 0 means no XML, and onCreate then creates an empty screen.
            return getInt(KEY_PREFERENCE_XML, 0);
        }

        public FragmentBundle setBackButtonId(int layoutResId) {
            putInt(KEY_BACK_BUTTON_ID, layoutResId);
            return this;
        }

        public int getBackButtonId() {
            // 0 means no back layout is inflated; the container still gets the finish listener.
            return getInt(KEY_BACK_BUTTON_ID, 0);
        }
    }

    private final FragmentBundle bundle = new FragmentBundle();
    private PreferenceManager preferenceManager;
    private PreferenceScreen preferenceScreen;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getCoreComponent().inject(this);
        bundle.setBundle(getArguments());
        // Needs getActivity(), so it is built in onCreate and not at construction.
        preferenceManager = new PreferenceManager(getActivity(), FIRST_REQUEST_CODE);
        int xml = bundle.getPreferenceXml();
        preferenceScreen = xml != 0
                ? preferenceManager.inflateFromResource(getActivity(), xml, null)
                : preferenceManager.createPreferenceScreen(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_kik_preferences, container, false);
        ViewGroup backContainer = root.findViewById(R.id.preferences_back_container);
        if (bundle.getBackButtonId() != 0) {
            // Attaches the inflated layout as a child of backContainer, which holds the click
            // listener.
            inflater.inflate(bundle.getBackButtonId(), backContainer, true);
        }
        // The listener sits on the container, so its whole area closes the screen, even with no
        // back layout inflated.
        backContainer.setOnClickListener(v -> finish());
        ListView list = root.findViewById(android.R.id.list);
        // Binding here means the list shows the screen before onViewCreated sets the title and
        // runs attachPreferences.
        preferenceScreen.bind(list);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Subclasses add their preferences in onCreateView, so they are all there by now.
        TextView title = view.findViewById(R.id.preferences_title);
        // Uses the title set on the preference screen, e.g. from the XML.
        title.setText(preferenceScreen.getTitle());
        attachPreferences(preferenceScreen);
    }

    private void attachPreferences(PreferenceGroup group) {
        // Walks depth first: nested groups such as categories recurse through the PreferenceGroup
        // check below.
        for (int i = 0; i < group.getPreferenceCount(); i++) {
            Preference preference = group.getPreference(i);
            if (preference instanceof KikPreference) {
                ((KikPreference) preference).setParentFragment(this);
                ((KikPreference) preference).provideCoreComponent(getCoreComponent());
            }
            // Separate ifs, not else-if, so a preference of more than one of these types gets each
            // call.
            if (preference instanceof KikSwitchPreference) {
                ((KikSwitchPreference) preference).setParentFragment(this);
                ((KikSwitchPreference) preference).provideCoreComponent(getCoreComponent());
            }
            if (preference instanceof KikModalPreference) {
                ((KikModalPreference) preference).setParentFragment(this);
                ((KikModalPreference) preference).provideCoreComponent(getCoreComponent());
            }
            if (preference instanceof PreferenceGroup) {
                attachPreferences((PreferenceGroup) preference);
            }
        }
    }

    /**
     * Null until onCreate has run.
     */
    public PreferenceScreen getPreferenceScreen() {
        return preferenceScreen;
    }
}
