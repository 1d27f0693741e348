package lynx.remix;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * The tip mark on a message bubble: how much the message was tipped, a spinner while a tip is
 * under way, and the error colour when the last tip failed.
 */
public class MessageTippingStatusLayout extends LinearLayout {

    public enum MessageTippingState {
        DEFAULT,
        IN_FLIGHT,
        COMPLETED,
        RETRYABLE_ERROR,
        NON_RETRYABLE_ERROR
    }

    static final int ERROR_COLOR = Color.parseColor("#E53935");

    private final TextView amountView;
    private final ProgressBar progress;
    private final int defaultTextColor;
    private Subscription statusSubscription;
    private MessageTippingState state = MessageTippingState.DEFAULT;
    private boolean firstBind;
    private int tipAmount;

    public MessageTippingStatusLayout(Context context) {
        this(context, null);
    }

    public MessageTippingStatusLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        progress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        progress.setVisibility(GONE);
        amountView = new TextView(context);
        defaultTextColor = amountView.getCurrentTextColor();
        addView(progress);
        addView(amountView);
        render();
    }

    /** Follows the tipping state of the message until the view is detached or another stream is given. */
    public void setStatusObservable(Observable<MessageTippingState> states) {
        if (statusSubscription != null) {
            statusSubscription.unsubscribe();
            statusSubscription = null;
        }
        if (states != null) {
            statusSubscription = states.observeOn(AndroidSchedulers.mainThread()).subscribe(s -> {
                state = s == null ? MessageTippingState.DEFAULT : s;
                render();
            }, error -> { });
        }
    }

    /** The next amount set is the message's amount as bound, not a change to animate. */
    public void setFirstBind() {
        firstBind = true;
    }

    public void setTipAmount(int amount) {
        tipAmount = amount;
        firstBind = false;
        render();
    }

    public MessageTippingState getState() {
        return state;
    }

    private void render() {
        progress.setVisibility(state == MessageTippingState.IN_FLIGHT ? VISIBLE : GONE);
        boolean error = state == MessageTippingState.RETRYABLE_ERROR || state == MessageTippingState.NON_RETRYABLE_ERROR;
        amountView.setTextColor(error ? ERROR_COLOR : defaultTextColor);
        amountView.setText(tipAmount > 0 ? String.valueOf(tipAmount) : "");
        // a message not tipped shows no mark: COMPLETED with nothing tipped is how an outgoing message reports
        setVisibility(tipAmount > 0 || state == MessageTippingState.IN_FLIGHT || error ? VISIBLE : GONE);
    }

    @Override
    protected void onDetachedFromWindow() {
        setStatusObservable(null);
        super.onDetachedFromWindow();
    }
}
