package kik.core.interfaces;

import rx.Observable;

public interface IImageRequester<I> {
    /**
     * The second overload also takes a placeholder of the same type I.
     */
    Observable<I> fetch(int width, int height);
    Observable<I> fetch(int width, int height, I placeHolder);
}
