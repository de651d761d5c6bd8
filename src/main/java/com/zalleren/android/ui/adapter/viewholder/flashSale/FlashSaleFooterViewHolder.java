/*
 * Footer cell of the flash sale row that shows a view more text. A tap opens either the deals page
 * or the flash sale listing, chosen by mIsA04843, and then records a promotion click for
 * analytics.
 */
package com.zalleren.android.ui.adapter.viewholder.flashSale;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.zalleren.android.R;
import com.zalleren.android.analytics.TrackDataManager;
import com.zalleren.android.business.deals.DealsActivity;
import com.zalleren.android.ui.activity.NewInOrBestSellerActivity;

import outline.shared.string.util.MessageBuilder;

public class FlashSaleFooterViewHolder extends BaseFlashSaleViewHolder {
    public TextView mViewMoreTv;
    /**
     * Flash sale 底部差异化控制属性
     * true:底部按钮查看更多跳转促销页面.
     * false: 默认，底部按钮查看更多跳转当前FlashSale 活动.
     */
    public boolean mIsA04843 = false;

    public FlashSaleFooterViewHolder(View itemView, Context context) {
        super(itemView, context);
    }

    @Override
    public void initView(View root) {
        mViewMoreTv = root.findViewById(R.id.see_more_tv);
    }

    @Override
    public void handleView() {
        // The same text is set on every bind, because the footer has no item data to show.
        mViewMoreTv.setText(R.string.view_more);
    }

    @Override
    public void dealsItemClick(int position) {
        // The Activity casts here and below need the holder to be built with an Activity context;
        // any other context throws ClassCastException.
        if (mIsA04843) {
            Intent intent = new Intent(context, DealsActivity.class);
            context.startActivity(intent);
            ((Activity) context).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        } else {
            NewInOrBestSellerActivity.startFlashSale((Activity) context, context.getString(R.string.flash_sale));
        }

        // Builds one promotion track record and one log record with the same names; the tapped
        // position is folded into their labels through MessageBuilder.
        TrackDataManager.getInstance().insertTrackData(
                80, "track_type_enhancement",
                "Home 2.0", TrackDataManager.getInstance().generatePromotionTrackData(
                        "Flash Sale_More", MessageBuilder.wrapInt("Home 2.0_FlashSale_", position, "_More"),
                        "Flash Sale_More", MessageBuilder.appendToInt(position, ""),
                        TrackDataManager.ACTION.ACTION_CLICK),
                TrackDataManager.getInstance().generatePromotionLogData(
                        "Flash Sale_More", MessageBuilder.wrapInt("Home 2.0_FlashSale_", position, "_More"),
                        "Flash Sale_More", MessageBuilder.appendToInt(position, ""),
                        TrackDataManager.ACTION.ACTION_CLICK));
    }


    /**
     * Takes a boxed Boolean, so a null argument throws NullPointerException when it is unboxed
     * into the field.
     */
    public void setmIsA04843(Boolean isDealsPage) {
        mIsA04843 = isDealsPage;
    }
}
