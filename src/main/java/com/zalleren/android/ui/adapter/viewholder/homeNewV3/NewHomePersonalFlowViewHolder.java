/*
 * Binds one product card in a waterfall feed: either an invisible spacer of a set height, or a
 * full card with a price, a badge, a favorite button, a promotion countdown, a cover image and an
 * optional dislike overlay. initView looks up the child views and stores them in fields.
 * handleView reads productInfo and the inherited hasPadding and showDislike flags to fill those
 * views, and it relies on the fields that initView assigns. setSpecialPromotions handles the
 * promotion icon and the countdown, and its result decides whether the struck-through original
 * price is shown. Clicks on the card, on the favorite button and on the dislike button are
 * forwarded to clickListener when it is set.
 */
package com.zalleren.android.ui.adapter.viewholder.homeNewV3;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalleren.android.R;
import com.zalleren.android.extensions.CountryExtKt;
import com.zalleren.android.ui.adapter.WaterfallProductListAdapter;
import com.zalleren.android.ui.view.FixedShapeImageView;
import com.zalleren.android.ui.widget.FavoriteButtonView;
import com.zalleren.android.ui.widget.xlistview.LightningCountingView;

import synthetic.outline.common.util.MessageBuilder;

public class NewHomePersonalFlowViewHolder extends BaseNewHomeViewHolder{

    /**
     * Card body. Its layout params are cast to LinearLayout.LayoutParams in handleView, so its
     * parent must be a LinearLayout.
     */
    public RelativeLayout mContentRl;
    /**
     * Dislike overlay. It is hidden on every full bind and, when opened, is sized to the card
     * body's measured height.
     */
    public RelativeLayout mDislikeRl;
    /**
     * Image container whose height is matched to the cover image's measured height after each
     * bind.
     */
    public FrameLayout mFrameLayout;
    public ImageView mPromotionInfoImageView;
    public TextView mPromotionInfoTextView;
    public ImageView mSelectedView;
    public ImageView mVideoTips;
    public FavoriteButtonView mFavLayout;
    public TextView mSalePrice;
    public TextView mOriginalPrice;
    public LightningCountingView mCountingView;
    public FixedShapeImageView mProductCoverImg;
    public ImageView moreBtn;
    public TextView mDislikeBtn;

    public NewHomePersonalFlowViewHolder(View itemView, Context context) {
        super(itemView, context);
    }

    // Shows the promotion icon and the countdown; returns whether the promotion icon was set
    private boolean setSpecialPromotions() {
        boolean promotionVisible = WaterfallProductListAdapter.setPromotionTopLeftIconImage(mPromotionInfoImageView.getContext(),imageLoader,   productInfo,  mPromotionInfoImageView, mPromotionInfoTextView);
        // Group buying takes precedence over a lightning sale. Its countdown starts one second
        // before the current time and ends at groupbuy_end_time.
        if (productInfo.is_group_buying) {
            mCountingView.setCountingSeconds(System.currentTimeMillis() - 1000, Long.valueOf(productInfo.groupbuy_end_time));
            mCountingView.setVisibility(View.VISIBLE);
        }
        else {
            // The countdown is hidden when neither case applies, so a reused holder does not keep
            // the countdown of an earlier item.
            if (productInfo.isShowProductInfo()) {
                mCountingView.setCountingSeconds(productInfo.lightningSaleStartTime, productInfo.lightningSaleEndTime);
                mCountingView.setVisibility(View.VISIBLE);
            }
            else {
                mCountingView.setVisibility(View.GONE);
            }
        }
        return promotionVisible;
    }

    @Override
    public void onViewClick() {
        if (clickListener != null){
            clickListener.onItemClick();
        }
    }

