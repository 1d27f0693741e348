/*
 * Permission prompt screen: the arguments carry a list of Android permission names and a reason
 * text, read once in onCreate. The Allow button asks the system only for the permissions not yet
 * held, and Not now skips the prompt. Every path ends in deliver, which checks each permission
 * again, splits the list into granted and denied, sets that as the result and closes the screen.
 */
package lynx.remix.chat.fragment;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenterex.ui.fragment.FragmentBase;

import java.util.ArrayList;

import lynx.remix.R;

/**
 * Explains why the app needs some Android permissions and asks for them. The result tells which
 * were granted ("granted": the granted ones, "denied": the rest).
 */
public class KikPermissionsFragment extends KikScopedDialogFragment {

    /**
     * Only a permission result with this code leads to deliver; others pass to the parent alone.
     */
    static final int REQUEST_PERMISSIONS = 1;
    static final String RESULT_GRANTED = "granted";
    static final String RESULT_DENIED = "denied";

    public static class FragmentBundle extends FragmentBase.FragmentBundle {
        private static final String KEY_PERMISSIONS = "KikPermissionsFragment.permissions";
        private static final String KEY_REASON = "KikPermissionsFragment.reason";

        public FragmentBundle setPermissions(ArrayList<String> permissions) {
            putStringArrayList(KEY_PERMISSIONS, permissions);
            return this;
        }

        public ArrayList<String> getPermissions() {
            ArrayList<String> permissions = getStringArrayList(KEY_PERMISSIONS);
            // Without the key an empty list comes back, so the loops below run zero times and the
            // result holds two empty lists.
            return permissions == null ? new ArrayList<>() : permissions;
        }

        public FragmentBundle setReason(String reason) {
            putString(KEY_REASON, reason);
            return this;
        }

        public String getReason() {
            return getString(KEY_REASON);
        }
    }

    /**
     * Made with the fragment but empty until onCreate loads the arguments, which onCreateView
     * relies on.
     */
    private final FragmentBundle bundle = new FragmentBundle();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getCoreComponent().inject(this);
        bundle.setBundle(getArguments());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_kik_permissions, container, false);
        TextView reason = root.findViewById(R.id.permissions_reason);
        reason.setText(bundle.getReason());
        root.findViewById(R.id.permissions_allow).setOnClickListener(v -> requestMissing());
        root.findViewById(R.id.permissions_not_now).setOnClickListener(v -> deliver());
        return root;
    }

    private void requestMissing() {
        ArrayList<String> missing = new ArrayList<>();
        for (String permission : bundle.getPermissions()) {
            // Already held permissions are left out: asking for CAMERA and READ_CONTACTS with
            // CAMERA granted requests only READ_CONTACTS.
            if (ContextCompat.checkSelfPermission(getContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        // Nothing left to ask, so the result goes out without a system prompt.
        if (missing.isEmpty()) {
            deliver();
        } else {
            requestPermissions(missing.toArray(new String[0]), REQUEST_PERMISSIONS);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The answers in grantResults are not read; deliver checks the current state of each
        // permission instead.
        if (requestCode == REQUEST_PERMISSIONS) {
            deliver();
        }
    }

    private void deliver() {
        ArrayList<String> granted = new ArrayList<>();
        ArrayList<String> denied = new ArrayList<>();
        for (String permission : bundle.getPermissions()) {
            // On Not now, permissions the app already holds are still reported as granted.
            if (ContextCompat.checkSelfPermission(getContext(), permission) == PackageManager.PERMISSION_GRANTED) {
                granted.add(permission);
            } else {
                denied.add(permission);
            }
        }
        Bundle result = new Bundle();
        result.putStringArrayList(RESULT_GRANTED, granted);
        result.putStringArrayList(RESULT_DENIED, denied);
        // The result data and flag are set before finish closes the screen.
        setResultData(result);
        setHasResult(true);
        finish();
    }
}
