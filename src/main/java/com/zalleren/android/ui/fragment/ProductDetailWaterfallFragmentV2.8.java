package com.zalleren.android.ui.fragment;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import com.telnedor.litbcore.utils.LogUtils;
import com.telnedor.litbcore.utils.StringUtil;
import com.zalleren.android.R;
import com.zalleren.android.api.LitbError;
import com.zalleren.android.business.flash.ProductDetailFlashLabelLayout;
import com.zalleren.android.featureAB.AbtestFeaturesGroup;
import com.zalleren.android.model.ItemImg;
import com.zalleren.android.model.ProductInfo;
import com.zalleren.android.request.ProductReviewPhotoRequest;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.RequestUtil;
import com.zalleren.android.request.SimilarProductsRequest;
import com.zalleren.android.request.favorite.FavoriteIsMyRequest;
import com.zalleren.android.request.item.ItemGroupBuyInfoRequest;
import com.zalleren.android.request.item.ItemKeyFeatureZeusRequest;
import com.zalleren.android.request.item.ItemShippingReachableGet;
import com.zalleren.android.request.item.ItemUltimatelyBuyGetRequest;
import com.zalleren.android.request.item.ItemsOverseaSkuGet;
import com.zalleren.android.request.item.ProductBubbleMsgZeusRequest;
import com.zalleren.android.request.item.ProductDetailsZeusRequest;
import com.zalleren.android.request.product.SKUFastDeliveryRequest;
import com.zalleren.android.request.review.UserReviewsGetRequest;
import com.zalleren.android.ui.adapter.ProductDetailNewTopImgPagerAdapter;
import com.zalleren.android.ui.view.CustomScrollView;
import com.zalleren.android.ui.view.MultiLineEllipsizeTextView;
import com.zalleren.android.ui.view.ProductAddedToShoppingCartDialog;
import com.zalleren.android.ui.view.SkuContentNewProductView;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.BabyTextUtil;
import com.zalleren.android.util.Constants;
import com.zalleren.android.util.FileUtil;
import com.zalleren.android.util.GlideImageLoader;
import com.zalleren.android.util.LocalFavorites;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import org.jetbrains.annotations.Nullable;

