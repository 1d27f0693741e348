/*
 * On tap, writes the username into the share body resource and builds a mailto intent with a
 * subject and that body. The intent is started through a chooser, titled with the subject, via the
 * parent fragment, which must be set. The profile data is read unguarded, so injection must have
 * run.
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

/** Invites friends by e-mail, with the user's username in the message. */
public class ShareEmailPreference extends KikPreference {
    @Inject
    IUserProfile profile;

    public ShareEmailPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void provideCoreComponent(CoreComponent cc) {
        cc.inject(this);
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        // String.format puts the username where the resource's format specifier stands.
        String body = String.format(getContext().getString(R.string.share_kik_body), profile.getProfileData().username);
        // ACTION_SENDTO with a bare mailto: URI restricts matching apps to those handling e-mail
        // addresses.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
                .putExtra(Intent.EXTRA_SUBJECT, getContext().getString(R.string.share_email_subject))
                .putExtra(Intent.EXTRA_TEXT, body);
        // The chooser lets the user pick the mail app on every share.
        getParentFragment().startActivity(Intent.createChooser(intent, getContext().getString(R.string.share_email_subject)));
        return true;
    }
}
