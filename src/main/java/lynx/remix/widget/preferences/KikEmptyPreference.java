/*
 * A placeholder settings row that uses the empty layout and is made both disabled and
 * unselectable, so taps on it do nothing.
 */
package lynx.remix.widget.preferences;

import android.content.Context;
import android.preference.Preference;
import android.util.AttributeSet;

import lynx.remix.R;

public class KikEmptyPreference extends Preference {
    public KikEmptyPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutResource(R.layout.preference_layout_empty);
        setEnabled(false);
        setSelectable(false);
    }
}
