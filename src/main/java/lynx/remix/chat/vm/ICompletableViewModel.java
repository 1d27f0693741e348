/*
 * View model that yields a single result of type T through an Rx Single.
 */
package lynx.remix.chat.vm;

import rx.Single;

public interface ICompletableViewModel<T> extends IViewModel {
    Single<T> result();
}
