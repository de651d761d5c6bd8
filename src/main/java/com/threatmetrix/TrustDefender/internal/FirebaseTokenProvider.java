/*
 * Looks up the Firebase instance-ID class and its getInstance and getToken methods by reflection
 * once, when this class is first loaded, so no compile-time link to that class is needed.
 * isAvailable reports whether both method lookups produced a value. getToken chains the two calls
 * and returns null if either method is missing or the instance comes back null.
 */
package com.threatmetrix.TrustDefender.internal;

import java.lang.reflect.Method;

import javax.annotation.Nullable;

/**
 * FirebaseTokenProvider helper to call FirebaseInstanceId.getInstance().getToken() through reflection
 */
public class FirebaseTokenProvider {

    @Nullable
    private static final Method getInstanceMethod;
    @Nullable
    private static final Method getTokenMethod;

    private FirebaseTokenProvider() {
    }

    static {
        final Class<?> firebaseInstanceIDCls = ReflectionHelper.loadClass(ReflectionHelper.KnownClass.FIREBASE_INSTANCE_ID);
        getInstanceMethod = ReflectionHelper.getMethod(firebaseInstanceIDCls, "getInstance");
        getTokenMethod = ReflectionHelper.getMethod(firebaseInstanceIDCls, "getToken");
    }

    public static boolean isAvailable() {
        return (getInstanceMethod != null && getTokenMethod != null);
    }

    public static String getToken() {
        if (getInstanceMethod != null && getTokenMethod != null) {
            // The null target makes this a static call of getInstance.
            final Object firebaseInstanceID = ReflectionHelper.invoke(null, getInstanceMethod);
            if(firebaseInstanceID == null)
                return null;
            // The result is cast to String, so a non-String return value would throw
            // ClassCastException here.
            return (String) ReflectionHelper.invoke(firebaseInstanceID, getTokenMethod);
        }
        return null;
    }
}
