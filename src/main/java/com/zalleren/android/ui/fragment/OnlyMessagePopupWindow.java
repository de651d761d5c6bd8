/*
 * Shows a popup that covers the whole screen and holds one padded, white text view at the bottom
 * of a LinearLayout root. A click on the root dismisses the popup. Callers set the text through
 * initGroupBuyGuideData. A subclass can read the root back with getContentView and add its own
 * views to it.
 */
package com.zalleren.android.ui.fragment;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalleren.android.R;

/**
 * Bottom sheet showing one message (the pre-sale description); a tap anywhere closes it.
 */
public class OnlyMessagePopupWindow extends android.widget.PopupWindow {

    /**
     * Kept as a public final field so that callers and subclasses can reach the text view directly
     * after construction.
     */
    public final TextView mMessageView;

    public OnlyMessagePopupWindow(Context context) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setGravity(Gravity.BOTTOM);
        mMessageView = new TextView(context);
        // Converts 16 dp to pixels for the current screen. For example, a density of 2.0 gives 32
        // px of padding on every side.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        mMessageView.setPadding(pad, pad, pad, pad);
        mMessageView.setBackgroundColor(0xFFFFFFFF);
        root.addView(mMessageView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // The popup fills the screen, so the root's bottom gravity pins the message to the bottom
        // edge.
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // A translucent background dims the page and lets outside touches close the popup.
        setBackgroundDrawable(new ColorDrawable(-0x50000000));
        setAnimationStyle(R.style.group_buy_pop_up);
    }

    public void initGroupBuyGuideData(String message) {
        mMessageView.setText(message);
    }
}
