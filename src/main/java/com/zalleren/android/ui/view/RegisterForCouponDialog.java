/*
 * Wraps a plain Dialog that shows a coupon pop-up image and reports a tap on that image over the
 * event bus. setData loads the image and shows the dialog only after the bitmap has arrived; a
 * null result leaves the dialog unshown. Tapping the image posts an event that carries the
 * redirect URL, and every click then closes the dialog.
 */
package com.zalleren.android.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.telnedor.litbcore.glide.EzGlideApp;
import com.zalleren.android.R;
import com.zalleren.android.model.BusEvent;
import com.zalleren.android.model.GetRegisterForCouponResult;

import org.greenrobot.eventbus.EventBus;

/**
 * 领券中心会员制券弹窗
 */
public class RegisterForCouponDialog implements View.OnClickListener {

    private final Dialog mDialog;
    private ImageView mIvContent;
    private ImageView mIvCancel;
    private final Context mContext;
    private GetRegisterForCouponResult mData;

    public RegisterForCouponDialog(Context context) {
        mDialog = new Dialog(context, R.style.style_dialog_registerforcoupon);
        mDialog.setContentView(R.layout.dialog_register_for_coupon);
        mDialog.setCanceledOnTouchOutside(true);
        mContext = context;
    }

    /**
     * The views are looked up only here, and their click wiring needs a non-null result.
     */
    public void setData(GetRegisterForCouponResult result) {
        mData = result;
        if (result != null) {
            mIvContent = mDialog.findViewById(R.id.iv_dialog_register_for_coupon_content);
            mIvCancel = mDialog.findViewById(R.id.iv_dialog_register_for_coupon_cancel);

            EzGlideApp.with(mContext).asBitmap()
                    .load(result.getPopUpImageUrl())
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            if (resource != null) {
                                mIvContent.setImageBitmap(resource);
                                // show skips a dialog that is already showing, so repeated loads
                                // do not open it twice.
                                RegisterForCouponDialog.this.show();
                            }
                        }
                    });

            // The listeners are attached right away, before the image arrives; they only matter
            // once the dialog is shown.
            mIvCancel.setOnClickListener(this);
            mIvContent.setOnClickListener(this);
        }
    }

    public void dismiss() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    public void show() {
        if (mDialog != null && !mDialog.isShowing()) {
            mDialog.show();
        }
    }

    @Override
    public void onClick(View v) {
        // A tap on the content posts the event, with the redirect URL when data is present and
        // without data otherwise. A tap on the cancel view only closes the dialog.
        if (R.id.iv_dialog_register_for_coupon_content == v.getId()) {
            BusEvent busEvent = new BusEvent("busevent_jumpto_registerforcoupon_webpage");
            if(mData != null){
                busEvent.setData(mData.getRedirectUrl());
            }
            EventBus.getDefault().post(busEvent);
        }
        mDialog.dismiss();
    }
}
