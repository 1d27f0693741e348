/*
 * Func1 predicate that yields true when its argument equals the expected string, so it can be used
 * with filter.
 */
package lynx.remix.chat.vm.chats.profile;

import rx.functions.Func1;

final class StringEqualsPredicate implements Func1 {
    private final String expected;

    private StringEqualsPredicate(String expected) {
        this.expected = expected;
    }

    static Func1 create(String expected) {
        return new StringEqualsPredicate(expected);
    }

    @Override
    public Object call(Object s) {
        // A null argument gives false; a null expected string would throw NullPointerException.
        return expected.equals((String) s);
    }
}
