/*
 * Base for settings rows that use the modal layout and decide in onPreferenceClick, supplied by
 * subclasses, whether a tap should proceed. Every click listener is wrapped: the subclass check
 * runs first, then the given listener. A setting-used metric is sent only when that listener
 * returns true and a usage type was given. provideCoreComponent must fill _metrics before such a
 * click, and the parent fragment and bound view are kept for subclasses.
 */
package lynx.remix.widget.preferences;

import android.content.Context;
import android.content.res.TypedArray;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.View;

import com.fenterex.clientmetrics.model.Clientmetrics;
import com.fenterex.components.CoreComponent;
import com.fenterex.metrics.service.MetricsService;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import kik.core.interfaces.IClientMetricsWrapper;
import kik.core.util.TimeUtils;

import lynx.remix.R;
import lynx.remix.chat.fragment.KikScopedDialogFragment;

public abstract class KikModalPreference extends Preference implements Preference.OnPreferenceClickListener {
    @Inject
    protected IClientMetricsWrapper _metrics;
    @Inject
    protected MetricsService _metricsService;

    private View prefView;
    private Clientmetrics.ClientMetricsSettingsUsedType usedType;
    private int dividerFlags;

    private KikScopedDialogFragment parentFragment;

    protected KikScopedDialogFragment getParentFragment() {
        return parentFragment;
    }

    public void setParentFragment(KikScopedDialogFragment parentFragment) {
        this.parentFragment = parentFragment;
    }

    public void provideCoreComponent(CoreComponent cc) {
        cc.inject(this);
    }

    public KikModalPreference(Context context, AttributeSet attrs, Clientmetrics.ClientMetricsSettingsUsedType usedType) {
        this(context, attrs, 0, usedType);
    }

    public KikModalPreference(Context context, AttributeSet attrs, int defStyle, Clientmetrics.ClientMetricsSettingsUsedType usedType) {
        super(context, attrs, defStyle);
        setLayoutResource(R.layout.preference_layout_modal);
        this.usedType = usedType;

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.KikPreference);
        dividerFlags = ta.getInt(0, 0);

        // This always-false listener makes sure the wrapper exists from the start; while it is in
        // place no metric is ever recorded, because the result is never true.
        setOnPreferenceClickListener(preference -> false);

        ta.recycle();
    }

    @Override
    protected void onBindView(View view) {
        super.onBindView(view);
        // The bound view is kept so getPrefView can return it; it stays null until the first bind.
        prefView = view;

        KikPreference.setupPreferenceLayout(view, dividerFlags);
    }

    @Override
    public void setOnPreferenceClickListener(final OnPreferenceClickListener onPreferenceClickListener) {
        OnPreferenceClickListener WrapperClickListener = preference -> {
            // When the subclass rejects the click, the given listener is never called and nothing
            // is recorded.
            if(!onPreferenceClick(preference))
                return false;

            // The given listener must not be null, because it is called directly once the subclass
            // accepts the click.
            boolean result = onPreferenceClickListener.onPreferenceClick(preference);

            if(result && null != usedType) {
                Map<String, Long> data = new HashMap<>();
                // The metric payload carries the usage type's numeric value under the key "s" and
                // is stamped with server time.
                data.put("s", (long)usedType.getNumber());
                _metrics.getTracker().recordData(Clientmetrics.ClientUserEventType.SETTING_USED, null, null, data, null, TimeUtils.getServerTimeMillis());
            }

            return result;
        };

        super.setOnPreferenceClickListener(WrapperClickListener);
    }

    public View getPrefView() {
        return prefView;
    }
}
