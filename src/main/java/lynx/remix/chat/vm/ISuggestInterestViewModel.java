/*
 * Empty class with no members; INavigator takes an instance of it as a navigateTo overload key.
 */
package lynx.remix.chat.vm;

public class ISuggestInterestViewModel {
}
