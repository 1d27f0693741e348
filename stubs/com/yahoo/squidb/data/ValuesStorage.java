// Stand-in for com.yahoo.squidb.data.ValuesStorage of the SquiDB library, which no registry serves:
// column values of a model by column name.
package com.yahoo.squidb.data;

import java.util.Set;

public abstract class ValuesStorage {
    public abstract void put(String key, Object value);

    public abstract Object get(String key);

    public abstract boolean containsKey(String key);

    public abstract void remove(String key);

    public abstract int size();

    public abstract Set<String> keySet();

    public abstract void clear();

    /** Copies every value of other into this one. */
    public void putAll(ValuesStorage other) {
        for (String key : other.keySet()) {
            put(key, other.get(key));
        }
    }
}
