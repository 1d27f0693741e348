/*
 * Keeps a current state for each key of an enum-like state machine and broadcasts every change.
 * Each mutating method reads the key's state, derives the next one with the enum's advance, error,
 * retry or reset, and emits a key/state pair into a PublishSubject. A subscription made in the
 * constructor is the only writer of stateMap, so the map holds the last pair emitted for each key.
 */
package com.fenterex.fsm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;

import rx.Observable;
import rx.subjects.PublishSubject;

public class StatefulEnumMap<Key, EnumType extends StatefulEnum<EnumType>> {
    private final EnumType defaultState;
    private PublishSubject<Pair<Key, EnumType>> subject = PublishSubject.create();
    private Map<Key, EnumType> stateMap =  new HashMap<>();

    public StatefulEnumMap(EnumType defaultState) {
        this.defaultState = defaultState;
        // Registered before any caller can reach stateChanged, so the map is fed by the same
        // stream that observers receive.
        subject.subscribe(pair -> stateMap.put(pair.getFirst(), pair.getSecond()));
    }

    public void initialize(Key key, EnumType state) {
        subject.onNext(new Pair<>(key, state));
    }

    public Observable<Pair<Key, EnumType>> stateChanged() {
        // asObservable hides the subject so callers cannot push states; a subscriber gets only
        // changes emitted after it subscribes.
        return subject.asObservable();
    }

    public EnumType currentState(Key key) {
        return stateMap.get(key);
    }

    public void resetState(@NotNull Key key) {
        EnumType state = currentState(key);

        // A key with no state falls back to the constructor's default instead of calling reset.
        if (state == null) {
            subject.onNext(new Pair<>(key, defaultState));

            return;
        }

        subject.onNext(new Pair<>(key, state.reset()));
    }

    public void advanceSuccessState(@NotNull Key key) {
        EnumType current = currentState(key);

        // Advancing, erroring or retrying a key with no state emits nothing.
        if (current == null) {
            return;
        }

        EnumType next = current.advance();

        subject.onNext(new Pair<>(key, next));
    }

    public void advanceToSuccessState(@NotNull Key key, @NotNull EnumType state) {
        // Emits each intermediate state in turn, ending with the target; an empty list emits
        // nothing.
        List<EnumType> between = statesBetween(key, state);
        for (EnumType stats : between) {
            subject.onNext(new Pair<>(key, stats));
        }
    }

    public void advanceErrorState(@NotNull Key key) {
        EnumType state = currentState(key);

        if (state == null) {
            return;
        }

        subject.onNext(new Pair<>(key, state.error()));
    }

    public void advanceRetryState(@NotNull Key key) {
        EnumType state = currentState(key);

        if (state == null) {
            return;
        }

        subject.onNext(new Pair<>(key, state.retry()));
    }

    // Collects the states passed when advancing from the current state up to the target;
    // empty if the target cannot be reached before the state stops advancing.
    private List<EnumType> statesBetween(@NotNull Key key, @NotNull EnumType state) {
        List<EnumType> statesBetween = new ArrayList<EnumType>();

        EnumType current = currentState(key);

        if (current == null) {
            return statesBetween;
        }

        EnumType next = current.advance();

        // With A advancing to B, B to C and C to itself, target C collects B then C; the loop also
        // ends at a state that advances to itself.
        while (current != state && current != next) {
            statesBetween.add(next);
            EnumType tmp = next;
            next = next.advance();
            current = tmp;
        }

        // The walk stopped at a fixed point without meeting the target, so the partial path is
        // dropped.
        if (current != state) {
            statesBetween.clear();
        }

        return statesBetween;
    }
}
