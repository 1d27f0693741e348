package lynx.remix.widget

import android.animation.ValueAnimator
import android.content.Context
import android.databinding.BindingAdapter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.support.constraint.ConstraintLayout
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import com.fenterex.util.BindingHelpers
import lynx.remix.R
import rx.Observable

/**
 * The matching screen's layout. While its animation plays it draws a ring that grows out of the
 * button area (the child with id button_touch_area, or the layout's centre without one) and fades
 * as it grows, once every PULSE_DURATION_MS, behind its children.
 */
class PulsingButtonView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val pulsePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = Color.WHITE
    }

    private var pulseFraction = 0f

    private val animator: ValueAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = PULSE_DURATION_MS
        repeatCount = ValueAnimator.INFINITE
        interpolator = LinearInterpolator()
        addUpdateListener {
            pulseFraction = it.animatedValue as Float
            invalidate()
        }
    }

    var isAnimationPlaying = false
        private set

    init {
        // dispatchDraw must run for the rings even when the layout has no background.
        setWillNotDraw(false)
    }

    fun setAnimationPlaying(playing: Boolean) {
        if (playing == isAnimationPlaying) {
            return
        }
        isAnimationPlaying = playing
        if (playing) {
            animator.start()
        } else {
            animator.cancel()
            pulseFraction = 0f
            invalidate()
        }
    }

    fun setPulseColor(color: Int) {
        pulsePaint.color = color
        invalidate()
    }

    override fun dispatchDraw(canvas: Canvas) {
        if (isAnimationPlaying) {
            drawPulse(canvas)
        }
        super.dispatchDraw(canvas)
    }

    private fun drawPulse(canvas: Canvas) {
        val anchor: View? = findViewById(R.id.button_touch_area)
        val cx: Float
        val cy: Float
        val baseRadius: Float
        if (anchor != null && anchor.width > 0 && anchor.height > 0) {
            cx = anchor.left + anchor.width / 2f
            cy = anchor.top + anchor.height / 2f
            baseRadius = Math.min(anchor.width, anchor.height) / 2f
        } else {
            cx = width / 2f
            cy = height / 2f
            baseRadius = Math.min(width, height) / 4f
        }
        // The ring grows from the button's size to MAX_SCALE times it, fading from PULSE_ALPHA to 0.
        val radius = baseRadius * (1f + (MAX_SCALE - 1f) * pulseFraction)
        pulsePaint.alpha = (PULSE_ALPHA * (1f - pulseFraction)).toInt()
        canvas.drawCircle(cx, cy, radius, pulsePaint)
    }

    override fun onDetachedFromWindow() {
        animator.cancel()
        super.onDetachedFromWindow()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (isAnimationPlaying && !animator.isStarted) {
            animator.start()
        }
    }

    companion object {
        const val PULSE_DURATION_MS = 1500L
        const val MAX_SCALE = 1.6f
        const val PULSE_ALPHA = 96
    }
}

/** Plays the pulse while the observable's last value is true. */
@BindingAdapter("animationPlaying")
fun bindAnimationPlaying(view: PulsingButtonView, playing: Observable<Boolean>?) {
    BindingHelpers.bindViewProperty(R.attr.animationPlaying, { value: Boolean? -> view.setAnimationPlaying(value == true) }, view, playing)
}
