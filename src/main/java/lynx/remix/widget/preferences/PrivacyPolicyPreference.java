/*
 * Opens the privacy policy in whichever app handles a VIEW intent, using a link built from a
 * string resource with the app's version name substituted in.
 */
package lynx.remix.widget.preferences;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.preference.Preference;
import android.util.AttributeSet;

import com.fenterex.clientmetrics.model.Clientmetrics;

import lynx.remix.R;
import lynx.remix.chat.fragment.KikScopedDialogFragment;
import lynx.remix.util.KikBuildInfo;

public class PrivacyPolicyPreference extends KikModalPreference{

    public PrivacyPolicyPreference(Context context, AttributeSet attrs)
    {
        super(context, attrs, Clientmetrics.ClientMetricsSettingsUsedType.PRIVACY_POLICY);
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        final KikScopedDialogFragment dialogFragment = getParentFragment();
        // The version is read from build info through the parent fragment's activity, so the
        // parent fragment must be attached to an activity when the row is clicked.
        final KikBuildInfo buildInfo = new KikBuildInfo(getParentFragment().getActivity());
        final String versionName = buildInfo.getVersion() ;
        // The string resource is treated as a format, and the version name fills its placeholder
        // before the result is parsed as a Uri.
        Uri uri = Uri.parse(getParentFragment().getResources().getString(R.string.web_kik_privacy, versionName));

        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        dialogFragment.getActivity().startActivity(intent);
        // Returning true reports the click as handled.
        return true;
    }
}
