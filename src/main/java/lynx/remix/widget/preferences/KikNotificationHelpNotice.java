/*
 * Shows a notice row whose summary ends in a colored help-center title; a tap records a metric and
 * opens a help article in the app's web view. Two setup steps are needed before use.
 * provideCoreComponent must fill metricsService and _metrics, and setParentFragment must be
 * called, because both binding and clicking read resources or the activity from the parent
 * fragment. Each bind runs ButterKnife again to find the summary text view.
 */
package lynx.remix.widget.preferences;

import android.content.Context;
import android.content.res.Resources;
import android.preference.Preference;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenterex.components.CoreComponent;
import com.fenterex.metrics.events.NotificationHelperTapped;
import com.fenterex.metrics.service.MetricsService;

import java.util.Map;

import javax.inject.Inject;

import kik.core.datatypes.Message;
import kik.core.datatypes.messageExtensions.ContentMessage;

import lynx.remix.R;
import lynx.remix.chat.vm.IWebViewModel;
import lynx.remix.chat.vm.KikNavigator;
import lynx.remix.widget.RobotoTextView;

public class KikNotificationHelpNotice extends KikPreference {
    @Inject MetricsService metricsService;

    @BindView(R.id.custom_summary) RobotoTextView _summaryTextView;

    public KikNotificationHelpNotice(Context context, AttributeSet attrs) {
        // No usage type is passed, so the base wrapper records no setting-used metric for this
        // row.
        super(context, attrs, null);
        setLayoutResource(R.layout.preference_layout_notice);
    }

    @Override
    public void provideCoreComponent(CoreComponent cc) {
        cc.inject(this);
        super.provideCoreComponent(cc);
    }

    @Override protected void onBindView(View view) {
        super.onBindView(view);
        // The parent fragment must already be set, since its resources supply every string and
        // color used below.
        Resources res = getParentFragment().getResources();

        // Binding has to happen before _summaryTextView is used further down.
        ButterKnife.bind(this, view);
        String body = res.getString(R.string.preferences_notifications_learn_more_body);
        String helpTitle = res.getString(R.string.help_center_title);
        String fullText = body + " " + helpTitle;
        SpannableString spannableString = new SpannableString(fullText);

        // The color starts right after the body and its separating space, so only the trailing
        // title is colored. Example: body "Turn on alerts." plus title "Help"
        // gives "Turn on alerts. Help", and the span covers 16 to 20.
        spannableString.setSpan(
            new ForegroundColorSpan(res.getColor(R.color.kik_blue)),
            body.length() + 1, spannableString.length(),
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );

        _summaryTextView.setText(spannableString);
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        metricsService.track(NotificationHelperTapped.builder().build());

        // The view model supplies only a fixed help-article address: extras, message and content
        // message are all null, and isChromeless returns false.
        IWebViewModel webVM = new IWebViewModel() {
            @Override public String getUri() {
                return "https://help.example/hc/en-us/articles/115005911167";
            }

            @Override public Map<String, Object> getExtras() {
                return null;
            }

            @Override public ContentMessage getContentMessage() {
                return null;
            }

            @Override public Message getMessage() {
                return null;
            }

            @Override public boolean isChromeless() {
                return false;
            }
        };

        KikNavigator navi = new KikNavigator(getParentFragment().getActivity());
        navi.navigateTo(webVM, true);

        // Returning true makes the KikPreference wrapper report the click as handled, because true
        // | false is true.
        return true;
    }
}
