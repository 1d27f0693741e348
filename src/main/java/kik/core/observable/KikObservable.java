/*
 * Adapts the callback-based Event and Promise types to RxJava streams. Each subscription attaches
 * its own listener, and that listener checks for unsubscription before it forwards anything. Both
 * factories cap the number of items held for slow consumers.
 */
package kik.core.observable;

import com.fenterex.events.Event;
import com.fenterex.events.EventHub;
import com.fenterex.events.EventListener;
import com.fenterex.events.Promise;
import com.fenterex.events.PromiseListener;

import rx.Observable;
import rx.Single;
import rx.Subscriber;
import rx.subscriptions.BooleanSubscription;

public class KikObservable {

	public static <T> Observable<T> fromEvent (final Event<T> event) {
		Observable<T> observable = Observable.unsafeCreate(new Observable.OnSubscribe<T>() {
			@Override
			public void call(Subscriber<? super T> subscriber) {
				// A fresh hub is created for each subscriber, so unsubscribing detaches only this
				// subscriber's listener.
				EventHub hub = new EventHub();
				EventListener<T> eventListener = (eventSender, eventArgs) -> {
				    if (subscriber.isUnsubscribed()) return;

					subscriber.onNext(eventArgs);
				};

				// The cleanup is registered before the listener is attached, so it is already in
				// place once events can arrive.
				subscriber.add(BooleanSubscription.create(() -> hub.detachAll()));
				hub.attach(event, eventListener);
			}
		});
		// Up to 10 items are held while downstream has not requested them. One more makes the
		// stream end with an error.
		return observable.onBackpressureBuffer(10);
	}

	public static <T> Observable<T>  fromPromise (final Promise<T> promise) {
		Observable<T> observable = Observable.unsafeCreate(new Observable.OnSubscribe<T>() {
			private boolean hasFailed = false;

			@Override
			public void call(final Subscriber<? super T> subscriber) {
				// The promise is created when the caller calls the wrapped method, not when
				// someone subscribes here. Subscribing only adds a listener.
				promise.add(new PromiseListener<T>() {
					@Override
					public void succeeded(T item) {
					    if (subscriber.isUnsubscribed()) return;

						subscriber.onNext(item);
					}

					@Override
					public void failed(Throwable error) {
						// Recording the failure lets done() skip onCompleted, so a subscriber
						// never gets both onError and onCompleted.
						hasFailed = true;

					    if (subscriber.isUnsubscribed()) return;

						subscriber.onError(error);
					}

					@Override
					public void done() {
 					  if (hasFailed) return;
					  if (subscriber.isUnsubscribed()) return;

					  subscriber.onCompleted();
					}
				});
			}
		});
		return observable.onBackpressureBuffer(10);
	}

	public static <T> Single<T> singleFromPromise (final Promise<T> promise) {
		// toSingle expects exactly one item: a promise that completes without a value, or with
		// more than one, becomes an error.
		return fromPromise(promise).toSingle();
	}

}
