/*
 * Concrete sign-up screen on top of KikRegistrationFragmentAbstract, supplying its layout, terms
 * text, title and screen-opened metrics event. It sets the status bar color after the view is
 * built and starts AndroidProfPicHelper's picture flow when the photo control is tapped. It also
 * restyles the birthday dialog's buttons and shows the pending picture in a
 * CircleFadeBitmapDrawable.
 */
package lynx.remix.chat.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenterex.metrics.events.Event;
import com.fenterex.metrics.events.RegisterScreenOpened;

import lynx.remix.R;
import lynx.remix.util.AndroidProfPicHelper;
import lynx.remix.widget.CircleFadeBitmapDrawable;

// Wrapper fragment, internal implementation hidden in KikRegistrationFragmentAbstract
public class KikRegistrationFragment extends KikRegistrationFragmentAbstract {

    @Override protected int getLayoutResourceId() {
        return R.layout.registration_fragment;
    }

    /**
     * Inserts altTerms into the terms-and-privacy string resource.
     */
    @Override protected String getTosString(String altTerms) {
        return getStringFromResource(R.string.registration_tos_and_privacy_v2, altTerms);
    }

    @Override protected int getTitleResource() {
        return R.string.title_sign_up;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // Runs after super.onCreateView, so the color is applied once the base has built the view.
        setStatusBarColor(getRequestedStatusBarColor());
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Assigned after super.onCreate, so this listener replaces any the base assigns during
        // creation. The false argument is passed to startTakePicture unchanged.
        _setPhotoListener = v -> AndroidProfPicHelper.inst().startTakePicture(KikRegistrationFragment.this, getActivity(), false);
    }

    @Override
    protected void setupBirthdayDialog() {
        super.setupBirthdayDialog();

        // The dialog itself is the click listener for both buttons. The negative button gets null
        // text, and tapping outside the dialog dismisses it.
        _birthdayDialog.setButton(DialogInterface.BUTTON_POSITIVE, getStringFromResource(R.string.title_done_caps), _birthdayDialog);
        _birthdayDialog.setButton(DialogInterface.BUTTON_NEGATIVE, null, _birthdayDialog);
        _birthdayDialog.setCanceledOnTouchOutside(true);
    }

    @Override protected void setPhoto() {
        _setProfilePhotoView.showPhoto(true);
        // Reveals the photo slot first, then fills it with the helper's pending bitmap wrapped in
        // a CircleFadeBitmapDrawable.
        _setProfilePhotoView.setPhoto(new CircleFadeBitmapDrawable(AndroidProfPicHelper.inst().getPendingPictureBitmap()));
    }

    @Nullable
    @Override protected Event screenOpenedEvent() {
        // Builds a fresh event on each call and never returns null here, despite the annotation.
        return RegisterScreenOpened.builder().build();
    }
}
