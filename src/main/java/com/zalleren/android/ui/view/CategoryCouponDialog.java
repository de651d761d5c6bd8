/*
 * Wraps a plain Dialog to show a category coupon: a discount or amount headline, a minimum-order
 * tip and, for coupon kind 3, an extra image. setData fills the views from a CategoryCoupon and
 * points both buttons at this object's onClick, which reports a get-now tap to the registered
 * listener and then dismisses. show and dismiss act only when the dialog's showing state calls for
 * it, so repeated calls do nothing.
 */
package com.zalleren.android.ui.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalleren.android.R;
import com.zalleren.android.extensions.CountryExtKt;
import com.zalleren.android.model.CategoryCoupon;
import com.zalleren.android.util.AppUtil;

public class CategoryCouponDialog implements View.OnClickListener {
    public Context mContext;
    public Dialog mDialog;

    public ImageView mIvCancel;

    public ImageView mDeliveryIv;
    public TextView mCouponTv;
    public TextView mTvCouponTip;
    public TextView mGetNowTv;
    public OnGetNowClickListener mGetNowListener;
    public CategoryCoupon mData;

    public CategoryCouponDialog(Context context) {
        // The layout is set here, so setData can find the views at any time after construction,
        // before or after show.
        mDialog = new Dialog(context, R.style.style_dialog_registerforcoupon);
        mDialog.setContentView(R.layout.layout_category_coupon_dialog);
        mDialog.setCanceledOnTouchOutside(true);
        mContext = context;
    }

    public void setmOnGetNowListener(OnGetNowClickListener mOnClickListener) {
        this.mGetNowListener = mOnClickListener;
    }

    public void dismiss() {
        if (null != mDialog && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    public void show() {
        if (null != mDialog && !mDialog.isShowing()) {
            mDialog.show();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.get_now_btn) {
            //点击了now之后，通知监听并dismiss
            if (null != mGetNowListener) {
                mGetNowListener.getNow();
            }
            mDialog.dismiss();
        } else if (id == R.id.iv_dialog_register_for_coupon_cancel) {
            mDialog.dismiss();
        }
    }

    @SuppressLint("SetTextI18n")
    public void setData(CategoryCoupon data) {
        mData = data;
        if (null != data) {
            mDeliveryIv = mDialog.findViewById(R.id.delivery_iv);
            mIvCancel = mDialog.findViewById(R.id.iv_dialog_register_for_coupon_cancel);
            // couponKind 3 is the only value that shows the delivery image; any other value hides
            // it.
            if (mData.couponKind == 3) {
                mDeliveryIv.setVisibility(View.VISIBLE);
            } else {
                mDeliveryIv.setVisibility(View.GONE);
            }
            mCouponTv = mDialog.findViewById(R.id.coupon_amount_tv);
            mGetNowTv = mDialog.findViewById(R.id.get_now_btn);
            mTvCouponTip = mDialog.findViewById(R.id.coupon_description);

            // A discount text takes precedence over an amount text; if both are empty, the
            // headline keeps whatever text it already had.
            if (!AppUtil.isEmptyString(data.couponShowDiscount)) {
                //折扣优惠券
                mCouponTv.setText(data.couponShowDiscount + " " + mContext.getString(R.string.OFF).toUpperCase());
            }else if (!AppUtil.isEmptyString(data.couponShowAmount)) { //文本显示
                String showText = CountryExtKt.textSymbolLeftPrice(data.currency,data.couponShowAmount);
                mCouponTv.setText(showText);
            }
            String couponTip = mContext.getString(R.string.new_user_s_coupon);
            // A positive minimum order replaces the new-user tip: the amount, made into a string
            // by concatenation, goes with the currency to textSymbolLeftPrice, and the result
            // fills the for_order_over format; zero or less keeps new_user_s_coupon.
            if (data.orderMiniAmout > 0) {
                couponTip = String.format(mContext.getString(R.string.for_order_over), CountryExtKt.textSymbolLeftPrice(data.currency, "" + data.orderMiniAmout));
            }
            mTvCouponTip.setText(couponTip);
        }
        // The buttons are looked up whatever the data, so null data on a first call still finds them.
        mIvCancel = mDialog.findViewById(R.id.iv_dialog_register_for_coupon_cancel);
        mGetNowTv = mDialog.findViewById(R.id.get_now_btn);
        // Both buttons route to onClick, which tells them apart by view id.
        mIvCancel.setOnClickListener(this);
        mGetNowTv.setOnClickListener(this);
    }

    /**
     * Callback fired on a get-now tap, before the dialog is dismissed.
     */
    public interface OnGetNowClickListener {
        void getNow();
    }
}
