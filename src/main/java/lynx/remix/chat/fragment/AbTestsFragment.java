/*
 * Injects the A/B manager in onCreate and then sets up a lookup button in onCreateView. Each tap
 * passes the trimmed text of the name field to the manager and writes the returned variant into
 * the label, or the not-assigned string when the result is null. Injection has to happen before
 * the view is created, because the click listener reads _abManager.
 */
package lynx.remix.chat.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.fenterex.ui.fragment.FragmentBase;

import javax.inject.Inject;

import kik.core.interfaces.IAbManager;
import lynx.remix.R;

/** Looks up which variant of an A/B experiment this user is assigned. */
public class AbTestsFragment extends KikScopedDialogFragment {

    public static class FragmentBundle extends FragmentBase.FragmentBundle {
    }

    @Inject
    protected IAbManager _abManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills _abManager, which the lookup click in onCreateView reads, so this has to run
        // before the view exists.
        getCoreComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_ab_tests, container, false);
        EditText name = root.findViewById(R.id.ab_test_name);
        TextView variant = root.findViewById(R.id.ab_test_variant);
        root.findViewById(R.id.ab_test_lookup).setOnClickListener(v -> {
            // The name is trimmed, so a name typed with stray spaces around it is looked up
            // without them. The manager is asked again on every tap rather than once.
            String assigned = _abManager.getAssignedVariantForExperimentName(name.getText().toString().trim());
            variant.setText(assigned == null ? getString(R.string.ab_test_not_assigned) : assigned);
        });
        return root;
    }

    @Override
    protected int getTitleResource() {
        return R.string.title_ab_tests;
    }
}
