/*
 * Builds the dialog that asks for a one-to-five-star rating of the call that ended. build() tells
 * the listener the dialog is shown. Submit with at least one star reports the rating, and Submit
 * with no stars, "Not now" or cancelling each report a cancel.
 */
package lynx.remix.videochat;

import android.content.Context;
import android.view.View;
import android.widget.RatingBar;

import lynx.remix.R;
import lynx.remix.chat.fragment.KikDialogFragment;

/** Asks the user to rate the video call that just ended (one to five stars) and tells the listener. */
public class RatingDialogFragment extends KikDialogFragment {

    public static class Builder extends KikDialogFragment.Builder {
        private final CallRatingListener listener;

        public Builder(Context context, CallRatingListener listener) {
            super(new RatingDialogFragment());
            this.listener = listener;
            View view = View.inflate(context, R.layout.call_rating_dialog, null);
            final RatingBar ratingBar = view.findViewById(R.id.call_rating_bar);
            setTitle(R.string.title_rate_video_call);
            setView(view);
            setCancelable(true);
            setPositiveButton(R.string.title_submit, (dialog, which) -> {
                // The RatingBar gives a float, and rounding turns it into whole stars: 3.5 gives
                // 4. A result of 0 means no star was picked, so it is reported as a cancel and
                // never as a rating of zero.
                int rating = Math.round(ratingBar.getRating());
                if (rating > 0) {
                    listener.onRated(rating);
                } else {
                    listener.onCancel();
                }
            });
            setNegativeButton(R.string.title_not_now, (dialog, which) -> listener.onCancel());
            setOnCancelListener(dialog -> listener.onCancel());
        }

        @Override
        public KikDialogFragment build() {
            KikDialogFragment dialog = super.build();
            // onShow fires when the dialog is built, not when it appears on screen, so each call
            // to build() counts as one showing.
            listener.onShow();
            return dialog;
        }
    }
}
