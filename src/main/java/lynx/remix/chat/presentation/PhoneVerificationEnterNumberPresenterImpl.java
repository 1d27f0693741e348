/*
 * Drives the phone-number entry screen: it keeps the typed digits in the phone number model,
 * re-renders them with the chosen country's as-you-type formatting, and shows an invalid-number
 * error or a valid indicator once typing pauses. Two timers debounce the delayed work, and their
 * tasks hop to the main thread before touching the view. Rendering starts only after both
 * attachView and bindDependencies have run, in either order. Verify validates the number, shows a
 * blocking progress dialog and passes the reference code or failure reason to the event handler.
 */
package lynx.remix.chat.presentation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.StringRes;

import com.google.i18n.phonenumbers.AsYouTypeFormatter;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.fenterex.events.PromiseListener;
import com.fenterex.sdkutils.AndroidPromises;

import java.util.Timer;
import java.util.TimerTask;

import kik.core.util.StringUtils;

import lynx.remix.R;
import lynx.remix.challenge.CountryCode;
import lynx.remix.challenge.PhoneNumberModel;
import lynx.remix.challenge.PhoneVerificationNetworkProvider;
import lynx.remix.chat.fragment.KikDialogFragment;
import lynx.remix.chat.fragment.KikIndeterminateProgressDialog;
import lynx.remix.chat.view.PhoneVerificationEnterNumberView;
import lynx.remix.util.KeyboardManipulator;
import lynx.remix.util.LogUtils;

public class PhoneVerificationEnterNumberPresenterImpl implements PhoneVerificationEnterNumberPresenter, PhoneVerificationEnterNumberView.PhoneVerificationEnterNumberViewChangeHandler {

    private PhoneVerificationEnterNumberView view;
    private KeyboardManipulator keyboardManipulator;
    private PhoneNumberModel phoneNumberModel;
    private PhoneVerificationNetworkProvider networkProvider;
    private PhoneVerificationEventHandler eventHandler;
    private DialogManager dialogManager;

    private Context context;

    /**
     * Stateful formatter for the current country, created lazily in formatNationalNumber or
     * replaced on a country change; it must be cleared before each fresh run of digits.
     */
    private AsYouTypeFormatter asYouTypeFormatter;

    /**
     * Each text change cancels and replaces both timers, so only the task from the latest edit
     * inside its 500 ms window runs; a cancelled Timer cannot take new tasks, hence the fresh
     * instances.
     */
    private Timer validationTimer;
    private Timer textChangeTimer;

    static class ShowErrorOrIndicatorTask extends TimerTask {

        static Handler mainHandler = new Handler(Looper.getMainLooper());

        private final boolean showError;
        @StringRes
        private final int errorResId;
        private final PhoneVerificationEnterNumberView view;

        public ShowErrorOrIndicatorTask(boolean showError,@StringRes int errorResId, PhoneVerificationEnterNumberView view) {

            this.showError = showError;
            this.errorResId = errorResId;
            this.view = view;
        }

        @Override
        public void run() {

            // Timer tasks run on the timer's background thread, so the first run only re-posts
            // this same task to the main looper; the second run, now on the main thread, passes
            // this check and updates the view.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                mainHandler.post(this);
                return;
            }

