/*
 * Runnable that defers one step of a CountDownDigit flip: kind 0 calls startFlip, any other kind
 * calls finishFlip, both on the digit given at construction.
 */
package com.zalleren.android.ui.view.fliptimerview;

public final class CountDownDigitTask implements Runnable {
    public final int kind;
    public final CountDownDigit digit;

    public CountDownDigitTask(CountDownDigit countDownDigit, int i) {
        this.kind = i;
        this.digit = countDownDigit;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                CountDownDigit.startFlip(this.digit);
                return;
            default:
                CountDownDigit.finishFlip(this.digit);
                return;
        }
    }
}
