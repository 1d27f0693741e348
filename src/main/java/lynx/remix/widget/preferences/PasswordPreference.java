/*
 * Settings row that opens the password-editing screen when tapped.
 */
package lynx.remix.widget.preferences;

import android.content.Context;
import android.preference.Preference;
import android.util.AttributeSet;

import com.fenterex.clientmetrics.model.Clientmetrics;

import lynx.remix.chat.activity.KActivityLauncher;
import lynx.remix.chat.fragment.settings.EditPasswordFragment;

public class PasswordPreference extends KikPreference
{
    public PasswordPreference(Context context, AttributeSet attrs)
    {
        // Passes null for the settings-used type, whereas the three-argument constructor passes
        // CHANGE_PASSWORD.
        super(context, attrs, null);
    }

    public PasswordPreference(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle, Clientmetrics.ClientMetricsSettingsUsedType.CHANGE_PASSWORD);
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        KActivityLauncher.makeDescriptor(new EditPasswordFragment.FragmentBundle(), getContext())
                .startForResult();
        // The screen is launched for a result; returning false reports the click as not consumed.
        return false;
    }
}
