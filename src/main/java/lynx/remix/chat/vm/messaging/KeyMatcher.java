/*
 * Turns one expected key into an RxJava predicate, made through of, that is true only for an
 * exactly equal key, case included.
 */
package lynx.remix.chat.vm.messaging;

import rx.functions.Func1;

final class KeyMatcher implements Func1<String,Boolean> {



    private final String expected;

    static Func1<String, Boolean> of(String expected) { return new KeyMatcher(expected); }

    private KeyMatcher(String expected) {
        this.expected = expected;
    }

    @Override
    public Boolean call(String key) {
        return expected.equals(key);
    }
}
