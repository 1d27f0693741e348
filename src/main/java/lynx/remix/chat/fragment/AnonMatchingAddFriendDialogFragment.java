/*
 * Shows a dialog with a fixed add-friend layout while the activity is held in portrait. The
 * Builder locks the orientation and sets the view. onDestroyView then sets the orientation to
 * SCREEN_ORIENTATION_UNSPECIFIED, whatever it was before the dialog opened.
 */
package lynx.remix.chat.fragment;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.View;

import lynx.remix.R;

public class AnonMatchingAddFriendDialogFragment extends KikDialogFragment {

    @Override
    public void onDestroyView() {
        // Releases the portrait lock set by the Builder before the view is torn down.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        super.onDestroyView();
    }


    public static class Builder extends KikDialogFragment.Builder {

        public Builder(Activity currentActivity) {
            super(new AnonMatchingAddFriendDialogFragment());
            // Lock orientation to portrait while the dialog is shown
            currentActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            // Calls super.setView because this class's own setView always throws, which keeps
            // callers from replacing the fixed layout.
            super.setView(View.inflate(currentActivity, R.layout.anon_matching_add_friend_dialog_layout,
                    null));
        }

        @Override
        public KikDialogFragment.Builder setView(View view)
        {
            throw new IllegalArgumentException("You must not set a custom view on this builder.");
        }

    }
}
