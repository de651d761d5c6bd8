package com.threatmetrix.TrustDefender.RL.decoder;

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

import com.threatmetrix.TrustDefender.RL.codec.PageBuffer;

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

public final class TouchTracker {

    /**
     * A small bundle of data we wish to store.
     */
    //  一小部分数据，我们希望存储。
    public final static class TouchPoint {
        public int action;
        public int toolType;
        public long eventTime;
        public float pressure;
        public float size;
        public float rawX;
        public float rawY;
        // The position in the view and the pointer id, as the gesture summary reads them.
        public float value;
        public float flag;
        public int key;

        public TouchPoint(int action, int toolType, long eventTime, final float rawX, final float rawY, final float pressure,
                final float size) {
            this.action = action;
            this.rawX = rawX;
            this.rawY = rawY;
            this.toolType = toolType;
            this.pressure = pressure;
            this.size = size;
            this.eventTime = eventTime;
        }

        public TouchPoint(MotionEvent event) {
            this.action = event.getActionMasked();
            this.rawX = event.getRawX();
            this.rawY = event.getRawY();

            int iPointer = event.getActionIndex();

            final int id = event.getPointerId(iPointer);
            final int index = event.findPointerIndex(id);

            this.toolType = event.getToolType(index); // API 14 (IceCreamSandwich)
            this.pressure = event.getPressure(index);
            this.size = event.getSize(index);
            this.eventTime = event.getEventTime();
            this.value = event.getX(index);
            this.flag = event.getY(index);
            this.key = id;
        }
    }

    /**
     * Used to track metrics.
     */
    // 用于跟踪度量。
    public final static class TouchSession {

        // Upper bound for the number of fraction digits of the formatter.
        private final static int maxPoints = 6;

        private final static int windowSeconds = 60;

        // Default wait for the worker thread, in milliseconds.
        private final static int defaultTimeout = 1000;

        private final static String labelMetrics = StringUtils.decode("", ';', '\u0003');
        private final static String labelTouch = StringUtils.decode("", '\u000b', '\u0001');
        private final static String labelKey = StringUtils.decodeInterned("", '\u00d4', '\u00be', '\u0003');
        private final static String labelCount = StringUtils.decodeInterned("", '\u008f', '\u00af', '\u0003');
        private static final String logTag = ClassTags.tagFor(TouchSession.class);

        // Points of the gesture in progress, filled on the worker thread.
        private static List<TouchPoint> samples = new ArrayList<TouchPoint>();

        // Position of the previous up event.
        private static float lastX, lastY;

        private static GestureTracker gestureTracker = new GestureTracker();

        /**
         * Start of the current sampling window in wall-clock milliseconds, 0 until the first
         * event arrives.
         */
        private AtomicLong lastTime = new AtomicLong(0);

        /**
         * It is possible we would like to ignore any collection without an outside signal.
         */
        // 可以是，我们可能希望忽略任何没有外部信号的收集。
        private AtomicBoolean touchEnabled = new AtomicBoolean(false);
        private AtomicBoolean motionEnabled = new AtomicBoolean(false);
        private AtomicBoolean keyEnabled = new AtomicBoolean(false);

        /**
         * Length of the sampling window in milliseconds, 0 until configured.
         */
        private AtomicInteger windowMs = new AtomicInteger(0);

        // Minimum time in milliseconds between two velocity samples.
        private AtomicInteger maxSamples = new AtomicInteger(500);

        // Byte budget shared by the buffers when the stats are collected.
        private AtomicInteger sampleLimit = new AtomicInteger(0xffff);

        // How long callers wait for the worker thread, in milliseconds.
        private AtomicInteger waitMs = new AtomicInteger(defaultTimeout);

        /**
         * Time of the last recorded velocity sample.
         */
        private long lastMoveTime = 0;

        /**
         * Buffers for the recorded lines.
         */
        private PageBuffer touchMetric = new PageBuffer(StringUtils.decodeInterned("", '\u00d6', '\'', '\u0003'), 120);
        private PageBuffer pointerMetric = new PageBuffer(StringUtils.decode("", '_', '\u0002'), 120);
        private PageBuffer keyMetric = new PageBuffer(StringUtils.decode("", '\u00ff', '\u0000'), 120);
        private List<PageBuffer> metrics = new ArrayList<PageBuffer>(3);

