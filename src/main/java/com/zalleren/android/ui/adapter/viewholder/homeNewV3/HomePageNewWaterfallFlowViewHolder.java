/*
 * Binds one product card in the home waterfall list: price, name, corner badge, favourite button,
 * promotion icon with countdown, struck original price, a cover image sized to the product's
 * shape, and an optional more button that opens a dislike overlay. product, imageLoader, listener,
 * context, showOriginalPrice and showMoreButton are read here but come from BaseNewHomeViewHolder,
 * so they must be set before handleView runs. Taps on favourite and dislike are passed to
 * listener, and each tap is ignored while listener is null.
 */
package com.zalleren.android.ui.adapter.viewholder.homeNewV3;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalleren.android.R;
import com.zalleren.android.extensions.CountryExtKt;
import com.zalleren.android.ui.adapter.WaterfallProductListAdapter;
import com.zalleren.android.ui.view.FixedShapeImageView;
import com.zalleren.android.ui.widget.FavoriteButtonView;
import com.zalleren.android.ui.widget.xlistview.LightningCountingView;

import outline.shared.string.util.MessageBuilder;

/**
 * Waterfall flow view holder
 */
public class HomePageNewWaterfallFlowViewHolder extends BaseNewHomeViewHolder {
    /**
     * Cover scale used for rectangle covers when the product gives a negative image_scale.
     */
    public static final float SCALE = 1.34f;
    public FrameLayout mFrameLayout;
    public ImageView mSelectedView;
    public ImageView mVideoTips;
    public FixedShapeImageView mProductCoverImg;
    public FavoriteButtonView mFavLayout;
    public LightningCountingView mCountingView;
    public ImageView mPromotionInfoImageView;
    public TextView mPromotionInfoTextView;
    public TextView mProductNameLabel;
    public TextView mOriginalPrice;
    public TextView mSalePrice;
    public RelativeLayout mDislikeRl;
    public RelativeLayout mContentRl;
    public ImageView moreBtn;
    public TextView mDislikeBtn;

    public HomePageNewWaterfallFlowViewHolder(View itemView, Context context) {
        super(itemView, context);

    }

