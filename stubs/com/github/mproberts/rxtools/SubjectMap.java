// Stand-in for com.github.mproberts.rxtools.SubjectMap of the rxtools library, which no registry serves:
// one replaying stream per key. Subscribing to a key that has no value yet reports the key on faults(), so its
// owner can load it; onNext publishes a key's value, onError ends that key's stream. A key's stream is dropped
// when its last subscriber leaves, and the next subscription faults again.
package com.github.mproberts.rxtools;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.subjects.BehaviorSubject;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;
import rx.subscriptions.Subscriptions;

public class SubjectMap<K, V> {
    private final Map<K, Entry<V>> entries = new HashMap<>();
    private final Subject<K, K> faults = new SerializedSubject<>(PublishSubject.<K>create());

    private static final class Entry<V> {
        final BehaviorSubject<V> subject = BehaviorSubject.create();
        int subscribers;
        boolean faulted;
    }

    /** The keys subscribed to while they had no value. */
    public Observable<K> faults() {
        return faults;
    }

    /** The stream of key's values: the latest one at once if there is one, then each new one. */
    public Observable<V> get(final K key) {
        return Observable.unsafeCreate(new Observable.OnSubscribe<V>() {
            @Override
            public void call(Subscriber<? super V> subscriber) {
                final Entry<V> entry;
                final boolean fault;
                synchronized (entries) {
                    entry = obtain(key);
                    entry.subscribers++;
                    fault = !entry.subject.hasValue() && !entry.faulted;
                    if (fault) {
                        entry.faulted = true;
                    }
                }
                subscriber.add(Subscriptions.create(() -> release(key, entry)));
                entry.subject.unsafeSubscribe(subscriber);
                if (fault) {
                    faults.onNext(key);
                }
            }
        });
    }

    /** Publishes value as key's latest value. */
    public void onNext(K key, V value) {
        BehaviorSubject<V> subject;
        synchronized (entries) {
            subject = obtain(key).subject;
        }
        subject.onNext(value);
    }

    /** Ends key's stream with error; the key's next subscription starts a new stream. */
    public void onError(K key, Exception error) {
        Entry<V> entry;
        synchronized (entries) {
            entry = entries.remove(key);
        }
        if (entry != null) {
            entry.subject.onError(error);
        }
    }

    private Entry<V> obtain(K key) {
        Entry<V> entry = entries.get(key);
        if (entry == null) {
            entry = new Entry<>();
            entries.put(key, entry);
        }
        return entry;
    }

    private void release(K key, Entry<V> entry) {
        synchronized (entries) {
            entry.subscribers--;
            if (entry.subscribers <= 0 && entries.get(key) == entry) {
                entries.remove(key);
            }
        }
    }
}
