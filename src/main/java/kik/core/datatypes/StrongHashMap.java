package kik.core.datatypes;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A map that keeps insertion order and whose hash code is a chained hash over its entries in that
 * order, seeded by a base and mixed by an offset.
 */
public class StrongHashMap<K, V> extends LinkedHashMap<K, V> {

    private int _hashCodeBase = 17;
    private int _hashCodeOffset = 31;

    public StrongHashMap() {
        super();
    }

    public StrongHashMap(Map<K, V> source) {
        super(source);
    }

    public void setHashCodeBase(int base) {
        _hashCodeBase = base;
    }

    public void setHashCodeOffset(int offset) {
        _hashCodeOffset = offset;
    }

    @Override
    public int hashCode() {
        int hash = _hashCodeBase;
        for (Map.Entry<K, V> entry : entrySet()) {
            K key = entry.getKey();
            V value = entry.getValue();
            hash = hash * _hashCodeOffset + (key == null ? 0 : key.hashCode());
            hash = hash * _hashCodeOffset + (value == null ? 0 : value.hashCode());
        }
        return hash;
    }

    @Override
    public boolean equals(Object o) {
        return super.equals(o);
    }
}
