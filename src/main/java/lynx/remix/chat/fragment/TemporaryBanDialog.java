/*
 * Shows a portrait-locked dialog that cannot be cancelled and counts down to a ban end time taken
 * from a TemporaryBanDialogDescriptor. When the countdown ends, its single button switches from
 * closing the dialog or force-quitting to an acknowledge action. onCreateView fills the title,
 * body, timer message and button from the current descriptor and starts the countdown;
 * setDescriptor and endBan push later changes onto the UI thread. startCountdown and
 * onTimerFinished share the timer, the expired flag and banEndMillis, so a new end time replaces
 * the running timer rather than adding a second one. Callers follow progress through three
 * promises: timer finished, acknowledge pressed, and dialog dismissed.
 */
package lynx.remix.chat.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenterex.events.Promise;
import com.zenlafen.remix.Mixpanel;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import kik.core.ICoreEvents;
import kik.core.net.outgoing.TemporaryBanDialogDescriptor;
import kik.core.util.StringUtils;
import kik.core.util.TimeUtils;

import lynx.remix.R;
import lynx.remix.chat.KikApplication;
import lynx.remix.chat.view.text.LinkifyUtils;
import lynx.remix.util.ViewUtils;
import lynx.remix.widget.RobotoTextView;

public class TemporaryBanDialog extends CustomDialogFragment {
    @BindView(R.id.temp_ban_title_light_dialog)
    RobotoTextView _title;

    @BindView(R.id.temp_ban_body_light_dialog)
    RobotoTextView _body;

    @BindView(R.id.temp_ban_timer_text)
    RobotoTextView _timerText;

    @BindView(R.id.temp_ban_button_positive)
    Button _button;

    @BindView(R.id.temp_ban_countdown_d_num)
    RobotoTextView _dayCount;
    @BindView(R.id.temp_ban_countdown_d)
    RobotoTextView _dayLetter;
    @BindView(R.id.temp_ban_countdown_h_num)
    RobotoTextView _hourCount;
    @BindView(R.id.temp_ban_countdown_m_num)
    RobotoTextView _minCount;
    @BindView(R.id.temp_ban_countdown_s_num)
    RobotoTextView _secCount;


    @Inject protected ICoreEvents _core;
    @Inject protected Mixpanel _mixpanel;

    /**
     * Holds at most one timer, because startCountdown cancels the old one before making a new one.
     */
    private CountDownTimer countDownTimer;
    /**
     * Milliseconds left at the last tick; sent with the force-quit event.
     */
    private long timeRemaining;

    /**
     * Resolved when the acknowledge button shown after expiry is pressed.
     */
    private Promise<Void> banDialogResignedPromise = new Promise<>();
    /**
     * Resolved from onTimerFinished, whether the timer ran out, endBan was called or the end time
     * had already passed.
     */
    private Promise<Void> timerFinishedPromise = new Promise<>();
    /**
     * Resolved from onDismiss, after the base class handles the dismissal.
     */
    private Promise<Void> banDialogDismissedPromise = new Promise<>();

    /**
     * Ban end in server-clock milliseconds, used by the acknowledge event to report how long ago
     * the ban ended.
     */
    private long banEndMillis;

    /**
     * Non-null from construction, so onCreateView can read it before setDescriptor is called.
     */
    private TemporaryBanDialogDescriptor descriptor = new TemporaryBanDialogDescriptor();
    private View contentView;

    /**
     * Set by onTimerFinished and cleared by startCountdown; applyDescriptor uses it to choose
     * which button label to show.
     */
    private boolean expired = false;

