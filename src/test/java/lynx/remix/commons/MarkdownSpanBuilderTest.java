/*
 * Builds a provider that turns text between paired "**" tokens into bold StyleSpans and drops the
 * tokens. It checks the resulting text, the span ranges, the span flags, an unpaired token and
 * null input.
 */
package lynx.remix.commons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Typeface;
import android.text.Spanned;
import android.text.style.StyleSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The bold markdown that BindingHelpers.mapMarkdownStringToSpannableString builds ("**" pairs, flags 18). */
@RunWith(RobolectricTestRunner.class)
public class MarkdownSpanBuilderTest {

    /**
     * Each call builds a new provider, with a factory that gives every matched pair its own
     * StyleSpan; 18 is Spanned.SPAN_INCLUSIVE_INCLUSIVE.
     */
    private static MarkdownProvider bold() {
        return MarkdownSpanBuilder.init()
                .addSpanBetweenTokens(() -> new StyleSpan(Typeface.BOLD), 18, "**", "**")
                .build();
    }

    @Test
    public void textBetweenPairsOfTokensIsBoldAndTheTokensGo() {
        Spanned text = (Spanned) bold().applyMarkdown("Earn **50 Kin** now, **more** later");

        // With the four tokens removed, "50 Kin" covers offsets 5 to 11 and "more" covers 17 to 21
        // of the new text.
        assertEquals("Earn 50 Kin now, more later", text.toString());
        StyleSpan[] spans = text.getSpans(0, text.length(), StyleSpan.class);
        assertEquals(2, spans.length);
        // Spans come back in start order here, so index 0 is the first bold run.
        assertEquals("50 Kin", text.subSequence(text.getSpanStart(spans[0]), text.getSpanEnd(spans[0])).toString());
        assertEquals("more", text.subSequence(text.getSpanStart(spans[1]), text.getSpanEnd(spans[1])).toString());
        assertEquals(18, text.getSpanFlags(spans[0]));
    }

    @Test
    public void anUnpairedTokenStaysAndNullStaysNull() {
        Spanned text = (Spanned) bold().applyMarkdown("a **b** c **d");

        // The first pair is consumed; the trailing "**" has no closing token, so it stays as typed
        // and gets no span.
        assertEquals("a b c **d", text.toString());
        assertEquals(1, text.getSpans(0, text.length(), StyleSpan.class).length);
        // A null input gives a null result rather than an empty Spanned.
        assertNull(bold().applyMarkdown(null));
    }
}
