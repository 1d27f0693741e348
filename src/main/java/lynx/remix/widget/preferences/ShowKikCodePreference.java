/*
 * Launches the screen with the user's own code for a result on each tap. The promise from
 * startForResult is not observed, and the click is always reported as handled.
 */
package lynx.remix.widget.preferences;

import android.content.Context;
import android.preference.Preference;
import android.util.AttributeSet;

import lynx.remix.chat.activity.KActivityLauncher;
import lynx.remix.chat.fragment.KikCodeFragment;

/** Opens the screen with the user's own scan code. */
public class ShowKikCodePreference extends KikPreference {
    public ShowKikCodePreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        KActivityLauncher.makeDescriptor(new KikCodeFragment.FragmentBundle(), getContext()).startForResult();
        return true;
    }
}
