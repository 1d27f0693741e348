package com.fenterex.cache;

/**
 * A cached item with one piece of bookkeeping kept beside it (for LRUHash, a Long).
 */
public class CacheWrapper<T, U> {
    private final T item;
    private final U tag;

    public CacheWrapper(T item, U tag) {
        this.item = item;
        this.tag = tag;
    }

    public T getItem() {
        return item;
    }

    public U getTag() {
        return tag;
    }
}
