/*
 * Exposes a single Boolean flag to the user preferences screen.
 */
package lynx.remix.chat.vm;

public interface IUserPreferencesViewModel {
    boolean fromKik();
}
