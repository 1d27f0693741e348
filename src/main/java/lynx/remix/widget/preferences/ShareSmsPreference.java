/*
 * On tap, puts the username into the same share text the e-mail row uses and opens a messaging app
 * with it prefilled, through the parent fragment. Both the profile data and the parent fragment
 * are used without null checks.
 */
package lynx.remix.widget.preferences;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.preference.Preference;
import android.util.AttributeSet;

import com.fenterex.components.CoreComponent;

import javax.inject.Inject;

import kik.core.interfaces.IUserProfile;
import lynx.remix.R;

/** Invites friends by text message, with the user's username in it. */
public class ShareSmsPreference extends KikPreference {
    @Inject
    IUserProfile profile;

    public ShareSmsPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void provideCoreComponent(CoreComponent cc) {
        cc.inject(this);
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        String body = String.format(getContext().getString(R.string.share_kik_body), profile.getProfileData().username);
        // smsto: with no number leaves the recipient for the user to choose; sms_body is the extra
        // messaging apps read for prefilled text.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:")).putExtra("sms_body", body);
        // Started directly, with no chooser, unlike the e-mail share.
        getParentFragment().startActivity(intent);
        return true;
    }
}
