/*
 * Counts down with an Android CountDownTimer that ticks once a second. Each tick writes the
 * formatted time to the text and the remaining milliseconds to an optional BehaviorSubject. start
 * records an absolute end time on the elapsedRealtime clock. When the view is detached during a
 * count it cancels the timer, and on reattach it restarts with only the time still left. A count
 * that ran out while detached finishes at once with 0. bindTimer restarts the count on each
 * binding and follows the warning stream for the colour.
 */
package lynx.remix.widget

import android.content.Context
import android.databinding.BindingAdapter
import android.graphics.Color
import android.os.CountDownTimer
import android.os.SystemClock
import android.util.AttributeSet
import com.fenterex.util.BindingHelpers
import lynx.remix.R
import rx.Observable
import rx.subjects.BehaviorSubject
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * A pill that counts down the time left (as m:ss, or h:mm:ss from an hour up), once a second.
 * Each second's remaining milliseconds are pushed into the bound timer subject, ending with 0.
 * In the warning state the text turns red.
 */
class CountDownTimerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RobotoTextView(context, attrs, defStyleAttr) {

    private var countDown: CountDownTimer? = null
    /**
     * Captured at construction, before any warning colour, so setWarning(false) can restore the
     * original colours, including state-dependent ones.
     */
    private val normalTextColors = textColors
    private var endAtMillis = 0L
    private var boundTimer: BehaviorSubject<Long>? = null
    private var resumeOnAttach = false

    /** Starts counting down durationMillis, replacing any count under way. */
    fun start(durationMillis: Long, timer: BehaviorSubject<Long>?) {
        countDown?.cancel()
        countDown = null
        resumeOnAttach = false
        boundTimer = timer
        // elapsedRealtime keeps counting during sleep and is not moved by wall-clock changes, so
        // the end time stays valid across a detach.
        endAtMillis = SystemClock.elapsedRealtime() + durationMillis
        // A zero or negative duration, such as a restart after the end passed while detached,
        // shows 0:00 and emits 0 without creating a timer.
        if (durationMillis <= 0) {
            text = format(0)
            timer?.onNext(0L)
            return
        }
        text = format(durationMillis)
        countDown = object : CountDownTimer(durationMillis, TICK_MILLIS) {
            override fun onTick(millisUntilFinished: Long) {
                text = format(millisUntilFinished)
                timer?.onNext(millisUntilFinished)
            }

            override fun onFinish() {
                text = format(0)
                timer?.onNext(0L)
            }
        }.start()
    }

    fun setWarning(warning: Boolean) {
        if (warning) {
            setTextColor(WARNING_COLOR)
        } else {
            setTextColor(normalTextColors)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (resumeOnAttach) {
            resumeOnAttach = false
            start(endAtMillis - SystemClock.elapsedRealtime(), boundTimer)
        }
    }

    override fun onDetachedFromWindow() {
        if (countDown != null) {
            // Remembers that a count was set up, so onAttachedToWindow restarts it from
            // endAtMillis.
            resumeOnAttach = true
        }
        countDown?.cancel()
        countDown = null
        super.onDetachedFromWindow()
    }

    companion object {
        const val TICK_MILLIS = 1000L
        val WARNING_COLOR = Color.parseColor("#E53935")

        /** 65000 gives "1:05"; 3725000 gives "1:02:05". Partial seconds round up. */
        fun format(millis: Long): String {
            // Adding 999 rounds partial seconds up: 1ms left shows "0:01" and only 0 shows "0:00".
            // For example, 3725000 gives 3725 seconds, which is 1 hour, 2 minutes and 5 seconds.
            val totalSeconds = TimeUnit.MILLISECONDS.toSeconds(millis + 999)
            val hours = totalSeconds / 3600
            val minutes = (totalSeconds % 3600) / 60
            val seconds = totalSeconds % 60
            return if (hours > 0) {
                // Locale.US keeps ASCII digits whatever the device locale is.
                String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds)
            } else {
                String.format(Locale.US, "%d:%02d", minutes, seconds)
            }
        }
    }
}

@BindingAdapter(value = ["timer", "timerWarning", "timerDuration"], requireAll = false)
fun bindTimer(view: CountDownTimerView, timer: BehaviorSubject<Long>?, warning: Observable<Boolean>?, duration: Long) {
    // Restarts on every binding. With requireAll false, an unset timerDuration arrives as 0, which
    // shows 0:00 and emits 0 at once.
    view.start(duration, timer)
    BindingHelpers.bindViewProperty(R.attr.timerWarning, { value: Boolean? -> view.setWarning(value == true) }, view, warning)
}
