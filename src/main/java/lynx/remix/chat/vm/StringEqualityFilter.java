/*
 * An Rx predicate that returns a Boolean telling whether its argument equals the captured string.
 * A null argument gives false; a non-String argument throws ClassCastException.
 */
package lynx.remix.chat.vm;

import rx.functions.Func1;

final class StringEqualityFilter implements Func1 {
    private final String value;

    private StringEqualityFilter(String value) {
        this.value = value;
    }

    static Func1 create(String value) {
        return new StringEqualityFilter(value);
    }

    @Override
    public Object call(Object o) {
        return value.equals((String) o);
    }
}
