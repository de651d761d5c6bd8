package androidx.profileinstaller;

import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.util.ListenerSet;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Runnable that forwards its captured target, index and payload to one of several static targets,
 * chosen by {@link #a}.
 */
public final class a_2 implements Runnable {
    /** Target object passed first. */
    public final Object c;
    /** Integer argument passed along. */
    public final int b;
    /** Payload object passed along. */
    public final Object d;
    /** Selects which target {@link #run()} calls. */
    public final int a;

    /**
     * kind 0 needs c to be a DeviceProfileWriter; 1 needs an EventDispatcher and a listener; any
     * other value needs a CopyOnWriteArraySet and a ListenerSet.Event, or run() throws
     * ClassCastException.
     */
    public a_2(Object target, int index, Object payload, int kind) {
        this.a = kind;
        this.c = target;
        this.b = index;
        this.d = payload;
    }

    /**
     * Fixes kind to 1, so run() always takes the EventDispatcher branch.
     */
    public a_2(DrmSessionEventListener.EventDispatcher target, DrmSessionEventListener payload, int index) {
        this.a = 1;
        this.c = target;
        this.d = payload;
        this.b = index;
    }

    @Override
    public final void run() {
        switch (a) {
            case 0 -> DeviceProfileWriter.a((DeviceProfileWriter) c, b, d);
            case 1 -> DrmSessionEventListener.EventDispatcher.f((DrmSessionEventListener.EventDispatcher) c,
                    (DrmSessionEventListener) d, b);
            // Every kind other than 0 and 1 ends up here.
            default -> ListenerSet.a((CopyOnWriteArraySet) c, b, (ListenerSet.Event) d);
        }
    }
}
