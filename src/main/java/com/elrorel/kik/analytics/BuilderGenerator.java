/*
 * Turns a builder interface into a working analytics event builder by backing it with a dynamic
 * proxy. generate creates a BuilderInvocationHandler, and the handler holds one Property instance
 * per property class, keyed by class name. The map is seeded with an EventName built from the
 * event name, then filled from the @Properties and @PropertySetter annotations on the interface
 * and its superinterfaces. Calls to annotated setters are forwarded by reflection to the matching
 * Property instance and return the proxy for chaining. create checks every property and wraps
 * their values in a JSON event that holds a payload object and a type object.
 */
package com.elrorel.kik.analytics;

import com.google.gson.JsonObject;
import com.elrorel.kik.analytics.annotations.Properties;
import com.elrorel.kik.analytics.annotations.PropertySetter;
import com.elrorel.kik.analytics.properties.Property;
import com.elrorel.kik.analytics.properties.PropertyValueMissingException;
import com.elrorel.kik.analytics.properties.common.EventName;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

public class BuilderGenerator {

    public static final String EVENT_NAME = "event_name";
    public static final String PAYLOAD = "payload";
    public static final String TYPE = "type";

    private static final String RKIK_GROUP_NAME = "rkik";
    private static final String RKIK_GROUP_VERSION = "1";
    public static final String GROUP_NAME = "group_name";
    public static final String GROUP_VERSION = "group_version";

    public static <T extends AnalyticsEvent.Builder> T generate(final String eventName,
            Class<T> cls) {
        // java.lang.reflect.Proxy can only implement interfaces, so a class argument is rejected
        // before the handler does its reflective setup.
        if (!cls.isInterface()) {
            throw new IllegalArgumentException("Can only create AnalyticsEvent.Builder for interfaces");
        }
        final BuilderInvocationHandler builderInvocationHandler = new BuilderInvocationHandler(
                eventName, cls);
        AnalyticsEvent.Builder builderImpl = (AnalyticsEvent.Builder) Proxy.newProxyInstance(cls.getClassLoader(), new Class[]{cls}, builderInvocationHandler);
        // The handler has to exist before the proxy can be created, so the proxy reference is
        // handed back to it afterwards. It is set before generate returns, so callers never see
        // setters that return null.
        builderInvocationHandler.builder = builderImpl;
        // Unchecked cast; it holds because the proxy was created to implement exactly cls.
        return (T) builderImpl;
    }

