/*
 * Wraps one expected string as an RxJava predicate, built through of, that tests each given id for
 * exact, case-sensitive equality.
 */
package lynx.remix.chat.vm.messaging;

import rx.functions.Func1;

final class IdMatcher implements Func1<String,Boolean> {

    private final String expected;

    static Func1<String, Boolean> of(String expected) { return new IdMatcher(expected); }

    private IdMatcher(String expected) {
        this.expected = expected;
    }

    @Override
    public Boolean call(String id) {
        return expected.equals(id);
    }
}
