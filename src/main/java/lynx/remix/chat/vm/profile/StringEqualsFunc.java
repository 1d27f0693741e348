/*
 * Builds a predicate that compares strings with a fixed value.
 */
package lynx.remix.chat.vm.profile;

import rx.functions.Func1;

final class StringEqualsFunc implements Func1<String, Boolean> {
  private final String value;

  private StringEqualsFunc(String value) {
    this.value = value;
  }

  static Func1<String, Boolean> create(String value) {
    return new StringEqualsFunc(value);
  }

  @Override
  public Boolean call(String s) {
    // A null argument yields false, but a null value makes every call throw.
    return value.equals(s);
  }
}
