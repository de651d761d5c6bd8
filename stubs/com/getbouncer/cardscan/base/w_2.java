// Stand-in for Bouncer CardScan (com.getbouncer:cardscan-base; the app calls its R8-renamed classes
// b0, f_2, h_2, w_2), which is not served here. No camera scanning is done.
package com.getbouncer.cardscan.base;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Xfermode;
import android.util.AttributeSet;
import android.view.View;

/** Shades the screen around the card window. */
public class w_2 extends View {
    /** The card window, or null before it is known. */
    protected RectF a;
    /** Scratch rect for subclasses' drawing. */
    protected final RectF b = new RectF();
    /** Clears pixels: cuts the card window out of the shade. */
    protected final Xfermode d_2 = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);

    private final Paint shade = new Paint(Paint.ANTI_ALIAS_FLAG);

    public w_2(Context context, AttributeSet attrs) {
        super(context, attrs);
        shade.setColor(Color.argb(192, 0, 0, 0));
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    /** Sets the card window, with the length of its corner marks in px. */
    public void setRect(RectF rect, int lineLength) {
        a = rect;
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (a == null) {
            return;
        }
        shade.setXfermode(null);
        canvas.drawPaint(shade);
        shade.setXfermode(d_2);
        canvas.drawRect(a, shade);
    }
}
