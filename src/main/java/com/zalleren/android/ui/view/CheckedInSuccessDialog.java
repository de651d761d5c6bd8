/*
 * Shows a dialog after a check-in with a reward message, an animated image, a close icon and a
 * shop-now button. The constructor inflates the layout and wires the clicks, and the caller then
 * calls show(result, usdValue, points), which fills in the text before showing the dialog and
 * loading the animation through Glide. Each button click also sends an analytics event through
 * Track before it acts.
 */
package com.zalleren.android.ui.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.zalleren.android.R;
import com.zalleren.android.analytics.Track;
import com.zalleren.android.analytics.bean.GAEvent;
import com.zalleren.android.ui.activity.RedeemCouponsActivity;

public class CheckedInSuccessDialog extends Dialog {

    /**
     * mContext must be set before init, because init inflates the layout from it.
     */
    public CheckedInSuccessDialog(@NonNull Context context) {
        super(context, R.style.AddedToCartDialogStyle);
        setCanceledOnTouchOutside(false);
        mContext = context;
        init();
        initListener();
    }

    private TextView mBtnShopNow;
    private ImageView mIconClose;
    private TextView mLabelCheckedInSuccessTips;
    private ImageView mIconCheckInSuccessAnimation;
    private TextView mLabelRestartTomorrow;
    private final Context mContext;

    private void init() {
        // With a null root, the layout's top-level layout params are not applied; setContentView
        // gives the view the dialog's own params.
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.layout_check_in_success, null);

        mIconClose = contentView.findViewById(R.id.icon_close);
        mBtnShopNow = contentView.findViewById(R.id.btn_shop_now);
        mLabelCheckedInSuccessTips = contentView.findViewById(R.id.label_checked_in_success_tip);
        mLabelRestartTomorrow = contentView.findViewById(R.id.label_check_in_restart_tomorrow);
        mIconCheckInSuccessAnimation = contentView.findViewById(R.id.icon_check_in_success_animation);
        setContentView(contentView);
    }

    private void initListener() {
        mIconClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckedInSuccessDialog.this.trackCancelEvent();
                CheckedInSuccessDialog.this.dismiss();
            }
        });

        mBtnShopNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the redeem screen but leaves the dialog showing.
                CheckedInSuccessDialog.this.trackRedeemEvent();
                Intent intent = new Intent(mContext, RedeemCouponsActivity.class);
                mContext.startActivity(intent);
                // overridePendingTransition exists only on Activity, so any other kind of context
                // skips the slide animation.
                if (mContext instanceof Activity)
                    ((Activity) mContext).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });
    }

    /**
     * The two tracking methods build the same event apart from its action and label.
     */
    private void trackCancelEvent() {
        GAEvent e = new GAEvent();
        e.setScreenName("webview.checkin");
        e.setEventAction("click checkinpopoup cacel");
        e.setEventCategory("check_in");
        e.setEventLabel("点击弹窗关闭按钮次数");
        Track.getSingleton().GAEventTrack(e);
    }

    private void trackRedeemEvent() {
        GAEvent e = new GAEvent();
        e.setScreenName("webview.checkin");
        e.setEventAction("click checkinpopoup redeem");
        e.setEventCategory("check_in");
        e.setEventLabel("点击弹窗兑换按钮次数");
        Track.getSingleton().GAEventTrack(e);
    }

    /**
     * When result is true, the rewards string is formatted with usdValue and 7, and the restart
     * label is shown. Otherwise the points string gets usdValue cut to an int (4.9 becomes 4) and
     * the points, and the restart label is hidden.
     */
    public void show(boolean result, double usdValue, int points) {
        String tips;
        if (result) {
            tips = mContext.getString(R.string.check_in_win_rewards, usdValue, 7);
            mLabelRestartTomorrow.setVisibility(View.VISIBLE);
        } else {
            mLabelRestartTomorrow.setVisibility(View.GONE);
            tips = mContext.getString(R.string.check_in_win_points, (int) usdValue, points);
        }
        mLabelCheckedInSuccessTips.setText(tips);
        super.show();

        // Glide.with(mContext) ties the image load to that context's lifecycle.
        Glide.with(mContext).load(R.drawable.check_in_success_animation).into(mIconCheckInSuccessAnimation);
    }
}
