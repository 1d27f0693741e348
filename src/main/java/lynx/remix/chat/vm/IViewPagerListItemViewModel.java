/*
 * List item view model for pager pages that exposes a Completable signalling its detachment.
 */
package lynx.remix.chat.vm;

import rx.Completable;

public interface IViewPagerListItemViewModel extends IListItemViewModel {
    Completable wasDetached();
}
