/*
 * Tracks device location through a LocationClient session, using a small state machine held in an
 * AtomicInteger. The states run INIT, then READY once the service connects, REQUESTING while a
 * start is in flight, ACTIVE after it succeeds, STOPPING while a stop is in flight, and FAILED
 * after a connection failure or release. initialize must be called first; it stores the listener,
 * result callback and handler thread and creates the session. The pendingStop flag records the
 * wanted direction, and each settled transition calls applyPendingState so the session moves
 * toward it. LocationProxy instances forward onLocationChanged to the listener, and ResultHandler
 * turns start and stop results into state changes.
 */
package com.threatmetrix.TrustDefender.internal;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.HandlerThread;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.concurrent.atomic.AtomicInteger;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class LocationTracker implements LocationClient.ConnectionCallbacks {

   private static final int STATE_ACTIVE = 3;
   private static final int STATE_FAILED = -1;
   private static final int STATE_INIT = 0;
   private static final int STATE_READY = 1;
   private static final int STATE_REQUESTING = 2;
   private static final int STATE_STOPPING = 4;
   private static final String TAG = TrustDefenderLogger.createTag(LocationTracker.class);
   private HandlerThread handlerThread = null;
   private ResultCallback callback;
   private Context context;
   private LocationListener listener;
   /**
    * Volatile so that a value written by setPendingStop is seen by applyPendingState calls made on
    * other threads, such as result callbacks.
    */
   private volatile boolean pendingStop = false;

   /**
    * Transitions use compareAndSet, so only one caller can move READY to REQUESTING, and
    * concurrent start attempts issue a single request.
    */
   private final AtomicInteger state = new AtomicInteger(0);
   private LocationClient.Session provider;

   // accessors used by the inner handlers
   public static void applyPendingStateFor(LocationTracker tracker) {
      tracker.applyPendingState();
   }

   public static boolean isReadyFor(LocationTracker tracker) {
      return tracker.isInitialized();
   }

   public static AtomicInteger getState(LocationTracker tracker) {
      return tracker.state;
   }

   public static ResultCallback getCallback(LocationTracker tracker) {
      return tracker.callback;
   }

   public static LocationListener getListener(LocationTracker tracker) {
      return tracker.listener;
   }

   public class LocationProxy implements InvocationHandler {
      private LocationProxy() {
      }

      /*
       * (non-Javadoc)
       * @see java.lang.reflect.InvocationHandler#invoke(java.lang.Object, java.lang.reflect.Method,
       * java.lang.Object[])
       */
      @Override
      @Nullable
      public Object invoke(Object o, @Nonnull Method method, @Nullable Object[] args) throws Throwable {

         final String mname = method.getName();
         if ("onLocationChanged".equals(mname)) { //$NON-NLS-1$
            // Drops updates until initialize has stored provider, listener and callback, and again
            // once release has cleared provider.
            if (!isReadyFor(LocationTracker.this)) {
               return null;
            }

            if (args != null && args.length > 0) {
               final Location loc = (Location) args[0];

               getListener(LocationTracker.this).onLocationChanged(loc);
            }
            return null;
         }

         // Any method other than onLocationChanged is delegated to LocationClient.invokeDefault.
         return LocationClient.invokeDefault(this, method, args);
      }

   }

   /*
    * (non-Javadoc)
    * @see
    * com.threatmetrix.TrustDefender.internal.LocationClient.ConnectionCallbacks#onConnectionFailed()
    */
   @Override
   public void onConnectionFailed() {
      // FAILED is -1, so isActive reports false, and both the INIT to READY and READY to
      // REQUESTING transitions can no longer succeed until initialize resets the state.
      state.set(STATE_FAILED);
   }

   /**
    * if there isn't already an active session, attempt to start a new one
    */
   private void startTracking() {
      if (!isInitialized()) {
         // not initialized yet
         return;
      }

      // A request is made only if the fine or the coarse location permission is held; otherwise
      // the state stays READY and a later applyPendingState checks again.
      final DeviceVersions.PermissionChecker pc = new DeviceVersions().new PermissionChecker(context);
      final boolean hasFine = pc.hasPermission("android.permission.ACCESS_FINE_LOCATION", context.getPackageName()); //$NON-NLS-1$
      final boolean hasCoarse =
         pc.hasPermission("android.permission.ACCESS_COARSE_LOCATION", context.getPackageName()); //$NON-NLS-1$

      if (!hasFine && !hasCoarse) {
         return;
      }

      // Only READY starts a request. In INIT, onServiceConnected applies the pending direction
      // later. In STOPPING, the stop result reapplies it.
      if (state.compareAndSet(STATE_READY, STATE_REQUESTING)) {
         provider.start(new ResultHandler(true), handlerThread.getLooper());
      }
   }

   /**
    * Stop is asynchronous, so the client cannot assume that listeners have ceased to fire until the
    * onResult is given back to the ResultHandler.
    */
   private void stopTracking() {
      if (!isInitialized()) {
         // not initialized yet
         return;
      }

      // Only ACTIVE can stop; a stop wanted while a start is still REQUESTING is applied when that
      // start's result calls applyPendingState.
      if (LocationTracker.this.state.compareAndSet(STATE_ACTIVE, STATE_STOPPING)) {
         provider.stop(new ResultHandler(false));
      }
   }

   private void applyPendingState() {
      // Example: setPendingStop(true) while ACTIVE moves to STOPPING; when the stop succeeds the
      // state returns to READY, and the reapply does nothing because stopTracking needs ACTIVE.
      if (pendingStop) {
         stopTracking();
      } else {
         startTracking();
      }
   }

   public void setPendingStop(boolean stop) {
      pendingStop = stop;
      applyPendingState();
   }

   private boolean isInitialized() {
      return provider != null && listener != null && callback != null;
   }

   public boolean isActive() {
      final int s = state.get();
      // True for READY, REQUESTING, ACTIVE and STOPPING (1 to 4); false for INIT (0) and FAILED
      // (-1).
      return s > 0;
   }

   public void release() {
      if (provider != null) {
         // FAILED blocks further transitions, and the null provider makes isInitialized false, so
         // late location or result callbacks are ignored.
         state.set(STATE_FAILED);
         provider.release();
         provider = null;
      }
   }

   public boolean initialize(Context ctx, long minTime, long minDistance, int priority, LocationListener callback,
                             ResultCallback resultCallback, HandlerThread hdlrTh) {
      if (ctx == null) {
         TrustDefenderLogger.warnUnexpected(TAG, "Null context"); //$NON-NLS-1$
         return false;
      }

      this.callback = resultCallback;
      this.listener = callback;
      this.handlerThread = hdlrTh;
      this.context = ctx;

      // Resetting to INIT lets a tracker that failed or was released be initialized again.
      state.set(STATE_INIT);

      provider = LocationClient.create(ctx, minTime, minDistance, priority, this, new LocationProxy(),
                                       new LocationProxy(), new Handler(hdlrTh.getLooper()));
      // A null session from LocationClient.create is reported as false.
      return provider != null;
   }

   /*
    * (non-Javadoc)
    * @see com.threatmetrix.TrustDefender.internal.LocationClient.ConnectionCallbacks#onServiceConnected()
    */
   @Override
   public void onServiceConnected() {
      // Only a connection arriving in INIT moves to READY and applies the pending direction; a
      // repeated connection, or one after a failure, does nothing.
      if (state.compareAndSet(STATE_INIT, STATE_READY)) {
         applyPendingState();
      }
   }

   /**
    * ResultHandler updates the tracking state from the result of a start or stop request
    */
   public class ResultHandler implements InvocationHandler {
      /**
       * True when this handler was created for a start request, false for a stop request.
       */
      public final boolean starting;

      public ResultHandler(boolean startOrStop) {
         starting = startOrStop;
      }

      /**
       * @param startOrStop true if starting, false if stopping
       */
      private void handleResult(boolean startOrStop) {
         if (!isReadyFor(LocationTracker.this)) {
            return;
         }

         if (startOrStop) {
            // onStarted fires only on the REQUESTING to ACTIVE transition, so a repeated success
            // result reports only once.
            if (LocationTracker.getState(LocationTracker.this)
                  .compareAndSet(STATE_REQUESTING, STATE_ACTIVE)) {
               getCallback(LocationTracker.this).onStarted();
            }
         } else {
            LocationTracker.getState(LocationTracker.this).compareAndSet(STATE_STOPPING, STATE_READY);
         }
         // Reapplies pendingStop after settling: if a stop was requested while starting, this
         // moves ACTIVE straight on to STOPPING.
         applyPendingStateFor(LocationTracker.this);

      }

      /**
       * @param startOrStop true if starting, false if stopping
       */
      private void updateStateAfterStart(final boolean startOrStop) {
         if (!isReadyFor(LocationTracker.this)) {
            return;
         }
         // the request failed, revert the state
         if (startOrStop) {
            // A failed request reverts to the previous settled state (REQUESTING to READY,
            // STOPPING to ACTIVE) without reapplying, so nothing is retried until the next
            // setPendingStop or connection event.
            LocationTracker.getState(LocationTracker.this).compareAndSet(STATE_REQUESTING, STATE_READY);
         } else {
            LocationTracker.getState(LocationTracker.this).compareAndSet(STATE_STOPPING, STATE_ACTIVE);
         }
      }

      /*
       * (non-Javadoc)
       * @see java.lang.reflect.InvocationHandler#invoke(java.lang.Object, java.lang.reflect.Method,
       * java.lang.Object[])
       */
      @Override
      @Nullable
      public Object invoke(Object o, @Nonnull Method method, @Nullable Object[] args) throws Throwable {

         final String mname = method.getName();
         if ("onResult".equals(mname)) { //$NON-NLS-1$

            // A result with no arguments is ignored, leaving the state in REQUESTING or STOPPING.
            if (args != null && args.length > 0) {
               final Object result = args[0];
               if (LocationClient.isSuccess(result)) {
                  handleResult(starting);
               } else {
                  updateStateAfterStart(starting);
               }
            }

            return null;
         }

         return LocationClient.invokeDefault(this, method, args);
      }
   }
}
