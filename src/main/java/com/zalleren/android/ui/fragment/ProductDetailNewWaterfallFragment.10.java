package com.zalleren.android.ui.fragment;

import app.text.PathStringHelpers;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.zalleren.android.R;
import com.zalleren.android.business.product.v1.BabyDetailImageGalleryActivity;
import com.zalleren.android.model.BlockNote;
import com.zalleren.android.model.GroupBuyGroupInfo;
import com.zalleren.android.model.ProductDetails;
import com.zalleren.android.model.ProductInfo;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.ZeusSkuValidationRequest;
import com.zalleren.android.request.item.SupplierProductsZeusRequest;
import com.zalleren.android.ui.activity.RootActivity;
import com.zalleren.android.ui.activity.ShoppingCartActivity;
import com.zalleren.android.ui.view.CustomScrollView;
import com.zalleren.android.ui.view.SkuContentAbsView;
import com.zalleren.android.ui.view.SkuContentNewProductView;
import com.zalleren.android.ui.widget.LoadingInfoView;
import com.zalleren.android.ui.widget.waterfall.PLA_AbsListView;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.FileUtil;
import com.zalleren.android.util.GlideImageLoader;
import com.zalleren.android.util.JupiterLogUtil;

import helper.shared.outline.support.MessageBuilder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ProductDetailNewWaterfallFragment extends BaseFragment implements CustomScrollView.OnScrollViewListener {
    public ImageView mAddCart;
    public int mAddToCartBtnType;
    public TextView mAddToCartTv;
    public boolean mAddToCartGroupBuy;
    public int mAddType;
    public LinearLayout mBuyCarContainer;
    public ArrayList<BlockNote> mBlockNoteList;
    public RelativeLayout mBottomFooterLayout;
    public ImageView mCountryImage;
    public TextView mCountryNameTv;
    public TextView mCurrencyNameTv;
    public GlideImageLoader mImageLoader;
    public LayoutInflater mInflater;
    public boolean mIsAddToCartDone;
    public boolean mIsBackAnimation;
    public LinearLayout mLayoutBlockNote;
    public LinearLayout mLayoutImages;
    public LinearLayout mLayoutProductImages;
    public LoadingInfoView mLoadingInfoView;
    public RelativeLayout mNormalAddCartLayout;
    public OnlyMessagePopupWindow mOnlyMsgPopupWindow;
    public Map<Integer, Bitmap> mProductImgBitmapMap;
    public ProductDetails mProductDetails;
    public String mProductID;
    public ProductInfo mProductInfo;
    public boolean mReachable;
    public LinearLayout mSelectAttrsLayout;
    public View mSkuPopShadowView;
    public Animation mSkuInAnimation;
    public Animation mSkuOutAnimation;
    public int mSelectedGroupId;
    public SkuContentNewProductView mSkuContentView;
    public FrameLayout mFragmentContainerLayout;
    public GroupBuyGroupInfo mGroupBuyGroupInfo;
    public String mTopCategoryId;
    public ZeusSkuValidationRequest mSkuValidationRequest;
    public LinearLayout mGroupAddCartLayout;

    public class ProductImageClickListener implements View.OnClickListener {
        public int mIndex = 0;

        public ProductImageClickListener(int index) {
            this.mIndex = index;
        }

        @Override
        public void onClick(View v) {
            Intent intent = new Intent(ProductDetailNewWaterfallFragment.this.mContext, BabyDetailImageGalleryActivity.class);
            intent.putExtra("product_photo_list", ProductDetailNewWaterfallFragment.this.mProductImageList);
            intent.putExtra("product_photo_list_index", this.mIndex);
            ProductDetailNewWaterfallFragment.this.mContext.startActivity(intent);
        }
    }

    private void showResultView() {
        if (this.mFragmentContainerLayout != null) {
            this.mFragmentContainerLayout.setVisibility(0);
        }
        if (this.mLoadingInfoView != null) {
            this.mLoadingInfoView.setVisibility(View.GONE);
        }
    }

    private void showProductPhotos() {
        this.mLayoutProductImages.setVisibility(View.VISIBLE);
        this.mLayoutImages.removeAllViews();
        // This expects the map keys to run from 0 to size-1 with no gaps. Index i is also used
        // into productImageList and as the gallery index, so all three have to stay in the same
        // order.
        for (int i = 0; i < this.mProductImgBitmapMap.size(); i++) {
            Bitmap bitmap = this.mProductImgBitmapMap.get(i);
            View layout = this.mInflater.inflate(R.layout.item_product_image, this.mLayoutImages, false);
            ImageView ivProductImage = (ImageView) layout.findViewById(R.id.image);

            // On this one device model, bitmaps taller than 4000 px are loaded again from their
            // URL instead of being set directly. Any loader failure is only logged, and the image
            // view is still added.
            if ("SM-N9200".equalsIgnoreCase(Build.MODEL) && bitmap.getHeight() > 4000) {
                // very tall bitmaps on this model go through the image loader instead
                try {
                    this.mImageLoader.loadImage(this.mProductDetails.productImageList.get(i).image_url, ivProductImage);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                ivProductImage.setImageBitmap(bitmap);
            }

            // Each image opens the gallery at its own position, as passed into the listener.
            ivProductImage.setOnClickListener(new ProductImageClickListener(i));
            this.mLayoutImages.addView(layout);
        }
    }


    private void skipToShoppingCartActivity() {
        // When the root activity is already on page 3, it is brought back with a new intent and
        // the marker extra instead of stacking a separate cart activity.
        if (RootActivity.mCurrentPage == 3) {
            Intent intent = new Intent(this.mContext, RootActivity.class);
            intent.addFlags(872415232);
            intent.putExtra("on_new_intent", "goo_root_cart");
            startActivity(intent);
        } else {
            startActivity(new Intent(this.mContext, ShoppingCartActivity.class));
        }
        if (getActivity() != null) {
            getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        }
    }

    private void updateBlockNotesView() {
        this.mLayoutBlockNote.removeAllViews();
        // Each note inflates one label row. An empty list leaves the container empty, and the
        // posted pass then does nothing.
        for (int i = 0; i < this.mBlockNoteList.size(); i++) {
            BlockNote note = this.mBlockNoteList.get(i);
            View layout = LayoutInflater.from(this.mContext).inflate(R.layout.layout_new_free_duty_insurance_label, this.mLayoutBlockNote, false);
            ImageView icon = (ImageView) layout.findViewById(R.id.icon_block_note);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) icon.getLayoutParams();
            // The first label starts flush with the container. Every later one is pushed right by
            // the fixed dimension so the labels read as one row.
            if (i == 0) {
                layoutParams.setMarginStart(0);
            } else {
                layoutParams.setMarginStart(this.getResources().getDimensionPixelSize(R.dimen.dip_size_44px));
            }
            icon.setLayoutParams(layoutParams);
            ((TextView) layout.findViewById(R.id.label_free_duty_insurance)).setText(note.block_type_name);

            this.mLayoutBlockNote.addView(layout);
        }
        this.mLayoutBlockNote.post(new Runnable() {
            @Override
            public void run() {
                // Runs after the next layout pass, because the children's positions and the
                // container's width are still zero right after addView.
                final float maxX = mLayoutBlockNote.getX() + mLayoutBlockNote.getMeasuredWidth();
                int childCount = mLayoutBlockNote.getChildCount();
                if (childCount > 0) {
                    ArrayList<View> hideViewList = new ArrayList<>();
                    for (int i = 0; i < childCount; ++i) {
                        LinearLayout tmpView = (LinearLayout) mLayoutBlockNote.getChildAt(i);
                        TextView textView = (TextView) tmpView.getChildAt(1);
                        int x = tmpView.getLeft();
                        // A label is hidden once its text would start at or beyond the container's
                        // right edge. Labels that start inside but run past the edge stay visible,
                        // and they are never shown again until this method runs again.
                        if (textView.getLeft() + x >= maxX) {
                            hideViewList.add(tmpView);
                        }
                    }
                    if (hideViewList.size() > 0) {
                        for (View v : hideViewList) {
                            v.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });
    }

    private void updateCountryCurrency() {
        final String shipCountryName = FileUtil.loadString(mContext, "pref_country_name");
        // Nothing is updated, including the currency, while no country name is stored.
        if (shipCountryName != null && !"".equals(shipCountryName)) {
            if (mCountryNameTv != null) {
                mCountryNameTv.setText(shipCountryName);
            }
            // Turns the stored country name into a drawable-name suffix. For example, "Cote
            // d'Ivoire (Ivory Coast)" becomes "cote_divoire_ivory_coast". Any change here must
            // still produce the names the drawables use.
            final String shipCountryCode = shipCountryName.trim().toLowerCase().replace(", ", "_").replace("(", "").replace(")", "").replace("'", "").replace(".", "").replace("é", "").replace(",", "_").replace("-", "_").replace(" ", "_").replace(" ", "_");
            final String packageName = mContext.getPackageName();
            String imgName = PathStringHelpers.concatStrings("icon_header_country_", shipCountryCode);
            // getIdentifier returns 0 when no resource has that name. In that case the flag is
            // left as it was and only a debug line is logged.
            int imgId = getResources().getIdentifier(imgName, "drawable", packageName);
            if (imgId > 0 && mCountryImage != null) {
                mCountryImage.setImageDrawable(mContext.getResources().getDrawable(imgId));
            } else {
                Log.d("CountrySelectActivity", "updateShipToCountry image_name = " + imgName + ", countryName = " + shipCountryName);
            }
            //update currency
            int currencyId = mContext.getResources().getIdentifier(FileUtil.loadString("pref_currency"), "string", mContext.getPackageName());
            String currencyStr;
            // The stored currency code is tried as a string resource first. If that fails, the
            // stored display text is used, and the last fallback is "US Dollar".
            if (currencyId > 0) {
                currencyStr = mContext.getResources().getString(currencyId);
            } else {
                currencyStr = FileUtil.loadString(mContext, "pref_currency_text");
            }
            if (TextUtils.isEmpty(currencyStr)) {
                currencyStr = "US Dollar";
            }
            mCurrencyNameTv.setText(currencyStr);
        }
    }

    private void showPopUpWindowSkuView() {
        mSkuContentView.initSkuCoverImg();
        mSkuContentView.showSkuView();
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

        // Type 1 marks the drawer as open, so the next button press adds to the cart instead of
        // opening the drawer again.
        mAddToCartBtnType = 1;
        mIsAddToCartDone = false;
        mIsBackAnimation = false;
        //check sku for have default value or not.
        if (TextUtils.isEmpty(mSkuContentView.getSelectSkuValue())) {
            mSkuContentView.setDefaultClick();
        } else {
            String selectedSkuValue = mSkuContentView.getSelectSkuValue();
            if ("distribute".equals(mProductInfo.sales_type)) {
                // For "distribute" products, a selection listed as unavailable disables both the
                // attribute row and the add button, and shows Out of Stock.
                if (null != mProductInfo.distribute_unavailble_skus && mProductInfo.distribute_unavailble_skus.contains(selectedSkuValue)) {
                    mSkuContentView.showPopMsg(mAppContext.getString(R.string.OutOfStock));

                    mSelectAttrsLayout.setClickable(false);
                    mSelectAttrsLayout.setEnabled(false);
                    mAddCart.setClickable(false);
                    mAddCart.setEnabled(false);
                    mAddCart.setBackgroundResource(R.color.dividecolor);
                    mAddToCartTv.setText(R.string.OutOfStock);
                    MessageBuilder.setViewState(true, mSkuContentView);
                } else {
                    // Processing time is reloaded only when the quantity is 1 or less.
                    if (mSkuContentView.getCurrentQty() <= 1)
                        loadProcessingTime(mSkuContentView.getNewSkuValue());
                    mSelectAttrsLayout.setClickable(true);
                    mSelectAttrsLayout.setEnabled(true);
                    mAddCart.setClickable(true);
                    mAddCart.setEnabled(true);
                    if (mProductInfo != null && mProductInfo.is_group_buying) {
                        mAddCart.setBackgroundResource(R.drawable.add_to_cart_bg_groupbuy);
                    } else {
                        mAddCart.setBackgroundResource(R.color.product_add_cart_cor);
                    }
                    mAddToCartTv.setText(R.string.AddToCart);
                }
            } else if ("stock".equals(mProductInfo.sales_type)) {
                HashMap<String, Integer> skuMap = mSkuContentView.getAvailableSkuMap();
                // For "stock" products, a selection missing from the available map counts as out
                // of stock. A null map lets the selection through.
                if (skuMap != null && !skuMap.containsKey(selectedSkuValue)) {
                    mSkuContentView.showPopMsg(mAppContext.getString(R.string.OutOfStock));
                    mSelectAttrsLayout.setClickable(false);
                    mSelectAttrsLayout.setEnabled(false);
                    mAddCart.setClickable(false);
                    mAddCart.setEnabled(false);
                    mAddCart.setBackgroundResource(R.color.dividecolor);
                    mAddToCartTv.setText(R.string.OutOfStock);
                    MessageBuilder.setViewState(true, mSkuContentView);
                } else {
                    if (mSkuContentView.getCurrentQty() <= 1)
                        loadProcessingTime(mSkuContentView.getNewSkuValue());
                    mSelectAttrsLayout.setClickable(true);
                    mSelectAttrsLayout.setEnabled(true);
                    mAddCart.setClickable(true);
                    mAddCart.setEnabled(true);
                    if (mProductInfo != null && mProductInfo.is_group_buying) {
                        mAddCart.setBackgroundResource(R.drawable.add_to_cart_bg_groupbuy);
                    } else {
                        mAddCart.setBackgroundResource(R.color.product_add_cart_cor);
                    }
                    mAddToCartTv.setText(R.string.AddToCart);
                }
            }

        }

        mSkuContentView.startAnimation(mSkuInAnimation);

        // Until every attribute is chosen, the drawer shows the base price. mAddType > 0 means the
        // group-buy price, or 0.0 when the product is pay-zero. Otherwise the normal sale price is
        // shown.
        if (!allSkusSelected()) {
            if (mAddType > 0) {
                if (mProductInfo.is_pay_zero) {
                    mSkuContentView.updatePriceBySelectedSku(mProductInfo.currency, 0.0);
                } else {
                    mSkuContentView.updatePriceBySelectedSku(mProductInfo.currency, mProductInfo.group_buying_price);
                }
            } else {
                mSkuContentView.updatePriceBySelectedSku(mProductInfo.currency, mProductInfo.sale_price);
            }
        }

        if (mProductInfo != null) {
            JupiterLogUtil.getInstance().sendMsgJupiterLog("sku/%s_%s?page=%s", mProductInfo.item_name, mProductInfo.item_id, "ProductDetailNewWaterfallFragment");
        }

        this.mSkuPopShadowView.setVisibility(View.VISIBLE);
        AlphaAnimation animationShadowIn = new AlphaAnimation(0.0f, 1.0f);
        animationShadowIn.setInterpolator(new DecelerateInterpolator());
        animationShadowIn.setDuration(300);
        this.mSkuPopShadowView.startAnimation(animationShadowIn);

        // The bottom bar is hidden and disabled while the drawer is open, so it cannot take taps
        // under the shadow.
        mBuyCarContainer.setVisibility(8); //hide bottom layout
        mBuyCarContainer.setEnabled(false);
        mBuyCarContainer.setClickable(false);
        mSkuContentView.setVisibility(View.VISIBLE); //显示sku弹抽屉
        mGroupAddCartLayout.setVisibility(View.GONE);
        mAddCart.setVisibility(View.VISIBLE);
        mAddToCartTv.setVisibility(View.VISIBLE);
        mNormalAddCartLayout.setVisibility(View.VISIBLE);

    }

    private void showPresaleDiscription() {
        mOnlyMsgPopupWindow = new OnlyMessagePopupWindow(mContext);
        mOnlyMsgPopupWindow.initGroupBuyGuideData(mContext.getString(R.string.presaleDescription));
        mOnlyMsgPopupWindow.showAtLocation(mBottomFooterLayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

    }

    /**
     * For a "select" attribute, either a value id or custom text counts as chosen. For any other
     * mode, the edit text must hold non-blank input. A product with no SKUs, or a null selection
     * list, counts as not selected.
     */
    public boolean allSkusSelected() {
        if (mSkuContentView == null || mSkuContentView.isNoSku()) {
            return false;
        }
        ArrayList<SkuContentAbsView.SelectSku> skuList = mSkuContentView.getSelectedSku();
        if (skuList == null) {
            return false;
        } else {
            for (int i = 0; i < skuList.size(); i++) {
                SkuContentAbsView.SelectSku sku = skuList.get(i);
                if (sku.skuMod.equals("select")) {
                    if (sku.valueId == null && TextUtils.isEmpty(sku.customSku)) {
                        return false;
                    }
                } else {
                    if (TextUtils.isEmpty(sku.editText.getText().toString().trim())) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    public int getAddToCartBtnType() {
        return mAddToCartBtnType;
    }

    public void addToCartBtnClick() {
        // Type 2 means the drawer is closed, so the press opens it after the sponsor header is set
        // up. Any other type goes straight to adding.
        if (mAddToCartBtnType == 2) {
            {// Sponsor info for group buy

                //if group buy set sponsor info
                if (mAddToCartGroupBuy && mSelectedGroupId != 0
                        && mGroupBuyGroupInfo != null && mGroupBuyGroupInfo.groupList != null
                        && mGroupBuyGroupInfo.groupList.size() > 0) {
                    // The sponsor index is the row of the matching group in groupList, not the
                    // index of the customer inside it.
                    int sponsorRowIndex = 0;
                    for (int i = 0; i < mGroupBuyGroupInfo.groupList.size(); ++i) {
                        GroupBuyGroupInfo.GroupBuyGroup groupBuyGroup = mGroupBuyGroupInfo.groupList.get(i);
                        // Only the first group whose id matches is used. If that group has
                        // customers but none is a sponsor, the sponsor info is left untouched.
                        if (groupBuyGroup != null && mSelectedGroupId == groupBuyGroup.groupbuyId) {
                            ArrayList<GroupBuyGroupInfo.GroupBuyGroupCustomInfo> customInfos = groupBuyGroup.customInfosList;
                            if (customInfos != null && customInfos.size() > 0) {
                                for (int j = 0; j < customInfos.size(); ++j) {
                                    GroupBuyGroupInfo.GroupBuyGroupCustomInfo customInfo = customInfos.get(j);
                                    if (customInfo != null && customInfo.sponsor) {
                                        sponsorRowIndex = i;
                                        mSkuContentView.initGroupBuySponsorInfo(true, customInfo.customerPhoto, customInfo.customerName, sponsorRowIndex, false);
                                        break;
                                    }
                                }
                            } else {
                                // There are no group buy customer.
                                mSkuContentView.initGroupBuySponsorInfo(false, null, null, 0, false);
                            }
                            break;
                        }
                    }
                } else if (mAddToCartGroupBuy && mSelectedGroupId == 0) {
                    // A selected group id of 0 while group buying takes the branch whose last flag
                    // is true.
                    mSkuContentView.initGroupBuySponsorInfo(false, null, null, 0, true);
                } else {
                    // Normal product
                    mSkuContentView.initGroupBuySponsorInfo(false, null, null, 0, false);
                }
            }
            showPopUpWindowSkuView();
        } else {
            addToCartDone();
        }
    }

    private void updateSupplierProducts() {
        // Supplier products are requested only when a top category id is set and the manufacturer
        // id is positive. The request asks for page 1 with 18 items.
        if (this.mProductInfo != null && !AppUtil.isEmptyString(this.mTopCategoryId) && this.mProductInfo.manufacturers_id > 0) {
            new SupplierProductsZeusRequest(this).get(this.mTopCategoryId, mProductInfo.manufacturers_id, 1, 18, "7d");
        }
    }

    public String getColor(int color) {
        StringBuilder color16 = new StringBuilder(MessageBuilder.appendAndBuild(color, PathStringHelpers.newBuilderFrom("#")));
        // Removes the two characters right after the leading "#" from the built string.
        return color16.deleteCharAt(1).deleteCharAt(1).toString();
    }

    public int getScrollY(PLA_AbsListView listView) {
        View c = listView.getChildAt(0);
        if (c == null) return 0;
        // Uses only the offset of the first visible child, so the value is exact only while that
        // child is the list's first item. An empty list gives 0.
        return -c.getTop();
    }

    public ProductInfo getProductInfo() {
        return mProductInfo;
    }

    // static bridges to private members
    public static void callOnAddedToCartSuccessful(ProductDetailNewWaterfallFragment fragment) {
        fragment.onAddedToCartSuccessful();
    }

    public static void callGoToQaPages(ProductDetailNewWaterfallFragment fragment) {
        fragment.goToQaPages();
    }

    public static void callGoQASubmitPage(ProductDetailNewWaterfallFragment fragment) {
        fragment.goQASubmitPage();
    }

    public static void callHandleSpecificationsView(ProductDetailNewWaterfallFragment fragment) {
        fragment.handleSpecificationsView();
    }

    public static void callFavoriteAdd(ProductDetailNewWaterfallFragment fragment, String notifyEmail, ProductInfo productInfo) {
        fragment.favoriteAdd(notifyEmail, productInfo);
    }

    public static void callFavoriteRemove(ProductDetailNewWaterfallFragment fragment, String notifyEmail) {
        fragment.favoriteRemove(notifyEmail);
    }

    public static void callSetFavoriteStatus(ProductDetailNewWaterfallFragment fragment, boolean isFavored) {
        fragment.setFavoriteStatus(isFavored);
    }

    /**
     * check sku validation and update sku price
     */
    public void checkSkuValidationAndPrice() {
        // Does nothing until every attribute is chosen.
        if (!allSkusSelected()) {
            return;
        }
        // Any request still in flight is cancelled so an older response cannot overwrite the
        // result for the current selection. One request object is created and then reused.
        if (mSkuValidationRequest != null) {
            HttpManager.getInstance().cancelAll(mSkuValidationRequest);
        } else {
            mSkuValidationRequest = new ZeusSkuValidationRequest(this);
        }
        String skuValue = mSkuContentView.getUpdateSkuValue();
        // An empty SKU value sends no request, but the cancellation above has already happened.
        if (!TextUtils.isEmpty(skuValue)) {
            mSkuValidationRequest.get(mProductID, skuValue);
        }
    }

    public void hidePopUpSkuView() {
        mAddCart.setClickable(true);
        mAddCart.setEnabled(true);
        if (mProductInfo != null && mProductInfo.is_group_buying) {
            mAddCart.setBackgroundResource(R.drawable.add_to_cart_bg_groupbuy);
        } else {
            mAddCart.setBackgroundResource(R.color.product_add_cart_cor);
        }
        // A lightningSaleVersion of 2 labels the closed button Buy Now instead of Add To Cart.
        if (mProductInfo.lightningSaleVersion == 2) {
            mAddToCartTv.setText(R.string.Buy_Now);
        } else {
            mAddToCartTv.setText(R.string.AddToCart);
        }
        mSelectAttrsLayout.setClickable(true);
        mSelectAttrsLayout.setEnabled(true);
        mBuyCarContainer.setEnabled(true);
        mBuyCarContainer.setClickable(true);

        // Type 2 is set back so the next press reopens the drawer. The back-animation flag marks
        // this exit before the slide-out animation starts.
        mIsBackAnimation = true;
        mAddToCartBtnType = 2;
        mSkuContentView.startAnimation(mSkuOutAnimation);
        AlphaAnimation animationAlphaOut = new AlphaAnimation(1.0f, 0.0f);
        animationAlphaOut.setInterpolator(new AccelerateInterpolator());
        animationAlphaOut.setDuration(300);
        mSkuPopShadowView.startAnimation(animationAlphaOut);
        initBottomAddCartLayout(mProductInfo.is_group_buying);
        mBuyCarContainer.setVisibility(View.VISIBLE);
    }
}
