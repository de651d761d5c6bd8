/*
 * Draws a flash-sale product card in the home waterfall. It shows one sale price: zero, the
 * group-buy price or the regular price. The struck-through original price and the "N% OFF" badge
 * appear only when discount is positive. It sizes the cover from a scale ratio and builds the
 * cover URL from one of two sources, falling back to the placeholder drawable. A tap on the card
 * goes to the listener's onItemClick.
 */
package com.zalleren.android.ui.adapter.viewholder.homeNewV3;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zalleren.android.R;
import com.zalleren.android.extensions.CountryExtKt;
import com.zalleren.android.ui.view.FixedShapeImageView;

public class NewFlashSaleWaterfallHolder extends BaseNewHomeViewHolder {

    private FixedShapeImageView mProductCoverImg;
    private TextView mOriginalPrice;
    private TextView mSalePrice;
    private TextView mProductNameLabel;
    private TextView mDiscountTv;

    // 提前写死的缩放比例
    private static final float SCALE = 1.34f;


    /**
     * Forwards the tap only when a listener has been set.
     */
    @Override
    public void handleItemClick() {
        if (homeViewClickListener != null) {
            homeViewClickListener.onItemClick();
        }
    }

    public NewFlashSaleWaterfallHolder(View view, Context context) {
        super(view, context);
    }

    @Override
    public void handleView() {
        //现价
        String salePriceString;
        // Priority: a free order outranks group buying, which outranks the regular sale price. For
        // example, is_pay_zero true with is_group_buying true still shows 0.
        if (productInfo.is_pay_zero) {
            salePriceString = CountryExtKt.textSymbolLeftPrice(0, productInfo.currency);
        } else {
            if (productInfo.is_group_buying) {
                salePriceString = CountryExtKt.textSymbolLeftPrice(productInfo.group_buying_price.doubleValue(), productInfo.currency);
            }else {
                salePriceString = CountryExtKt.textSymbolLeftPrice(productInfo.sale_price, productInfo.currency);
            }
        }
        mSalePrice.setText(salePriceString);
        mProductNameLabel.setText(productInfo.item_name);
        //原价
        if (productInfo.discount > 0) {
            CountryExtKt.textSymbolLeftPrice(mOriginalPrice, productInfo.currency, productInfo.original_price);
            // setFlags replaces all of the paint's flags with strike-through plus anti-aliasing.
            mOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            mOriginalPrice.setVisibility(View.VISIBLE);
        } else {
            mOriginalPrice.setVisibility(View.GONE);
        }
        //折扣
        if (productInfo.discount > 0) {
            mDiscountTv.setVisibility(View.VISIBLE);
            // For example, discount 30 with a string of "off" gives "30% OFF".
            mDiscountTv.setText(productInfo.discount + "% " + context.getString(R.string.OFF).toUpperCase());
        } else {
            mDiscountTv.setVisibility(View.GONE);
        }
        String shape;
        String url = null;
        // A negative image_scale means no ratio was given. In that case "rectangle" uses the fixed
        // SCALE with the rect placeholder, and any other shape is shown as a square at 1 with the
        // square placeholder. A value of zero or above is used as given, with the rect
        // placeholder.
        if (productInfo.image_scale < 0) {
            // 没有缩放比例时按图片形状决定
            if (TextUtils.equals("rectangle", productInfo.item_img_shape)) {
                shape = productInfo.item_img_shape;
                mProductCoverImg.setScale(SCALE, false);
                imageLoader.setPlaceHolderResId(R.drawable.cateloading_rect);
            } else {
                shape = "square";
                mProductCoverImg.setScale(1f, false);
                imageLoader.setPlaceHolderResId(R.drawable.cateloading);
            }
        } else {
            shape = productInfo.item_img_shape;
            mProductCoverImg.setScale(productInfo.image_scale, false);
            imageLoader.setPlaceHolderResId(R.drawable.cateloading_rect);
        }
        // 封面图优先取这个字段
        if (TextUtils.isEmpty(productInfo.server_image_url)) {
            if (productInfo.cateShapeImgs != null && productInfo.cateShapeImgs.get("grid") != null) {
                url = productInfo.cateShapeImgs.get("grid").getImgUrl(shape);
            }
        } else {
            if (productInfo.image_scale_text != null) {
                url = productInfo.server_image_host
                        + productInfo.image_scale_text
                        + "/"
                        + productInfo.server_image_url;
            }
        }
        // 加载封面图
        if (!TextUtils.isEmpty(url)) {
            imageLoader.loadImage(url, mProductCoverImg, imageLoader);
        } else {

            // Clearing the drawable drops any image left over from a recycled bind. The
            // placeholder chosen above is then shown instead.
            mProductCoverImg.setImageDrawable(null);
            mProductCoverImg.setImageResource(imageLoader.getPlaceHolderResId());
        }
    }

    @Override
    public void initView(View view) {
        mProductCoverImg = view.findViewById(R.id.product_cover_img);
        mOriginalPrice = view.findViewById(R.id.original_price);
        mSalePrice = view.findViewById(R.id.sale_price_bottom);
        mProductNameLabel = view.findViewById(R.id.product_name);
        mDiscountTv = view.findViewById(R.id.discount_tv);
        // The name label is made visible once, at inflate time. handleView only changes its text.
        mProductNameLabel.setVisibility(View.VISIBLE);
    }
}
