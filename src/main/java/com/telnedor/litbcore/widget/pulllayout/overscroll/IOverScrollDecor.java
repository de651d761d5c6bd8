package com.telnedor.litbcore.widget.pulllayout.overscroll;

/**
 * An over-scroll effect fitted to a view: pulling past either end moves the view with the finger
 * and lets it bounce back on release.
 */
public interface IOverScrollDecor {
    int STATE_IDLE = 0;
    int STATE_DRAG_START_SIDE = 1;
    int STATE_DRAG_END_SIDE = 2;
    int STATE_BOUNCE_BACK = 3;

    void setOverScrollStateListener(IOverScrollStateListener listener);

    void setOverScrollUpdateListener(IOverScrollUpdateListener listener);
}
