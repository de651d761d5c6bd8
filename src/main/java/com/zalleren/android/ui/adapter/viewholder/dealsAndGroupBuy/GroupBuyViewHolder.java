/*
 * Shows one group-buy product row with three cover images and a join-group button whose label is
 * shrunk to fit, and opens the product detail page on click. initView caches the views and the
 * base label size, so it must precede handleView, which resets the label and posts a width check
 * each bind. dealsItemClick needs mProductInfo set from outside. It sends the detail activity the
 * product id, a position-based reference code and a ProductInfo with one image from getClickItem,
 * then records a click event.
 */
package com.zalleren.android.ui.adapter.viewholder.dealsAndGroupBuy;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.zalleren.android.R;
import com.zalleren.android.analytics.TrackDataManager;
import com.zalleren.android.business.product.v1.ProductDetailWaterfallActivityV2;
import com.zalleren.android.model.GroupBuyDetail;
import com.zalleren.android.model.ItemImg;
import com.zalleren.android.model.ProductInfo;
import com.zalleren.android.ui.view.FixedShapeImageView;
import com.zalleren.android.util.ProductReferenceManager;

import java.math.BigDecimal;
import java.util.ArrayList;

public class GroupBuyViewHolder extends BaseDealsViewHolder {

    /**
     * Assigned from outside and read only when the row is clicked.
     */
    public GroupBuyDetail.GroupBuyProductDetailBean mProductInfo;
    public String mGroupBuyJoinGroup;
    /**
     * Base label size in pixels; every bind restores it first so repeated shrinking on a recycled
     * holder does not stack.
     */
    public int mJoinGroupTextOriginalTextSize;
    public FixedShapeImageView mImgCoverFirst;
    public FixedShapeImageView mImgCoverSecond;
    public FixedShapeImageView mImgCoverThird;
    public ItemImg mClickItem;
    /**
     * Descending height/width ratios; the snap loop depends on this order to find the nearest
     * lower entry first.
     */
    public static final float[] itemImageRatio = {1.785714f, 1.666667f, 1.351351f, 1.25f, 1.0f, 0.833333f};

    public TextView mDiscountText;
    public TextView mGroupBuyContent;
    public TextView mPriceOriginal;
    public TextView mProductPrice;
    public TextView mJoinGroupBtn;

    public GroupBuyViewHolder(View itemView, Context mContext) {
        super(itemView, mContext);
    }

