// Stand-in for com.yahoo.squidb.data.UnmodifiableValuesStorage of the SquiDB library, which no registry serves:
// a read-only view of another ValuesStorage.
package com.yahoo.squidb.data;

import java.util.Collections;
import java.util.Set;

public class UnmodifiableValuesStorage extends ValuesStorage {
    private final ValuesStorage wrapped;

    public UnmodifiableValuesStorage(ValuesStorage wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public void put(String key, Object value) {
        throw new UnsupportedOperationException("read-only values");
    }

    @Override
    public Object get(String key) {
        return wrapped.get(key);
    }

    @Override
    public boolean containsKey(String key) {
        return wrapped.containsKey(key);
    }

    @Override
    public void remove(String key) {
        throw new UnsupportedOperationException("read-only values");
    }

    @Override
    public int size() {
        return wrapped.size();
    }

    @Override
    public Set<String> keySet() {
        return Collections.unmodifiableSet(wrapped.keySet());
    }

    @Override
    public void clear() {
        throw new UnsupportedOperationException("read-only values");
    }
}
