/*
 * Lazily resolves one shared object per key. The first instance() call looks in a static table and
 * reuses the stored object if it belongs to the configured class. Otherwise it builds one with the
 * class's no-argument constructor and stores it under the key. init() must set the key and class
 * before instance() runs, and clear() drops both the local reference and the table entry.
 */
package kik.core.util;

import java.util.Hashtable;

/**
 * A singleton that keeps its instance in a shared table keyed by name.
 */

class CachedSingleton extends Singleton {

    /**
     * Static, so every object initialised with the same key hands back the same stored object.
     */
    private static Hashtable<String,Object> instance_cache = new Hashtable<String,Object>();

    private Object inst;
    
    public CachedSingleton() {
        super();
    }
    
    @Override
    protected void init(String key, Class clstype) {
        _key = key;
        _clstype = clstype;
    }
    
    @Override
    public Object instance()
    {
        if (inst == null)
        {
            Object obj = instance_cache.get(_key);
            // isInstance is false for null, so both an absent entry and an entry of another class
            // lead to a new object that overwrites the table slot.
            if (! _clstype.isInstance(obj))
            {
                // If construction fails, null is returned and the table is left untouched, so the
                // next call tries again.
                try { inst = _clstype.newInstance(); }
                catch (IllegalAccessException e) { inst = null; return null; }
                catch (InstantiationException e) { inst = null; return null; }
                instance_cache.put(_key, inst);
            }
            else
            {
                inst = obj;
            }
        }
        return inst;
    }
    
    @Override
    public void clear() {
        inst = null;
        instance_cache.remove(_key);
    }
}
