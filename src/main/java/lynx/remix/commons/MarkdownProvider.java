package lynx.remix.commons;

import android.text.SpannableStringBuilder;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Turns the markdown of a text into spans: each rule (made with {@link MarkdownSpanBuilder}) finds its tokens,
 * drops them from the text and puts its span over the text they marked.
 */
public class MarkdownProvider {

    /**
     * A setter to call on each span of a class once it is made: the method named methodName, taking the value's
     * class. A span that has no such method is left as it is.
     */
    public static class SpanParams<T> {
        private final Class<?> spanClass;
        private final String methodName;
        private final T value;

        public SpanParams(Class<?> spanClass, String methodName, T value) {
            this.spanClass = spanClass;
            this.methodName = methodName;
            this.value = value;
        }

        void applyTo(Object span) {
            if (span == null || !spanClass.isInstance(span) || value == null) {
                return;
            }
            try {
                Method method = span.getClass().getMethod(methodName, value.getClass());
                method.invoke(span, value);
            } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
                // not a setter of this span
            }
        }
    }

    /** One markdown rule: where it applies in a text, and the span that it makes. */
    interface Rule {
        /**
         * Applies the rule to the whole text, in place, calling params on each span made.
         */
        void apply(SpannableStringBuilder text, SpanParams[] params);
    }

    private final List<Rule> rules;

    MarkdownProvider(List<Rule> rules) {
        this.rules = new ArrayList<>(rules);
    }

    public CharSequence applyMarkdown(CharSequence text) {
        return applyMarkdownWithParams(text, new SpanParams[0]);
    }

    /** The text with every rule applied in the order the rules were added; null stays null. */
    public CharSequence applyMarkdownWithParams(CharSequence text, SpanParams... params) {
        if (text == null) {
            return null;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        for (Rule rule : rules) {
            rule.apply(builder, params == null ? new SpanParams[0] : params);
        }
        return builder;
    }

    static void applyParams(Object span, SpanParams[] params) {
        for (SpanParams param : params) {
            if (param != null) {
                param.applyTo(span);
            }
        }
    }
}
