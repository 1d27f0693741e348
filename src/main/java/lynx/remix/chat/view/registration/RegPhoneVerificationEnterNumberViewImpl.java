/*
 * Builds the number-entry step of phone verification as a self-inflating RelativeLayout that
 * reports input to a PhoneVerificationEnterNumberViewChangeHandler. Each constructor calls init,
 * which inflates, has ButterKnife bind three views and wire the area-code, verify and why-needed
 * clicks, attaches the text watcher and loads the delete and done icons. An ErrorFieldBinder over
 * the phone field and its error label moves them among error, neutral and success states. Handler
 * callbacks fire only after setChangeHandler; until then edits and clicks are ignored.
 */
package lynx.remix.chat.view.registration;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.annotation.StringRes;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenterex.util.TextWatcherTerse;

import lynx.remix.R;
import lynx.remix.chat.KikApplication;
import lynx.remix.chat.view.PhoneVerificationEnterNumberView;
import lynx.remix.util.KeyboardManipulator;
import lynx.remix.widget.ErrorFieldBinder;

public class RegPhoneVerificationEnterNumberViewImpl extends RelativeLayout implements PhoneVerificationEnterNumberView {

    @BindView(R.id.reg_pv_enter_phone_area_code)
    TextView _areaCode;
    @BindView(R.id.reg_pv_enter_phone_edit_text)
    EditText _phoneEditText;
    @BindView(R.id.reg_pv_enter_phone_edit_text_error)
    TextView _phoneEditTextError;

    @SuppressWarnings("FieldCanBeLocal")
    private TextWatcher textWatcher = new TextWatcherTerse() {
        @Override
        public void afterTextChanged(Editable editable) {
            if (changeHandler != null) {
                changeHandler.onPhoneNumberFieldTextChanged(editable.toString());
            }
        }
    };

    private Drawable deleteIcon;
    private Drawable doneIcon;

    private ErrorFieldBinder errorFieldBinder;

    public RegPhoneVerificationEnterNumberViewImpl(Context context) {
        super(context);
        init(context);
    }

    public RegPhoneVerificationEnterNumberViewImpl(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RegPhoneVerificationEnterNumberViewImpl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public RegPhoneVerificationEnterNumberViewImpl(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        inflate(context, R.layout.registration_pv_enter_number_inner, this);

        // In a layout editor preview the method stops after inflating, leaving the bound views,
        // binder and icons null.
        if (this.isInEditMode()) {
            return;
        }

        // Must run before the watcher and binder lines, which both use _phoneEditText; a missing
        // required id in the layout makes ButterKnife fail here.
        ButterKnife.bind(this);

        _phoneEditText.addTextChangedListener(textWatcher);

        errorFieldBinder = new ErrorFieldBinder(_phoneEditText, _phoneEditTextError);

        // Both icons are resolved once: deleteIcon marks the error state and doneIcon the success
        // state.
        deleteIcon = KikApplication.getDrawableFromResource(R.drawable.delete_color);
        doneIcon = KikApplication.getDrawableFromResource(R.drawable.done_color);
    }

    /**
     * Null until setChangeHandler; every listener and click method checks it before forwarding.
     */
    private PhoneVerificationEnterNumberViewChangeHandler changeHandler;

    @Override
    public void setChangeHandler(PhoneVerificationEnterNumberViewChangeHandler changeHandler) {
        this.changeHandler = changeHandler;
    }

    @Override
    public void setPhoneNumberFieldText(String text) {
        // setText notifies the watcher before the cursor moves to the end; with null, setText
        // accepts it but text.length() then throws NullPointerException.
        _phoneEditText.setText(text);
        _phoneEditText.setSelection(text.length());
    }

    @Override
    public void setAreaCodeAndDescription(String areaCode, String description) {
        // Positional arguments put the description first: description "Canada" and area code "+1"
        // give "Canada (+1)".
        _areaCode.setText(String.format("%1$s (%2$s)", description, areaCode));
    }

    @OnClick(R.id.reg_pv_enter_phone_area_code)
    public void onAreaCodeClick() {
        if (changeHandler != null) {
            changeHandler.onAreaCodeClicked();
        }
    }

    @OnClick(R.id.reg_pv_enter_phone_verify_button)
    public void onVerifyClick() {
        if (changeHandler != null) {
            changeHandler.onVerifyButtonClicked();
        }
    }

    @OnClick(R.id.reg_pv_enter_phone_why_needed)
    public void onWhyNeededClick() {
        if (changeHandler != null) {
            changeHandler.onWhyDoesKikNeedMyPhoneClicked();
        }
    }

    @Override
    public void setPhoneNumberError(@StringRes int errorString) {
        // Turns the resource id into text and shows it with the delete icon in the error state.
        errorFieldBinder.moveToErrorState(deleteIcon, KikApplication.getStringFromResource(errorString));
    }

    @Override
    public void clearPhoneNumberError() {
        errorFieldBinder.moveToNeutralState();
    }

    @Override
    public void showValidPhoneNumberIndicator() {
        // Shows the done icon through the binder's success state, the only state here that uses
        // doneIcon.
        errorFieldBinder.moveToSuccessState(doneIcon);
    }

    @Override
    public void showKeyboard(KeyboardManipulator keyboardManipulator) {
        keyboardManipulator.setKeyboardMode(_phoneEditText, 1);
    }
}
