/*
 * Runs the usual text view touch handling, then keeps the touch only when it lands on a
 * ClickableSpan, whose onClick it calls on release.
 */
package com.zalleren.android.ui.view;

import android.content.Context;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text with links inside a clickable row: a touch on a link is the link's, any other touch goes
 * on to the row.
 */
public class TextViewFixTouchConsume extends AppCompatTextView {

    public TextViewFixTouchConsume(Context context) {
        super(context);
    }

    public TextViewFixTouchConsume(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The base handling runs on every event, but its result is ignored. What this method
        // returns decides who gets the touch.
        super.onTouchEvent(event);
        if (!(getText() instanceof Spanned) || getLayout() == null) {
            return false;
        }
        // The touch point is moved into the layout's coordinates by removing padding and adding
        // scroll.
        int x = (int) event.getX() - getTotalPaddingLeft() + getScrollX();
        int y = (int) event.getY() - getTotalPaddingTop() + getScrollY();
        int line = getLayout().getLineForVertical(y);
        int offset = getLayout().getOffsetForHorizontal(line, x);
        ClickableSpan[] links = ((Spanned) getText()).getSpans(offset, offset, ClickableSpan.class);
        // Returning false when no link is under the finger lets the touch go on to the parent row.
        if (links.length == 0) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            links[0].onClick(this);
        }
        return true;
    }
}
