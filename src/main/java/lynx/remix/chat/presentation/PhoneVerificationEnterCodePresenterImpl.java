package lynx.remix.chat.presentation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.StringRes;
import android.view.View;

import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.fenterex.events.PromiseListener;
import com.fenterex.sdkutils.AndroidPromises;

import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kik.core.util.StringUtils;

import lynx.remix.R;
import lynx.remix.challenge.PhoneNumberModel;
import lynx.remix.challenge.PhoneVerificationNetworkProvider;
import lynx.remix.chat.KikApplication;
import lynx.remix.chat.fragment.KikBasicDialog;
import lynx.remix.chat.fragment.KikDialogFragment;
import lynx.remix.chat.fragment.KikIndeterminateProgressDialog;
import lynx.remix.chat.view.PhoneVerificationEnterCodeView;
import lynx.remix.util.KeyboardManipulator;
import lynx.remix.util.LogUtils;

/**
 * Drives the enter-code screen. It filters typed input down to digits, checks it locally, sends it
 * for verification and runs the resend countdown. Handlers return early until bindDependencies has
 * supplied a network provider.
 */
public class PhoneVerificationEnterCodePresenterImpl implements PhoneVerificationEnterCodePresenter,
        PhoneVerificationEnterCodeView.PhoneVerificationEnterCodeViewChangeHandler {

    private PhoneVerificationEventHandler eventHandler;
    private PhoneVerificationEnterCodeView codeView;
    private PhoneVerificationNetworkProvider networkProvider;
    private KeyboardManipulator keyboard;
    private PhoneNumberModel phoneNumber;
    private DialogManager dialogManager;
    private Context context;
    private String referenceId;
    private String enteredCode;
    private Timer codeErrorTimer;
    private Timer resendTimer;


    @Override
    public void attachView(PhoneVerificationEnterCodeView view) {
        if (view == null) {
            throw new IllegalArgumentException(
                "You cannot supply a null view. You can call detachView if necessary.");
        }
        this.codeView = view;
        this.codeView.setChangeHandler(this); // Listen to events such as text changes, button clicks, etc.
        if (null != networkProvider) {
            startResendCountdown(0);
        }
    }

    @Override
    public void detachView() {
        if (null != codeErrorTimer) {
            codeErrorTimer.cancel();
        }
        if (null != resendTimer) {
            resendTimer.cancel();
        }
        this.codeView = null;
    }

    @Override
    public void bindDependencies(final String refId, final PhoneNumberModel phone, KeyboardManipulator keyboard,
            final PhoneVerificationNetworkProvider netProv, final PhoneVerificationEventHandler handler,
            DialogManager dialogManager, Context context) {
        this.referenceId = refId;
        this.phoneNumber = phone;
        this.keyboard = keyboard;
        this.networkProvider = netProv;
        this.eventHandler = handler;
        this.dialogManager = dialogManager;
        this.context = context;
        // attachView must run before this, because populateView returns early without a view and
        // attachView does not call it.
        populateView();
    }

    /**
     * A handler for the EditText change listener. Schedules a stylistic error text change for display in
     * {@value PhoneVerificationEnterCodePresenterImpl#ERROR_MESSAGE_FADE_TIME} to avoid rapid flashing animations.
     */
    @Override
    public void onVerificationCodeFieldTextChanged(String s) {
        // Ignored until dependencies are bound. Null text is ignored too.
        if (null == networkProvider || null == s) {
            return;
        }

        // Undo any pending text set tasks so that they don't trigger while the user continues typing
        if (codeErrorTimer != null) {
            // Cancelling stops the old timer's pending error task, so only the latest keystroke
            // can show the error.
            codeErrorTimer.cancel();
            codeErrorTimer.purge();
        }
        // A fresh Timer is needed because a cancelled Timer cannot schedule again.
        codeErrorTimer = new Timer();

        // Remove error state if the field has changed (user has already seen the error and is trying a new code)
        codeView.clearVerificationCodeError();

        // Remove any non-digits typed by the user
        String nonDigitsRemoved = StringUtils.removeNonDigits(s);

        // Force the Edit Text box to have no non-digits
        if (!s.equals(nonDigitsRemoved)) {
            // The text is only written back when something was removed, e.g. "12a45" becomes
            // "12345".
            codeView.setVerificationCode(nonDigitsRemoved);
        }
        // enteredCode always holds the digits-only form, and the verify button checks and sends
        // that form.
        enteredCode = nonDigitsRemoved;

        // Check for an error. If no error, do nothing (change has already been processed - error removal).
        if (nonDigitsRemoved.length() > 0 && (isTooShort(nonDigitsRemoved) || startsWithDigit(s))) {
            // Schedule the error, wait for the fade time for a future user text change to cancel this.
            codeErrorTimer.schedule(new ErrorMessageTask(R.string.description_verification_error, codeView),
                ERROR_MESSAGE_FADE_TIME);
        }
    }

    @Override
    public void onVerifyButtonClicked() {
        // Verifying also needs the dialog manager and context, because it shows a progress dialog.
        if (null == networkProvider || null == dialogManager || null == context) {
            return;
        }

        // Show the error state for an invalid code
        if (isTooShort(enteredCode) || startsWithDigit(enteredCode)) {
            codeView.setVerificationCodeError(R.string.description_verification_error);
            eventHandler.onVerificationFailed(1);
            return;
        }

        // Set and display the in-progress dialog
        KikDialogFragment pendingSignup = new KikIndeterminateProgressDialog.Builder(context)
            .setText(R.string.title_verifying)
            .setCancelable(false)
            .build();
        // replaceDialog swaps out whatever dialog is shown, and passing null later removes it. The
        // progress dialog cannot be cancelled, so it stays up until a result arrives.
        dialogManager.replaceDialog(pendingSignup);

        // Send and handle code verification
        networkProvider.sendVerificationCode(referenceId, enteredCode)
            .add(AndroidPromises.postBackListener(new PromiseListener() {
                @Override
                public void succeeded(final Object resultObject) {
                    // The result is cast to String and handed to the host as the reference id. A
                    // non-String result throws ClassCastException here.
                    handleVerificationSuccess((String) resultObject);
                }

                public void handleVerificationSuccess(final String donatedCode) {
                    // Remove in-progress dialog, if applicable
                    dialogManager.replaceDialog(null);

                    // Verification succeeded, allow presentation to transition
                    eventHandler.onVerificationSucceeded(donatedCode, phoneNumber);
                }

                @Override
                public void failed(final Throwable e) {
                    // Status 0 means the failure was not a VerifyCodeFailure. Such failures are
                    // logged instead.
                    int statusCode = 0;
                    if (e instanceof PhoneVerificationNetworkProvider.VerifyCodeFailure) {
                        statusCode = ((PhoneVerificationNetworkProvider.VerifyCodeFailure) e).reason;
                    } else {
                        LogUtils.logToCustomLogs("Unexpected exception when sending Phone Verification code.");
                        LogUtils.logException(e);
                    }

                    // Remove in-progress dialog if applicable
                    dialogManager.replaceDialog(null);

                    // Show the error state for the code field
                    if (statusCode == 401 && null != codeView) {
                        // Only 401 marks the code field. Every status, including 0, is still
                        // reported to the host.
                        codeView.setVerificationCodeError(R.string.description_verification_error);
                    }

                    // Notify the host of the failure.
                    eventHandler.onVerificationFailed(statusCode);
                }
            }));
    }


    @Override
    public void onResendCodeButtonClicked() {
        if (null == networkProvider || null == codeView) {
            return;
        }

        // Check if the user needs to wait to get a new code.
        final long waitTimeMillis = networkProvider.millisToNextReferenceRequest();
        // While the provider's cooldown is running the click is ignored, and the countdown text
        // shows the time left.
        if (waitTimeMillis > 0) {
            return;
        }

        // Fire the event to notify host.
        eventHandler.onPhoneVerificationCodeReRequested();

        // Change text to show the button has been pressed.
        codeView.setRequestNewCodeText(KikApplication.getStringFromResource(R.string.new_code_sent));
        codeView.setRequestNewCodeTextColor(R.color.phone_verification_request_new_code_sent);

        networkProvider.requestVerificationCode(phoneNumber).add(AndroidPromises.postBackListener(new PromiseListener() {
            @Override
            public void succeeded(final Object resultObject) {
                handleResendSuccess((String) resultObject);
            }

            public void handleResendSuccess(final String donatedRefId) {
                // The new reference id replaces the one from bindDependencies, so the next verify
                // sends the new id.
                referenceId = donatedRefId;

                // Restart the countdown on the resend button
                startResendCountdown(2000l);
                eventHandler.onPhoneVerificationCodeReRequestSucceeded(donatedRefId);
            }

            @Override
            public void failed(final Throwable e) {
                int statusCode = 0;
                if (e instanceof PhoneVerificationNetworkProvider.VerificationInitiationFailure) {
                    statusCode = ((PhoneVerificationNetworkProvider.VerificationInitiationFailure) e).reason;
                } else {
                    LogUtils.logToCustomLogs("Unexpected exception when requesting new Phone Verification verification code.");
                    LogUtils.logException(e);
                }

                // Reset the request timer so a new code can be requested right away.
                networkProvider.resetVerificationReferenceRequestTimer();
                // This text and colour match what the countdown shows once it reaches zero.
                codeView.setRequestNewCodeText(KikApplication.getStringFromResource(R.string.send_code_again));
                codeView.setRequestNewCodeTextColor(R.color.phone_verification_request_new_code_inactive);

                KikBasicDialog.Builder builder = new KikBasicDialog.Builder(context);


                // Status 500 offers Skip, which closes the dialog and reports 500 to the host. Any
                // other status only shows a network error the user can dismiss.
                if (statusCode == 500) {
                    builder.setTitle(R.string.title_phone_verification_unavailable);
                    builder.setMessage(R.string.description_phone_verification_down);
                    builder.setPositiveButton(R.string.title_skip, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialogManager.replaceDialog(null); // remove self
                            eventHandler.onVerificationFailed(500); // communicate status code.
                        }
                    });
                } else {
                    builder.setTitle(R.string.title_oops);
                    builder.setMessage(R.string.network_error_dialog_message);
                    builder.setPositiveButton(R.string.ok, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialogManager.replaceDialog(null); // remove self
                        }
                    });
                }

                builder.setCancelable(true);

                dialogManager.replaceDialog(builder.build()); // show the error message
            }
        }));

    }

    /**
     * Shows the number, restores any code already typed and starts the countdown. It does nothing
     * without a network provider or a view.
     */
    private void populateView() {
        if (null == networkProvider || null == codeView) {
            return;
        }

        // Show the number
        final Phonenumber.PhoneNumber phoneNumberFormatted = PhoneNumberModel.numberFromModel(phoneNumber);
        // A null result, e.g. when no phone was supplied, leaves the number field unset.
        if (null != phoneNumberFormatted) {
            // NATIONAL format leaves out the country calling code, e.g. "(201) 555-0123" rather
            // than "+1 201-555-0123".
            final String nationalFormatNumber = PhoneNumberUtil.getInstance().format(phoneNumberFormatted, PhoneNumberUtil.PhoneNumberFormat.NATIONAL);
            codeView.setPhoneNumber(nationalFormatNumber);
        }
        codeView.setVerificationCode(enteredCode);

        // Select the code field and show keyboard
        if (null != keyboard) {
            // Only show keyboard if user has not started typing anything.
            if (StringUtils.isNullOrEmpty(enteredCode)) {
                codeView.showKeyboard(keyboard);
            }
        }

        // Start the countdown timer on the resend button
        startResendCountdown(0);
    }

    private boolean startsWithDigit(String s) {
        final Matcher digitMatcher = Pattern.compile("^[0-9]").matcher(s);
        return digitMatcher.matches();
    }

    /**
     * A code needs at least 5 digits. Null or empty counts as too short, "1234" fails and "12345"
     * passes.
     */
    private boolean isTooShort(String s) {
        return StringUtils.isNullOrEmpty(s) || s.length() < 5;
    }


    private void startResendCountdown(final long firstRunDelay) {
        // Cancelling the old Timer ensures only one countdown task updates the button.
        if (null != resendTimer) {
            // Any running countdown task will be discarded
            resendTimer.cancel();
        }
        resendTimer = new Timer();
        // Ticks every 1000 ms, and each tick reads the remaining wait from the provider.
        resendTimer.scheduleAtFixedRate(new ResendCountdownTask(codeView, networkProvider), firstRunDelay, 1000L);
    }

    /**
     * The code field style change timers will last for a small time to not show error-colored text while the user is
     * typing and showing an error due to incomplete code.
     */
    private static final long ERROR_MESSAGE_FADE_TIME = 500l;

    /**
     * A simple Timer task for displaying style and text updates in the main UI thread. <br />
     * It cancels itself if its view is missing.
     */
    static class ErrorMessageTask extends TimerTask {
        private final PhoneVerificationEnterCodeView view;
        private @StringRes int messageRes;
        /**
         * Timer tasks run on the Timer's own thread, so view updates are posted to a main-looper
         * Handler shared by all instances.
         */
        private static Handler mainHandler = new Handler(Looper.getMainLooper());

        public ErrorMessageTask(@StringRes int messageRes, PhoneVerificationEnterCodeView view) {
            this.view = view;
            this.messageRes = messageRes;
        }

        @Override
        public void run() {
            if (null == view) {
                cancel();
                return;
            }
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    view.setVerificationCodeError(messageRes);
                }
            });
        }
    }

    /**
     * A simple Timer task for displaying timer updates for when a user can request a new code, in the main UI thread. <br />
     * It cancels itself if its view or network provider is missing.
     */
    static class ResendCountdownTask extends TimerTask {
        private final PhoneVerificationEnterCodeView view;
        private final PhoneVerificationNetworkProvider networkProvider;

        private static Handler mainHandler = new Handler(Looper.getMainLooper());

        public ResendCountdownTask(PhoneVerificationEnterCodeView view, PhoneVerificationNetworkProvider networkProvider) {
            this.view = view;
            this.networkProvider = networkProvider;
        }

        @Override
        public void run() {
            if (null == view || null == networkProvider) {
                cancel();
                return;
            }
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    final long msToNextRefRequest = networkProvider.millisToNextReferenceRequest();
                    if (msToNextRefRequest > 0) {
                        // Whole seconds are shown with integer division, e.g. 4999 ms shows "4".
                        view.setRequestNewCodeText(KikApplication.getStringFromResource(R.string.send_code_again_in_seconds, Long.toString(msToNextRefRequest / 1000L)));
                        view.setRequestNewCodeTextColor(R.color.phone_verification_request_new_code_inactive);
                    } else {
                        view.setRequestNewCodeText(KikApplication.getStringFromResource(R.string.send_code_again));
                        view.setRequestNewCodeTextColor(R.color.phone_verification_request_new_code_inactive);
                        // Stops further ticks once the cooldown reaches zero.
                        ResendCountdownTask.this.cancel();
                    }
                }
            });
        }
    }
}
