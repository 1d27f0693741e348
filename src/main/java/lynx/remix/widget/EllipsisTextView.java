/*
 * Text view that cuts long text to a minimum number of lines and adds an ellipsis and a label as a
 * suffix, keeping both the full and the cut form with a pixel height for each. setFullText
 * normalises the text, builds the action and suffix spans, and calls recalculateTextLines. That
 * method hands its work to the layout queue: it lays the text out at the measured width, counts
 * lines, cuts when there are more than _minLines, and sets the cut form as the visible text. The
 * full form, heights and line count stay in fields for subclasses, and suffixAction is the
 * overridable hook for taps.
 */
package lynx.remix.widget;

import android.content.Context;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.Locale;

import kik.core.util.StringUtils;

import lynx.remix.R;
import lynx.remix.chat.view.text.ActionClickableSpan;
import lynx.remix.util.ViewOnGlobalLayoutQueue;

import rx.Observable;
import rx.functions.Action0;
import rx.subscriptions.CompositeSubscription;

public class EllipsisTextView extends RobotoTextView {

    /**
     * Format for the truncation suffix: an ellipsis, a space, then the label; e.g. the label
     * "more" gives "… more", six chars.
     */
    public static final String ELLIPSIS_SUFFIX = "\u2026 %s";

    /**
     * Extra line count in the height formulas: each stored height adds the layout's top plus
     * bottom padding once per line plus this many times more.
     */
    public static final int TOP_BOTTOM_LINES = 5;

    protected CompositeSubscription _compositeSubscription = new CompositeSubscription();
    protected ArrayList<Observable> _observables = new ArrayList<>();

    protected CharSequence _fullDisplayText;

    protected CharSequence _truncatedDisplayText;

    protected SpannableStringBuilder _moreStringSuffix;

    protected CharSequence _originalText;

    protected int _fullHeight;

    protected int _truncatedHeight;

    protected float _lineSpacingMultiplier = 1.0f;

    protected float _lineAdditionalVerticalPadding = 0.0f;

    protected int _totalLines;

    protected String _ellipsisText;

    protected int _minLines;

    protected SpannableString _actionSpannable;

    protected boolean _shouldShowAction;
    protected ViewOnGlobalLayoutQueue _viewOnGlobalLayoutQueue;

    public EllipsisTextView(Context context) {
        super(context);
        initLayoutQueue();
    }

