package com.telnedor.litbcore.widget.pulllayout.overscroll;

/** offset is the view's displacement in px: positive past the start, negative past the end. */
public interface IOverScrollUpdateListener {
    void onOverScrollUpdate(IOverScrollDecor decor, int state, float offset);
}