        /**
         * The handler used to decouple this.
         */
        private Handler handler;
        /**
         * Keep format here to reduce size and have decent accuracy.
         */
        private DecimalFormat formatter = new DecimalFormat(StringUtils.decode("", '\u00d7', '\u0005'));

        /**
         * Across a pointer, we track velocity.
         */
        // 拨动，我们跟踪了速度。
        private VelocityTracker velocityTracker = null;

        private HandlerThread workerThread = new HandlerThread(StringUtils.decode("", '\u00d3', '\u0005'));

        public TouchSession() {
            this.metrics.add(keyMetric);
            this.metrics.add(touchMetric);
            this.metrics.add(pointerMetric);
        }

        private void resetVelocity() {
            if (velocityTracker != null) {
                velocityTracker.clear();
            } else {
                velocityTracker = VelocityTracker.obtain();
            }
        }

        private void sampleVelocity(@Nonnull MotionEvent event, int pointerId) {
            if (velocityTracker == null) {
                return;
            }
            velocityTracker.addMovement(event);
            long currentTime = toWallClock(event.getEventTime());
            // Check sample time and velocity time // 检查取样时间和速度上的时间
            if (shouldSample(currentTime)) {
                long minInterval = maxSamples.get();
                if (minInterval > 0 && currentTime - lastMoveTime > minInterval) {
                    // Velocity in pixels per second.
                    velocityTracker.computeCurrentVelocity(1000);
                    final float xVel = velocityTracker.getXVelocity(pointerId);
                    final float yVel = velocityTracker.getYVelocity(pointerId);

                    int toolType = event.getToolType(event.getActionIndex());
                    final String line = String.format(Locale.US,
                            StringUtils.decodeInterned("", '\u00b1', '\u00d7', '\u0000'), currentTime,
                            pointerId, event.getActionMasked(),
                            formatter.format(event.getRawX()), formatter.format(event.getRawY()),
                            formatter.format(xVel), formatter.format(yVel), toolType);

                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            pointerMetric.appendEntry(line);
                        }
                    });
                    lastMoveTime = currentTime;
                }
            }
        }

        /**
         * Clears the buffers and starts a new gesture tracker on the worker thread.
         */
        private void postFlush() {
            this.handler.post(new Runnable() {
                @Override
                public void run() {
                    pointerMetric.reset();
                    touchMetric.reset();
                    keyMetric.reset();
                    gestureTracker = new GestureTracker();
                }
            });
        }

        /**
         * We time offset from an uptime to real wall clock time.
         *
         * @param eventTime     The original event time (in uptime).
         * @return The event time in wall-clock milliseconds.
         */
        // 我们从一个正常运行时间到实时墙时钟时间的偏移量。
        // eventTime原始事件时间（运行时）。
        private long toWallClock(long eventTime) {
            return System.currentTimeMillis() - (SystemClock.uptimeMillis() - eventTime);
        }

        /**
         * Returns true if this is an event to be sampled.
         *
         * The first event opens the window and is always recorded; later events are recorded
         * only while they are within windowMs of it.
         *
         * @param currentTime   The time of the event or generated event.
         * @return              True if the event is within the current validity window.
         */
        private boolean shouldSample(long currentTime) {
            long start = lastTime.get();
            if (start != 0) {
                return currentTime - start <= windowMs.get();
            }
            lastTime.set(currentTime);
            return true;
        }

        /**
         * Sets from the flag bits which kinds of events are recorded.
         */
        public void applyFlags(long flags) {
            touchEnabled.set((flags & 0x0200000000L) != 0);
            motionEnabled.set((flags & 0x0400000000L) != 0);
            keyEnabled.set((flags & 0x0800000000L) != 0);
        }

        public void recordMotion(MotionEvent event) {
            final long currentTime = toWallClock(event.getEventTime());

            if (shouldSample(currentTime) && this.motionEnabled.get()) {

                int action = event.getAction();
                if (action == 9) {
                    // Hover enter
                    resetVelocity();
                    velocityTracker.addMovement(event);
                } else if (action == 7) {
                    // Hover move
                    sampleVelocity(event, event.getPointerId(event.getActionIndex()));
                }
            }
        }

        /**
         * Groups touch points into gestures on the worker thread. A gesture is handed to the
         * gesture tracker when its up event lies more than 50 pixels from its own down event.
         */
        public static final void recordSample(TouchPoint currentPoint) {
            if (currentPoint == null) {
                return;
            }
            switch (currentPoint.action) {
            case MotionEvent.ACTION_DOWN:
                samples.clear();
                samples.add(currentPoint);
                break;
            case MotionEvent.ACTION_MOVE:
                samples.add(currentPoint);
                break;
            case MotionEvent.ACTION_UP:
                samples.add(currentPoint);
                if (Math.abs(currentPoint.rawX - samples.get(0).rawX) > 50
                        || Math.abs(currentPoint.rawY - samples.get(0).rawY) > 50) {
                    gestureTracker.addSample(samples);
                }

                lastX = currentPoint.rawX;
                lastY = currentPoint.rawY;
            }
        }

        /**
         * Handle a touch event.
         *
         * @param event     The Android motion event.
         */
        public void recordTouch(MotionEvent event) {
            final long currentTime = toWallClock(event.getEventTime());
            if (shouldSample(currentTime)) {


                int iPointer = event.getActionIndex();
                int action = event.getActionMasked();

                int id = event.getPointerId(iPointer);
                final int index = event.findPointerIndex(id);

                if (handler != null) {
                    final TouchPoint point = new TouchPoint(event);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            recordSample(point);
                        }
                    });
                }

                switch (action) {
                case MotionEvent.ACTION_DOWN:
                    if (motionEnabled.get()) {
                        beginTracking(event);
                    }

                    break;
                case MotionEvent.ACTION_MOVE:
                    if (motionEnabled.get()) {
                        sampleVelocity(event, id);
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                    break;
                default:
                }
                // Move and cancel events are not written as touch lines.
                if (action != MotionEvent.ACTION_MOVE && action != MotionEvent.ACTION_CANCEL
                        && touchEnabled.get()) {

                    String line = String.format(Locale.US,
                            StringUtils.decodeInterned("", '\u00db', 'b', '\u0002'), currentTime, id, action,
                            formatter.format(event.getRawX()),
                            formatter.format(event.getRawY()),
                            formatter.format(event.getPressure(index)),
                            formatter.format(event.getSize(index)),
                            event.getToolType(iPointer));
                    if (handler != null) {
                        final String due = line;
                        Runnable task = new Runnable() {
                            @Override
                            public void run() {
                                touchMetric.appendEntry(due);
                            }
                        };
                        handler.post(task);
                    }
                }
            }
        }

        /**
         * Start a new touch.
         */
        // 开始一个新的触摸。
        private void beginTracking(@Nonnull MotionEvent event) {
            resetVelocity();
            velocityTracker.addMovement(event);
        }

        /**
         * Records a key event as a line in the key buffer if key recording is enabled.
         *
         * @param event     The KeyEvent
         */
        public void recordKey(KeyEvent event) {

            final long currentTime = toWallClock(event.getEventTime());
            if (keyEnabled.get() && shouldSample(currentTime)) {

                final String line = String.format(Locale.US,
                        StringUtils.decode("", '\u00ba', '\u0004'),
                        currentTime, event.getAction(), event.getKeyCode(), event.getRepeatCount());

                class KeyLogger implements Runnable {
                    @Override
                    public void run() {
                        keyMetric.appendEntry(line);
                    }
                }
                handler.post(new KeyLogger());
            }
        }

        /**
         * Returns the summary of the gesture tracker, built on the worker thread, or an empty
         * string if it is not ready in time.
         */
        public String getSummary() {
            final List<String> result = new ArrayList<String>();
            final CountDownLatch latch = new CountDownLatch(1);
            handler.postAtFrontOfQueue(new Runnable() {
                @Override
                public void run() {
                    result.add(gestureTracker.buildFingerprint());
                    latch.countDown();
                }
            });
            String summary = "";
            try {
                // Give the worker thread some grace, but not a lot.
                latch.await(waitMs.get(), TimeUnit.MILLISECONDS);
                if (!result.isEmpty()) {
                    summary = result.get(0);
                }
            } catch (InterruptedException e) {
                ClassTags.Logger.e(logTag, StringUtils.decode("", '+', '\u0002')
                        + e.getMessage());
            }
            return summary;
        }

        /**
         * Collects the buffered lines into a map. The byte limit is shared among the buffers;
         * what one buffer leaves unused goes to the following ones.
         *
         * @return  The collected entries, or null if nothing is enabled or collected.
         */
        @Nullable
        public Map<String, String> getStats() {
            if (windowMs.get() == 0 || (!motionEnabled.get() && !touchEnabled.get() && !keyEnabled.get())) {
                return null;
            }
            final Map<String, String> set = new HashMap<String, String>(metrics.size() * 2);
            boolean multiThread = !StringUtils.decodeInterned("", '\u00b1', '\u00b5', '\u0003')
                    .equals(Thread.currentThread().getName());

            int maxBytes = sampleLimit.get() / 3;

            Iterator<PageBuffer> iterator = metrics.iterator();
            int remaining = 3;
            while (iterator.hasNext()) {
                final PageBuffer var = iterator.next();
                remaining--;

                // We delegate this to the queue to enforce threading.
                // 我们把这个交给队列，以加强排队。
                final Map<String, String> wed = set;

                final int val = maxBytes;

                final int[] result = new int[1];
                if (multiThread) {
                    final CountDownLatch latch = new CountDownLatch(1);
                    handler.postAtFrontOfQueue(new Runnable() {
                        @Override
                        public void run() {
                            result[0] = var.flushEntries(wed, val);
                            latch.countDown();
                        }
                    });
                    try {
                        latch.await(waitMs.get(), TimeUnit.MILLISECONDS);
                    } catch (InterruptedException e) {
                        ClassTags.Logger.e(logTag, StringUtils.decodeInterned("", 'Y', 'h', '\u0003')
                                + var.prefix);
                    }
                } else {
                    //We are running on the same queue, so just call the method.
                    //我们在同一队列，所以只要调用该方法。
                    result[0] = var.flushEntries(set, val);
                }
                if (remaining == 0) {
                    break;
                }
                // Share what this buffer did not use among the remaining ones.
                maxBytes += (maxBytes - result[0]) / remaining;
            }
            return set.isEmpty() ? null : set;
        }

        public void configure(long flags, int maxSeconds, int maxCount, int velocitySamples, int byteLimit) {
            applyFlags(flags);
            if (maxSeconds > 0) {
                windowMs.set(maxSeconds * 1000);
            }

            if (maxCount > 0) {
                this.maxSamples.set(maxCount);
            }

            // Set up the formatter.
            StringBuilder format = new StringBuilder(StringUtils.decodeInterned("", 'i', 'f', '\u0002'));
            if (velocitySamples < 0 || velocitySamples > maxPoints) {
                velocitySamples = maxPoints;
            }
            for (int i = 0; i < velocitySamples; i++) {
                if (i == 0) {
                    format.append(StringUtils.decode("", '\u00f4', '\u0001'));
                } else {
                    format.append(StringUtils.decode("", '\u00f9', '\u0002'));
                }
            }
            formatter = new DecimalFormat(format.toString());

            if (byteLimit > 0) {
                this.sampleLimit.set(byteLimit);
            }

            this.lastTime.set(0);

            // Recording work runs on its own worker thread.
            if (!workerThread.isAlive()) {
                workerThread.start();
            }

            if (workerThread.getLooper() == null) {
                workerThread.run();
            }
            handler = new Handler(workerThread.getLooper());

        }

    }

    public static final class ActivityWatcher implements Application.ActivityLifecycleCallbacks {

        // Activities whose window callback is already wrapped.
        private final Set<Activity> watched;
        public ActivityWatcher() {
            this.watched = new HashSet<Activity>();
        }
        private void wrapWindow(Activity given) {

            if (given != null && !this.watched.contains(given)) {

                Window window = given.getWindow();
                if (window != null) {

                    Window.Callback wrapped = window.getCallback();
                    if (wrapped != null) {
                        // Wrap this callback.
                        // 包装这个回调。
                        window.setCallback(new TouchWindowCallback(wrapped));
                        this.watched.add(given);
                    }
                }
            }
        }


        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            wrapWindow(activity);
        }


        @Override
        public void onActivityStarted(Activity activity) {

            wrapWindow(activity);
        }


        @Override
        public void onActivityResumed(Activity activity) {

            wrapWindow(activity);
        }


        @Override
        public void onActivityPaused(Activity activity) {
        }


        @Override
        public void onActivityStopped(Activity activity) {
        }


        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }


        @Override
        public void onActivityDestroyed(Activity activity) {

            // Remove it from the set.
            this.watched.remove(activity);
        }
    }

    /**
     * We will capture the occurrence of collected gestures within any activity.
     */
    // 我们将捕获任何活动中收集手势的发生。
    public static final class TouchWindowCallback implements Window.Callback {
        /**
         * The callback which would be normally be called is pointed here.
         */
        // 回调通常会调用哪里。
        private Window.Callback delegate =null;

        public TouchWindowCallback(Window.Callback base) {
            super();
            this.delegate = base;
        }

        /*
         * (non-Javadoc)
         *(非java)
         * @see android.view.Window.Callback#dispatchGenericMotionEvent(android.view.MotionEvent)
         */
        @Override
        public boolean dispatchGenericMotionEvent(MotionEvent event) {
            getTracker().recordMotion(event);
            return this.delegate.dispatchGenericMotionEvent(event);
        }

        /*
         * (non-Javadoc)
         *(非java)
         * @see android.view.Window.Callback#dispatchKeyEvent(android.view.KeyEvent)
         */
        @Override
        public boolean dispatchKeyEvent(KeyEvent event) {
            TouchTracker.getTracker().recordKey(event);
            return this.delegate.dispatchKeyEvent(event);
        }

        /*
         * (non-Javadoc)
         *(非java)
         * @see android.view.Window.Callback#dispatchKeyShortcutEvent(android.view.KeyEvent)
         */
        @Override
        public boolean dispatchKeyShortcutEvent(KeyEvent event) {
            return this.delegate.dispatchKeyShortcutEvent(event);
        }

        /*
         * (non-Javadoc)
         *  (非java)
         * @see
         * android.view.Window.Callback#dispatchPopulateAccessibilityEvent(android.view.accessibility
         * .AccessibilityEvent)
         */
        @Override
        public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
            return this.delegate.dispatchPopulateAccessibilityEvent(event);
        }

        /*
         * (non-Javadoc)
         *(非java)
         *@see android.view.Window.Callback#dispatchTouchEvent(android.view.MotionEvent)
         */
        @Override
        public boolean dispatchTouchEvent(MotionEvent event) {
            getTracker().recordTouch(event);
            return this.delegate.dispatchTouchEvent(event);
        }

        /*
         * (non-Javadoc)
         *(非java)
         * @see android.view.Window.Callback#dispatchTrackballEvent(android.view.MotionEvent)
         */
        @Override
        public boolean dispatchTrackballEvent(MotionEvent event) {
            return this.delegate.dispatchTrackballEvent(event);
        }

        /*
         * (non-Javadoc)
         *(非java)
         * @see
         * android.view.Window.Callback#onActionModeFinished(android.view.ActionMode)
         */
        @Override
        public void onActionModeFinished(ActionMode mode) {
            this.delegate.onActionModeFinished(mode);
        }

        /*
         * (non-Javadoc)
         * (非java)
         * @see android.view.Window.Callback#onActionModeStarted(android.view.ActionMode)
         */
        @Override
        public void onActionModeStarted(ActionMode mode) {
            this.delegate.onActionModeStarted(mode);
        }

        /*
         * (non-Javadoc)
         *(非java)
         * @see android.view.Window.Callback#onAttachedToWindow()
         */
        @Override
        public void onAttachedToWindow() {

            this.delegate.onAttachedToWindow();
        }

        /*
         * (non-Javadoc)
         *(非java)
         * @see android.view.Window.Callback#onContentChanged()
         */
        @Override
        public void onContentChanged() {
            this.delegate.onContentChanged();
        }

        /*
         * (non-Javadoc)
         *(非java)
         * @see android.view.Window.Callback#onCreatePanelMenu(int, android.view.Menu)
         */
        @Override
        public boolean onCreatePanelMenu(int featureId, Menu menu) {
            return this.delegate.onCreatePanelMenu(featureId, menu);
        }

        /*
         * (non-Javadoc)
         *(非java)
         * @see android.view.Window.Callback#onCreatePanelView(int)
         */
        @Override
        public View onCreatePanelView(int featureId) {
            return this.delegate.onCreatePanelView(featureId);
        }

        /*
         * (non-Javadoc)
         *(非java)
         * @see android.view.Window.Callback#onDetachedFromWindow()
         */
        @Override
        public void onDetachedFromWindow() {
            this.delegate.onDetachedFromWindow();
        }

        /*
         * (non-Javadoc)
         *(非java)
         * @see android.view.Window.Callback#onMenuItemSelected(int, android.view.MenuItem)
         */
        @Override
        public boolean onMenuItemSelected(int featureId, MenuItem item) {
            return this.delegate.onMenuItemSelected(featureId, item);
        }

        /*
         * (non-Javadoc)
         *(非java)
         * @see android.view.Window.Callback#onMenuOpened(int, android.view.Menu)
         */
        @Override
        public boolean onMenuOpened(int featureId, Menu menu) {
            return this.delegate.onMenuOpened(featureId, menu);
        }

        /*
         * (non-Javadoc)
         *(非java)
         * @see android.view.Window.Callback#onPanelClosed(int, android.view.Menu)
         */
        @Override
        public void onPanelClosed(int featureId, Menu menu) {
            this.delegate.onPanelClosed(featureId, menu);
        }

        /*
         * (non-Javadoc)
         *(非java)
         * @see android.view.Window.Callback#onPreparePanel(int, android.view.View, android.view.Menu)
         */
        @Override
        public boolean onPreparePanel(int featureId, View view, Menu menu) {
            return this.delegate.onPreparePanel(featureId, view, menu);
        }

        /*
         * (non-Javadoc)
         *(非java)
         * @see android.view.Window.Callback#onSearchRequested()
         */
        @Override
        public boolean onSearchRequested() {

            try {
                return this.delegate.onSearchRequested();
            } catch (Exception e) {
                throw e;
            }
        }

        /*
         * (non-Javadoc)
         *(非java)
         * @see android.view.Window.Callback#onSearchRequested(android.view.SearchEvent)
         */
        @Override
        public boolean onSearchRequested(SearchEvent searchEvent) {
            return this.delegate.onSearchRequested();
        }

        /*
         * (non-Javadoc)
         *(非java)
         * @see android.view.Window.Callback#onWindowAttributesChanged(android.view.WindowManager.LayoutParams)
         */
        @Override
        public void onWindowAttributesChanged(WindowManager.LayoutParams attrs) {

            this.delegate.onWindowAttributesChanged(attrs);
        }

        /*
         * (non-Javadoc)
         *(非java)
         * @see android.view.Window.Callback#onWindowFocusChanged(boolean)
         */
        @Override
        public void onWindowFocusChanged(boolean hasFocus) {

            this.delegate.onWindowFocusChanged(hasFocus);
        }

        /*
         * (non-Javadoc)
         *(非java)
         * @see
         * android.view.Window.Callback#onWindowStartingActionMode(android.view.ActionMode.Callback)
         */
        @Override
        public ActionMode onWindowStartingActionMode(ActionMode.Callback callback) {

            return this.delegate.onWindowStartingActionMode(callback);
        }

        /**
         * (non-Javadoc)
         *
         * @see android.view.Window.Callback#onWindowStartingActionMode(android.view.ActionMode.Callback,
         *      int)
         */
        @Override
        public ActionMode onWindowStartingActionMode(ActionMode.Callback callback, int type) {

            return this.delegate.onWindowStartingActionMode(callback, type);
        }
    }

    private static final TouchSession tracker = new TouchSession();
    private static final ActivityWatcher activityWatcher = new ActivityWatcher();

    private TouchTracker() {
    }

    /**
     * Hooks the activity lifecycle of the application so that activity windows report their
     * events. Other contexts are ignored.
     *
     * @param context
     *            A context, hopefully the application context.
     * @param flags
     *            Bits that enable the touch, motion and key recording.
     */
    public final static void register(@Nonnull Context context, long flags) {

        if (context instanceof Application) {

            // We register to hook global events.
            // 要注册全局挂钩事件
            ((Application) context).registerActivityLifecycleCallbacks(activityWatcher);
            tracker.applyFlags(flags);
        }
    }

    public final static TouchTracker.TouchSession getTracker() {
        return TouchTracker.tracker;
    }

    public final static void flush() {
        TouchTracker.tracker.postFlush();
    }

    public final static Map<String, String> getStatsMap() {
        return TouchTracker.tracker.getStats();
    }

    public final static String getSummary() {
        return TouchTracker.tracker.getSummary();
    }
    public final static void configure(long flags, int maxSeconds, int maxSamples, int maxPoints, int byteLimit) {
        tracker.configure(flags, maxSeconds, maxSamples, maxPoints, byteLimit);
    }
}