    private View.OnClickListener forceQuitClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Reports how many milliseconds of the ban were left, then calls forceQuit, which
            // tells the core events that the user was booted.
            _mixpanel.track("Temp Ban Force Quit")
                    .put("Ban Remaining", Long.toString(timeRemaining))
                    .forwardToAugmentum()
                    .send();
            forceQuit();
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so _core and _mixpanel are set before any later
        // lifecycle step uses them.
        getCoreComponent().inject(this);
        super.onCreate(savedInstanceState);
        // Reuses the application's theme, without a title bar.
        int theme = getActivity().getApplicationInfo().theme;
        setStyle(STYLE_NO_TITLE, theme);
    }

    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        contentView = inflater.inflate(getLayoutRes(), container, false);
        ButterKnife.bind(this, contentView);

        // Every layout change of the content view scrolls the body back to its top.
        contentView.addOnLayoutChangeListener((View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) -> {
            _body.scrollTo(0, 0);
        });

        // Whether the button force-quits or only dismisses follows the descriptor; startCountdown
        // makes the same choice again whenever it starts a timer.
        if (descriptor.getShouldForceQuit()) {
            _button.setOnClickListener(forceQuitClickListener);
        } else {
            _button.setOnClickListener(v -> {
                dismiss();
            });
        }

        // Locks the host activity to portrait; in this class, only the acknowledge button releases
        // the lock.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setTextOrHide(_title, descriptor.getTitle());
        setBodyText(descriptor.getBody());
        setTextOrHide(_timerText, descriptor.getTimerMessage());
        _button.setText(getButtonText());

        // The countdown starts after the button is set up, so an end time already past can replace
        // the button with the acknowledge action. Because the dialog is not cancellable, back
        // presses and taps outside do not close it.
        startCountdown(descriptor.getBanEnd());
        setCancelable(false);
        return contentView;
    }

    @Override
    public void onDismiss(final DialogInterface dialog) {
        super.onDismiss(dialog);
        banDialogDismissedPromise.resolve(null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Stores the descriptor for the next view creation and, unless the fragment is hidden,
     * reapplies it on the UI thread, so callers can use any thread.
     */
    public void setDescriptor(TemporaryBanDialogDescriptor d) {
        descriptor = d;
        if (!isHidden()) {
            updateDescriptorOnUiThread(d);
        }
    }

    /**
     * Finishes the countdown at once on the UI thread; does nothing when the fragment has no
     * activity.
     */
    public void endBan() {
        final Activity activity = getActivity();
        if (activity == null) {
            return;
        }

        activity.runOnUiThread(() -> onTimerFinished());
    }

    /**
     * Does nothing when the fragment has no activity; otherwise applyDescriptor runs on the UI
     * thread, where the views may be touched.
     */
    private void updateDescriptorOnUiThread(TemporaryBanDialogDescriptor d) {
        final Activity activity = getActivity();
        if (activity == null) {
            return;
        }

        activity.runOnUiThread(() -> applyDescriptor(d));
    }

    /**
     * Falls back to the ok string when the descriptor's expired label is null or empty.
     */
    private String getExpiredButtonText() {
        String buttonText = descriptor.getButtonTextExpired();

        if (StringUtils.isNullOrEmpty(buttonText)) {
            buttonText = KikApplication.getStringFromResource(R.string.ok);
        }

        return buttonText;
    }

    /**
     * Falls back to a string resource when the descriptor's label is null or empty.
     */
    private String getButtonText() {
        String buttonText = descriptor.getButtonText();

        if (StringUtils.isNullOrEmpty(buttonText)) {
            buttonText = KikApplication.getStringFromResource(R.string.close_kik);
        }

        return buttonText;
    }

    /**
     * Assumes the title, body and timer message are non-null, since equals is called on each. Only
     * texts that differ from what is shown are redrawn. The countdown is then restarted with the
     * new end time, which also rebinds the button or, if the end has passed, switches it to the
     * acknowledge state.
     */
    private void applyDescriptor(TemporaryBanDialogDescriptor d) {
        if (!d.getTitle().equals(_title.getText())) {
            setTextOrHide(_title, d.getTitle());
        }

        if (!d.getBody().equals(_body.getText())) {
            setBodyText(d.getBody());
        }

        if (!d.getTimerMessage().equals(_timerText.getText())) {
            _timerText.setText(d.getTimerMessage());
            setTextOrHide(_timerText, d.getTimerMessage());
        }

        // The label follows the expired flag: the expired text after the countdown ends, the
        // normal text before.
        if (!getButtonText().equals(_button.getText()) || !getExpiredButtonText().equals(_button.getText())) {
            if (expired) {
                _button.setText(getExpiredButtonText());
            } else {
                _button.setText(getButtonText());
            }
        }

        startCountdown(d.getBanEnd());
    }

    /**
     * Splits the remaining time by removing each larger unit in turn. For example, 90,061,000 ms
     * gives 1 day, which leaves 3,661,000 ms; that gives 1 hour, leaving 61,000 ms, which gives 1
     * minute and 1 second, shown as 01, 01, 01 and 01. A negative value leaves the display
     * unchanged.
     */
    private void updateCountdown(long millis) {
        if (millis < 0) {
            return;
        }

        long days = TimeUnit.MILLISECONDS.toDays(millis);
        millis -= TimeUnit.DAYS.toMillis(days);

        long hours = TimeUnit.MILLISECONDS.toHours(millis);
        millis -= TimeUnit.HOURS.toMillis(hours);

        long minutes = TimeUnit.MILLISECONDS.toMinutes(millis);
        millis -= TimeUnit.MINUTES.toMillis(minutes);

        long seconds = TimeUnit.MILLISECONDS.toSeconds(millis);

        // Under one day, the day number and its letter are removed from the layout.
        if (days == 0) {
            _dayCount.setVisibility(View.GONE);
            _dayLetter.setVisibility(View.GONE);
        } else {
            _dayCount.setVisibility(View.VISIBLE);
            _dayLetter.setVisibility(View.VISIBLE);

            // Above 999 days the display is pinned at 999 days 23:59:59, so the day count never
            // exceeds three digits.
            if (days > 999) {
                days = 999;
                hours = 23;
                minutes = 59;
                seconds = 59;
            }

            setCountText(days, _dayCount);
        }

        setCountText(hours, _hourCount);
        setCountText(minutes, _minCount);
        setCountText(seconds, _secCount);
    }

    /**
     * Null or empty body text removes the body view.
     */
    private void setBodyText(String body) {
        if (StringUtils.isNullOrEmpty(body)) {
            ViewUtils.setGoneAndCancelClicks(_body);
            return;
        }

        // Newlines become <br> so that line breaks survive the HTML handling in linkifyWithHtml,
        // which also makes links in the text clickable.
        body = body.replace("\n", "<br>");
        _body.setText(body);
        LinkifyUtils.linkifyWithHtml(_body, body, Linkify.ALL, false);
        ViewUtils.setVisible(_body);
    }

    /**
     * Null or empty text hides the view with setGoneAndCancelClicks; any other text makes the view
     * visible and shows the text.
     */
    private void setTextOrHide(TextView textView, String text) {
        if (StringUtils.isNullOrEmpty(text)) {
            ViewUtils.setGoneAndCancelClicks(textView);
        } else {
            ViewUtils.setVisible(textView);
            textView.setText(text);
        }
    }

    /**
     * Turns the button into the acknowledge action. A click reports how many server-clock
     * milliseconds have passed since the ban end, closes the dialog, releases the portrait lock if
     * an activity remains, and resolves the resigned promise.
     */
    private void bindAcknowledgeButton() {
        _button.setText(getExpiredButtonText());

        _button.setOnClickListener(v -> {
            _mixpanel.track("Temp Ban Ack")
                    .put("Ban End Elapsed", Long.toString(TimeUtils.getServerTimeMillis() - banEndMillis))
                    .forwardToAugmentum()
                    .send();

            dismiss();
            Activity activity = getActivity();
            if (activity != null) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
            }
            banDialogResignedPromise.resolve(null);
        });
    }

    /**
     * Pads to two digits: 7 becomes 07, while 123 stays 123.
     */
    private void setCountText(long count, RobotoTextView textView) {
        textView.setText((count < 10 ? "0" : "") + Long.toString(count));
    }

    /**
     * An end at or before the server clock's current time goes straight to the finished state.
     * Otherwise the live button and its label are restored, expired is cleared, any running timer
     * is cancelled, and a new timer ticks every 1000 ms. For example, an end 5,000 ms away ticks
     * about once a second and then calls onTimerFinished.
     */
    private void startCountdown(long end) {
        banEndMillis = end;
        long timeLeft = end - TimeUtils.getServerTimeMillis();
        if (timeLeft <= 0) {
            onTimerFinished();
            return;
        }

        if (descriptor.getShouldForceQuit()) {
            _button.setOnClickListener(forceQuitClickListener);
        } else {
            _button.setOnClickListener(v -> {
                dismiss();
            });
        }

        _button.setText(getButtonText());
        expired = false;
        cancelCountdown();
        timeRemaining = timeLeft;
        countDownTimer = new CountDownTimer(timeRemaining, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                timeRemaining = millisUntilFinished;
                updateCountdown(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                onTimerFinished();
            }
        }.start();
    }

    /**
     * Common end state for the timer running out, endBan and end times already past: it stops the
     * timer, shows 00:00:00 with the day count hidden, marks the dialog expired, binds the
     * acknowledge button and resolves the timer promise.
     */
    private void onTimerFinished() {
        cancelCountdown();
        updateCountdown(0);
        expired = true;
        bindAcknowledgeButton();
        timerFinishedPromise.resolve(null);
    }

    /**
     * Does nothing when no timer is running; nulling the field lets later calls see that.
     */
    private void cancelCountdown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    public Promise<Void> getBanDialogResignedPromise() {
        return banDialogResignedPromise;
    }

    public Promise<Void> getTimerFinishedPromise() {
        return timerFinishedPromise;
    }

    public Promise<Void> getBanDialogDismissedPromise() {
        return banDialogDismissedPromise;
    }

    private void forceQuit() {
        _core.notifyUserBooted();
    }

    /**
     * Subclasses may return another layout, but it must contain every bound view id, or binding in
     * onCreateView throws.
     */
    @LayoutRes
    protected int getLayoutRes() {
        return R.layout.temp_ban_dialog;
    }
}
