package com.zalleren.android.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import java.util.List;

/**
 * Wheel of strings with [offset] empty rows above and below, so the first and last entries can
 * reach the centre. The listener gets the entry's index counted with that offset (with offset 1
 * the first entry is 1) and its text.
 */
public class WheelView extends WheelPickerView<String> {

    public interface OnWheelViewListener {
        void onSelected(int selectedIndex, String item);
    }

    private int mOffset = 1;
    private OnWheelViewListener mWheelListener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnItemSelectedListener(new OnItemSelectedListener<String>() {
            @Override
            public void onItemSelected(WheelPickerView picker, String data, int position) {
                if (mWheelListener != null) {
                    mWheelListener.onSelected(position + mOffset, data);
                }
            }
        });
    }

    public void setOffset(int offset) {
        mOffset = offset;
    }

    public void setItems(List<String> items) {
        setData(items);
    }

    /** Selects the entry at position (0 = first entry). */
    public void setSeletion(int position) {
        setmSelectedItemPosition(position);
    }

    public void setOnWheelViewListener(OnWheelViewListener listener) {
        mWheelListener = listener;
    }
}
