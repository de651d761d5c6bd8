package com.zalleren.android.ui.widget.xlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * ListView of the xlistview family. The category lists use its scroll listener type on a plain
 * ListView.
 */
public class XListView extends ListView {

    /**
     * An AbsListView scroll listener with one more call, onXScrolling, for a header or footer that moves.
     */
    public interface OnXScrollListener extends AbsListView.OnScrollListener {
        void onXScrolling(View view);
    }

    public XListView(Context context) {
        super(context);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
