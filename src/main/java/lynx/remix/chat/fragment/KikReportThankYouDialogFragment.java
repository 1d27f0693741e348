/*
 * Builds a thank-you dialog whose layout is fixed by the constructor: the report's message goes
 * into the body, with a single Done button.
 */
package lynx.remix.chat.fragment;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import lynx.remix.R;

/**
 * The thank-you dialog shown after a report, with the report's own message under the thanks.
 */
public class KikReportThankYouDialogFragment extends KikDialogFragment {

    public static class Builder extends KikDialogFragment.Builder {
        public Builder(Context context, String reportMessage) {
            super(new KikReportThankYouDialogFragment());
            View viewLayout = View.inflate(context, R.layout.layout_thank_you_dialog, null);
            TextView body = viewLayout.findViewById(R.id.thank_you_body);
            // With a null message, the body keeps the text from the layout.
            if (reportMessage != null) {
                body.setText(reportMessage);
            }
            // Calls the parent's setView directly, because this builder's own override throws.
            super.setView(viewLayout);
            setPositiveButton(R.string.title_done, null);
        }

        @Override
        public KikDialogFragment.Builder setView(View view) {
            // The layout is already set by the constructor, so replacing it is refused.
            throw new IllegalArgumentException("You must not set a custom view on this builder.");
        }
    }
}
