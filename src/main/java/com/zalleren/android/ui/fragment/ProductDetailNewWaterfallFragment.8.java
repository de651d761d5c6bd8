package com.zalleren.android.ui.fragment;

import app.text.PathStringHelpers;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import com.telnedor.litbcore.utils.StringUtil;
import com.zalleren.android.R;
import com.zalleren.android.business.flash.ProductDetailFlashLabelLayout;
import com.zalleren.android.featureAB.AbtestFeaturesGroup;
import com.zalleren.android.model.ItemImg;
import com.zalleren.android.model.ProductInfo;
import com.zalleren.android.request.GetBoughtTogetherItemsRequest;
import com.zalleren.android.request.ProductReviewPhotoRequest;
import com.zalleren.android.request.RequestUtil;
import com.zalleren.android.request.favorite.FavoriteIsMyRequest;
import com.zalleren.android.request.item.ItemBabyDetailReviewsGetResult;
import com.zalleren.android.request.item.ItemGetRequest;
import com.zalleren.android.request.item.ItemGroupBuyInfoRequest;
import com.zalleren.android.request.item.ItemKeyFeatureZeusRequest;
import com.zalleren.android.request.item.ItemQAsGetRequest;
import com.zalleren.android.request.item.ItemShippingReachableGet;
import com.zalleren.android.request.item.ItemsOverseaSkuGet;
import com.zalleren.android.request.item.ProductBrandItemQueryRequest;
import com.zalleren.android.request.item.ProductBubbleMsgZeusRequest;
import com.zalleren.android.request.item.ProductDetailsZeusRequest;
import com.zalleren.android.request.item.SupplierProductsZeusRequest;
import com.zalleren.android.request.review.UserReviewsGetRequest;
import com.zalleren.android.ui.adapter.ProductDetailNewTopImgPagerAdapter;
import com.zalleren.android.ui.view.CustomScrollView;
import com.zalleren.android.ui.view.ProductAddedToShoppingCartDialog;
import com.zalleren.android.ui.widget.HorizontalViewPager;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.BabyTextUtil;
import com.zalleren.android.util.Constants;
import com.zalleren.android.util.FileUtil;
import com.zalleren.android.util.GlideImageLoader;
import com.zalleren.android.util.LocalFavorites;

