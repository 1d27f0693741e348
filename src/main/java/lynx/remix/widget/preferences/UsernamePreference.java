/*
 * Shows the username as the summary on each bind and copies it to the clipboard on tap, with a
 * short toast. Both paths read it through one helper, which returns null before injection or when
 * there is no profile data.
 */
package lynx.remix.widget.preferences;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Toast;

import com.fenterex.components.CoreComponent;

import javax.inject.Inject;

import kik.core.datatypes.UserProfileData;
import kik.core.interfaces.IUserProfile;
import lynx.remix.R;

/** Shows the user's username; a tap copies it. */
public class UsernamePreference extends KikPreference {
    @Inject
    protected IUserProfile _userProfile;

    public UsernamePreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void provideCoreComponent(CoreComponent cc) {
        cc.inject(this);
    }

    private String username() {
        UserProfileData data = _userProfile == null ? null : _userProfile.getProfileData();
        return data == null ? null : data.username;
    }

    @Override
    protected void onBindView(View view) {
        // A null username clears the summary.
        setSummary(username());
        super.onBindView(view);
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        String username = username();
        // getSystemService can return null, and the check below then skips the copy.
        ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        if (username != null && clipboard != null) {
            // The username is both the clip's label and its text.
            clipboard.setPrimaryClip(ClipData.newPlainText(username, username));
            Toast.makeText(getContext(), R.string.username_copied, Toast.LENGTH_SHORT).show();
        }
        // Returns true even when nothing was copied.
        return true;
    }
}
