/*
 * Holds one event's listener list, which Fireable reads to deliver values and which EventHub edits
 * through addListener and removeListener. The list is copy-on-write, so a delivery walks a
 * snapshot while listeners are added or removed at the same time.
 */
package com.fenterex.events;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class Event<T> {
    // entries are weakly held; callers keep the returned entry alive to stay registered
    protected final CopyOnWriteArrayList<WeakReference<ListenerEntry>> listeners = new CopyOnWriteArrayList<>();
    protected Object sender;

    /**
     * This object's identity is the registration key: removeListener matches it with ==.
     */
    class ListenerEntry {
        public final EventListener<?> listener;

        public ListenerEntry(EventListener<?> listener) {
            this.listener = listener;
        }
    }

    public Event(Object sender) {
        this.sender = sender;
    }

    <TListen extends EventListener<T>> ListenerEntry addListener(TListen listener) {
        ListenerEntry handle = new ListenerEntry(listener);
        this.listeners.add(new WeakReference<>(handle));
        return handle;
    }

    /**
     * Removes the first entry identical to handle. If a cleared reference was passed before
     * reaching it, the whole list is then scanned and cleared references are dropped.
     */
    void removeListener(ListenerEntry handle) {
        boolean cleaning = false;
        for (WeakReference<ListenerEntry> entry : this.listeners) {
            ListenerEntry other = entry.get();
            if (other == null) {
                cleaning = true;
            } else if (handle == other) {
                this.listeners.remove(entry);
                break;
            }
        }
        if (cleaning) {
            pruneCleared();
        }
    }

    private void pruneCleared() {
        // Cleared references are gathered first and removed in one call, because each removal from
        // a copy-on-write list copies the array.
        Set<WeakReference<ListenerEntry>> garbage = new HashSet<>();
        for (WeakReference<ListenerEntry> entry : this.listeners) {
            if (entry.get() == null) {
                garbage.add(entry);
            }
        }
        this.listeners.removeAll(garbage);
    }

    protected Object getSender() {
        return this.sender;
    }
}
