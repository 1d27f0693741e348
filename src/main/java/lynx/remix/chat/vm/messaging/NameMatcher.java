/*
 * Offers an RxJava predicate, made by of, that is true only when a name equals the stored expected
 * name exactly; null names give false.
 */
package lynx.remix.chat.vm.messaging;

import rx.functions.Func1;

final class NameMatcher implements Func1<String,Boolean> {



    private final String expected;

    static Func1<String, Boolean> of(String expected) { return new NameMatcher(expected); }

    private NameMatcher(String expected) {
        this.expected = expected;
    }

    @Override
    public Boolean call(String name) {
        return expected.equals(name);
    }
}
