/*
 * A RelativeLayout that passes every size change, with the new and old width and height, to one
 * optional listener.
 */
package com.zalleren.android.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 继承至当前布局中基类RelativeLayout，重写onSizeChanged()方法
 *
 */
public class SizeChangeListenRelativeLayout extends RelativeLayout {

    private OnResizeListener mListener;

    /**
     * As the only constructor, it fits inflation from XML.
     */
    public SizeChangeListenRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Android passes 0 for the old size when the view is first laid out.
        super.onSizeChanged(w, h, oldw, oldh);
        if (mListener != null) {
            // 监听布局的尺寸改变
            mListener.OnResize(w, h, oldw, oldh);
        }
    }

    /**
     * 定义接口
     *
     */
    public interface OnResizeListener {
        public void OnResize(int w, int h, int oldw, int oldh);
    }

    /**
     * Holds a single listener; each call replaces it, and null stops notifications.
     */
    public void setOnResizeListener(OnResizeListener resizeListener) {
        this.mListener = resizeListener;
    }
}
