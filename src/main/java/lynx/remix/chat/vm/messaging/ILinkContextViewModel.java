/*
 * Flags and texts that decide which action text, play action or overlay text a link preview shows.
 */
package lynx.remix.chat.vm.messaging;

public interface ILinkContextViewModel {
  boolean showTextAction();
  boolean showPlayAction();
  String actionText();

  boolean isOverlayLayout();
  boolean showOverlayText();
  String overlayText();

  boolean hasContextualLinkActions();
}
