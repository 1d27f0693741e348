/*
 * Shows first and last name as the row summary, rebuilt from the profile on each bind. A tap
 * launches the name editor for a result, and that result is not observed.
 */
package lynx.remix.widget.preferences;

import android.content.Context;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.View;

import com.fenterex.components.CoreComponent;

import javax.inject.Inject;

import kik.core.datatypes.UserProfileData;
import kik.core.interfaces.IUserProfile;
import lynx.remix.chat.activity.KActivityLauncher;
import lynx.remix.chat.fragment.settings.EditNameFragment;

/** Shows the user's name; a tap opens the screen to change it. */
public class NamePreference extends KikPreference {
    @Inject
    protected IUserProfile _userProfile;

    public NamePreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void provideCoreComponent(CoreComponent cc) {
        cc.inject(this);
    }

    @Override
    protected void onBindView(View view) {
        // Before injection, or when there is no profile data, the summary is left as it was.
        UserProfileData data = _userProfile == null ? null : _userProfile.getProfileData();
        if (data != null) {
            // Null parts become empty strings and trim removes the leftover space: first "Ana"
            // with a null last name gives "Ana", and two nulls give "".
            setSummary(((data.firstName == null ? "" : data.firstName) + " " + (data.lastName == null ? "" : data.lastName)).trim());
        }
        // The summary is set before super binds, so this bind already shows the new text.
        super.onBindView(view);
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        KActivityLauncher.makeDescriptor(new EditNameFragment.FragmentBundle(), getContext()).startForResult();
        return true;
    }
}
