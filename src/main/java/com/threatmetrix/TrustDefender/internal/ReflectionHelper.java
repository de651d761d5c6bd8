/*
 * Looks up classes and methods by reflection and turns each lookup failure into null. A null from
 * loadClass passes through getMethod and findMethod as null, so callers can chain the calls and
 * test only the end result. invoke needs a non-null method; a null method throws a
 * NullPointerException that is not caught.
 */
package com.threatmetrix.TrustDefender.internal;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Reflective lookups that give back null instead of throwing when a class or method is absent.
 */
public final class ReflectionHelper {
    private ReflectionHelper() {
    }

    public enum KnownClass {
        FIREBASE_INSTANCE_ID("com.google.firebase.iid.FirebaseInstanceId");

        final String className;

        KnownClass(String className) {
            this.className = className;
        }
    }

    public static Class<?> loadClass(KnownClass knownClass) {
        try {
            // Class.forName also initializes the class; catching LinkageError covers a class that
            // exists but fails to link or initialize.
            return Class.forName(knownClass.className);
        } catch (ClassNotFoundException | LinkageError e) {
            return null;
        }
    }

    // A public method without parameters.
    public static Method getMethod(Class<?> cls, String name) {
        if (cls == null) {
            return null;
        }
        try {
            // Searches the public methods, including inherited ones, for a zero-parameter match.
            return cls.getMethod(name);
        } catch (NoSuchMethodException | SecurityException e) {
            return null;
        }
    }

    // Like getMethod, but also finds hidden methods declared by the class itself.
    public static Method findMethod(Class<?> cls, String name) {
        Method method = getMethod(cls, name);
        // A public match wins, and a null class stops here.
        if (method != null || cls == null) {
            return method;
        }
        try {
            // Looks only at methods declared by the class itself, not its superclasses;
            // setAccessible lets a private match be invoked.
            method = cls.getDeclaredMethod(name);
            method.setAccessible(true);
            return method;
        } catch (NoSuchMethodException | SecurityException e) {
            return null;
        }
    }

    public static Object invoke(Object target, Method method) {
        try {
            // Pass null as the target for a static method. An exception thrown inside the method
            // arrives wrapped in InvocationTargetException, so a null result can mean failure, a
            // void method or a genuine null return.
            return method.invoke(target);
        } catch (IllegalAccessException | InvocationTargetException | IllegalArgumentException e) {
            return null;
        }
    }
}
