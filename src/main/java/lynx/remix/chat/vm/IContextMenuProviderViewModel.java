/*
 * Contract for any type that can build a ContextMenuViewModel on request.
 */
package lynx.remix.chat.vm;

public interface IContextMenuProviderViewModel {
    ContextMenuViewModel openContextMenu();
}
