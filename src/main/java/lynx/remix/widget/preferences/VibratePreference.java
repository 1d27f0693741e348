package lynx.remix.widget.preferences;

import android.content.Context;
import android.util.AttributeSet;

/** Whether new messages vibrate (the key is set by the notification settings screen). */
public class VibratePreference extends KikSwitchPreference {
    public VibratePreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDefaultValue(true);
    }
}