    @Override
    public void handleView() {
        // These params are reused for both branches, so each branch must set the margins and the
        // height itself.
        LinearLayout.LayoutParams params= (LinearLayout.LayoutParams) mContentRl.getLayoutParams();
        // A placeholder keeps its slot: INVISIBLE still takes up layout space, the margins are
        // zeroed and the height is forced to productInfo.itemHeight.
        if (productInfo.isPlaceHolderView) {
            mContentRl.setVisibility(View.INVISIBLE);
            params.setMargins(0,0,0,0);
            params.height = productInfo.itemHeight;
            mContentRl.setLayoutParams(params);

        }else {
            mContentRl.setVisibility(View.VISIBLE);
            // The overlay is closed on every bind, so an overlay opened on the previous item does
            // not carry over.
            mDislikeRl.setVisibility(View.GONE);
            int dp12 = context.getResources().getDimensionPixelSize(R.dimen.dip_size_24px);
            // The one dimension gives both the top margin and the start margin. The start side is
            // left or right depending on layout direction. The WRAP_CONTENT height undoes a
            // placeholder height from an earlier bind.
            params.setMargins(0,dp12,0,0);
            params.setMarginStart(dp12);
            params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            mContentRl.setLayoutParams(params);

            // Price priority: a pay-zero item shows 0, then the group-buying price applies, then
            // the sale price. Each one is formatted with the item's currency.
            String mSalePriceText = "";
            if (productInfo.is_pay_zero) {
                mSalePriceText = CountryExtKt.textSymbolLeftPrice(0, productInfo.currency);
            } else if (productInfo.is_group_buying) {
                mSalePriceText = CountryExtKt.textSymbolLeftPrice(productInfo.group_buying_price, productInfo.currency);
            } else {
                mSalePriceText = CountryExtKt.textSymbolLeftPrice(productInfo.sale_price, productInfo.currency);
            }
            mSalePrice.setText(mSalePriceText);
            // Only one badge is shown. Cash on delivery wins over video, and video wins over
            // made-to-order. With none of these, the badge is hidden.
            if (productInfo.is_cash_on_delivery) {
                mVideoTips.setVisibility(View.VISIBLE);
                mVideoTips.setBackgroundResource(R.drawable.icon_water_fall_cod);
            } else if (productInfo.hasSimpleVideo) {
                mVideoTips.setVisibility(View.VISIBLE);
                mVideoTips.setBackgroundResource(R.drawable.waterfall_video_ic);
            } else if (productInfo.is_made_to_order) {
                mVideoTips.setVisibility(View.VISIBLE);
                mVideoTips.setBackgroundResource(R.drawable.icon_category_madetomeasure);
            } else {
                mVideoTips.setVisibility(View.GONE);
            }
            // The favorite state and count are refreshed on each bind. The click listener is
            // replaced on each bind, so only the current one fires.
            mFavLayout.changeButtonStatus(productInfo.is_favorited, productInfo.favorite_times, true);
            mFavLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (clickListener != null){
                        clickListener.onFavViewClick(mFavLayout);
                    }
                }
            });

            // Only this case changes the background and padding. With hasPadding set, whatever the
            // view already has is left as it is.
            if(!hasPadding){
                mContentRl.setBackgroundResource(R.color.transparent);
                mContentRl.setPadding(0,  0, 0, 0);
            }
            boolean promotionVisible = setSpecialPromotions();
            // This reduces to hasPadding, a promotion icon and a positive discount. For example,
            // hasPadding true, an icon set and discount 20 show the struck original price;
            // hasPadding false hides it whatever the discount.
            if (hasPadding && (promotionVisible || !hasPadding) && productInfo.discount > 0) {
                String mOriginalPriceText = CountryExtKt.textSymbolLeftPrice(productInfo.original_price, productInfo.currency);
                mOriginalPrice.setText(mOriginalPriceText);
                // setFlags replaces every paint flag with anti-aliasing plus strikethrough.
                mOriginalPrice.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
                mOriginalPrice.setVisibility(View.VISIBLE);
            }
            else {
                mOriginalPrice.setVisibility(View.GONE);
            }

            // A negative image_scale accepts item_img_shape only when it is "rectangle" and falls
            // back to "square" otherwise. A non-negative scale takes item_img_shape as it stands.
            String shape = "square";
            if(productInfo.image_scale < 0){
                shape = TextUtils.equals("rectangle", productInfo.item_img_shape) ? productInfo.item_img_shape : shape;
            }else{
                shape = productInfo.item_img_shape;
            }
            // Without server_image_url, the "grid" entry of cateShapeImgs supplies a URL for the
            // shape. Otherwise the URL is host + scale text + "/" + path (host "h/", scale "s",
            // path "p.jpg" gives "h/s/p.jpg"), but only when image_scale_text is non-null.
            String url = null;
            if (TextUtils.isEmpty(productInfo.server_image_url)) {
                if (productInfo.cateShapeImgs != null && productInfo.cateShapeImgs.get("grid") != null) {
                    url = productInfo.cateShapeImgs.get("grid").getImgUrl(shape);
                }
            } else {
                if (productInfo.image_scale_text != null) {
                    url = productInfo.server_image_host+productInfo.image_scale_text+"/"+productInfo.server_image_url;
                }
            }
            if (!TextUtils.isEmpty(url)) {
                imageLoader.loadImage(url, mProductCoverImg, imageLoader);
            } else {
                // The drawable is cleared before the placeholder is set, so a reused view does not
                // briefly show the previous product's image.
                mProductCoverImg.setImageDrawable(null);
                mProductCoverImg.setImageResource(imageLoader.getPlaceHolderResId());
            }
            // Posting defers this until after layout, when the cover's measured height is
            // available.
            mProductCoverImg.post(new Runnable() {
                @Override
                public void run() {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mFrameLayout.getLayoutParams();
                    layoutParams.height = mProductCoverImg.getMeasuredHeight();
                    mFrameLayout.setLayoutParams(layoutParams);
                }
            });
            // Dislike flow: the more button opens the overlay, sized to the card's measured
            // height. Tapping the overlay closes it, and the dislike button notifies
            // clickListener.
            if(showDislike) {
                moreBtn.setVisibility(View.VISIBLE);
                moreBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mDislikeRl.setVisibility(View.VISIBLE);
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mDislikeRl.getLayoutParams();
                        layoutParams.height = mContentRl.getMeasuredHeight();
                        mDislikeRl.setLayoutParams(layoutParams);
                    }
                });
                mDislikeRl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mDislikeRl.setVisibility(View.GONE);
                    }
                });
                MessageBuilder.setTextById(context,R.string.dislike,mDislikeBtn);
                mDislikeBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                      if (clickListener != null){
                          clickListener.onDislikeClick();
                      }
                    }
                });

            }else{
                moreBtn.setVisibility(View.GONE);
            }
        }


    }

    @Override
    public void initView(View itemView) {
        // Every child lookup happens here once. The cover's scale is set to 1.0f, and the favorite
        // button is made visible.
        mProductCoverImg = (FixedShapeImageView)itemView.findViewById(R.id.product_cover_img);
        mProductCoverImg.setScale(1.0f);
        mContentRl = itemView.findViewById(R.id.product_content_rl);
        mDislikeRl = itemView.findViewById(R.id.dislike_bg_rl);
        mFrameLayout = (FrameLayout) itemView.findViewById(R.id.baby_list_image_vg);
        mSelectedView = (ImageView) itemView.findViewById(R.id.selected_view);
        mVideoTips = (ImageView) itemView.findViewById(R.id.video_tips);
        mFavLayout = (FavoriteButtonView) itemView.findViewById(R.id.fav_layout);
        mCountingView = (LightningCountingView)itemView.findViewById(R.id.lightning_counting_tv);
        mPromotionInfoImageView = (ImageView) itemView.findViewById(R.id.promotion_info_iv);
        mPromotionInfoTextView = (TextView) itemView.findViewById(R.id.promotion_info_tv);
        mSalePrice = (TextView)itemView.findViewById(R.id.sale_price);
        mOriginalPrice = (TextView) itemView.findViewById(R.id.original_price);
        moreBtn = itemView.findViewById(R.id.product_more_btn);
        mDislikeBtn = itemView.findViewById(R.id.dislike_btn);
        mFavLayout.setVisibility(View.VISIBLE);
    }
}