    public EllipsisTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayoutQueue();
    }

    public EllipsisTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initLayoutQueue();
    }

    private void initLayoutQueue() {
        _viewOnGlobalLayoutQueue = new ViewOnGlobalLayoutQueue(this);
    }

    public void setFullText(
            String originalText,
            boolean shouldShowAction,
            Action0 actionClickLogic,
            int minLines,
            String ellipsisText,
            String actionText) {
        // Runs of newlines collapse to one and outer whitespace is dropped, e.g. "a\n\n\nb "
        // becomes "a\nb".
        originalText = originalText.replaceAll("\n+", "\n").trim();

        this._originalText = originalText;
        this._shouldShowAction = shouldShowAction;
        this._minLines = minLines;
        this._ellipsisText = ellipsisText;
        // The action label is upper-cased with the default locale and gets a clickable span in a
        // blue color resource that runs actionClickLogic.
        this._actionSpannable = new SpannableString(actionText.toUpperCase());
        this._actionSpannable.setSpan(
                new ActionClickableSpan(actionClickLogic, getResources().getColor(R.color.kik_blue)),
                0,
                _actionSpannable.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        this._moreStringSuffix = new SpannableStringBuilder(String.format(Locale.getDefault(), ELLIPSIS_SUFFIX, ellipsisText));

        recalculateTextLines();
    }

    protected void recalculateTextLines() {
        // Null or empty text queues the reset of every stored value and then queues setting the
        // truncated text.
        if (StringUtils.isNullOrEmpty(_originalText)) {
            clearText();
            _viewOnGlobalLayoutQueue.runOrAddToQueue(this::postRecalculateSetText);
            return;
        }

        _viewOnGlobalLayoutQueue.runOrAddToQueue(() -> {

            // The whole text plus a trailing space is clickable and runs suffixAction;
            // LinkMovementMethod lets the span receive taps, and a highlight color of 0 is
            // transparent, so pressed text is not tinted.
            ActionClickableSpan actionClickableSpan = new ActionClickableSpan(this::suffixAction, getCurrentTextColor());

            final SpannableStringBuilder textWithSpan = new SpannableStringBuilder(_originalText + " ");
            textWithSpan.setSpan(
                    actionClickableSpan,
                    0,
                    textWithSpan.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            setMovementMethod(LinkMovementMethod.getInstance());
            setHighlightColor(0);

            this._fullDisplayText = textWithSpan;

            // The layout is built from _originalText while the cut slices _fullDisplayText; the
            // offsets line up because the latter only adds a space at the end.
            StaticLayout layout = createLayout(_originalText);

            this._totalLines = layout.getLineCount();
            // Worked example: layout height 200 px, top padding -4, bottom padding 4 and 10 lines
            // give 200 + 8 * (10 + 5) = 320.
            this._fullHeight = layout.getHeight() + ((Math.abs(layout.getTopPadding()) + Math.abs(layout.getBottomPadding())) * (_totalLines + TOP_BOTTOM_LINES));
            this._truncatedDisplayText = this._fullDisplayText;
            this._truncatedHeight = this._fullHeight;

            if (this._totalLines > this._minLines) {
                truncateToMinLines(layout);
            } else {
                // Text does not need truncation. Remove the see more action.
                ((Spannable) _fullDisplayText).removeSpan(actionClickableSpan);
                appendActionIfNeeded();
                this._truncatedDisplayText = _fullDisplayText;
                this._truncatedHeight = _fullHeight;
            }

            postRecalculateSetText();
        });
    }

    protected void postRecalculateSetText() {
        setText(_truncatedDisplayText);
        requestLayout();
    }

    private void truncateToMinLines(StaticLayout layout) {
        if (StringUtils.isNullOrEmpty(_fullDisplayText)) {
            return;
        }

        // Offset just past the last kept line; e.g. _minLines 3 gives the end of line index 2,
        // which exists because the text has more lines than _minLines.
        int firstLineIndex = layout.getLineEnd(_minLines - 1);

        _moreStringSuffix.setSpan(
                new ActionClickableSpan(this::suffixAction, getResources().getColor(R.color.kik_blue)),
                0,
                _moreStringSuffix.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        CharSequence firstLineText = _fullDisplayText.subSequence(0, firstLineIndex);

        // Cut at the line end when the suffix is longer than the text or a line break is reached
        boolean truncateAtLineEnd = true;

        // When the suffix fits within the kept text, code points are removed from the end suffix
        // length plus one times so the suffix can take their room; e.g. suffix "… more" (6) and 40
        // kept BMP chars leave 33. A newline at the cut point, or running out of text, switches
        // back to cutting at the line end.
        if (_moreStringSuffix.length() <= firstLineText.length()) {
            truncateAtLineEnd = false;
            for (int i = 0; i <= _moreStringSuffix.length(); i++) {
                if (firstLineText.length() == 0) {
                    truncateAtLineEnd = true;
                    break;
                }
                // Steps back by a whole code point, so surrogate pairs are never split.
                int codePointCount = Character.charCount(firstLineText.toString().codePointBefore(firstLineText.length()));
                int stringLength = firstLineText.length() - codePointCount;

                if (firstLineText.charAt(stringLength) == '\n') {
                    truncateAtLineEnd = true;
                    break;
                }

                firstLineText = firstLineText.subSequence(0, stringLength);
            }
        }

        if (truncateAtLineEnd) {
            // The line-end cut drops the one char before firstLineIndex and then appends the
            // suffix.
            _truncatedDisplayText = TextUtils.concat(_fullDisplayText.subSequence(0, firstLineIndex - 1), _moreStringSuffix);
        } else {
            _truncatedDisplayText = TextUtils.concat(firstLineText, _moreStringSuffix);
        }

        StaticLayout firstLineLayout = createLayout(_truncatedDisplayText);

        // The padding term here uses _minLines, not the cut layout's own line count.
        _truncatedHeight = firstLineLayout.getHeight() + ((Math.abs(firstLineLayout.getTopPadding()) + Math.abs(firstLineLayout.getBottomPadding())) * (_minLines + TOP_BOTTOM_LINES));
        // Only the full form gets the action appended; the truncated text built above does not
        // include it.
        appendActionIfNeeded();
    }

    /**
     * Empty hook run by taps on the full text or the suffix; subclasses override it.
     */
    protected void suffixAction() {
        return;
    }

    private void clearText() {
        _viewOnGlobalLayoutQueue.runOrAddToQueue(() -> {
            final String newText = "";

            this._fullDisplayText = newText;
            this._truncatedDisplayText = newText;

            this._totalLines = 0;
            this._fullHeight = 0;
            this._truncatedHeight = 0;
        });
    }

    /**
     * Appends a space and the action label to the full form, then recomputes _totalLines and
     * _fullHeight, since the label can add a line.
     */
    private void appendActionIfNeeded() {
        if (_shouldShowAction) {
            _fullDisplayText = TextUtils.concat(_fullDisplayText, " ", _actionSpannable);
            updateFullHeight();
        }
    }

    private void updateFullHeight() {
        StaticLayout layout = createLayout(_fullDisplayText);

        this._totalLines = layout.getLineCount();
        this._fullHeight = layout.getHeight() + ((Math.abs(layout.getTopPadding()) + Math.abs(layout.getBottomPadding())) * (_totalLines + TOP_BOTTOM_LINES));
    }

    /**
     * Wraps at the measured width minus horizontal padding, clamped at 0 before the view is
     * measured; includePad is true, so the padding read by the height formulas is included.
     */
    private StaticLayout createLayout(CharSequence text) {
        return new StaticLayout(text, getPaint(), Math.max(0, getMeasuredWidth() - getPaddingLeft() - getPaddingRight()), Layout.Alignment.ALIGN_NORMAL, _lineSpacingMultiplier, _lineAdditionalVerticalPadding, true);
    }
}
