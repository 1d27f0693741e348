/*
 * A settings row that carries a target preference-screen resource and an alternate back-button
 * resource, both read from its KikPreferenceScreen attributes, and keeps the base KikPreference
 * click wrapping and divider handling. Its own onPreferenceClick always returns false. With the
 * default listener, a tap therefore reports unhandled, but the usage metric is still recorded when
 * a type is given.
 */
package lynx.remix.widget.preferences;

import android.content.Context;
import android.content.res.TypedArray;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.View;

import com.fenterex.clientmetrics.model.Clientmetrics;
import com.fenterex.components.CoreComponent;

import lynx.remix.R;

public class KikPreferenceScreen extends KikPreference {
    int preferenceScreen = 0;
    private int backButtonAltResource;
    private int dividerFlags2;

    public KikPreferenceScreen(Context context, AttributeSet attrs, int defStyle, Clientmetrics.ClientMetricsSettingsUsedType usedType) {
        super(context, attrs, defStyle, usedType);
        setLayoutResource(R.layout.preference_layout);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.KikPreferenceScreen, defStyle, 0);
        // Indices 0 and 2 of the styleable give the screen and back-button resource ids; each is 0
        // when its attribute is absent.
        preferenceScreen = ta.getResourceId(0, 0);
        backButtonAltResource = ta.getResourceId(2, 0);

        TypedArray ta2 = context.obtainStyledAttributes(attrs, R.styleable.KikPreference);
        dividerFlags2 = ta2.getInt(0, 0);
        ta2.recycle();

        ta.recycle();
    }

    @Override
    public void provideCoreComponent(CoreComponent cc) {
        cc.inject(this);
    }

    public KikPreferenceScreen(Context context, AttributeSet attrs, Clientmetrics.ClientMetricsSettingsUsedType usedType) {
        // Without an explicit style, the platform's preferenceScreenStyle attribute is used as the
        // default style.
        this(context, attrs, android.R.attr.preferenceScreenStyle, usedType);
    }

    @Override
    protected void onBindView(View view) {
        super.onBindView(view);
        KikPreference.setupPreferenceLayout(view, dividerFlags2);
    }


    public int getPreferenceScreen() {
        return preferenceScreen;
    }

    public int getBackButtonAltResource() {
        return backButtonAltResource;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        return false;
    }
}
