/*
 * Shows the public group rules intro and records how it was reached. onCreate injects
 * dependencies, reads the source from the "introSource" argument and logs a shown event.
 * onCreateView binds the views, locks the screen to portrait and fills the body text. Accepting
 * marks the tutorial as shown, logs an acknowledgement with the same source, returns a result
 * bundle with PUBLIC_GROUP_TUTORIAL_ACCEPTED set to true, and finishes.
 */
package lynx.remix.chat.fragment;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenterex.ui.fragment.FragmentBase;
import com.zenlafen.remix.Mixpanel;

import javax.inject.Inject;

import kik.core.groups.IPublicGroupManager;
import kik.core.xdata.IOneTimeUseRecordManager;

import lynx.remix.R;
import lynx.remix.chat.KikApplication;
import lynx.remix.chat.view.text.LinkifyUtils;
import lynx.remix.util.ThemeUtils;

public class PublicGroupIntroFragment extends KikIqFragmentBase {

    /**
     * Key of the boolean that rulesAccepted puts into the result data. It is always true when
     * present.
     */
    public static final String PUBLIC_GROUP_TUTORIAL_ACCEPTED = "Public Group Tutorial Accepted";

    @BindView(R.id.public_group_intro_body)
    TextView _body;

    @Inject
    protected IPublicGroupManager _publicGroupManager;

    @Inject
    protected Mixpanel _mixpanel;

    @Inject
    protected IOneTimeUseRecordManager _oneTimeUseRecordManager;

    private String source;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate and before trackIntroShown, which needs _mixpanel.
        getCoreComponent().inject(this);
        super.onCreate(savedInstanceState);

        FragmentBundle bundle = new FragmentBundle();
        bundle.setBundle(getArguments());
        // The source is null when the arguments do not contain "introSource". It is sent as-is in
        // both events.
        source = bundle.getSource();

        trackIntroShown();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_public_group_intro, container, false);
        ButterKnife.bind(this, v);

        // Portrait is held only while the view exists. onDestroyView resets it to unspecified.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setReminderText();
        return v;
    }

    @OnClick(R.id.public_group_intro_accept_btn)
    public void rulesAccepted() {
        // Marks the tutorial as shown before the result is returned and the fragment finishes.
        _oneTimeUseRecordManager.setPublicGroupsTutorialShown(true);
        trackIntroAcknowledged();

        Bundle data = new Bundle();
        data.putBoolean(PUBLIC_GROUP_TUTORIAL_ACCEPTED, true);
        setResultData(data);

        finish();
    }

    @Override
    public void onDestroyView() {
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        super.onDestroyView();
    }

    private void trackIntroShown() {
        _mixpanel.track("Public Group Intro Shown")
                .put("Source", source)
                .forwardToAugmentum()
                .send();
    }

    private void trackIntroAcknowledged() {
        _mixpanel.track("Public Group Intro Ack")
                .put("Source", source)
                .forwardToAugmentum()
                .send();
    }

    private void setReminderText() {
        // Builds HTML for the body. The bold reminder heading is wrapped in a font tag carrying
        // the theme's primary text color as a decimal int, followed by a space and the reminder
        // body. The body's newlines become <br> because HTML rendering collapses raw newlines.
        String boldReminder = "<b>" + wrapWithFontColor(KikApplication.getStringFromResource(R.string.public_group_intro_reminder),
                ThemeUtils.getThemedValue(getContext(), R.attr.text_primary)) + "</b> ";
        String reminder = KikApplication.getStringFromResource(R.string.public_group_intro_reminder_body).replace("\n", "<br>");
        String text = boldReminder + reminder;

        // The HTML text is rendered into _body with every Linkify pattern type, so web, email,
        // phone and map text become links.
        LinkifyUtils.linkifyWithHtml(_body, text, Linkify.ALL, false);
    }

    private String wrapWithFontColor(String str, int color) {
        return "<font color=" + color + ">" + str + "</font>";
    }

    @Override
    public boolean onHardBackPressed() {
        return true;
    }

    /**
     * Stores the source under "introSource". getSource is private, so only the fragment reads it
     * back.
     */
    public static class FragmentBundle extends FragmentBase.FragmentBundle {
        public PublicGroupIntroFragment.FragmentBundle setSource(String value) {
            putString("introSource", value);
            return this;
        }
        private String getSource() {
            return getString("introSource");
        }
    }
}