public class ProductDetailWaterfallFragmentV2 extends BaseFragment implements CustomScrollView.OnScrollViewListener,
    ProductDetailFootWaterFallFragment.OnHeadersVisibilityChangedListener {

  public FrameLayout mDetailHeaderView;
  public LinearLayout mDetailHeaderViewForce;
  public ImageView mSpecialIconLayout;
  public MultiLineEllipsizeTextView mName;
  public String mProductID;
  public ProductInfo mProductInfo;
  public ProductDetailNewTopImgPagerAdapter mTopImgPagerAdapter;
  public float mLastX;
  public TextView mFavCount;
  public String mEdmKey;
  public SkuContentNewProductView mSkuContentView;
  public ProductDetailFlashLabelLayout mFlashLabelLayout;
  public GlideImageLoader mImageLoader;
  public View mSimilarProductsArea;
  public RecyclerView mRvSimilarProducts;
  public ViewStub mVsSimilarProducts;
  public String mRecommendId;
  public ProductAddedToShoppingCartDialog mAddedToCartSuccessfulDialog;
  public boolean hasSpecialIcon;
  public boolean hasFavLoaded;

  private void loadFlashDealLabel() {
    if (mProductInfo.mFlashInfoEntity != null) {
      LogUtils.d("loadFlashDealLabel  VISIBLE");
      mFlashLabelLayout.setVisibility(View.VISIBLE);
      // When the flash deal label's callback fires, the host activity is recreated so the whole
      // page reloads with fresh data.
      mFlashLabelLayout.onBindData(mProductInfo.mFlashInfoEntity, new Function0<Unit>() {
        @Override
        public Unit invoke() {
          if (getActivity() != null) getActivity().recreate();
          return Unit.INSTANCE;
        }
      });
    } else {
      LogUtils.d("loadFlashDealLabel  GONE");
      mFlashLabelLayout.setVisibility(View.GONE);
    }
  }

  /**
   * Logged-in users get their favourite state from the server; guests read the local favourites
   * store and the view is updated at once.
   */
  private void loadFavoriteStatus() {
    if (AppUtil.isLogin(mContext)) {
      FavoriteIsMyRequest favoriteIsMyRequest = new FavoriteIsMyRequest(this);
      favoriteIsMyRequest.get(mProductID);
    } else {
      ProductInfo favoritedProductInfo = LocalFavorites.getInstance().get(mProductID);
      mProductInfo.is_favorited = favoritedProductInfo != null;
      setFavoriteStatus(false);
    }
    // The count is written only when positive, so a zero count keeps whatever text the view
    // already had and hasFavLoaded stays false.
    if (mProductInfo.favorite_times > 0) {
      mFavCount.setText(BabyTextUtil.formatFavoriteCount(mProductInfo.favorite_times));
      hasFavLoaded = true;
    }
  }

  private void loadFirstPhotoInfo() {
    if (mProductInfo == null) return;
    if (mProductInfo.item_imgs == null || mProductInfo.item_imgs.isEmpty()) {
      ItemImg it = new ItemImg();
      String text = mProductInfo.image_scale_text;
      if (TextUtils.isEmpty(text)) {
        // Falls back to the text mapped from the numeric scale when no scale text came with the
        // product; the result can be null if the scale has no entry.
        text = ProductInfo.mScaleTextMap.get(mProductInfo.image_scale);
      }
      if (!AppUtil.isEmptyString(mProductInfo.server_image_url)
          && !AppUtil.isEmptyString(mProductInfo.server_image_host)) {
        StringBuilder sb = new StringBuilder();
        sb.append(mProductInfo.server_image_host);
        sb.append(text);
        sb.append("/");
        sb.append(mProductInfo.server_image_url);
        it.img_url = sb.toString();
      }
      // The cached grid shape image is used only when there is no server image path and both a
      // shape and a "grid" entry exist; otherwise main_img_url, if set, replaces any server URL
      // built just above.
      if (!AppUtil.isEmptyString(mProductInfo.server_image_url)
          || TextUtils.isEmpty(mProductInfo.item_img_shape)
          || mProductInfo.cateShapeImgs == null
          || mProductInfo.cateShapeImgs.get("grid") == null) {
        if (!AppUtil.isEmptyString(mProductInfo.main_img_url)) {
          it.img_url = mProductInfo.main_img_url;
        }
      } else {
        it.img_url = mProductInfo.cateShapeImgs.get("grid").getImgUrl(mProductInfo.item_img_shape);
      }
      // Only a non-empty URL yields the one-image list, so item_imgs is never replaced with an
      // entry that cannot load.
      if (!AppUtil.isEmptyString(it.img_url)) {
        ArrayList<ItemImg> imgs = new ArrayList<ItemImg>();
        it.image_scale = mProductInfo.image_scale;
        it.server_image_host = mProductInfo.server_image_host;
        it.server_image_url = mProductInfo.server_image_url;
        it.image_scale_text = text;
        imgs.add(it);
        mProductInfo.item_imgs = imgs;
      }
      // When no single cover image could be built, the small image list is used as is, which may
      // itself be null or empty.
      if (mProductInfo.item_imgs == null || mProductInfo.item_imgs.isEmpty()) {
        mProductInfo.item_imgs = mProductInfo.item_imgs_small;
      }
    }
    showResultView();
    initGroupBuyInfoView(mProductInfo.is_group_buying);
    // The special corner icon is shown only for pages not opened through an EDM key.
    if (mProductInfo.is_pay_zero && TextUtils.isEmpty(mEdmKey)) {
      hasSpecialIcon = true;
      mSpecialIconLayout.setVisibility(View.VISIBLE);
      StringBuilder sb = new StringBuilder();
      sb.append("payzero_");
      sb.append(FileUtil.loadString("pref_language"));
      int imageResId = AppUtil.getResId(sb.toString());
      // A resource id of 0 means no drawable exists for the current language, so the English asset
      // is used instead.
      if (imageResId > 0) {
        mSpecialIconLayout.setImageResource(imageResId);
      } else {
        mSpecialIconLayout.setImageResource(R.drawable.payzero_en);
      }
    }
    // Group buying takes the same icon slot as pay-zero and is applied after it, so it wins when
    // both flags are set; the remote promotion icon is tried only when group buying does not
    // apply.
    if (mProductInfo.is_group_buying && TextUtils.isEmpty(mEdmKey)) {
      // The returned flag is not used here.
      FileUtil.loadBoolean("feature_ab_data_from_request", true);
      hasSpecialIcon = true;
      mSpecialIconLayout.setVisibility(View.VISIBLE);
      StringBuilder gbsb = new StringBuilder();
      gbsb.append("groupbuy_");
      gbsb.append(FileUtil.loadString("pref_language"));

      int groupBuyImageResId = AppUtil.getResId(gbsb.toString());
      if (groupBuyImageResId > 0) {
        mSpecialIconLayout.setImageResource(groupBuyImageResId);
      } else {
        mSpecialIconLayout.setImageResource(R.drawable.groupbuy_en);
      }
    } else {
      String specialTopLeftIconUrl = mProductInfo.getSpecialTopLeftIconUrl(mProductInfo.specialPromotionIconType);
      if (!StringUtil.isStringNull(specialTopLeftIconUrl)) {
        hasSpecialIcon = true;
        mSpecialIconLayout.setVisibility(View.VISIBLE);
        mImageLoader.loadImage(specialTopLeftIconUrl, mSpecialIconLayout);
      }
    }
    setLightingLogoStatus();
    loadFavoriteStatus();
    initSelectAttributesView();
    setBabyDetailInfo();
    initBottomAddCartLayout(mProductInfo.is_group_buying);
    // Both header views are revealed last so the name, price and icons are already filled in when
    // they appear.
    mDetailHeaderView.setVisibility(View.VISIBLE);
    mDetailHeaderViewForce.setVisibility(View.VISIBLE);
  }

  private void loadGroupBuyingListInfo() {
    ItemGroupBuyInfoRequest groupBuyInfoRequest = new ItemGroupBuyInfoRequest(this);
    groupBuyInfoRequest.get(mProductID, null);
  }

  private void loadItemShippingReachable() {
    // Needs a non-empty product id and loaded product info before asking for shipping reach.
    if (mProductID != null && !"".equals(mProductID) && mProductInfo != null) {
      ItemShippingReachableGet itemShippingReachableGet = new ItemShippingReachableGet(this);
      itemShippingReachableGet.get(mProductID, mEdmKey, mRecommendId, true);
    }
  }

  private void loadKeyFeature() {
    ItemKeyFeatureZeusRequest keyFeatureZeusRequest = new ItemKeyFeatureZeusRequest(this);
    keyFeatureZeusRequest.get(mProductID);
  }

  private void loadProcessingTime(String itemSkuId) {
    ItemsOverseaSkuGet itemsOverseaSkuGet = new ItemsOverseaSkuGet(this);
    itemsOverseaSkuGet.get(mProductInfo.item_id, itemSkuId);
  }

  private void loadProductBubbleMsg() {
    ProductBubbleMsgZeusRequest productBubbleMsgZeusRequest = new ProductBubbleMsgZeusRequest(this);
    productBubbleMsgZeusRequest.get(mProductID);
  }

  private void loadProductDetails() {
    ProductDetailsZeusRequest detailsZeusRequest = new ProductDetailsZeusRequest(this);
    detailsZeusRequest.getNewProductDetails(mProductID);
  }

  private void loadSimilarProducts() {
    // The view stub can be inflated only once, so the inflated area is kept and reused on later
    // calls.
    if (mSimilarProductsArea == null) {
      mSimilarProductsArea = mVsSimilarProducts.inflate();
      mRvSimilarProducts = mSimilarProductsArea.findViewById(R.id.rv_similar_product);
    }
    SimilarProductsRequest similarProductsRequest = new SimilarProductsRequest(this);
    similarProductsRequest.get(mProductID);
  }

  private void loadSkuFastDelivery() {
    // Fast-delivery SKU names are fetched only when the ready-stock tips flag is stored as true;
    // the default is false.
    if (!FileUtil.loadBoolean("READY_STOCK_TIPS", false)) return;
    SKUFastDeliveryRequest fastDeliveryRequest = new SKUFastDeliveryRequest(new RequestResultListener() {
      @Override
      public void onSuccess(RequestType requestType, Object obj) {
        if (obj != null) {
          // The result is assumed to be a list of SKU names; failures are ignored and leave the
          // SKU view unchanged.
          mSkuContentView.setFastDeliverySkuNames((ArrayList) obj);
        }
      }

      @Override
      public void onFailure(@Nullable LitbError error) {

      }

      @Override
      public void onFailure(RequestType requestType, Object obj) {
      }
    });
    fastDeliveryRequest.get(mProductInfo.item_id);
  }

  private void loadUserProductPhotos() {
    ProductReviewPhotoRequest productReviewPhotoRequest = new ProductReviewPhotoRequest(this);
    productReviewPhotoRequest.get(mProductID);
  }

  private void loadUserReview() {
    if (!TextUtils.isEmpty(mProductID)) {
      UserReviewsGetRequest reviewReq = new UserReviewsGetRequest(this);
      reviewReq.get(mProductID);
    }
  }

  private void loadYoumayalsolikeData() {
    ItemUltimatelyBuyGetRequest itemUltimatelyBuyGetRequest = new ItemUltimatelyBuyGetRequest(this);
    // Asks for page 1 with 30 items.
    itemUltimatelyBuyGetRequest.get(mProductID, 1, 30, false);
  }

  private void onAddedToCartSuccessful() {
    // The dialog and its click listener are built once and reused on every later add to cart.
    if (mAddedToCartSuccessfulDialog == null) {
      mAddedToCartSuccessfulDialog = new ProductAddedToShoppingCartDialog(mContext);
      mAddedToCartSuccessfulDialog.addDialogClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          switch (v.getId()) {
            case R.id.dialog_continue_shopping:
              mAddedToCartSuccessfulDialog.dismiss();
              break;
            case R.id.dialog_multi_language_go_to_cart:
            case R.id.dialog_go_to_cart:
              skipToShoppingCartActivity();
              mAddedToCartSuccessfulDialog.dismiss();
              break;
          }
        }
      });
    }
    // The A/B exposure for feature "B" is reported once per process: the static flag stops repeat
    // reports on later adds.
    if (!Constants.REPORT_SHOW_GO_TO_SHOPPING_CART_DIALOG_FEATURE_B) {
      RequestUtil.putAbTest(null,
          true,
          new AbtestFeaturesGroup.FeaturesEntity("A04334", "B"));
      Constants.REPORT_SHOW_GO_TO_SHOPPING_CART_DIALOG_FEATURE_B = true;
    }
    mAddedToCartSuccessfulDialog.showDialog();
  }

  private void onViewPageScrollAlphaAnimation(int positon,
                                              float positionOffset,
                                              int positionOffsetPixels) {
    if (positionOffset != 0 && mTopImgPagerAdapter != null) {
      // A negative mLastX marks that no start offset has been recorded yet, so only the first
      // offset of a swipe is kept.
      if (mLastX < 0) mLastX = positionOffsetPixels;

    }
  }

  /**
   * Shows the count only when it is a non-empty, all-digit string above zero; null, empty,
   * non-numeric, signed or zero input clears and hides the badge. A null view makes the whole call
   * a no-op apart from parsing.
   */
  public static void refreshCartIcon(String count, TextView shoppingCartCount) {
    if (TextUtils.isEmpty(count) || !TextUtils.isDigitsOnly(count)) {
      if (shoppingCartCount != null) {
        shoppingCartCount.setText("");
        shoppingCartCount.setVisibility(View.GONE);
      }
      return;
    }
    // Safe to parse here only because the digits-only check rejected signs and empty text, but a
    // digit string longer than int range still makes parseInt throw.
    int number = Integer.parseInt(count);
    if (number > 0) {
      if (shoppingCartCount != null) {
        shoppingCartCount.setText(count);
        shoppingCartCount.setVisibility(View.VISIBLE);
      }
    } else {
      if (shoppingCartCount != null) {
        shoppingCartCount.setText("");
        shoppingCartCount.setVisibility(View.GONE);
      }
    }
  }

  private void setBabyDetailInfo() {
    if (!TextUtils.isEmpty(mProductInfo.item_name) && !TextUtils.isEmpty(mProductInfo.item_id)) {
      StringBuilder stringBuilder = new StringBuilder();
      stringBuilder.append(mProductInfo.item_name);
      stringBuilder.append(" #");
      stringBuilder.append(mProductInfo.item_id);
      String sn = stringBuilder.toString();
      // A right-to-left mark is prepended for Arabic so the "name #id" text lays out right to
      // left; it shifts every index by one, which is why the id is looked up in the final string.
      if ("ar".equals(FileUtil.loadString("pref_language"))) {
        sn = "\u200F" + sn;
      }
      SpannableStringBuilder builder = new SpannableStringBuilder(sn);
      // The id is searched after the name, so a name that contains the same id text makes indexOf
      // hit that earlier spot and the colour span starts inside the name.
      int index = sn.indexOf(mProductInfo.item_id);
      // The span starts one character before the id to cover the "#" as well; for "Lamp #123" the
      // id is at index 6 and the span runs from 5 to the end. An index of 0 would give a start of
      // -1, hence the strict check.
      if (index > 0) {
        ForegroundColorSpan productIdColor = new ForegroundColorSpan(
            ContextCompat.getColor(mContext, R.color.cor_8));
        builder.setSpan(productIdColor, index - 1, sn.length(),
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      }
      mName.setSpannaleString("#" + mProductInfo.item_id);
      mName.setText(builder);
    } else {
      mName.setText(mProductInfo.item_name);
    }
    // The text width can change with the new spans, so the view is marked for a fresh layout
    // before the price and image parts below are filled in.
    mName.forceLayout();
    mName.requestLayout();
    setPrice();
    setFreeGift();
    setTopImgFlowView();
    setSpecialPromotionsInfo();
  }
}
