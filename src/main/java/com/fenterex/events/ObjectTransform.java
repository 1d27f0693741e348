/*
 * Identity transform that returns its input unchanged, typed as Object.
 */
package com.fenterex.events;

public class ObjectTransform<T> implements Transform<T, Object> {
    @Override
    public Object apply(T value) {
        return value;
    }
}
