// Stand-in for com.yahoo.squidb.data.MapValuesStorage of the SquiDB library, which no registry serves:
// a ValuesStorage kept in a map.
package com.yahoo.squidb.data;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class MapValuesStorage extends ValuesStorage {
    private final Map<String, Object> values = new HashMap<>();

    @Override
    public void put(String key, Object value) {
        values.put(key, value);
    }

    @Override
    public Object get(String key) {
        return values.get(key);
    }

    @Override
    public boolean containsKey(String key) {
        return values.containsKey(key);
    }

    @Override
    public void remove(String key) {
        values.remove(key);
    }

    @Override
    public int size() {
        return values.size();
    }

    @Override
    public Set<String> keySet() {
        return values.keySet();
    }

    @Override
    public void clear() {
        values.clear();
    }
}
