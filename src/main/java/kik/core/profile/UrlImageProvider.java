/*
 * Turns a stream of image URLs into image requesters through the supplied transformer. A null
 * stream gets a requester that emits no real image.
 */
package kik.core.profile;

import kik.core.interfaces.IImageRequester;
import kik.core.interfaces.IUrlImageProvider;

import rx.Observable;

public class UrlImageProvider<I> implements IUrlImageProvider<I> {

	private final Observable.Transformer<String, IImageRequester<I>> urlTransformer;

	public UrlImageProvider(Observable.Transformer<String, IImageRequester<I>> urlTransformer) {
		this.urlTransformer = urlTransformer;
	}

	@Override
	public Observable<IImageRequester<I>> imageForUrl(Observable<String> urlObservable) {
		if (urlObservable == null) { return Observable.just(new NullImageRequester<I>()); }

		// Consecutive repeats of the same URL are dropped, so an unchanged URL does not trigger
		// another request.
		return urlObservable.distinctUntilChanged()
				.compose(urlTransformer);
	}

}
