package kik.core.util;

/**
 * A lazily made single instance of a class, named by a key. Subclasses decide where the instance
 * is kept.
 */
public abstract class Singleton {

    protected String _key;
    protected Class _clstype;

    public Singleton() {
    }

    /**
     * Names the instance and the class to make it from.
     */
    protected abstract void init(String key, Class clstype);

    /**
     * The instance, made on first use; null if the class cannot be made.
     */
    public abstract Object instance();

    /**
     * Forgets the instance, so the next call makes a new one.
     */
    public abstract void clear();
}
