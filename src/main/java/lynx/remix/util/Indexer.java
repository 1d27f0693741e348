package lynx.remix.util;

import com.fenterex.util.Pair;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import rx.Observable;
import rx.subjects.BehaviorSubject;

/**
 * Maps list positions to subjects that emit their current position. Inserts and removals shift the
 * keys, and then every live subject re-emits. Subjects are held weakly, so a position stays
 * tracked only while someone holds its observable.
 */
public class Indexer {
    /**
     * TreeMap, so keys iterate in ascending order, which removeRange relies on.
     */
    private Map<Integer, WeakReference<BehaviorSubject<Integer>>> subjectRefs =
            new TreeMap<>();

    private void emitValues ( Collection<Pair<Integer, BehaviorSubject<Integer>>> subjectList ) {
        for ( Pair<Integer, BehaviorSubject<Integer>> pair : subjectList ) {
            BehaviorSubject<Integer> subject = pair.second;
            Integer i = pair.first;
            // Subjects that have been garbage collected show up here as null.
            if ( subject != null ) {
                subject.onNext( i );
            }
        }
    }

    private void notifySubscribers() {
        // The snapshot is taken under the lock and emitted outside it, so subscriber callbacks
        // never run while the lock is held. HashSet leaves the emission order unspecified.
        Set<Pair<Integer, BehaviorSubject<Integer>>> staticSubjectRefs = new HashSet<>();

        synchronized ( subjectRefs ) {
            for ( Integer i : subjectRefs.keySet() ) {
                BehaviorSubject<Integer> subject = subjectRefs.get( i ).get();
                staticSubjectRefs.add( new Pair<>( i, subject ) );
            }
        }

        emitValues( staticSubjectRefs );
    }

    public Observable<Integer> put( int index ) {
        return put( index, true );
    }

    protected Observable<Integer> put( int index, boolean shouldNotify ) {
        // New subscribers receive the index immediately.
        BehaviorSubject<Integer> subject = BehaviorSubject.create( index );

        synchronized ( subjectRefs ) {
            WeakReference<BehaviorSubject<Integer>> subjectRef = new WeakReference<>( subject );
            // Replaces any subject already at this index, and that subject gets no further
            // updates.
            subjectRefs.put( index, subjectRef );
        }

        if ( shouldNotify ) {
            notifySubscribers();
        }

        return subject;
    }

    public Observable<Integer> insertAt ( int index ) {
        BehaviorSubject<Integer> subject;

        synchronized ( subjectRefs ) {
            // Keys may have gaps, so the walk starts from the largest key. Walks downward
            // so each entry is copied before its slot is overwritten. For example, with keys 0..2,
            // insertAt(1) moves 2→3, then 1→2, then puts the new subject at 1.
            int top = subjectRefs.isEmpty() ? -1 : Collections.max( subjectRefs.keySet() );
            for ( int i = top; i >= index; i-- ) {
                int newIndex = i + 1;
                WeakReference<BehaviorSubject<Integer>> subjectRef = subjectRefs.get( i );
                if ( subjectRef != null ) {
                    subjectRefs.put( newIndex, subjectRef );
                } else {
                    subjectRefs.remove( newIndex );
                }
            }

            subject = BehaviorSubject.create( index );
            WeakReference<BehaviorSubject<Integer>> subjectRef = new WeakReference<>( subject );
            subjectRefs.put( index, subjectRef );
        }

        notifySubscribers();
        return subject;
    }

    public void removeRange ( int positionStart, int itemCount ) {
        synchronized ( subjectRefs ) {
            // Make sure subjects in this range get removed.
            for ( int i = positionStart; i < positionStart + itemCount; i++ ) {
                subjectRefs.remove( i );
            }

            // Create a map that will contain the 'new' indexes -> weak refs
            Map<Integer, WeakReference<BehaviorSubject<Integer>>> cachedRefs = new TreeMap<>();
            // Create a list of indexes that should be removed from the map
            ArrayList<Integer> removeIndexes = new ArrayList<>();

            // An entry is vacated by the shift unless the entry itemCount above it moves in. For
            // example, with keys 0..5, removeRange(1, 2) leaves 0,3,4,5. Then 3,4,5 move to 1,2,3,
            // and the old keys 4 and 5 are removed.
            for ( Integer index : subjectRefs.keySet() ) {
                // Don't touch indexes in front of the range
                if ( index < positionStart ) {
                    continue;
                }

                // Reduce the index values.
                int shiftedIndex = index - itemCount;
                WeakReference<BehaviorSubject<Integer>> subjectRef = subjectRefs.get( index );
                if ( subjectRef != null ) {
                    cachedRefs.put( shiftedIndex, subjectRef );
                }
                // Store indexes no longer needed for removal
                if ( !subjectRefs.containsKey( index + itemCount ) ) {
                    removeIndexes.add( index );
                }
            }

            // Shifted entries were collected in a separate map to avoid changing subjectRefs while
            // iterating its keySet. Stale keys are removed only after the shifted entries are
            // written.
            subjectRefs.putAll( cachedRefs );

            for ( Integer i2 : removeIndexes ) {
                subjectRefs.remove( i2 );
            }
        }

        notifySubscribers();
    }

    /**
     * Missing or collected entries are recreated without notifying other subscribers.
     */
    public Observable<Integer> get(int index) {
        synchronized ( subjectRefs ) {
            BehaviorSubject<Integer> subject;
            WeakReference<BehaviorSubject<Integer>> subjectRef = subjectRefs.get( index );

            if ( subjectRef != null ) {
                subject = subjectRef.get();
            } else {
                subject = null;
            }

            if ( subject == null ) {
                // Java locks are reentrant, so put can take the lock again here.
                return put( index, false );
            }

            return subject;
        }
    }

    public int size() {
        synchronized ( subjectRefs ) {
            return subjectRefs.size();
        }
    }
}
