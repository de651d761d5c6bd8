package com.zalleren.android.ui.widget.waterfall;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Adapter;
import android.widget.ListView;

/**
 * Base of the waterfall list views: an adapter-backed list whose item clicks report the clicked
 * position counted with the header views.
 */
public class PLA_AdapterView<T extends Adapter> extends ListView {

    public interface OnItemClickListener {
        void onItemClick(PLA_AdapterView<?> parent, View view, int position, long id);
    }

    private OnItemClickListener mPlaItemClickListener;

    public PLA_AdapterView(Context context) {
        super(context);
    }

    public PLA_AdapterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PLA_AdapterView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mPlaItemClickListener = listener;
        super.setOnItemClickListener(listener == null ? null : new android.widget.AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(android.widget.AdapterView<?> parent, View view, int position, long id) {
                performPlaItemClick(view, position, id);
            }
        });
    }

    /** Reports a click on the item at position (header views included). */
    public boolean performPlaItemClick(View view, int position, long id) {
        if (mPlaItemClickListener == null) {
            return false;
        }
        mPlaItemClickListener.onItemClick(this, view, position, id);
        return true;
    }
}
