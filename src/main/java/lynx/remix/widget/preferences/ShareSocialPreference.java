/*
 * Settings row that opens a social-network sharing link built from the user's username. The
 * injected profile is read at click time, and an error toast is shown instead when no username is
 * available.
 */
package lynx.remix.widget.preferences;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.preference.Preference;
import android.util.AttributeSet;
import android.widget.Toast;

import com.fenterex.clientmetrics.model.Clientmetrics;
import com.fenterex.components.CoreComponent;

import javax.inject.Inject;

import kik.core.datatypes.UserProfileData;
import kik.core.interfaces.IUserProfile;

import lynx.remix.R;

public class ShareSocialPreference extends KikPreference
{
    @Inject protected IUserProfile _profile;

    public ShareSocialPreference(Context context, AttributeSet attrs)
    {
        super(context, attrs, Clientmetrics.ClientMetricsSettingsUsedType.TELL_SOCIAL);
    }

    @Override
    public void provideCoreComponent(CoreComponent s) {
        s.inject(this);
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        UserProfileData profile = _profile.getProfileData();
        // Both the profile data and its username are checked, so a missing profile or username
        // shows the oops toast instead of building a link without a name.
        if (profile != null && profile.username != null) {
            // The username fills the placeholder of a format string resource, and the result is
            // opened as a VIEW intent from the parent fragment.
            Uri shareUrl = Uri.parse(String.format(getParentFragment().getString(R.string.format_share_via_social_networks_url), profile.username));
            Intent shareIntent = new Intent(Intent.ACTION_VIEW, shareUrl);
            getParentFragment().startActivity(shareIntent);
        } else {
            Toast.makeText(getContext(), R.string.title_oops, 0).show();
        }
        // Both branches return false, reporting the click as not consumed.
        return false;
    }

}
