/*
 * Extends the one-message popup with a bold title. The title is inserted at the top of the
 * inherited root, which is switched to vertical. It stays hidden until setTitleAndDetail receives
 * a non-empty title, and the detail text goes through the parent's message view.
 */
package com.zalleren.android.ui.fragment;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Bottom sheet explaining why a field is asked for: a title over its explanation.
 */
public class WhyAskMessagePopupWindow extends OnlyMessagePopupWindow {

    private final TextView mTitleView;

    public WhyAskMessagePopupWindow(Context context) {
        super(context);
        mTitleView = new TextView(context);
        mTitleView.setTypeface(Typeface.DEFAULT_BOLD);
        mTitleView.setBackgroundColor(0xFFFFFFFF);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        // There is no bottom padding, so the message's own top padding is the only gap between
        // title and detail.
        mTitleView.setPadding(pad, pad, pad, 0);
        // Relies on the parent having set a LinearLayout as the content view. Index 0 places the
        // title above the message.
        LinearLayout root = (LinearLayout) getContentView();
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(mTitleView, 0);
        mTitleView.setVisibility(View.GONE);
    }

    public void setTitleAndDetail(String title, String detail) {
        mTitleView.setText(title);
        // A null or "" title hides the title view, leaving only the message.
        mTitleView.setVisibility(title == null || title.isEmpty() ? View.GONE : View.VISIBLE);
        initGroupBuyGuideData(detail);
    }
}
