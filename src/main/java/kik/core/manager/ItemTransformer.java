package kik.core.manager;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Func1;
import rx.subjects.PublishSubject;

/**
 * One shared pipeline for a kind of lookup: the items pushed in are debounced (so a burst of
 * typing makes one lookup) and transformed; each caller gets the pipeline's next result.
 */
public class ItemTransformer<I, O> {

    private final PublishSubject<I> input = PublishSubject.create();
    private final Observable<O> output;

    /**
     * @param debounceMillis how long the input must rest before the latest item goes through; 0 for no wait
     * @param transform      the pipeline from items to results
     */
    public ItemTransformer(long debounceMillis, Func1<Observable<I>, Observable<O>> transform) {
        Observable<I> items = debounceMillis > 0 ? input.debounce(debounceMillis, TimeUnit.MILLISECONDS) : input;
        output = transform.call(items).share();
    }

    /**
     * Pushes the item in; emits the pipeline's next result (for this item, or for a later one that
     * replaced it during the debounce).
     */
    public Observable<O> onNext(final I item) {
        return Observable.create(subscriber -> {
            // listen first, so the result of this item cannot pass before the caller listens
            output.take(1).unsafeSubscribe(subscriber);
            // a pipeline that subscribes on another scheduler takes up its input a moment later; the item
            // goes in once it listens, or it would be lost
            long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(1);
            while (!input.hasObservers() && System.nanoTime() < end) {
                Thread.yield();
            }
            input.onNext(item);
        });
    }
}
