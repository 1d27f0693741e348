/*
 * Turns a stream of URL strings into a stream of image requesters of type I.
 */
package kik.core.interfaces;

import rx.Observable;

public interface IUrlImageProvider<I> {
    Observable<IImageRequester<I>> imageForUrl(Observable<String> url);
}
