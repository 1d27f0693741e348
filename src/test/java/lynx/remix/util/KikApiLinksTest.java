/*
 * Calls CleanLinkify.addLinks with KikApiLinks' pattern and schemes, flag 0x40 and a listener that
 * collects URLs. It then inspects the ListenableSpan objects left in the text. One test checks the
 * span's range and the URL delivered on click; the other checks that near misses produce no span.
 */
package lynx.remix.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.text.SpannableString;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Platform API links in message text become links the way MessageTextView asks CleanLinkify for them. */
@RunWith(RobolectricTestRunner.class)
public class KikApiLinksTest {

    @Test
    public void nativeLinksInTextBecomeLinksToThemselves() {
        SpannableString text = new SpannableString("open Native://game/start?level=2 now");
        List<String> clicked = new ArrayList<>();

        // addLinks returns whether it added any span.
        boolean linked = CleanLinkify.addLinks(text, KikApiLinks.getApiLinkPattern(), KikApiLinks.getLinkSchemes(), 0x40,
                (view, url) -> clicked.add(url));

        assertTrue(linked);
        ListenableSpan[] spans = text.getSpans(0, text.length(), ListenableSpan.class);
        assertEquals(1, spans.length);
        // The span covers only the link, not the words around it, and keeps the text's capital N.
        assertEquals("Native://game/start?level=2", text.subSequence(text.getSpanStart(spans[0]), text.getSpanEnd(spans[0])).toString());
        // The listener ignores the view, so a null view is enough to fire it.
        spans[0].onClick(null);
        // the scheme is written the way the app knows it
        assertEquals("native://game/start?level=2", clicked.get(0));
    }

    @Test
    public void textWithoutNativeLinksGetsNone() {
        SpannableString text = new SpannableString("natives://x and native:/ y");

        assertFalse(CleanLinkify.addLinks(text, KikApiLinks.getApiLinkPattern(), KikApiLinks.getLinkSchemes(), 0x40, (view, url) -> { }));
        assertEquals(0, text.getSpans(0, text.length(), ListenableSpan.class).length);
    }
}
