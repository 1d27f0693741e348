package lynx.remix.widget.preferences;

import android.content.Context;
import android.preference.ListPreference;
import android.util.AttributeSet;

/** A list setting whose choices show in a dialog of the app's look. */
public class KikAppCompatListPreference extends ListPreference {
    public KikAppCompatListPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
