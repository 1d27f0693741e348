package lynx.remix.widget.preferences;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import lynx.remix.util.Preferences;

/** The colour the LED blinks for new messages, picked from a list (kept as ARGB hex). */
public class LEDNotificationPreference extends KikListPreference {
    private Integer dividerFlags;

    public LEDNotificationPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDefaultValue(Preferences.LED_COLOR_DEFAULT);
    }

    public void setDividerFlags(int dividerFlags) {
        this.dividerFlags = dividerFlags;
        notifyChanged();
    }

    @Override
    protected void onBindView(View view) {
        super.onBindView(view);
        if (dividerFlags != null) {
            KikPreference.setupPreferenceLayout(view, dividerFlags);
        }
    }
}
