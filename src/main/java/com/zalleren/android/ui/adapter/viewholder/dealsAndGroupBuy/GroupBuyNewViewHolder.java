/*
 * Shows one group-buy product row whose join-group button label is shrunk to fit its button, and
 * opens the product detail page when the row is clicked. initView caches the child views and the
 * base label text size, and must run before handleView, which resets the label to that size on
 * every bind and posts a fit check. On click, dealsItemClick reads mProductInfo, which is assigned
 * from outside and must be set by then. It passes the product id, a reference code and a
 * ProductInfo holding one image from getClickItem to the detail activity, then logs a click event.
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

public class GroupBuyNewViewHolder extends BaseDealsViewHolder {

    /**
     * Read only at click time, by getClickItem and dealsItemClick; handleView does not use it.
     */
    public GroupBuyDetail.GroupBuyProductDetailBean mProductInfo;
    public String mGroupBuyJoinGroup;
    /**
     * Pixel size from initView; handleView always restores it before measuring and scales from it,
     * so a shrink from an earlier bind of this recycled holder never compounds.
     */
    public int mJoinGroupTextOriginalTextSize;
    public FixedShapeImageView mImgCoverFirst;
    public ItemImg mClickItem;
    /**
     * Height/width ratios in descending order; the snapping loop relies on that order, so the
     * first entry not above the image ratio is its nearest lower neighbour.
     */
    public static final float[] itemImageRatio = {1.785714f, 1.666667f, 1.351351f, 1.25f, 1.0f, 0.833333f};
    public TextView mPriceOriginal;
    public TextView mProductPrice;

    public TextView mGroupBuyContent;
    public TextView mJoinGroupBtn;

    public GroupBuyNewViewHolder(View itemView, Context mContext) {
        super(itemView, mContext);
    }
    /**
     * Builds the single image handed to the detail page; with item_images_info it snaps the
     * image's height/width ratio to a size bucket and builds the URL as prefix, bucket text, "/",
     * path, otherwise it only copies the small image URL.
     */
    private ItemImg getClickItem(){
        ItemImg itemImg = new ItemImg();
        try {
            if(null != mProductInfo.item_images_info) {
                if(null != mProductInfo.item_images_info) {
                    itemImg.img_id = mProductInfo.item_images_info.images_url;
                    itemImg.postion = 1;
                    // Non-numeric sizes throw NumberFormatException, caught below; a zero width
                    // makes h / w infinite or NaN, and new BigDecimal then throws the same
                    // exception, so the item keeps only img_id and postion.
                    float w = Float.valueOf(mProductInfo.item_images_info.width);
                    float h = Float.valueOf(mProductInfo.item_images_info.height);
                    float imgScale = h / w;
                    BigDecimal bigDecimal = new BigDecimal(imgScale);

                    // Half-up to two decimals: 600 / 400 stays 1.50, while 1000 / 560 = 1.7857
                    // becomes 1.79.
                    imgScale = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                    // Rectangle-shaped items shorter than the third ratio are pinned to 500x675
                    // and skip snapping.
                    if (TextUtils.equals("rectangle",mProductInfo.cate_item_img_shape) && (imgScale < itemImageRatio[2])) {

                        itemImg.image_scale = itemImageRatio[2];
                        itemImg.image_scale_text = "500x675";
                    } else {

                        Float clipIndex = -1f;
                        // Worked case 1.50: the first entry not above it is i = 2 (1.351351);
                        // diffLeft is 0.166667 and diffRight is -0.148649, so the left side is not
                        // closer, but the magnitudes differ by 0.018 < 0.05, so clipIndex becomes
                        // 1 and the taller 1.666667 wins the near-tie.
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
                                    // A ratio at or above 1.785714, such as 2.0, snaps to the
                                    // first entry.
                                    clipIndex = 0f;
                                }
                                break;
                            }
                        }
                        // Stays -1 only when the ratio is below every entry, e.g. 0.5; the
                        // unsnapped value then falls into the last branch below.
                        if (clipIndex != -1) {
                            imgScale = itemImageRatio[Math.round(clipIndex)];
                        }
                        // After snapping, imgScale equals an entry exactly, so each entry lands in
                        // its own branch; the 1.50 example gets 1.666667 and "500x830".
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
                }
            } else {
                // Fallback path: image_scale, image_scale_text and the server fields stay unset.
                if(null != mProductInfo.imageUrlDto){
                    if(null != mProductInfo.imageUrlDto){
                        itemImg.img_url = mProductInfo.imageUrlDto.smallImageUrl;
                    }
                }
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return itemImg;
    }

    @Override public void dealsItemClick() {
        final String productId = String.valueOf(mProductInfo.item_id);
        // Built from a fixed page prefix and this row's adapter position, so the same product
        // reports different codes in different rows.
        String prmCode = ProductReferenceManager.getInstance().getPagePrmCode("-3.58.760.",getAdapterPosition());
        Intent intent = new Intent(context, ProductDetailWaterfallActivityV2.class);
        intent.putExtra("product_id", productId);
        intent.putExtra("prm_code", prmCode);
        // Only id, currency, name and the single image are filled in; the tracking call below
        // reads the other fields as this new object holds them.
        ProductInfo productInfo = new ProductInfo();
        productInfo.item_id = productId;
        productInfo.currency = mProductInfo.currency;
        productInfo.item_name = mProductInfo.item_name;
        ArrayList<ItemImg> itemList = new ArrayList<ItemImg>();
        itemList.add(getClickItem());
        productInfo.item_imgs = itemList;
        intent.putExtra("bundle_key_productinfo", productInfo);
        context.startActivity(intent);

        // Runs after the activity is started; the logged price is the group-buying price when
        // is_group_buying is set, otherwise sale_price.
        TrackDataManager.getInstance().insertTrackData(80,"track_type_enhancement","Deals",
                TrackDataManager.getInstance().generateProductTrackData("Deals",productInfo.item_id, productInfo.item_name, productInfo.mCategoryName, productInfo.brand_name, null, 0, "Deals_Water Fall", TrackDataManager.ACTION.ACTION_CLICK),
                TrackDataManager.getInstance().generateProductLogData(productInfo.item_id, productInfo.item_name, productInfo.mCategoryName,
                        productInfo.brand_name,null, 0, (productInfo.is_group_buying?productInfo.group_buying_price.doubleValue():productInfo.sale_price)+"", TrackDataManager.ACTION.ACTION_CLICK));

    }

    @Override public void handleView() {
        if (dealsItem == null) return;
        //重置回复为原始大小
        mJoinGroupBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX,mJoinGroupTextOriginalTextSize);

        // The label is reread on each bind and kept in a field because the posted runnable
        // measures it later.
        mGroupBuyJoinGroup = context.getString(R.string.group_buy_join_group) ;
        mJoinGroupBtn.setText(mGroupBuyJoinGroup);

        //计算文字宽度是否超过按钮宽度
        mJoinGroupBtn.post(new Runnable() {
            // Runs later on the UI thread, so the button has normally been measured and
            // getMeasuredWidth reflects its laid-out width.
            @Override public void run() {

                Rect bounds = new Rect();
                Paint paint = mJoinGroupBtn.getPaint();
                paint.getTextBounds(mGroupBuyJoinGroup, 0, mGroupBuyJoinGroup.length(), bounds);

                float measuredWidth = bounds.width();
                //实际按钮的宽度
                float textWidth = (mJoinGroupBtn.getMeasuredWidth()-mJoinGroupBtn.getPaddingLeft()-mJoinGroupBtn.getPaddingRight());


                // Scales the size by available/needed width: with a 36px base, 200px of text and
                // 150px of room, the label becomes 150 / 200 * 36 = 27px; text that already fits
                // keeps the size reset above.
                if (measuredWidth > textWidth) {
                    //如果计算的字体宽度大于按钮宽度，则将字体重新计算大小
                    mJoinGroupBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX,textWidth/measuredWidth*mJoinGroupTextOriginalTextSize);
                }
            }
        });
    }

    /**
     * Must run before handleView, which uses these views and the base text size read here.
     */
    @Override public void initView(final View view) {
        mImgCoverFirst = (FixedShapeImageView)view.findViewById(R.id.img_cover_1);
        mGroupBuyContent = (TextView) view.findViewById(R.id.group_buy_content);
        mPriceOriginal = (TextView)view.findViewById(R.id.price_original);
        mProductPrice = (TextView)view.findViewById(R.id.product_price);
        mJoinGroupBtn = (TextView)view.findViewById(R.id.btn_join_group);
        mJoinGroupTextOriginalTextSize = context.getResources().getDimensionPixelSize(R.dimen.text_size_36px);//原始字体大小
    }
}
