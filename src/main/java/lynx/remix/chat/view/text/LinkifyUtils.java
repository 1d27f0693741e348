/*
 * Static helpers that turn TextView text into links with touch feedback. Linkify finds plain URLs
 * and Html.fromHtml supplies anchor links. HighLightURLSpan.replaceURLSpans then converts every
 * URLSpan. A highlight-aware movement method and a transparent highlight color finish the setup.
 */
package lynx.remix.chat.view.text;

import android.graphics.Color;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.widget.TextView;

import lynx.remix.util.HighlightLinkMovementMethod;
import lynx.remix.util.OffsetHighlightLinkMovementMethod;

public class LinkifyUtils {
    public static void linkifyWithTouchStates(TextView textView, int linkifyFlags, boolean underLine) {
        if(textView == null) {
            return;
        }
        Linkify.addLinks(textView, linkifyFlags);
        addLinkTouchStates(textView, underLine);
    }

    public static void addLinkTouchStates(TextView textView, boolean underLine) {
        if(textView == null) {
            return;
        }
        // A TextView may hold plain text. Copying it into a SpannableString gives replaceURLSpans
        // something it can edit, and setText then installs the copy.
        CharSequence text = textView.getText();
        Spannable spannable = (text instanceof Spannable) ? ((Spannable) text)
                : SpannableString.valueOf(text);
        HighLightURLSpan.replaceURLSpans(spannable, underLine);
        textView.setText(spannable);
        textView.setMovementMethod(HighlightLinkMovementMethod.getInstance());
        // Transparent, so the TextView's own press highlight does not cover the link's alpha-based
        // touch state.
        textView.setHighlightColor(Color.TRANSPARENT);
    }

    public static void linkifyWithHtml(TextView textView, String text, int linkifyFlags) {
        linkifyWithHtml(textView, text, linkifyFlags, true);
    }

    public static void linkifyWithHtml(TextView textView, String text, int linkifyFlags, boolean underline) {
        if (textView == null || (textView.getText() == null)) {
            return;
        }
        Spanned spanned = Html.fromHtml(text);

        URLSpan[] originalSpans = spanned.getSpans(0, spanned.length(), URLSpan.class);

        SpannableString ss = new SpannableString(spanned);
        // addLinks strips existing URLSpans when the mask is nonzero, so the anchor links parsed
        // from the HTML are put back below over their original ranges.
        Linkify.addLinks(ss, linkifyFlags);

        // Offsets are read from spanned; ss copies its text, so the same offsets still hold.
        for (URLSpan span : originalSpans) {
            ss.setSpan(span, spanned.getSpanStart(span), spanned.getSpanEnd(span), 0);
        }

        textView.setText(ss);
        addLinkTouchStates(textView, underline);
    }

    /**
     * Same steps as linkifyWithHtml, except the spans are replaced here and
     * OffsetHighlightLinkMovementMethod is installed instead of HighlightLinkMovementMethod.
     */
    public static void linkifyAndAddOffsetSensitiveTouchStates(TextView textView, String text, int linkifyFlags, boolean underline) {
        if (textView == null || (textView.getText() == null)) {
            return;
        }
        Spanned spanned = Html.fromHtml(text);

        URLSpan[] originalSpans = spanned.getSpans(0, spanned.length(), URLSpan.class);

        SpannableString ss = new SpannableString(spanned);
        Linkify.addLinks(ss, linkifyFlags);

        for (URLSpan span : originalSpans) {
            ss.setSpan(span, spanned.getSpanStart(span), spanned.getSpanEnd(span), 0);
        }

        HighLightURLSpan.replaceURLSpans(ss, underline);

        textView.setText(ss);
        textView.setMovementMethod(OffsetHighlightLinkMovementMethod.getInstance());
        textView.setHighlightColor(Color.TRANSPARENT);
    }
}
