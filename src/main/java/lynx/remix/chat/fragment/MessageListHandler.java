/*
 * Declares MessageListHandler as an interface with no methods.
 */
package lynx.remix.chat.fragment;

public interface MessageListHandler {

}
