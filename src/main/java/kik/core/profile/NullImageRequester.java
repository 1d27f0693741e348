/*
 * Image requester that makes no request: it emits the placeholder once and completes. The
 * two-argument-less form emits null.
 */
package kik.core.profile;

import kik.core.interfaces.IImageRequester;

import rx.Observable;

public class NullImageRequester<I> implements IImageRequester<I> {

	@Override
	public Observable<I> fetch(int imageWidth, int imageHeight) {
		return fetch(imageWidth, imageHeight, null);
	}

	@Override
	public Observable<I> fetch(int imageWidth, int imageHeight, I placeholderImage) {
		return Observable.just(placeholderImage);
	}

}