    private final static class BuilderInvocationHandler implements
            InvocationHandler {

        private final String eventName;
        /**
         * Holds one instance per property class, keyed by fully qualified class name. Because
         * EventName is stored first, a later registration of EventName through annotations is
         * skipped by addProperty's early return.
         */
        private final Map<String, Property> properties;
        /**
         * The proxy itself, returned from every setter call so that calls can be chained.
         */
        private AnalyticsEvent.Builder builder;

        BuilderInvocationHandler(final String eventName, Class cls) {

            this.eventName = eventName;
            properties = new HashMap<String, Property>();
            // EventName's constructor is looked up as a declared constructor and opened with
            // setAccessible, so a non-public constructor works too. Any reflective failure becomes
            // an IllegalStateException.
            Constructor<?> propertyCtor = null;
            try {
                propertyCtor = EventName.class.getDeclaredConstructor(String.class);
            } catch (NoSuchMethodException e1) {
                throw new IllegalStateException(
                        "failed to find EventName ctor");
            }
            propertyCtor.setAccessible(true);
            try {
                properties.put(EventName.class.getName(), (Property) propertyCtor.newInstance(new Object[]{eventName}));
            } catch (InstantiationException e) {
                throw new IllegalStateException(
                        "failed to create EventName");
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(
                        "failed to create EventName");
            } catch (InvocationTargetException e) {
                throw new IllegalStateException(
                        "failed to create EventName");
            }

            // Runs after the EventName entry exists, so annotated properties can never replace it.
            registerProperties(cls);

        }

        /**
         * Setter calls end by returning the proxy, so a caller can write setA(x).setB(y).create()
         * on one builder.
         */
        @Override
        public final Object invoke(Object proxy, Method method, Object[] args)
                throws Throwable {

            // Dispatch compares the method name only, so any interface method named create,
            // eventName, toString, equals or hashCode is handled here whatever its parameters. equals
            // compares event names alone, so two builders for the same event are equal even when
            // their property values differ. Any other method without @PropertySetter returns null.
            if (method.getName().equals("toString")) {
                return "EventBuilder";
            } else if (method.getName().equals("create")) {
                return buildEvent();
            } else if (method.getName().equals("eventName")) {
                return eventName;
            } else if (method.getName().equals("hashCode")) {
                return eventName == null ? 0 : eventName.hashCode();
            } else if (method.getName().equals("equals")) {
                if (eventName == null) {
                    return Boolean.FALSE;
                }
                if (args == null || args.length <= 0
                        || !(args[0] instanceof AnalyticsEvent.Builder)) {
                    return Boolean.FALSE;
                }
                return eventName.equals(((AnalyticsEvent.Builder) args[0]).eventName());
            }

            if (method.isAnnotationPresent(PropertySetter.class)) {

                final PropertySetter annotation = method
                        .getAnnotation(PropertySetter.class);
                // The annotation names the Property class whose instance receives the call, not
                // the method to run.
                final Class<? extends Property> clazz = annotation.value();

                final java.lang.reflect.Type[] genericParameterTypes = method
                        .getGenericParameterTypes();

                // The last method of the property whose parameter types match is invoked
                Method methodToInvoke = null;
                // Only parameter types are compared, never method names. A setter taking one
                // String matches any public method of the property class that takes one String,
                // and a setter with no parameters matches any public no-argument method, inherited
                // ones included. The order of getMethods is not specified, so "last" is not a
                // fixed choice.
                for (Method m : clazz.getMethods()) {
                    final java.lang.reflect.Type[] genericParameterTypesM = m
                            .getGenericParameterTypes();
                    boolean found = false;
                    if (genericParameterTypes.length == genericParameterTypesM.length) {
                        found = true;
                        for (int i = 0; i < genericParameterTypes.length; i++) {
                            if (!genericParameterTypes[i]
                                    .equals(genericParameterTypesM[i])) {
                                found = false;
                                break;
                            }
                        }
                    }
                    if (found) {
                        methodToInvoke = m;
                    }
                }
                if (methodToInvoke == null) {
                    throw new IllegalStateException(
                            "can not find method to invoke");
                }
                // Registration at construction scans the same annotated methods on the interface
                // and its superinterfaces, so the lookup uses the same class-name key.
                final Property property = properties.get(clazz
                        .getName());
                if (property == null) {
                    throw new IllegalStateException(
                            "can not find annotated property");
                }

                try {
                    // Whatever the property method returns is discarded. Its exceptions are
                    // rethrown with only their message kept.
                    methodToInvoke.invoke(property, args);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException("failed to invoke method: "
                            + e.getMessage());
                } catch (InvocationTargetException e) {
                    throw new IllegalStateException("failed to invoke method: "
                            + e.getMessage());
                }
                return builder;

            }

            return null;
        }

        private void registerProperties(Class cls) {
            if (cls.isAnnotationPresent(Properties.class)) {
                final Properties propertiesAnnotation = (Properties) cls
                        .getAnnotation(Properties.class);
                final Class<? extends Property>[] propertiesToAdd = propertiesAnnotation
                        .value();
                for (Class<? extends Property> eachProperty : propertiesToAdd) {
                    addProperty(eachProperty, true);
                }
            }

            for (Method m : cls.getMethods()) {
                if (m.isAnnotationPresent(PropertySetter.class)) {
                    final PropertySetter propertyPresent = m
                            .getAnnotation(PropertySetter.class);
                    addProperty(propertyPresent.value(), propertyPresent.required());
                }
            }

            final Class[] interfaces = cls.getInterfaces();
            final int length = interfaces.length;
            for (int i = 0; i < length; i++) {
                registerProperties(interfaces[i]);
            }
        }

        /**
         * Each property class must declare a constructor taking a primitive boolean, which
         * receives the required flag. A repeated class is ignored, so each class gets one shared
         * instance.
         */
        private void addProperty(Class<? extends Property> propertyClass, boolean required) {
            final String name = propertyClass.getName();
            if (properties.containsKey(name)) {
                return;
            }
            try {
                final Constructor<?> propertyCtor = propertyClass.getDeclaredConstructor(Boolean.TYPE);
                propertyCtor.setAccessible(true);
                properties.put(name, (Property) propertyCtor
                        .newInstance(required));
            } catch (NoSuchMethodException e) {
                throw new IllegalArgumentException(
                        "can not find default ctor for property "
                                + propertyClass.getSimpleName());
            } catch (IllegalAccessException e) {
                throw new IllegalArgumentException(
                        "failed to instantiate property: " + name,
                        e.getCause());
            } catch (InstantiationException e) {
                throw new IllegalArgumentException(
                        "failed to instantiate property: " + name,
                        e.getCause());
            } catch (InvocationTargetException e) {
                throw new IllegalArgumentException(
                        "failed to instantiate property: " + name,
                        e.getCause());
            }
        }

        /**
         * Walks the map in HashMap order, so the order of payload keys is not fixed. The first
         * invalid property stops the build with a PropertyValueMissingException that carries its
         * name. The EventName entry is added to the payload like any other property.
         */
        private AnalyticsEvent buildEvent()
                throws PropertyValueMissingException {
            final JsonObject payload = new JsonObject();

            for (Property property : properties.values()) {
                if (!property.isValid()) {
                    throw new PropertyValueMissingException(property.getName());
                }
                payload.add(property.getName(), property.getValue());
            }

            final Constructor<?> eventCtor;

            try {
                eventCtor = AnalyticsEvent.class.getDeclaredConstructor(String.class, JsonObject.class);
            } catch (NoSuchMethodException e1) {
                throw new IllegalStateException("Can not find AnalyticsEvent ctor");
            }

            eventCtor.setAccessible(true);
            try {

                // The result has the form {"payload":{...}, "type":{"group_name":...,
                // "event_name":..., "group_version":...}}, with the group fields taken from the
                // private constants.
                JsonObject jsonEvent = new JsonObject();
                jsonEvent.add(PAYLOAD, payload);

                JsonObject jsonType = new JsonObject();
                jsonType.addProperty(GROUP_NAME, RKIK_GROUP_NAME);
                jsonType.addProperty(EVENT_NAME, this.eventName);
                jsonType.addProperty(GROUP_VERSION, RKIK_GROUP_VERSION);

                jsonEvent.add(TYPE, jsonType);
                // The AnalyticsEvent (String, JsonObject) constructor is reached by reflection
                // with setAccessible, so it need not be public.
                return (AnalyticsEvent) eventCtor.newInstance(new Object[]{
                        this.eventName, jsonEvent});
            } catch (InstantiationException e) {
                throw new IllegalArgumentException(
                        "failed to instantiate event: " + e.getMessage());
            } catch (IllegalAccessException e) {
                throw new IllegalArgumentException(
                        "failed to instantiate event: " + e.getMessage());
            } catch (InvocationTargetException e) {
                throw new IllegalArgumentException(
                        "failed to instantiate event: " + e.getMessage());
            }
        }

    }
}
