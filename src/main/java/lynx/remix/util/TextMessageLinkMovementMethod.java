/*
 * Maps a touch in a TextView to the span of a given type under the finger and drives highlight and
 * click state for link and smiley spans. Coordinates are shifted by padding and scroll into layout
 * space, then turned into a line and a character offset. On DOWN, the hit span is selected and
 * activated, or every smiley lights up when a smiley is hit. On UP, all highlights and the
 * selection are cleared first, then a click or long click is sent depending on how long the press
 * lasted. CANCEL only clears the state.
 */
package lynx.remix.util;

import android.os.SystemClock;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.CharacterStyle;
import android.view.MotionEvent;
import android.widget.TextView;

import com.zenlafen.remix.smileys.ClickableSmileySpan;

/**
 * Generic Smiley Span logic is all encapsulated in this separate movement method class.
 */
public class TextMessageLinkMovementMethod extends LinkMovementMethod {

    /**
     * Handles a touch on spans of the given type; returns true if a span was hit.
     */
    protected static <T extends CharacterStyle> boolean onSpanTouched(TextView widget, Spannable
            buffer, MotionEvent event, Class<T> clazz) {
        // Without a layout no offset can be computed, so the touch is left unhandled.
        if (widget == null || widget.getLayout() == null) {
            return false;
        }

        int action = event.getAction();

        // Clearing comes before hit testing, so an UP that lands on a span still dispatches its
        // click after the highlight is gone.
        if (isTerminalAction(action)) {
            deactivateSpans(buffer);
        }

        if (action == MotionEvent.ACTION_UP ||
                action == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getX();
            int y = (int) event.getY();

            // Removing padding puts 0 at the text origin, and adding scroll accounts for text
            // scrolled out of view.
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();

            x += widget.getScrollX();
            y += widget.getScrollY();

            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);

            // Touches beyond the line's left or right edge, such as blank space after a short
            // line, are not span hits even though getOffsetForHorizontal would map them to the
            // nearest character.
            if (!isTouchInLine(layout, line, x)) return false;

            int off = layout.getOffsetForHorizontal(line, x);
            // Only spans covering the touched offset come back, and just the first of them is
            // acted on.
            T[] spans = buffer.getSpans(off, off, clazz);

            if (spans.length != 0) {
                T span = spans[0];

                if (action == MotionEvent.ACTION_UP) {
                    // A press held more than 500 ms since its down time counts as a long click,
                    // and only smiley spans respond to it.
                    if (SystemClock.uptimeMillis() - event.getDownTime() > 500) {
                        handleSpanLongClick(span);
                    } else {
                        handleSpanClick(widget, span);
                    }
                } else {
                    // A smiley hit lights every smiley and moves the cursor to the end; any other
                    // span selects its own range.
                    if (span instanceof ClickableSmileySpan) {
                        // activate all smileys
                        activateSmileys(buffer);
                    } else {
                        // select text
                        Selection.setSelection(buffer,
                                buffer.getSpanStart(span),
                                buffer.getSpanEnd(span));

                        activateSpans(spans);
                    }

                }
                return true;
            } else {
                // A DOWN or UP that misses every span clears any selection and reports the touch
                // as unhandled.
                Selection.removeSelection(buffer);
            }
        }

        return false;
    }

    private static void handleSpanClick(TextView widget, CharacterStyle span) {
        if (span instanceof ClickableSmileySpan) {
            ((ClickableSmileySpan)span).onClick(widget);
        } else if (span instanceof ListenableSpan) {
            ((ListenableSpan)span).onClick(widget);
        }
    }

    private static void handleSpanLongClick(CharacterStyle span) {
        if (span instanceof ClickableSmileySpan) {
            ((ClickableSmileySpan)span).onLongClick();
        }
    }

    private static boolean isTouchInLine(Layout layout, int line, int x) {
        float left = layout.getLineLeft(line);
        float right = layout.getLineRight(line);

        return x <= right && x >= left;
    }

    /**
     * When both kinds cover the offset, link spans are activated before smiley spans.
     */
    private static void activateSpans(CharacterStyle[] spans) {
        // Activate link spans first, then smiley spans.
        for (CharacterStyle span: spans) {
            if (span instanceof ListenableSpan) {
                ListenableSpan listenable = (ListenableSpan) span;
                listenable.setActive(true);
            }
        }

        for (CharacterStyle span: spans) {
            if (span instanceof ClickableSmileySpan) {
                ClickableSmileySpan listenable = (ClickableSmileySpan) span;
                listenable.setActive(true);
            }
        }
    }

    private static void activateSmileys(Spannable buffer) {
        ClickableSmileySpan[] spans = buffer.getSpans(0, buffer.length(), ClickableSmileySpan.class);

        for (ClickableSmileySpan span : spans) {
            span.setActive(true);
        }

        Selection.setSelection(buffer, buffer.length());
    }

    private static void deactivateSpans(Spannable buffer) {
        ListenableSpan[] linkSpans = buffer.getSpans(0, buffer.length(), ListenableSpan.class);
        for (ListenableSpan span: linkSpans) {
            span.setActive(false);
        }

        ClickableSmileySpan[] linkSmileySpans = buffer.getSpans(0, buffer.length(), ClickableSmileySpan.class);
        for (ClickableSmileySpan clickableSmileySpan: linkSmileySpans) {
            clickableSmileySpan.setActive(false);
        }

        Selection.removeSelection(buffer);
    }

    private static boolean isTerminalAction(int action) {
        return action == MotionEvent.ACTION_UP ||
                action == MotionEvent.ACTION_CANCEL;
    }
}
