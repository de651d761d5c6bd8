/*
 * A footer that inflates one "no more" layout into itself at full width and wrapped height. show
 * and hide toggle only that inner view, so the outer LinearLayout stays in place in its parent.
 */
package com.zalleren.android.ui.widget.waterfall;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.zalleren.android.R;

public class WaterfallNoMoreFooterView extends LinearLayout {
    private Context mContext;
    private View mNoMoreView;

    public WaterfallNoMoreFooterView(Context context) {
        super(context);
        this.initView(context);
    }

    public WaterfallNoMoreFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initView(context);
    }

    private void initView(Context context) {
        this.mContext = context;
        this.mNoMoreView = LayoutInflater.from(this.mContext).inflate(R.layout.ios_listview_no_more_footer, null);
        this.addView(this.mNoMoreView);
        this.mNoMoreView.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
    }

    /**
     * Sets GONE so the inner view collapses; the null check covers calls made before initView has
     * assigned it.
     */
    public void hide() {
        if (this.mNoMoreView != null) {
            this.mNoMoreView.setVisibility(GONE);
        }

    }

    public void show() {
        if (this.mNoMoreView != null) {
            this.mNoMoreView.setVisibility(VISIBLE);
        }

    }
}
