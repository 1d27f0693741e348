/*
 * Builds an IStorage proxy for tests. The key-value getters and putters go to a public map, and
 * every call's method name is logged. getLinkModerationCacheFile answers a file the test sets. Any
 * other method answers its return type's plain value. Tests read and plant values directly through
 * the public fields.
 */
package kik.core;

import com.fenterex.events.Event;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kik.core.interfaces.IStorage;
import rx.Completable;

/**
 * An IStorage for tests: the key-value part is a map, the message writes are recorded, the link
 * moderation cache is a file the test chooses; the other methods answer their type's empty value.
 */
public final class FakeStorage {

    /**
     * The log records every method name in call order, including toString, hashCode and equals.
     */
    public final Map<String, Object> values = new HashMap<>();
    public final List<String> calls = new ArrayList<>();
    public File linkModerationCacheFile;
    public final IStorage storage;

    public FakeStorage() {
        storage = (IStorage) Proxy.newProxyInstance(IStorage.class.getClassLoader(), new Class<?>[]{IStorage.class},
                (proxy, method, args) -> {
                    String name = method.getName();
                    calls.add(name);
                    switch (name) {
                        case "putString":
                        case "putLong":
                        case "putInteger":
                        case "putBoolean":
                            // Putting null removes the key, so a later get falls back to the
                            // caller's default.
                            if (args[1] == null) {
                                values.remove(args[0]);
                            } else {
                                values.put((String) args[0], args[1]);
                            }
                            return true;
                        case "getString":
                        case "getLong":
                        case "getInteger":
                            // The stored value is returned as it is, without conversion to the
                            // asked type. A missing key gives the passed default, or null when
                            // there is none.
                            return values.containsKey(args[0]) ? values.get(args[0]) : (args.length > 1 ? args[1] : null);
                        case "getBoolean":
                            // A missing key with no default reads as false, never null, so the
                            // unboxed boolean return gets a value.
                            return values.containsKey(args[0]) ? values.get(args[0]) : (args.length > 1 && (Boolean) args[1]);
                        case "contains":
                            return values.containsKey(args[0]);
                        case "removeValue":
                            // It is true only when a non-null value was present.
                            return values.remove(args[0]) != null;
                        case "getLinkModerationCacheFile":
                            return linkModerationCacheFile;
                        case "onVersionUpgraded":
                            // Each call makes a new Event with the proxy as its source.
                            return new Event<Integer>(proxy);
                        case "toString":
                            return "FakeStorage";
                        // Identity-based hashCode and equals agree, so the proxy works as a map
                        // key.
                        case "hashCode":
                            return System.identityHashCode(proxy);
                        case "equals":
                            return proxy == args[0];
                        default:
                            // Unmodelled boolean methods report true, numbers are zero, a
                            // Completable is already complete, and anything else is null.
                            Class<?> type = method.getReturnType();
                            if (type == boolean.class) return true;
                            if (type == long.class) return 0L;
                            if (type == int.class) return 0;
                            if (type == Completable.class) return Completable.complete();
                            return null;
                    }
                });
    }
}
