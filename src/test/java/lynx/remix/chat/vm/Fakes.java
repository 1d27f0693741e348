/*
 * Fakes builds JDK dynamic proxies for interfaces. Each call to a non-Object method is appended to
 * an optional Calls log and answered from an optional map keyed by method name; without an entry
 * it returns zero, false or null. Tests read the log afterwards through count and last. Because
 * answers are looked up by name only, overloads share a single answer.
 */
package lynx.remix.chat.vm;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/** Fakes of interfaces for the view model tests: answers by method name, else a default value; records every call. */
public final class Fakes {
    private Fakes() {
    }

    /** The calls a fake received, in order. */
    public static final class Calls {
        /**
         * The two lists are parallel, one index per call. A call with no arguments is recorded as
         * an empty array, never as null.
         */
        public final List<String> names = new ArrayList<>();
        public final List<Object[]> args = new ArrayList<>();

        public int count(String name) {
            return Collections.frequency(names, name);
        }

        /** The arguments of the last call of that name, or null if there was none. */
        public Object[] last(String name) {
            // Scanning from the end returns the most recent call with that name.
            for (int i = names.size() - 1; i >= 0; i--) {
                if (names.get(i).equals(name)) {
                    return args.get(i);
                }
            }
            return null;
        }
    }

    public static <T> T fake(Class<T> type, Calls calls, Map<String, Function<Object[], Object>> answers) {
        // Proxy.newProxyInstance accepts only interfaces, so passing a class type throws
        // IllegalArgumentException.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            Object[] a = args == null ? new Object[0] : args;
            // The Object methods are answered before anything is logged, so hashing or comparing a
            // fake inside a collection does not show up in its Calls. Equality here is identity.
            switch (method.getName()) {
                case "hashCode":
                    return System.identityHashCode(proxy);
                case "equals":
                    return proxy == a[0];
                case "toString":
                    return "fake " + type.getSimpleName();
                default:
                    break;
            }
            if (calls != null) {
                calls.names.add(method.getName());
                calls.args.add(a);
            }
            // A supplied answer wins over the default. Its value must match the method's return
            // type, otherwise the caller gets a ClassCastException.
            if (answers != null && answers.containsKey(method.getName())) {
                return answers.get(method.getName()).apply(a);
            }
            // These primitive types need non-null defaults, because a proxy that returns null for
            // a primitive return type throws a NullPointerException.
            Class<?> r = method.getReturnType();
            if (r == boolean.class) return false;
            if (r == int.class) return 0;
            if (r == long.class) return 0L;
            if (r == float.class) return 0f;
            if (r == double.class) return 0d;
            return null;
        }));
    }

    /** answers("name", fn, "name2", fn2, ...) */
    @SuppressWarnings("unchecked")
    public static Map<String, Function<Object[], Object>> answers(Object... nameThenAnswer) {
        Map<String, Function<Object[], Object>> map = new HashMap<>();
        // Arguments are read in name-and-answer pairs. An odd count throws
        // ArrayIndexOutOfBoundsException, and a repeated name keeps its later answer.
        for (int i = 0; i < nameThenAnswer.length; i += 2) {
            map.put((String) nameThenAnswer[i], (Function<Object[], Object>) nameThenAnswer[i + 1]);
        }
        return map;
    }
}
