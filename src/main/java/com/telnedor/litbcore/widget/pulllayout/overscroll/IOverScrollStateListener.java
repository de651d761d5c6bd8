/*
 * Receives each state change of a decor, the old state and then the new one.
 */
package com.telnedor.litbcore.widget.pulllayout.overscroll;

public interface IOverScrollStateListener {
    void onOverScrollStateChange(IOverScrollDecor decor, int oldState, int newState);
}
