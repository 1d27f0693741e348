/*
 * Builds the code-entry step of phone verification as a RelativeLayout that inflates its own
 * layout and reports input to a PhoneVerificationEnterCodeViewChangeHandler. Every constructor
 * runs init, which inflates, has ButterKnife fill the bound fields and wire the resend and verify
 * clicks, attaches the text watcher and creates an ErrorFieldBinder for the code field. Edits and
 * clicks reach the handler only after setChangeHandler; earlier ones are dropped. The handler's
 * side drives the view back through setters for the number, the resend text and its color.
 */
package lynx.remix.chat.view.registration;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.ColorRes;
import android.support.annotation.RequiresApi;
import android.support.annotation.StringRes;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenterex.util.TextWatcherTerse;

import lynx.remix.R;
import lynx.remix.chat.KikApplication;
import lynx.remix.chat.view.PhoneVerificationEnterCodeView;
import lynx.remix.util.KeyboardManipulator;
import lynx.remix.widget.ErrorFieldBinder;
import lynx.remix.widget.RobotoEditText;

public class RegPhoneVerificationEnterCodeViewImpl extends RelativeLayout implements PhoneVerificationEnterCodeView {

    @BindView(R.id.reg_pv_enter_code_entered_number)
    TextView _enteredPhoneNumber;
    @BindView(R.id.reg_pv_enter_code_verification_field)
    RobotoEditText _verificationCodeField;
    @BindView(R.id.reg_pv_enter_code_verification_field_error)
    TextView _verificationCodeError;
    @BindView(R.id.reg_pv_enter_code_resend_code)
    TextView _resendCodeField;

    private ErrorFieldBinder errorFieldBinder;

    @SuppressWarnings("FieldCanBeLocal")
    private TextWatcher textWatcher = new TextWatcherTerse() {
        @Override
        public void afterTextChanged(Editable editable) {
            if (changeHandler != null) {
                changeHandler.onVerificationCodeFieldTextChanged(editable.toString());
            }
        }
    };

    private Drawable deleteIcon;

    public RegPhoneVerificationEnterCodeViewImpl(Context context) {
        super(context);
        init(context);
    }

    public RegPhoneVerificationEnterCodeViewImpl(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RegPhoneVerificationEnterCodeViewImpl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public RegPhoneVerificationEnterCodeViewImpl(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        inflate(context, R.layout.registration_pv_enter_code_inner, this);

        // In a layout editor preview only the inflated layout shows; binding, the watcher and the
        // icon lookup are skipped, so the bound fields and errorFieldBinder stay null there.
        if (this.isInEditMode()) {
            return;
        }

        // Binding must come first: the watcher and the ErrorFieldBinder below use the bound views,
        // and ButterKnife fails if a required id is missing from the inflated layout.
        ButterKnife.bind(this);

        _verificationCodeField.addTextChangedListener(textWatcher);

        // The binder pairs the code field with its error label so the error and neutral states
        // below change both together.
        errorFieldBinder = new ErrorFieldBinder(_verificationCodeField, _verificationCodeError);

        deleteIcon = KikApplication.getDrawableFromResource(R.drawable.delete_color);
    }

    /**
     * Null until setChangeHandler runs; every callback checks it, so input and clicks before then
     * are ignored.
     */
    private PhoneVerificationEnterCodeViewChangeHandler changeHandler;

    @Override
    public void setChangeHandler(PhoneVerificationEnterCodeViewChangeHandler changeHandler) {
        this.changeHandler = changeHandler;
    }

    @Override
    public void setPhoneNumber(String phoneNumber) {
        _enteredPhoneNumber.setText(phoneNumber);
    }

    @Override
    public void setVerificationCode(String verificationCode) {
        // Setting text fires the text watcher, so the handler receives this value as if it had
        // been typed.
        _verificationCodeField.setText(verificationCode);
    }

    @OnClick(R.id.reg_pv_enter_code_resend_code)
    public void onResendCodeClick() {
        if (changeHandler != null) {
            changeHandler.onResendCodeButtonClicked();
        }
    }

    @OnClick(R.id.reg_pv_enter_code_verify_button)
    public void onVerifyButtonClicked() {
        if (changeHandler != null) {
            changeHandler.onVerifyButtonClicked();
        }
    }

    @Override
    public void setVerificationCodeError(@StringRes int errorRes) {
        // The resource id is turned into a string here, and the delete icon loaded in init is
        // shown with it in the error state.
        errorFieldBinder.moveToErrorState(deleteIcon, KikApplication.getStringFromResource(errorRes));
    }

    @Override
    public void clearVerificationCodeError() {
        // Returns the field and its label to the neutral state, removing the error shown by
        // setVerificationCodeError.
        errorFieldBinder.moveToNeutralState();
    }

    @Override
    public void setRequestNewCodeText(String text) {
        _resendCodeField.setText(text);
    }

    @Override
    public void setRequestNewCodeTextColor(@ColorRes int color) {
        // The argument is a color resource id, not a color value, so it is resolved before being
        // applied.
        _resendCodeField.setTextColor(KikApplication.getColorFromResource(color));
    }

    @Override
    public void showKeyboard(KeyboardManipulator keyboardManipulator) {
        keyboardManipulator.setKeyboardMode(_verificationCodeField, 1);
    }

}
