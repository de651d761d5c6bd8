/*
 * Draws the entries as rows around the selected one, which sits on the centre line between two
 * grey rules. A drag only offsets the drawing through mDragOffset. On release, scrollWheel turns
 * the whole drag into a new selection and tells the listener only if the position changed.
 * setmSelectedItemPosition and setData set the position without a listener call, and clamp keeps
 * it between 0 and the last index.
 */
package com.zalleren.android.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical wheel picking one entry of a list (a quantity, a tax code type). Dragging moves the
 * entries; on release the entry nearest the centre line is selected and reported. The selected
 * position always stays within the list.
 */
public class WheelPickerView<T> extends View {

    public interface OnItemSelectedListener<T> {
        void onItemSelected(WheelPickerView picker, T data, int position);
    }

    private static final int VISIBLE_ITEMS = 5;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<T> mData = new ArrayList<>();
    private OnItemSelectedListener<T> mListener;
    private int mSelectedItemPosition;
    private float mDownY;
    private float mDragOffset;

    public WheelPickerView(Context context) {
        this(context, null);
    }

    public WheelPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(18 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public void setData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        setmSelectedItemPosition(mSelectedItemPosition);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener<T> listener) {
        mListener = listener;
    }

    /** Selects the entry at position, kept within the list; no listener call. */
    public void setmSelectedItemPosition(int position) {
        mSelectedItemPosition = clamp(position);
        invalidate();
    }

    public int getSelectedItemPosition() {
        return mSelectedItemPosition;
    }

    private int clamp(int position) {
        return Math.max(0, Math.min(position, mData.size() - 1));
    }

    private float itemHeight() {
        // Each row is a fifth of the view height once laid out; before that, twice the text size.
        return getHeight() > 0 ? getHeight() / (float) VISIBLE_ITEMS : mPaint.getTextSize() * 2;
    }

    /** As wide as offered; as high as the VISIBLE_ITEMS rows it shows (or less where less is offered). */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The preferred height is five rows of twice the text size plus padding, e.g. 54px text
        // gives 540px plus padding. resolveSize lowers it when the spec requires.
        int rows = (int) (mPaint.getTextSize() * 2 * VISIBLE_ITEMS) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(rows, heightMeasureSpec));
    }

    /** Moves the wheel by dy pixels and selects the entry that ends up at the centre. */
    void scrollWheel(float dy) {
        // A downward drag picks an earlier entry. With 100px rows at position 5, dy +250 gives
        // 2.5, which rounds to 3.
        int target = clamp(Math.round(mSelectedItemPosition - dy / itemHeight()));
        if (target != mSelectedItemPosition) {
            mSelectedItemPosition = target;
            // The empty check keeps mData.get from running on an empty list, where clamp yields 0.
            if (mListener != null && !mData.isEmpty()) {
                mListener.onItemSelected(this, mData.get(target), target);
            }
        }
        invalidate();
    }

    private String textOf(T item) {
        return item instanceof IWheelEntity ? ((IWheelEntity) item).getWheelText() : String.valueOf(item);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = event.getY();
                // This stops parents such as scrolling lists from taking the drag. Returning true
                // on down is what brings the following moves here.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                mDragOffset = event.getY() - mDownY;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragOffset = 0;
                // The drag offset is dropped before the selection moves, so the new selection is
                // drawn at the centre without it.
                scrollWheel(event.getY() - mDownY);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = itemHeight();
        float centreY = getHeight() / 2f;
        for (int i = 0; i < mData.size(); i++) {
            float y = centreY + (i - mSelectedItemPosition) * h + mDragOffset;
            // Rows more than one row height outside the view are skipped.
            if (y < -h || y > getHeight() + h) {
                continue;
            }
            mPaint.setColor(i == mSelectedItemPosition ? Color.BLACK : Color.GRAY);
            // Subtracting half of ascent plus descent puts the text's vertical middle on y.
            canvas.drawText(textOf(mData.get(i)), getWidth() / 2f, y - (mPaint.ascent() + mPaint.descent()) / 2, mPaint);
        }
        mPaint.setColor(Color.LTGRAY);
        // The two lines bound the selected row's band, half a row above and below the centre.
        canvas.drawLine(0, centreY - h / 2, getWidth(), centreY - h / 2, mPaint);
        canvas.drawLine(0, centreY + h / 2, getWidth(), centreY + h / 2, mPaint);
    }
}
