package com.threatmetrix.TrustDefender.RL.codec;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;
import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public final class TouchData {
  private static final Collector collector;
  private static final ActivityCallbacks activityCallbacks;
  
  private TouchData() {}
  
  public static final class CallbackWrapper implements Window.Callback {
    private Window.Callback delegate = null;
    
    public CallbackWrapper(@Nullable Window.Callback original) {
      this.delegate = original;
    }
    
    public boolean dispatchKeyEvent(KeyEvent event) {
      Collector localCollector = getCollector();
      localCollector.onKey(event);
      return this.delegate.dispatchKeyEvent(event);
    }
    
    public boolean dispatchTrackballEvent(MotionEvent paramMotionEvent) {
      return this.delegate.dispatchTrackballEvent(paramMotionEvent);
    }
    
    public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent paramAccessibilityEvent) {
      return this.delegate.dispatchPopulateAccessibilityEvent(paramAccessibilityEvent);
    }
    
    public boolean dispatchKeyShortcutEvent(KeyEvent paramKeyEvent) {
      return this.delegate.dispatchKeyShortcutEvent(paramKeyEvent);
    }
    
    public boolean dispatchTouchEvent(MotionEvent event) {
      Collector localCollector = getCollector();
      localCollector.onTouch(event);
      return this.delegate.dispatchTouchEvent(event);
    }
    
    public boolean dispatchGenericMotionEvent(MotionEvent event) {
      Collector localCollector = getCollector();
      localCollector.onHover(event);
      return this.delegate.dispatchGenericMotionEvent(event);
    }
    
    public void onAttachedToWindow() {
      this.delegate.onAttachedToWindow();
    }
    
    public void onDetachedFromWindow() {
      this.delegate.onDetachedFromWindow();
    }
    
    public void onContentChanged() {
      this.delegate.onContentChanged();
    }
    
    public boolean onCreatePanelMenu(int featureId, Menu menu) {
      return this.delegate.onCreatePanelMenu(featureId, menu);
    }
    
    public View onCreatePanelView(int featureId) {
      return this.delegate.onCreatePanelView(featureId);
    }
    
    public boolean onMenuItemSelected(int featureId, MenuItem item) {
      return this.delegate.onMenuItemSelected(featureId, item);
    }
    
    public boolean onMenuOpened(int featureId, Menu menu) {
      return this.delegate.onMenuOpened(featureId, menu);
    }
    
    public void onPanelClosed(int featureId, Menu menu) {
      this.delegate.onPanelClosed(featureId, menu);
    }
    
    public boolean onPreparePanel(int featureId, View view, Menu menu) {
      return this.delegate.onPreparePanel(featureId, view, menu);
    }
    
    public boolean onSearchRequested() {
      return this.delegate.onSearchRequested();
    }
    
    public boolean onSearchRequested(SearchEvent event) {
      return this.delegate.onSearchRequested();
    }
    
    public void onWindowAttributesChanged(WindowManager.LayoutParams params) {
      this.delegate.onWindowAttributesChanged(params);
    }
    
    public void onWindowFocusChanged(boolean hasFocus) {
      this.delegate.onWindowFocusChanged(hasFocus);
    }
    
    public ActionMode onWindowStartingActionMode(ActionMode.Callback callback) {
      return this.delegate.onWindowStartingActionMode(callback);
    }
    
    public ActionMode onWindowStartingActionMode(ActionMode.Callback callback, int type) {
      return this.delegate.onWindowStartingActionMode(callback, type);
    }
    
    public void onActionModeStarted(ActionMode mode) {
      this.delegate.onActionModeStarted(mode);
    }
    
    public void onActionModeFinished(ActionMode mode) {
      this.delegate.onActionModeFinished(mode);
    }
  }
  
  public static final class ActivityCallbacks implements Application.ActivityLifecycleCallbacks {
    private final Set<Activity> wrappedActivities = new HashSet<>();
    
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
      wrapWindow(activity);
    }
    
    public void onActivityResumed(Activity activity) {
      wrapWindow(activity);
    }
    
    public void onActivityStarted(Activity activity) {
      wrapWindow(activity);
    }
    
    public void onActivityDestroyed(Activity activity) {
      this.wrappedActivities.remove(activity);
    }
    
    public void onActivityPaused(Activity activity) {}
    
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
    
    public void onActivityStopped(Activity activity) {}
    
    @SuppressWarnings("all")
    private void wrapWindow(Activity activity) {
      if (activity == null) {
        return;
      }
      if (this.wrappedActivities.contains(activity)) {
        return;
      }
      Window window = activity.getWindow();
      if (window == null) {
        return;
      }
      Window.Callback callback = window.getCallback();
      if (callback == null) {
        return;
      }
      callback = new TouchData.CallbackWrapper(callback);
      window.setCallback(callback);
      this.wrappedActivities.add(activity);
    }
  }
  
  public static final class TouchSample {
    public int action;
    
    public float rawX;
    
    public float rawY;
    
    public int toolType;
    
    public float pressure;
    
    public float size;
    
    public long time;

    // The position in the view, the pointer id and the event time, as the gesture summary reads them.
    public float x;

    public float y;

    public int pointId;

    public long timestamp;
    
    public TouchSample(MotionEvent event) {
      this.action = event.getActionMasked();
      this.rawX = event.getRawX();
      this.rawY = event.getRawY();
      int pointerIndex = event.findPointerIndex(event.getPointerId(event.getActionIndex()));
      this.toolType = event.getToolType(pointerIndex);
      this.pressure = event.getPressure(pointerIndex);
      this.size = event.getSize(pointerIndex);
      this.time = event.getEventTime();
      this.x = event.getX(pointerIndex);
      this.y = event.getY(pointerIndex);
      this.pointId = event.getPointerId(pointerIndex);
      this.timestamp = this.time;
    }
    
    public TouchSample(int act, int type, long time, float x, float y, float pressure, float size) {
      this.action = act;
      this.rawX = x;
      this.rawY = y;
      this.toolType = type;
      this.pressure = pressure;
      this.size = size;
      this.time = time;
      this.x = x;
      this.y = y;
      this.timestamp = time;
    }
  }
  
  public static final class Collector {
    private static final int SECONDS_PER_MINUTE = 60;
    
    private static final int MILLIS_PER_SECOND = 1000;
    
    private static final int MAX_DECIMAL_PLACES = 6;
    
    private static final String LABEL_ONE = StringDecoder.decodeSimple("", '\u00cf', '\0');
    
    private static final String LABEL_TWO = StringDecoder.decode("", 'x', '\u00d6', '\u0001');
    
    private static final String LABEL_THREE = StringDecoder.decode("", '\u0003', 'O', '\0');
    
    private static final String LABEL_FOUR = StringDecoder.decodeSimple("", '\'', '\0');
    
    private static final String logTag = Platform.tagFor(Collector.class);
    
    private AtomicLong lastTime = new AtomicLong(0L);
    
    private AtomicBoolean enabledA = new AtomicBoolean(false);
    
    private AtomicBoolean enabledB = new AtomicBoolean(false);
    
    private AtomicBoolean enabledC = new AtomicBoolean(false);
    
    private AtomicInteger durationMs = new AtomicInteger(0);
    
    private AtomicInteger intervalMs = new AtomicInteger(500);
    
    private AtomicInteger sampleCap = new AtomicInteger(65535);
    
    private AtomicInteger timeoutMs = new AtomicInteger(1000);
    
    private long lastSampleTime = 0L;
    
    private PageBuffer bufferOne = new PageBuffer(StringDecoder.decode("", '\u001b', '\u0097', '\u0001'), 120);
    
    private PageBuffer bufferTwo = new PageBuffer(StringDecoder.decodeSimple("", '\u00d7', '\u0005'), 120);
    
    private PageBuffer bufferThree = new PageBuffer(StringDecoder.decodeSimple("", '\u00d3', '\u0005'), 120);
    
    private List<PageBuffer> buffers = new ArrayList<>(3);
    
    private DecimalFormat formatter = new DecimalFormat(StringDecoder.decodeSimple("", '\u00ba', '\u0004'));
    
    private static List<TouchData.TouchSample> samples = new ArrayList<>();
    
    private static float lastX;
    
    private static float lastY;
    
    private static TouchMetricsCollector summaryCollector = new TouchMetricsCollector();
    
    private Handler handler;
    
    private VelocityTracker velocityTracker = null;
    
    private HandlerThread handlerThread = new HandlerThread(StringDecoder.decode("", '\u00db', 'b', '\u0002'));
    
    public Collector() {
      this.buffers.add(this.bufferThree);
      this.buffers.add(this.bufferOne);
      this.buffers.add(this.bufferTwo);
    }
    
    private static TouchMetricsCollector getMetrics() {
      return summaryCollector;
    }
    
    private static TouchMetricsCollector setMetrics(TouchMetricsCollector collector) {
      summaryCollector = collector;
      return summaryCollector;
    }
    
    public static final void handleSample(TouchData.TouchSample sample) {
      if (sample == null) {
        return;
      }
      switch (sample.action) {
        case 0:
          samples.clear();
          samples.add(sample);
          break;
        case 1:
          samples.add(sample);
          // only gestures that moved noticeably are summarized
          if (Math.abs(sample.rawX - samples.get(0).rawX) > 50.0F || Math.abs(sample.rawY - samples.get(0).rawY) > 50.0F)
            summaryCollector.addSamples(samples); 
          lastX = sample.rawX;
          lastY = sample.rawY;
          break;
        case 2:
          samples.add(sample);
          break;
      } 
    }
    
    // converts an uptime-based event time into wall-clock milliseconds
    private long adjustEventTime(long eventTime) {
      return System.currentTimeMillis() - (SystemClock.uptimeMillis() - eventTime);
    }
    
    // true while the event lies within the collection window that starts with the first event
    private boolean shouldSample(long sampleTime) {
      long lt = this.lastTime.get();
      if (lt == 0L) {
        this.lastTime.set(sampleTime);
        return true;
      } 
      long diff = sampleTime - lt;
      return (diff <= this.durationMs.get());
    }
    
    private void resetVelocity() {
      if (this.velocityTracker != null) {
        this.velocityTracker.clear();
      } else {
        this.velocityTracker = VelocityTracker.obtain();
      } 
    }
    
    private void recordDown(@Nonnull MotionEvent event) {
      resetVelocity();
      this.velocityTracker.addMovement(event);
    }
    
    private void recordMove(@Nonnull MotionEvent event, int pointerId) {
      if (this.velocityTracker == null)
        return; 
      this.velocityTracker.addMovement(event);
      long sampleTime = adjustEventTime(event.getEventTime());
      if (shouldSample(sampleTime)) {
        long interval = this.intervalMs.get();
        if (interval > 0L && sampleTime - this.lastSampleTime > interval) {
          this.velocityTracker.computeCurrentVelocity(1000);
          float velocityX = this.velocityTracker.getXVelocity(pointerId);
          float velocityY = this.velocityTracker.getYVelocity(pointerId);
          int toolType = event.getToolType(event.getActionIndex());
          final String line = String.format(Locale.US, StringDecoder.decodeSimple("", '\u00f4', '\u0001'),
                new Object[] { Long.valueOf(sampleTime), 
                Integer.valueOf(pointerId), Integer.valueOf(event.getActionMasked()), this.formatter
                .format(event.getRawX()), this.formatter.format(event.getRawY()), this.formatter
                .format(velocityX), this.formatter.format(velocityY), Integer.valueOf(toolType) });
          this.handler.post(new Runnable() {
                public void run() {
                  TouchData.Collector.this.bufferTwo.appendEntry(line);
                }
              });
          this.lastSampleTime = sampleTime;
        } 
      } 
    }
    
    private void resetBuffers() {
      this.handler.post(new Runnable() {
            public void run() {
              TouchData.Collector.this.bufferTwo.reset();
              TouchData.Collector.this.bufferOne.reset();
              TouchData.Collector.this.bufferThree.reset();
              TouchData.Collector.setMetrics(new TouchMetricsCollector());
            }
          });
    }
    
    public void onTouch(MotionEvent event) {
      int index;
      long timestamp = adjustEventTime(event.getEventTime());
      if (!shouldSample(timestamp))
        return; 
      final int idx = event.getActionIndex();
      final int action = event.getActionMasked();
      final int pointerId = event.getPointerId(idx);
      index = event.findPointerIndex(pointerId);
      if (this.handler != null) {
        final TouchSample touchSample = new TouchSample(event);
        this.handler.post(new Runnable() {
              public void run() {
                TouchData.Collector.handleSample(touchSample);
              }
            });
      } 
      switch (action) {
        case 2:
        case 3:
          if (action == 2 && this.enabledB.get())
            recordMove(event, pointerId); 
          return;
        case 0:
          if (this.enabledB.get())
            recordDown(event); 
          break;
      } 
      if (!this.enabledA.get())
        return; 
      final String line = String.format(Locale.US, StringDecoder.decode("", 'i', 'f', '\u0002'),
            new Object[] { Long.valueOf(timestamp), 
            Integer.valueOf(pointerId), Integer.valueOf(action), this.formatter.format(event
              .getRawX()), this.formatter.format(event.getRawY()), this.formatter
            .format(event.getPressure(index)), this.formatter.format(event
              .getSize(index)), Integer.valueOf(event.getToolType(idx)) });
      if (this.handler != null)
        this.handler.post(new Runnable() {
              public void run() {
                TouchData.Collector.this.bufferOne.appendEntry(line);
              }
            }); 
    }
    
    public void onHover(MotionEvent event) {
      long timestamp = adjustEventTime(event.getEventTime());
      if (!shouldSample(timestamp))
        return; 
      if (!this.enabledB.get())
        return; 
      switch (event.getAction()) {
        case 9:
          resetVelocity();
          this.velocityTracker.addMovement(event);
          break;
        case 7:
          recordMove(event, event.getPointerId(event.getActionIndex()));
          break;
      } 
    }
    
    public void onKey(KeyEvent event) {
      long timestamp = adjustEventTime(event.getEventTime());
      if (!this.enabledC.get() || !shouldSample(timestamp))
        return; 
      final String line = String.format(Locale.US, StringDecoder.decode("", '\u00b1', '\u00d7', '\0'),
            new Object[] { Long.valueOf(timestamp), 
            Integer.valueOf(event.getAction()), Integer.valueOf(event.getKeyCode()), 
            Integer.valueOf(event.getRepeatCount()) });
      this.handler.post(new Runnable() {
            public void run() {
              TouchData.Collector.this.bufferThree.appendEntry(line);
            }
          }); 
    }
    
    // bits 33, 34 and 35 switch touch, motion and key collection
    public void setFlags(long bitmask) {
      this.enabledA.set((0x200000000L & bitmask) != 0L);
      this.enabledB.set((0x400000000L & bitmask) != 0L);
      this.enabledC.set((0x800000000L & bitmask) != 0L);
    }
    
    public void configure(long bitmask, int durationSec, int sampleInterval, int decimalPlaces, int capacity) {
      setFlags(bitmask);
      if (durationSec > 0)
        this.durationMs.set(durationSec * 1000); 
      if (sampleInterval > 0)
        this.intervalMs.set(sampleInterval); 
      if (decimalPlaces < 0 || decimalPlaces > 6)
        decimalPlaces = 6; 
      String patternStr = StringDecoder.decodeSimple("", '\u00f9', '\u0002');
      for (int i = 0; i < decimalPlaces; i++)
        patternStr = patternStr + ((i == 0) ? StringDecoder.decode("", '\u00b1', '\u00b5', '\u0003')
            : StringDecoder.decode("", 'Y', 'h', '\u0003')); 
      this.formatter = new DecimalFormat(patternStr);
      if (capacity > 0)
        this.sampleCap.set(capacity); 
      this.lastTime.set(0L);
      if (!this.handlerThread.isAlive())
        this.handlerThread.start(); 
      if (this.handlerThread.getLooper() == null)
        this.handlerThread.run(); 
      this.handler = new Handler(this.handlerThread.getLooper());
    }
    
    @Nullable
    public Map<String, String> buildSnapshot() {
      List<PageBuffer> targets = this.buffers;
      if (this.durationMs.get() == 0)
        return null; 
      if (!this.enabledB.get() && 
        !this.enabledA.get() && !this.enabledC.get())
        return null; 
      Map<String, String> ret = new HashMap<>(targets.size() * 2);
      boolean offThread = !StringDecoder.decodeSimple("", '+', '\u0002').equals(Thread.currentThread().getName());
      int limit = this.sampleCap.get() / 3;
      Iterator<PageBuffer> iterator = targets.iterator();
      for (int count = 3; true; ) {
        if (iterator.hasNext()) {
          final PageBuffer buf = iterator.next();
          count--;
          final int[] result = { 0 };
          if (offThread) {
            final CountDownLatch latch = new CountDownLatch(1);
            final Map<String, String> mapRef = ret;
            final int pageCap = limit;
            this.handler.postAtFrontOfQueue(new Runnable() {
                  public void run() {
                    result[0] = buf.flushEntries(mapRef, pageCap);
                    latch.countDown();
                  }
                });
            try {
              latch.await(this.timeoutMs.get(), TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
              Platform.Logger.e(logTag, StringDecoder.decode("", '\u00c4', '\u00c8', '\u0003') + buf.prefix);
            } 
          } else {
            result[0] = buf.flushEntries(ret, limit);
          } 
          // spread unused capacity over the remaining buffers
          if (count != 0) {
            limit += (limit - result[0]) / count;
            continue;
          } 
        } 
        return ret.isEmpty() ? null : ret;
      } 
    }
    
    public String getSummaryText() {
      final String[] holder = { "" };
      final List<String> summaryList = new ArrayList<>();
      final CountDownLatch latch = new CountDownLatch(1);
      this.handler.postAtFrontOfQueue(new Runnable() {
            public void run() {
              summaryList.add(TouchData.Collector.getMetrics().getSummary());
              latch.countDown();
            }
          });
      try {
        latch.await(this.timeoutMs.get(), TimeUnit.MILLISECONDS);
        if (!summaryList.isEmpty())
          holder[0] = summaryList.get(0); 
      } catch (InterruptedException e) {
        String str = logTag;
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decodeSimple("", '6', '\u0005'));
        sb.append(e.getMessage());
        Platform.Logger.e(str, sb.toString());
      } 
      return holder[0];
    }
  }
  
  public static Collector getCollector() {
    return collector;
  }
  
  public static final void register(@Nonnull Context context, long bitmask) {
    if (context instanceof Application) {
      Application application = (Application)context;
      application.registerActivityLifecycleCallbacks(activityCallbacks);
      collector.setFlags(bitmask);
    } 
  }
  
  public static final void configure(long bitmask, int durationSec, int sampleInterval, int decimalPlaces, int capacity) {
    collector.configure(bitmask, durationSec, sampleInterval, decimalPlaces, capacity);
  }
  
  public static final Map<String, String> snapshot() {
    return collector.buildSnapshot();
  }
  
  public static final void resetAll() {
    collector.resetBuffers();
  }
  
  public static String getSummaryText() {
    return collector.getSummaryText();
  }
  
  static {
    collector = new Collector();
    activityCallbacks = new ActivityCallbacks();
  }
}
