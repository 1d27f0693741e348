package lynx.remix.widget.preferences;

import android.content.Context;
import android.content.Intent;
import android.preference.Preference;
import android.util.AttributeSet;

import ai.brireno.medialabcmp.ConsentActivity;

/** Opens the privacy consent screen of the ads, where the user gives or takes back consent. */
public class CMPPreference extends KikPreference {
    public CMPPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        getContext().startActivity(new Intent(getContext(), ConsentActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return true;
    }
}
