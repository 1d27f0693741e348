/*
 * Settings row that opens the system share chooser with a plain-text invite containing the user's
 * username, substituted into a string resource. The profile field is read at click time, so it
 * must be injected through provideCoreComponent before the first click.
 */
package lynx.remix.widget.preferences;

import android.content.Context;
import android.content.Intent;
import android.preference.Preference;
import android.util.AttributeSet;

import com.fenterex.clientmetrics.model.Clientmetrics;
import com.fenterex.components.CoreComponent;

import javax.inject.Inject;

import kik.core.interfaces.IUserProfile;

import lynx.remix.R;

public class ShareOtherPreference extends KikPreference
{
    @Inject
    IUserProfile profile;

    @Override
    public void provideCoreComponent(CoreComponent s) {
        s.inject(this);
    }

    public ShareOtherPreference(Context context, AttributeSet attrs) {
        super(context, attrs, Clientmetrics.ClientMetricsSettingsUsedType.TELL_OTHER);
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        // The username is read when the row is clicked, so the invite reflects the profile as it
        // is at that moment.
        String shareText = String.format(getParentFragment().getString(R.string.share_kik_body), profile.getProfileData().username);
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);
        // createChooser lets the user pick from every app that accepts text/plain, under a fixed
        // English title.
        getParentFragment().startActivity(Intent.createChooser(shareIntent, "Invite Via"));
        // Returning false reports the click as not consumed once the chooser has been started.
        return false;
    }
}
