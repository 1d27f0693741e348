/*
 * Text view that does its own ellipsizing: it keeps the last text set from outside in fullText
 * and, when measured, shows only as much as fits in maxLines followed by an ellipsis or a custom
 * suffix. A dirty flag, raised by new text, a new maxLines or a configuration change, makes
 * onMeasure call resetText and then measure again. resetText sets the shortened text through
 * setText with settingText raised, so that call neither replaces fullText nor marks the view dirty
 * again. Registered listeners hear each change of the ellipsized state.
 */
package lynx.remix.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.text.Layout;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

import lynx.remix.util.ViewUtils;

public class EllipsizingTextView extends RobotoTextView {

    public interface EllipsizeListener {
        void ellipsizeStateChanged(boolean ellipsized);
    }

    public enum TruncatingSuffixType {
        TRUNCATING_SUFFIX_TYPE_ELLIPSES,
        TRUNCATING_SUFFIX_TYPE_CUSTOM,
    }

    private boolean dirty;

    private boolean ellipsized;

    private Spanned fullText;

    /**
     * Default suffix: a single horizontal ellipsis character.
     */
    private static final Spanned ELLIPSIS = new SpannedString("\u2026");

    private boolean settingText;

    private final List<EllipsizeListener> listeners = new ArrayList<>();

    private float lineSpacingMultiplier = 1.0f;

    private float lineSpacingExtra = 0.0f;

    /**
     * Copy of the value passed to setMaxLines; the default 0 turns truncation off in resetText.
     */
    private int maxLines;

    private TruncatingSuffixType suffixType = TruncatingSuffixType.TRUNCATING_SUFFIX_TYPE_ELLIPSES;

    private Spanned customSuffix = SpannedString.valueOf(ELLIPSIS);

    private int fullTextLineCount;

    public EllipsizingTextView(final Context context) {
        this(context, null);
    }

    public EllipsizingTextView(final Context context, final AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public EllipsizingTextView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        // Clears the framework ellipsize through super, because this class's own setEllipsize
        // ignores its argument.
        super.setEllipsize(null);
    }

    /**
     * A null listener throws at once instead of during resetText, which calls every listener
     * without a null check.
     */
    public void addEllipsizeListener(final EllipsizeListener listener) {
        if (listener == null) {
            throw new NullPointerException();
        }
        listeners.add(listener);
    }

    public void removeEllipsizeListener(final EllipsizeListener listener) {
        listeners.remove(listener);
    }

    public boolean isEllipsized() {
        return ellipsized;
    }

    @Override
    public void setText(final CharSequence text, final BufferType type) {
        // Any text from outside replaces fullText; text that is not Spanned is wrapped first.
        if (!settingText) {
            fullText = text instanceof Spanned ? (Spanned) text : SpannedString.valueOf(text == null ? "" : text);
            // Marks the view for re-ellipsizing at the next measure.
            dirty = true;
        }
        super.setText(text, type);
    }

    @Override
    public void setMaxLines(final int maxlines) {
        super.setMaxLines(maxlines);
        this.maxLines = maxlines;
        dirty = true;
    }

    @Override
    public int getMaxLines()
    {
        return this.maxLines;
    }

    @Override
    public void setLineSpacing(final float add, final float mult) {
        this.lineSpacingExtra = add;
        this.lineSpacingMultiplier = mult;
        super.setLineSpacing(add, mult);
    }

    public void setTruncatingSuffixType(TruncatingSuffixType suffixType) {
        this.suffixType = suffixType;
    }

    public void setCustomSuffix(Spanned customSuffix) {
        // Setting a custom suffix also switches the suffix type to custom.
        this.customSuffix = customSuffix;
        setTruncatingSuffixType(TruncatingSuffixType.TRUNCATING_SUFFIX_TYPE_CUSTOM);
    }

    /**
     * Line count of fullText at the last resetText, or 0 when maxLines is 0 or there is no text.
     */
    public int getMaxLineForFullText() {
        return fullTextLineCount;
    }

    @Override
    protected void onTextChanged(final CharSequence text, final int start, final int before,
                                 final int after) {
        super.onTextChanged(text, start, before, after);
        // Edits made by resetText itself must not mark the view dirty again, or every measure
        // would redo the work.
        if (!settingText) {
            dirty = true;
        }
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        dirty = true;
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Measure again once the text has been re-ellipsized.
        if (dirty) {
            resetText();
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    private Spanned getSuffix() {
        switch (suffixType) {
            case TRUNCATING_SUFFIX_TYPE_ELLIPSES:
                return ELLIPSIS;

            case TRUNCATING_SUFFIX_TYPE_CUSTOM:
                return customSuffix;
        }

        return null;
    }

    protected void resetText() {
        fullTextLineCount = 0;

        int maxLines = getMaxLines();

        Spanned displayText = fullText;
        boolean ellipsized = false;

        if (displayText == null) {
            return;
        }

        if (maxLines != 0) {
            Layout layout = createLayout(displayText);
            int lineCount = layout.getLineCount();

            fullTextLineCount = Math.max(fullTextLineCount, lineCount);

            if (lineCount > maxLines) {
                Spanned truncatedCharSequence = (Spanned) fullText.subSequence(0, layout.getLineEnd(maxLines - 1));

                // Each check builds a new StaticLayout, so the cost grows with the number of chars
                // trimmed.
                while (truncatedCharSequence.length() > 0 &&
                        (truncatedCharSequence.charAt(truncatedCharSequence.length() - 1) == '\n' ||
                                Character.isWhitespace(truncatedCharSequence.charAt(truncatedCharSequence.length() - 1)) ||
                                createLayout((Spanned) TextUtils.concat(truncatedCharSequence, getSuffix())).getLineCount() > maxLines)) {
                    int codePointCount = Character.charCount(truncatedCharSequence.toString().codePointBefore(truncatedCharSequence.length()));
                    int stringLength = truncatedCharSequence.toString().length() - codePointCount;
                    truncatedCharSequence = (Spanned) truncatedCharSequence.subSequence(0, stringLength);
                }

                displayText = (Spanned) TextUtils.concat(truncatedCharSequence, getSuffix());
                ellipsized = true;
            }
        }
        if (!ellipsized) {
            displayText = fullText;
        }

        // Comparing strings skips setText when nothing changed, and the finally block lowers
        // settingText even if setText throws.
        if (!displayText.toString().equals(getText().toString())) {
            settingText = true;

            try {
                setText(displayText);
            } finally {
                settingText = false;
            }
        }

        dirty = false;

        // Listeners hear only transitions, not every reset.
        if (ellipsized != this.ellipsized) {
            this.ellipsized = ellipsized;
            for (final EllipsizeListener listener : listeners) {
                listener.ellipsizeStateChanged(ellipsized);
            }
        }
    }

    @Override
    public void setEllipsize(final TextUtils.TruncateAt ignored) {
        // Ellipsize settings are not respected.
    }

    public void setIsUnderlined(boolean isUnderlined) {
        ViewUtils.setTextViewUnderLined(this, isUnderlined);
    }

    /**
     * Width is the measured width minus padding, clamped at 0; includePad is false here.
     */
    private Layout createLayout(Spanned text) {
        return new StaticLayout(text, getPaint(), Math.max(0, getMeasuredWidth() - getPaddingLeft() - getPaddingRight()), Layout.Alignment.ALIGN_NORMAL, lineSpacingMultiplier, lineSpacingExtra, false);
    }
}
