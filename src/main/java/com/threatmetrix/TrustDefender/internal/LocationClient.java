/*
 * Wraps the platform LocationManager behind reflection proxies, so callers pass InvocationHandlers
 * instead of listener classes. create picks GPS or the network provider from the priority, builds
 * a Session and posts onServiceConnected to the given Handler; the caller then calls start on the
 * session and later stop or release. Each start and stop reports its outcome by building a
 * ResultReceiver proxy over the caller's handler and calling onResult with a Boolean, which
 * isSuccess reads back. invokeDefault supplies equals, hashCode and toString.
 */
package com.threatmetrix.TrustDefender.internal;

import android.content.Context;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * Location updates from the platform's LocationManager, delivered to invocation handlers: the
 * location handler gets onLocationChanged, a request's result handler gets onResult(Boolean).
 */
public final class LocationClient {
    // The high-accuracy priority asks for GPS; any other for the network provider.
    private static final int PRIORITY_HIGH_ACCURACY = 100;

    private LocationClient() {
    }

    public interface ConnectionCallbacks {
        void onServiceConnected();

        void onConnectionFailed();
    }

    // The form a request's result is delivered in.
    public interface ResultReceiver {
        void onResult(Object result);
    }

    public static final class Session {
        private final LocationManager manager;
        private final String provider;
        private final long minTime;
        private final float minDistance;
        private final android.location.LocationListener listener;

        Session(LocationManager manager, String provider, long minTime, float minDistance, android.location.LocationListener listener) {
            this.manager = manager;
            this.provider = provider;
            this.minTime = minTime;
            this.minDistance = minDistance;
            this.listener = listener;
        }

        /**
         * A missing permission or an unknown provider reports false instead of throwing; locations
         * arrive on the looper's thread.
         */
        public void start(InvocationHandler resultHandler, Looper looper) {
            boolean started;
            try {
                manager.requestLocationUpdates(provider, minTime, minDistance, listener, looper);
                started = true;
            } catch (SecurityException | IllegalArgumentException e) {
                started = false;
            }
            deliver(resultHandler, started);
        }

        public void stop(InvocationHandler resultHandler) {
            manager.removeUpdates(listener);
            // The result of removeUpdates is not checked, so stop reports true every time.
            deliver(resultHandler, true);
        }

        /**
         * Like stop, but no result is delivered.
         */
        public void release() {
            manager.removeUpdates(listener);
        }
    }

    private static void deliver(InvocationHandler resultHandler, boolean success) {
        // The handler sees this call as method onResult, with args holding one Boolean.
        ResultReceiver receiver = (ResultReceiver) Proxy.newProxyInstance(ResultReceiver.class.getClassLoader(),
                new Class<?>[]{ResultReceiver.class}, resultHandler);
        receiver.onResult(success);
    }

    /**
     * Makes a session, or gives back null when the device has no location service. The callbacks
     * hear on the handler's thread that the service is connected.
     */
    public static Session create(Context context, long minTime, long minDistance, int priority, final ConnectionCallbacks callbacks,
                                 InvocationHandler locationHandler, InvocationHandler availabilityHandler, Handler handler) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // With no location service, the failure callback runs at once on the calling thread, not
        // through the handler.
        if (manager == null) {
            callbacks.onConnectionFailed();
            return null;
        }
        android.location.LocationListener listener = (android.location.LocationListener) Proxy.newProxyInstance(
                android.location.LocationListener.class.getClassLoader(), new Class<?>[]{android.location.LocationListener.class}, locationHandler);
        // Priority 100 maps to GPS; any other value, such as 102, maps to the network provider.
        String provider = priority == PRIORITY_HIGH_ACCURACY ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;
        Session session = new Session(manager, provider, minTime, minDistance, listener);
        // Because of the post, create returns before onServiceConnected runs when the handler's
        // thread is the caller's own.
        handler.post(new Runnable() {
            @Override
            public void run() {
                callbacks.onServiceConnected();
            }
        });
        return session;
    }

    public static boolean isSuccess(Object result) {
        // Only Boolean TRUE counts as success; null or any other object is failure.
        return Boolean.TRUE.equals(result);
    }

    // What a proxy answers for the methods its handler does not handle itself.
    public static Object invokeDefault(Object handler, Method method, Object[] args) {
        switch (method.getName()) {
            case "equals":
                // Two proxies are equal only when they share the same handler object.
                return args != null && args.length == 1 && args[0] != null && Proxy.isProxyClass(args[0].getClass()) && Proxy.getInvocationHandler(args[0]) == handler;
            case "hashCode":
                // The handler's identity hash, which agrees with equals.
                return System.identityHashCode(handler);
            case "toString":
                return handler.toString();
            default:
                return null;
        }
    }
}
