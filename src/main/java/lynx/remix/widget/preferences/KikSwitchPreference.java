/*
 * Wraps the framework switch so that accepted changes can be reported. The constructor installs
 * its own change listener, which first asks onPreferenceChange (overridden by subclasses). When
 * that returns true and both a usage type and the metrics wrapper are present, it records a
 * setting-used event. Divider flags come from the KikPreference styleable and are applied to the
 * row's view on every bind. Before provideCoreComponent injects the fields, no metrics are
 * recorded.
 */
package lynx.remix.widget.preferences;

import android.content.Context;
import android.content.res.TypedArray;
import android.preference.Preference;
import android.preference.SwitchPreference;
import android.util.AttributeSet;
import android.view.View;

import com.fenterex.clientmetrics.model.Clientmetrics;
import com.fenterex.components.CoreComponent;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import kik.core.interfaces.IClientMetricsWrapper;
import kik.core.util.TimeUtils;
import lynx.remix.R;
import lynx.remix.analytics.DatametricalAnalytics;
import lynx.remix.chat.fragment.KikScopedDialogFragment;

/**
 * A settings switch of the app's look. A change is passed to onPreferenceChange (which may refuse
 * it) and, when it is taken, counted as a use of the setting.
 */
public class KikSwitchPreference extends SwitchPreference implements Preference.OnPreferenceChangeListener {
    @Inject
    protected IClientMetricsWrapper _metrics;
    @Inject
    protected DatametricalAnalytics _datametrical;

    /**
     * Null for rows built with the two-argument constructor, which turns metrics off for them.
     */
    private final Clientmetrics.ClientMetricsSettingsUsedType usedType;
    /**
     * Starts from the XML attribute, defaulting to 0; setDividerFlags replaces it later.
     */
    private int dividerFlags;
    /**
     * Null until the owning screen calls setParentFragment.
     */
    private KikScopedDialogFragment parentFragment;

    public KikSwitchPreference(Context context, AttributeSet attrs) {
        // Uses the platform switch style and no usage type, so such switches never record metrics.
        this(context, attrs, android.R.attr.switchPreferenceStyle, null);
    }

    public KikSwitchPreference(Context context, AttributeSet attrs, int defStyle, Clientmetrics.ClientMetricsSettingsUsedType usedType) {
        super(context, attrs, defStyle);
        this.usedType = usedType;
        // Reads this row's XML attributes against the KikPreference styleable; the array must be
        // recycled after reading, as done below.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.KikPreference);
        dividerFlags = ta.getInt(0, 0);
        ta.recycle();
        // Calls super so the wrapper becomes the framework's only listener; a false result is
        // handed back, and the framework then keeps the old value.
        super.setOnPreferenceChangeListener((preference, newValue) -> {
            boolean taken = onPreferenceChange(preference, newValue);
            if (taken && usedType != null && _metrics != null) {
                Map<String, Long> data = new HashMap<>();
                // The event data holds one entry, "s", with the usage type's enum number widened
                // to long; a type numbered 4 gives {s=4}.
                data.put("s", (long) usedType.getNumber());
                // Timestamped with server time from TimeUtils, not the device clock.
                _metrics.getTracker().recordData(Clientmetrics.ClientUserEventType.SETTING_USED, null, null, data, null, TimeUtils.getServerTimeMillis());
            }
            return taken;
        });
    }

    public void provideCoreComponent(CoreComponent cc) {
        cc.inject(this);
    }

    protected KikScopedDialogFragment getParentFragment() {
        return parentFragment;
    }

    public void setParentFragment(KikScopedDialogFragment parentFragment) {
        this.parentFragment = parentFragment;
    }

    public void setDividerFlags(int dividerFlags) {
        this.dividerFlags = dividerFlags;
        // notifyChanged makes the framework rebind the view, so onBindView applies the new flags.
        notifyChanged();
    }

    @Override
    protected void onBindView(View view) {
        super.onBindView(view);
        // Runs after super so the shared layout setup works on the fully bound view.
        KikPreference.setupPreferenceLayout(view, dividerFlags);
    }

    /** Takes every change; subclasses decide otherwise. */
    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        return true;
    }
}
