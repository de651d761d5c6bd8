/*
 * Forwards lifecycle events from a LifecycleOwner to the wrapped DialogLifecycleObserver.
 * ON_DESTROY calls onDestroy, ON_PAUSE calls onPause, and every other event is ignored.
 */
package com.telnedor.litbcore.widget.ezdialog;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class DialogLifecycleObserver_LifecycleAdapter implements GeneratedAdapter {
  public final DialogLifecycleObserver observer;

  public DialogLifecycleObserver_LifecycleAdapter(DialogLifecycleObserver observer) {
    this.observer = observer;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean hasLastCall,
      MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    // A call flagged as the last one is dropped before any event check, so no observer method
    // runs.
    if (hasLastCall) return;
    if (event == Lifecycle.Event.ON_DESTROY) {
      // When a logger is given, the method runs only if the logger approves it; without one it
      // always runs.
      if (!hasLogger || logger.approveCall("onDestroy", 1)) {
        observer.onDestroy();
      }
      return;
    }
    if (event == Lifecycle.Event.ON_PAUSE) {
      if (!hasLogger || logger.approveCall("onPause", 1)) {
        observer.onPause();
      }
    }
  }
}
