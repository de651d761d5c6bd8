package com.zalleren.android.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.zalleren.android.ui.widget.IOSListView;

/**
 * IOSListView with a clickable header row (text with an icon, e.g. "ask a new question") that can
 * be shown or hidden, and an end footer that replaces the load-more row once the last page is in.
 */
public class MyIOSListView extends IOSListView {

    public interface IOSListViewListener extends IOSListView.IOSListViewListener {
    }

    private final TextView mHeaderText;
    private View mEndFooterView;

    public MyIOSListView(Context context) {
        this(context, null);
    }

    public MyIOSListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mHeaderText = new TextView(context);
        mHeaderText.setGravity(Gravity.CENTER);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        mHeaderText.setPadding(pad, pad, pad, pad);
        mHeaderText.setCompoundDrawablePadding(pad / 2);
        mHeaderText.setVisibility(View.GONE);
        addHeaderView(mHeaderText, null, false);
    }

    public void setHeaderVisibility(boolean visible) {
        mHeaderText.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setHeaderText(String text, int iconResId) {
        mHeaderText.setText(text);
        mHeaderText.setCompoundDrawablesWithIntrinsicBounds(iconResId, 0, 0, 0);
    }

    public void setHeaderClickListener(View.OnClickListener listener) {
        mHeaderText.setOnClickListener(listener);
    }

    /** Stops load-more and shows endFooterView (once) at the end of the list. */
    public void removeLoadMoreView(View endFooterView) {
        setPullLoadEnable(false);
        if (mEndFooterView != null) {
            removeFooterView(mEndFooterView);
        }
        mEndFooterView = endFooterView;
        if (endFooterView != null) {
            addFooterView(endFooterView, null, false);
        }
    }
}
