/*
 * Holds one expected string and exposes it as an RxJava predicate through of, answering true only
 * for values equal to it by String.equals.
 */
package lynx.remix.chat.vm.messaging;

import rx.functions.Func1;

final class StringEqualsMatcher implements Func1<String,Boolean> {



    private final String expected;

    static Func1<String, Boolean> of(String expected) { return new StringEqualsMatcher(expected); }

    private StringEqualsMatcher(String expected) {
        this.expected = expected;
    }

    @Override
    public Boolean call(String value) {
        return expected.equals(value);
    }
}
