/*
 * Shows an opt-in screen as a LinearLayout: it inflates its inner layout into itself, binds the
 * child views with ButterKnife, and lets a caller drive it through visibility setters and the
 * phone number text. A tap on the sync button hands the phone field's current text to the opt-in
 * listener. A keyboard back press inside the phone field is passed on to the back listener. Every
 * visibility setter goes through setViewVisibility. The opted-out title and the big device image
 * also depend on whether that image's layer list has any entries.
 */
package lynx.remix.chat.view;

import android.content.Context;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.support.annotation.AttrRes;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.annotation.StyleRes;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import kik.core.interfaces.KeyboardBackPressedCallback;

import lynx.remix.R;
import lynx.remix.util.KeyboardManipulator;
import lynx.remix.util.ViewUtils;

public class AddressBookingMatchingOptInViewImpl extends LinearLayout implements AddressBookingMatchingOptInView, KeyboardBackPressedCallback{

    @BindView(R.id.opted_out_big_image)
    protected ImageView _optedOutBigImage;
    @BindView(R.id.abm_opted_out_title)
    protected TextView _optedOutTitle;
    @BindView(R.id.abm_opted_out_hint)
    protected TextView _optedOutHint;

    @BindView(R.id.sync_contacts_button)
    protected Button _syncButton;
    @BindView(R.id.abm_phone_number)
    protected ValidateableInputView _phoneNumberField;

    @BindView(R.id.abm_progress_container)
    protected View _progressContainer;
    @BindView(R.id.opted_in_container)
    protected View _optedInContainer;
    @BindView(R.id.abm_opted_out_big_device_phone_number_image)
    ImageView _bigDevicePhoneNumberImage;

    /**
     * Receives the phone text on sync taps; it stays null until set, and while null the taps are
     * ignored.
     */
    private AddressBookingMatchingOptInView.OnClickListener optInListener;
    /**
     * Set by setBackListener; backPressed forwards to it only when it is non-null.
     */
    private KeyboardBackPressedCallback backListener;

    public AddressBookingMatchingOptInViewImpl(Context context) {
        super(context);
        initView(context);
    }

    public AddressBookingMatchingOptInViewImpl(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public AddressBookingMatchingOptInViewImpl(Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public AddressBookingMatchingOptInViewImpl(Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * Shared by all four constructors. The layout is inflated with this view as parent, so its
     * children are attached here before binding looks them up.
     */
    private void initView(Context context) {
        inflate(context, R.layout.abm_opt_in_inner_view, this);
        // In the layout editor preview, binding and the back-listener wiring are skipped, so the
        // bound fields stay null there.
        if (isInEditMode()) {
            return;
        }
        ButterKnife.bind(this);
        // Registers this view as the phone field's back callback, so backPressed below runs when
        // the field reports a keyboard back press.
        _phoneNumberField.setBackPressedListener(this);
    }

    @OnClick(R.id.sync_contacts_button)
    protected void syncButtonListener() {
        if (optInListener != null) {
            // Reads the field's text at click time, so the listener gets what the user typed
            // rather than what setPhoneNumberText last put there.
            optInListener.onOptIn(_phoneNumberField.getText().toString());
        }
    }

    @Override
    public void setAddressBookingMatchingOptInViewClickListener(AddressBookingMatchingOptInView.OnClickListener listener) { optInListener = listener; }

    @Override
    public void setBackListener(KeyboardBackPressedCallback listener) {
        backListener = listener;
    }

    @Override
    public void setProgressBarVisibility(int visibility) {
        setViewVisibility(_progressContainer, visibility);
    }

    @Override
    public void setOptedInImageVisibility(int visibility) {
        setViewVisibility(_optedInContainer, visibility);
    }

    @Override
    public void setOptedOutImageVisibility(int visibility) {
        setViewVisibility(_optedOutBigImage, visibility);
    }

    @Override
    public void setOptedOutTextVisibility(int visibility) {
        setViewVisibility(_optedOutHint, visibility);
        // Example: VISIBLE with a non-empty layer list shows the hint and sets the title GONE.
        // VISIBLE with no layers, or INVISIBLE or GONE in either case, gives the title the same
        // visibility as the hint.
        if (hasBigDevicePhoneNumberImage() && visibility == View.VISIBLE) {
            setViewVisibility(_optedOutTitle, View.GONE);
        } else {
            setViewVisibility(_optedOutTitle, visibility);
        }
    }

    @Override
    public void setPhoneNumberText(String phoneNumber) {
        _phoneNumberField.setText(phoneNumber);
    }

    @Override
    public void setSyncButtonVisibility(int visibility) {
        setViewVisibility(_syncButton, visibility);
    }

    @Override
    public void setPhoneNumberFieldVisibility(int visibility) {
        setViewVisibility(_phoneNumberField, visibility);
        // The big device image follows the field only when its layer list has entries; with zero
        // layers it is forced GONE whatever visibility is passed.
        if (hasBigDevicePhoneNumberImage()) {
            setViewVisibility(_bigDevicePhoneNumberImage, visibility);
        } else {
            setViewVisibility(_bigDevicePhoneNumberImage, View.GONE);
        }
    }

    @Override
    public ValidateableInputView getKeyboardFocusView() {
        return _phoneNumberField;
    }

    @Override
    public void showKeyboard(KeyboardManipulator manipulator, boolean stateLost) {
        // A null manipulator makes this a no-op rather than reaching the field; hideKeyboard below
        // follows the same rule.
        if (manipulator != null) {
            _phoneNumberField.showKeyboard(manipulator, stateLost);
        }
    }

    @Override
    public void hideKeyboard(KeyboardManipulator manipulator) {
        if (manipulator != null) {
            _phoneNumberField.hideKeyboard(manipulator);
        }
    }

    @Override
    public void backPressed() {
        if (backListener != null) {
            backListener.backPressed();
        }
    }

    /**
     * @return true if layer list has at least one entry
     */
    private boolean hasBigDevicePhoneNumberImage() {
        // Casts the image's drawable to LayerDrawable, so the layout must give this ImageView a
        // layer-list drawable.
        return ((LayerDrawable) _bigDevicePhoneNumberImage.getDrawable()).getNumberOfLayers() > 0;
    }

    private static void setViewVisibility(View v, int visibility) {
        // GONE goes through ViewUtils.setGoneAndCancelClicks rather than a plain setVisibility;
        // VISIBLE and INVISIBLE are applied directly.
        if (visibility == View.GONE) {
            ViewUtils.setGoneAndCancelClicks(v);
        } else {
            v.setVisibility(visibility);
        }
    }

}
