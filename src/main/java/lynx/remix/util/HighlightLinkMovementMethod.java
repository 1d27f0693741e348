/*
 * Touch handling keeps state in pressedSpan, which is shared by every TextView that uses the one
 * instance from getInstance. A span is marked on down, then unmarked when the finger moves off it
 * or on any other action. Link clicks and selection still come from the LinkMovementMethod
 * superclass, which is called after the marking.
 */
package lynx.remix.util;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

import lynx.remix.chat.view.text.HighlightSpan;

/**
 * LinkMovementMethod that marks the {@link HighlightSpan} under the finger as touched while it is pressed,
 * and clears the mark when the finger moves off it or the gesture ends.
 */
public class HighlightLinkMovementMethod extends LinkMovementMethod {

    /**
     * The span currently marked as touched, or null; only this one span holds the mark.
     */
    private HighlightSpan pressedSpan;

    @Override
    public boolean onTouchEvent( TextView widget, Spannable buffer, MotionEvent event ) {
        int action = event.getAction();
        HighlightSpan[] spans = findSpans( widget, buffer, event );

        // Only the first span found at the touch offset is used.
        HighlightSpan aSpan = ( spans != null && spans.length > 0 ) ? spans[ 0 ] : null;

        if ( action == MotionEvent.ACTION_DOWN ) {
            // Clears any mark left from an earlier gesture before marking a new span.
            if ( pressedSpan != null ) {
                pressedSpan.setTouched( false );
            }
            if ( aSpan != null ) {
                aSpan.setTouched( true );
                pressedSpan = aSpan;
            }
        } else if ( action == MotionEvent.ACTION_MOVE ) {
            // Moving within the same span keeps the mark. Leaving it clears the mark and the
            // selection, and the mark does not return if the finger slides back.
            if ( pressedSpan != null && pressedSpan != aSpan ) {
                pressedSpan.setTouched( false );
                pressedSpan = null;
                Selection.removeSelection( buffer );
            }
        } else {
            // Up, cancel and every other action end the press.
            if ( pressedSpan != null ) {
                pressedSpan.setTouched( false );
                pressedSpan = null;
                Selection.removeSelection( buffer );
            }
        }
        return super.onTouchEvent( widget, buffer, event );
    }

    private HighlightSpan[] findSpans( TextView widget, Spannable buffer, MotionEvent event ) {
        if ( widget == null || buffer == null ) {
            // The array's one slot holds null, so the caller sees no span.
            return new HighlightSpan[ 1 ];
        }

        int x = ( int ) event.getX();
        int y = ( int ) event.getY();

        // Converts the touch point from view coordinates to layout coordinates by removing padding
        // and adding scroll.
        x -= widget.getTotalPaddingLeft();
        y -= widget.getTotalPaddingTop();

        x += widget.getScrollX();
        y += widget.getScrollY();

        Layout layout = widget.getLayout();
        int line = layout.getLineForVertical( y );
        int off = layout.getOffsetForHorizontal( line, x );

        // Check for spans at the given cursor offset
        return buffer.getSpans( off, off, HighlightSpan.class );
    }

    private static HighlightLinkMovementMethod instance;

    public static HighlightLinkMovementMethod getInstance() {
        if ( instance == null ) {
            instance = new HighlightLinkMovementMethod();
        }

        return instance;
    }

}
