/*
 * Base for settings rows. It reads an icon and divider flags from layout attributes and applies
 * them to the bound view. It also wraps every click listener so that the subclass's
 * onPreferenceClick and the given listener both run before a setting-used metric is sent. The
 * static helpers are shared with the other row types: setupPreferenceLayout shows or hides the top
 * and bottom dividers from a flag set, and showProgressDialog keeps a non-cancelable progress
 * dialog up until a promise is done. When a usage type is set, provideCoreComponent must fill
 * _metrics before the first click.
 */
package lynx.remix.widget.preferences;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.fenterex.clientmetrics.model.Clientmetrics;
import com.fenterex.components.CoreComponent;
import com.fenterex.events.Promise;
import com.fenterex.events.PromiseListener;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import kik.core.interfaces.IClientMetricsWrapper;
import kik.core.util.TimeUtils;

import lynx.remix.R;
import lynx.remix.chat.fragment.KikDialogFragment;
import lynx.remix.chat.fragment.KikIndeterminateProgressDialog;
import lynx.remix.chat.fragment.KikScopedDialogFragment;
import lynx.remix.util.ViewUtils;

public abstract class KikPreference extends Preference implements Preference.OnPreferenceClickListener {
    @Inject
    protected IClientMetricsWrapper _metrics;

    /**
     * The last bound row view, or null before the first bind.
     */
    private View prefView;
    private Drawable icon;
    private Clientmetrics.ClientMetricsSettingsUsedType usedType;
    private int dividerFlags;

    private KikScopedDialogFragment parentFragment;

    public static void showProgressDialog(String label, Promise<Void> promise, KikScopedDialogFragment parent) {
        // Nothing is shown for a promise that is already done, so no dialog is left waiting for a
        // callback.
        if(!promise.isDone()) {
            final KikDialogFragment dialog = new KikIndeterminateProgressDialog.Builder(parent.getContext())
                    .setCancelable(false).setText(label).build();

            parent.replaceDialog(dialog);
            promise.add(new PromiseListener<Void>() {
                @Override
                public void done() {
                    // Dismissal allows state loss so the dialog can still close if the fragment
                    // state was saved before the promise finished.
                    dialog.dismissAllowingStateLoss();
                }
            });
        }
    }

    // dividerFlags bits: 1 and 4 show the top divider, 2 and 8 the bottom one; 4 and 8 make it full width
    public static void setupPreferenceLayout(View view, int dividerFlags) {
        View TopDividerView = view.findViewById(R.id.top_divider);
        View BottomDividerView = view.findViewById(R.id.bottom_divider);

        // Example: flags 6 shows the top divider at full width (6 & 5 = 4, 6 & 4 = 4) and shows
        // the bottom divider with its normal alignment (6 & 0xa = 2, 6 & 8 = 0). Flags 0 hides
        // both dividers, and a divider missing from the layout is skipped.
        if(null != TopDividerView) {
            if((dividerFlags & 5) == 0)
                TopDividerView.setVisibility(View.GONE);
            else
                TopDividerView.setVisibility(View.VISIBLE);

            if((dividerFlags & 4) != 0) {
                // The cast requires the divider to sit in a RelativeLayout; removing the
                // ALIGN_LEFT rule and the left margin lets it start at the parent's left edge.
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)TopDividerView.getLayoutParams();
                lp.addRule(RelativeLayout.ALIGN_LEFT, 0);
                TopDividerView.setLayoutParams(lp);

                ViewUtils.editMargins(TopDividerView).setLeft(0);
            }
        }

        if(null != BottomDividerView) {
            if((dividerFlags & 0xa) == 0)
                BottomDividerView.setVisibility(View.GONE);
            else
                BottomDividerView.setVisibility(View.VISIBLE);

            if((dividerFlags & 8) != 0) {
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)BottomDividerView.getLayoutParams();
                lp.addRule(RelativeLayout.ALIGN_LEFT, 0);
                BottomDividerView.setLayoutParams(lp);

                ViewUtils.editMargins(BottomDividerView).setLeft(0);
            }
        }
    }


    protected KikScopedDialogFragment getParentFragment() {
        return parentFragment;
    }

    public void setParentFragment(KikScopedDialogFragment parentFragment) {
        this.parentFragment = parentFragment;
    }

    public void provideCoreComponent(CoreComponent cc) {
        cc.inject(this);
    }

    public KikPreference(Context context, AttributeSet attrs) {
        this(context, attrs, 0, null);
    }

    public KikPreference(Context context, AttributeSet attrs, Clientmetrics.ClientMetricsSettingsUsedType usedType) {
        this(context, attrs, 0, usedType);
    }

    public KikPreference(Context context, AttributeSet attrs, int defStyle, Clientmetrics.ClientMetricsSettingsUsedType usedType) {
        super(context, attrs, defStyle);
        setLayoutResource(R.layout.preference_layout);

        // This first read applies defStyle and takes the icon from styleable index 1. The divider
        // flags at index 0 are read again below without defStyle, so the default style does not
        // supply them.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.KikPreference, defStyle, 0);
        icon = ta.getDrawable(1);
        ta.recycle();
        this.usedType = usedType;

        ta = context.obtainStyledAttributes(attrs, R.styleable.KikPreference);
        dividerFlags = ta.getInt(0, 0);
        ta.recycle();

        // An always-false default listener makes clicks go through the wrapper even when no caller
        // sets a listener; the click result then depends on onPreferenceClick alone.
        setOnPreferenceClickListener(new OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                return false;
            }
        });
    }

    @Override
    protected void onBindView(View view) {
        super.onBindView(view);
        prefView = view;

        KikPreference.setupPreferenceLayout(view, dividerFlags);

        ImageView imageView = (ImageView) view.findViewById(R.id.icon);
        // With no icon attribute the icon view is hidden rather than left empty.
        if(null != imageView) {
            if(null != icon)
                imageView.setImageDrawable(icon);
            else
                imageView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setOnPreferenceClickListener(final OnPreferenceClickListener onPreferenceClickListener) {
        OnPreferenceClickListener WrapperClickListener = new OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                // The non-short-circuit | makes the given listener run even when onPreferenceClick
                // already returned true, and the result is true if either one returned true. The
                // listener must not be null.
                boolean result = KikPreference.this.onPreferenceClick(preference) | onPreferenceClickListener.onPreferenceClick(preference);

                // Unlike KikModalPreference, the metric is sent on every click that has a usage
                // type, whatever the result.
                if(null != usedType) {
                    Map<String, Long> data = new HashMap<>();
                    data.put("s", (long)usedType.getNumber());
                    _metrics.getTracker().recordData(Clientmetrics.ClientUserEventType.SETTING_USED, null, null, data, null, TimeUtils.getServerTimeMillis());
                }

                return result;
            }
        };

        super.setOnPreferenceClickListener(WrapperClickListener);
    }

    public View getPrefView() {
        return prefView;
    }

    /**
     * Base rows always report that they should be shown.
     */
    public boolean shouldBeShown() { return true; };
}
