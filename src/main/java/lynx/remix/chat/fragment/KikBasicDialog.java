/*
 * The Builder collects text, image, button labels with their listeners, and cancelability in
 * fields. String resource ids are resolved through its context at once. build() inflates the
 * layout, hides each part left unset, and installs the view and the cancel flag on the single
 * dialog instance made with the builder. The cancel listener is handed to that dialog immediately
 * instead of waiting for build().
 */
package lynx.remix.chat.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.support.annotation.StringRes;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import lynx.remix.R;

/**
 * A dialog of the app's own look: an optional picture, a title, a message and up to two buttons.
 * A tap on a button runs its listener; the listener decides whether the dialog goes away.
 */
public class KikBasicDialog extends KikDialogFragment {

    public static class Builder {
        private final Context context;
        /**
         * Made together with the builder, so calling build() twice returns the same dialog with
         * its view replaced.
         */
        private final KikBasicDialog dialog = new KikBasicDialog();
        private CharSequence title;
        private CharSequence message;
        private Drawable image;
        private String positiveText;
        private View.OnClickListener positiveListener;
        private String negativeText;
        private View.OnClickListener negativeListener;
        /**
         * The dialog is cancelable unless setCancelable(false) is called.
         */
        private boolean cancelable = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(@StringRes int title) {
            // Each int overload resolves its resource here and hands off to the matching String
            // setter.
            return setTitle(context.getString(title));
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(@StringRes int message) {
            return setMessage(context.getString(message));
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /** A message with markup (bold, links) in HTML. */
        public Builder setSpanDescription(String description) {
            // null stays null, which hides the message view. Html.fromHtml keeps bold and links as
            // spans, and the movement method set in build() makes those links tappable.
            this.message = description == null ? null : Html.fromHtml(description);
            return this;
        }

        public Builder setImage(Drawable image) {
            this.image = image;
            return this;
        }

        public Builder setPositiveButton(@StringRes int text, View.OnClickListener listener) {
            return setPositiveButton(context.getString(text), listener);
        }

        public Builder setPositiveButton(String text, View.OnClickListener listener) {
            positiveText = text;
            positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(@StringRes int text, View.OnClickListener listener) {
            return setNegativeButton(context.getString(text), listener);
        }

        public Builder setNegativeButton(String text, View.OnClickListener listener) {
            negativeText = text;
            negativeListener = listener;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setOnCancelListener(DialogInterface.OnCancelListener listener) {
            // Applied to the dialog straight away, unlike the other settings, which wait for
            // build().
            dialog.setOnCancelListener(listener);
            return this;
        }

        public KikBasicDialog build() {
            // Inflated without a parent, because the dialog provides the container.
            View view = LayoutInflater.from(context).inflate(R.layout.kik_basic_dialog, null);
            ImageView imageView = view.findViewById(R.id.basic_dialog_image);
            TextView titleView = view.findViewById(R.id.basic_dialog_title);
            TextView messageView = view.findViewById(R.id.basic_dialog_message);
            Button positive = view.findViewById(R.id.basic_dialog_positive_button);
            Button negative = view.findViewById(R.id.basic_dialog_negative_button);

            imageView.setImageDrawable(image);
            // With no image the view is hidden so it takes no space.
            imageView.setVisibility(image == null ? View.GONE : View.VISIBLE);
            setText(titleView, title);
            setText(messageView, message);
            // Lets links from setSpanDescription respond to taps.
            messageView.setMovementMethod(LinkMovementMethod.getInstance());
            setButton(positive, positiveText, positiveListener);
            setButton(negative, negativeText, negativeListener);

            dialog.setView(view);
            dialog.setIsCancelable(cancelable);
            return dialog;
        }

        private static void setText(TextView view, CharSequence text) {
            view.setText(text);
            // Hidden for null or zero-length text, so an unset title or message leaves no gap.
            view.setVisibility(text == null || text.length() == 0 ? View.GONE : View.VISIBLE);
        }

        private static void setButton(Button button, String text, View.OnClickListener listener) {
            button.setText(text);
            button.setOnClickListener(listener);
            // Unlike setText, only a null label hides a button, so an empty label still shows one.
            // A shown button with a null listener does nothing when tapped.
            button.setVisibility(text == null ? View.GONE : View.VISIBLE);
        }
    }
}
