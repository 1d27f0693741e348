package lynx.remix.chat.vm;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/**
 * Reaches classes by name, so that the tests of view models and presenters compile while the classes they
 * need are not all in the build yet (a test skips itself until they are), and fakes interfaces with
 * proxies that record their calls.
 */
public final class Reflective {
    private Reflective() {
    }

    /** The class of that name, or null while it is not in the build. */
    public static Class<?> load(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException | LinkageError e) {
            return null;
        }
    }

    public static boolean allLoad(String... names) {
        for (String name : names) {
            if (load(name) == null) {
                return false;
            }
        }
        return true;
    }

    /** The calls a fake received, in order. */
    public static final class Calls {
        public final List<String> names = new ArrayList<>();
        public final List<Object[]> args = new ArrayList<>();

        public int count(String name) {
            return Collections.frequency(names, name);
        }

        /** The arguments of the last call of that name, or null if there was none. */
        public Object[] last(String name) {
            for (int i = names.size() - 1; i >= 0; i--) {
                if (names.get(i).equals(name)) {
                    return args.get(i);
                }
            }
            return null;
        }
    }

    /** A fake of the interface iface: answers by method name, else a default value; records every call. */
    public static Object fake(String iface, Calls calls, Map<String, Function<Object[], Object>> answers) {
        Class<?> type = load(iface);
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            Object[] a = args == null ? new Object[0] : args;
            switch (method.getName()) {
                case "hashCode":
                    return System.identityHashCode(proxy);
                case "equals":
                    return proxy == a[0];
                case "toString":
                    return "fake " + iface;
                default:
                    break;
            }
            if (calls != null) {
                calls.names.add(method.getName());
                calls.args.add(a);
            }
            if (answers != null && answers.containsKey(method.getName())) {
                return answers.get(method.getName()).apply(a);
            }
            Class<?> r = method.getReturnType();
            if (r == boolean.class) return false;
            if (r == int.class) return 0;
            if (r == long.class) return 0L;
            if (r == float.class) return 0f;
            if (r == double.class) return 0d;
            return null;
        });
    }

    public static Map<String, Function<Object[], Object>> answers(Object... nameThenAnswer) {
        Map<String, Function<Object[], Object>> map = new HashMap<>();
        for (int i = 0; i < nameThenAnswer.length; i += 2) {
            @SuppressWarnings("unchecked")
            Function<Object[], Object> answer = (Function<Object[], Object>) nameThenAnswer[i + 1];
            map.put((String) nameThenAnswer[i], answer);
        }
        return map;
    }

    public static Object newInstance(String className, Object... args) throws Exception {
        for (Constructor<?> c : load(className).getDeclaredConstructors()) {
            if (c.getParameterCount() == args.length) {
                c.setAccessible(true);
                return c.newInstance(args);
            }
        }
        throw new NoSuchMethodException(className + " with " + args.length + " arguments");
    }

    /** Calls the method of that name and arity on target (a public or a package-private one). */
    public static Object call(Object target, String name, Object... args) throws Exception {
        for (Class<?> iface : target.getClass().getInterfaces()) {
            for (Method m : iface.getMethods()) {
                if (m.getName().equals(name) && m.getParameterCount() == args.length) {
                    return invoke(m, target, args);
                }
            }
        }
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (m.getName().equals(name) && m.getParameterCount() == args.length) {
                    m.setAccessible(true);
                    return invoke(m, target, args);
                }
            }
        }
        throw new NoSuchMethodException(name);
    }

    private static Object invoke(Method m, Object target, Object[] args) throws Exception {
        try {
            return m.invoke(target, args);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof Exception) {
                throw (Exception) e.getCause();
            }
            throw e;
        }
    }

    public static void set(Object target, String field, Object value) throws Exception {
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(field);
                f.setAccessible(true);
                f.set(target, value);
                return;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(field);
    }
}
