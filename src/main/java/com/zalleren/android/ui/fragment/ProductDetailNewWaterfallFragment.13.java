package com.zalleren.android.ui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.CountDownTimer;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.zalleren.android.R;
import com.zalleren.android.business.product.v1.BabyDetailImageGalleryActivity;
import com.zalleren.android.business.product.v1.ProductDetailWaterfallActivityV2;
import com.zalleren.android.extensions.CountryExtKt;
import com.zalleren.android.model.BabyReview;
import com.zalleren.android.model.CategoryPath;
import com.zalleren.android.model.JoinSuperSaleInfo;
import com.zalleren.android.model.ModuleItem;
import com.zalleren.android.model.NarrowCategory;
import com.zalleren.android.model.OverseaSkuItem;
import com.zalleren.android.model.ProductBuyTogetherItem;
import com.zalleren.android.model.ProductInfo;
import com.zalleren.android.model.ProductListData;
import com.zalleren.android.model.ProductPhotoItem;
import com.zalleren.android.model.SpecificationNew;
import com.zalleren.android.request.category.CategoriesPathRequest;
import com.zalleren.android.request.promotion.PromotionIsWinnerRequest;
import com.zalleren.android.ui.view.CustomDialog;
import com.zalleren.android.ui.view.CustomScrollView;
import com.zalleren.android.ui.view.GroupBuyDetailCountingView;
import com.zalleren.android.ui.view.SelectableRoundedImageView;
import com.zalleren.android.ui.view.SkuContentNewProductView;
import com.zalleren.android.ui.widget.CircleImageView;
import com.zalleren.android.ui.widget.HorizontalViewPager;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.FileUtil;
import com.zalleren.android.util.GlideImageLoader;
import com.zalleren.android.util.NoDoubleClickListener;
import com.zalleren.android.util.ProductReferenceManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ProductDetailNewWaterfallFragment extends BaseFragment implements
        CustomScrollView.OnScrollViewListener {

    public ArrayList<ProductPhotoItem> mProductImageList;
    public HorizontalViewPager mTopImgsViewPager;

    public GlideImageLoader mImageLoader;
    public LayoutInflater mInflater;
    public TextView mCountDownTimmer;
    public Dialog mLightningSaleCowntDownDialog;
    public ProductInfo mProductInfo;

    public RelativeLayout mShareBtn;
    public OnTitleBarAlphaChangeListener mTitleBarAlphaChangeListener;

    public SkuContentNewProductView mSkuContentView;
    public LinearLayout mSelectAttrsLayout;
    public ImageView mAddCart;
    public TextView mBoughtTogetherSelectTv, mBoughtTogetherSaveTv, mBoughtTogetherPriceTv;

    public boolean isLightningSaleCountOn = false;
    public CategoryPath mCurrentPath;
    public ArrayList<BabyReview> mReviewDataList;

    public Map<Integer, Bitmap> mProductImgBitmapMap;
    public boolean mCanResize;

    public List<String> mSkuSelectedNameKeyList;
    public Map<String, String> mSkuSelectNameValueMap;
    public boolean mReachable;

    public TextView mAddToCartTv;

    public ArrayList<ModuleItem> mAddModuleList;

    public int mAddType;

    public int mAddToCartBtnType;

    public boolean mHasReadPayZeroGuide;
    public NoDoubleClickListener mOnclickListener;
    public PayZeroGuidePopupWindow mPayZeroGuidePopupWindow;
    public RelativeLayout mBottomFooterLayout;


    public static final class GroupHolder {
        public RelativeLayout container;
        public CircleImageView avatarImage;
        public TextView joinButton;
        public TextView needCountText;
        public GroupBuyDetailCountingView countdownView;
    }


    /**
     * Interface definition for a listener to specify actions when the alpha of
     * titleBar change.
     */
    public interface OnTitleBarAlphaChangeListener {
        /**
         * @param alpha
         *         the alpha value of titleBar
         */
        void onAlphaChangeListener(float alpha);

        void onLightningSaleListener(float alpha);

        void onLightningSaleVisibleListener(boolean visible);
    }

    public void setCustomSelectSku(String skuJson, String itemId, String customId, String customValue) {

        // An empty custom id records nothing, but the SKU view is still refreshed with the current
        // selection.
        if (AppUtil.isEmptyString(customId) == false) {

            mSkuSelectNameValueMap.put(customId, itemId);

            // Keeps each key once and in the order it was first selected. The map value is simply
            // overwritten.
            if (mSkuSelectedNameKeyList.contains(customId) == false) {
                mSkuSelectedNameKeyList.add(customId);
            }
        }

        if (mSkuContentView != null) {
            mSkuContentView.updateSkuSelectedItem(mSkuSelectedNameKeyList, mSkuSelectNameValueMap);
            mSkuContentView.skuCustomSelected(customId, customValue);
            mSkuContentView.setCurrentSelectSkuData(skuJson);

            // With no SKU value selected, the view shows its own fallback processing time.
            // Otherwise the time is loaded for the new SKU value.
            if (TextUtils.isEmpty(mSkuContentView.getSelectSkuValue())) {
                mSkuContentView.updateProcessingTimeWhenNoSkuSelected(mReachable);

            } else {
                this.loadProcessingTime(mSkuContentView.getNewSkuValue());
            }
        }

    }

    public void setShareOnClickListener(View.OnClickListener listener) {
        if (mShareBtn != null) {
            mShareBtn.setVisibility(View.VISIBLE);
            mShareBtn.setOnClickListener(listener);
        }
    }

    public void setTitleBarAlphaChangeListener(
            OnTitleBarAlphaChangeListener listener) {
        mTitleBarAlphaChangeListener = listener;
    }

    public void setTopImgsViewflowSelection(int position) {
        if (mTopImgsViewPager != null) {
            // The resize flag is set before the page changes, so handling of the page change can
            // see it. The change is made without animation.
            mCanResize = true;
            mTopImgsViewPager.setCurrentItem(position, false);
        }
    }

    public void showGroupBuyFailedReasonDialog(int title_id_res, int content_id_res) {
        View view = mInflater.inflate(R.layout.place_order_reson_dialog, null);
        ((TextView) view.findViewById(R.id.info_tv)).setText(content_id_res);

        CustomDialog.Builder builder = new CustomDialog.Builder(activity);
        builder.setContentView(view);
        builder.setPositiveButton(R.string.OK, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.setTitle(title_id_res);
        Dialog groupGuideDialog = builder.create(true);
        groupGuideDialog.show();
    }

    public void showGroupBuyGuideDetailDialog() {

        // The guide-read flag is saved before the popup is shown.
        FileUtil.saveBoolean("has_read_pay_zero_guide", mHasReadPayZeroGuide);
        mPayZeroGuidePopupWindow = new PayZeroGuidePopupWindow(activity, mOnclickListener);

        // Reads product fields directly, so the product info must be loaded before this is called.
        mPayZeroGuidePopupWindow.initGroupBuyGuideData(mProductInfo.groupbuy_effective_time, mProductInfo.groupbuy_member_num, mProductInfo.currency, mProductInfo.group_buying_price);
        mPayZeroGuidePopupWindow.showAtLocation(mBottomFooterLayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

    }

    public void showLightningCown(final JoinSuperSaleInfo joinSuperSaleInfo
    ) {
        // Only one countdown may run at a time. The flag is set before the dialog is built, so a
        // second call made while the dialog is up returns at once.
        if (isLightningSaleCountOn)
            return;
        isLightningSaleCountOn = true;
        mLightningSaleCowntDownDialog = new Dialog(getActivity(), R.style.DialogStyle);
        // The dialog cannot be cancelled, so the user cannot dismiss it before the timer ends.
        mLightningSaleCowntDownDialog.setCancelable(false);
        View v = mInflater.inflate(R.layout.lightning_sale_countdown_layout, null);
        mLightningSaleCowntDownDialog.setContentView(v);
        Window window = mLightningSaleCowntDownDialog.getWindow();
        Display d = getActivity().getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
        WindowManager.LayoutParams p = window.getAttributes();
        // The dialog window is half transparent and sized to the full display width and height, so
        // it covers the whole screen.
        p.alpha = 0.5f;
        p.width = d.getWidth();
        p.height = d.getHeight();
        window.setAttributes(p);

        mCountDownTimmer = (TextView) v.findViewById(R.id.countdown_time);
        // The SKU popup is hidden before the countdown dialog is shown, so the two do not overlap.
        hidePopUpSkuView();
        mLightningSaleCowntDownDialog.show();
        // Runs for 11 s with a 1 s tick. The first tick arrives with about 10999 ms left, which
        // integer division shows as "10", and the display then counts down each second.
        CountDownTimer countDownTimer = new CountDownTimer(11000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                mCountDownTimmer.setText("" + millisUntilFinished / 1000);
            }

            @Override
            public void onFinish() {
                // Once the fragment is detached, the dialog is not dismissed and the flag stays
                // true, so later calls on this instance return at once.
                if (!isDetached()) {
                    mLightningSaleCowntDownDialog.dismiss();
                    isLightningSaleCountOn = false;
                    // The winner request is only sent when sale info was passed in. With null, the
                    // countdown just closes.
                    if (null != joinSuperSaleInfo) {
                        PromotionIsWinnerRequest request = new PromotionIsWinnerRequest(ProductDetailNewWaterfallFragment.this);
                        String item_id = mProductInfo.item_id;
                        String ruleId = mProductInfo.lightningSaleRuleId;
                        request.get(item_id, ruleId);
                        // The attribute selector and add-to-cart button stay unclickable after the
                        // winner request is sent. Nothing in this method turns them back on.
                        mSelectAttrsLayout.setClickable(false);
                        mAddCart.setClickable(false);
                    }

                }

            }
        };
        countDownTimer.start();

    }

    public void updateBuyTogetherSelect(ArrayList<ProductBuyTogetherItem> list, boolean isCallFromSkuTabSetData) {
        // A null or empty list leaves every view unchanged.
        if (list != null && list.size() > 0) {
            // The product's stored companion list is replaced only when the call comes from the
            // SKU tab. Otherwise only the displayed totals change.
            if (isCallFromSkuTabSetData == true) {
                mProductInfo.buyTogetherItems.clear();
                mProductInfo.buyTogetherItems.addAll(list);
            }

            // The total starts from this product's sale price. Each selected companion adds its
            // sale price and its discount to the saving. For example, a base of 20 plus one
            // selected item at 10 (original 15) gives a price of 30 and a saving of 5.
            double price = mProductInfo.sale_price;
            double save = 0.0;
            int count = 0;
            for (int i = 0; i < list.size(); i++) {
                ProductBuyTogetherItem item = list.get(i);
                if (item.isSelected) {
                    price += item.sale_price;
                    save += item.original_price - item.sale_price;
                    count++;
                }
            }

            String selectedFormat = activity.getResources().getString(R.string.selected_format_string);
            // Shows the selected count against the total, e.g. "2/5 " followed by the localized
            // suffix.
            String selectedStr = count + "/" + list.size() + " " + selectedFormat;
            mBoughtTogetherSelectTv.setText(selectedStr);

            String currencyCode = FileUtil.loadString("pref_currency");
            CountryExtKt.textSymbolLeftPrice(mBoughtTogetherPriceTv, currencyCode, price);
            // The saving line is shown only when at least one companion is selected.
            if (count > 0) {
                mBoughtTogetherSaveTv.setVisibility(View.VISIBLE);
                StringBuilder saveSb = new StringBuilder();
                saveSb.append(activity.getResources().getString(R.string.Save)).append(": ").append(CountryExtKt.textSymbolLeftPrice(save, currencyCode));
                mBoughtTogetherSaveTv.setText(saveSb.toString());
            } else {
                mBoughtTogetherSaveTv.setVisibility(View.GONE);

            }
        }

    }

    /**
     * set sku price
     */
    public void updateCustomSkuPrice(double sale_price, double promotion_price, double group_buying_price) {
        // Nothing is updated until both the SKU view and the product info exist.
        if (null == mSkuContentView || null == mProductInfo) {
            return;
        } else if (mAddType > 0) {
            // A non-positive or NaN group price falls back to the product's group price.
            if (group_buying_price <= 0 || Double.isNaN(group_buying_price)) {
                group_buying_price = mProductInfo.group_buying_price;
            }
            // Pay-zero products always show 0 in group mode, whatever price was passed in.
            if (mProductInfo.is_pay_zero) {
                mSkuContentView.updatePriceBySelectedSku(mProductInfo.currency, 0.0);
            } else {
                mSkuContentView
                        .updatePriceBySelectedSku(mProductInfo.currency, group_buying_price);
            }
            mSkuContentView.updateGroupHintVisibility(true);
        } else {
            // Outside group mode, promotions use the promotion price, falling back to the product
            // sale price when it is non-positive or NaN. The plain sale price follows the same
            // fallback rule.
            if (mProductInfo.is_promotions) {
                if (promotion_price <= 0 || Double.isNaN(promotion_price)) {
                    promotion_price = mProductInfo.sale_price;
                }
                mSkuContentView.updatePriceBySelectedSku(mProductInfo.currency, promotion_price);
            } else {
                if (sale_price <= 0 || Double.isNaN(sale_price)) {
                    sale_price = mProductInfo.sale_price;
                }
                mSkuContentView.updatePriceBySelectedSku(mProductInfo.currency, sale_price);
            }
            mSkuContentView.updateGroupHintVisibility(false);
        }
    }

    public void updateItemReachable(ProductInfo productInfo, OverseaSkuItem overseaSkuItem) {
        // Missing product or SKU data counts as reachable and leaves the button state untouched.
        if (productInfo == null || overseaSkuItem == null) {
            mReachable = true;
            return;
        }
        // The item is reachable if it can ship from either the local or the China warehouse.
        mReachable = productInfo.reachable_local || productInfo.reachable_china;
        // The button state is only changed for button type 1.
        if (mAddToCartBtnType == 1) {
            String addToCartName = mAddToCartTv.getText().toString();
            // An "out of stock" label, matched against the localized string ignoring case,
            // disables the button whatever the reachability.
            if (activity.getResources().getString(R.string.OutOfStock).equalsIgnoreCase(addToCartName)) {
                mAddCart.setClickable(false);
                mAddCart.setEnabled(false);
                return;
            }

            mAddCart.setClickable(mReachable);
            mAddCart.setEnabled(mReachable);
            if (mReachable) {
                if (mProductInfo != null && mProductInfo.is_group_buying) {
                    mAddCart.setBackgroundResource(R.drawable.add_to_cart_bg_groupbuy);
                } else {
                    mAddCart.setBackgroundResource(R.color.product_add_cart_cor);
                }
            } else {
                mAddCart.setBackgroundResource(R.color.dividecolor);
            }
        }

    }

    public void updateReply(final int reviewId, final int replyCount) {
        if (mReviewDataList == null) {
            return;
        }
        ((Activity) activity).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                for (BabyReview review : mReviewDataList) {
                    // The review id is stored as a string and compared with the int id, ignoring
                    // case. Only the first match is updated.
                    if (review.review_id.equalsIgnoreCase(String.valueOf(reviewId))) {
                        review.reply_count = replyCount;
                        break;
                    }
                }
            }
        });
    }

    public class DownloadProductDetailImagesBitmapRunnable implements Runnable {

        public int mImgIndex;
        public String mImageUrl;

        public DownloadProductDetailImagesBitmapRunnable(int imgIndex, String imageUrl) {
            mImgIndex = imgIndex;
            mImageUrl = imageUrl;
        }

        @Override
        public void run() {

            Bitmap bitmap;

            try {
                bitmap = Glide.with(activity).asBitmap().load(mImageUrl).into(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
            } catch (Exception e) {
                // When the download fails, a placeholder is decoded, but only while the fragment
                // is attached and has resources. Otherwise the bitmap is null and the image is
                // skipped.
                if (isAdded() && getResources() != null) {
                    bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cateloading);
                } else {
                    bitmap = null;
                }
                e.printStackTrace();
            }
            if (bitmap != null) {

                // The image is scaled to the screen width. For example, a 540 px wide bitmap on a
                // 1080 px screen gives a rate of 2.0, and a 2160 px one gives 0.5.
                float scaleRate = AppUtil.getScreenWidth() * 1.0f / bitmap.getWidth();
                Bitmap bitmap1 = callCompressBitmap(ProductDetailNewWaterfallFragment.this, scaleRate, bitmap);

                // Results are stored by image index, so downloads that finish in any order still
                // map to their own position.
                mProductImgBitmapMap.put(mImgIndex, bitmap1);
                // The completion handler is called after each image is stored, not once at the
                // end.
                callHandleAfterProductImgBitmapDownload(ProductDetailNewWaterfallFragment.this);

            }

        }

    }

    public class ProductImageClickListener implements View.OnClickListener {
        public int mIndex = 0;

        public ProductImageClickListener(int index) {
            mIndex = index;
        }

        @Override
        public void onClick(View v) {
            Intent intent = new Intent(activity, BabyDetailImageGalleryActivity.class);

            intent.putExtra("product_photo_list", mProductImageList);
            intent.putExtra("product_photo_list_index", mIndex);
            activity.startActivity(intent);
        }

    }

    public class SpecificationSpanClickListener extends ClickableSpan {

        public SpecificationNew.SpecificationIntentItem mSpecificationItem;

        public SpecificationSpanClickListener(
                SpecificationNew.SpecificationIntentItem specificationItem) {
            mSpecificationItem = specificationItem;
        }

        @Override
        public void onClick(View widget) {
            // Without a loaded category path, the product's own category id is used with an empty
            // title.
            String categoryId = mProductInfo.cid;
            String categoryName = "";
            if (mCurrentPath != null) {
                categoryId = mCurrentPath.categories_id;
                categoryName = mCurrentPath.categories_name;
            }

            // The attribute url must contain at least one "_"; the second segment becomes the
            // filter group.
            String[] groupStrings = mSpecificationItem.attribute_url.split("_");

            NarrowCategory narrowCategory = new NarrowCategory();
            narrowCategory.cid = "";
            narrowCategory.display_text = mSpecificationItem.values_title;
            narrowCategory.group = groupStrings[1];
            narrowCategory.is_selected = true;
            // The parent filter claims a count of 1 and the selected child a count of 0.
            narrowCategory.count = "1";

            NarrowCategory childNarrowCategory = new NarrowCategory();
            childNarrowCategory.display_text = mSpecificationItem.attribute_value;
            childNarrowCategory.key = mSpecificationItem.attribute_value_id + "";
            childNarrowCategory.count = "0";
            childNarrowCategory.is_selected = true;
            narrowCategory.subItemList.add(childNarrowCategory);

            ProductListData data = new ProductListData();
            data.mCId = categoryId;
            data.mTitle = categoryName;
            data.mFromType = "category_type";
            data.isNARROW = false; // not from narrow

            Intent intent = new Intent(activity, com.zalleren.android.business.search.ProductListActivity.class);
            intent.putExtra("data", data);
            // The attribute value id is passed both as an extra and as the child filter key.
            intent.putExtra("AID", mSpecificationItem.attribute_value_id + "");
            intent.putExtra("INTENTCATEGORY", narrowCategory);

            startActivity(intent);
            if (getActivity() != null) {
                getActivity()
                        .overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            int textColor = R.color.cor_8;
            // Feature specifications are drawn in red; all others use the normal text colour.
            if (mSpecificationItem.isFeature == 1) {
                // red
                textColor = R.color.titlered;
            }
            ds.setColor(ContextCompat.getColor(activity, textColor));
        }

    }

    private void addModuleList(String tag, String moduleName, int imgRes) {
        ModuleItem moduleItem = new ModuleItem();
        moduleItem.tag = tag;
        moduleItem.moduleName = moduleName;
        moduleItem.imgRes = imgRes;
        mAddModuleList.add(moduleItem);
    }

    private void loadCategoryPath(String productId) {
        CategoriesPathRequest request = new CategoriesPathRequest(this);
        request.get(productId);
    }

    /**
     * brand adapter
     */
    public class BrandProductItemAdapter extends RecyclerView.Adapter<BrandProductItemAdapter.BrandItemViewHolder> {

        public LayoutInflater mInflater;
        public List<ProductInfo> mDataList;

        public Context mContext;

        public BrandProductItemAdapter(Context context) {
            mDataList = new ArrayList<>();
            mContext = context;
            this.mInflater = LayoutInflater.from(mContext);

        }

        public void addData(List<ProductInfo> moduleProductList) {
            // Replaces the existing data rather than appending to it.
            mDataList.clear();
            mDataList.addAll(moduleProductList);
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return mDataList.size();
        }

        @Override
        public void onBindViewHolder(BrandItemViewHolder holder, final int position) {

            final ProductInfo info = mDataList.get(position);

            String url = null;
            // The URL is built only when an image path exists, as host + scale text + "/" + path.
            if (info.server_image_url != null)
                url = info.server_image_host + info.image_scale_text + "/" + info.server_image_url;

            if (!TextUtils.isEmpty(url)) {
                mImageLoader.loadImage(url, holder.productImage);
            } else {
                // The drawable is cleared before the placeholder is set.
                holder.productImage.setImageDrawable(null);
                holder.productImage.setImageResource(R.drawable.cateloading);
            }

            String sale_price;
            // Price priority is pay-zero (always 0), then group-buy price, then sale price.
            if (info.is_pay_zero) {
                sale_price = CountryExtKt.textSymbolLeftPrice(0, info.currency);
            } else if (info.is_group_buying) {
                sale_price = CountryExtKt.textSymbolLeftPrice(info.group_buying_price, info.currency);
            } else {
                sale_price = CountryExtKt.textSymbolLeftPrice(info.sale_price, info.currency);
            }
            holder.priceTv.setText(sale_price);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, ProductDetailWaterfallActivityV2.class);
                    intent.putExtra("product_id", info.item_id);
                    intent.putExtra("bundle_key_productinfo", info);

                    // The page reference code includes the tapped item's position.
                    intent.putExtra("prm_code", ProductReferenceManager.getInstance().getPagePrmCode("-3.3.732.", position));

                    mContext.startActivity(intent);
                    ((Activity) mContext).overridePendingTransition(R.anim.push_left_in,
                            R.anim.push_left_out);
                }
            });
        }

        @Override
        public BrandItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = mInflater.inflate(R.layout.item_brand_product_item, parent, false);
            return new BrandItemViewHolder(v);
        }

        public class BrandItemViewHolder extends RecyclerView.ViewHolder {

            public SelectableRoundedImageView productImage;
            public TextView priceTv;

            public BrandItemViewHolder(View itemView) {
                super(itemView);
                productImage = (SelectableRoundedImageView) itemView.findViewById(R.id.product_cover_img);
                priceTv = (TextView) itemView.findViewById(R.id.price);
            }
        }
    }


}
