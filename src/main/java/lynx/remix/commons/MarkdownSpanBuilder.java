package lynx.remix.commons;

import android.text.SpannableStringBuilder;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func0;

/** Builds a {@link MarkdownProvider} from its rules, applied in the order they are added. */
public class MarkdownSpanBuilder {

    private final List<MarkdownProvider.Rule> rules = new ArrayList<>();

    public static MarkdownSpanBuilder init() {
        return new MarkdownSpanBuilder();
    }

    /**
     * Text between startToken and the next endToken gets a new span from spanFactory, with the given span flags;
     * both tokens are removed. A start token with no end token after it stays as it is.
     */
    public MarkdownSpanBuilder addSpanBetweenTokens(final Func0<Object> spanFactory, final int flags, final String startToken, final String endToken) {
        rules.add((text, params) -> {
            int from = 0;
            while (true) {
                int start = indexOf(text, startToken, from);
                if (start < 0) {
                    return;
                }
                int end = indexOf(text, endToken, start + startToken.length());
                if (end < 0) {
                    return;
                }
                text.delete(end, end + endToken.length());
                text.delete(start, start + startToken.length());
                int spanEnd = end - startToken.length();
                Object span = spanFactory.call();
                MarkdownProvider.applyParams(span, params);
                text.setSpan(span, start, spanEnd, flags);
                from = spanEnd;
            }
        });
        return this;
    }

    /**
     * Each occurrence of token gets a new span from spanFactory over it (the token stays, for spans that draw in
     * its place, such as images).
     */
    public MarkdownSpanBuilder addSpanForToken(final Func0<Object> spanFactory, final int flags, final String token) {
        rules.add((text, params) -> {
            int from = 0;
            while (true) {
                int start = indexOf(text, token, from);
                if (start < 0) {
                    return;
                }
                Object span = spanFactory.call();
                MarkdownProvider.applyParams(span, params);
                text.setSpan(span, start, start + token.length(), flags);
                from = start + token.length();
            }
        });
        return this;
    }

    public MarkdownProvider build() {
        return new MarkdownProvider(rules);
    }

    private static int indexOf(SpannableStringBuilder text, String token, int from) {
        if (token == null || token.isEmpty()) {
            return -1;
        }
        return text.toString().indexOf(token, from);
    }
}
