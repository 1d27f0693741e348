/*
 * Single getter for the group flag; it returns a boxed Boolean, so null is possible.
 */
package lynx.remix.chat.vm;

public interface IIntroViewModel {
    Boolean isGroup();
}