    /**
     * Picks the image passed to the detail page, snapping the image's height/width ratio to one of
     * the size buckets above and building prefix + bucket + "/" + path; without item_images_info
     * only the small image URL is copied.
     */
    private ItemImg getClickItem() {
        ItemImg itemImg = new ItemImg();
        try {
            // Early return: no size bucket or server fields are set on this path.
            if (null == mProductInfo.item_images_info) {


                if (null != mProductInfo.imageUrlDto) {
                    itemImg.img_url = mProductInfo.imageUrlDto.smallImageUrl;
                }
                return itemImg;
            }

            itemImg.img_id = mProductInfo.item_images_info.images_url;
            itemImg.postion = 1;
            // Bad numbers throw NumberFormatException; a zero width gives an infinite or NaN
            // ratio, which new BigDecimal rejects with the same exception, leaving only img_id and
            // postion set.
            float w = Float.valueOf(mProductInfo.item_images_info.width);
            float h = Float.valueOf(mProductInfo.item_images_info.height);
            float imgScale = h / w;
            BigDecimal bigDecimal = new BigDecimal(imgScale);

            // Rounded half-up to two decimals, e.g. 1000 / 560 = 1.7857 becomes 1.79.
            imgScale = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
            // Rectangle items shorter than 1.351351 always get 500x675 without snapping.
            if (TextUtils.equals("rectangle", mProductInfo.cate_item_img_shape) && (imgScale < itemImageRatio[2])) {

                itemImg.image_scale = itemImageRatio[2];
                itemImg.image_scale_text = "500x675";
            } else {

                Float clipIndex = -1f;
                // Example 1.79: i = 0 fails, i = 1 (1.666667) is the first entry not above it;
                // diffLeft -0.005714 is smaller than diffRight -0.123333 and under 1.785714 * 0.1
                // * 1.79, so clipIndex is 0 and the bucket is 500x890.
                for (int i = 0; i < itemImageRatio.length; ++i) {
                    if (itemImageRatio[i] <= imgScale) {
                        if (i > 0) {
                            float diffLeft = itemImageRatio[i - 1] - imgScale;
                            float diffRight = itemImageRatio[i] - imgScale;
                            if ((Math.abs(diffLeft) < Math.abs(diffRight)
                                    && Math.abs(diffLeft) < itemImageRatio[i - 1] * 0.1 * imgScale) ||
                                    Math.abs(Math.abs(diffLeft) - Math.abs(diffRight)) < 0.05) {
                                clipIndex = (float) i - 1;
                            } else {
                                clipIndex = (float) i;
                            }
                        } else {
                            // Ratios at or above the tallest entry snap to index 0.
                            clipIndex = 0f;
                        }
                        break;
                    }
                }
                // -1 means the ratio is below 0.833333; it is left as is and the final branch
                // still gives 500x416.
                if (clipIndex != -1) {
                    imgScale = itemImageRatio[Math.round(clipIndex)];
                }
                // imgScale now equals a table entry, so each entry maps to exactly one branch and
                // size text.
                if (imgScale >= (float) 1.785714) {
                    itemImg.image_scale = 1.785714f;
                    itemImg.image_scale_text = "500x890";
                } else if (imgScale < (float) 1.785714 && imgScale >= (float) 1.666667) {
                    itemImg.image_scale = 1.666667f;
                    itemImg.image_scale_text = "500x830";
                } else if (imgScale < (float) 1.666667 && imgScale >= (float) 1.351351) {
                    itemImg.image_scale = 1.351351f;
                    itemImg.image_scale_text = "500x675";

                } else if (imgScale < (float) 1.351351 && imgScale >= (float) 1.25) {
                    itemImg.image_scale = 1.25f;
                    itemImg.image_scale_text = "500x625";
                } else if (imgScale < (float) 1.25 && imgScale >= (float) 1) {
                    itemImg.image_scale = 1f;
                    itemImg.image_scale_text = "500x500";
                } else if (imgScale < (float) 1) {
                    itemImg.image_scale = 0.833333f;
                    itemImg.image_scale_text = "500x416";
                }
            }
            itemImg.img_url = mProductInfo.item_images_info.images_url_pre + itemImg.image_scale_text + "/" + mProductInfo.item_images_info.images_url;
            itemImg.server_image_host = mProductInfo.item_images_info.images_url_pre;
            itemImg.server_image_url = mProductInfo.item_images_info.images_url;

        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return itemImg;
    }

    @Override public void dealsItemClick() {
        final String productId = String.valueOf(mProductInfo.item_id);
        // The code combines a fixed prefix with this holder's adapter position.
        String prmCode = ProductReferenceManager.getInstance().getPagePrmCode("-3.58.760.",getAdapterPosition());
        Intent intent = new Intent(context, ProductDetailWaterfallActivityV2.class);
        intent.putExtra("product_id", productId);
        intent.putExtra("prm_code", prmCode);
        // Only id, currency, name and one image are filled, and the tracking call reads the
        // remaining fields from this same new object.
        ProductInfo productInfo = new ProductInfo();
        productInfo.item_id = productId;
        productInfo.currency = mProductInfo.currency;
        productInfo.item_name = mProductInfo.item_name;
        ArrayList<ItemImg> itemList = new ArrayList<ItemImg>();
        itemList.add(getClickItem());
        productInfo.item_imgs = itemList;
        intent.putExtra("bundle_key_productinfo", productInfo);
        context.startActivity(intent);

        // Logged after startActivity; the price is group_buying_price when is_group_buying is set,
        // else sale_price.
        TrackDataManager.getInstance().insertTrackData(80,"track_type_enhancement","Deals",
                TrackDataManager.getInstance().generateProductTrackData("Deals",productInfo.item_id, productInfo.item_name, productInfo.mCategoryName, productInfo.brand_name, null, 0, "Deals_Water Fall", TrackDataManager.ACTION.ACTION_CLICK),
                TrackDataManager.getInstance().generateProductLogData(productInfo.item_id, productInfo.item_name, productInfo.mCategoryName,
                        productInfo.brand_name,null, 0, (productInfo.is_group_buying?productInfo.group_buying_price.doubleValue():productInfo.sale_price)+"", TrackDataManager.ACTION.ACTION_CLICK));
    }

    @Override public void handleView() {
        if (dealsItem == null) return;

        //重置回复为原始大小
        mJoinGroupBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX,mJoinGroupTextOriginalTextSize);

        // Kept in a field because the posted runnable measures this text after this method
        // returns.
        mGroupBuyJoinGroup = context.getString(R.string.group_buy_join_group) ;
        mJoinGroupBtn.setText(mGroupBuyJoinGroup);

        //计算文字宽度是否超过按钮宽度
        mJoinGroupBtn.post(new Runnable() {
            // Deferred to the UI thread queue so the button normally has a measured width when
            // this runs.
            @Override public void run() {

                Rect bounds = new Rect();
                Paint paint = mJoinGroupBtn.getPaint();
                paint.getTextBounds(mGroupBuyJoinGroup, 0, mGroupBuyJoinGroup.length(), bounds);

                float measuredWidth = bounds.width();
                //实际按钮的宽度
                float textWidth = (mJoinGroupBtn.getMeasuredWidth()-mJoinGroupBtn.getPaddingLeft()-mJoinGroupBtn.getPaddingRight());


                // Proportional shrink: base 36px, text 200px wide, 150px of room gives 27px; when
                // it fits, the reset size stays.
                if (measuredWidth > textWidth) {
                    //如果计算的字体宽度大于按钮宽度，则将字体重新计算大小
                    mJoinGroupBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX,textWidth/measuredWidth*mJoinGroupTextOriginalTextSize);
                }
            }
        });
    }

    /**
     * Must run before handleView, which relies on the views and base text size set here.
     */
    @Override public void initView(final View view) {
        mImgCoverFirst = (FixedShapeImageView)view.findViewById(R.id.img_cover_1);
        mImgCoverSecond = (FixedShapeImageView)view.findViewById(R.id.img_cover_2);
        mImgCoverThird = (FixedShapeImageView)view.findViewById(R.id.img_cover_3);
        // Each cover's scale is set once at creation rather than on every bind.
        mImgCoverFirst.setScale(1f);
        mImgCoverSecond.setScale(1f);
        mImgCoverThird.setScale(1f);
        mDiscountText = (TextView)view.findViewById(R.id.group_buy_discount_text);
        mGroupBuyContent = (TextView) view.findViewById(R.id.group_buy_content);
        mPriceOriginal = (TextView)view.findViewById(R.id.price_original);
        mProductPrice = (TextView)view.findViewById(R.id.product_price);
        mJoinGroupBtn = (TextView)view.findViewById(R.id.btn_join_group);
        mDividerHint = (View) view.findViewById(R.id.header_hint);
        mJoinGroupTextOriginalTextSize = context.getResources().getDimensionPixelSize(R.dimen.text_size_36px);//原始字体大小
    }
}
