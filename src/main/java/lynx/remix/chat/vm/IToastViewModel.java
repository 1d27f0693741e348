/*
 * Pairs a Boolean that says whether to show a toast with the message to show.
 */
package lynx.remix.chat.vm;

public interface IToastViewModel {
    boolean shouldShowToast();

    String message();

}
