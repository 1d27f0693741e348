/*
 * Handles copy and cut from the context menu itself, putting plain text on the system clipboard
 * instead of the styled text. The affected range is the whole text, or the selection while
 * focused; getPlainText drops suggestion and clickable smiley spans and zero-width spaces before
 * copying. Cut also deletes the range, and both clear focus afterwards. All other menu items, and
 * every item when no clipboard service was found, get the default handling.
 */
package lynx.remix.widget;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.SuggestionSpan;
import android.util.AttributeSet;

import com.zenlafen.remix.smileys.ClickableSmileySpan;

public class MediaBarEditText extends ImeAwareEditText {

    /**
     * Looked up in each constructor; null makes every menu item fall through to the default
     * handling.
     */
    private ClipboardManager clipboard;

    public MediaBarEditText(Context context) {
        super(context);
        initClipboard(context);
    }

    public MediaBarEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initClipboard(context);
    }

    public MediaBarEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initClipboard(context);
    }

    private void initClipboard(Context context) {
        clipboard = (ClipboardManager)context.getSystemService(Context.CLIPBOARD_SERVICE);
    }

    /**
     * Hook context menu clipboard items to properly strip spans from text
     */
    @Override
    public boolean onTextContextMenuItem(int id) {
        if (clipboard == null) {
            return super.onTextContextMenuItem(id);
        }
        // Defaults to the whole text when the view is unfocused.
        int start = 0;
        int end = length();
        if (isFocused()) {
            int selStart = getSelectionStart();
            int selEnd = getSelectionEnd();
            // Selection ends can come in either order and can be -1 with no selection; ordering
            // and clamping keep the range valid, so a selection from 8 back to 3 becomes 3 to 8
            // and -1 to -1 becomes an empty range at 0.
            start = Math.max(0, Math.min(selStart, selEnd));
            end = Math.max(0, Math.max(selStart, selEnd));
        }
        switch (id) {
            case android.R.id.copy:
                setPrimaryClipPlainText(getPlainText(start, end));
                unfocus();
                return true;
            case android.R.id.cut:
                setPrimaryClipPlainText(getPlainText(start, end));
                // Deletes only after the text has been copied.
                deleteRange(start, end);
                unfocus();
                return true;
        }
        return super.onTextContextMenuItem(id);
    }

    /**
     * Copy plain text to system clipboard
     */
    private void setPrimaryClipPlainText(CharSequence text) {
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
    }

    /**
     * Clears focus from view to trigger softkeyboard to close
     */
    private void unfocus() {
        clearFocus();
    }

    private void deleteRange(int start, int end) {
        getText().delete(start, end);
    }

    /**
     * Converts a selection range to plaintext (strips spans, etc.)
     */
    private CharSequence getPlainText(int start, int end) {
        CharSequence filteredText = stripSpans(getText().subSequence(start, end));
        // The zero-width space character U+200B is removed from the copied text.
        return filteredText.toString().replace("\u200B","");
    }

    /**
     * Remove the suggestion and clickable smiley spans from a Spanned CharSequence
     */
    private CharSequence stripSpans(CharSequence text) {
        if (text instanceof Spanned) {
            if (!(text instanceof Spannable)) {
                // A Spanned that cannot be edited is copied into a SpannableString so its spans
                // can be removed.
                text = new SpannableString(text);
            }

            Spannable spannable = (Spannable)text;

            // Remove SuggestionsSpans
            SuggestionSpan[] spans = spannable.getSpans(0, text.length(),
                    SuggestionSpan.class);
            for (int i = 0; i < spans.length; i++) {
                spannable.removeSpan(spans[i]);
            }

            // Remove ClickableSmileySpans (does not remove SmileySpans)
            ClickableSmileySpan[] smileySpans = spannable.getSpans(0, text.length(),
                    ClickableSmileySpan.class);
            for (int i = 0; i < smileySpans.length; i++) {
                spannable.removeSpan(smileySpans[i]);
            }

        }
        return text;
    }

}