            if (showError) {
                view.setPhoneNumberError(errorResId);
            } else {
                view.showValidPhoneNumberIndicator();
            }
        }
    }

    static class SetPhoneNumberFieldTask extends TimerTask {

        static Handler mainHandler = new Handler(Looper.getMainLooper());

        private final String numberText;
        private final PhoneVerificationEnterNumberView view;

        public SetPhoneNumberFieldTask(String numberText, PhoneVerificationEnterNumberView view) {

            this.numberText = numberText;
            this.view = view;
        }

        @Override
        public void run() {

            if (Looper.myLooper() != Looper.getMainLooper()) {
                mainHandler.post(this);
                return;
            }

            view.setPhoneNumberFieldText(numberText);
        }
    }

    @Override
    public void attachView(PhoneVerificationEnterNumberView view) {

        if (view == null) {
            throw new IllegalArgumentException("You cannot supply a null view. You can call detachView if necessary.");
        }
        this.view = view;
        this.view.setChangeHandler(this);
        // refreshView does nothing until bindDependencies has also supplied a network provider, so
        // whichever of the two calls comes last triggers the first render.
        refreshView();
    }

    @Override
    public void detachView() {
        // Cancelling drops tasks still waiting on the timers, so they do not fire after the view
        // is gone.
        if (this.validationTimer != null) {
            this.validationTimer.cancel();
            this.validationTimer = null;
        }
        if (this.textChangeTimer != null) {
            this.textChangeTimer.cancel();
            this.textChangeTimer = null;
        }
        this.view = null;
    }

    @Override
    public void bindDependencies(PhoneNumberModel phoneNumberModel, KeyboardManipulator keyboardManipulator, PhoneVerificationNetworkProvider networkProvider, PhoneVerificationEventHandler eventHandler, Context context, DialogManager dialogManager) {

        this.phoneNumberModel = phoneNumberModel;
        this.keyboardManipulator = keyboardManipulator;
        this.networkProvider = networkProvider;
        this.eventHandler = eventHandler;
        this.context = context;
        this.dialogManager = dialogManager;

        refreshView();
    }

    @Override
    public void onWhyDoesKikNeedMyPhoneClicked() {

        if (this.eventHandler != null) {
            this.eventHandler.onWhyDoesKikNeedMyPhoneClick();
        }
    }

    @Override
    public void onPhoneNumberFieldTextChanged(String text) {

        // Edits arriving before both dependencies and a view are present are ignored, leaving the
        // model unchanged.
        if (this.networkProvider == null || view == null) {
            return;
        }

        // Cancel and create new timers for next data change.
        if (this.validationTimer != null) {
            this.validationTimer.cancel();
        }
        this.validationTimer = new Timer();

        if (this.textChangeTimer != null) {
            this.textChangeTimer.cancel();
        }
        this.textChangeTimer = new Timer();

        // An earlier error clears at once; a new verdict only appears after the 500 ms pause.
        view.clearPhoneNumberError();

        // Keeps only digits, so "(555) 123-4" reduces to "5551234"; deleting just a dash or space
        // leaves the digits equal and changes nothing.
        String newNationalNumber = PhoneNumberUtil.normalizeDigitsOnly(text);
        String currentNationalNumber = this.phoneNumberModel.getNationalNumber();

        if (currentNationalNumber == null) {

            currentNationalNumber = "";
        }

        // If writing the formatted text back reports another change here, its digits already match
        // the model, so the update does not repeat.
        if (!newNationalNumber.equals(currentNationalNumber)) {

            this.phoneNumberModel.setNationalNumber(newNationalNumber);
            this.networkProvider.resetVerificationReferenceRequestTimer();

            String newNationalNumberFormatted = this.formatNationalNumber(newNationalNumber);

            // When deleting characters, the formatted text is set after a delay instead of right away.
            if (newNationalNumber.length() < currentNationalNumber.length()) {

                // Deleting from "555123" to "55512" defers the reformat by 500 ms; further
                // deletions in that window replace the pending task, so the formatted text lands
                // once deleting stops.
                this.textChangeTimer.schedule(new SetPhoneNumberFieldTask(newNationalNumberFormatted, view), 500L);
            } else {

                view.setPhoneNumberFieldText(newNationalNumberFormatted);
            }
        }

        @StringRes int errorResource = 0;
        boolean showError = false;

        // The raw text is tested, so an emptied field schedules nothing, while a field holding
        // only non-digits is still validated and, failing to parse, marked invalid.
        if (text.length() > 0) {
            if (!this.phoneNumberModel.isProbablyValidNumber() || this.isNumberTooShort(newNationalNumber)) {

                errorResource = R.string.number_is_invalid;
                showError = true;
            }

            this.validationTimer.schedule(new ShowErrorOrIndicatorTask(showError, errorResource, view), 500L);
        }
    }

    @Override
    public void onVerifyButtonClicked() {

        if (this.networkProvider == null || this.dialogManager == null || this.context == null) {
            return;
        }

        String nationalNumber = this.phoneNumberModel.getNationalNumber();

        // Same checks as while typing, plus a null or empty number; the failure goes to the event
        // handler and no request is made.
        if (StringUtils.isNullOrEmpty(nationalNumber) || this.isNumberTooShort(nationalNumber) || !this.phoneNumberModel.isProbablyValidNumber()) {

            view.setPhoneNumberError(R.string.number_is_invalid);
            eventHandler.onAttemptToRegisterWithInvalidPhone();
            return;
        }

        // Not cancelable, so it stays up until one of the callbacks below dismisses it by
        // replacing it with null.
        KikDialogFragment loadingDialog = new KikIndeterminateProgressDialog.Builder(context)
                .setText(R.string.title_sending_code)
                .setCancelable(false)
                .build();
        this.dialogManager.replaceDialog(loadingDialog);
        this.networkProvider.requestVerificationCode(this.phoneNumberModel).add(AndroidPromises.postBackListener(new PromiseListener<String>() {
            @Override
            public void succeeded(String referenceCode) {

                handleVerificationReference(referenceCode);
            }

            public void handleVerificationReference(String reference) {

                dialogManager.replaceDialog(null);
                eventHandler.onVerificationReferenceReceived(reference, phoneNumberModel);
            }

            @Override
            public void failed(Throwable cause) {
                // Stays 0 for any failure other than a VerificationInitiationFailure, which
                // carries its own reason; those other failures are also logged.
                int reason = 0;
                if (cause instanceof PhoneVerificationNetworkProvider.VerificationInitiationFailure) {
                    reason = ((PhoneVerificationNetworkProvider.VerificationInitiationFailure) cause).reason;
                } else {
                    LogUtils.logToCustomLogs("Unexpected exception when requesting Phone Verification verification code.");
                    LogUtils.logException(cause);
                }

                dialogManager.replaceDialog(null);
                eventHandler.onVerificationInitiationFailed(reason, phoneNumberModel);
            }
        }));

    }

    @Override
    public void onAreaCodeClicked() {

        if (this.eventHandler != null) {
            this.eventHandler.onCountryCodeChangeTapped();
        }
    }

    @Override
    public void onCountryCodeChanged(CountryCode countryCode) {

        // The model takes the new country first, so the new formatter and the refresh both use it;
        // refreshView then reformats the stored digits with that country's pattern.
        this.phoneNumberModel.setCountryCode(countryCode);
        PhoneNumberUtil phoneNumberUtil = PhoneNumberUtil.getInstance();
        this.asYouTypeFormatter = phoneNumberUtil.getAsYouTypeFormatter(countryCode.locale);
        this.refreshView();
    }

    private void refreshView() {

        if (this.networkProvider == null || view == null) {
            return;
        }

        String nationalNumber = this.phoneNumberModel.getNationalNumber();
        String formattedNationalNumber = this.formatNationalNumber(nationalNumber);

        this.view.setPhoneNumberFieldText(formattedNationalNumber);

        CountryCode countryCode = this.phoneNumberModel.getCountryCode();
        this.view.setAreaCodeAndDescription(countryCode.formattedCountryCode, countryCode.countryName);

        // The keyboard opens only for an empty number; a pre-filled one leaves it closed.
        if (this.keyboardManipulator != null && StringUtils.isNullOrEmpty(formattedNationalNumber)) {

            view.showKeyboard(keyboardManipulator);
        }
    }

    private boolean isNumberTooShort(String nationalNumber) {

        // Needs as many digits as a full number of the chosen country, which differs by country.
        // For example, "555 1234" has 7 digits and is too short in the United States, where it can
        // only be dialled locally, while "8123 4567" has 8 and is a full number in Singapore.
        PhoneNumberUtil phoneNumberUtil = PhoneNumberUtil.getInstance();
        try {
            PhoneNumberUtil.ValidationResult result = phoneNumberUtil.isPossibleNumberWithReason(phoneNumberUtil.parse(StringUtils.removeNonDigits(nationalNumber), this.phoneNumberModel.getCountryCode().locale));
            // Local-only lengths count as too short, as does TOO_SHORT; every other result passes
            // here, leaving the rest to the model's validity check.
            return result == PhoneNumberUtil.ValidationResult.TOO_SHORT || result == PhoneNumberUtil.ValidationResult.IS_POSSIBLE_LOCAL_ONLY;
        } catch (NumberParseException e) {
            // A number that cannot be parsed, such as an empty one, counts as too short and is
            // therefore treated as invalid.
            return true;
        }
    }

    private String formatNationalNumber(String nationalNumber) {

        if (StringUtils.isNullOrEmpty(nationalNumber)) {

            return "";
        }

        if (asYouTypeFormatter == null) {
            asYouTypeFormatter = PhoneNumberUtil.getInstance().getAsYouTypeFormatter(this.phoneNumberModel.getCountryCode().locale);
        } else {
            // The formatter accumulates digits across calls, so it is cleared before the whole
            // number is fed again.
            this.asYouTypeFormatter.clear();
        }

        char[] digits = nationalNumber.toCharArray();
        String formattedNumber = "";

        // Each inputDigit returns the formatting of all digits so far; for "5551234" only the
        // seventh call's result, covering all seven digits, is kept.
        for (char digit : digits) {

            formattedNumber = this.asYouTypeFormatter.inputDigit(digit);
        }

        return formattedNumber;
    }
}
