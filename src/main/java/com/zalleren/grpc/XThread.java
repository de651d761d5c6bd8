/*
 * Thread whose interrupt also sets a cancelled flag, which stays set after the interrupt status
 * clears, and that starts at minimum priority; the static cancelled() checks the current thread,
 * using that flag for an XThread and Thread.interrupted otherwise.
 */
package com.zalleren.grpc;

public class XThread extends Thread {

    public boolean cancelled = false;

    public XThread() {
        super();
    }

    /**
     * On a plain thread Thread.interrupted clears the interrupt status, so a second check returns
     * false.
     */
    public static boolean cancelled() {
        if (Thread.currentThread() instanceof XThread) {
            return ((XThread) Thread.currentThread()).isCancelled();
        } else {
            return Thread.interrupted();
        }
    }

    @Override
    public State getState() {

        try {
            return super.getState();
        } catch (ArrayIndexOutOfBoundsException e) {
            return Thread.State.TERMINATED;
        }
    }

    @Override
    public synchronized void interrupt() {
        super.interrupt();
        cancelled = true;
    }

    /**
     * Interrupts without setting cancelled, so blocked work wakes while cancelled() keeps its
     * value.
     */
    public synchronized void interruptWithoutCancel() {
        super.interrupt();
    }

    public synchronized boolean isCancelled() {
        return cancelled;
    }

    @Override
    public synchronized void start() {
        setPriority(MIN_PRIORITY);
        super.start();
    }
}
