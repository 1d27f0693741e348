package com.fenterex.cards.web.plugin;

import com.fenterex.events.Promise;
import com.fenterex.events.PromiseListener;
import com.fenterex.events.Promises;

import org.json.JSONObject;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Single;

/**
 * A set of actions that a card's JavaScript reaches through the bridge under the plugin's name.
 * <p>
 * An action is a public method of the plugin's own class (or of a superclass below BridgePlugin)
 * that takes one JSONObject (the page's arguments) and returns a PluginResult, a
 * Promise&lt;PluginResult&gt; or a Single&lt;PluginResult&gt;. The page names the action by the
 * method's name.
 */
public abstract class BridgePlugin {
    private final String name;
    private Map<String, Method> actions;

    protected BridgePlugin(String name) {
        this.name = name;
    }

    /**
     * The name the page uses for this plugin.
     */
    public String getName() {
        return name;
    }

    /**
     * The names of the actions the page may call, sorted.
     */
    public List<String> getActionNames() {
        List<String> names = new ArrayList<>(actions().keySet());
        Collections.sort(names);
        return names;
    }

    /**
     * Runs the action with the page's arguments. A missing action answers 404; an action that
     * throws, or whose promise fails, answers 500 with the error under "message".
     */
    public Promise<PluginResult> invoke(String action, JSONObject args) {
        Method method = action == null ? null : actions().get(action);
        if (method == null) {
            return Promises.resolvedPromise(PluginResult.withMessage(PluginResult.NOT_FOUND,
                    "No action " + action + " in " + name));
        }
        Object value;
        try {
            value = method.invoke(this, args == null ? new JSONObject() : args);
        } catch (InvocationTargetException e) {
            return Promises.resolvedPromise(errorResult(e.getCause()));
        } catch (IllegalAccessException e) {
            return Promises.resolvedPromise(errorResult(e));
        }
        return toPromise(value);
    }

    private static Promise<PluginResult> toPromise(Object value) {
        final Promise<PluginResult> ret = new Promise<>();
        if (value instanceof PluginResult || value == null) {
            ret.resolve(value == null ? new PluginResult() : (PluginResult) value);
        } else if (value instanceof Promise) {
            @SuppressWarnings("unchecked")
            Promise<PluginResult> source = (Promise<PluginResult>) value;
            source.add(new PromiseListener<PluginResult>() {
                @Override
                public void succeeded(PluginResult result) {
                    ret.resolve(result == null ? new PluginResult() : result);
                }

                @Override
                public void failed(Throwable e) {
                    ret.resolve(errorResult(e));
                }

                @Override
                public void cancelled() {
                    ret.resolve(PluginResult.withMessage(PluginResult.ERROR, "cancelled"));
                }
            });
        } else {
            @SuppressWarnings("unchecked")
            Single<PluginResult> single = (Single<PluginResult>) value;
            single.subscribe(result -> ret.resolve(result == null ? new PluginResult() : result),
                    error -> ret.resolve(errorResult(error)));
        }
        return ret;
    }

    private static PluginResult errorResult(Throwable error) {
        return PluginResult.withMessage(PluginResult.ERROR, String.valueOf(error));
    }

    private synchronized Map<String, Method> actions() {
        if (actions == null) {
            Map<String, Method> found = new HashMap<>();
            for (Class<?> c = getClass(); c != null && c != BridgePlugin.class && c != Object.class; c = c.getSuperclass()) {
                for (Method m : c.getDeclaredMethods()) {
                    if (isAction(m) && !found.containsKey(m.getName())) {
                        m.setAccessible(true);
                        found.put(m.getName(), m);
                    }
                }
            }
            actions = found;
        }
        return actions;
    }

    private static boolean isAction(Method m) {
        int mod = m.getModifiers();
        if (!Modifier.isPublic(mod) || Modifier.isStatic(mod) || m.isBridge() || m.isSynthetic()) {
            return false;
        }
        Class<?>[] params = m.getParameterTypes();
        if (params.length != 1 || params[0] != JSONObject.class) {
            return false;
        }
        Class<?> ret = m.getReturnType();
        return ret == PluginResult.class || ret == Promise.class || ret == Single.class;
    }
}
