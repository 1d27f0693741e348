/*
 * Text view that makes links clickable through LinkMovementMethod with a transparent highlight and
 * marks ActionClickableSpans as hovering while they are touched. On down or hover enter, each span
 * under the touch point is set hovering; on up, cancel or hover exit, every span is cleared. Only
 * SpannableString text is inspected; other text goes straight to the default handling. Every event
 * is still passed to super, so link clicks keep working.
 */
package lynx.remix.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;

import lynx.remix.chat.view.text.ActionClickableSpan;

public class CustomLinkifiedTextView extends RobotoTextView
{
    public CustomLinkifiedTextView(Context context)
    {
        super(context);
        init();
    }

    public CustomLinkifiedTextView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init();
    }

    public CustomLinkifiedTextView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init()
    {
        setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight hides the movement method's selection colour, leaving the spans'
        // hover state as the touch feedback.
        setHighlightColor(Color.TRANSPARENT);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        if (!(getText() instanceof SpannableString))
        {
            return super.onTouchEvent(event);
        }

        SpannableString spannable = (SpannableString) getText();

        int start = 0;
        int end = spannable.length();

        ActionClickableSpan[] spans = spannable.getSpans(start, end, ActionClickableSpan.class);

        if (event.getActionMasked() == MotionEvent.ACTION_HOVER_ENTER || event.getActionMasked() == MotionEvent.ACTION_DOWN)
        {
            for (ActionClickableSpan span : spans)
            {
                if (isSpanTouched(event, spannable, span))
                {
                    setSpanHovering(spannable, span, true);
                }
            }
        }
        else
        {
            if (event.getActionMasked() == MotionEvent.ACTION_HOVER_EXIT || event.getActionMasked() == MotionEvent
                    .ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL)
            {
                for (ActionClickableSpan span : spans)
                {
                    setSpanHovering(spannable, span, false);
                }
            }
        }
        return super.onTouchEvent(event);
    }

    private boolean isSpanTouched(MotionEvent event, SpannableString spannable, ActionClickableSpan span)
    {
        int spanStart = spannable.getSpanStart(span);
        int spanEnd = spannable.getSpanEnd(span);
        // Converts view coordinates to layout coordinates by removing padding and adding scroll.
        int x = (int) event.getX() - getTotalPaddingLeft() + getScrollX();
        int y = (int) event.getY() - getTotalPaddingTop() + getScrollY();
        int line = getLayout().getLineForVertical(y);
        int offset = getLayout().getOffsetForHorizontal(line, x);
        // The span end is exclusive, so the offset just after the last character does not count.
        return offset >= spanStart && offset < spanEnd;
    }

    private void setSpanHovering(SpannableString spannable, ActionClickableSpan span, boolean hovering)
    {
        int spanStart = spannable.getSpanStart(span);
        int spanEnd = spannable.getSpanEnd(span);
        // The span is detached while its state changes and re-set over the same range; the
        // original flags are replaced with SPAN_EXCLUSIVE_EXCLUSIVE.
        spannable.removeSpan(span);
        span.setHovering(hovering);
        spannable.setSpan(span, spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
