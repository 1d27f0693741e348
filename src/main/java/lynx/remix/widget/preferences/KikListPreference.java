/*
 * Adapts the app's list preference to the shared modal row layout and to the divider handling in
 * KikPreference. Divider flags come from the KikPreference styleable at construction, and
 * setDividerFlags can replace them before the next bind. Every click listener is wrapped so that a
 * null listener is accepted and the click always reports true.
 */
package lynx.remix.widget.preferences;

import android.content.Context;
import android.content.res.TypedArray;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.View;

import lynx.remix.R;

public class KikListPreference extends KikAppCompatListPreference {
    private int dividerFlags;

    public KikListPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutResource(R.layout.preference_layout_modal);
        // Installing the wrapper with null here means clicks report true even when no listener is
        // ever set.
        setOnPreferenceClickListener(null);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.KikPreference);
        // Index 0 of the styleable holds the divider flags; when the attribute is absent the value
        // is 0, which hides both dividers.
        dividerFlags = ta.getInt(0, 0);
        ta.recycle();
    }

    @Override
    protected void onBindView(View view) {
        super.onBindView(view);

        KikPreference.setupPreferenceLayout(view, dividerFlags);
    }

    @Override
    public void setOnPreferenceClickListener(final OnPreferenceClickListener onPreferenceClickListener) {
        OnPreferenceClickListener WrapperClickListener = new OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                if(null != onPreferenceClickListener)
                    onPreferenceClickListener.onPreferenceClick(preference);

                return true;
            }
        };

        super.setOnPreferenceClickListener(WrapperClickListener);
    }

    public void setDividerFlags(int dividerFlags) {
        this.dividerFlags = dividerFlags;
    }

}