import helper.text.builder.util.MessageBuilder;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class ProductDetailNewWaterfallFragment extends BaseFragment implements CustomScrollView.OnScrollViewListener {
    public boolean isLoadingBuyTogether;
    public ProductAddedToShoppingCartDialog mAddedToCartSuccessfulDialog;
    public RelativeLayout mContainer;
    public FrameLayout mDetailHeaderView;
    public LinearLayout mDetailHeaderViewForce;
    public String mEdmKey;
    public TextView mFavCount;
    public ProductDetailFlashLabelLayout mFlashLabelLayout;
    public String mForwardCategoryId;
    public GlideImageLoader mImageLoader;
    public View mLayoutIconTip;
    public TextView mName;
    public ProductInfo mProductInfo;
    public int mScreenWidth;
    public ImageView mSpecialIconLayout;
    public int mTopImgHeight;
    public ProductDetailNewTopImgPagerAdapter mTopImgPagerAdapter;
    public int mTopImgWidth;
    public HorizontalViewPager mTopImgsViewPager;
    public boolean hasFavLoaded;
    public boolean hasSpecialIcon;
    public String mProductID;
    public String mRecommendId;
    public float mLastX;
    public float mScrollX;
    public int mYouMightAlsoLikeScrollY;

    // Static accessors to private members, used from listeners and callbacks
    public static void callLoadProcessingTime(ProductDetailNewWaterfallFragment fragment, String s) {
        fragment.loadProcessingTime(s);
    }

    public static void callLoadQas(ProductDetailNewWaterfallFragment fragment) {
        fragment.loadQas();
    }

    public static void callShowPresaleDiscription(ProductDetailNewWaterfallFragment fragment) {
        fragment.showPresaleDiscription();
    }

    public static void callGoProductDetailPage(ProductDetailNewWaterfallFragment fragment) {
        fragment.goProductDetailPage();
    }

    public static void callShowGroupDetailPopupWindow(ProductDetailNewWaterfallFragment fragment, int i) {
        fragment.showGroupDetailPopupWindow(i);
    }

    public static void callShowPayZeroPopupWindow(ProductDetailNewWaterfallFragment fragment) {
        fragment.showPayZeroPopupWindow();
    }

    public static void callInitUserReview(ProductDetailNewWaterfallFragment fragment) {
        fragment.initUserReview();
    }

    public static void callSkipToShoppingCartActivity(ProductDetailNewWaterfallFragment fragment) {
        fragment.skipToShoppingCartActivity();
    }

    private void loadProductDetails() {
        ProductDetailsZeusRequest requestProductDetails = new ProductDetailsZeusRequest(this);
        requestProductDetails.getNewProductDetails(mProductID);
    }

    private void loadGroupBuyingListInfo() {
        ItemGroupBuyInfoRequest request = new ItemGroupBuyInfoRequest(this);
        request.get(mProductID, null);
    }

    private void loadBabyReviews() {
        loadUserReview();
        ItemBabyDetailReviewsGetResult request = new ItemBabyDetailReviewsGetResult(this);
        // Requests page 1 with 10 reviews, after starting the separate user-review request.
        request.get(mProductID, 1, 10);
    }

    private void loadUserProductPhotos() {
        ProductReviewPhotoRequest request = new ProductReviewPhotoRequest(this);
        request.get(mProductID);
    }

    private void loadUserReview() {
        if (!TextUtils.isEmpty(mProductID)) {
            new UserReviewsGetRequest(this).get(mProductID);
        }
    }

    private void loadBrandProduct() {
        ProductBrandItemQueryRequest request = new ProductBrandItemQueryRequest(this);
        // Requests page 1 with 18 items from the product's brand.
        request.get(mProductInfo.brand_id, 1, 18);
    }

    private void loadSupplierProducts(String seller_nick, int shopId) {
        SupplierProductsZeusRequest request = new SupplierProductsZeusRequest(this);
        // Requests page 1 with 18 supplier items, using the "7d" parameter.
        request.get(seller_nick, shopId, 1, 18, "7d");
    }

    private void loadProcessingTime(String s) {
        new ItemsOverseaSkuGet(this).get(mProductInfo.item_id, s);
    }


    private void loadCategoryPath() {

        String nodeId = mForwardCategoryId;
        // "0", "-300" and the empty string all count as "no forwarded category". In that case the
        // product's own cid is used, as long as it is not one of those values either. If neither
        // is usable, no category path request is made.
        if (TextUtils.isEmpty(nodeId) || "0".equals(nodeId) || "-300".equals(nodeId)) {
            if (mProductInfo != null && !TextUtils.isEmpty(mProductInfo.cid) && !"0".equals(mProductInfo.cid) && !"-300".equals(mProductInfo.cid)) {
                nodeId = mProductInfo.cid;
            } else {
                return;
            }
        }

        if (!TextUtils.isEmpty(nodeId)) loadCategoryPath(nodeId);
    }

    private void loadCategoryPathAndRelated() {

        String nodeId = mForwardCategoryId;
        // Uses the same fallback rule as loadCategoryPath(): the forwarded id first, then the
        // product cid, and otherwise nothing is requested.
        if (TextUtils.isEmpty(nodeId) || "0".equals(nodeId) || "-300".equals(nodeId)) {
            if (mProductInfo != null && !TextUtils.isEmpty(mProductInfo.cid) && !"0".equals(mProductInfo.cid) && !"-300".equals(mProductInfo.cid)) {
                nodeId = mProductInfo.cid;
            } else {
                return;
            }
        }

        if (!TextUtils.isEmpty(nodeId)) loadCategoryPath(nodeId);
    }

    private void loadKeyFeature() {
        ItemKeyFeatureZeusRequest request = new ItemKeyFeatureZeusRequest(this);
        request.get(mProductID);
    }

    private void loadBoughtTogetherItems() {
        // Set before the request is issued so callers can tell a bought-together load is in
        // flight.
        isLoadingBuyTogether = true;
        GetBoughtTogetherItemsRequest requestBuyTogetherItems = new GetBoughtTogetherItemsRequest(this);
        requestBuyTogetherItems.get(mProductID);
    }

    private void loadQas() {
        // Requests page 1 with 2 questions.
        new ItemQAsGetRequest(this).get(mProductID,1,2);
    }

    private void loadFirstPhotoInfo() {
        if (mProductInfo == null) return;
        // When the product has no gallery images, a single-image list is built. The first source
        // is host + scale text + "/" + server url. A grid shape image or main_img_url can then
        // replace it, and item_imgs_small is the last resort.
        if (mProductInfo.item_imgs == null || mProductInfo.item_imgs.isEmpty()) {
            ItemImg itemImg = new ItemImg();
            String scaleText = mProductInfo.image_scale_text;
            if (TextUtils.isEmpty(scaleText)) {
                // If the product has no explicit scale text, it is looked up from the numeric
                // image_scale.
                scaleText = com.zalleren.android.model.ProductInfo.mScaleTextMap.get(mProductInfo.image_scale);
            }

            if (!AppUtil.isEmptyString(mProductInfo.server_image_url) && !AppUtil.isEmptyString(mProductInfo.server_image_host)) {
                StringBuilder urlBuilder = new StringBuilder();
                MessageBuilder.appendAll(urlBuilder, mProductInfo.server_image_host, scaleText, "/");
                urlBuilder.append(mProductInfo.server_image_url);
                itemImg.img_url = urlBuilder.toString();
            }

            // A shape-specific grid image is used only when there is no server image url.
            // Otherwise a non-empty main_img_url overrides the url built above.
            if (AppUtil.isEmptyString(mProductInfo.server_image_url) && !TextUtils.isEmpty(mProductInfo.item_img_shape) && mProductInfo.cateShapeImgs != null && mProductInfo.cateShapeImgs.get("grid") != null) {
                itemImg.img_url = mProductInfo.cateShapeImgs.get("grid").getImgUrl(mProductInfo.item_img_shape);
            } else if (!AppUtil.isEmptyString(mProductInfo.main_img_url)) {
                itemImg.img_url = mProductInfo.main_img_url;
            }

            if (!AppUtil.isEmptyString(itemImg.img_url)) {
                ArrayList<ItemImg> temp = new ArrayList<>();
                itemImg.image_scale = mProductInfo.image_scale;
                itemImg.server_image_host = mProductInfo.server_image_host;
                itemImg.server_image_url = mProductInfo.server_image_url;
                itemImg.image_scale_text = scaleText;
                temp.add(itemImg);
                mProductInfo.item_imgs = temp;
            }

            // This runs after the single-image attempt, so item_imgs_small is used only when no
            // url could be found at all.
            if (mProductInfo.item_imgs == null || mProductInfo.item_imgs.isEmpty()) {
                mProductInfo.item_imgs = mProductInfo.item_imgs_small;
            }
        }
        showResultView();
        initGroupBuyInfoView(mProductInfo.is_group_buying);

        // Special corner icons are shown only when mEdmKey is empty. If a product is both pay-zero
        // and group-buying, the group-buy icon is set afterwards and is the one displayed.
        if (mProductInfo.is_pay_zero && TextUtils.isEmpty(mEdmKey)) {
            hasSpecialIcon = true;
            mSpecialIconLayout.setVisibility(View.VISIBLE);
            int resId;
            // A language-specific drawable is used when one exists for the saved language.
            // Otherwise the English version is shown.
            if ((resId = AppUtil.getResId("payzero_" + FileUtil.loadString("pref_language"))) > 0) {
                mSpecialIconLayout.setImageResource(resId);
            } else {
                mSpecialIconLayout.setImageResource(R.drawable.payzero_en);
            }
        }

        if (mProductInfo.is_group_buying&&TextUtils.isEmpty(mEdmKey)) {
            FileUtil.loadBoolean("feature_ab_data_from_request", true);
            hasSpecialIcon = true;
            mSpecialIconLayout.setVisibility(View.VISIBLE);
            int resId;
            if ((resId = AppUtil.getResId("groupbuy_" + FileUtil.loadString("pref_language"))) > 0) {
                mSpecialIconLayout.setImageResource(resId);
            } else {
                mSpecialIconLayout.setImageResource(R.drawable.groupbuy_en);
            }
        } else {
            // The promotion icon is only considered when the group-buy icon is not shown. It is
            // loaded from a url rather than a bundled resource.
            String info = mProductInfo.getSpecialTopLeftIconUrl(mProductInfo.specialPromotionIconType);
            if (!StringUtil.isStringNull(info)) {
                hasSpecialIcon = true;
                mSpecialIconLayout.setVisibility(View.VISIBLE);
                mImageLoader.loadImage(info, mSpecialIconLayout);
            }
        }
        setLightingLogoStatus();
        loadFavoriteStatus();
        initSelectAttributesView();

        setBabyDetailInfo();
        initBottomAddCartLayout(mProductInfo.is_group_buying);
        mDetailHeaderView.setVisibility(View.VISIBLE);
        mDetailHeaderViewForce.setVisibility(View.VISIBLE);
    }

    private void loadProductBubbleMsg() {
        new ProductBubbleMsgZeusRequest(this).get(mProductID);
    }

    private void loadItemShippingReachable() {
        // Shipping reachability is requested only after product info exists and the id is
        // non-empty.
        if (mProductID != null && !"".equals(mProductID) && mProductInfo != null) {
            ItemShippingReachableGet request = new ItemShippingReachableGet(this);
            request.get(mProductID, mEdmKey, mRecommendId, true);
        }
    }

    private void loadBabyDetail() {
        new ItemGetRequest(this).get(mProductID, mEdmKey, mRecommendId, true);
    }

    private void loadFavoriteStatus() {
        if (AppUtil.isLogin(mContext)) {
            FavoriteIsMyRequest request = new FavoriteIsMyRequest(this);
            request.get(mProductID);
        } else {
            // Logged-out users have their favorite state read from the local store instead of the
            // server.
            ProductInfo temp = LocalFavorites.getInstance().get(mProductID);
            mProductInfo.is_favorited = (temp != null);
            setFavoriteStatus(false);
        }

        // The count label is set only for a positive count, so a zero leaves the previous text in
        // place and hasFavLoaded unchanged.
        int count = mProductInfo.favorite_times;
        if (count > 0) {
            mFavCount.setText(BabyTextUtil.formatFavoriteCount(count));
            hasFavLoaded = true;

        }
    }

    private void loadFlashDealLabel() {
        if (mProductInfo.mFlashInfoEntity != null) {
            mFlashLabelLayout.setVisibility(View.VISIBLE);
            mFlashLabelLayout.onBindData(mProductInfo.mFlashInfoEntity, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    // When the flash label's callback fires, the whole host activity is recreated
                    // so the page reloads.
                    getActivity().recreate();
                    return Unit.INSTANCE;
                }
            });
        }

    }

    private void onAddedToCartSuccessful() {
        // The dialog and its listener are built once and reused on later add-to-cart events.
        if (mAddedToCartSuccessfulDialog == null) {
            mAddedToCartSuccessfulDialog = new ProductAddedToShoppingCartDialog(mContext);
            mAddedToCartSuccessfulDialog.addDialogClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.dialog_go_to_cart:
                        case R.id.dialog_multi_language_go_to_cart:
                            callSkipToShoppingCartActivity(ProductDetailNewWaterfallFragment.this);
                            mAddedToCartSuccessfulDialog.dismiss();
                            break;
                        case R.id.dialog_continue_shopping:
                            mAddedToCartSuccessfulDialog.dismiss();
                            break;
                        default:
                            break;
                    }
                }
            });
        }
        // The static flag makes the A/B exposure for feature A04334 variant "B" report only once
        // per process, no matter how many fragments show the dialog.
        if (!Constants.REPORT_SHOW_GO_TO_SHOPPING_CART_DIALOG_FEATURE_B) {
            RequestUtil.putAbTest(null, true, new AbtestFeaturesGroup.FeaturesEntity("A04334", "B"));
            Constants.REPORT_SHOW_GO_TO_SHOPPING_CART_DIALOG_FEATURE_B = true;
        }

        mAddedToCartSuccessfulDialog.showDialog();
    }

    private void onViewPageScrollAlphaAnimation(int position, float alpha, int positionOffsetPixels) {
        // An alpha of exactly zero means no offset toward the next page, so the height and tip
        // position are left untouched.
        if (alpha != 0.0f) {
            if (mTopImgPagerAdapter != null) {
                mYouMightAlsoLikeScrollY = 0;
                // A negative mLastX serves as the unset marker. The first offset seen after that
                // becomes the baseline, so mScrollX stays unchanged until the offset moves away
                // from it.
                if (mLastX < 0) {
                    mLastX = positionOffsetPixels;
                }
                if (mLastX != positionOffsetPixels) {
                    mScrollX = positionOffsetPixels - mLastX;
                }

                int leftAlpha = mTopImgWidth / 3;
                // Each page's height is its image scale times the screen width. With scale 1.2 and
                // a width of 1080 that gives 1296, which is then clamped to mTopImgHeight.
                int scaleHeight = (int) (mTopImgPagerAdapter.getTopImageViewByIndex(position).getScale() * mScreenWidth);
                // This reads the page at position + 1, so the adapter must return a view for the
                // next index whenever alpha is nonzero.
                int toScaleHeight = (int) (mTopImgPagerAdapter.getTopImageViewByIndex(position + 1).getScale() * mScreenWidth);
                if (scaleHeight > mTopImgHeight) {
                    scaleHeight = mTopImgHeight;
                }
                if (toScaleHeight > mTopImgHeight) {
                    toScaleHeight = mTopImgHeight;
                }
                // Linear blend between the current and next page heights. At alpha 0.25, with
                // heights 800 and 1000, the result is (int)(1000*0.25 + 0.75*800) = 850.
                int height = (int) (toScaleHeight * alpha + (1.0f - alpha) * scaleHeight);
                if (mTopImgPagerAdapter != null) {
                    mTopImgsViewPager.setHeight(height);
                }

                // Keeps the icon tip's bottom edge on the pager's new bottom edge as the height
                // animates.
                if (mLayoutIconTip != null) ViewCompat.setY(mLayoutIconTip, height - mLayoutIconTip.getMeasuredHeight());
                if (mContainer != null) mContainer.forceLayout();
            }
        }
    }

    public static void refreshCartIcon(String cartNum, TextView cartCountTextView) {

        // Anything that is not a non-empty string of digits hides the badge. A digit string too
        // long for an int makes parseInt throw.
        if (!TextUtils.isEmpty(cartNum) && TextUtils.isDigitsOnly(cartNum)) {
            // A zero count clears and hides the badge instead of showing "0".
            if (Integer.parseInt(cartNum) > 0) {
                if (cartCountTextView != null) {
                    cartCountTextView.setText(cartNum);
                    cartCountTextView.setVisibility(View.VISIBLE);
                }
            } else {
                if (cartCountTextView != null) {
                    cartCountTextView.setText("");
                    cartCountTextView.setVisibility(View.GONE);
                }
            }

        } else {
            if (cartCountTextView != null) {
                cartCountTextView.setText("");
                cartCountTextView.setVisibility(View.GONE);
            }

        }
    }

    private void setBabyDetailInfo() {
        if (!TextUtils.isEmpty(mProductInfo.item_name) && !TextUtils.isEmpty(mProductInfo.item_id)) {
            String name = mProductInfo.item_name + " #" + mProductInfo.item_id;
            if ("ar".equals(FileUtil.loadString("pref_language"))) {
                // Prefixing U+200F makes an Arabic UI lay out the mixed-direction "name #id" text
                // right to left. It runs before indexOf, so the span offsets below already include
                // the mark.
                name = PathStringHelpers.concatStrings("\u200f",name);//right-to-left mark for Arabic
            }
            SpannableStringBuilder ssb = new SpannableStringBuilder(name);
            // indexOf finds the first occurrence of the id, which can fall inside the name itself.
            // The start > 0 check only rules out a match at index 0 and a miss (-1), so the colour
            // may start earlier than the " #" suffix.
            int start = name.indexOf(mProductInfo.item_id);
            if (start > 0) {
                ForegroundColorSpan span = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.cor_8));
                // Starting at start - 1 also colours the "#" before the id. For "Dress #123",
                // start is 7, so characters 6 to 10 ("#123") get colour cor_8.
                ssb.setSpan(span, start - 1, name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            mName.setText(ssb);
        } else {
            mName.setText(mProductInfo.item_name);
        }
        setPrice();
        setFreeGift();
        setTopImgFlowView();
        setSpecialPromotionsInfo();
    }

}
