/*
 * A full-screen popup over a translucent dark background that shows three credit-info text views
 * and plays the group-buy popup animation. Tapping the OK area or the space container runs one
 * shared listener that dismisses it. The texts are filled by calling updateText, which sets three
 * fixed string resources.
 */
package com.zalleren.android.ui.fragment;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalleren.android.R;

public class HomeCreditInfoPopupWindow extends PopupWindow {

    public LayoutInflater mInflater;

    public Context mContext;

    public View view;

    public TextView mCreditInfoTv1, mCreditInfoTv2, mCreditInfoTv3;

    public RelativeLayout mSpaceContainer;

    public RelativeLayout mOK;

    public HomeCreditInfoPopupWindow(Context context){
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        view = mInflater.inflate(R.layout.credit_detail_popup_layout, null);
        mCreditInfoTv1 = (TextView) view.findViewById(R.id.home_top_7days_tv);
        mCreditInfoTv2 = (TextView) view.findViewById(R.id.home_top_30days_tv);
        mCreditInfoTv3 = (TextView) view.findViewById(R.id.home_secure_payment_tv);
        mOK = (RelativeLayout) view.findViewById(R.id.ok_layout);
        // One listener serves both the OK area and the space container, so either tap closes the
        // popup.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HomeCreditInfoPopupWindow.this.dismiss();
            }
        };

        mOK.setOnClickListener(onClickListener);
        mSpaceContainer = (RelativeLayout) view.findViewById(R.id.pop_up_space_container);
        mSpaceContainer.setOnClickListener(onClickListener);
        this.setOutsideTouchable(true);
        this.setContentView(view);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable lets the popup take the back key and touches, so outside taps and back can
        // dismiss it.
        this.setFocusable(true);
        // An ARGB colour with alpha 0xb0 over black, which dims the screen behind the content.
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        this.setBackgroundDrawable(dw);
        this.setOutsideTouchable(true);
        this.setAnimationStyle(R.style.group_buy_pop_up);
    }

    /**
     * The null checks only matter if the layout lacks one of these ids; otherwise all three fields
     * are set in the constructor.
     */
    public void updateText() {
        if (mCreditInfoTv1 != null)
            mCreditInfoTv1.setText(R.string.home_credit_7_days_return);
        if (mCreditInfoTv2 != null)
            mCreditInfoTv2.setText(R.string.home_credit_30days_warranty);
        if (mCreditInfoTv3 != null)
            mCreditInfoTv3.setText(R.string.home_credit_secure_payment);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
