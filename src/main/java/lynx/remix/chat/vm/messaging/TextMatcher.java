/*
 * Builds, via of, an RxJava predicate over text that is true only when the text exactly matches
 * the expected string; null text gives false.
 */
package lynx.remix.chat.vm.messaging;

import rx.functions.Func1;

final class TextMatcher implements Func1<String,Boolean> {

    private final String expected;

    static Func1<String, Boolean> of(String expected) { return new TextMatcher(expected); }

    private TextMatcher(String expected) {
        this.expected = expected;
    }

    @Override
    public Boolean call(String text) {
        return expected.equals(text);
    }
}
