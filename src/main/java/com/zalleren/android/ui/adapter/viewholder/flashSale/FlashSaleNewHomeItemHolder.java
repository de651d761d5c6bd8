/*
 * Product cell of the flash sale row on the home page. Each bind sets the cell's start margin, the
 * struck-through original price, the sale price and the product picture from the item's product. A
 * tap opens the product detail screen and sends a product tracking event. When the item has no
 * product, only its temporary image is loaded and taps do nothing. setFirst must be called before
 * the bind, since handleView reads isFirst.
 */
package com.zalleren.android.ui.adapter.viewholder.flashSale;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalleren.android.R;
import com.zalleren.android.analytics.TrackDataManager;
import com.zalleren.android.business.product.v1.ProductDetailWaterfallActivityV2;
import com.zalleren.android.extensions.CountryExtKt;
import com.zalleren.android.util.ProductReferenceManager;

import outline.shared.string.util.MessageBuilder;

public class FlashSaleNewHomeItemHolder extends BaseFlashSaleViewHolder {
    public ImageView productImage;
    public TextView salePrice;
    public TextView originalPrice;
    public LinearLayout rootLayout;

    /**
     * Set through setFirst; true gives the cell the 24px start margin instead of 20px.
     */
    public boolean isFirst = false;

    public FlashSaleNewHomeItemHolder(View itemView, Context context) {
        super(itemView, context);
    }

    @Override
    public void initView(View view) {
        rootLayout = view.findViewById(R.id.root_view);
        productImage = view.findViewById(R.id.img_1);
        salePrice = view.findViewById(R.id.sale_price);
        originalPrice = view.findViewById(R.id.origin_price);
    }

    @Override
    public void handleView() {
        ViewGroup.MarginLayoutParams linearParams = (ViewGroup.MarginLayoutParams) rootLayout.getLayoutParams();
        if (isFirst) {
            linearParams.setMarginStart(context.getResources().getDimensionPixelSize(R.dimen.dip_size_24px));
        } else {
            linearParams.setMarginStart(context.getResources().getDimensionPixelSize(R.dimen.dip_size_20px));
        }
        // Both branches write a margin, so a recycled cell drops the margin of its previous
        // position.
        rootLayout.setLayoutParams(linearParams);
        if (model.product != null) {
            CountryExtKt.textSymbolLeftPrice(originalPrice, model.product.currency, model.product.original_price);
            // setFlags replaces every paint flag with just strike-through and anti-alias.
            originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            CountryExtKt.textSymbolLeftPrice(salePrice, model.product.currency, model.product.sale_price);

            String imgUrl = null;
            // The URL is the host, the scale text, a slash and the image path; for example, host
            // h/, text s and path a.jpg give h/s/a.jpg. A non-null path always yields a non-empty
            // string, so item_temp_img_url is used only when the path is null.
            if (model.product.server_image_url != null) {
                imgUrl = model.product.server_image_host + model.product.image_scale_text + "/" + model.product.server_image_url;
            }
            if (!TextUtils.isEmpty(imgUrl)) {
                imageLoader.loadImage(imgUrl, productImage, imageLoader);
            } else if (!TextUtils.isEmpty(model.item_temp_img_url)) {
                imageLoader.loadImage(model.item_temp_img_url, productImage, imageLoader);
            } else {
                // Clears the old drawable first, so a recycled cell shows the placeholder rather
                // than a previous product.
                productImage.setImageDrawable(null);
                productImage.setImageResource(imageLoader.getPlaceHolderResId());
            }
        } else if (!TextUtils.isEmpty(model.item_temp_img_url)) {
            imageLoader.loadImage(model.item_temp_img_url, productImage, imageLoader);
        }
    }


    @Override
    public void dealsItemClick(int position) {
        // Without a product there is nothing to open, so a tap on such a cell neither navigates
        // nor tracks.
        if (model != null && model.product != null) {
            Intent intent = new Intent(context, ProductDetailWaterfallActivityV2.class);
            intent.putExtra("product_id", model.product.item_id);
            //Flash Sale数据
            intent.putExtra("bundle_key_productinfo", model.product);
            // The page code is built from a fixed prefix and the tapped position, and it goes to
            // the detail screen as prm_code.
            String reference = ProductReferenceManager.getInstance().getPagePrmCode("-3.1.717.", position);
            intent.putExtra("prm_code", reference);

            context.startActivity(intent);
            ((Activity) context).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);

            // The category falls back to the item's categoryId and the brand falls back to an
            // empty string. The logged price is group_buying_price for group-buy products and
            // sale_price otherwise.
            TrackDataManager.getInstance().insertTrackData(
                    80, "track_type_enhancement",
                    "Home 2.0", TrackDataManager.getInstance().generateProductTrackData(
                            "Home 2.0", model.productId, model.productName,
                            model.product != null ? model.product.mCategoryName
                                    : model.categoryId, model.product != null ? model.product.brand_name : "",
                            null, position, "Home 2.0_Flash Sale Best Seller", TrackDataManager.ACTION.ACTION_DISPLAY),
                    TrackDataManager.getInstance().generateProductLogData(model.productId, model.productName,
                            model.product != null ? model.product.mCategoryName : model.categoryId,
                            model.product != null ? model.product.brand_name : "",
                            null, position, model.product != null ? MessageBuilder.appendDouble(new StringBuilder(),
                                    model.product.is_group_buying
                                            ? model.product.group_buying_price.doubleValue() : model.product.sale_price, "") : "",
                            TrackDataManager.ACTION.ACTION_DISPLAY));
        }
    }

    public void setFirst(boolean first) {
        isFirst = first;
    }
}
