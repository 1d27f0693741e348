/*
 * Item view model contract that adds a long id to the IViewModel attach and detach lifecycle.
 */
package lynx.remix.chat.vm;

public interface IListItemViewModel extends IViewModel {

    long getId();

}