    @Override
    public void initView(View root) {
        mProductCoverImg = root.findViewById(R.id.product_cover_img);
        mContentRl = root.findViewById(R.id.product_content_rl);
        mDislikeRl = root.findViewById(R.id.dislike_bg_rl);
        mFrameLayout = root.findViewById(R.id.baby_list_image_vg);
        mSelectedView = root.findViewById(R.id.selected_view);
        mVideoTips = root.findViewById(R.id.video_tips);
        mFavLayout = root.findViewById(R.id.fav_layout);
        mCountingView = root.findViewById(R.id.lightning_counting_tv);
        mPromotionInfoImageView = root.findViewById(R.id.promotion_info_iv);
        mPromotionInfoTextView = root.findViewById(R.id.promotion_info_tv);
        mSalePrice = root.findViewById(R.id.sale_price);
        mOriginalPrice = root.findViewById(R.id.original_price);
        moreBtn = root.findViewById(R.id.product_more_btn);
        mDislikeBtn = root.findViewById(R.id.dislike_btn);
        mProductNameLabel = root.findViewById(R.id.product_name);
        // The name and favourite views are made visible once here, and handleView never hides
        // them.
        mProductNameLabel.setVisibility(View.VISIBLE);
        mFavLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Returns whether the adapter's helper showed a top-left promotion icon or text. The countdown
     * is chosen separately: group buying first, then lightning sale, otherwise it is hidden.
     */
    private boolean setSpecialPromotions() {
        boolean showSpecialPromotions = WaterfallProductListAdapter.setPromotionTopLeftIconImage(
                mPromotionInfoImageView.getContext(), imageLoader, product, mPromotionInfoImageView, mPromotionInfoTextView);

        if (product.is_group_buying) {
            // The countdown starts one second before now and ends at the group-buy end time.
            mCountingView.setCountingSeconds(System.currentTimeMillis() - 1000, Long.valueOf(product.groupbuy_end_time));
            mCountingView.setVisibility(View.VISIBLE);
        } else if (product.isShowProductInfo()) {
            mCountingView.setCountingSeconds(product.lightningSaleStartTime, product.lightningSaleEndTime);
            mCountingView.setVisibility(View.VISIBLE);
        } else {
            mCountingView.setVisibility(View.GONE);
        }
        return showSpecialPromotions;
    }

    @Override
    public void notifyItemClick() {
        if (listener != null) {
            listener.onItemClick();
        }
    }

    @Override
    public void handleView() {
        // Hides any dislike overlay left open from the cell's previous product.
        mDislikeRl.setVisibility(View.GONE);
        String showPrice = "";
        // Price precedence: a pay-zero product shows 0, a group-buy product shows its
        // group_buying_price, and any other shows its sale_price; the currency symbol is added on
        // the left.
        if (product.is_pay_zero) {
            showPrice = "0";
        } else if (product.is_group_buying) {
            showPrice = "" + product.group_buying_price;
        } else {
            showPrice = MessageBuilder.appendDouble(new StringBuilder(), product.sale_price, "");
        }
        mSalePrice.setText(CountryExtKt.textSymbolLeftPrice(showPrice, product.currency));

        mProductNameLabel.setText(product.item_name);

        // Only one badge shows, picked in the order cash on delivery, video, made to order; with
        // none of these the badge is hidden.
        if (product.is_cash_on_delivery) {
            //货到付款标签
            mVideoTips.setVisibility(View.VISIBLE);
            mVideoTips.setBackgroundResource(R.drawable.icon_water_fall_cod);
        } else if (product.hasSimpleVideo) {
            //product.hasSimpleVideo普通视频标签
            mVideoTips.setVisibility(View.VISIBLE);
            mVideoTips.setBackgroundResource(R.drawable.waterfall_video_ic);
        } else if (product.is_made_to_order) {
            mVideoTips.setVisibility(View.VISIBLE);
            mVideoTips.setBackgroundResource(R.drawable.icon_category_madetomeasure);
        } else {
            mVideoTips.setVisibility(View.GONE);
        }
        mFavLayout.changeButtonStatus(product.is_favorited, product.favorite_times, true);
        // A new listener is set on every bind, replacing the one from the previous product.
        mFavLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onFavViewClick(mFavLayout);
                }
            }
        });

        boolean showSpecialPromotions = setSpecialPromotions();
        // 如果有特殊促销，并且showOriginalPrice，则显示originalPrice
        if (showOriginalPrice && (showSpecialPromotions || !showOriginalPrice)
                && product.discount > 0) {
            CountryExtKt.textSymbolLeftPrice(mOriginalPrice, product.currency, product.original_price);
            mOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            mOriginalPrice.setVisibility(View.VISIBLE);
        } else {
            mOriginalPrice.setVisibility(View.GONE);
        }

        String shapeType = null;
        // A negative image_scale means no scale is given: rectangle products get SCALE with the
        // rectangle placeholder, and all others get a square of scale 1. Otherwise the product's
        // own scale is used with the rectangle placeholder. The placeholder is set here because
        // the load and the fallback below use it.
        if ((product.image_scale < 0)) {
            if (TextUtils.equals("rectangle", product.item_img_shape)) {
                shapeType = product.item_img_shape;
                mProductCoverImg.setScale(SCALE, false);
                imageLoader.setPlaceHolderResId(R.drawable.cateloading_rect);
            } else {
                shapeType = "square";
                mProductCoverImg.setScale(1, false);
                imageLoader.setPlaceHolderResId(R.drawable.cateloading);
            }
        } else {
            shapeType = product.item_img_shape;
            mProductCoverImg.setScale(product.image_scale, false);
            imageLoader.setPlaceHolderResId(R.drawable.cateloading_rect);
        }

        String imgUrl = null;
        // With no server image path, the URL comes from the grid entry of cateShapeImgs for the
        // chosen shape. With a path, it is host, scale text, slash and path, and it stays null
        // when the scale text is null.
        if (TextUtils.isEmpty(product.server_image_url)) {
            if ((product.cateShapeImgs != null) && (product.cateShapeImgs.get("grid") != null)) {
                imgUrl = product.cateShapeImgs.get("grid").getImgUrl(shapeType);
            }
        } else {
            if (product.image_scale_text != null) {
                imgUrl = product.server_image_host + product.image_scale_text + "/" + product.server_image_url;
            }
        }

        if (!TextUtils.isEmpty(imgUrl)) {
            imageLoader.loadImage(imgUrl, mProductCoverImg, imageLoader);
        } else {
            // Clearing first stops a recycled cell from showing the previous cover when no URL is
            // found.
            mProductCoverImg.setImageDrawable(null);
            mProductCoverImg.setImageResource(imageLoader.getPlaceHolderResId());
        }

        if (showMoreButton) {
            moreBtn.setVisibility(View.VISIBLE);
            moreBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDislikeRl.setVisibility(View.VISIBLE);
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mDislikeRl.getLayoutParams();
                    // Read at tap time, after layout, so the overlay matches the height the
                    // content actually measured.
                    layoutParams.height = mContentRl.getMeasuredHeight();//等高
                    mDislikeRl.setLayoutParams(layoutParams);
                }
            });
            // Tapping the overlay itself closes it; only the dislike button inside reports to
            // listener.
            mDislikeRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDislikeRl.setVisibility(View.GONE);
                }
            });
            MessageBuilder.setTextRes(context, R.string.dislike, mDislikeBtn);
            mDislikeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onDislikeClick();
                    }
                }
            });
        } else {
            moreBtn.setVisibility(View.GONE);
        }

    }
}
