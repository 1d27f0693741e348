package lynx.remix.chat.fragment;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.View;

import lynx.remix.R;

/**
 * The dialog that offers to share the user's username. The screen stays upright while it shows.
 */
public class ShareUsernameDialogFragment extends KikDialogFragment {

    @Override
    public void onDestroyView() {
        // Undoes the portrait lock that the builder set on the activity.
        if (getActivity() != null) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
        super.onDestroyView();
    }

    public static class Builder extends KikDialogFragment.Builder {
        public Builder(Activity currentActivity) {
            super(new ShareUsernameDialogFragment());
            currentActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            super.setView(View.inflate(currentActivity, R.layout.share_username_dialog_layout, null));
        }

        @Override
        public KikDialogFragment.Builder setView(View view) {
            throw new IllegalArgumentException("You must not set a custom view on this builder.");
        }
    }
}
