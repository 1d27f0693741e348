/*
 * Builder collects the text and cancelable flag, then build inflates the progress layout, puts the
 * text into it and hands the view and flag to a dialog made when the builder was.
 */
package lynx.remix.chat.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.StringRes;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import lynx.remix.R;

/** A dialog with a spinner and a line of text, shown while something is under way. */
public class KikIndeterminateProgressDialog extends KikDialogFragment {

    public static class Builder {
        private final Context context;
        /**
         * Made up front so setOnCancelListener can go straight onto it; build returns this same
         * instance, so building twice yields one dialog.
         */
        private final KikIndeterminateProgressDialog dialog = new KikIndeterminateProgressDialog();
        private String text;
        private boolean cancelable;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setText(@StringRes int text) {
            // Resolved through the builder's context at once.
            return setText(context.getString(text));
        }

        public Builder setText(String text) {
            this.text = text;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setOnCancelListener(DialogInterface.OnCancelListener listener) {
            dialog.setOnCancelListener(listener);
            return this;
        }

        public KikIndeterminateProgressDialog build() {
            View view = LayoutInflater.from(context).inflate(R.layout.kik_indeterminate_progress_dialog, null);
            ((TextView) view.findViewById(R.id.progress_dialog_text)).setText(text);
            dialog.setView(view);
            dialog.setIsCancelable(cancelable);
            return dialog;
        }
    }
}
