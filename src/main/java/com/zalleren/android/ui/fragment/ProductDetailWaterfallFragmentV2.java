package com.zalleren.android.ui.fragment;

import app.text.PathStringHelpers;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.ViewPager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.zalleren.android.R;
import com.zalleren.android.analytics.TrackDataManager;
import com.zalleren.android.business.category.CategoryTreeMenuActivity;
import com.zalleren.android.business.category.CategoryWebViewActivity;
import com.zalleren.android.business.listing.ProductListActivity;
import com.zalleren.android.business.product.v1.BabyDetailImageGalleryPhotoByActivity;
import com.zalleren.android.business.product.v1.ProductDetailWaterfallActivityV2;
import com.zalleren.android.business.product.v1.SizeChartPopupActivity;
import com.zalleren.android.business.product.v1.SupplierProductsActivity;
import com.zalleren.android.business.product.v1.ViewAllUltiBuyProductActivity;
import com.zalleren.android.business.review.BabyReviewActivityV2;
import com.zalleren.android.business.review.ReviewDetailAndWaterFallActivityV2;
import com.zalleren.android.business.review.WriteReviewActivityV2;
import com.zalleren.android.business.web.WebViewCookiesActivity;
import com.zalleren.android.extensions.CountryExtKt;
import com.zalleren.android.model.BabyReview;
import com.zalleren.android.model.BlockNote;
import com.zalleren.android.model.CategoryPath;
import com.zalleren.android.model.FreeGift;
import com.zalleren.android.model.GroupBuyGroupInfo;
import com.zalleren.android.model.ItemImg;
import com.zalleren.android.model.ModuleItem;
import com.zalleren.android.model.ProductDetailBigImg;
import com.zalleren.android.model.ProductDetails;
import com.zalleren.android.model.ProductInfo;
import com.zalleren.android.model.ProductListData;
import com.zalleren.android.model.ProductPhotoItem;
import com.zalleren.android.model.PromotionInfor;
import com.zalleren.android.model.RelatedCategory;
import com.zalleren.android.model.SizeChart;
import com.zalleren.android.model.Sku;
import com.zalleren.android.model.SkuValidationInfo;
import com.zalleren.android.model.SpecificationNew;
import com.zalleren.android.model.UserReview;
import com.zalleren.android.ui.activity.CountrySelectActivity;
import com.zalleren.android.ui.activity.CurrencySelectFeatureBActivity;
import com.zalleren.android.ui.activity.KeyFeaturesActivity;
import com.zalleren.android.ui.activity.SpecificationActivity;
import com.zalleren.android.ui.activity.YouMayAlsoLikeActivity;
import com.zalleren.android.ui.adapter.ProductDetailNewTopImgPagerAdapter;
import com.zalleren.android.ui.adapter.ProductNewDetailSellingPointAdapter;
import com.zalleren.android.ui.view.CustomScrollView;
import com.zalleren.android.ui.view.BlockNoteDialog;
import com.zalleren.android.ui.view.SkuContentAbsView;
import com.zalleren.android.ui.view.SkuContentNewProductView;
import com.zalleren.android.ui.widget.HorizontalViewPager;
import com.zalleren.android.ui.widget.LoadingInfoView;
import com.zalleren.android.ui.widget.waterfall.PLA_AbsListView;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.BabyTextUtil;
import com.zalleren.android.util.JupiterLogUtil;
import com.zalleren.android.util.NoDoubleClickListener;
import com.zalleren.android.util.ProductReferenceManager;
import outline.shared.helper.common.MessageBuilder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.jetbrains.annotations.Nullable;
import android.graphics.Matrix;
import android.view.LayoutInflater;
import com.telnedor.litbcore.glide.EzGlideApp;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalleren.android.business.product.v1.BabyDetailImageGalleryActivity;
import com.zalleren.android.request.favorite.FavoriteAddRequest;
import com.zalleren.android.request.favorite.FavoriteRemoveRequest;
import com.zalleren.android.request.item.ItemSetEdmKeyRequest;
import com.zalleren.android.request.promotion.PromotionJoinSuperSaleRequest;
import com.zalleren.android.request.shoppingcart.ShopingCartAddRequest;
import com.zalleren.android.ui.activity.ProductQaSubmitActivity;
import com.zalleren.android.util.GlideImageLoader;
import com.zalleren.android.util.LatestRecord;
import com.zalleren.android.util.LocalFavorites;
import com.zalleren.android.util.ShoppingCartUtil;
import java.lang.reflect.Type;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import androidx.core.content.ContextCompat;
import com.telnedor.litbcore.utils.StringUtil;
import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.common.api.GoogleApiClient;
import com.zalleren.android.analytics.Track;
import com.zalleren.android.match.MatchInterfaceFactory;
import com.zalleren.android.model.OverseaSkuItem;
import com.zalleren.android.model.ProductDetailBlock;
import com.zalleren.android.model.SpecificationNew.SpecificationIntentItem;
import com.zalleren.android.model.SpecificationNew.SpecificationNewItem;
import com.zalleren.android.model.Value;
import com.zalleren.android.ui.view.PromotionNewLinearLayoutV2;
import com.zalleren.android.util.BrowseHistory;
import com.zalleren.android.util.FileUtil;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;
import android.view.Gravity;
import android.view.ViewStub;
import android.widget.ProgressBar;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.zalleren.android.ui.activity.ChooseBuyTogetherActivity;
import com.zalleren.android.ui.adapter.ProductBuyTogetherRecyclerAdapter;
import com.zalleren.android.ui.view.fliptimerview.CountDownTimerView;
import android.graphics.Paint;
import com.zalleren.android.ui.view.FavoriteView;
import com.zalleren.android.ui.view.GroupBuyCountingView;
import com.zalleren.android.ui.view.GroupBuyNewCountingView;
import com.zalleren.android.ui.view.LitbRatingBar;
import com.zalleren.android.ui.view.MultiLineEllipsizeTextView;
import com.zalleren.android.ui.view.detailcouponview.DetailCouponView;
import com.zalleren.android.ui.widget.InbuiltListView;
import com.zalleren.android.ui.widget.pagerindicator.YmalIndicator;
import com.zalleren.android.ui.widget.xlistview.LightningCountingView;
import android.text.SpannableString;
import android.view.animation.AnimationUtils;
import com.zalleren.android.model.BabyReviewRsp;
import com.zalleren.android.ui.widget.CenteredImageSpan;
import android.content.IntentFilter;
import android.widget.Toast;
import com.zalleren.android.application.BoxApplication;
import com.zalleren.android.business.flash.ProductDetailFlashLabelLayout;
import com.zalleren.android.request.GetBoughtTogetherItemsRequest;
import com.zalleren.android.request.item.ItemBabyDetailReviewsGetResult;
import com.zalleren.android.request.item.ItemGetRequest;
import com.zalleren.android.request.item.ProductBrandItemQueryRequest;
import com.zalleren.android.ui.widget.ProductDetailBubbleView;
import com.zalleren.android.util.Constants;
import com.telnedor.litbcore.utils.LogUtils;
import com.zalleren.android.api.LitbError;
import com.zalleren.android.featureAB.AbtestFeaturesGroup;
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
import com.zalleren.android.ui.view.ProductAddedToShoppingCartDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import android.content.res.Resources;
import android.os.Message;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.DecelerateInterpolator;
import android.widget.PopupWindow;
import com.zalleren.android.ui.adapter.GiftListAdapter;
import com.zalleren.android.util.EndTime;
import android.graphics.Color;
import android.util.Log;
import com.zalleren.android.business.flash.FlashTrackHelper;
import com.zalleren.android.business.product.v1.SkuCustomActivity;
import com.zalleren.android.model.PreSellProductDetail;
import com.zalleren.android.ui.activity.RootActivity;
import com.zalleren.android.ui.activity.ShoppingCartActivity;
import com.zalleren.android.util.AppConfigUtil;
import org.jetbrains.annotations.NotNull;
import android.content.res.TypedArray;
import android.view.InflateException;
import com.zalleren.android.analytics.viewutils.ViewVisibilityUtil;
import com.zalleren.android.entity.coupon.CouponListInfo;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.ZeusSkuValidationRequest;
import com.zalleren.android.request.item.SupplierProductsZeusRequest;
import com.zalleren.android.request.promotion.PromotionIsWinnerRequest;
import com.zalleren.android.request.user.QueryNewUserCouponRequest;
import com.zalleren.android.ui.adapter.SimilarProductsAdapter;
import com.zalleren.android.ui.view.detailcouponview.CouponBean;
import com.zalleren.android.util.CurrencyUtil;
import org.greenrobot.eventbus.EventBus;
import com.appsflyer.AppsFlyerLib;
import com.zalleren.android.model.BusEvent;
import com.zalleren.android.ui.view.AlertDialog;
import com.zalleren.android.ui.view.CustomDialog;
import com.zalleren.android.util.ToastUtil;
import org.greenrobot.eventbus.Subscribe;
import android.util.SparseArray;
import com.zalleren.android.analytics.appsflyer.AppsFlyerHelper;
import com.zalleren.android.model.IsMyFavorite;
import com.zalleren.android.model.NarrowSearchResult;
import com.zalleren.android.model.ProductBuyTogetherItem;
import com.zalleren.android.model.ReviewAllPhotosData;
import com.zalleren.android.model.ShoppingCartAddBean;
import com.zalleren.android.model.SkuSizeChartItem;
import com.zalleren.android.model.Specifications;
import com.zalleren.android.ui.adapter.GroupItemAdapter;
import com.zalleren.android.ui.adapter.ProductYouMayAlsoLikePagerAdapter;
import com.zalleren.android.ui.adapter.SpecificationsAdpter;
import com.zalleren.android.ui.view.GroupBuyDetailCountingView;
import com.zalleren.android.ui.view.VerticalBannerView;
import com.zalleren.android.ui.widget.CircleImageView;
import android.content.DialogInterface;
import android.graphics.BitmapFactory;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import com.bumptech.glide.Glide;
import com.zalleren.android.model.NarrowCategory;
import com.zalleren.android.request.category.CategoriesPathRequest;
import com.zalleren.android.ui.view.SelectableRoundedImageView;


/**
 * Product detail screen. It holds the loaded product data, the SKU picker state and the group-buy
 * or pay-zero purchase mode, and it routes every click on the page through one listener. The page
 * is a waterfall list whose header carries the top image pager.
 */
public class ProductDetailWaterfallFragmentV2 extends BaseFragment implements CustomScrollView.OnScrollViewListener, ProductDetailFootWaterFallFragment.OnHeadersVisibilityChangedListener {

    public List<ProductPhotoItem> mProductCoverPhotoItemList = new ArrayList<ProductPhotoItem>();
  public boolean mReachable = false;

    public boolean hasSpecialIcon = false;

    public OnTitleBarAlphaChangeListener mTitleBarAlphaChangeListener;

    public boolean mAddToCartGroupBuy = false;
    public int mSelectedGroupId = 0; // 选中的要拼的团id
    public int mAddType = 0; // 0单独购买1参团2参团, 3PayZero
    public boolean mHasReadPayZeroGuide = false;
    public boolean shouldShowCart = false;
    public GroupBuyGroupInfo mGroupBuyGroupInfo;
    public GroupBuyGuidePopupWindow mGroupDetailPopupWindow;

    public PayZeroGuidePopupWindow mPayZeroGuidePopupWindow;

    public ImageView mAddCart;
    public TextView mAddToCartTv;

    public HorizontalViewPager mTopImgsViewPager;
    public TextView mTopImgPageNum;
    public ProductNewDetailSellingPointAdapter mSellingPointAdapter;
    public TextView mFavCount;
    public ArrayList<GroupBuyGroupInfo.GroupBuyGroup> mGroupsArray = new ArrayList<>();

    public ProductInfo mProductInfo;
    public ProductDetails mProductDetails;
    public SkuValidationInfo mSkuValidationInfo;
    public SizeChart mSizeChart;
    public SpecificationNew mSpecificationNew;
    public SpecificationNew mKeyFeature;
    public UserReview mUserReview;
    public ArrayList<BabyReview> mReviewDataList;
    public ArrayList<ProductPhotoItem> mProductPhotoList;
    public String mPaymentBlockDesc;
    public boolean mIsBackAnimation = false;
    public View mSkuPopShadowView;
    /**
     * 可选择属性的布局
     */
    public LinearLayout mSelectAttrsLayout;
    /**
     * 属性选择弹出窗口
     */
    public SkuContentNewProductView mSkuContentView;
    public boolean mIsAddToCartDone = false;
    public String mDetailUrlParameter = null;
    public String mProductID = "";
    public String mRecommendId = "";
    public CategoryPath mCurrentPath;
    public String mTopCategoryId;
    public String mPrmCode = "";
    public TextView mNumHint;
    public ProductDetailFootWaterFallFragment mListView;
    /**
     * Comma-separated field list for item requests. Entries must stay comma-joined with no spaces,
     * since the string is passed on as is.
     */
    public final String FIELDS = "item_id,display_text,item_icons,cate_item_img_shape,cate_show_imgs,item_img_shape,imageUrlDto,sale_price,original_price,is_discount,currency,is_cash_on_delivery";

    public ArrayList<RelatedCategory> mRelatedCategories = new ArrayList<RelatedCategory>();
    public ArrayList<CategoryPath> mCategoryPathList = new ArrayList<>();
    public ArrayList<Integer> likeList = new ArrayList<Integer>();
    public Map mCategoryMap = new HashMap();

    public int mCurrentImagePosition = 0;

    public boolean mCanLoadMoreInfo = true;
    public boolean needLoadDetail = true;

    public ArrayList<BlockNote> mBlockNoteList = new ArrayList<BlockNote>();
    public BlockNoteDialog mBlockNoteDialog;

    public ArrayList<ModuleItem> mAddModuleList = new ArrayList<>();

    public ConstraintLayout mTopImgs;

    public ImageView mIconExpandImages;
    public ImageView mIconExpandSellingPoints;
    public ImageView mIconExpandSpecifications;
    public LinearLayout mLayoutImages;
    public LinearLayout mLayoutSellingPointsExpand;

    /**
     * Opens the full-screen gallery from a tap on a top image. Each item is rebuilt so that the
     * gallery gets the large image URL instead of the list thumbnail.
     */
    public ProductDetailNewTopImgPagerAdapter.OnGalleryItemClickListener mTopImgsItemClickListener = new ProductDetailNewTopImgPagerAdapter.OnGalleryItemClickListener() {
        @Override
        public void onItemClicked(View v, int pos) {
            if (mProductPhotoList != null && getActivity() != null) {
                // 大图加载
                ArrayList<ProductPhotoItem> mBigProductPhotoList = new ArrayList<>();
                for (int i = 0; i < mProductPhotoList.size(); i++) {
                    ProductPhotoItem pItem = new ProductPhotoItem();
                    ProductPhotoItem sItem = mProductPhotoList.get(i);
                    pItem.reviewImg.bigimage = sItem.reviewImg.bigimage;
                    // A scaled URL is built only for product photos that have both a positive
                    // scale and a server path. Review photos keep their own bigimage.
                    if (sItem.reviewImg.image_scale > 0
                            && sItem.reviewImg.server_image_url != null) {
                        // Example: host "h/", scale text "800x800" and path "a.jpg" give
                        // "h/800x800/a.jpg".
                        if (!sItem.isUserReviewPhoto) {
                            pItem.reviewImg.bigimage = sItem.reviewImg.server_image_host
                                    + sItem.reviewImg.image_scale_text + "/"
                                    + sItem.reviewImg.server_image_url;
                        }
                    }
                    pItem.approved = sItem.approved;
                    pItem.isVideoSnapshot = sItem.isVideoSnapshot;
                    pItem.videoUri = sItem.videoUri;
                    pItem.isUserReviewPhoto = sItem.isUserReviewPhoto;
                    pItem.customerName = sItem.customerName;
                    pItem.customerPhotoUrl = sItem.customerPhotoUrl;
                    // A customer avatar marks a review photo. For those the mobile image is used,
                    // and it overrides any URL set above. The literal "null" counts as no avatar.
                    if (!TextUtils.isEmpty(pItem.customerPhotoUrl)
                            && !"null".equals(pItem.customerPhotoUrl)) {
                        pItem.reviewImg.bigimage = sItem.reviewImg.moblieimage;
                    }
                    pItem.tags_id = sItem.tags_id;
                    pItem.photo_by = sItem.photo_by;
                    mBigProductPhotoList.add(pItem);

                }
                Intent intent = new Intent(mContext, BabyDetailImageGalleryPhotoByActivity.class);
                intent.putExtra("product_photo_list", mBigProductPhotoList);
                intent.putExtra("product_photo_list_index", pos);
                intent.putExtra("product_has_video", mProductInfo.hasVideoInfo);
                // Request code 1 is shared with the country picker. Results are told apart by the
                // receiver, not by this code.
                getActivity().startActivityForResult(intent, 1);
                getActivity().overridePendingTransition(R.anim.zoon_in_out, 0);
            }
        }
    };
    public int mDownloadSuccessCount = 0;
    public Handler mProductImgHandler = new Handler();

    public float mLastX = -1;

    public boolean mCanShowNoImgTip;
    public int mColorSkuIndex;

    /**
     * One click handler for the whole page. NoDoubleClickListener filters rapid repeat taps.
     * Nothing is handled until mProductInfo is loaded.
     */
    public NoDoubleClickListener mOnclickListener = new NoDoubleClickListener() {

        @Override
        public void onNoDoubleClick(View v) {
            if (mProductInfo == null) {
                return;
            }
            // The SKU view tags its "learn more" link with its own class name. That link is
            // checked before the id switch, so it never reaches the switch.
            String tag = (String) v.getTag(R.id.sku_learn_more);
            if (TextUtils.equals(SkuContentAbsView.class.getSimpleName(), tag)) {
                Intent i = new Intent(mContext, SizeChartPopupActivity.class);
                i.putExtra("url",
                        SkuContentAbsView.getSkuReceivingTimeLearnMoreUrl());
                int topMargin = mSkuContentView.getTopMargin()
                        - getResources().getDimensionPixelSize(
                        R.dimen.dip_size_48px);
                // The popup height is capped at 30% of the screen. Example: on a 2000 px screen
                // the cap is 600, so a margin of 900 becomes 600. A zero or negative margin leaves
                // the height unset.
                topMargin = Math
                        .min(topMargin, (int) (AppUtil.getScreenHeight() * 0.3));
                if (topMargin > 0) {
                    i.putExtra("height", topMargin);
                }
                startActivity(i);
                return;
            }
            switch (v.getId()) {
                case R.id.country_select_rl:
                    Intent countryIntent = new Intent(mContext, CountrySelectActivity.class);
                    getActivity().startActivityForResult(countryIntent, 1);
                    ((Activity) mContext).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    break;
                case R.id.currency_select_rl:
                    Intent currencyIntent = new Intent(mContext, CurrencySelectFeatureBActivity.class);
                    mContext.startActivity(currencyIntent);
                    ((Activity) mContext).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    break;
                case R.id.addcart:
                case R.id.select_choosable_attr_layout:
                case R.id.group_buy_add_cart_alone_layout:
                    // In mode 2 these buttons mean buy alone. The group-buy flags are reset first.
                    // Prices are recomputed only when mAddType actually changes, to avoid
                    // redundant updates.
                    if (mAddToCartBtnType == 2) {
                        mAddToCartGroupBuy = false;
                        mSelectedGroupId = 0;
                        if (mAddType != 0) {
                            mAddType = 0;
                            if (mSkuValidationInfo != null) {
                                updateCustomSkuPrice(
                                        mSkuValidationInfo.price,
                                        mSkuValidationInfo.promotional_price,
                                        mSkuValidationInfo.group_buying_price);
                            }
                        }
                    }
                    addToCartBtnClick();
                    break;
                case R.id.index_ll:
                    if (mProductPhotoList != null && getActivity() != null) {
                        int pos = mTopImgsViewPager.getCurrentItem();
                        // 大图加载
                        ArrayList<ProductPhotoItem> mBigProductPhotoList = new ArrayList<>();
                        for (int i = 0; i < mProductPhotoList.size(); i++) {
                            ProductPhotoItem pItem = new ProductPhotoItem();
                            ProductPhotoItem sItem = mProductPhotoList.get(i);
                            pItem.reviewImg.bigimage = sItem.reviewImg.bigimage;
                            pItem.isVideoSnapshot = sItem.isVideoSnapshot;
                            pItem.videoUri = sItem.videoUri;
                            pItem.approved = sItem.approved;
                            pItem.isUserReviewPhoto = sItem.isUserReviewPhoto;
                            pItem.customerName = sItem.customerName;
                            pItem.customerPhotoUrl = sItem.customerPhotoUrl;
                            pItem.tags_id = sItem.tags_id;
                            pItem.photo_by = sItem.photo_by;
                            mBigProductPhotoList.add(pItem);
                        }
                        Intent intent = new Intent(mContext, BabyDetailImageGalleryPhotoByActivity.class);
                        intent.putExtra("product_photo_list", mBigProductPhotoList);
                        intent.putExtra("product_photo_list_index", pos);
                        intent.putExtra("product_has_video", mProductInfo.hasVideoInfo);
                        getActivity().startActivityForResult(intent,
                                1);
                        getActivity().overridePendingTransition(R.anim.zoon_in_out, 0);
                    }
                    break;

                case R.id.fav_ll:
                case R.id.baby_detail_favorite_count_layout:
                    Intent updateFavoriteIntent = new Intent();
                    updateFavoriteIntent.setAction(MyFavoritesFragment.UPDATE_FAVOURITE);
                    updateFavoriteIntent.addCategory(Intent.CATEGORY_DEFAULT);
                    mContext.sendBroadcast(updateFavoriteIntent);
                    // The favourite state and count are flipped locally before the request
                    // returns, so the label updates at once. The broadcast lets the favourites
                    // list refresh.
                    if (mProductInfo.is_favorited) {
                        mProductInfo.is_favorited = false;
                        mProductInfo.favorite_times -= 1;
                        callFavoriteRemove(ProductDetailWaterfallFragmentV2.this, mProductID);
                        callSetFavoriteStatus(ProductDetailWaterfallFragmentV2.this, true);
                    } else {
                        mProductInfo.is_favorited = true;
                        mProductInfo.favorite_times += 1;
                        accessFavoriteAdd(ProductDetailWaterfallFragmentV2.this,
                                mProductID, mProductInfo);
                        callSetFavoriteStatus(ProductDetailWaterfallFragmentV2.this, true);
                    }
                    mFavCount.setText(BabyTextUtil
                            .formatFavoriteCount(mProductInfo.favorite_times));
                    break;

                case R.id.product_category_path_first_layout:
                    String catId = (String) v.getTag();
                    // The tag holds the category id and the title joined by '&': the part before
                    // it becomes "cid" and the part after it becomes "title".
                    int index = catId.indexOf("&");
                    Intent intent = new Intent(mContext, CategoryTreeMenuActivity.class);
                    intent.putExtra("title", catId.substring(index + 1));
                    intent.putExtra("cid", catId.substring(0, index));
                    if (getActivity() != null) {
                        getActivity().startActivity(intent);
                        getActivity().overridePendingTransition(R.anim.push_left_in,
                                R.anim.push_left_out);
                    }
                    break;

                case R.id.product_category_path_second_text:
                    String categories_id = (String) v.getTag();
                    intent = new Intent(mContext, CategoryTreeMenuActivity.class);
                    intent.putExtra("title", ((TextView) v).getText());
                    intent.putExtra("cid", categories_id);
                    if (getActivity() != null) {
                        getActivity().startActivity(intent);
                        getActivity().overridePendingTransition(R.anim.push_left_in,
                                R.anim.push_left_out);
                    }
                    break;

                case R.id.product_category_path_third_text:
                    String categoryId = (String) v.getTag();
                    ProductListActivity.Companion.openCategoryActivity(categoryId+"",getActivity(),null);
                    break;
                case R.id.promotion_detail:
                    PromotionInfor.Promotion info = (PromotionInfor.Promotion) v.getTag();
                    // mCategoryMap maps a category id to a type. "1" opens the category tree and
                    // "2" opens a search listing. Any other type, or an id not in the map, does
                    // nothing.
                    if (mCategoryMap != null && mCategoryMap.containsKey(info.category_id)) {
                        String type = (String) mCategoryMap.get(info.category_id);
                        if (type.equals("1")) {
                            intent = new Intent(mContext, CategoryTreeMenuActivity.class);
                            intent.putExtra("title", info.category_name);
                            intent.putExtra("cid", info.category_id);
                            if (getActivity() != null) {
                                getActivity().startActivity(intent);
                                getActivity().overridePendingTransition(R.anim.push_left_in,
                                        R.anim.push_left_out);
                            }
                        } else if (type.equals("2")) {

                            // 切换到搜索结果
                            ProductListData productListData = new ProductListData();
                            productListData.mCId = info.category_id;
                            productListData.mTitle = info.category_name;
                            productListData.mFromType = "category_type";
                            productListData.isNARROW = false;
                            if (getActivity() != null) {
                                Intent listIntent = new Intent(mContext, com.zalleren.android.business.search.ProductListActivity.class);
                                listIntent.putExtra("data", productListData);
                                startActivity(listIntent);
                                getActivity().overridePendingTransition(
                                        R.anim.push_left_in,
                                        R.anim.push_left_out);
                            }
                        }
                    }
                    break;

                case R.id.area_new_product_photos:
                case R.id.icon_expand_product_photos:
                    // Toggles the photos block. The flag flips after the views change, so it
                    // always records the state now shown.
                    if (mProductPhotoShowing) { // 收缩
                        mLayoutImages.setVisibility(View.GONE);
                        mIconExpandImages.setImageResource(R.drawable.ic_product_detail_show);
                    } else { // 展开
                        mIconExpandImages.setImageResource(R.drawable.ic_product_detail_hide);
                        mLayoutImages.setVisibility(View.VISIBLE);
                    }
                    mProductPhotoShowing = !mProductPhotoShowing;
                    break;

                case R.id.layout_go_product_brand_page:
                    intent = new Intent(mContext, SupplierProductsActivity.class);
                    String catIDTmp = mTopCategoryId;
                    intent.putExtra("type", 1);
                    intent.putExtra("top_category_id", catIDTmp);
                    intent.putExtra("brand_name", mProductInfo.brand_name);
                    intent.putExtra("brand_id", mProductInfo.brand_id);
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.push_left_in,
                            R.anim.push_left_out);
                    break;

                case R.id.area_new_product_sellingpoints:
                case R.id.icon_expand_selling_points:
                    if (mShowSellingPoints) {
                        mIconExpandSellingPoints.setImageResource(R.drawable.ic_product_detail_show);
                        mLayoutSellingPointsExpand.setVisibility(View.GONE);
                    } else {
                        mIconExpandSellingPoints.setImageResource(R.drawable.ic_product_detail_hide);
                        mLayoutSellingPointsExpand.setVisibility(View.VISIBLE);
                        // Expanding the selling points also expands every item inside the adapter.
                        mSellingPointAdapter.expandAllSellingPoints(true);
                    }
                    mShowSellingPoints = !mShowSellingPoints;
                    break;

                case R.id.product_supplier_layout:
                    intent = new Intent(mContext, SupplierProductsActivity.class);
                    intent.putExtra("type", 2);
                    intent.putExtra("top_category_id", mTopCategoryId);
                    intent.putExtra("supplier_id",
                            mProductInfo.manufacturers_id);
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.push_left_in,
                            R.anim.push_left_out);
                    break;

                case R.id.product_thirdparty_shop_layout:
                    intent = new Intent(mContext, SupplierProductsActivity.class);
                    intent.putExtra("type", 0);
                    intent.putExtra("shop_name", mProductInfo.shop_name);
                    intent.putExtra("top_category_id", mTopCategoryId);
                    intent.putExtra("supplier_id",
                            mProductInfo.manufacturers_id);
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.push_left_in,
                            R.anim.push_left_out);
                    break;

                case R.id.promotion_RelaytiveLayout:
                    invokeShowPomorionDetailPopup(ProductDetailWaterfallFragmentV2.this);
                    break;

                case R.id.size_chart_layout:
                    if (mSizeChart == null
                            || mSizeChart.items == null
                            || mSizeChart.items.size() <= 0) {
                        return;
                    }
                    if (getActivity() != null) {
                        getActivity().overridePendingTransition(R.anim.push_left_in,
                                R.anim.push_left_out);
                    }
                    break;

                case R.id.description_layout:
                case R.id.product_details_layout:
                    invokeGoProductDetailPage(ProductDetailWaterfallFragmentV2.this);
                    break;

                case R.id.specification_layout:
                    intent = new Intent(mContext, SpecificationActivity.class);
                    Bundle bundle = new Bundle();
                    // The current category path is preferred. It falls back to the product's own
                    // cid with an empty name. With neither, nothing opens.
                    if ((mCurrentPath != null && !TextUtils.isEmpty(mCurrentPath.categories_id))) {
                        intent.putExtra("categories_id", mCurrentPath.categories_id);
                        intent.putExtra("categories_name", mCurrentPath.categories_name);
                    } else if (!TextUtils.isEmpty(mProductInfo.cid)) {
                        intent.putExtra("categories_id", mProductInfo.cid);
                        intent.putExtra("categories_name", "");
                    } else {
                        return;
                    }
                    intent.putExtra("product_name", mProductInfo.products_url);
                    intent.putExtra("product_id", mProductInfo.item_id);
                    bundle.putSerializable("items", mSpecificationNew);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    if (getActivity() != null) {
                        getActivity().overridePendingTransition(R.anim.push_left_in,
                                R.anim.push_left_out);
                    }
                    break;
                case R.id.key_feature_layout:
                    Intent keyFeatureIntent = new Intent(mContext, KeyFeaturesActivity.class);
                    Bundle KeyfeatureBundle = new Bundle();
                    if (mCurrentPath != null && !TextUtils.isEmpty(mCurrentPath.categories_id)) {
                        keyFeatureIntent.putExtra("categories_id", mCurrentPath.categories_id);
                        keyFeatureIntent.putExtra("categories_name", mCurrentPath.categories_name);
                    } else if (!TextUtils.isEmpty(mProductInfo.cid)) {
                        keyFeatureIntent.putExtra("categories_id", mProductInfo.cid);
                        keyFeatureIntent.putExtra("categories_name", "");
                    } else {
                        return;
                    }
                    keyFeatureIntent.putExtra("product_name", mProductInfo.products_url);
                    keyFeatureIntent.putExtra("product_id", mProductInfo.item_id);
                    KeyfeatureBundle.putSerializable("items", mKeyFeature);
                    keyFeatureIntent.putExtras(KeyfeatureBundle);
                    startActivity(keyFeatureIntent);
                    if (getActivity() != null) {
                        getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    }
                    JupiterLogUtil.getInstance().sendMsgJupiterLog("sellpoints/%s_%s", mProductInfo.products_url,
                            mProductInfo.item_id, "");
                    break;
                case R.id.tv_product_review_viewmore:
                    Intent xintent = new Intent(mContext, BabyReviewActivityV2.class);
                    UserReview review = new UserReview();
                    review.pid = mProductID;
                    review.item_url_pc = mProductInfo.item_url_pc;
                    review.productDetail = mProductInfo.display_text;
                    if (mProductInfo.item_imgs_small != null && mProductInfo.item_imgs_small.size() > 0) {
                        review.productImgUrl = mProductInfo.item_imgs_small.get(0).img_url;
                    }
                    review.productPrice = CountryExtKt.textSymbolLeftPrice(mProductInfo.sale_price, mProductInfo.currency);

                    xintent.putExtra("product_name", mProductInfo.products_url);
                    xintent.putExtra("user_review", review);
                    startActivity(xintent);
                    if (getActivity() != null) {
                        getActivity().overridePendingTransition(R.anim.push_left_in,
                                R.anim.push_left_out);
                    }
                    break;

                case R.id.layout_write_first_review: {
                    if (!AppUtil.jumpLogin(getActivity(), "fromReviews")) {
                        Intent i = new Intent(mContext, WriteReviewActivityV2.class);
                        // initUserReview fills mUserReview lazily before it is passed to the
                        // writer.
                        if (mUserReview == null) {
                            initUserReview();
                        }
                        i.putExtra("user_review", mUserReview);
                        startActivity(i);
                        if (getActivity() != null) {
                            getActivity().overridePendingTransition(R.anim.push_left_in,
                                    R.anim.push_left_out);
                        }
                    }
                }
                break;
                case R.id.area_new_product_specifications:
                case R.id.icon_expand_specifications: {
                    // Only the icon is toggled here. callHandleSpecificationsView reads the new
                    // flag to show or hide the rows, so the flag must flip before that call.
                    if (mExpandSpecification) { // 收缩
                        mIconExpandSpecifications.setImageResource(R.drawable.ic_product_detail_show);
                    } else { // 展开
                        mIconExpandSpecifications.setImageResource(R.drawable.ic_product_detail_hide);
                    }
                    mExpandSpecification = !mExpandSpecification;
                    accessHandleSpecificationsView(ProductDetailWaterfallFragmentV2.this);
                    break;
                }
                case R.id.ulti_buy_view_all: {
                    Intent viewAllIntent = new Intent(mContext, ViewAllUltiBuyProductActivity.class);
                    viewAllIntent.putExtra("product_id", mProductID);
                    startActivity(viewAllIntent);
                    getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    break;
                }

                case R.id.buycar_container:
                    // In mode 1 the cart container does not open the cart.
                    if (mAddToCartBtnType == 1) {
                        break;
                    }
                    invokeSkipToShoppingCartActivity(ProductDetailWaterfallFragmentV2.this);
                    break;

                case R.id.group_buy_info_layout:
                case R.id.layout_group_buy_new_question:
                    if (mProductInfo != null) {
                        if (mProductInfo.is_pay_zero) {
                            invokeShowPayZeroPopupWindow(ProductDetailWaterfallFragmentV2.this);
                        } else {
                            showGroupBuyGuideDetailDialog();
                        }
                    }
                    break;

                case R.id.group_buy_buying_list_item_join_group_layout:
                case R.id.join_group_btn:
                case R.id.join_group_btn2:
                    if (!AppUtil.jumpLogin(getActivity(), "fromProductDetail")) {
                        mAddToCartGroupBuy = true;
                        // The join buttons carry the target group id as an Integer tag. Mode 2
                        // means joining an existing group.
                        mSelectedGroupId = (Integer) v.getTag();
                        if (mAddType != 2) {
                            mAddType = 2;
                            if (mSkuValidationInfo != null) {
                                updateCustomSkuPrice(
                                        mSkuValidationInfo.price,
                                        mSkuValidationInfo.promotional_price,
                                        mSkuValidationInfo.group_buying_price);
                            }
                        }
                        addToCartBtnClick();
                    }
                    break;

                case R.id.group_buy_add_cart_group_layout:
                    if (!AppUtil.jumpLogin(getActivity(), "fromProductDetail")) {
                        mAddToCartGroupBuy = true;
                        mSelectedGroupId = 0;
                        // Pay-zero products use mode 3, and other group buys use mode 1 (start a
                        // group). Id 0 means no existing group is chosen.
                        if (mProductInfo.is_pay_zero) {
                            if (mAddType != 3) {
                                mAddType = 3;
                                if (mSkuValidationInfo != null) {
                                    updateCustomSkuPrice(
                                            mSkuValidationInfo.price,
                                            mSkuValidationInfo.promotional_price,
                                            mSkuValidationInfo.group_buying_price);
                                }
                            }
                            // Until the pay-zero guide is read, the guide is shown first.
                            // shouldShowCart makes its OK button continue to add to cart. Tapping
                            // outside clears the flag, which cancels that.
                            if (!mHasReadPayZeroGuide) {
                                shouldShowCart = true;
                                invokeShowPayZeroPopupWindow(ProductDetailWaterfallFragmentV2.this);
                            } else {
                                addToCartBtnClick();
                            }
                        } else {
                            if (mAddType != 1) {
                                mAddType = 1;
                                if (mSkuValidationInfo != null) {
                                    updateCustomSkuPrice(
                                            mSkuValidationInfo.price,
                                            mSkuValidationInfo.promotional_price,
                                            mSkuValidationInfo.group_buying_price);
                                }
                            }
                            addToCartBtnClick();
                        }
                    }
                    break;

                case R.id.join_group_pop_up_join_group_text:
                    if (!AppUtil.jumpLogin(getActivity(), "fromProductDetail")) {
                        mAddToCartGroupBuy = true;
                        mSelectedGroupId = (Integer) v.getTag();
                        if (mAddType != 2) {
                            mAddType = 2;
                            if (mSkuValidationInfo != null) {
                                updateCustomSkuPrice(
                                        mSkuValidationInfo.price,
                                        mSkuValidationInfo.promotional_price,
                                        mSkuValidationInfo.group_buying_price);
                            }
                        }
                        if (mGroupDetailPopupWindow != null) {
                            mGroupDetailPopupWindow.dismiss();
                        }
                        addToCartBtnClick();
                    }
                    break;

                case R.id.group_buy_buying_list_guide:
                    showGroupBuyGuideDetailDialog();
                    break;

                case R.id.group_buy_learn_more:
                    intent = new Intent(mContext, CategoryWebViewActivity.class);
                    intent.putExtra("url", AppUtil.getGroupBuyLearnMoreUrl());
                    intent.putExtra("shoul_close_current_page", false);
                    startActivity(intent);
                    break;

                case R.id.join_group_pop_up_space_container:
                    if (mGroupDetailPopupWindow != null) {
                        mGroupDetailPopupWindow.dismiss();
                    }
                    break;

                case R.id.group_buy_buying_list_item_detail_layout:
                case R.id.group_buy_buying_list_item_detail_layout2:
                    // The detail rows carry their list position as a tag. The position is
                    // bounds-checked against groupList before the popup opens.
                    int position = (Integer) v.getTag();
                    if (mGroupBuyGroupInfo != null && mGroupBuyGroupInfo.groupList != null
                            && position < mGroupBuyGroupInfo.groupList.size()) {
                        invokeShowGroupDetailPopupWindow(ProductDetailWaterfallFragmentV2.this, position);
                    }
                    break;

                case R.id.okTv:
                    if (mPayZeroGuidePopupWindow != null) {
                        mPayZeroGuidePopupWindow.dismiss();
                    }
                    if (shouldShowCart) {
                        addToCartBtnClick();
                    }
                    // The flag is cleared after every OK tap, so a later OK without a new request
                    // does not add to cart.
                    shouldShowCart = false;
                    break;

                case R.id.pay_zero_pop_up_space_container:
                    if (mPayZeroGuidePopupWindow != null) {
                        mPayZeroGuidePopupWindow.dismiss();
                    }
                    shouldShowCart = false;
                    break;

                case R.id.free_duty_insurance_layout:
                    if (mBlockNoteDialog == null) {
                        mBlockNoteDialog = new BlockNoteDialog(mContext);
                    }
                    mBlockNoteDialog.show(mBlockNoteList);
                    break;

                case R.id.presale_layout:
                    invokeShowPresaleDiscription(ProductDetailWaterfallFragmentV2.this);
                    break;

                case R.id.layout_size_chart:
                    Intent i = new Intent(mContext, WebViewCookiesActivity.class);
                    // The hide parameter lists the description sections to suppress, so that only
                    // the size chart remains.
                    i.putExtra("url", mProductInfo.desc_url
                            + "?hide='payment|madetoorder|highlight|keyfeature|specifications|video|photos|howtomeasure|model|learnmore|faqs'");
                    i.putExtra("title", getString(R.string.SizeCharts));
                    startActivity(i);
                    if (getActivity() != null) {
                        getActivity().overridePendingTransition(R.anim.push_left_in,
                                R.anim.push_left_out);
                    }
                    break;

                case R.id.layout_sku_size_chart:
                    if (mSkuContentView == null
                            || mProductDetails == null
                            || mProductDetails.sizeChart == null
                            || mProductDetails.sizeChart.items == null
                            || mProductDetails.sizeChart.items.size() <= 0) {
                        return;
                    }
                    Intent sizeChartIntent = new Intent(mContext, SizeChartPopupActivity.class);
                    sizeChartIntent.putExtra(
                            "url",
                            mProductInfo.desc_url
                                    + "?hide='payment|madetoorder|highlight|keyfeature|specifications|video|photos|howtomeasure|model|learnmore|faqs|importantlinks|restrictions'");
                    // The height is the space above the SKU panel, minus 48px. It is only passed
                    // when positive. There is no 30% cap here.
                    int topMargin = mSkuContentView.getTopMargin()
                            - getResources().getDimensionPixelSize(
                            R.dimen.dip_size_48px);
                    if (topMargin > 0) {
                        sizeChartIntent.putExtra("height", topMargin);
                    }
                    startActivity(sizeChartIntent);
                    break;

                case R.id.payment_methods_layout:
                    // The payment page opens only when there is payment text and a description
                    // URL.
                    if (TextUtils.isEmpty(mPaymentBlockDesc)
                            || TextUtils.isEmpty(mProductInfo.desc_url)) {
                        return;
                    }
                    Intent paymentIntent = new Intent(mContext, WebViewCookiesActivity.class);
                    paymentIntent.putExtra("url", mProductInfo.desc_url
                            + "?hide='madetoorder|highlight|keyfeature|specifications|video|photos|howtomeasure|sizechart|model|learnmore|faqs|restrictions'");
                    paymentIntent.putExtra("title", getString(R.string.PaymentMethod));
                    startActivity(paymentIntent);
                    if (getActivity() != null) {
                        getActivity().overridePendingTransition(R.anim.push_left_in,
                                R.anim.push_left_out);
                    }
                    break;

                case R.id.layout_baby_reviews: {
                    Intent reviewDetailIntent = new Intent(mContext, ReviewDetailAndWaterFallActivityV2.class);
                    // This expects mReviewDataList to already hold at least one review when this
                    // block is shown.
                    reviewDetailIntent.putExtra("review_id", mReviewDataList.get(0).review_id);
                    reviewDetailIntent.putExtra("product_id", mProductID);
                    mContext.startActivity(reviewDetailIntent);
                    ((Activity) mContext).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                }
                break;
                case R.id.tv_new_product_youmayalsolike_viewmore:
                    YouMayAlsoLikeActivity.start(getActivity(), mProductInfo);
                    break;
            }

        }
    };

    /**
     * Specification expand state starts collapsed with empty view caches.
     */
    public ProductDetailWaterfallFragmentV2() {
        mExpandSpecification = false;
        mSpecificationViewMap = new HashMap<>();
        mSpecificationGroupTitleList = new ArrayList<>();
    }

    /**
     * Opens the tapped free gift as its own product page. A ProductInfo is pre-filled from the
     * gift so that the page can show it before loading.
     */
    public AdapterView.OnItemClickListener mOnGiftListItemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            BaseAdapter adapter = (BaseAdapter) adapterView.getAdapter();
            if (adapter == null) {
                return;
            }
            // Positions outside the adapter range are ignored.
            if (position >= 0 && position < adapter.getCount()) {
                FreeGift freeGift = (FreeGift) adapter.getItem(position);
                if (freeGift != null) {
                    Intent intent = new Intent(mContext, ProductDetailWaterfallActivityV2.class);
                    intent.putExtra("product_id", freeGift.item_id);

                    ProductInfo mProductInfo = new ProductInfo();
                    mProductInfo.item_id = freeGift.item_id;
                    mProductInfo.item_name = freeGift.item_name;
                    mProductInfo.item_url = freeGift.item_url;
                    // A malformed number is logged. The fields parsed before it keep their values,
                    // the rest keep their defaults, and the page still opens.
                    try {
                        if (!TextUtils.isEmpty(freeGift.discount)) {
                            mProductInfo.discount = Integer.parseInt(freeGift.discount);
                        }
                        if (!TextUtils.isEmpty(freeGift.original_price)) {
                            mProductInfo.original_price = Double.parseDouble(freeGift.original_price);
                        }
                        if (!TextUtils.isEmpty(freeGift.sale_price)) {
                            mProductInfo.sale_price = Double.parseDouble(freeGift.sale_price);
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    mProductInfo.is_discount = Boolean.parseBoolean(freeGift.is_discount);
                    mProductInfo.main_img_url = freeGift.main_img_url;
                    ItemImg itemImg = new ItemImg();
                    itemImg.img_url = freeGift.main_img_url;
                    ArrayList<ItemImg> itemImgs = new ArrayList<ItemImg>();
                    itemImgs.add(itemImg);
                    mProductInfo.item_imgs = itemImgs;

                    intent.putExtra("bundle_key_productinfo", mProductInfo);
                    intent.putExtra("prm_code", ProductReferenceManager.getInstance().getPagePrmCode(
                            "-3.3.733.", position));
                    startActivity(intent);
                    if (getActivity() != null) {
                        getActivity().overridePendingTransition(R.anim.push_left_in,
                                R.anim.push_left_out);
                    }
                    TrackDataManager.getInstance().insertTrackData(80,
                            "track_type_enhancement",
                            "Product",
                            TrackDataManager.getInstance().generateProductTrackData(
                                    "Product",
                                    mProductInfo.item_id,
                                    mProductInfo.item_name,
                                    mProductInfo.mCategoryName,
                                    mProductInfo.brand_name,
                                    null,
                                    position,
                                    "Product_FreeGift",
                                    TrackDataManager.ACTION.ACTION_CLICK
                            ),
                            TrackDataManager.getInstance().generateProductLogData(
                                    mProductInfo.item_id,
                                    mProductInfo.item_name,
                                    mProductInfo.mCategoryName,
                                    mProductInfo.brand_name,
                                    null,
                                    position,
                                    (mProductInfo.is_group_buying ? mProductInfo.group_buying_price.doubleValue() : mProductInfo.sale_price) + "",
                                    TrackDataManager.ACTION.ACTION_CLICK
                            )
                    );
                }
            }
        }
    };

    /**
     * Updates the cart badge when a cart refresh broadcast carries a new count.
     */
    public BroadcastReceiver mRefreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (TextUtils.equals(intent.getAction(), "ACTION_REFRESH_CART_DATA")) {
                refreshCartIcon(intent.getStringExtra("ACTION_REFRESH_CART_DATA"), mNumHint);
            }
        }
    };

    /**
     * Retry after a failed load. The response flags are reset to their start values, the content
     * is hidden, and every request is fired again. The waterfall list is reloaded from the start.
     */
    public LoadingInfoView.RefreshListener mRefreshListener = new LoadingInfoView.RefreshListener() {
        @Override
        public void onRefresh() {
            ProductDetailWaterfallFragmentV2.this.mIsProductPhotoSuccessResponse = true;
            ProductDetailWaterfallFragmentV2.this.mIsDetailSuccessResponse = false;
            ProductDetailWaterfallFragmentV2.this.mIsDetailForAppSuccessResponse = false;
            ProductDetailWaterfallFragmentV2.this.mIsSpecificationsResponse = false;
            ProductDetailWaterfallFragmentV2.this.mIsProductDetailLoaded = true;
            ProductDetailWaterfallFragmentV2.this.mIsReviewResponse = false;
            ProductDetailWaterfallFragmentV2.this.mIsFreeGiftEmpty = true;

            invokeHideContentView(ProductDetailWaterfallFragmentV2.this);

            startLoading();

            invokeLoadBabyDetail(ProductDetailWaterfallFragmentV2.this);
            invokeLoadBabyReviews(ProductDetailWaterfallFragmentV2.this);
            loadProductDetailsOf(ProductDetailWaterfallFragmentV2.this);
            callLoadUserProductPhotos(ProductDetailWaterfallFragmentV2.this);

            if (mListView != null) {
                mListView.loadListData(true);
            }
        }
    };

    public PLA_AbsListView.OnWaterfallScrollChangeListener mOnScrollChangeListener = new PLA_AbsListView.OnWaterfallScrollChangeListener() {
        @Override
        public void onScrollStateChanged(PLA_AbsListView view, int scrollState) {

        }

        @Override
        public void onScrollChange(PLA_AbsListView v, int firstVisibleItem, int visibleItemCount, int lastFirstVisibleItem, int oldScrollY) {
            // The header effects apply only while the first item (the header) is visible. Past it,
            // the title bar is fully opaque.
            if (firstVisibleItem < 1) {
                int surplusHeight = getScrollY(v);
                // Scroll threshold at which the title bar starts to fade in, derived from the
                // header height.
                int titleHight = (int) MessageBuilder.subtractDimension(mContext, R.dimen.title_bar_height, MessageBuilder.subtractDimension(mContext, R.dimen.dip_size_300px, mTopImgs.getHeight()));
                int lightningSaleTitleHeight =
                        (int) MessageBuilder.subtractDimension(mContext, R.dimen.title_bar_height, MessageBuilder.subtractDimension(mContext, R.dimen.dip_size_140px, MessageBuilder.subtractDimension(mContext, R.dimen.dip_size_670px, mTopImgs.getHeight())));

                if (surplusHeight >= titleHight) {
                    // Example: a scroll of 450 with a threshold of 150 over a 300px range gives
                    // alpha 1.0. The value is clamped to 0..1.
                    float distanceY = titleHight > 0 ? surplusHeight - titleHight : 0;
                    float alpha = (float) distanceY / (int) mContext.getResources().getDimension(R.dimen.dip_size_300px);
                    if (alpha > 1) {
                        alpha = 1;
                    } else if (alpha < 0) {
                        alpha = 0;
                    }
                    if (mTitleBarAlphaChangeListener != null) {
                        mTitleBarAlphaChangeListener.onAlphaChangeListener(alpha);
                    }
                } else {
                    if (mTitleBarAlphaChangeListener != null) {
                        mTitleBarAlphaChangeListener.onAlphaChangeListener(0);
                    }
                }

                if (surplusHeight >= lightningSaleTitleHeight) {
                    float distanceY = lightningSaleTitleHeight > 0 ? surplusHeight - lightningSaleTitleHeight : 0;
                    float alpha = (float) distanceY / (int) mContext.getResources().getDimension(R.dimen.dip_size_300px);

                    if (alpha > 1) {
                        alpha = 1;
                    } else if (alpha < 0) {
                        alpha = 0;
                    }

                    if (null != mTitleBarAlphaChangeListener) {
                        mTitleBarAlphaChangeListener.onLightningSaleListener(alpha);
                    }
                } else {
                    if (mTitleBarAlphaChangeListener != null) {
                        mTitleBarAlphaChangeListener.onLightningSaleListener(0);
                    }
                }

                if (mTopImgs != null) {
                    // The header moves at half the scroll speed, which gives a parallax effect.
                    ViewCompat.setTranslationY(mTopImgs, surplusHeight * 0.5f);
                }

            } else {
                if (mTitleBarAlphaChangeListener != null) {
                    mTitleBarAlphaChangeListener.onAlphaChangeListener(1.0f);
                }
            }
        }

        @Override
        public void onScrollToTopDirectly(PLA_AbsListView v) {
            // On a jump to the top the normal title bar is made transparent and the lightning-sale
            // bar fully visible.
            if (mTitleBarAlphaChangeListener != null) {
                mTitleBarAlphaChangeListener.onAlphaChangeListener(0f);
                mTitleBarAlphaChangeListener.onLightningSaleListener(1.0f);
            }
            if (mTopImgs != null) {
                ViewCompat.setTranslationY(mTopImgs, 0);
            }
        }
    };

    /**
     * The key is "name_skuId" for each attribute. The list keeps the order of first selection and
     * the map keeps the latest chosen value name.
     */
    public Map<String, String> mSkuSelectNameValueMap = new HashMap<String, String>();
    public List<String> mSkuSelectedNameKeyList = new ArrayList<String>();

    public SkuContentAbsView.IWrapViewItemClickListener mWrapViewItemClickListener = new SkuContentAbsView.IWrapViewItemClickListener() {
        @Override
        public void onWrapViewItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (mSkuContentView == null) {
                return;
            }
            ArrayList<SkuContentAbsView.SelectSku> mSelectedSkuList = mSkuContentView
                    .getSelectedSku();
            // id is the attribute row index, and it indexes both the selected list and
            // mProductInfo.skus in parallel.
            SkuContentAbsView.SelectSku selectSku = mSelectedSkuList.get((int) id);
            Sku SkuValue = mProductInfo.skus.get((int) id);
            if (SkuValue != null
                    && SkuValue.values != null
                    && position < SkuValue.values.size()) {

                int image_position = SkuValue.values.get(position).image_position;
                // A positive image_position means the value has its own product image, matched by
                // img.postion.
                if (image_position > 0) {
                    ArrayList<ItemImg> itemList = mProductInfo.item_imgs_small;
                    if (itemList != null && itemList.size() > 0) {
                        for (ItemImg img : itemList) {
                            if (img != null
                                    && img.postion == image_position) {
                                String imgUrl = img.img_url;
                                // The scaled URL is used only when host, scale text and path are
                                // all present. Otherwise img_url is kept.
                                if (!TextUtils
                                        .isEmpty(img.image_scale_text)
                                        && !TextUtils
                                        .isEmpty(img.server_image_url)
                                        && !TextUtils
                                        .isEmpty(img.server_image_host)) {
                                    imgUrl = img.server_image_host
                                            + img.image_scale_text
                                            + "/"
                                            + img.server_image_url;
                                }
                                mSkuContentView.updateProductThumbImage(imgUrl,
                                        mProductInfo.item_img_shape);
                                mSkuContentView.updateSkuColorIndex(position);
                                mSkuContentView.dismissProductImgTips();
                                break;
                            }
                            // This runs for each image that does not match before a match is
                            // found. A later match replaces the thumbnail and dismisses the tip.
                            if (mCanShowNoImgTip) {
                                String currentColorName = SkuValue.values
                                        .get(position).name;
                                mSkuContentView.showProductImgTips(currentColorName);
                                String imgUrl = mProductInfo.cateShapeImgs.get("list").getImgUrl("rectangle");
                                mSkuContentView.updateProductThumbImage(imgUrl,
                                        mProductInfo.item_img_shape);
                                mSkuContentView.updateSkuColorIndex(position);
                            }
                        }
                    }
                } else if ((id == mColorSkuIndex)
                        && mCanShowNoImgTip) {
                    String currentColorName = SkuValue.values.get(position).name;
                    mSkuContentView.showProductImgTips(currentColorName);
                    String imgUrl = mProductInfo.cateShapeImgs.get("list").getImgUrl("rectangle");
                    mSkuContentView.updateProductThumbImage(imgUrl,
                            mProductInfo.item_img_shape);
                    mSkuContentView.updateSkuColorIndex(position);
                }
                // Picking a listed value drops any custom value for this attribute.
                selectSku.customSku = null;
            }

            // A position one past the last value is the extra "custom" cell. It opens the custom
            // entry page with request code 125.
            if (SkuValue != null
                    && SkuValue.values != null
                    && position == SkuValue.values.size()) {
                mSkuContentView.setCurrentSelectSku(selectSku);
                Intent intent = callToCustomActivity(ProductDetailWaterfallFragmentV2.this, selectSku, SkuValue);
                if (!mSkuContentView.isNoSku()) {
                    ArrayList<SkuContentAbsView.SelectSku> mTmpSkuList = mSkuContentView
                            .getSelectedSku();
                    for (int i = 0; i < mTmpSkuList.size(); i++) {
                        SkuContentAbsView.SelectSku tmp = mTmpSkuList.get(i);
                        // Clears the value of the first entry for this attribute that has no
                        // custom value, so the custom result can fill it.
                        if (selectSku.skuId.equals(tmp.skuId)
                                && TextUtils.isEmpty(tmp.customSku)) {
                            tmp.valueId = null;
                            break;
                        }
                    }
                }
                String cartText = mAddToCartTv.getText().toString();
                // The custom page does not open while the button shows out of stock.
                if (getActivity() != null && !TextUtils.equals(cartText, getString(R.string.OutOfStock))) {
                    getActivity().startActivityForResult(intent, 125);
                    getActivity().overridePendingTransition(
                            R.anim.push_left_in,
                            R.anim.push_left_out);
                }
                return;
            }

            if (SkuValue != null) {
                String currentValueName = "";
                if (SkuValue.values != null
                        && position < SkuValue.values.size()) {
                    selectSku.valueId = SkuValue.values.get(position).value_id;
                    // The price and validation check runs as soon as a value is picked.
                    checkSkuValidationAndPrice();
                    currentValueName = SkuValue.values.get(position).name;
                }
                if (SkuValue.child != null
                        && SkuValue.child.size() > 0) {
                    mSkuContentView.skuSizeSelected(SkuValue.name + "_"
                            + SkuValue.sku_id);
                }
                String pairKey = SkuValue.name + "_" + SkuValue.sku_id;
                if (!mSkuSelectedNameKeyList.contains(pairKey)) {
                    mSkuSelectedNameKeyList.add(pairKey);
                }
                mSkuSelectNameValueMap.put(pairKey, currentValueName);
            }
            mSkuContentView.updateSkuSelectedItem(mSkuSelectedNameKeyList,
                    mSkuSelectNameValueMap);
            // Stock checks run only in button mode 1 once a full SKU is resolved. "distribute"
            // products check a block list and "stock" products check the available map. Any other
            // sales type is left unchanged.
            if (!TextUtils.isEmpty(mSkuContentView.getSelectSkuValue())
                    && mAddToCartBtnType == 1) {
                String curSkuId = mSkuContentView.getSelectSkuValue();
                if ("distribute"
                        .equals(mProductInfo.sales_type)) {
                    if (mProductInfo.distribute_unavailble_skus != null
                            && mProductInfo.distribute_unavailble_skus
                            .contains(curSkuId)) {
                        mSkuContentView.showPopMsg(mResources
                                .getString(R.string.OutOfStock));
                        // Out of stock disables both the attribute row and the add button, so
                        // nothing can be added.
                        mSelectAttrsLayout.setClickable(false);
                        mSelectAttrsLayout.setEnabled(false);
                        mAddCart.setClickable(false);
                        mAddCart.setEnabled(false);
                        mAddCart.setBackgroundResource(R.color.dividecolor);
                        mAddToCartTv.setText(R.string.OutOfStock);
                        MessageBuilder.updateViewState(true, mSkuContentView);
                    } else {
                        // An available SKU reloads its processing time and re-enables buying. The
                        // group-buy background is kept for group products.
                        callLoadProcessingTime(ProductDetailWaterfallFragmentV2.this, mSkuContentView.getNewSkuValue());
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
                } else if ("stock"
                        .equals(mProductInfo.sales_type)) {
                    HashMap<String, Integer> skuMap = mSkuContentView
                            .getAvailableSkuMap();
                    if (skuMap != null && !skuMap.containsKey(curSkuId)) {
                        mSkuContentView.showPopMsg(mResources
                                .getString(R.string.OutOfStock));
                        mSelectAttrsLayout.setClickable(false);
                        mSelectAttrsLayout.setEnabled(false);
                        mAddCart.setClickable(false);
                        mAddCart.setEnabled(false);
                        mAddCart.setBackgroundResource(R.color.dividecolor);
                        mAddToCartTv.setText(R.string.OutOfStock);
                        MessageBuilder.updateViewState(true, mSkuContentView);
                    } else {
                        callLoadProcessingTime(ProductDetailWaterfallFragmentV2.this, mSkuContentView.getNewSkuValue());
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
            } else if (TextUtils.isEmpty(mSkuContentView.getSelectSkuValue())) {
                mSkuContentView.updateProcessingTimeWhenNoSkuSelected(mReachable);
            }
        }

        // Deselecting clears the row's value first. The custom cell still reopens the custom page.
        @Override
        public void onWrapViewItemCancelClick(AdapterView<?> parent, View view, int position, long id) {
            if (mSkuContentView == null) {
                return;
            }
            ArrayList<SkuContentAbsView.SelectSku> mSelectedSkuList = mSkuContentView
                    .getSelectedSku();
            SkuContentAbsView.SelectSku selectSku = mSelectedSkuList.get((int) id);
            selectSku.valueId = null;

            Sku SkuValue = mProductInfo.skus.get((int) id);
            if (SkuValue != null
                    && SkuValue.values != null
                    && position == SkuValue.values.size()) {
                mSkuContentView.setCurrentSelectSku(selectSku);
                Intent intent = callToCustomActivity(ProductDetailWaterfallFragmentV2.this, selectSku, SkuValue);
                if (!mSkuContentView.isNoSku()) {
                    ArrayList<SkuContentAbsView.SelectSku> mTmpSkuList = mSkuContentView
                            .getSelectedSku();
                    for (int i = 0; i < mTmpSkuList.size(); i++) {
                        SkuContentAbsView.SelectSku tmp = mTmpSkuList.get(i);
                        if (selectSku.skuId.equals(tmp.skuId)
                                && TextUtils.isEmpty(tmp.customSku)) {
                            tmp.valueId = null;
                            break;
                        }
                    }
                }
                if (getActivity() != null) {
                    getActivity().startActivityForResult(intent,
                            125);
                    getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                }
                return;
            }

            if (SkuValue != null) {
                if (SkuValue.child != null
                        && SkuValue.child.size() > 0) {
                    mSkuContentView.skuSizeCancelSelect();
                }
                String pairKey = SkuValue.name + "_" + SkuValue.sku_id;
                // Both the key and its value name are removed, so the summary no longer shows the
                // attribute.
                mSkuSelectedNameKeyList.remove(pairKey);
                mSkuSelectNameValueMap.remove(pairKey);
            }
            mSkuContentView.updateSkuSelectedItem(mSkuSelectedNameKeyList,
                    mSkuSelectNameValueMap);

            if (!TextUtils.isEmpty(mSkuContentView.getSelectSkuValue())
                    && mAddToCartBtnType == 1) {
                String curSkuId = mSkuContentView.getSelectSkuValue();
                if ("distribute"
                        .equals(mProductInfo.sales_type)) {
                    if (mProductInfo.distribute_unavailble_skus != null
                            && mProductInfo.distribute_unavailble_skus
                            .contains(curSkuId)) {
                        mSkuContentView.showPopMsg(mResources
                                .getString(R.string.OutOfStock));
                        mSelectAttrsLayout.setClickable(false);
                        mSelectAttrsLayout.setEnabled(false);
                        mAddCart.setClickable(false);
                        mAddCart.setEnabled(false);
                        mAddCart.setBackgroundResource(R.color.dividecolor);
                        mAddToCartTv.setText(R.string.OutOfStock);
                        MessageBuilder.updateViewState(true, mSkuContentView);
                    } else {
                        callLoadProcessingTime(ProductDetailWaterfallFragmentV2.this, mSkuContentView.getNewSkuValue());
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
                } else if ("stock"
                        .equals(mProductInfo.sales_type)) {
                    HashMap<String, Integer> skuMap = mSkuContentView
                            .getAvailableSkuMap();
                    if (skuMap != null && !skuMap.containsKey(curSkuId)) {
                        mSkuContentView.showPopMsg(mResources
                                .getString(R.string.OutOfStock));
                        mSelectAttrsLayout.setClickable(false);
                        mSelectAttrsLayout.setEnabled(false);
                        mAddCart.setClickable(false);
                        mAddCart.setEnabled(false);
                        mAddCart.setBackgroundResource(R.color.dividecolor);
                        mAddToCartTv.setText(R.string.OutOfStock);
                        MessageBuilder.updateViewState(true, mSkuContentView);
                    } else {
                        callLoadProcessingTime(ProductDetailWaterfallFragmentV2.this, mSkuContentView.getNewSkuValue());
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
            } else if (TextUtils.isEmpty(mSkuContentView.getSelectSkuValue())) {
                mSkuContentView.updateProcessingTimeWhenNoSkuSelected(mReachable);
            }
        }
    };

    public boolean hasFavLoaded = false;
    public float mScaleRatio = -1;
    public float mScaleYRatio = -1;
    public Animation.AnimationListener mSkuAnimationListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }

        // Runs when the SKU panel's hide animation ends. The success callback waits for the panel
        // to close, so the two do not overlap on screen.
        @Override
        public void onAnimationEnd(Animation animation) {
            mIsBackAnimation = false;
            mSkuContentView.setAnimation(null);
            mSkuContentView.setVisibility(View.GONE);
            mSkuPopShadowView.setAnimation(null);
            mSkuPopShadowView.setVisibility(View.GONE);
            if (mIsAddToCartDone) {
                mIsAddToCartDone = false;
                accessOnAddedToCartSuccessful(ProductDetailWaterfallFragmentV2.this);
            }
        }
    };

    public ViewPager.OnPageChangeListener mTopImgPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrollStateChanged(int state) {
            // State 0 is idle, so mLastX is reset and the next drag starts fresh.
            if (state == 0) {
                mLastX = -1;
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            accessOnViewPageScrollAlphaAnimation(ProductDetailWaterfallFragmentV2.this, position, positionOffset, positionOffsetPixels);
        }

        @Override
        public void onPageSelected(int position) {
            mCurrentImagePosition = position;
            String format = mContext.getResources().getString(R.string.current_page_num);
            // The span enlarges the leading page digits, so the format must start with the page
            // number. Examples: page 9 gives 1 digit, page 42 gives 2 and page 120 gives 3.
            int digitCount = 2;
            int pageNum = position + 1;
            String text = String.format(format, pageNum, mProductPhotoList.size());
            if (pageNum >= 100) {
                digitCount = 3;
            } else if (pageNum < 10) {
                digitCount = 1;
            }
            // Enlarge the digits of the current page number
            SpannableStringBuilder builder = new SpannableStringBuilder(text);
            builder.setSpan(new AbsoluteSizeSpan((int) mContext.getResources()
                    .getDimension(R.dimen.text_size_48px)), 0, digitCount, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTopImgPageNum.setText(builder);
        }
    };

    public boolean mIsProductPhotoDataLoaded = false;
    public boolean mIsProductPhotoSuccessResponse = true;
    public boolean mIsSpecificationsResponse = false;
    public boolean mIsKeyFeatureRponse = true;
    public boolean mIsProductDetailLoaded = true;
    public boolean mIsReviewResponse = false;
    public boolean mIsDetailSuccessResponse = false;
    public boolean mIsDetailForAppSuccessResponse = false;
    public boolean mIsFreeGiftEmpty = true;

    public boolean isLightningSale = false;
    /**
     * Add-to-cart mode. 2 allows group-buy handling on the add buttons, and 1 enables stock checks
     * and disables the cart shortcut.
     */
    public int mAddToCartBtnType = 2;

    public boolean mLoadPaymentConfigInfosResult = false;
    public boolean mInitProductDetailBlocks = false;
    public boolean mHasPaymentInfo = false;
    public boolean mShowSellingPoints = false;

    public ArrayList<ProductPhotoItem> mProductImageList = new ArrayList<>();

    /**
     * Cached pixel size of each product image, keyed by its position.
     */
    public Map<Integer, int[]> mProductImgSizes = new HashMap<>();
    public RequestListener<Bitmap> mRequestListener = new RequestListener<Bitmap>() {
        @Override
        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
            // Returning false lets Glide handle the failure itself.
            return false;
        }

        @Override
        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
            // Counts down the pending image loads. The photos block shows only when the last one
            // succeeds. Failures never decrement the count.
            if (--mDownloadSuccessCount == 0) {
                invokeShowProductPhotos(ProductDetailWaterfallFragmentV2.this);
            }
            return false;
        }
    };

    public boolean mProductPhotoShowing = false;

    public List<ProductDetailBigImg> mProductBigImgList = new ArrayList<>();
    public boolean isFirstShow = true;
    public int mStateCount = 0;
    public long mLastTimestamp = 0L;
    public LayoutInflater mInflater;

    public String mEdmKey;
    public LinearLayout mFreeDutyInsuranceLl;

    public GlideImageLoader mImageLoader;

    public int mCurrentIndex;

    public long lastSkuConfirmTime = 0;

    // Static accessors for members used from inner classes
    public static void invokeHideContentView(ProductDetailWaterfallFragmentV2 _this){
        _this.hideContentView();
    }

    public static void invokeLoadProductBubbleMsg(ProductDetailWaterfallFragmentV2 _this){
        _this.loadProductBubbleMsg();
    }


    public static void invokeLoadBabyDetail(ProductDetailWaterfallFragmentV2 _this) {
        _this.loadBabyDetail();
    }

    public static void invokeLoadBabyReviews(ProductDetailWaterfallFragmentV2 _this) {
        _this.loadBabyReviews();
    }

    public static void invokeShowProductPhotos(ProductDetailWaterfallFragmentV2 _this) {
        _this.showProductPhotos();
    }

    /**
     * A non-positive resource id is ignored, so a missing fragment tag adds nothing.
     */
    private void addModuleList(String tag, int fragmentTag, int moduleName) {
        if(fragmentTag > 0) {
            addModuleList(tag, getResources().getString(fragmentTag), moduleName);
        }
    }

    private void addToCartDone() {
        if (mSkuContentView != null && mProductInfo != null) {
            if (mProductInfo.is_group_buying) {
                // groupbuy_end_time is parsed as epoch milliseconds. For example, an end of 1000
                // against a current time of 1500 gives -500, so the group buy is treated as
                // expired. A non-numeric value throws NumberFormatException.
                long expiredTime = Long.valueOf(mProductInfo.groupbuy_end_time) - System.currentTimeMillis();
                if (expiredTime <= 0) {
                    showGroupBuyFailedReasonDialog(R.string.group_buy_group_buying_expired, R.string.group_buy_you_can_start_new_group);
                    return;
                }
            }

            if (!mSkuContentView.isNoSku()) {
                ArrayList<SkuContentAbsView.SelectSku> selectSkuArrayList = mSkuContentView.getSelectedSku();
                if (selectSkuArrayList != null) {
                    // Selected SKUs are matched to mProductInfo.skus by position, so both lists
                    // must keep the same order and length.
                    for (int i = 0; i < selectSkuArrayList.size(); i++) {
                        SkuContentAbsView.SelectSku selectedSku = selectSkuArrayList.get(i);
                        // The "select" mode needs either a chosen value id or custom text. Every
                        // other mode is treated as free text from editText, which must be
                        // non-null.
                        if (selectedSku.skuMod.equals("select")) {
                            if (selectedSku.valueId == null && TextUtils.isEmpty(selectedSku.customSku)) {
                                mSkuContentView.showPopMsg(mProductInfo.skus.get(i).title);
                                return;
                            }
                        } else {
                            if (TextUtils.isEmpty(selectedSku.editText.getText().toString().trim())) {
                                mSkuContentView.showPopMsg(mProductInfo.skus.get(i).title);
                                return;
                            }
                        }
                    }
                }
            }

            String sku = mSkuContentView.getSelectSkuValue();
            // The availability check depends on sales_type. With "distribute" the product is out
            // of stock if the SKU is in the blocked list. With "stock" it is out of stock if the
            // SKU is absent from the available map. A null map skips the check entirely.
            if ("distribute".equals(mProductInfo.sales_type)) {
                if (mProductInfo.distribute_unavailble_skus != null
                        && mProductInfo.distribute_unavailble_skus.contains(sku)) {
                    mSkuContentView.showPopMsg(mContext.getString(R.string.OutOfStock));
                    return;
                }
            } else if ("stock".equals(mProductInfo.sales_type)){
                HashMap<String,Integer> map =mSkuContentView.getAvailableSkuMap();
                if (map!=null && !map.containsKey(sku)){
                    mSkuContentView.showPopMsg(mContext.getString(R.string.OutOfStock));
                    return;
                }
            }

            // The EDM key is only sent when the EDM price differs from the sale price. A null
            // edm_price has cleared the key when the product was shown.
            if (!TextUtils.isEmpty(mEdmKey) && !mProductInfo.edm_price.equalsIgnoreCase(String.valueOf(mProductInfo.sale_price))) {
                new ItemSetEdmKeyRequest().get(mProductID, mEdmKey);
            }


            //TODO  团购item不走特卖
            if (!mProductInfo.is_group_buying && isLightningSale && mProductInfo.lightningSaleVersion == 2) {
                PromotionJoinSuperSaleRequest request = new PromotionJoinSuperSaleRequest(this);
                request.get(mProductInfo.lightningSaleRuleId, mProductInfo.item_id);
            } else {
                doAddToCartRequest();
            }
        }
    }

    /**
     * The same factor scales both axes. For example, 0.5 turns a 200x100 bitmap into 100x50. A new
     * bitmap is returned and the source is not recycled.
     */
    private Bitmap compressBitmap(float scaleNum, Bitmap bitmap) {
        Matrix matrix = new Matrix();
        matrix.setScale(scaleNum, scaleNum);
        Bitmap newBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        return newBitmap;
    }

    private void doAddToCartRequest() {
        // The unpreorder id is reset before the request reads getPreorderId.
        ShoppingCartUtil.reSetUnPreorderId(0);
        ShopingCartAddRequest request = new ShopingCartAddRequest(ProductDetailWaterfallFragmentV2.this);
        request.addRecommentID(mRecommendId);
        // Group-buy adds pass the selected group id as an extra argument.
        if (mAddToCartGroupBuy) {
            request.get(mProductInfo.item_id, mSkuContentView.getUpdateSkuValue(), mSkuContentView.getQty(), ShoppingCartUtil.getPreorderId(), mAddType, mSelectedGroupId);
        } else {
            request.get(mProductInfo.item_id, mSkuContentView.getUpdateSkuValue(), mSkuContentView.getQty(), ShoppingCartUtil.getPreorderId(), mAddType);
        }
        request.trackAddToCart(null, mProductInfo);
        showProgressDialog();
        // The dialog is made non-cancelable so the user cannot dismiss it while the cart request
        // is in flight.
        mProgressDialog.setCancelable(false);
    }

    private void downloadProductDetailImagesBitmap() {
        // When the details carry no image list, mProductBigImgList becomes the fallback. It must
        // be non-null by then, or addAll throws.
        if (mProductDetails.productImageList == null || mProductDetails.productImageList.size() == 0) {
            mProductDetails.productImageList = new ArrayList<>();
            mProductDetails.productImageList.addAll(mProductBigImgList);
        }
        // This copy is iterated so the tasks started below see a fixed list. It holds the same
        // elements, so the indexOf result is the first match. Duplicate image entries would give
        // the same index to more than one task.
        ArrayList<ProductDetailBigImg> sortProductImgs = new ArrayList<>(mProductDetails.productImageList);
        if (sortProductImgs.size() > 0) {
            for (ProductDetailBigImg img : sortProductImgs) {
                int index = sortProductImgs.indexOf(img);
                String imageUrl = mImageLoader.changeDomainString(img.image_url);
                ProductPhotoItem item = new ProductPhotoItem();
                item.isUserReviewPhoto = false;
                item.reviewImg.bigimage = imageUrl;
                // Photo items are appended in list order, which gives the indices that
                // ProductImageClickListener passes to the gallery.
                mProductImageList.add(item);
                // One raw thread is started per image. Completion is reported through
                // handleAfterProductImgSizesDownload, which relies on every task calling it
                // exactly once.
                new Thread(new DownloadProductDetailImagesBitmapRunnable(index, imageUrl)).start();
            }
        }
    }

    private void favoriteAdd(String recommendId, ProductInfo productInfo) {
        if (AppUtil.isLogin(mActivity)) {
            FavoriteAddRequest request = new FavoriteAddRequest(this);
            request.addRecommendID(mRecommendId);
            // When logged in, the favorite is only recorded temporarily in the local store,
            // alongside the server request. Guests are stored locally and also logged in the
            // latest-record history.
            request.addItem(recommendId);
            LocalFavorites.getInstance().tmpAdd(recommendId);
        } else {
            LatestRecord.getInstance().recordFav(mProductInfo.cid, mProductInfo.item_id);
            LocalFavorites.getInstance().add(recommendId, productInfo);
        }
    }

    private void favoriteRemove(String recommendId) {
        if (AppUtil.isLogin(mActivity)) {
            FavoriteRemoveRequest request = new FavoriteRemoveRequest(this);
            request.removeItem(recommendId);
            LocalFavorites.getInstance().tmpRemove(recommendId);
        } else {
            LatestRecord.getInstance().removeFav(mProductInfo.item_id);
            LocalFavorites.getInstance().remove(recommendId);
        }
    }

    private void goProductDetailPage() {
        // There is no page to open without a description URL.
        if (TextUtils.isEmpty(mProductInfo.desc_url)) {
            return;
        }
        JupiterLogUtil.getInstance().sendMsgJupiterLog("description/%s", mProductInfo.item_id, "", "");

        Intent intent = new Intent(mActivity, WebViewCookiesActivity.class);
        String productDetailUrl = mProductInfo.desc_url;
        intent.putExtra("is_show_title", true);
        intent.putExtra("url", productDetailUrl);
        intent.putExtra("title", getString(R.string.ProductDetails));
        // The current category path is preferred. Otherwise the item's own cid is sent with an
        // empty name.
        if (mCurrentPath != null){
            intent.putExtra("extra_category_id", mCurrentPath.categories_id);
            intent.putExtra("extra_category_name", mCurrentPath.categories_name);
        }else {
            intent.putExtra("extra_category_id", mProductInfo.cid);
            intent.putExtra("extra_category_name", "");
        }
        Bundle extras = new Bundle();
        extras.putSerializable("extra_specifications_new", mSpecificationNew);
        intent.putExtras(extras);
        startActivity(intent);

        if (getActivity() != null) {
            getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        }
    }

    private void goQASubmitPage() {
        ArrayList<ItemImg> itemImg_list = mProductInfo.item_imgs_small;
        String itemImg = "";
        // An empty thumbnail list leaves the image URL as "".
        if (itemImg_list != null && itemImg_list.size() > 0) {
            itemImg = mProductInfo.item_imgs_small.get(0).img_url;
        }
        String price = CountryExtKt.textSymbolLeftPrice(mProductInfo.sale_price, mProductInfo.currency);

        UserReview userReview = new UserReview();
        userReview.pid = mProductID;
        userReview.productDetail = mProductInfo.item_name;
        userReview.productPrice = price;
        userReview.productImgUrl = itemImg;

        Intent intent = new Intent(mActivity, ProductQaSubmitActivity.class);

        JupiterLogUtil.getInstance().sendMsgJupiterLog("qa/%s/create", mProductInfo.item_id, "", "");

        intent.putExtra("item_info", userReview);
        startActivity(intent);

        if (getActivity() != null) {
            getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        }
    }

    public class ProductImageClickListener implements View.OnClickListener {

        public int mIndex = 0;

        public ProductImageClickListener(int position) {
            mIndex = position;
        }

        @Override
        public void onClick(View v) {
            Intent intent = new Intent(mActivity, BabyDetailImageGalleryActivity.class);
            intent.putExtra("product_photo_list", mProductImageList);
            intent.putExtra("product_photo_list_index", mIndex);
            mActivity.startActivity(intent);
        }
    }

    private synchronized void handleAfterProductImgSizesDownload() {
        mDownloadSuccessCount++;

        // Every download task calls this once, so the image views are built only when the count
        // reaches the size of productImageList. It is synchronized because the download threads
        // increment the counter concurrently. The count is never reset here, so a second batch of
        // downloads would overshoot and never match again.
        if (mDownloadSuccessCount == mProductDetails.productImageList.size()) {
            // View inflation and Glide loading must run on the thread that owns
            // mProductImgHandler, not on the download thread that reached the final count.
            mProductImgHandler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        // The child-count check keeps a second post from adding the whole image
                        // column again.
                        if (mLayoutImages.getChildCount() == 0) {
                            // This assumes mProductImgSizes holds keys 0..size-1 with no gaps. A
                            // missing key gives a null sizes array, and the resulting exception is
                            // caught below, which leaves the column partly built.
                            for (int i = 0; i < mProductImgSizes.size(); i++) {
                                int[] sizes = mProductImgSizes.get(i);
                                View item = mInflater.inflate(R.layout.item_product_image, mLayoutImages, false);
                                ImageView imageView = (ImageView) item.findViewById(R.id.image);
                                EzGlideApp.with(mActivity)
                                        .asBitmap()
                                        .load(mProductDetails.productImageList.get(i).image_url)
                                        .listener(mRequestListener)
                                        .override(sizes[0], sizes[1])
                                        .into(imageView);
                                // The click index matches the position in mProductImageList only
                                // while both lists are filled in the same order from
                                // productImageList.
                                imageView.setOnClickListener(new ProductImageClickListener(i));
                                mLayoutImages.addView(item);
                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }
            });
        }
    }

    private void handleBlockNoteData() {
        mBlockNoteList.clear();
        // The section is hidden and the list stays empty when there are no server notes, the item
        // is not made-to-order, and there is no thirty-day badge. The badge shows only when
        // is_show_thiry_day_icon is set and is_pay_zero is false.
        if (AppUtil.isEmptyString(mProductInfo.block_notes) && !mProductInfo.is_made_to_order && (!mProductInfo.is_show_thiry_day_icon || mProductInfo.is_pay_zero)) {
            mFreeDutyInsuranceLl.setVisibility(View.GONE);
            return;
        }
        Type listType = new TypeToken<ArrayList<BlockNote>>() {
        }.getType();
        Gson gson = new Gson();
        // Gson returns null for null or empty input, and that case is handled below.
        ArrayList<BlockNote> list = gson.fromJson(mProductInfo.block_notes, listType);

        if(list != null){
            for(BlockNote blockNote : list){
                // Server notes with an empty type name are dropped.
                if(!AppUtil.isEmptyString(blockNote.block_type_name)){
                    mBlockNoteList.add(blockNote);
                }
            }
        }

        if (mProductInfo.is_made_to_order) {
            BlockNote blockNote = new BlockNote();
            blockNote.block_type_name = getString(R.string.Made_to_Measure);
            blockNote.block_desc = getString(R.string.this_is_a_Made_to_Order_item);
            mBlockNoteList.add(blockNote);
        }
        // This condition mirrors the badge clause in the early return above.
        if (mProductInfo.is_show_thiry_day_icon && !mProductInfo.is_pay_zero) {
            BlockNote blockNote = new BlockNote();
            blockNote.block_type_name = getString(R.string.thirty_day_free_returns);
            blockNote.block_desc = getString(R.string.return_policy);
            mBlockNoteList.add(blockNote);
        }
        if (mBlockNoteList.size() > 0) {
            mFreeDutyInsuranceLl.setVisibility(View.VISIBLE);
            updateBlockNotesView();
        } else {
            mFreeDutyInsuranceLl.setVisibility(View.GONE);
        }
    }

    public boolean isLitb;
    public LinearLayout mBlockViewLayout;
    public GoogleApiClient mClient;
    public FrameLayout mDetailHeaderView;
    public LinearLayout mDetailHeaderViewForce;
    public FrameLayout mFragmentContainerLayout;
    public LinearLayout mLayoutSizeChartView;
    public LinearLayout mLayoutSpecifications;
    public LinearLayout mLayoutSpecificationsDetail;
    public LoadingInfoView mLoadingInfoView;
    public RelativeLayout mPresaleRl;
    public TextView mPresaleShippingDateTv;
    public PromotionNewLinearLayoutV2 mPromotionDetailView;
    public PromotionNewLinearLayoutV2 mPromotionLinearLayout;
    public RelativeLayout mShareBtn;
    public OverseaSkuItem mSkuItem;
    public TextView mSnapUp;
    public ImageView mSpecialIconLayout;
    public Action mViewAction;
    public boolean mExpandSpecification;
    public Map<String, List<View>> mSpecificationViewMap;
    public List<String> mSpecificationGroupTitleList;

    private void handleProductInfo() {
        if (mProductInfo != null) {
            // show info
            if (mProductInfo.item_url != null) {
                String language = FileUtil.loadString("pref_language");
                if (TextUtils.isEmpty(language)) {
                    language = "en";
                }
                String baseUrl = MatchInterfaceFactory.getMatchInterface().getJupiterHost() + "/" + language;
                // The api host in item_url is replaced by the web host plus a language path,
                // falling back to "en" when no language is saved. For example, language "fr" gives
                // host + "/fr" in place of "api.zalleren.com".
                String url = mProductInfo.item_url.replace("api.zalleren.com", baseUrl);
                mViewAction = Action.newAction(Action.TYPE_VIEW,
                        mProductInfo.item_name,
                        Uri.parse(url),
                        Uri.parse("android-app://com.ador.android/litb/product/" + mProductID));
                AppIndex.AppIndexApi.start(mClient, mViewAction);
            }
            
                          //presale
            if (mProductInfo.is_pre_sale && mProductInfo.presellTime > 0) {
                mPresaleRl.setVisibility(View.VISIBLE);
                int heightSize = context.getResources().getDimensionPixelSize(R.dimen.dip_size_36px);
                int widthSize = context.getResources().getDimensionPixelSize(R.dimen.dip_size_20px);
                Drawable drawble = context.getResources().getDrawable(R.drawable.presale_flash);
                drawble.setBounds(0, 0, widthSize, heightSize);
                
                // For Arabic the flash icon goes on the right side of the text, to match
                // right-to-left reading.
                if(TextUtils.equals("ar", FileUtil.loadString("pref_language")))
                    mSnapUp.setCompoundDrawables(null, null, drawble, null);
                else
                    mSnapUp.setCompoundDrawables(drawble, null, null, null);
                
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                // presellTime is taken as milliseconds since the epoch and shown as a yyyy-MM-dd
                // date in the device time zone.
                String presellDate = sdf.format(new Date(mProductInfo.presellTime));
                if (!TextUtils.isEmpty(presellDate)) {
                    mPresaleShippingDateTv.setText(presellDate);
                }
                mPresaleRl.setOnClickListener(mOnclickListener);
            } else {
                mPresaleRl.setVisibility(View.GONE);
            }
            
            if (mProductInfo.promotionInfor != null
                    && mProductInfo.promotionInfor.promotionArrayList != null
                    && !mProductInfo.promotionInfor.promotionArrayList.isEmpty()) {
                boolean hasReward = false;
                for (int j = 0; j < mProductInfo.promotionInfor.promotionArrayList.size(); j++) {
                    if ("reward_effect_value"
                            .equals(mProductInfo.promotionInfor.promotionArrayList.get(j).promotionType)) {
                        hasReward = true;
                        break;
                    }
                }
                
                // A reward entry is appended only when none exists yet, so calling this again on
                // the same ProductInfo does not add a second one.
                if (!hasReward) {
                    PromotionInfor promotionInfor = new PromotionInfor(null, mProductInfo.reward_effect_value);
                    mProductInfo.promotionInfor.promotionArrayList.addAll(promotionInfor.promotionArrayList);
                }
                
                mPromotionLinearLayout.setData(mProductInfo);
                mPromotionLinearLayout.showAll();
                if (mPromotionDetailView != null) {
                    mPromotionDetailView.setData(mProductInfo);
                    mPromotionDetailView.showAll();
                }
            } else {
                // With no promotions from the server, a list is built from the reward value, plus
                // the cash on delivery value when it is set and not the text "null".
                PromotionInfor promotionInfor;
                if (mProductInfo.is_cash_on_delivery && !TextUtils.isEmpty(mProductInfo.cod_effect_velue)
                        && !"null".equalsIgnoreCase(mProductInfo.cod_effect_velue)) {
                    promotionInfor = new PromotionInfor(null, mProductInfo.reward_effect_value,
                            mProductInfo.currency, mProductInfo.cod_effect_velue);
                } else {
                    promotionInfor = new PromotionInfor(null, mProductInfo.reward_effect_value);
                }
                mProductInfo.promotionInfor = promotionInfor;
                mPromotionLinearLayout.setData(mProductInfo);
                mPromotionLinearLayout.showAll();
                if (mPromotionDetailView != null) {
                    mPromotionDetailView.setData(mProductInfo);
                    mPromotionDetailView.showAll();
                }
            }


            Track.getSingleton().GAScreenTrack(40, "view_item");
            Bundle params = new Bundle();
            params.putString("item_id", mProductInfo.item_id);
            Track.getSingleton().sendFireBaseEvent("view_item", params);
            
            // abtest goal for video entry
            boolean hasVideoInfo = FileUtil.loadBoolean("feature_ab_product_detail_video", true);
            // The flag defaults to true when unset, so video info is only cleared when the test
            // value is stored as false.
            if (!hasVideoInfo && mProductInfo != null) {// abtest not hit
                mProductInfo.hasVideoInfo = hasVideoInfo;
            }
            
            updateItemReachable(mProductInfo, mSkuItem);
            initGroupBuyInfoView(mProductInfo.is_group_buying);
            if(mProductInfo.is_group_buying){
                RelativeLayout.LayoutParams shareButtonParams = (RelativeLayout.LayoutParams) mShareBtn.getLayoutParams();
                // A group buying product moves the share button by a negative top margin.
                int dimen = (int) getResources().getDimension(R.dimen.dip_size_minus_175px);
                shareButtonParams.topMargin = dimen;
                mShareBtn.setLayoutParams(shareButtonParams);
            }
            
                          //pre_sale has top priority
            if(mProductInfo.is_pre_sale){
                hasSpecialIcon = true;
                mSpecialIconLayout.setVisibility(View.VISIBLE);
                // A language-specific icon is used when a resource with that name exists; resId 0
                // means none was found, so the English icon is shown instead.
                int resId = AppUtil.getResId("presale_" + FileUtil.loadString("pref_language"));
                if(resId > 0){
                    mSpecialIconLayout.setImageResource(resId);
                }else{
                    mSpecialIconLayout.setImageResource(R.drawable.presale_en);
                    
                }
            } else if(mProductInfo.is_pay_zero && TextUtils.isEmpty(mEdmKey)){
                hasSpecialIcon = true;
                mSpecialIconLayout.setVisibility(View.VISIBLE);
                int resId  = AppUtil.getResId("payzero_" + FileUtil.loadString("pref_language"));
                if(resId > 0){
                    mSpecialIconLayout.setImageResource(resId);
                }else{
                    mSpecialIconLayout.setImageResource(R.drawable.payzero_en);
                    
                }
            } else if(mProductInfo.is_group_buying && TextUtils.isEmpty(mEdmKey)){
                hasSpecialIcon = true;
                mSpecialIconLayout.setVisibility(View.VISIBLE);
                int resId  = AppUtil.getResId("groupbuy_" + FileUtil.loadString("pref_language"));
                if(resId > 0){
                    mSpecialIconLayout.setImageResource(resId);
                }else{
                    mSpecialIconLayout.setImageResource(R.drawable.groupbuy_en);
                    
                }
            }  else {
                // With none of the flags set, the icon comes from a URL, and the view is hidden
                // when that URL is empty.
                String url = mProductInfo.getSpecialTopLeftIconUrl(mProductInfo.specialPromotionIconType);
                if(!StringUtil.isStringNull(url)){
                    hasSpecialIcon = true;
                    mSpecialIconLayout.setVisibility(View.VISIBLE);
                    mImageLoader.loadImage(url, mSpecialIconLayout);
                }else{
                    mSpecialIconLayout.setVisibility(View.GONE);
                }
            }
            
            setLightingLogoStatus();

            if (!hasFavLoaded) {
                loadFavoriteStatus();
            }
            
            initSelectAttributesView();
            initSkuViewData();
            setBabyDetailInfo();
            initUserReview();
            
            initBottomAddCartLayout(mProductInfo.is_group_buying);
            
            LatestRecord.getInstance().record(mProductInfo.cid, mProductInfo.item_id);
            BrowseHistory.getInstance().update(mProductID, null);
            
            showResultView();
            mDetailHeaderView.setVisibility(View.VISIBLE);
            mDetailHeaderViewForce.setVisibility(View.VISIBLE);
            
            // This is reset before the scan, so it stays false when no sku value has an
            // image_position above zero.
            mCanShowNoImgTip = false;
            if (mProductInfo.skus != null && !mProductInfo.skus.isEmpty()) {
                for (int i = 0; i < mProductInfo.skus.size(); i++) {
                    Sku sku = mProductInfo.skus.get(i);
                    if (sku == null || sku.values == null) {
                        continue;
                    }
                    for (int j = 0; j < sku.values.size(); j++) {
                        Value value = sku.values.get(j);
                        if (value == null) {
                            continue;
                        }
                        if (value.image_position > 0) {
                            mCanShowNoImgTip = true;
                            mColorSkuIndex = i;
                            // Setting i to the size ends the outer loop once the break leaves the
                            // inner one, so mColorSkuIndex holds the first sku with a value whose
                            // image_position is above zero.
                            i = mProductInfo.skus.size();
                            break;
                        }
                    }
                }
            }
            
            updateShippingTime();

            if(isLitb) {
                updatePreSaleUIData(mProductInfo);
            }
        }
    }
    
    private void handleSizeChartView() {
        if (mProductDetails == null) {
            return;
        }
        
        ArrayList<ProductDetailBlock> productDetailBlockList = mProductDetails.mBlockList;
        // Without blocks, or without a size chart block, the size chart view keeps its current
        // visibility.
        if (productDetailBlockList == null || productDetailBlockList.size() <= 0) {
            return;
        }
        
        for (ProductDetailBlock block : productDetailBlockList) {
            if (TextUtils.equals(block.block_type_key, "product_size_chart")) {
                handleSizeChartDefaultView();
                break;
            }
        }
    }
    
    private void handleSizeChartDefaultView() {
        SizeChart sizeChart = mProductDetails.sizeChart;
        // The view is only made visible here, never hidden, so an empty chart leaves it as it was.
        if (sizeChart != null && sizeChart.items != null && sizeChart.items.size() > 0) {
            mLayoutSizeChartView.setVisibility(View.VISIBLE);
        }
    }
    
    private void handleSpecificationsView() {
        if (mProductDetails != null &&
                mProductDetails.specification != null &&
                mProductDetails.specification.specificationItemList != null &&
                mProductDetails.specification.specificationItemList.size() > 0) {
            mSpecificationNew = mProductDetails.specification;
            mLayoutSpecifications.setVisibility(View.VISIBLE);
        } else {
            mLayoutSpecifications.setVisibility(View.GONE);
            mLayoutSpecificationsDetail.setVisibility(View.GONE);
            return;
        }
        
        // When collapsed, only the header stays; rows are rebuilt on each expand.
        if (!mExpandSpecification) {
            mLayoutSpecificationsDetail.setVisibility(View.GONE);
            return;
        }
        
        final LinearLayout layout_specifications_detail = mLayoutSpecificationsDetail;
        final ArrayList<SpecificationNewItem> specificationItemList = mProductDetails.specification.specificationItemList;
        // Both collections are cleared and the layout emptied first so a rebuild does not
        // duplicate rows.
        mSpecificationViewMap.clear();
        mSpecificationGroupTitleList.clear();
        
        layout_specifications_detail.setVisibility(View.VISIBLE);
        layout_specifications_detail.removeAllViews();
        
        for (int i = 0; i < specificationItemList.size(); i ++) {
            SpecificationNewItem newItem = specificationItemList.get(i);
            if (!mSpecificationGroupTitleList.contains(newItem.group_title)) {
                mSpecificationGroupTitleList.add(newItem.group_title);
            }

            View view = mInflater.inflate(R.layout.item_new_product_specifications_content_view,
                    layout_specifications_detail, false);
            TextView specification_group_title = (TextView) view.findViewById(R.id.specification_group_title);
            specification_group_title.setText(newItem.group_title);
            
            TextView specification_value = (TextView) view.findViewById(R.id.specification_value);
            specification_value.setMovementMethod(LinkMovementMethod.getInstance());
            if(TextUtils.equals("ar", FileUtil.loadString("pref_language"))){
                ViewCompat.setLayoutDirection(specification_value, ViewCompat.LAYOUT_DIRECTION_RTL);
            } else {
                ViewCompat.setLayoutDirection(specification_value, ViewCompat.LAYOUT_DIRECTION_LTR);
            }
            
            StringBuilder resBuilder = new StringBuilder(newItem.values_title);
            resBuilder.append(" ");
            
            Set<Integer> attributeValueIds = new HashSet<Integer>();
            List<SpecificationIntentItem> specificationIntentFeatureItems = new ArrayList<>();
            List<SpecificationIntentItem> specificationIntentItems = new ArrayList<>();
            List<SpecificationIntentItem> groupAllSpecificationIntentItems = new ArrayList<>();
            boolean hasFeatureAttributePlus = false;
            for (int k = 0; k < newItem.intent_items.size(); k++) {
                SpecificationIntentItem intentItem = newItem.intent_items.get(k);
                // Set.add returns false for a repeated attribute_value_id, so duplicates within
                // one item are listed and styled once.
                if (attributeValueIds.add(intentItem.attribute_value_id)) {
                    if (intentItem.isFeature == 1) {
                        specificationIntentFeatureItems.add(intentItem);
                        hasFeatureAttributePlus = true;
                        
                    } else {
                        specificationIntentItems.add(intentItem);
                    }
                    
                }
            }
            
            // feature attributes are listed after the ordinary ones
            groupAllSpecificationIntentItems.addAll(specificationIntentItems);
            groupAllSpecificationIntentItems.addAll(specificationIntentFeatureItems);
            
            Map<Integer, Integer> indexMap = new HashMap<Integer, Integer>();
            
            for (SpecificationIntentItem intentItem : groupAllSpecificationIntentItems) {
                // The loop variable is already an element of this list, so indexOf returns its
                // first match by equals; each attribute_value_id occurs once here, so p is that
                // item's own position unless equals treats two items as equal. Only the last item
                // gets no ", " after it.
                int p = groupAllSpecificationIntentItems.indexOf(intentItem);
                resBuilder.append(intentItem.attribute_value);
                if (p < (groupAllSpecificationIntentItems.size() - 1)) {
                    resBuilder.append(",");
                    resBuilder.append(" ");
                    
                }
                
                // lastIndexOf finds the most recent occurrence of the text, which is the one just
                // appended, so an earlier value with the same text, or the values_title, does not
                // take its span. This start offset is later paired with attribute_value.length()
                // to bound the colour, underline and click spans.
                indexMap.put(intentItem.attribute_value_id, resBuilder.lastIndexOf(intentItem.attribute_value));
            }
            
            // Two spaces are appended so the star image span has a character to replace.
            if (hasFeatureAttributePlus) {
                // room for the star image span
                resBuilder.append("  ");
            }
            
            int color_value = 0;
            SpannableStringBuilder builder = new SpannableStringBuilder(resBuilder);
            
            // indexOf finds the title at offset 0, since resBuilder began with values_title.
            int groupTitleSizeStart = resBuilder.indexOf(newItem.values_title);
            int groupTitleSizeEnd = groupTitleSizeStart + newItem.values_title.length();
            
            builder.setSpan(new StyleSpan(Typeface.BOLD), groupTitleSizeStart, groupTitleSizeEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.font_color)), groupTitleSizeStart, groupTitleSizeEnd, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            
            for (SpecificationIntentItem intentItem : groupAllSpecificationIntentItems) {
                String subTitle = intentItem.attribute_value;
                
                // This unboxes the Integer stored above; each item in the loop was put into
                // indexMap, so the lookup finds an entry unless attribute_value_id is null for
                // some items and collides.
                int specificationTitleSizeStart = indexMap.get(intentItem.attribute_value_id);
                int specificationTitleSizeEnd = specificationTitleSizeStart + subTitle.length();
                
                if (intentItem.isFeature == 1) {
                    color_value = R.color.titlered;
                } else {
                    color_value = R.color.cor_8;
                }
                
                if(intentItem.isNarrow){
                    SpecificationSpanClickListener spanClickListener = new SpecificationSpanClickListener(intentItem);
                    builder.setSpan(spanClickListener, specificationTitleSizeStart, specificationTitleSizeEnd, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    builder.setSpan(new UnderlineSpan(), specificationTitleSizeStart, specificationTitleSizeEnd, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                }
                builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, color_value)), specificationTitleSizeStart, specificationTitleSizeEnd, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }
            
            if (hasFeatureAttributePlus) {
                Drawable drawable = ContextCompat.getDrawable(context, R.drawable.icon_product_specifications_star);  
                if (drawable != null) {
                    int imgSize = getResources().getDimensionPixelSize(R.dimen.dip_size_40px);
                    drawable.setBounds(0, 0, imgSize, imgSize);  
                }
                // The image replaces the last character, which is the second of the two trailing
                // spaces added above, so the star follows the list with one space between; without
                // those spaces it would cover the last letter of the final value.
                builder.setSpan(new ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BOTTOM), resBuilder.length() -1, resBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            
            specification_value.setText(builder);
            
            List<View> viewList = mSpecificationViewMap.get(newItem.group_title);
            if (viewList == null) {
                viewList = new ArrayList<View>();
                mSpecificationViewMap.put(newItem.group_title, viewList);
            }
            viewList.add(view);
            
        }
        
        // Group titles show only when items come from more than one distinct group, and then only
        // on the first row of each group; with a single group every title row is hidden.
        boolean hasSameTitle = mSpecificationViewMap.size() > 1;
        // Rows are added grouped by title in first-seen order, so items of one group are placed
        // together even when the source list interleaves groups.
        for (String title: mSpecificationGroupTitleList) {
            List<View> viewList = mSpecificationViewMap.get(title);
            for (int j = 0; j < viewList.size(); j++){
                View view = viewList.get(j);
                TextView specification_group_title = (TextView) view.findViewById(R.id.specification_group_title);
                if (hasSameTitle) {
                    if (j == 0) {
                        specification_group_title.setVisibility(View.VISIBLE);
                    } else {
                        specification_group_title.setVisibility(View.GONE);
                    }
                } else {
                    specification_group_title.setVisibility(View.GONE);
                }
                
                layout_specifications_detail.addView(view);
            }
        }
    }

    private void hideBlockView() {
        if (mBlockViewLayout != null) {
            mBlockViewLayout.setVisibility(View.GONE);
        }

        showResultView();
    }

    private void hideContentView() {
        if (mFragmentContainerLayout != null) {
            mFragmentContainerLayout.setVisibility(View.GONE);
        }
        mLoadingInfoView.setVisibility(View.GONE);
    }

    public static void loadProductDetailsOf(ProductDetailWaterfallFragmentV2 fragment) {
        fragment.loadProductDetails();
    }
    public RelativeLayout mBottomFooterLayout;
    public LinearLayout mGroupAddCartLayout;
    public TextView mAddAlonePrice;
    public TextView mAddGroupPrice;
    public TextView mAddGroupHint;
    public TextView mAddPayZeroHint;//限时免费下单
    public ImageView mAddPayZeroHintBg;
    public RelativeLayout mNormalAddCartLayout;
    public View mBoughtTogetherLayout;
    public TextView mBoughtTogetherSelectTv;
    public TextView mBoughtTogetherPriceTv;
    public TextView mBoughtTogetherSaveTv;
    public RecyclerView mBoughtTogetherHorizontalList;
    public ProductBuyTogetherRecyclerAdapter mBuyTogetherAdapter;
    public boolean isLoadingBuyTogether;
    public ImageView mProcudtMainPicIv;

    public ViewStub mBoughtTogetherStub;
    //预售
    public CountDownTimerView mCountTimer;
    public ImageView iv_success_icon;
    public ProgressBar pb;
    public LinearLayout ll_top_one;
    public LinearLayout ll_bottom_two;
    public TextView tv_first_progress;
    public TextView tv_top_price;
    public TextView tv_top_progress;
    public TextView tv_bottom_price;
    public TextView tv_bottom_progress;
    public RelativeLayout rl_desc_layout;
    public TextView tv_top_up_one;
    public TextView tv_bottom_up_two;
    public LinearLayout new_presale_layout;
    public RelativeLayout rl_progressBar;
    public TextView tv_label_progress;

    private void initBodyListItems(View view) {
        initCommonView(view);
    }

    /**
     * Pre-sale pages bind the shared views plus the countdown, progress and price-tier views,
     * which must all exist in the pre-sale layout or the click listener below fails.
     */
    private void initBodyListItemsPreSale(View view){
        initCommonView(view);

        mCountTimer = (CountDownTimerView)view.findViewById(R.id.countDownTimer);
        pb = (ProgressBar)view.findViewById(R.id.pb);
        iv_success_icon = (ImageView)view.findViewById(R.id.iv_success_icon);
        ll_top_one = (LinearLayout)view.findViewById(R.id.ll_top_one);
        ll_bottom_two = (LinearLayout)view.findViewById(R.id.ll_bottom_two);
        tv_first_progress = (TextView)view.findViewById(R.id.tv_first_progress);
        tv_top_price = (TextView)view.findViewById(R.id.tv_top_price);
        tv_top_progress = (TextView)view.findViewById(R.id.tv_top_progress);
        tv_bottom_price = (TextView)view.findViewById(R.id.tv_bottom_price);
        tv_bottom_progress = (TextView)view.findViewById(R.id.tv_bottom_progress);
        rl_desc_layout = (RelativeLayout)view.findViewById(R.id.rl_desc_layout);
        tv_top_up_one = (TextView)view.findViewById(R.id.tv_top_up_one);
        tv_bottom_up_two = (TextView)view.findViewById(R.id.tv_bottom_up_two);
        rl_progressBar = (RelativeLayout)view.findViewById(R.id.rl_progressBar);
        new_presale_layout = (LinearLayout)view.findViewById(R.id.new_presale_layout);
        tv_label_progress = (TextView)view.findViewById(R.id.tv_label_progress);

        rl_desc_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PreSaleShowPopupWindow preSaleShowPopupWindow = new PreSaleShowPopupWindow(mActivity);
                // The popup is anchored to the bottom footer, so mBottomFooterLayout must be bound
                // before the description is tapped.
                preSaleShowPopupWindow.showAtLocation(mBottomFooterLayout,Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,0,0);
            }
        });
    }

    private void initBodyListView() {
        // The footer fragment is created and added only once; a second call would otherwise add a
        // second copy to fragmentContainer.
        if (mListView != null){
            return;
        }
        mListView = new ProductDetailFootWaterFallFragment();
        mListView.addScrollChangeListener(mOnScrollChangeListener);
        mListView.setOnHeadersVisibilityChangedListener(this);
        // The header view is prepared before the transaction so it exists when the child fragment
        // attaches.
        initHeaderView();
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.fragmentContainer,mListView);
        // commitAllowingStateLoss lets this run after the state has been saved; if the state is
        // restored, the add may be lost.
        fragmentTransaction.commitAllowingStateLoss();
    }

    private void initBottomAddCartLayout(boolean showGroupCart) {
        mBottomFooterLayout.setVisibility(View.VISIBLE);
        // The group-buy footer appears only when group cart is requested and no mEdmKey is set;
        // otherwise the normal add-to-cart footer is shown.
        if (showGroupCart && TextUtils.isEmpty(mEdmKey)) {
            mAddAlonePrice.setText(CountryExtKt.textSymbolLeftPrice(mProductInfo.sale_price,mProductInfo.currency));
            // A pay-zero product swaps the group price and hint for the free-order hint and its
            // background.
            if (mProductInfo.is_pay_zero) {
                mAddGroupPrice.setVisibility(View.GONE);
                mAddGroupHint.setVisibility(View.GONE);
                mAddPayZeroHint.setVisibility(View.VISIBLE);
                mAddPayZeroHintBg.setVisibility(View.VISIBLE);
            } else {
                mAddPayZeroHint.setVisibility(View.GONE);
                mAddPayZeroHintBg.setVisibility(View.GONE);
                // The group price is unboxed here, so a null group_buying_price throws on a
                // product that is not pay-zero.
                CountryExtKt.textSymbolLeftPrice(mAddGroupPrice, mProductInfo.currency, mProductInfo.group_buying_price.doubleValue());
            }

            mGroupAddCartLayout.setVisibility(View.VISIBLE);
            mNormalAddCartLayout.setVisibility(View.GONE);
        } else {
            mGroupAddCartLayout.setVisibility(View.GONE);
            mNormalAddCartLayout.setVisibility(View.VISIBLE);
        }
    }

    private void initBoughtTogether() {
        // The stub can be inflated only once, so the first call inflates it and caches the child
        // views, and later calls only refill the adapter.
        if (mBoughtTogetherLayout == null) {
            mBoughtTogetherLayout = mBoughtTogetherStub.inflate();
            mBoughtTogetherSelectTv = mBoughtTogetherLayout.findViewById(R.id.select_tv);
            mBoughtTogetherPriceTv = mBoughtTogetherLayout.findViewById(R.id.price_tv);
            mBoughtTogetherSaveTv = mBoughtTogetherLayout.findViewById(R.id.save_price_tv);
            mProcudtMainPicIv = mBoughtTogetherLayout.findViewById(R.id.main_product_ic);
            mBoughtTogetherHorizontalList = mBoughtTogetherLayout.findViewById(R.id.bought_together_list);

            // This assumes cateShapeImgs holds a "grid" entry; a missing entry throws before the
            // list is set up.
            String url = mProductInfo.cateShapeImgs.get("grid").getImgUrl("square");
            mImageLoader.loadImage(url,mProcudtMainPicIv);

            LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false);
            mBuyTogetherAdapter = new ProductBuyTogetherRecyclerAdapter(mActivity);
            mBoughtTogetherHorizontalList.setAdapter(mBuyTogetherAdapter);
            mBoughtTogetherHorizontalList.setLayoutManager(layoutManager);
            mBoughtTogetherHorizontalList.setItemAnimator(new DefaultItemAnimator());
            mBuyTogetherAdapter.addData(mProductInfo.buyTogetherItems);
        } else {
            // On refresh the old items are cleared first so addData does not append a duplicate
            // copy of the same buy-together list.
            if (mBuyTogetherAdapter != null) {
                mBuyTogetherAdapter.clearData();
                mBuyTogetherAdapter.addData(mProductInfo.buyTogetherItems);
            }
        }

        // The listener is set again on every call, so refreshing the same product replaces the
        // earlier one rather than stacking handlers.
        mBoughtTogetherLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored while isLoadingBuyTogether is true, so the chooser never opens
                // on a list that is still being replaced.
                if (isLoadingBuyTogether) {
                    return;
                }
                Intent intent = new Intent(mActivity, ChooseBuyTogetherActivity.class);
                intent.putExtra("buy_together_main_product", mProductInfo);
                // The size chart is attached only when a SKU view exists and the chart has at
                // least one item; an empty or null chart leaves the extra absent.
                if (mSkuContentView != null) {//传递衣服尺寸标单
                    SizeChart sizeChart = mProductDetails.sizeChart;
                    if (sizeChart != null) {
                        ArrayList<SizeChart.SizeChartItem> items = sizeChart.items;
                        if (items != null && items.size() > 0) {
                            intent.putExtra("buy_together_main_product_sizechart", mProductDetails.sizeChart);
                        }
                    }
                }
                // The result for this launch arrives in the hosting activity's onActivityResult
                // under request code 9530, not in this fragment's, because the activity starts it.
                getActivity().startActivityForResult(intent, 9530);
                if (getActivity() != null) {
                    getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                }
            }
        });
        //初始化选择文本框状态
        updateBuyTogetherSelect(mProductInfo.buyTogetherItems, false);
    }

    public MultiLineEllipsizeTextView mName;
    public LightningCountingView mEndTimeText;
    public LinearLayout mShipping24HrsLayout;
    public TextView mSelectAttrsText;
    public LinearLayout mShippingLocalLayout;
    public RelativeLayout mContainer;
    public FavoriteView mFavoriteView;
    public TextView mSpecialPrice;
    public TextView mOriginalPrice;
    public ImageView mIconMadeToMeasure;
    public TextView mEdmPrice;
    public View mEdmPriceView;
    public RelativeLayout mPayZeroGuide;
    public TextView mViewAllDetails;
    public View mLayoutIconTip;
    public TextView mCashOnDeliveryTv;
    public TextView mLimitTv;
    public LinearLayout mCouponNotApplicableLl;
    public DetailCouponView mCouponView;

    public RelativeLayout mBabyDetailPriceLayout;
    public LinearLayout mHeaderBottomLayout;
    public RelativeLayout mGroupBuyInfoLayout;
    public TextView mGroupBuyPrice;
    public TextView mBuyAlonePrice;
    public TextView mSoldAmount;
    public GroupBuyCountingView mGroupCountDownView;
    public ViewStub mGroupListStubFeatureB;
    public GroupBuyNewCountingView mGroupBuyNewCountingDownView;
    public LinearLayout mLayoutGroupBuyNew;
    public TextView mGroupBuyNewSpecialPrice;
    public TextView mGroupBuyNewNormalPrice;
    public LinearLayout mLayoutGroupBuyNewQuestion;
    public TextView mGroupBuyNewDesc;

    public LinearLayout mFreeGiftLayout;
    public InbuiltListView mFreeGiftList;
    public LinearLayout mThirdPartyShopLayout;
    public TextView mThirdPartySoldBy;
    public TextView mThirdPartyShopName;
    public LinearLayout mBrandLayout;
    public RelativeLayout mLayoutGoBrandPage;
    public TextView mBrandName;
    public ImageView mBrandImage;
    public LinearLayout mLayoutBrandProductItemList;
    public RecyclerView mBrandProductListView;
    public BrandProductItemAdapter mBrandItemAdapter;
    public LinearLayout mSupplierLayout;
    public View mLayoutReviews;
    public TextView mTvReviewTotal;
    public LitbRatingBar mLrbTotal;
    public LinearLayout mLlReviews;
    public RelativeLayout mLayoutWriteFirstReview;
    public View mLayoutViewMoreRatings;
    public LinearLayout mLayoutSellingPoints;
    public InbuiltListView mSellingPointsListView;
    public LinearLayout mLayoutBlockNote;
    public LinearLayout mLayoutProductImages;
    public TextView mTvShippingTime;
    public TextView mBottomDetailViewAll;
    public LinearLayout mLayoutSkuAvailableColors;
    public LinearLayout mLayoutAvailableColorImgs;
    public TextView mLabelAvailableColorCount;
    public View mAreaYoumayalsolike;
    public HorizontalViewPager mHvpYmal;
    public YmalIndicator mYiYmal;
    public View mYmalViewMore;
    public ViewStub mVsSimilarProducts;
    public View mShipOneDay;

    public LinearLayout mCountryCurrencySelectLl;
    public RelativeLayout mCountrySelectRl;
    public ImageView mCountryImage;
    public TextView mShipToTitleTv;
    public TextView mCountryNameTv;

    /**
     * Binds every view in the product detail header and body from the inflated layout and wires
     * them to the shared click listener. mOnclickListener must already be set before this runs,
     * since it is attached to many views here by reference.
     */
    private void initCommonView(View view) {
        mFavoriteView = view.findViewById(R.id.baby_detail_fav_view);
        // The favourite view receives the same no-double-click listener as the other header
        // controls, so rapid repeated taps are filtered in one place.
        mFavoriteView.setLayoutOnClickListener(mOnclickListener);
        mFavCount = view.findViewById(R.id.fav_count);
        initTopImgsViewflow(view);
        // This id comes from a different R class than the rest of the layout, so renaming the
        // container in this module's resources does not affect it.
        mContainer = view.findViewById(com.ador.android.R.id.container);
        mHeaderBottomLayout = view.findViewById(R.id.baby_detail_header_bottom);
        mSpecialIconLayout = view.findViewById(R.id.baby_detail_img_insider);
        mLayoutIconTip = view.findViewById(R.id.layout_icon_tip);
        mDetailHeaderView = view.findViewById(R.id.baby_detail_header_info);
        mDetailHeaderViewForce = view.findViewById(R.id.baby_detail_header_info_force);
        mSpecialPrice = (TextView) view.findViewById(R.id.baby_detail_price_special);
        mIconMadeToMeasure = (ImageView) view.findViewById(R.id.icon_made_to_measure);
        mShareBtn = view.findViewById(R.id.product_share_rl);
        // Sharing starts hidden; other code must make it visible for it to appear.
        mShareBtn.setVisibility(View.GONE);
        mOriginalPrice = (TextView) view.findViewById(R.id.baby_detail_price_normal);
        // setFlags replaces all paint flags rather than adding to them, so anti-aliasing is passed
        // again alongside the strike-through to keep the crossed-out price smooth.
        mOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        mEdmPriceView = view.findViewById(R.id.edm_price_view);
        mEdmPrice = (TextView) view.findViewById(R.id.edm_price);
        mFreeDutyInsuranceLl = (LinearLayout)view.findViewById(R.id.free_duty_insurance_layout);
        mFreeDutyInsuranceLl.setOnClickListener(mOnclickListener);
        mCashOnDeliveryTv = (TextView)view.findViewById(R.id.cash_on_delivery_text);
        mShipping24HrsLayout = (LinearLayout) view.findViewById(R.id.product_ship_in_24hrs_layout);
        mSelectAttrsText = (TextView) view.findViewById(R.id.select_choosable_attr_text);
        mSelectAttrsLayout = (LinearLayout) view.findViewById(R.id.select_choosable_attr_layout);
        mSelectAttrsLayout.setOnClickListener(mOnclickListener);
        mShippingLocalLayout = (LinearLayout) view.findViewById(R.id.product_shipping_locally_layout);
        mShipOneDay = view.findViewById(R.id.shipin24view);

        mCountryCurrencySelectLl = view.findViewById(R.id.currency_country_select_ll);
        mCountrySelectRl = view.findViewById(R.id.country_select_rl);
        mCountryImage = view.findViewById(R.id.ship_to_country_image);
        mShipToTitleTv = view.findViewById(R.id.country_select_title);
        mCountryNameTv = view.findViewById(R.id.ship_to_country_name);
        mTvShippingTime =  view.findViewById(R.id.tv_new_product_shippingtime);
        // Shipping time starts hidden and is shown only once other code decides to.
        mTvShippingTime.setVisibility(View.GONE);
        // The colon is appended in code rather than in the string resource, so the resource text
        // alone has no trailing punctuation.
        mShipToTitleTv.setText(resources.getText(R.string.shopping_cart_ship_to).toString()+":");
        mCountrySelectRl.setOnClickListener(mOnclickListener);
        // The country and currency labels are filled in before the row is made visible, so the row
        // never shows empty.
        updateCountryCurrency();
        mCountryCurrencySelectLl.setVisibility(View.VISIBLE);
        //group buy info
        mGroupBuyInfoLayout = (RelativeLayout) view.findViewById(R.id.group_buy_info_layout);
        mGroupBuyPrice = (TextView) view.findViewById(R.id.group_buy_info_price_special);
        mPayZeroGuide = view.findViewById(R.id.zero_buy_guide);
        mBuyAlonePrice = (TextView) view.findViewById(R.id.group_buy_info_price_normal);
        // Buy-alone price is struck through like the normal price; anti-alias is repeated because
        // setFlags overwrites existing flags.
        mBuyAlonePrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        mSoldAmount = (TextView) view.findViewById(R.id.group_buy_info_sold_amount);
        mGroupCountDownView = (GroupBuyCountingView) view.findViewById(R.id.group_buy_info_countdown);

        //group list feature b
        mGroupListStubFeatureB = (ViewStub) view.findViewById(R.id.stub_import_featureB);
        //bought together
        mBoughtTogetherStub = (ViewStub) view.findViewById(R.id.buy_together_stub);
        //group new info
        mGroupBuyNewCountingDownView = (GroupBuyNewCountingView) view.findViewById(R.id.group_buy_new_counting_down);
        mLayoutGroupBuyNew = (LinearLayout) view.findViewById(R.id.layout_group_buy_new);
        mGroupBuyNewSpecialPrice = (TextView) view.findViewById(R.id.group_buy_new_special_price);
        mGroupBuyNewNormalPrice = (TextView) view.findViewById(R.id.group_buy_new_normal_price);
        // Same flag rule as the other crossed-out prices: both flags must be passed together.
        mGroupBuyNewNormalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        mLayoutGroupBuyNewQuestion = (LinearLayout) view.findViewById(R.id.layout_group_buy_new_question);
        mGroupBuyNewDesc = (TextView) view.findViewById(R.id.group_buy_new_desc);
        // free gift
        mFreeGiftLayout = (LinearLayout) view.findViewById(R.id.free_gift_layout);
        mFreeGiftList = (InbuiltListView) view.findViewById(R.id.free_gift_list);
        TextView freeGiftCaption = (TextView) view.findViewById(R.id.free_gift);
        // The caption text is set from resources at bind time, so it follows the current resources
        // object rather than any text fixed in the layout.
        freeGiftCaption.setText(resources.getString(R.string.free_gift));

        //Third_party product
        mThirdPartyShopLayout = (LinearLayout) view.findViewById(R.id.product_thirdparty_shop_layout);
        mThirdPartyShopLayout.setOnClickListener(mOnclickListener);
        mThirdPartySoldBy = (TextView) view  .findViewById(R.id.product_thirdparty_shop_sold_by);
        // As with the ship-to title, the colon is appended in code.
        mThirdPartySoldBy.setText(context.getString(R.string.product_detail_sold_by)+":");
        mThirdPartyShopName = (TextView) view  .findViewById(R.id.product_thirdparty_shop_name);
        // Only the underline flag is set here, which clears anti-aliasing on this paint; the shop
        // name is drawn underlined without it.
        mThirdPartyShopName.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        //Brand
        mBrandLayout = (LinearLayout) view.findViewById(R.id.product_brand_layout);
        mLayoutGoBrandPage = (RelativeLayout) view.findViewById(R.id.layout_go_product_brand_page);
        mLayoutGoBrandPage.setOnClickListener(mOnclickListener);
        mBrandName = (TextView) view.findViewById(R.id.product_brand_name);
        mBrandImage = (ImageView) view.findViewById(R.id.product_brand_image);
        mLayoutBrandProductItemList = (LinearLayout) view.findViewById(R.id.layout_brand_product_item_list);
        mBrandProductListView = (RecyclerView) view.findViewById(R.id.brand_product_list_view);
        // Brand product list starts hidden; it is expected to be shown once items are loaded into
        // the adapter.
        mLayoutBrandProductItemList.setVisibility(View.GONE);
        mBrandItemAdapter = new BrandProductItemAdapter(context);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        // The adapter and a horizontal, non-reversed layout manager are attached immediately so
        // the list is ready before any data arrives.
        mBrandProductListView.setAdapter(mBrandItemAdapter);
        mBrandProductListView.setLayoutManager(layoutManager);
        mBrandProductListView.setItemAnimator(new DefaultItemAnimator());

        mSupplierLayout = (LinearLayout) view.findViewById(R.id.product_supplier_layout);
        mSupplierLayout.setOnClickListener(mOnclickListener);

        mBabyDetailPriceLayout = (RelativeLayout) view.findViewById(R.id.baby_detail_price_layout);

        mLayoutReviews = view.findViewById(R.id.layout_product_review);
        mTvReviewTotal = (TextView) view.findViewById(R.id.tv_product_review_total);
        mLrbTotal = (LitbRatingBar) view.findViewById(R.id.lrb_product_review_total);
        mLlReviews = (LinearLayout) view.findViewById(R.id.ll_product_review);
        mLayoutWriteFirstReview = (RelativeLayout) view.findViewById(R.id.layout_write_first_review);
        mLayoutViewMoreRatings = view.findViewById(R.id.tv_product_review_viewmore);
        mLayoutViewMoreRatings.setOnClickListener(mOnclickListener);

        mLayoutSellingPoints = (LinearLayout) view.findViewById(R.id.layout_selling_points);
        mSellingPointsListView = (InbuiltListView) view.findViewById(R.id.key_feature_list);
        mIconExpandSellingPoints = (ImageView) view.findViewById(R.id.icon_expand_selling_points);
        // Both the whole selling-points header area and its expand icon share the click listener,
        // so a tap on either toggles the same section.
        view.findViewById(R.id.area_new_product_sellingpoints).setOnClickListener(mOnclickListener);
        mIconExpandSellingPoints.setOnClickListener(mOnclickListener);
        mLayoutSellingPointsExpand = (LinearLayout) view.findViewById(R.id.layout_selling_points_expand);
        mLayoutBlockNote = (LinearLayout) view.findViewById(R.id.layout_block_note);
        // Runs after every selling-points view above is bound, since it may use them.
        initSellingPoints();

        mEndTimeText = (LightningCountingView) view.findViewById(R.id.saleend);
        mName = view.findViewById(R.id.name);
        mPresaleRl = (RelativeLayout) view.findViewById(R.id.presale_layout);
        mSnapUp = (TextView) view.findViewById(R.id.snap_up_tv);
        mPresaleShippingDateTv = (TextView) view.findViewById(R.id.presale_shipping_date);
        mPromotionLinearLayout = view.findViewById(R.id.promotion_RelaytiveLayout);
        mPromotionLinearLayout.setOnClickListener(mOnclickListener);
        RelativeLayout relativeLayout =(RelativeLayout)view.findViewById(R.id.description_layout);
        relativeLayout.setOnClickListener(mOnclickListener);
        mCouponNotApplicableLl = view.findViewById(R.id.coupon_reward_not_applicable_ll);
        mLimitTv = view.findViewById(R.id.not_applicable_tv);

        mLayoutProductImages = (LinearLayout) view.findViewById(R.id.layout_product_images);
        mLayoutImages = (LinearLayout) view.findViewById(R.id.layout_images);
        mViewAllDetails = view.findViewById(R.id.product_images_view_all);
        mLayoutSizeChartView = (LinearLayout) view.findViewById(R.id.layout_size_chart);
        mLayoutSizeChartView.setOnClickListener(mOnclickListener);
        mIconExpandImages = (ImageView) view.findViewById(R.id.icon_expand_product_photos);
        // Tapping either the photos area or its expand icon goes through the shared listener,
        // matching the selling points and specifications sections.
        view.findViewById(R.id.area_new_product_photos).setOnClickListener(mOnclickListener);
        mIconExpandImages.setOnClickListener(mOnclickListener);

        mBottomDetailViewAll = (TextView) view.findViewById(R.id.tv_new_product_detail_viewall);
        // These two "view all" controls bypass the no-double-click listener and navigate directly,
        // so repeated fast taps are not filtered here.
        mBottomDetailViewAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                invokeGoProductDetailPage(ProductDetailWaterfallFragmentV2.this);
            }
        });
        mViewAllDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                invokeGoProductDetailPage(ProductDetailWaterfallFragmentV2.this);
            }
        });
        // The specifications section follows the same pattern as selling points and photos: the
        // whole header area and the expand icon both use the shared listener.
        mLayoutSpecifications = (LinearLayout) view.findViewById(R.id.layout_specifications);
        mLayoutSpecificationsDetail = (LinearLayout) view.findViewById(R.id.layout_specifications_detail);
        mIconExpandSpecifications = (ImageView) view.findViewById(R.id.icon_expand_specifications);
        view.findViewById(R.id.area_new_product_specifications).setOnClickListener(mOnclickListener);
        mIconExpandSpecifications.setOnClickListener(mOnclickListener);
        mLayoutSkuAvailableColors = (LinearLayout)view.findViewById(R.id.layout_sku_available_colors_selection);
        mLayoutAvailableColorImgs = (LinearLayout)view.findViewById(R.id.layout_available_color_imgs);
        mLabelAvailableColorCount = (TextView)view.findViewById(R.id.available_color_count_label);

        mAreaYoumayalsolike = view.findViewById(R.id.ll_new_product_youmayalsolike);
        // "You may also like" starts hidden and is shown only after its pager has content.
        mAreaYoumayalsolike.setVisibility(View.GONE);
        mHvpYmal = (HorizontalViewPager) view.findViewById(R.id.hvp_new_product_youmayalsolike);
        // The page listener is attached before mYiYmal is bound below, so the null check keeps a
        // page selection from failing if it arrives before the indicator is set.
        mHvpYmal.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The indicator may still be null when this fires; without the check the page
                // change would throw.
                if (mYiYmal != null) {
                    mYiYmal.setCurrentIndex(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mYiYmal = (YmalIndicator) view.findViewById(R.id.yi_new_product_youmayalsolike);
        mYmalViewMore = view.findViewById(R.id.tv_new_product_youmayalsolike_viewmore);
        mVsSimilarProducts = (ViewStub) view.findViewById(R.id.vs_new_product_similar);
        mCouponView = view.findViewById(R.id.coupon_view);
        // Coupon status is requested last, once mCouponView is bound, so a result can be shown in
        // it; it uses whatever mProductID holds at this point.
        getCouponStatus(mProductID);
    }

    public ProductDetailNewTopImgPagerAdapter mTopImgPagerAdapter;

    public LinearLayout mHeader;

    public RelativeLayout mGroupAddAloneLayout;  //buy alone

    public RelativeLayout mGroupAddGroupLayout;

    public Animation mSkuInAnimation;

    public Animation mSkuOutAnimation;

    private void initFlowViewData() {
        if (mProductPhotoList == null) {

            mProductPhotoList = new ArrayList<ProductPhotoItem>();

        } else {
            // Clearing the list the adapter already holds and notifying at once keeps the pager
            // from reading stale positions while the list is rebuilt.
            mProductPhotoList.clear();
            if (mTopImgPagerAdapter != null) {
                mTopImgPagerAdapter.notifyDataSetChanged();
            }
        }

        mProductCoverPhotoItemList.clear();


        if (mProductInfo.item_imgs != null) {
            // Walks the images from last to first and inserts each at index 0, so both lists end
            // up in the original item_imgs order.
            for (int i = mProductInfo.item_imgs.size() - 1; i >= 0; i--) {

                ItemImg itemImg = mProductInfo.item_imgs.get(i);

                ProductPhotoItem photoItem = new ProductPhotoItem();
                photoItem.isUserReviewPhoto = false;

                photoItem.isVideoSnapshot = false;
                photoItem.reviewImg.bigimage = itemImg.img_url;
                // Tag and photographer ids come from the server only on a successful detail
                // response; otherwise -1 marks them as unknown.
                if (mIsDetailSuccessResponse) {
                    photoItem.tags_id = itemImg.tags_id;
                    photoItem.photo_by = itemImg.photo_by;
                } else {
                    photoItem.tags_id = -1;
                    photoItem.photo_by = -1;
                }

                photoItem.reviewImg.smallimage = itemImg.img_url;
                photoItem.reviewImg.image_scale = itemImg.image_scale;
                photoItem.reviewImg.image_scale_text = itemImg.image_scale_text;
                photoItem.reviewImg.server_image_host = itemImg.server_image_host;
                photoItem.reviewImg.server_image_url = itemImg.server_image_url;
                photoItem.reviewImg.width = itemImg.width;
                photoItem.reviewImg.height = itemImg.height;
                // The same ProductPhotoItem instance goes into both lists, so marking the first
                // photo as a video snapshot below also changes the cover list entry.
                mProductPhotoList.add(0, photoItem);

                mProductCoverPhotoItemList.add(0, photoItem);
            }

            if (mProductCoverPhotoItemList.size() > 0) {
                ArrayList<String> coverPhotoUrlList = new ArrayList<>();

                if (mProductCoverPhotoItemList != null && mProductCoverPhotoItemList.size() > 0) {
                    String coverPhotoUrl = null;
                    coverPhotoUrlList.clear();
                    mProductBigImgList.clear();
                    for (int j = 0; j < mProductCoverPhotoItemList.size(); j++) {
                        ProductPhotoItem productPhotoItem = mProductCoverPhotoItemList.get(j);

                        coverPhotoUrl = null;
                        // A negative image_scale, or a user review photo other than the first,
                        // uses the plain bigimage URL; otherwise the URL is built from host, scale
                        // text and path, e.g. host + "400x400" + "/" + path.
                        if (productPhotoItem.reviewImg.image_scale < 0 || (j != 0 && productPhotoItem.isUserReviewPhoto)) {
                            coverPhotoUrl = productPhotoItem.reviewImg.bigimage;
                        } else {
                            if (productPhotoItem.reviewImg.server_image_url != null) {
                                coverPhotoUrl = productPhotoItem.reviewImg.server_image_host + productPhotoItem.reviewImg.image_scale_text + "/" + productPhotoItem.reviewImg.server_image_url;
                            }
                        }

                        // Items with no usable URL are dropped, so mProductBigImgList and
                        // coverPhotoUrlList can be shorter than mProductCoverPhotoItemList but
                        // stay index-aligned with each other.
                        if (!AppUtil.isEmptyString(coverPhotoUrl)) {

                            //big image entry
                            ProductDetailBigImg productBigImg = new ProductDetailBigImg();
                            productBigImg.image_url = coverPhotoUrl;
                            mProductBigImgList.add(productBigImg);


                            //coverImgUrl
                            coverPhotoUrlList.add(coverPhotoUrl);
                        }
                    }


                    // The activity is only told about covers when at least one URL was produced;
                    // an empty result leaves its previous cover data untouched.
                    if (coverPhotoUrlList.size() > 0) {
                        ((ProductDetailWaterfallActivityV2) mActivity).updateProductCoverImageData(coverPhotoUrlList);
                    }
                }
            }
        }


        //the first photo shows the video snapshot
        if (mProductInfo.hasVideoInfo) {
            // Only the first photo becomes the video snapshot, and only if there is at least one
            // image to carry it.
            if (mProductPhotoList.size() > 0) {
                ProductPhotoItem productPhotoItem = mProductPhotoList.get(0);

                productPhotoItem.isVideoSnapshot = true;
                productPhotoItem.videoUri = mProductInfo.video_url;
            }
        }

        if (mTopImgPagerAdapter == null) {
            // The adapter is created once and reused; later calls refill the same list it was
            // given.
            mTopImgPagerAdapter = new ProductDetailNewTopImgPagerAdapter(mActivity, mProductPhotoList, mTopImgsItemClickListener);
        }

        mTopImgPagerAdapter.notifyDataSetChanged();

        mTopImgsViewPager.setAdapter(mTopImgPagerAdapter);
        mTopImgsViewPager.setOnPageChangeListener(mTopImgPageChangeListener);
        // Keeps two pages on each side of the current one in memory.
        mTopImgsViewPager.setOffscreenPageLimit(2);
        mTopImgsViewPager.setCurrentItem(0);

        //a single image is not swipeable
        if (mProductPhotoList.size() == 1) {
            mTopImgsViewPager.canMove(false);
        } else {
            mTopImgsViewPager.canMove(true);
        }
    }

    private void initHeaderView() {
        // The flag selects the presale header layout; both layouts must be LinearLayout roots for
        // the cast.
        if (isLitb) {
            mHeader = (LinearLayout) mInflater.inflate(
                    R.layout.fragment_new_product_header_v2_presale, null);
        } else {
            mHeader = (LinearLayout) mInflater.inflate(
                    R.layout.fragment_new_product_header_v2, null);
        }
        mListView.addListHeaderView(mHeader);

    }

    private void initListener() {

        mLayoutWriteFirstReview.setOnClickListener(mOnclickListener);
        mSkuContentView.setOnShowGroupBuyDetailGuideDialogListener(new SkuContentAbsView.OnShowGroupBuyDetailGuideDialogListener() {
            @Override
            public void showGuideDialog() {
                ProductDetailWaterfallFragmentV2.this.showGroupBuyGuideDetailDialog();
            }
        });
    }

    private void initPopUpWindowSkuView() {
        mSkuInAnimation = AnimationUtils.loadAnimation(mActivity, R.anim.sku_slide_up_in);
        mSkuOutAnimation = AnimationUtils.loadAnimation(mActivity, R.anim.sku_slide_down_out);
        mSkuOutAnimation.setAnimationListener(mSkuAnimationListener);

        mSkuPopShadowView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Taps on the shadow are ignored while a back animation is running, so the hide
                // animation is not started twice.
                if (mIsBackAnimation) {
                    return;
                }
                hidePopUpSkuView();
            }
        });

        mSkuContentView.setWrapViewItemClickListener(mWrapViewItemClickListener);
    }

    /**
     * Synchronized so module list reset and payment flag update are not interleaved by concurrent
     * callers.
     */
    private synchronized void initProductDetailBlocks() {
        mInitProductDetailBlocks = true;
        if (mAddModuleList != null) {
            mAddModuleList.clear();
        } else {
            mAddModuleList = new ArrayList<>();
        }
        // Payment info is shown only when payment info exists and the payment config load flag is
        // false.
        mProductDetails.hasPaymentInfo = !mLoadPaymentConfigInfosResult && mHasPaymentInfo;
        // A non-empty block list gets the size chart built from blocks; null or empty falls back
        // to the default view.
        if (mProductDetails.mBlockList != null && !mProductDetails.mBlockList.isEmpty()) {
            handleSizeChartView();
        } else {
            handleSizeChartDefaultView();
        }
    }


    private void initGroupBuyInfoView(boolean isBackFillGroupBuyInfo) {


        // The group-buy header is used only when back-filling group-buy info and no EDM key is
        // present; any EDM key forces the normal add-to-cart layout.
        if (isBackFillGroupBuyInfo && TextUtils.isEmpty(mEdmKey)) {
            // The group-buying member list is loaded only after a successful detail response.
            if (mIsDetailSuccessResponse) {
                loadGroupBuyingListInfo();
            }

            mBabyDetailPriceLayout.setVisibility(View.GONE);

            String specialPrice = CountryExtKt.textSymbolLeftPrice(mProductInfo.group_buying_price.doubleValue(), mProductInfo.currency);
            String normalPrice = CountryExtKt.textSymbolLeftPrice(mProductInfo.original_price, mProductInfo.currency);

            mLayoutGroupBuyNew.setVisibility(View.VISIBLE);

            mGroupBuyNewNormalPrice.setText(normalPrice);
            mGroupBuyNewSpecialPrice.setText(specialPrice);


            String currentNewUserBuyInfoType = CountryExtKt.textSymbolLeftPrice(mProductInfo.group_buying_price.doubleValue(), mProductInfo.currency);
            String groupBuyCountAndroid = String.valueOf(mProductInfo.groupbuy_member_num);

            String regionCommon = getString(R.string.group_buy_group_buying);

            int defaultColor = ContextCompat.getColor(mActivity, R.color.littlered);

            StringBuilder currentNewGroupBuyInfoDesc = new StringBuilder("icon" + "  " + getString(R.string.group_buy_rules_title_new));
            int group_buy_group_buying_index = currentNewGroupBuyInfoDesc.indexOf(regionCommon);
            // End index is exclusive for the bold span; when "group buying" text is absent both
            // index and end stay at zero so no span is applied.
            int group_buy_group_buying_length = (group_buy_group_buying_index < 0) ? 0 : group_buy_group_buying_index + regionCommon.length();

            int currentNewUserBuyInfoType_Index = currentNewGroupBuyInfoDesc.indexOf("%1$s");
            // Length is computed from the pre-replacement index plus the formatted price length,
            // so the colour span covers the substituted price, not the four-character "%1$s"
            // token.
            int currentNewUserBuyInfoType_Length = currentNewUserBuyInfoType_Index + currentNewUserBuyInfoType.length();

            if (currentNewUserBuyInfoType_Index >= 0) {
                // Replace exactly four characters, the length of "%1$s"; this shifts every later
                // index, which is why "%2$s" is searched only after this replacement.
                currentNewGroupBuyInfoDesc.replace(currentNewUserBuyInfoType_Index, currentNewUserBuyInfoType_Index + 4, currentNewUserBuyInfoType);
            }

            // Looked up after the price substitution so the index matches the final text that the
            // spans are applied to.
            int groupBuyCountAndroid_Index = currentNewGroupBuyInfoDesc.indexOf("%2$s");
            int groupBuyCountAndroid_Length = groupBuyCountAndroid_Index + groupBuyCountAndroid.length();

            // Substitution needs an index above zero while the colour span below accepts zero;
            // index zero cannot occur here because the text always starts with the "icon" prefix.
            if (groupBuyCountAndroid_Index > 0) {
                currentNewGroupBuyInfoDesc.replace(groupBuyCountAndroid_Index, groupBuyCountAndroid_Index + 4, groupBuyCountAndroid);
            }


            SpannableString groupBuyNewInfoDesc = new SpannableString(currentNewGroupBuyInfoDesc.toString());

            if (group_buy_group_buying_index >= 0) {
                groupBuyNewInfoDesc.setSpan(new StyleSpan(Typeface.BOLD), group_buy_group_buying_index, group_buy_group_buying_length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }

            if (currentNewUserBuyInfoType_Index >= 0) {
                groupBuyNewInfoDesc.setSpan(new ForegroundColorSpan(defaultColor), currentNewUserBuyInfoType_Index, currentNewUserBuyInfoType_Length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            if (groupBuyCountAndroid_Index >= 0) {
                groupBuyNewInfoDesc.setSpan(new ForegroundColorSpan(defaultColor), groupBuyCountAndroid_Index, groupBuyCountAndroid_Length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }

            // the leading "icon" placeholder is drawn as an image
            groupBuyNewInfoDesc.setSpan(new CenteredImageSpan(mActivity, R.drawable.icon_group_buy_desc), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            mGroupBuyNewDesc.setText(groupBuyNewInfoDesc);

            mGroupBuyInfoLayout.setVisibility(View.GONE);

            mPayZeroGuide.setVisibility(View.VISIBLE);


            //GroupBuy New
            mGroupBuyInfoLayout.setOnClickListener(mOnclickListener);
            //GroupBuy New Question Dialog
            mLayoutGroupBuyNewQuestion.setOnClickListener(mOnclickListener);


            if (!AppUtil.isEmptyString(mProductInfo.groupbuy_end_time)) {
                // End time is parsed as epoch milliseconds; a time already past gives a negative
                // countdown value, and a non-numeric string throws NumberFormatException.
                long countDownMillSecond = Long.valueOf(mProductInfo.groupbuy_end_time) - System.currentTimeMillis();
                mGroupBuyNewCountingDownView.setCountingMillSeconds(countDownMillSecond);
            }
            // Without a successful detail response both buy buttons are made unclickable and shown
            // in light colours.
            if (!mIsDetailSuccessResponse) {

                mGroupAddAloneLayout.setClickable(false);
                mGroupAddAloneLayout.setBackgroundResource(R.color.buyalonecolor_light);

                mGroupAddGroupLayout.setClickable(false);
                mGroupAddGroupLayout.setBackgroundResource(R.color.titlered_light);

                mAddPayZeroHintBg.setBackgroundResource(R.drawable.group_buy_image_backgound);
            } else {
                mGroupAddAloneLayout.setClickable(true);
                mGroupAddAloneLayout.setBackgroundResource(R.color.buyalonecolor);

                mGroupAddGroupLayout.setClickable(true);
                mGroupAddGroupLayout.setBackgroundResource(R.color.titlered);

                mAddPayZeroHintBg.setBackgroundResource(R.drawable.group_buy_image_backgound_light);

            }

        } else {


            setBuyCarStatus();


            // Returns before touching the price layout views when they were never bound.
            if (mBabyDetailPriceLayout == null) {
                return;
            }
            mBabyDetailPriceLayout.setVisibility(View.VISIBLE);

            mGroupBuyInfoLayout.setVisibility(View.GONE);

            mLayoutGroupBuyNew.setVisibility(View.GONE);


            // Only the failure case is handled here; a successful response leaves add-to-cart in
            // whatever state setBuyCarStatus set.
            if (!mIsDetailSuccessResponse) {
                mAddCart.setClickable(false);
                mAddCart.setEnabled(false);
                mAddCart.setBackgroundResource(R.color.product_add_cart_cor_light);

                mAddPayZeroHintBg.setBackgroundResource(R.drawable.group_buy_image_backgound_light);
            }
        }

    }

    private void initReviews(BabyReviewRsp babyReviewRsp) {
        if (mProductInfo != null) {
            // Review count and rating are shown whenever product info exists, even when the review
            // list below is empty.
            mTvReviewTotal.setText("("+mProductInfo.review_count+")");
            mLrbTotal.setStar(mProductInfo.review_rating);
        }
        mLrbTotal.setClickable(false);
        // A null or empty review list hides the reviews section and adds no rows.
        if (babyReviewRsp.mBabyReviewList == null || babyReviewRsp.mBabyReviewList.isEmpty()) {
            mLlReviews.setVisibility(View.GONE);
            return;
        }
        mLlReviews.setVisibility(View.VISIBLE);
        // Existing rows are removed first so repeated calls do not duplicate reviews.
        mLlReviews.removeAllViews();
        for (int i = 0; i < babyReviewRsp.mBabyReviewList.size(); i++) {
            BabyReview babyReview = babyReviewRsp.mBabyReviewList.get(i);
            View view = LayoutInflater.from(mActivity).inflate(R.layout.layout_item_product_review_list, null);
            TextView tvName = (TextView) view.findViewById(R.id.tv_item_product_review_name);
            LitbRatingBar ratingBar = (LitbRatingBar) view.findViewById(R.id.lrb_item_product_review);
            TextView tvContent = (TextView) view.findViewById(R.id.tv_item_product_review_content);
            LinearLayout layoutPhotos = (LinearLayout) view.findViewById(R.id.ngv_item_product_review_photo);

            mImageLoader.setPlaceHolderResId(R.drawable.cateloading);

            tvName.setText(babyReview.customer_name);
            ratingBar.setStar(babyReview.review_rating);
            ratingBar.setClickable(false);
            tvContent.setText(babyReview.destReviewText);
            if (babyReview.review_imgs != null && babyReview.review_imgs.length > 0) {
                // Reviews with photos are cut to one line ending in an ellipsis; reviews without
                // photos show the full text.
                tvContent.setMaxLines(1);
                tvContent.setEllipsize(TextUtils.TruncateAt.END);

                // show at most three review photos
                int count = babyReview.review_imgs.length;
                // Caps displayed photos at three, e.g. five images show the first three.
                count = count > 3 ? 3 : count;

                for (int j = 0; j < count; j++) {
                    ImageView imageView = new ImageView(getActivity());
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            this.mActivity.getResources().getDimensionPixelSize(R.dimen.dip_size_256px),
                            this.mActivity.getResources().getDimensionPixelSize(R.dimen.dip_size_256px)
                    );
                    // Only photos after the first get a left margin, so the row starts flush.
                    if (j > 0) {
                        params.leftMargin = this.mActivity.getResources().getDimensionPixelSize(R.dimen.dip_size_12px);
                    }
                    imageView.setLayoutParams(params);
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    mImageLoader.loadImage(babyReview.review_imgs[j].getImageUrl(), imageView);
                    layoutPhotos.addView(imageView);
                }
                layoutPhotos.setVisibility(View.VISIBLE);
            } else {
                tvContent.setMaxLines(Integer.MAX_VALUE);
                tvContent.setEllipsize(null);
                layoutPhotos.setVisibility(View.GONE);
            }
            // Copied to a final local so the click listener opens the review at this row's
            // position.
            final int reviewIndex = i;
            view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mActivity, ReviewDetailAndWaterFallActivityV2.class);
                    intent.putExtra("review_id", babyReviewRsp.mBabyReviewList.get(reviewIndex).review_id);
                    intent.putExtra("product_id", mProductID);
                    mActivity.startActivity(intent);
                    ((Activity) mActivity).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                }
            });

            mLlReviews.addView(view);

        }
    }
    public View mRootView, mEmptyBottomView;
    public View mPromotionPopupBg;
    public String mForwardCategoryId;
    public RelativeLayout mCarContainer;
    public LinearLayout mBuyCarContainer;
    public int mScreenWidth;
    public int mTopImgWidth;
    public ProductDetailFlashLabelLayout mFlashLabelLayout;

    // count down lightning sale
    public RelativeLayout mCountdownLayout;
    public TextView mCountdownHour, mCountdownMin, mCountdownSec;
    public TextView mNumOfBought, mNumOfRemain, mBought, mRemaining;
    public ProductDetailBubbleView mBubbleView;

    /**
     * Static bridge that forwards to the private instance method, so callers outside this class
     * can reach it.
     */
    public static void callLoadUserProductPhotos(ProductDetailWaterfallFragmentV2 fragment) {
        fragment.loadUserProductPhotos();
    }

    public static Intent callToCustomActivity(ProductDetailWaterfallFragmentV2 fragment, SkuContentAbsView.SelectSku selectSku, Sku failedSku) {
        return fragment.toCustomActivity(selectSku, failedSku);
    }

    public static void callLoadProcessingTime(ProductDetailWaterfallFragmentV2 fragment, String skuId) {
        fragment.loadProcessingTime(skuId);
    }

    /**
     * Sets the loading flag before the request is sent, so code checking the flag sees the load as
     * in progress until it is cleared.
     */
    private void loadBoughtTogetherItems() {
        isLoadingBuyTogether = true;
        GetBoughtTogetherItemsRequest request = new GetBoughtTogetherItemsRequest(this);
        request.get(mProductID);
    }

    private void loadBabyReviews() {
        loadUserReview();
        ItemBabyDetailReviewsGetResult result = new ItemBabyDetailReviewsGetResult(this);
        // Requests page 1 with 3 reviews per page.
        result.get(mProductID, 1, 3);
    }

    private void loadBabyDetail() {
        ItemGetRequest itemGetRequest = new ItemGetRequest(this);
        itemGetRequest.get(mProductID, mEdmKey, mRecommendId, true);
    }

    private void loadBrandProduct() {
        ProductBrandItemQueryRequest result = new ProductBrandItemQueryRequest(this);
        // Requests page 1 with 18 items for the product's brand; this needs mProductInfo to be
        // non-null.
        result.get(mProductInfo.brand_id, 1, 18);
    }

    private void loadCategoryPathAndRelated() {
        String cid = mForwardCategoryId;
        // An empty, "0" or "-300" page category is not used; the product's own category takes its
        // place, and if that is also empty, "0" or "-300" no path is loaded.
        if (TextUtils.isEmpty(mForwardCategoryId) || "0".equals(mForwardCategoryId) || "-300".equals(mForwardCategoryId)) {
            // 当前页面的cid为空、0或-300时使用商品分类cid
            if (mProductInfo == null || TextUtils.isEmpty(mProductInfo.cid) || "0".equals(mProductInfo.cid) || "-300".equals(mProductInfo.cid)) {
                return;
            } else {
                cid = mProductInfo.cid;
            }
        }

        // 加载分类路径
        if (!TextUtils.isEmpty(cid)) {
            loadCategoryPath(cid);
        }
    }

    private void loadCategoryPath() {
        String cid = mForwardCategoryId;
        // Same rule as in loadCategoryPathAndRelated: an empty, "0" or "-300" page category falls
        // back to the product's category, and loading stops if that one is unusable too.
        if (TextUtils.isEmpty(mForwardCategoryId) || "0".equals(mForwardCategoryId) || "-300".equals(mForwardCategoryId)) {
            // 当前页面的cid为空、0或-300时使用商品分类cid
            if (mProductInfo == null || TextUtils.isEmpty(mProductInfo.cid) || "0".equals(mProductInfo.cid) || "-300".equals(mProductInfo.cid)) {
                return;
            } else {
                cid = mProductInfo.cid;
            }
        }

        // 加载分类路径
        if (!TextUtils.isEmpty(cid)) {
            loadCategoryPath(cid);
        }
    }

    private void initView(View view) {
        mTopImgWidth = mScreenWidth;
        // Sku
        mSkuContentView = (SkuContentNewProductView) view.findViewById(R.id.sku_content_view);
        // add shadow bg view
        mSkuPopShadowView = view.findViewById(R.id.sku_bg_shadow_view);
        mSkuPopShadowView.setVisibility(View.GONE);

        // Empties the category map on each view set-up so entries from a previous product do not
        // carry over.
        mCategoryMap.clear();

        // 数据View容器
        mBlockViewLayout = (LinearLayout) view.findViewById(R.id.blockViewLayout);
        // 提醒View
        mLoadingInfoView = (LoadingInfoView) view.findViewById(R.id.loadingInfoView);
        mLoadingInfoView.setRefreshListener(mRefreshListener);

        initBodyListView();

        if (isLitb) {
            initBodyListItemsPreSale(mHeader);
        } else {
            initBodyListItems(mHeader);
        }

        initPopUpWindowSkuView();

        // 推荐商品View 容器
        mFragmentContainerLayout = (FrameLayout) view.findViewById(R.id.fragmentContainer);

        // 底部按钮
        mBottomFooterLayout = (RelativeLayout) view.findViewById(R.id.footer);
        mBottomFooterLayout.setVisibility(View.GONE);

        // addcart footer layout
        mNormalAddCartLayout = (RelativeLayout) view.findViewById(R.id.normal_add_cart_layout);
        mGroupAddCartLayout = (LinearLayout) view.findViewById(R.id.group_buy_add_cart_layout);
        mGroupAddAloneLayout = (RelativeLayout) view.findViewById(R.id.group_buy_add_cart_alone_layout);

        mGroupAddAloneLayout.setOnClickListener(mOnclickListener);
        mGroupAddGroupLayout = (RelativeLayout) view.findViewById(R.id.group_buy_add_cart_group_layout);
        mGroupAddGroupLayout.setOnClickListener(mOnclickListener);
        mAddAlonePrice = (TextView) view.findViewById(R.id.group_buy_add_cart_alone_price);
        mAddGroupPrice = (TextView) view.findViewById(R.id.group_buy_add_cart_group_price);
        mAddGroupHint = (TextView) view.findViewById(R.id.group_buy_add_cart_group_hint);
        mAddPayZeroHint = (TextView) view.findViewById(R.id.pay_zero_add_cart_hint);

        StringBuilder sb = new StringBuilder();
        // The hint text is "0", a space, then the group-buy string.
        sb.append("0").append(" ").append(getString(R.string.group_buy_start_your_group));
        String text = sb.toString();
        mAddPayZeroHint.setText(text);
        mAddPayZeroHintBg = (ImageView) view.findViewById(R.id.pay_zero_add_cart_hint_bg);

        // countdown lightning
        mCountdownLayout = (RelativeLayout) view.findViewById(R.id.lightning_counting);
        mCountdownLayout.setVisibility(View.GONE);
        mCountdownHour = (TextView) view.findViewById(R.id.countdown_hour);
        mCountdownMin = (TextView) view.findViewById(R.id.countdown_min);
        mCountdownSec = (TextView) view.findViewById(R.id.countdown_sec);

        mNumOfBought = (TextView) view.findViewById(R.id.numOfBought);
        mBought = (TextView) view.findViewById(R.id.textOfBought);
        mNumOfRemain = (TextView) view.findViewById(R.id.numOfRemain);
        mRemaining = (TextView) view.findViewById(R.id.textOfRemain);

        mAddToCartTv = (TextView) view.findViewById(R.id.add_to_cart_tv);

        mAddCart = (ImageView) view.findViewById(R.id.addcart);
        mAddCart.setOnClickListener(mOnclickListener);
        // Disabled until initSkuViewData has run, so the button cannot be used before SKU data
        // exists.
        mAddCart.setEnabled(false);



        // 添加车车个数显示
        mNumHint = (TextView) view.findViewById(R.id.menu_local_shortcut_number);
        mBuyCarContainer = (LinearLayout) view.findViewById(R.id.buycar_container_layout);
        mCarContainer = (RelativeLayout) view.findViewById(R.id.buycar_container);
        mCarContainer.setOnClickListener(mOnclickListener);

        // Listens for the cart, review, rate and no-products refresh actions on the app's local
        // broadcast manager; the matching unregister must use the same mRefreshReceiver.
        IntentFilter filter = new IntentFilter();
        filter.addAction("ACTION_REFRESH_CART_DATA");
        filter.addAction("ACTION_REFRESH_USER_REVIEW");
        filter.addAction("ACTION_REFRESH_RATE");
        filter.addAction("ACTION_NO_PRODUCTS");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        BoxApplication.getLocalBroadcastManager().registerReceiver(mRefreshReceiver, filter);


        refreshCartIcon(Constants.CART_COUNT, mNumHint);
        // 更新title bar的透明度
        if (mTitleBarAlphaChangeListener != null) {
            // 修改topbar的透明度
            mTitleBarAlphaChangeListener.onAlphaChangeListener(0);
            mTitleBarAlphaChangeListener.onLightningSaleListener(1);
        }

        mBubbleView = (ProductDetailBubbleView) mRootView.findViewById(R.id.pdbv_product_detail_bubble);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mBubbleView.getLayoutParams();
        int titleBarHeight = getResources().getDimensionPixelSize(R.dimen.title_bar_height);
        // Places the bubble below the status bar and the title bar, plus 30 more pixels.
        layoutParams.topMargin = titleBarHeight + AppUtil.getStatusBarHeight(getActivity()) + 30;
        mBubbleView.setLayoutParams(layoutParams);

        mEmptyBottomView = mRootView.findViewById(R.id.view_new_product_emptybottom);
        mPromotionPopupBg = mRootView.findViewById(R.id.view_new_product_promotion_bg);
    }

    public interface OnTitleBarAlphaChangeListener {
        void onAlphaChangeListener(float alpha);

    void onLightningSaleVisibleListener(boolean isVisible);

    void onLightningSaleListener(float show_percentage);
    }

    private void initTopImgsViewflow(View view) {
        mTopImgPageNum = view.findViewById(R.id.baby_detail_img_page_num_tv);
        mTopImgs = (ConstraintLayout) view.findViewById(R.id.baby_detail_imgs_vg);
        mTopImgsViewPager = view.findViewById(R.id.baby_detail_view_pager);
        mFlashLabelLayout = view.findViewById(R.id.flashLabel);
    }

    private void initSelectAttributesView() {
        // Hidden when there is no product or the SKU list is null or empty.
        if (mProductInfo == null || mProductInfo.skus == null || mProductInfo.skus.size() <= 0) {
            mSelectAttrsLayout.setVisibility(View.GONE);
            return;
        }
        StringBuilder sb = new StringBuilder();
        int selectAttrsLength = mProductInfo.skus.size();
        // Joins SKU names with "/", none after the last; e.g. names "Color" and "Size" give
        // "Color/Size".
        for (int i = 0; i < selectAttrsLength; i++) {
            Sku sku = mProductInfo.skus.get(i);
            sb.append(sku.name);
            if (i < (selectAttrsLength - 1)) {
                sb.append("/");
            }
        }

        String attrs = sb.toString();
        // The joined text can still be empty when every SKU name is empty, so the row is hidden in
        // that case as well.
        if (TextUtils.isEmpty(attrs)) {
            mSelectAttrsLayout.setVisibility(View.GONE);
        } else {
            String firstSkuHint = getString(R.string.select_choosable_attributes_hint);
            StringBuilder hintSb = new StringBuilder(firstSkuHint);
            hintSb.append(": ").append(attrs);
            mSelectAttrsText.setText(hintSb.toString());
            mSelectAttrsLayout.setVisibility(View.VISIBLE);
        }
    }

    private void initSellingPoints() {
        mLayoutSellingPointsExpand.setVisibility(View.GONE);

        mSellingPointAdapter = new ProductNewDetailSellingPointAdapter(mContext);
        mSellingPointsListView.setAdapter(mSellingPointAdapter);
        mSellingPointsListView.setEnabled(false);

        mSellingPointAdapter
                .setOnShowExpandSellingPointsListener(new ProductNewDetailSellingPointAdapter.OnShowExpandSellingPointsListener() {
                    @Override
                    public void onShowExpand() {
                        if (mIconExpandSellingPoints.getVisibility() != View.VISIBLE) {
                            mIconExpandSellingPoints.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    private void initSkuViewData() {
        if (mProductInfo != null) {
            mSkuContentView.initAvailableSkuItems(mProductInfo);
            mSkuContentView.initSkuList(mProductInfo);
            mSkuContentView.setSizeChartOnClickListener(mOnclickListener);
            mSkuContentView.setPreSaleDescriptionOnClickListener(mOnclickListener);
            // 驱动加载process time
            if (mSkuContentView.isNoSku()) {
                loadProcessingTime("");
            }

            initSkuAvailableColorsLayout();
        }
        // The add-to-cart button starts disabled in initView and is enabled here, after SKU data
        // is set, even when mProductInfo is null.
        mAddCart.setEnabled(true);
        mSelectAttrsLayout.setEnabled(true);
    }

    private void initSkuAvailableColorsLayout() {
        // The colour row is optional in the layout; without it there is nothing to fill.
        if (mLayoutSkuAvailableColors == null) {
            return;
        }

        List<ProductPhotoItem> images = mSkuContentView.getAvailableImageCount();
        int colorCount = mSkuContentView.getAvailableColorCount();
        int imgCount = images.size();
        // The colour row is hidden unless there is at least one image and at least one colour.
        if (imgCount <= 0 || colorCount <= 0) {
            mLayoutSkuAvailableColors.setVisibility(View.GONE);
        } else {
            mLayoutSkuAvailableColors.setVisibility(View.VISIBLE);

            String language = FileUtil.loadString("pref_language");
            String skuColorCount;
            // The singular string is used only for exactly one colour when the saved language is
            // "en"; every other case takes the plural string.
            if (colorCount == 1 && TextUtils.equals(language, "en")) {
                skuColorCount = mContext.getString(R.string.sku_available_color_count, colorCount);
            } else {
                skuColorCount = mContext.getString(R.string.sku_available_colors_count, colorCount);
            }
            mLabelAvailableColorCount.setText(skuColorCount);
            mLabelAvailableColorCount.post(new Runnable() {
                @Override
                public void run() {
                    // Clears thumbnails from any earlier pass first, so calling this again does
                    // not stack duplicates.
                    mLayoutAvailableColorImgs.removeAllViews();
                    // Runs in a posted Runnable so the row has been laid out; read any earlier,
                    // getMeasuredWidth() can be 0 and no thumbnails would be added.
                    int layoutWidth = mLayoutAvailableColorImgs.getMeasuredWidth();
                    int imgPhotoWidth = mContext.getResources()
                            .getDimensionPixelSize(R.dimen.dip_size_88px);
                    int imgPhotoMargin = mContext.getResources()
                            .getDimensionPixelSize(R.dimen.dip_size_10px);
                    // Integer division floors the fit, so a partly fitting thumbnail is dropped;
                    // e.g. a 700px row with 88px images and 10px margins gives 700 / 98 = 7
                    // thumbnails.
                    int maxCount = layoutWidth / (imgPhotoWidth + imgPhotoMargin);
                    // Caps the count at the number of images as well as the fit, so images.get(i)
                    // stays inside the list.
                    int requiredCount = Math.min(imgCount, maxCount);
                    for (int i = 0; i < requiredCount; i++) {
                        ProductPhotoItem photo = images.get(i);
                        String reviewImg = photo.reviewImg.bigimage;
                        // Photos without a big image are skipped and not replaced, so fewer
                        // thumbnails than requiredCount may appear.
                        if (!AppUtil.isEmptyString(reviewImg)) {
                            ImageView imgView = (ImageView) mInflater
                                    .inflate(R.layout.image_sku_available_color,
                                            mLayoutAvailableColorImgs, false);
                            mImageLoader.loadImage(reviewImg, imgView);
                            mLayoutAvailableColorImgs.addView(imgView);
                        }
                    }
                }
            });
        }
    }

    private void initUserReview() {
        // 兼容无评论数据情况
        if (mUserReview == null) {
            mUserReview = new UserReview();
            mUserReview.pid = mProductID;
            mUserReview.item_url_pc = mProductInfo.item_url_pc;
            mUserReview.productDetail = mProductInfo.display_text;
            // Only the first small image is used; if the list is null or empty, productImgUrl is
            // left unset.
            if (mProductInfo.item_imgs_small != null && mProductInfo.item_imgs_small.size() > 0) {
                mUserReview.productImgUrl = mProductInfo.item_imgs_small.get(0).img_url;
            }
            mUserReview.productPrice = CountryExtKt.textSymbolLeftPrice(mProductInfo.sale_price, mProductInfo.currency);
        }
    }

    private void isWinnerError() {
        // On a lost lightning sale the sale state is reset, and the attribute row and cart button
        // are made clickable again.
        resetLightningSale();
        Toast.makeText(mContext, "Sorry,you failed in lightning sale", Toast.LENGTH_LONG).show();
        mSelectAttrsLayout.setClickable(true);
        mAddCart.setClickable(true);
    }
  public View mSimilarProductsArea;
  public RecyclerView mRvSimilarProducts;
  public ProductAddedToShoppingCartDialog mAddedToCartSuccessfulDialog;

  private void loadFlashDealLabel() {
    if (mProductInfo.mFlashInfoEntity != null) {
      LogUtils.d("loadFlashDealLabel  VISIBLE");
      mFlashLabelLayout.setVisibility(View.VISIBLE);
      // When the flash deal label's callback fires, the host activity is recreated so the whole
      // page reloads with fresh data.
      mFlashLabelLayout.onBindData("ProductDetail", mProductInfo.mFlashInfoEntity, new Function0<Unit>() {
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
      public void onSuccess(RequestType requestType, Object result) {
        if (result != null) {
          // The result is assumed to be a list of SKU names; failures are ignored and leave the
          // SKU view unchanged.
          mSkuContentView.setFastDeliverySkuNames((ArrayList) result);
        }
      }

      @Override
      public void onFailure(@Nullable LitbError error) {

      }

      @Override
      public void onFailure(RequestType requestType, Object result) {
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
    public GiftListAdapter mGiftListAdapter;
    public EndTime.CountdownBean mBeans;

    public PopupWindow mPromotionPopup;

    /**
     * Sets the add-to-cart footer from the product state. Returns without change if the product or
     * any footer view is missing. The lightning-sale branch wins over item_status whenever
     * isShowProductInfo() is true and the item is not group buying.
     */
    private void setBuyCarStatus() {

        if (this.mProductInfo == null
                || this.mSelectAttrsLayout == null
                || this.mAddToCartTv == null
                || this.mAddCart == null) {
            return;
        }
        /*闪购显示*/
        if (this.mProductInfo.isShowProductInfo() && !this.mProductInfo.is_group_buying) {
            isLightningSale = true;
            Resources resources = getResources();

            mCountdownLayout.setVisibility(View.VISIBLE);
            // The three views are passed in hour, minute, second order, which is the order the
            // countdown bean fills them.
            ArrayList<TextView> mList = new ArrayList<>();
            mList.add(mCountdownHour);
            mList.add(mCountdownMin);
            mList.add(mCountdownSec);
            //已卖数量
            mNumOfBought.setText(String.valueOf(mProductInfo.lightningSaleBought));
            //剩余数量
            mNumOfRemain.setText(String.valueOf(mProductInfo.lightningSaleRemain));
            //bought
            mBought.setText(resources.getString(R.string.bought) + ",");
            mRemaining.setText(resources.getString(R.string.Remaining) + "!");


            //时间显示
            EndTime endTime = new EndTime();
            //开启倒计时
            mBeans = endTime.new CountdownBean();
            mBeans.setIsTimeTvs(true);
            //计算秒数
            long diffTime = EndTime.getDiffTime(Long.parseLong(this.mProductInfo.lightningSaleEndTime));
            mBeans.setSeconds(diffTime);

            mBeans.setTimeTvs(mList);
            // Each call builds a new handler, so removeMessages(1) only clears this handler's own
            // queue, not a countdown started by an earlier call. The first tick is posted one
            // second later.
            Handler mHandler = endTime.new MyHandler(mBeans);
            Message msg = mHandler.obtainMessage(1);
            mHandler.removeMessages(1);
            mHandler.sendMessageDelayed(msg, 1000);
            //加拼单onsale显示
            if (mProductInfo != null && mProductInfo.is_group_buying) {
                mAddCart.setBackgroundResource(R.drawable.add_to_cart_bg_groupbuy);
            } else {
                mAddCart.setBackgroundResource(R.color.product_add_cart_cor);
            }
            // Version 2 shows "Buy Now" with a lightning icon. The bounds must be set explicitly
            // because setCompoundDrawables, unlike the WithIntrinsicBounds variant, does not size
            // the drawable.
            if (mProductInfo.lightningSaleVersion == 2) {
                Drawable drawableTop = resources.getDrawable(R.drawable.lightning);
                drawableTop.setBounds(0, 0, drawableTop.getMinimumWidth(), drawableTop.getMinimumHeight());
                mAddToCartTv.setText(R.string.Buy_Now);
                mAddToCartTv.setCompoundDrawables(drawableTop, null, null, null);

                mSelectAttrsLayout.setClickable(true);
                mAddCart.setClickable(true);
            } else {
                mAddToCartTv.setText(R.string.AddToCart);
                mSelectAttrsLayout.setClickable(true);
                mAddCart.setClickable(true);
                mAddCart.setEnabled(true);
            }
        } else {
            // An empty or missing item_status is treated the same as "onsale", so the item stays
            // buyable.
            if ("onsale".equals(this.mProductInfo.item_status)
                    || TextUtils.isEmpty(this.mProductInfo.item_status)) {
                if (mAddToCartTv != null) {
                    mAddToCartTv.setText(R.string.AddToCart);
                }
                if (mSelectAttrsLayout != null) {
                    mSelectAttrsLayout.setClickable(true);
                }
                if (mAddCart != null) {
                    mAddCart.setClickable(true);
                    mAddCart.setEnabled(true);
                    if (mProductInfo != null && mProductInfo.is_group_buying) {
                        mAddCart.setBackgroundResource(R.drawable.add_to_cart_bg_groupbuy);
                    } else {
                        mAddCart.setBackgroundResource(R.color.product_add_cart_cor);
                    }
                }

            } else if ("outofstock".equals(this.mProductInfo.item_status)) {
                mAddToCartTv.setText(R.string.OutOfStock);
                mAddCart.setClickable(false);
                mAddCart.setEnabled(false);
                mAddCart.setBackgroundResource(R.color.dividecolor);
                mSelectAttrsLayout.setClickable(false);
            } else {
                // Any other status text from the server is shown as is, and the button stops
                // taking clicks. The button is not disabled here and its background is left
                // unchanged.
                mAddToCartTv.setText(this.mProductInfo.item_status);
                mAddCart.setClickable(false);
                mSelectAttrsLayout.setClickable(false);
            }
        }
    }

    private void setFavoriteStatus(boolean isNeedAnim) {
        if (this.mProductInfo == null) {
            return;
        }

        if (mFavoriteView != null) {
            // The second argument is the inverse of isNeedAnim, so passing true here means the
            // change is animated.
            mFavoriteView.changeButtonStatus(this.mProductInfo.is_favorited, !isNeedAnim);
        }
    }

    /**
     * Records whether the gift list is empty in mIsFreeGiftEmpty, so later code can read it
     * without checking the list again. mProductInfo must be non-null, because there is no guard.
     */
    private void setFreeGift() {
        if (mProductInfo.free_gifts != null && mProductInfo.free_gifts.size() > 0) {
            mGiftListAdapter = new GiftListAdapter(mProductInfo.free_gifts, context, mProductInfo.currency);
            mFreeGiftList.setAdapter(mGiftListAdapter);
            mFreeGiftList.setOnItemClickListener(mOnGiftListItemClickListener);

            mFreeGiftLayout.setVisibility(View.VISIBLE);
            mIsFreeGiftEmpty = false;
        } else {
            mFreeGiftLayout.setVisibility(View.GONE);
            mIsFreeGiftEmpty = true;
        }
    }

    private void setLightingLogoStatus() {
        if (mProductInfo != null && mTitleBarAlphaChangeListener != null) {
            // Uses the same lightning-sale condition as setBuyCarStatus, so the title-bar logo and
            // the footer agree.
            if (mProductInfo.isShowProductInfo() && !mProductInfo.is_group_buying) {
                mTitleBarAlphaChangeListener.onLightningSaleVisibleListener(true);
            } else {
                mTitleBarAlphaChangeListener.onLightningSaleVisibleListener(false);
            }
        }
    }

    /**
     * An empty currency is normalised to "" so the price formatter never gets null.
     */
    private void setPrice() {
        if (this.mProductInfo == null) {
            return;
        }
        if (TextUtils.isEmpty(mProductInfo.currency)) {
            mProductInfo.currency = "";
        }
        CountryExtKt.textSymbolLeftPrice(mSpecialPrice, mProductInfo.currency, mProductInfo.sale_price);

        // A discount of zero or less hides both the original price and the one-day-ship view.
        if (this.mProductInfo.discount <= 0) {
            mOriginalPrice.setVisibility(View.GONE);
            mShipOneDay.setVisibility(View.GONE);
        } else {

            /*闪购商品关于倒计时信息的显示*/
            if (!AppUtil.isEmptyString(mProductInfo.discount_end_timestamp) &&
                    ((Long.valueOf(mProductInfo.discount_end_timestamp) - System.currentTimeMillis()) > 0) && !mProductInfo.isShowProductInfo() && !mProductInfo.is_group_buying) {

                mShipOneDay.setVisibility(View.GONE);


                // Set LightningCountingView time to start count down.
                mEndTimeText.setCountingSeconds(System.currentTimeMillis() - 1000,
                        Long.valueOf(mProductInfo.discount_end_timestamp));
            }
            CountryExtKt.textSymbolLeftPrice(mOriginalPrice, mProductInfo.currency, mProductInfo.original_price);
            // On this branch the original price is hidden when presell discounts exist, and on the
            // first display only. isFirstShow is cleared here, so later calls show it.
            if (isLitb) {
                // newPresellDiscount must be non-null when isLitb is set and discount is positive.
                if (this.mProductInfo.newPresellDiscount.size() > 0) {
                    mOriginalPrice.setVisibility(View.GONE);
                } else if (isFirstShow) {
                    isFirstShow = false;
                    mOriginalPrice.setVisibility(View.GONE);
                } else {
                    mOriginalPrice.setVisibility(View.VISIBLE);
                }
            } else {
                mOriginalPrice.setVisibility(View.VISIBLE);
            }
        }

        // The literal strings "null" and "(null)" count as no EDM price. In that case the stored
        // value for this item is cleared. The EDM view is not hidden here, so it keeps whatever
        // visibility it had.
        if (TextUtils.isEmpty(mProductInfo.edm_price)
                || "null".equalsIgnoreCase(mProductInfo.edm_price)
                || "(null)".equalsIgnoreCase(mProductInfo.edm_price)) {
            FileUtil.clearValue("pref_edm_key_" +
                    mProductInfo.item_id);
            mEdmKey = null;
        } else {
            mEdmPriceView.setVisibility(View.VISIBLE);
            CountryExtKt.textSymbolLeftPrice(mEdmPrice, mProductInfo.currency, mProductInfo.edm_price);
        }

    }

    private void setSpecialPromotionsInfo() {
        if (this.mProductInfo == null) {
            return;
        }
        handleBlockNoteData();
        // The made-to-measure icon is used without a null check only when it is to be shown.
        if (mProductInfo.is_made_to_order) {
            mIconMadeToMeasure.setVisibility(View.VISIBLE);
        } else {
            if (mIconMadeToMeasure != null)
                mIconMadeToMeasure.setVisibility(View.GONE);
        }


        // Each shipping icon is only ever made visible here. When just one flag is set, the other
        // layout keeps its earlier visibility.
        if (mProductInfo.is_show_overseas_icon ||
                mProductInfo.is_show_ship_in_24_hrs_icon) {
            if (mProductInfo.is_show_overseas_icon) {
                mShippingLocalLayout.setVisibility(View.VISIBLE);
            }

            if (mProductInfo.is_show_ship_in_24_hrs_icon) {
                mShipping24HrsLayout.setVisibility(View.VISIBLE);
            }
        } else {
            mShippingLocalLayout.setVisibility(View.GONE);
            mShipping24HrsLayout.setVisibility(View.GONE);
        }
    }

    private void setTopImgFlowView() {
        initFlowViewData();

        // The page counter shows only when photo data was loaded, because mProductPhotoList is
        // read for the total.
        if (mIsProductPhotoSuccessResponse) {
            //显示左上角的图片数量
            mTopImgPageNum.setVisibility(View.VISIBLE);
            String str = String.format(context.getResources().getString(R.string.current_page_num), 1, mProductPhotoList.size());
            SpannableStringBuilder builder = new SpannableStringBuilder(str);
            AbsoluteSizeSpan currentPageNumSize = new AbsoluteSizeSpan((int) context.getResources().getDimension(R.dimen.text_size_48px));
            // Enlarge the current page number
            builder.setSpan(currentPageNumSize, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTopImgPageNum.setText(builder);
        }
    }

    private void showBlockView() {
        if (this.mFragmentContainerLayout != null) {
            this.mFragmentContainerLayout.setVisibility(View.GONE);
        }
        // mLoadingInfoView and mBlockViewLayout are used without null checks, unlike the
        // container.
        this.mLoadingInfoView.setVisibility(View.GONE);
        this.mBlockViewLayout.setVisibility(View.VISIBLE);
    }

    private void showErrorView() {
        if (this.mFragmentContainerLayout != null) {
            this.mFragmentContainerLayout.setVisibility(View.GONE);
        }
        if (this.mLoadingInfoView != null) {
            this.mLoadingInfoView.setVisibility(View.VISIBLE);
            this.mLoadingInfoView.showError(true);
        }
    }

    /**
     * A new popup is built each call. The group index is passed through to the group detail
     * data.
     */
    private void showGroupDetailPopupWindow(int groupIndex) {
        mGroupDetailPopupWindow = new GroupBuyGuidePopupWindow(context, mOnclickListener);
        mGroupDetailPopupWindow.initGroupDetailData(mGroupBuyGroupInfo, groupIndex, mProductInfo.groupbuy_member_num, mProductInfo.groupbuy_effective_time, mProductInfo.currency);
        mGroupDetailPopupWindow.showAtLocation(mBottomFooterLayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    private void showPayZeroPopupWindow() {
        // The guide is marked read in memory and in preferences before it is shown, so it shows
        // once even if the popup is dismissed at once.
        mHasReadPayZeroGuide = true;
        FileUtil.saveBoolean("has_read_pay_zero_guide", true);
        mPayZeroGuidePopupWindow = new PayZeroGuidePopupWindow(context, mOnclickListener);
        mPayZeroGuidePopupWindow.initPayZeroGuideData(mProductInfo.groupbuy_effective_time, mProductInfo.groupbuy_member_num);
        mPayZeroGuidePopupWindow.showAtLocation(mBottomFooterLayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    private void showPomorionDetailPopup() {
        // The popup, its tracking event and its listeners are created once, on first open only.
        // Later calls reuse it, and setData is not called again, so it keeps the product data from
        // the first open.
        if (mPromotionPopup == null) {

            TrackDataManager.getInstance().insertTrackData(40, "track_type_event",
                    "androiddetailpage",
                    TrackDataManager.getInstance().generateEventTrackData("promotion area",
                            "show",
                            "show_promtionpopup_android"),
                    TrackDataManager.getInstance().generateEventLogData("promotion area",
                            "show",
                            "show_promtionpopup_android"));

            View popupView;
            popupView = LayoutInflater.from(getActivity()).inflate(
                    R.layout.layout_new_product_promotion_detail, null);
            mPromotionPopup = new PopupWindow(popupView,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);

            mPromotionDetailView = (PromotionNewLinearLayoutV2) popupView
                    .findViewById(R.id.pnrl_new_product_promotion_detail);
            mPromotionDetailView.setData(mProductInfo);
            mPromotionDetailView.showAll();
            popupView.findViewById(R.id.btn_new_product_promotion_detail).setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mPromotionPopup != null) {
                                mPromotionPopup.dismiss();
                            }
                        }
                    });
            // The popup does not close on outside touches. The dimmed background view takes those
            // taps and dismisses it instead.
            mPromotionPopup.setOutsideTouchable(false);
            mPromotionPopup.setWidth(AppUtil.getScreenWidth());
            mPromotionPopup.setHeight(getResources().getDimensionPixelSize(R.dimen.dip_size_1305px));
            mPromotionPopup.setAnimationStyle(R.style.PromotionPopupAnimation);

            mPromotionPopupBg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mPromotionPopup != null) {
                        mPromotionPopup.dismiss();
                    }
                }
            });
            // The background fades out over 300 ms and is set to GONE only after the fade ends, so
            // it does not vanish before the animation runs.
            mPromotionPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    AlphaAnimation animation = new AlphaAnimation(1.0f, 0.0f);
                    animation.setInterpolator(new AccelerateInterpolator());
                    animation.setDuration(300L);
                    animation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            mPromotionPopupBg.setVisibility(View.GONE);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                    mPromotionPopupBg.startAnimation(animation);
                }
            });
        }
        // The background must be visible before its fade-in starts. The popup is anchored below
        // mEmptyBottomView.
        mPromotionPopupBg.setVisibility(View.VISIBLE);
        AlphaAnimation animation = new AlphaAnimation(0.0f, 1.0f);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.setDuration(300L);
        mPromotionPopupBg.startAnimation(animation);
        mPromotionPopup.showAsDropDown(mEmptyBottomView, 0, 0);
    }
    public OnlyMessagePopupWindow mOnlyMsgPopupWindow;
    public int mFlag;

    /**
     * 显示订购的时候点击弹出
     */
    private void showPopUpWindowSkuView() {
        mSkuContentView.initSkuCoverImg();
        mSkuContentView.showSkuView();
        // The button state first follows reachability; the SKU checks below may then override it
        // for the selected SKU.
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
        mAddToCartBtnType = 1;
        mIsAddToCartDone = false;
        mIsBackAnimation = false;
        // With no SKU chosen yet a default selection is made; otherwise the chosen SKU is checked
        // against availability for the product's sales type.
        if (TextUtils.isEmpty(mSkuContentView.getSelectSkuValue())) {
            mSkuContentView.setDefaultClick();
        } else {
            String selectSku = mSkuContentView.getSelectSkuValue();
            // For "distribute" products a SKU is sellable unless it appears in the unavailable
            // set; a null set means every SKU is sellable.
            if ("distribute".equals(mProductInfo.sales_type)) {
                HashSet<String> distributeUnavailbleSkus = mProductInfo.distribute_unavailble_skus;
                if (distributeUnavailbleSkus == null || !distributeUnavailbleSkus.contains(selectSku)) {
                    // Processing time is reloaded only while the quantity is at most one.
                    if (mSkuContentView.getCurrentQty() <= 1) {
                        loadProcessingTime(mSkuContentView.getNewSkuValue());
                    }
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
                } else {
                    // Out of stock: the attribute row and add-to-cart button are disabled and
                    // greyed, and the button text changes to say so.
                    mSkuContentView.showPopMsg(mContext.getString(R.string.OutOfStock));
                    mSelectAttrsLayout.setClickable(false);
                    mSelectAttrsLayout.setEnabled(false);
                    mAddCart.setClickable(false);
                    mAddCart.setEnabled(false);
                    mAddCart.setBackgroundResource(R.color.dividecolor);
                    mAddToCartTv.setText(R.string.OutOfStock);
                    outlined.common.helper.text.MessageBuilder.setProcessingTimeHidden(true, mSkuContentView);
                }
            } else if ("stock".equals(mProductInfo.sales_type)) {
                HashMap<String, Integer> skuAvailableMap = mSkuContentView.getAvailableSkuMap();
                // For "stock" products a SKU is sellable only if it is a key of the available map;
                // a null map means every SKU is sellable.
                if (skuAvailableMap == null || skuAvailableMap.containsKey(selectSku)) {
                    if (mSkuContentView.getCurrentQty() <= 1) {
                        loadProcessingTime(mSkuContentView.getNewSkuValue());
                    }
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
                } else {
                    mSkuContentView.showPopMsg(mContext.getString(R.string.OutOfStock));
                    mSelectAttrsLayout.setClickable(false);
                    mSelectAttrsLayout.setEnabled(false);
                    mAddCart.setClickable(false);
                    mAddCart.setEnabled(false);
                    mAddCart.setBackgroundResource(R.color.dividecolor);
                    mAddToCartTv.setText(R.string.OutOfStock);
                    outlined.common.helper.text.MessageBuilder.setProcessingTimeHidden(true, mSkuContentView);
                }
            }
        }

        mSkuContentView.startAnimation(mSkuInAnimation);
        // 刷新选中的sku的价格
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
            JupiterLogUtil.getInstance().sendMsgJupiterLog("sku/%s_%s?page=%s", mProductInfo.item_name, mProductInfo.item_id, "ProductDetailWaterfallFragmentV2");
        }
        // The shadow behind the SKU panel fades in over 300 ms while the regular buy bar is hidden
        // and disabled so it cannot be tapped under the panel.
        mSkuPopShadowView.setVisibility(View.VISIBLE);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
        alphaAnimation.setInterpolator(new DecelerateInterpolator());
        alphaAnimation.setDuration(300);
        mSkuPopShadowView.startAnimation(alphaAnimation);
        mBuyCarContainer.setVisibility(View.GONE);
        mBuyCarContainer.setEnabled(false);
        mBuyCarContainer.setClickable(false);
        mSkuContentView.setVisibility(View.VISIBLE);
        //普通商品显示
        mGroupAddCartLayout.setVisibility(View.GONE);
        mAddCart.setVisibility(View.VISIBLE);
        mAddToCartTv.setVisibility(View.VISIBLE);
        mNormalAddCartLayout.setVisibility(View.VISIBLE);
        //打点
        if (mProductInfo.mFlashInfoEntity != null) {
            FlashTrackHelper.INSTANCE.itemOnFlashChannelClick();
            FlashTrackHelper.INSTANCE.flashItemAtcOnDetailPageShow();
            FlashTrackHelper.INSTANCE.flashItemAtcOnDetailPageClick();
        }
    }



    private void showResultView() {
        if (mFragmentContainerLayout != null) {
            mFragmentContainerLayout.setVisibility(View.VISIBLE);
        }
        if (mLoadingInfoView != null) {
            mLoadingInfoView.setVisibility(View.GONE);
        }
    }

    /** A retry starts: the progress dialog shows while the page's requests run again. */
    private void startLoading() {
        showLoading();
    }

    /** A request failed or the last awaited answer came: the progress dialog closes. */
    private void dismissLoading() {
        hideLoading();
    }

    /** An answer came: the progress dialog closes and the page's content is shown. */
    private void refreshContent() {
        dismissLoading();
        showResultView();
    }

    /** The shown prices follow the current currency. */
    private void refreshPageState() {
        setPrice();
    }

    /** A new lightning-sale check starts with no retries counted. */
    private void refreshCartState() {
        addToCartStatus = 0;
    }

    /** A lost lightning sale: the retry count and the sku confirm time start over. */
    private void resetLightningSale() {
        addToCartStatus = 0;
        lastSkuConfirmTime = 0;
    }

    private void showPresaleDiscription() {
        // A new popup is created on every call and anchored to the bottom of the footer.
        mOnlyMsgPopupWindow = new OnlyMessagePopupWindow(activity);
        mOnlyMsgPopupWindow.initGroupBuyGuideData(activity.getString(R.string.presaleDescription));
        mOnlyMsgPopupWindow.showAtLocation(mBottomFooterLayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }



    @NotNull
    private Intent toCustomActivity(SkuContentAbsView.SelectSku currentSku, Sku sku) {
        // The SKU, custom text and product are passed through static fields of SkuCustomActivity,
        // not through the intent, so they must be set before the activity starts.
        SkuCustomActivity.CustomeSku = sku;
        SkuCustomActivity.mCustomString = currentSku.customSku;//传递自定义字符串
        Intent intent = new Intent(activity, SkuCustomActivity.class);
        SkuCustomActivity.mPinf = mProductInfo;
        return intent;
    }
    private void showProductPhotos() {
        mLayoutProductImages.setVisibility(View.VISIBLE);
        // The outer image section is always shown; only the inner image list follows
        // mProductPhotoShowing.
        if (mProductPhotoShowing) {
            mLayoutImages.setVisibility(View.VISIBLE);
        } else {
            mLayoutImages.setVisibility(View.GONE);
        }
    }
    private void skipToShoppingCartActivity() {
        // When the root screen's cart tab (page 3) is current, the existing root activity is
        // brought back and asked to open the cart instead of starting a separate cart activity.
        if (RootActivity.mCurrentPage == 3) {
            Intent intent = new Intent(activity, RootActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("on_new_intent", "goo_root_cart");
            startActivity(intent);
        } else {
            startActivity(new Intent(activity, ShoppingCartActivity.class));
        }
        if (getActivity() != null) {
            getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        }
    }

    private void updateBlockNotesView() {
        // Cleared first so repeated calls do not append duplicate tags.
        mLayoutBlockNote.removeAllViews();
        for (int i = 0; i < mBlockNoteList.size(); i++) {
            BlockNote curItem = mBlockNoteList.get(i);
            View freeDutyInsuranceLabelView = LayoutInflater.from(activity).inflate(R.layout.layout_new_free_duty_insurance_label, mLayoutBlockNote, false);
            ImageView icon = freeDutyInsuranceLabelView.findViewById(R.id.icon_block_note);
            LinearLayout.LayoutParams layoutParam = (LinearLayout.LayoutParams) icon.getLayoutParams();
            // The first tag starts flush with the container; later tags get a fixed start margin
            // to separate them.
            if (i == 0) {
                layoutParam.setMarginStart(0);
            } else {
                layoutParam.setMarginStart(getResources().getDimensionPixelSize(R.dimen.dip_size_44px));
            }
            icon.setLayoutParams(layoutParam);

            TextView lableFreeDutyInsurance = freeDutyInsuranceLabelView.findViewById(R.id.label_free_duty_insurance);
            lableFreeDutyInsurance.setText(curItem.block_type_name);
            mLayoutBlockNote.addView(freeDutyInsuranceLabelView);
        }
        // 隐藏超出容器右边界的标签
        mLayoutBlockNote.post(new Runnable() {
            @Override
            public void run() {
                float rightBorder = mLayoutBlockNote.getX() + mLayoutBlockNote.getMeasuredWidth();
                int childCount = mLayoutBlockNote.getChildCount();
                if (childCount > 0) {
                    ArrayList<View> hideViews = new ArrayList<>();
                    for (int i = 0; i < childCount; i++) {
                        // Each inflated label view is assumed to be a LinearLayout whose second
                        // child is the text label, as in layout_new_free_duty_insurance_label.
                        LinearLayout itemView = (LinearLayout) mLayoutBlockNote.getChildAt(i);
                        TextView itemLabel = (TextView) itemView.getChildAt(1);
                        // A tag is hidden when its text would start at or past the container's
                        // right edge, so partly visible text stays but tags with no visible text
                        // are dropped.
                        float borderX = itemView.getLeft() + itemLabel.getLeft();
                        if (borderX >= rightBorder) {
                            hideViews.add(itemView);
                        }
                    }
                    if (hideViews.size() > 0) {
                        for (View hideView : hideViews) {
                            hideView.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });
    }

    private void updatePreSaleUIData(ProductInfo info) {
        Typeface iconfont = Typeface.createFromAsset(activity.getAssets(), "iconfont/iconfont.ttf");
        tv_label_progress.setVisibility(View.VISIBLE);
        new_presale_layout.setVisibility(View.VISIBLE);
        mCountTimer.setVisibility(View.VISIBLE);
        // The number of discount tiers drives the layout: three tiers show both upcoming price
        // steps, two hide the top step but keep its space (INVISIBLE), one shows only the filled
        // bar, and any other count hides the presale block and the timer.
        if (info.newPresellDiscount.size() == 3) {
            rl_progressBar.setVisibility(View.VISIBLE);
            ll_top_one.setVisibility(View.VISIBLE);
            ll_bottom_two.setVisibility(View.VISIBLE);
            iv_success_icon.setVisibility(View.GONE);
            PreSellProductDetail preSellProductDetailOne = info.newPresellDiscount.get(0);
            tv_first_progress.setText(preSellProductDetailOne.progress);
            tv_first_progress.setTextColor(Color.parseColor("#FF3F7E"));
            String progress = preSellProductDetailOne.progress;
            // The progress text is expected to end in one trailing character (a percent sign);
            // that character is cut off before parsing, so "45%" yields 45. A non-numeric body
            // throws NumberFormatException.
            int realProgress = Integer.parseInt(progress.substring(0, progress.length()-1));
            // Values from 1 to 3 are raised to 3 so a small but non-zero progress still shows a
            // visible sliver on the bar; 0 stays empty and values above 3 are used as they are.
            if (realProgress <= 3 && realProgress > 0) {
                pb.setProgress(3);
            } else {
                pb.setProgress(realProgress);
            }
            PreSellProductDetail preSellProductDetailTwo = info.newPresellDiscount.get(1);
            String priceText = "";
            // When the currency has a left symbol the tier price is shown; otherwise the regular
            // sale price is shown instead of the tier price.
            String currSymbol = AppConfigUtil.getInstance().getSymbolLeft(info.currency);
            if (!TextUtils.isEmpty(currSymbol)) {
                priceText = CountryExtKt.textSymbolLeftPrice(preSellProductDetailTwo.price, info.currency);
            } else {
                priceText = CountryExtKt.textSymbolLeftPrice(info.sale_price, info.currency);
            }
            String oldPriceText = CountryExtKt.textSymbolLeftPrice(info.sale_price, info.currency);

            tv_top_price.setText(priceText);
            outlined.common.helper.text.MessageBuilder.setProgressText(new StringBuilder(activity.getString(R.string.new_presale_progress_over)), preSellProductDetailTwo.progress, tv_top_progress);

            PreSellProductDetail preSellProductDetailThree = info.newPresellDiscount.get(2);
            String priceTextThree = "";
            if (!TextUtils.isEmpty(currSymbol)) {
                priceTextThree = CountryExtKt.textSymbolLeftPrice(preSellProductDetailThree.price, info.currency);
            } else {
                priceTextThree = CountryExtKt.textSymbolLeftPrice(info.sale_price, info.currency);
            }
            tv_bottom_price.setText(priceTextThree);
            outlined.common.helper.text.MessageBuilder.setProgressText(new StringBuilder(activity.getString(R.string.new_presale_progress_over)), preSellProductDetailThree.progress, tv_bottom_progress);

            tv_top_up_one.setTypeface(iconfont);
            tv_bottom_up_two.setTypeface(iconfont);
            tv_top_up_one.setText(activity.getString(R.string.icon_new_presale_price_increase));
            tv_bottom_up_two.setText(activity.getString(R.string.icon_new_presale_price_increase));
        } else if (info.newPresellDiscount.size() == 2) {
            rl_progressBar.setVisibility(View.VISIBLE);
            ll_top_one.setVisibility(View.INVISIBLE);
            ll_bottom_two.setVisibility(View.VISIBLE);
            iv_success_icon.setVisibility(View.VISIBLE);
            PreSellProductDetail preSellProductDetailOne = info.newPresellDiscount.get(0);
            tv_first_progress.setText(preSellProductDetailOne.progress);
            tv_first_progress.setTextColor(Color.parseColor("#FFB200"));
            Drawable drawable = getResources().getDrawable(R.drawable.code_pb_bg);
            pb.setProgressDrawable(drawable);
            pb.setProgress(100);
            PreSellProductDetail preSellProductDetailTwo = info.newPresellDiscount.get(1);
            String priceTextTwo = "";
            String currSymbol = AppConfigUtil.getInstance().getSymbolLeft(info.currency);
            if (!TextUtils.isEmpty(currSymbol)) {
                priceTextTwo = CountryExtKt.textSymbolLeftPrice(preSellProductDetailTwo.price, info.currency);
            } else {
                priceTextTwo = CountryExtKt.textSymbolLeftPrice(info.sale_price, info.currency);
            }
            tv_bottom_price.setText(priceTextTwo);
            outlined.common.helper.text.MessageBuilder.setProgressText(new StringBuilder(activity.getString(R.string.new_presale_progress_over)), preSellProductDetailTwo.progress, tv_bottom_progress);
            tv_bottom_up_two.setTypeface(iconfont);
            tv_bottom_up_two.setText(activity.getString(R.string.icon_new_presale_price_increase));
        } else if (info.newPresellDiscount.size() == 1) {
            rl_progressBar.setVisibility(View.VISIBLE);
            ll_top_one.setVisibility(View.GONE);
            ll_bottom_two.setVisibility(View.GONE);
            iv_success_icon.setVisibility(View.VISIBLE);
            PreSellProductDetail preSellProductDetailOne = info.newPresellDiscount.get(0);
            tv_first_progress.setText(preSellProductDetailOne.progress);
            tv_first_progress.setTextColor(Color.parseColor("#FFB200"));
            Drawable drawable = getResources().getDrawable(R.drawable.code_pb_bg);
            pb.setProgressDrawable(drawable);
            pb.setProgress(100);
        } else {
            mCountTimer.setVisibility(View.GONE);
            new_presale_layout.setVisibility(View.GONE);
        }

        // The favorite view and the countdown share the spot, so the favorite view is shown only
        // when the timer was hidden by the tier check above.
        mFavoriteView.setVisibility(mCountTimer.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
        // Remaining time is the server end timestamp minus the device clock in milliseconds; it
        // can be negative if the sale has already ended or the clock is ahead.
        long time = info.newPresellEndTimestamp - System.currentTimeMillis();
        mCountTimer.setTime(time);
        mCountTimer.startCountDown();
    }


    public static void callFavoriteRemove(ProductDetailWaterfallFragmentV2 favoriteView, String id) {
        favoriteView.favoriteRemove(id);
    }

    public static void callSetFavoriteStatus(ProductDetailWaterfallFragmentV2 favoriteView, boolean is_close) {
        favoriteView.setFavoriteStatus(is_close);
    }

    private void updateCountryCurrency() {
        String currentCountry = FileUtil.loadString(activity, "pref_country_name");
        // Nothing is updated when no country name has been saved.
        if (currentCountry != null && !"".equals(currentCountry)) {
            if (mCountryNameTv != null) {
                mCountryNameTv.setText(currentCountry);
            }
            String tmpName = currentCountry;
            // Turns the stored country name into a drawable-name suffix: lower case, punctuation
            // removed, separators turned into underscores, so "Cote d'Ivoire" becomes
            // "cote_divoire".
            tmpName = tmpName.trim().toLowerCase()
                    .replace(", ", "_")
                    .replace("(", "")
                    .replace(")", "")
                    .replace("'", "")
                    .replace(".", "")
                    .replace("\u00e9", "")
                    .replace(",", "_")
                    .replace("-", "_")
                    .replace(" ", "_")
                    .replace(" ", "_");

            String packageName = activity.getPackageName();
            String drawableId = PathStringHelpers.concatStrings("icon_header_country_", tmpName);

            // getIdentifier returns 0 when no drawable matches, in which case the flag is left
            // unchanged and only a debug log is written.
            int resId = getResources().getIdentifier(drawableId, "drawable", packageName);
            if (resId > 0 && mCountryImage != null) {
                mCountryImage.setImageDrawable(activity.getResources().getDrawable(resId));
            } else {
                Log.d("CountrySelectActivity", "updateShipToCountry image_name = " + drawableId + ", countryName = " + currentCountry);
            }

        }
    }

    public TypedArray mRandomResArray;
    public String mEndtimes;
    public int mScreenHeight;
    public ZeusSkuValidationRequest mSkuValidationRequest;

    public int addToCartStatus;
    public boolean mFeatureABCombineSale;
    public SimilarProductsAdapter mSimilarProductsAdapter;


    // static entry points to private members
    public static void accessFavoriteAdd(ProductDetailWaterfallFragmentV2 fragment, String s, ProductInfo info) {
        fragment.favoriteAdd(s, info);
    }

    public static void accessHandleSpecificationsView(ProductDetailWaterfallFragmentV2 fragment) {
        fragment.handleSpecificationsView();
    }

    public static void accessOnAddedToCartSuccessful(ProductDetailWaterfallFragmentV2 fragment) {
        fragment.onAddedToCartSuccessful();
    }

    public static void accessOnViewPageScrollAlphaAnimation(ProductDetailWaterfallFragmentV2 fragment, int distance,
                                                            float alphaPercent, int alphaMax) {
        fragment.onViewPageScrollAlphaAnimation(distance, alphaPercent, alphaMax);
    }

    public static void accessHandleAfterProductImgSizesDownload(ProductDetailWaterfallFragmentV2 fragment) {
        fragment.handleAfterProductImgSizesDownload();
    }

    @Override
    public void OnHeadersVisibilityChanged() {
        if (mRvSimilarProducts == null || mSimilarProductsAdapter == null) {
            return;
        }
        mSimilarProductsAdapter.setViewVisibility(ViewVisibilityUtil.getViewVisibility(mRvSimilarProducts));
        // Refreshes the list only when the adapter reports that items have come back into view.
        final boolean hasNot = mSimilarProductsAdapter.reAppear();
        if (hasNot) {
            mSimilarProductsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Approximate scroll offset: only the first visible child's top is used, so it is exact only
     * while the first item is on screen. An empty list gives 0.
     */
    public int getScrollY(PLA_AbsListView view) {
        View c = view.getChildAt(0);
        if (c == null) {
            return 0;
        }
        int top = c.getTop();
        return -top;
    }

    public void addToCartBtnClick() {
        // Type 2 means the click opens the sku pop-up; any other value adds to cart directly.
        if (mAddToCartBtnType == 2) {
            // Group-buy with a chosen group: find that group and show its first sponsor. The index
            // passed is the group's position in the list, not the sponsor's.
            if (mAddToCartGroupBuy && mSelectedGroupId != 0 && mGroupBuyGroupInfo != null && mGroupBuyGroupInfo.groupList != null && mGroupBuyGroupInfo.groupList.size() > 0) {
                for (int i = 0; i < mGroupBuyGroupInfo.groupList.size(); i++) {
                    GroupBuyGroupInfo.GroupBuyGroup group = mGroupBuyGroupInfo.groupList.get(i);
                    if (group != null && mSelectedGroupId == group.groupbuyId) {
                        ArrayList<GroupBuyGroupInfo.GroupBuyGroupCustomInfo> infoList = group.customInfosList;
                        if (infoList != null && infoList.size() > 0) {
                            for (int j = 0; j < infoList.size(); j++) {
                                GroupBuyGroupInfo.GroupBuyGroupCustomInfo info  = infoList.get(j);
                                if (info!= null && info.sponsor) {
                                    mSkuContentView.initGroupBuySponsorInfo(true,info.customerPhoto, info.customerName, i, false);
                                    break;
                                }
                            }
                        } else {
                            // no custom info: no sponsor to show
                            mSkuContentView.initGroupBuySponsorInfo(false, null, null,
                                    0, false);
                        }
                        break;
                    }
                }
            } else if (mAddToCartGroupBuy && mSelectedGroupId == 0) {
                mSkuContentView.initGroupBuySponsorInfo(false, null, null,
                        0, true);
            } else {
                mSkuContentView.initGroupBuySponsorInfo(false, null, null,
                        0, false);
            }

            showPopUpWindowSkuView();
        } else {
            // During a running lightning sale that is not a group buy, a logged-out user is sent
            // to login first (request code 9529) instead of adding to cart.
            if (EndTime.isLightningSaleBegin(mProductInfo.lightningSaleStartTime) && !mProductInfo.is_group_buying && !AppUtil.isLogin(
                    mContext)) {
                AppUtil.jumpLoginForResult((Activity) mContext, "fromProductDetail", 9529);
            } else {
                addToCartDone();
            }

        }
    }

    public void hidePopUpSkuView() {
        // re-enable the add-to-cart button
        mAddCart.setClickable(true);
        mAddCart.setEnabled(true);

        if (mProductInfo != null && mProductInfo.is_group_buying) {
            mAddCart.setBackgroundResource(R.drawable.add_to_cart_bg_groupbuy);
        } else {
            mAddCart.setBackgroundResource(R.color.product_add_cart_cor);

        }

        // Lightning sale version 2 labels the button Buy Now; every other version uses Add To
        // Cart. mProductInfo must be non-null here even though the check above allows null.
        if (mProductInfo.lightningSaleVersion == 2) {
            mAddToCartTv.setText(R.string.Buy_Now);
        } else {
            mAddToCartTv.setText(R.string.AddToCart);
        }

        mSelectAttrsLayout.setClickable(true);
        mSelectAttrsLayout.setEnabled(true);
        mBuyCarContainer.setEnabled(true);
        mBuyCarContainer.setClickable(true);

        // Marks that the sku close animation is running, so listeners of the out animation can
        // tell it from the opening one.
        mIsBackAnimation = true;

        // After closing, the next button click opens the sku pop-up again.
        mAddToCartBtnType = 2;
        mSkuContentView.startAnimation(mSkuOutAnimation);

        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0f);
        alphaAnimation.setInterpolator(new AccelerateInterpolator());
        alphaAnimation.setDuration(300);
        mSkuPopShadowView.startAnimation(alphaAnimation);
        initBottomAddCartLayout(mProductInfo.is_group_buying);
        mBuyCarContainer.setVisibility(View.VISIBLE);
    }

    public int getAddToCartBtnType() {
        return mAddToCartBtnType;
    }

    public ProductInfo getProductInfo() {
        return mProductInfo;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered on every create; an unregister must match it to avoid a leaked subscriber.
        EventBus.getDefault().register(this);
        isLitb = true;
        Bundle extra = getArguments();
        if (extra != null) {
            mProductID = extra.getString("product_id");
            mRecommendId = extra.getString("recommend_id");
            mPrmCode = extra.getString("prm_code");
            mEndtimes = extra.getString("end_time");
            // The EDM key is read from the per-product preference; with no product id its name
            // becomes "pref_edm_key_null".
            mEdmKey = FileUtil.loadString("pref_edm_key_" + mProductID);
            mForwardCategoryId = extra.getString("product_forward_category_id");
            mProductInfo = (ProductInfo) extra.getSerializable("bundle_key_productinfo");
        }
        mHasReadPayZeroGuide = FileUtil.loadBoolean("has_read_pay_zero_guide", false);
        mFeatureABCombineSale = true;
        mScreenWidth = AppUtil.getScreenWidth();
        mScreenHeight = AppUtil.getScreenHeight();

        mImageLoader = new GlideImageLoader(mContext);
        // Typed array obtained here; it should be recycled when the fragment is destroyed.
        mRandomResArray = mContext.getResources().obtainTypedArray(R.array.group_buy_default_header_bg_array);
        mClient = new GoogleApiClient.Builder(mContext).addApi(AppIndex.API).build();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        mInflater = inflater;

        // If the layout cannot inflate, the host activity is finished; mRootView stays null, view
        // setup is skipped and null is returned, but the loads below still run.
        try {
            mRootView = mInflater.inflate(R.layout.product_detail_new_fragment_waterfall_v2, container, false);
        } catch (InflateException e) {
            e.printStackTrace();
            getActivity().finish();
        }
        if (mRootView != null) {
            initView(mRootView);
            initListener();
            loadFirstPhotoInfo();
        }
        // Set even when inflation failed.
        mCanLoadMoreInfo = true;
        loadCategoryPath();
        loadKeyFeature();
        refreshPageState();
        return mRootView;
    }

    public void onCurrencyChange() {
        refreshPageState();
        if (mListView != null) {
            mListView.loadListData(true);
        }
        // Shipping reachability is reloaded only once the sku view exists.
        if (mSkuContentView != null) {
            loadItemShippingReachable();
        }
        updateCountryCurrency();
        if (mProductInfo != null) {
            updateSupplierProducts();
            loadYoumayalsolikeData();
            loadSimilarProducts();
        }
    }

    private void updateShippingTime() {
        final boolean shippingTimeEmpty = AppUtil.isEmptyString(mProductInfo.shipping_method_title)
                && AppUtil.isEmptyString(mProductInfo.shipping_time_min) && AppUtil.isEmptyString(
                mProductInfo.shipping_time_max);
        if (shippingTimeEmpty) {
            mTvShippingTime.setVisibility(View.GONE);
        } else {
            final String days = mContext.getString(R.string.business_days);
            String shippingTimeStr = mContext.getString(R.string.ShippingTime);

            StringBuilder builder = new StringBuilder(shippingTimeStr);
            builder.append(":");
            builder.append(mProductInfo.shipping_method_title);
            builder.append(" ");
            String shippingTime = new StringBuilder(builder).append(mProductInfo.shipping_time_min)
                    .append("-")
                    .append(mProductInfo.shipping_time_max)
                    .append(" ")
                    .append(days)
                    .toString();
            SpannableString sp = new SpannableString(shippingTime);
            // The span covers only "min-max": it starts after the "title:method " prefix and spans
            // min length plus max length plus one for the dash, so "3" and "7" color "3-7" (three
            // chars). The days suffix stays uncolored. A null min or max here would throw, since
            // only the all-empty case is excluded above.
            sp.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.titlered)), builder.length(),
                    builder.length() + mProductInfo.shipping_time_min.length() + mProductInfo.shipping_time_max
                            .length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTvShippingTime.setText(sp);
            mTvShippingTime.setVisibility(View.VISIBLE);
        }
    }

    private void updateSupplierProducts() {
        // Supplier products need the top category and a positive manufacturer id; requests page 1
        // with 18 items over the "7d" window.
        if (mProductInfo == null || AppUtil.isEmptyString(mTopCategoryId) || mProductInfo.manufacturers_id <= 0) {
            return;
        }
        SupplierProductsZeusRequest request = new SupplierProductsZeusRequest(this);
        request.get(mTopCategoryId, mProductInfo.manufacturers_id, 1, 18, "7d");
    }


    public void getCouponStatus(String item_id) {
        new QueryNewUserCouponRequest(RequestType.TYPE_QUERY_NEW_USER_COUPON, new RequestResultListener() {
            @Override
            public void onFailure(@Nullable LitbError litbError) {
                mCouponView.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(@Nullable RequestType requestType, @Nullable Object object) {
                CouponListInfo couponListInfo = (CouponListInfo) object;
                // The view is shown only when the response says a coupon exists and the list is
                // non-empty; only the first coupon is displayed.
                if (couponListInfo != null && couponListInfo.getHasCoupon() && couponListInfo.getCouponList() != null && couponListInfo.getCouponList().size() > 0) {
                    mCouponView.setVisibility(View.VISIBLE);
                    int discount;
                    // A missing discount is treated as 0, so the coupon model gets 100 - 0 = 100;
                    // a discount of 15 gives 85.
                    if (couponListInfo.getCouponList().get(0).getCoupon_discount() == null) {
                        discount = 0;
                    } else {
                        discount = couponListInfo.getCouponList().get(0).getCoupon_discount();
                    }
                    //将返回来的数据转换成Model
                    CouponBean couponBean = new CouponBean(CurrencyUtil.Companion.getCurrency(), couponListInfo.getCouponList().get(0).getCoupon_amount(), couponListInfo.getCouponList().get(0).getCoupon_minimum_order(), CouponBean.Companion.converType(couponListInfo.getCouponList().get(0).getCoupon_kind()), 100 - discount, couponListInfo.getCouponList().get(0).getCoupon_expire_date(), couponListInfo.getReceived(), couponListInfo.getCouponList().get(0).getCoupon_start_date(), null);
                    mCouponView.setData(couponBean);
                } else {
                    mCouponView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(@Nullable RequestType requestType, @Nullable Object object) {
                mCouponView.setVisibility(View.GONE);
            }
        }).queryNewUserCoupon(item_id);
    }

    public boolean allSkusSelected() {
        // With no sku view or a product without skus this returns false, so validation and price
        // checks never run for such products.
        if (mSkuContentView == null || mSkuContentView.isNoSku()) {
            return false;
        }
        ArrayList<SkuContentAbsView.SelectSku> selectedSkus = mSkuContentView.getSelectedSku();
        if (selectedSkus == null) {
            return false;
        }
        for (int i = 0; i < selectedSkus.size(); i++) {
            SkuContentAbsView.SelectSku sku = selectedSkus.get(i);
            // A "select" sku counts as chosen when it has a value id or a custom sku text; any
            // other mode needs non-blank typed text. One unchosen sku makes the whole check false.
            final boolean skuHasSelected = (sku.skuMod.equals("select") && (!(sku.valueId == null
                    && TextUtils.isEmpty(sku.customSku))))
                    || (!sku.skuMod.equals("select") && !TextUtils.isEmpty(sku.editText.getText().toString()
                    .trim()));
            if (!skuHasSelected) {
                return false;
            }
        }
        return true;
    }

    public void checkSkuValidationAndPrice() {
        if (!allSkusSelected()) {
            return;
        }
        // Only one validation request object is kept; an in-flight request is cancelled before the
        // new one is sent, so a stale response cannot overwrite the price for the newest
        // selection.
        if (mSkuValidationRequest != null) {
            HttpManager.getInstance().cancelAll(mSkuValidationRequest);
        } else {
            mSkuValidationRequest = new ZeusSkuValidationRequest(this);
        }
        String skuValue = mSkuContentView.getUpdateSkuValue();
        if (!TextUtils.isEmpty(skuValue)) {
            mSkuValidationRequest.get(mProductID, skuValue);
        }
    }

    public void checkPromotion() {
        // Retries of the winner check are capped: after five attempts, or once 30000 ms (30 s)
        // have passed since the last sku confirm, the counter resets and the error path runs
        // instead of another request.
        if (addToCartStatus >= 5 || System.currentTimeMillis() - lastSkuConfirmTime >= 30000) {
            addToCartStatus = 0;
            isWinnerError();
        } else {
            addToCartStatus++;
            new PromotionIsWinnerRequest(this).get(mProductInfo.item_id
                    , mProductInfo.lightningSaleRuleId);
            // Both entry points stay unclickable until the winner response re-enables them, so the
            // user cannot fire a second check while one is pending.
            mSelectAttrsLayout.setClickable(false);
            mAddCart.setClickable(false);
        }
    }

    public String getColor(int alpha) {
        // Builds "#" followed by the decimal alpha, then deletes the characters at index 1 twice,
        // i.e. the first two digits. For alpha 255 that gives "#5"; inputs under three digits lose
        // more than the digits they have, and a one-digit value throws.
        return new StringBuilder(shared.util.text.concat.MessageBuilder.appendIntAndBuild(alpha, PathStringHelpers.newBuilderFrom("#")))
                .deleteCharAt(1).deleteCharAt(1).toString();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 9528 is handled; the result code and data are ignored, so the page
        // opens even when the prior step was cancelled.
        if (9528 == requestCode) {
            goQASubmitPage();
        }
    }

    public boolean mIsVisible;
    public CustomDialog mGroupBuyGuideDialog;


    @Override
    public void onDestroy() {
        // The receiver and the EventBus are unregistered first, so no callback reaches the
        // fragment while it is being torn down.
        BoxApplication.getLocalBroadcastManager().unregisterReceiver(mRefreshReceiver);
        EventBus.getDefault().unregister(this);
        if (isLitb) {
            // The countdown timer is only used when isLitb is set, so it is stopped only in that
            // case.
            if (mCountTimer != null) {
                mCountTimer.stopCountDown();
            }
        }
        if (likeList != null) {
            likeList.clear();
        }

        // Dialogs and popups are dismissed and nulled so they cannot outlive the fragment's
        // window.
        if (mGroupBuyGuideDialog != null) {
            mGroupBuyGuideDialog.dismiss();
            mGroupBuyGuideDialog = null;
        }

        if (mGroupDetailPopupWindow != null) {
            mGroupDetailPopupWindow.dismiss();
            mGroupDetailPopupWindow = null;
        }
        if (mPayZeroGuidePopupWindow != null) {
            mPayZeroGuidePopupWindow.dismiss();
            mPayZeroGuidePopupWindow = null;
        }
        //  顶部图的adapter移除
        if (mTopImgPagerAdapter != null) {
            mTopImgPagerAdapter.clearResource();
            mTopImgPagerAdapter = null;
        }
        if (mProductPhotoList != null) {
            mProductPhotoList.clear();
            mProductPhotoList = null;
        }
        if (mSkuContentView!=null){
            // The animation listener is detached before the SKU view releases its resources, so a
            // running animation cannot call back into released state.
            mSkuOutAnimation.setAnimationListener(null);
            mSkuContentView.setAnimation(null);
            mSkuContentView.releaseResource();
        }
        if (mRelatedCategories != null) {
            mRelatedCategories.clear();
        }
        if (mGroupCountDownView != null) {
            // The countdown views' pending callbacks are removed so they stop posting updates
            // after destroy.
            mGroupCountDownView.removeCallback();
        }
        if (mGroupBuyNewCountingDownView != null) {
            mGroupBuyNewCountingDownView.removeCallback();
        }
        if (mAddModuleList != null) {
            mAddModuleList.clear();
        }

        mRefreshReceiver = null;
        // super.onDestroy runs only after every listener, timer and collection has been cleared.
        super.onDestroy();
        System.gc();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @Override
    public void onFailure(final RequestType type, final Object data) {
        // Dispatches on the RequestType ordinal, so each case number is tied to the enum's
        // declaration order. Inserting or reordering enum constants silently changes which branch
        // handles a failure.
        switch (type.ordinal()) {
            case 40:
                mIsDetailSuccessResponse = false;
                mIsFreeGiftEmpty = true;
                dismissLoading();
                if (data != null && data instanceof String) {
                    String info = (String) data;
                    // The "Item not found" message closes the whole screen once the user confirms.
                    // The return skips clearing the photos and showing the error view, because the
                    // screen is about to finish.
                    if (info.indexOf("Item not found in our system") != -1) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                        builder.setDialogMessage(info);
                        builder.setPositiveBut(mContext.getResources().getString(R.string.OK), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The activity may already be gone when the button is tapped, so
                                // finish is attempted only while it is still attached.
                                if (getActivity() != null) {
                                    getActivity().finish();
                                    getActivity().overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                                }

                            }
                        });
                        AlertDialog alertDialog = builder.create(false);
                        alertDialog.show();
                        return;
                    }
                }
                if (mProductPhotoList != null) {
                    mProductPhotoList.clear();
                    if (mTopImgPagerAdapter != null) {
                        mTopImgPagerAdapter.notifyDataSetChanged();
                    }
                }
                mIsProductPhotoDataLoaded = false;
                showErrorView();
                break;
            case 150:
                // A failed photo request still counts as answered, so the loading gate below is
                // not blocked forever.
                mIsProductPhotoSuccessResponse = true;
                // The page counter is shown only once a detail response has succeeded.
                if (!(mIsDetailSuccessResponse || mIsDetailForAppSuccessResponse)) {
                    return;
                }
                if (mProductPhotoList != null) {
                    mTopImgPageNum.setVisibility(View.VISIBLE);
                    String currNum = String.format(mContext.getResources().getString(R.string.current_page_num), 1, mProductPhotoList.size());
                    SpannableStringBuilder builder = new SpannableStringBuilder(currNum);
                    //设置字体大小
                    builder.setSpan(new AbsoluteSizeSpan((int) mContext.getResources().getDimension(R.dimen.text_size_48px)), 0, String.valueOf(1).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mTopImgPageNum.setText(builder);
                }
                // Each response branch sets its own flag and then checks all the others. Loading
                // stays visible until every flag is true and the detail is loaded.
                if (mIsDetailSuccessResponse && mIsSpecificationsResponse && mIsProductPhotoSuccessResponse && mIsReviewResponse && mIsKeyFeatureRponse && mIsProductDetailLoaded) {
                    dismissLoading();
                }
                break;
            case 44:
                mIsReviewResponse = true;
                // This branch has just set mIsReviewResponse, so the constant true takes its place
                // in the check.
                if (mIsDetailSuccessResponse && mIsSpecificationsResponse && mIsProductPhotoSuccessResponse && 1 != 0 && mIsKeyFeatureRponse && mIsProductDetailLoaded) {
                    dismissLoading();
                }
                break;
            case 53:
                if (data != null && data instanceof String) {
                    // likeList holds pending review positions in request order. The oldest one is
                    // taken as the position this failure belongs to.
                    if (likeList.size() > 0) {
                        int position = likeList.get(0).intValue();
                        likeList.remove(0);
                        if (AppUtil.getNetWorkType().equalsIgnoreCase("")) {
                            ToastUtil.showMessage(mContext, getString(R.string.pleaseCheckYourNetworkConnection));
                        } else if (mReviewDataList.get(position).isLike) {
                            ToastUtil.showMessage(mContext, getString(R.string.youLikedItAlready));
                        } else {
                            ToastUtil.showMessage(mContext, getString(R.string.pleaseCheckYourNetworkConnection));
                        }
                    }
                }
                break;
            case 95:
                if (data != null && data instanceof String) {
                    ToastUtil.showMessage(mContext, (String) data);
                }
                dismissLoading();
                break;
            case 235:
                mSimilarProductsArea.setVisibility(View.VISIBLE);
                break;
            case 45:
                mAreaYoumayalsolike.setVisibility(View.GONE);
                break;
            case 133:
            case 136:
                mIsSpecificationsResponse = true;
                // Same completion gate as above, with this branch's own flag replaced by the
                // constant true.
                if (mIsDetailSuccessResponse && mIsReviewResponse && mIsProductPhotoSuccessResponse && 1 != 0 && mIsKeyFeatureRponse && mIsProductDetailLoaded) {
                    dismissLoading();
                }
                break;
            case 134:
                mListView.hideSupplierProducts();
                break;
            case 137:
                mIsKeyFeatureRponse = true;
                // Same completion gate, with the key-feature flag already set just before it.
                if (mIsDetailSuccessResponse && mIsReviewResponse && mIsProductPhotoSuccessResponse && mIsSpecificationsResponse && 1 != 0 && mIsProductDetailLoaded) {
                    dismissLoading();
                }
                break;
            case 77:
                // The local favorites copy is updated here on the failure path too, keeping it in
                // step with what the user chose.
                LocalFavorites.getInstance().add(mProductID, mProductInfo);
                //自己操作增加香提列表商品
                break;
            case 78:
                setFavoriteStatus(false);
                break;
            case 79:
                LocalFavorites.getInstance().remove(mProductID);
                //自己操作删除香提列表商品
                break;
            case 187:
                dismissLoading();
                if (data != null && data instanceof String) {
                    String info = (String) data;
                    if (info.indexOf("sku not found in our system") != -1) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                        builder.setDialogMessage(info);
                        builder.setPositiveBut(mContext.getResources().getString(R.string.OK), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        });
                        // Unlike the item case, this dialog only informs the user. The OK button
                        // just closes it and the screen stays open.
                        builder.create(false).show();
                    }
                }
                break;
            case 188:
                checkPromotion();
                mLayoutBrandProductItemList.setVisibility(View.GONE);
                break;
            case 189:
                Toast.makeText(mContext, "Pleast try again later.", Toast.LENGTH_LONG).show();
                break;
            case 48:
                mLayoutBrandProductItemList.setVisibility(View.GONE);
                break;

        }
    }


    @Subscribe
    public void onMessageEvent(BusEvent event) {
        // Country changes reload the detail, since the data shown depends on the selected country.
        // Logout resets the cart badge to "0".
        if (event != null) {
            String msg = event.getEventContent();
            if (!TextUtils.isEmpty(msg)) {
                if ("busevent_msg_country_changed".equals(msg)) {
                    loadBabyDetail();
                } else if ("BUSEVENT_LOGOUT".equals(msg)) {
                    refreshCartIcon("0", mNumHint);
                }
            }
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // Cleared on pause and set again in onResume, so it tracks whether the fragment is in the
        // foreground.
        mIsVisible = false;

    }


    /**
     * Data Refresh
     */

    @Override
    public void onResume() {
        super.onResume();
        // Analytics are sent and reviews reloaded only once detail data exists and has loaded
        // successfully. This avoids empty ids in the events.
        if (mProductInfo != null && mIsDetailSuccessResponse) {
            JupiterLogUtil.getInstance().sendProductDetailMsgWithPrm(mProductInfo.products_url, mProductInfo.item_id, mPrmCode, mTopCategoryId);
            HashMap<String, Object> props = new HashMap<>();
            props.put("product_id", mProductInfo.item_id);
            props.put("cat_id", mProductInfo.cid);
            props.put("currency", mProductInfo.currency);
            AppsFlyerLib.getInstance().logEvent(mContext, "product_page", props);
            loadBabyReviews();
        }
        mIsVisible = true;
        // A detail load requested while the fragment was hidden runs here once. The flag is
        // cleared so later resumes do not reload.
        if (needLoadDetail) {
            loadBabyDetail();
            needLoadDetail = false;
        }
    }

    /**
     * Scroll Listener
     **/

    @Override
    public void onScrollChanged(CustomScrollView scrollView, int x, int y, int oldX, int oldY) {
        // The first threshold is derived from the top image height. The title bar begins to turn
        // opaque once the scroll passes it.
        float dis = helper.ui.res.dimen.MessageBuilder.adjustByDimen(mContext, R.dimen.dip_size_300px, mTopImgs.getHeight());
        int alphaHeight = (int) helper.ui.res.dimen.MessageBuilder.adjustByDimen(mContext, R.dimen.title_bar_height, dis);
        float alpha = 0f;
        if (y >= alphaHeight) {// 滑动距离大于轮播高度，则设置为不透明
            // A non-positive threshold gives offset 0, so alpha stays 0 instead of jumping.
            int offset = alphaHeight > 0 ? y - alphaHeight : 0;
            // Alpha grows linearly over one dip_size_300px span. For example, with a 300px span
            // and an offset of 150, alpha is 0.5. Anything past the span is clamped to 1.
            alpha = (float) offset / (int) mContext.getResources().getDimension((R.dimen.dip_size_300px));
            if (alpha > 1) {
                alpha = 1;
            } else if (alpha < 0) {
                alpha = 0;
            }
            if (mTitleBarAlphaChangeListener != null) {
                mTitleBarAlphaChangeListener.onAlphaChangeListener(alpha);

            }
        } else {// 滑动距离小于轮播高度，则设置为透明
            if (mTitleBarAlphaChangeListener != null) {
                mTitleBarAlphaChangeListener.onAlphaChangeListener(0);
            }
        }


        // The lightning-sale bar uses a second threshold derived from the 670px and 140px
        // dimensions. It fades over the same 300px span.
        dis = helper.ui.res.dimen.MessageBuilder.adjustByDimen(mContext, R.dimen.dip_size_670px, mTopImgs.getHeight());
        dis = helper.ui.res.dimen.MessageBuilder.adjustByDimen(mContext, R.dimen.dip_size_140px, dis);

        alphaHeight = (int) helper.ui.res.dimen.MessageBuilder.adjustByDimen(mContext, R.dimen.title_bar_height, dis);

        if (y >= alphaHeight) {// 滑动距离大于轮播高度，则设置为不透明
            int offset = alphaHeight > 0 ? y - alphaHeight : 0;
            alpha = (float) offset / (int) mContext.getResources().getDimension((R.dimen.dip_size_300px));
            if (alpha > 1) {
                alpha = 1;
            } else if (alpha < 0) {
                alpha = 0;
            }
            if (mTitleBarAlphaChangeListener != null) {
                mTitleBarAlphaChangeListener.onLightningSaleListener(alpha);

            }
        } else {// 滑动距离小于轮播高度，则设置为透明
            if (mTitleBarAlphaChangeListener != null) {
                mTitleBarAlphaChangeListener.onLightningSaleListener(0);
            }
        }
        if(mTopImgs!=null) {
            // Moving the images half as fast as the scroll gives a parallax effect. For example,
            // y=200 shifts them down by 100px.
            ViewCompat.setTranslationY(mTopImgs, y * 0.5f);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // This connect is paired with the disconnect in onStop, so the client is only connected
        // while the fragment is started.
        mClient.connect();
    }

    @Override
    public void onStop() {
        super.onStop();

        // The indexing view action is ended before disconnecting, because ending it needs a
        // connected client.
        if (mViewAction != null) {
            AppIndex.AppIndexApi.end(mClient, mViewAction);
        }
        mClient.disconnect();
    }
    public View mGroupBuyBuyingListLayout;
    public TextView mGroupDetailGuide;
    public Specifications mSpecifications;
    public SpecificationsAdpter mSpecificationsAdpter;
    public int mBuyCheckStatus;

    /**
     * Holds the views of one inline group-buy row, inflated from group_buy_single_item.
     */
    public static final class GroupHolder {
        public CircleImageView avatarView;
        public TextView nameTv;
        public GroupBuyDetailCountingView countdownView;
        public TextView joinButton;
        public RelativeLayout contentLayout;
    }

    /**
     * Each case reads response as the model type for that request. A response of another type
     * throws ClassCastException here.
     */
    @Override
    public void onSuccess(RequestType type, final Object response) {
        // Cases are RequestType ordinals.
        switch (type.ordinal()) {
            case 40:
                // product info
                mIsDetailSuccessResponse = true;
                // Keeps the favorite state already shown so a reloaded ProductInfo does not reset
                // it. The old state is copied back only when favorite_times was above zero.
                boolean isFavorite = false;
                int favorite = 0;
                if (mProductInfo != null) {
                    isFavorite = mProductInfo.is_favorited;
                    favorite = mProductInfo.favorite_times;
                }

                mProductInfo = (ProductInfo) response;
                // Blocked products stop here. None of the follow-up loads below run, and the
                // favorite state is not restored.
                if (AppUtil.isNudityProduct(mProductInfo)) {
                    refreshContent();
                    showBlockView();
                    return;
                }

                if (favorite > 0) {
                    mProductInfo.is_favorited = isFavorite;
                    mProductInfo.favorite_times = favorite;
                }
                hideBlockView();

                refreshContent();

                handleProductInfo();

                // These loads are started only after handleProductInfo, so each of them sees the
                // new mProductInfo.
                loadSkuFastDelivery();
                loadProductDetails();
                loadUserProductPhotos();

                loadBabyReviews();
                loadCategoryPathAndRelated();


                loadProductBubbleMsg();
                loadYoumayalsolikeData();

                loadBoughtTogetherItems();
                loadSimilarProducts();
                loadFlashDealLabel();

                String categoryId = mForwardCategoryId;
                // An empty forwarded category, "0" or "-300" falls back to the product's own cid.
                if (TextUtils.isEmpty(categoryId) || "0".equals(categoryId) || "-300".equals(categoryId)) {
                    if (mProductInfo != null) {
                        categoryId = mProductInfo.cid;
                    }
                }


                mListView.setFromCategoryId(categoryId, mProductInfo);
                ((ProductDetailWaterfallActivityV2)getActivity()).onProductInfoGetSuccess();


                // Track the product detail view
                TrackDataManager trackDataManager = TrackDataManager.getInstance();
                // The price sent is group_buying_price while a group buy runs, otherwise
                // sale_price. The same rule is used for both payloads.
                trackDataManager.insertTrackData(80, "track_type_enhancement",
                        "ProductDetail",
                        trackDataManager.generateProductTrackData("ProductDetail", mProductInfo.item_id,
                                mProductInfo.item_name, mProductInfo.mCategoryName,
                                mProductInfo.brand_name, null, -1,
                                mProductInfo.is_group_buying ? mProductInfo.group_buying_price :
                                        mProductInfo.sale_price,
                                -1, "ProductDetail_" + mProductInfo.item_id,
                                TrackDataManager.ACTION.ACTION_DETAIL),
                        trackDataManager.generateProductLogData(mProductInfo.item_id,
                                mProductInfo.item_name, mProductInfo.mCategoryName,
                                mProductInfo.brand_name, null, -1,
                                (mProductInfo.is_group_buying ? mProductInfo.group_buying_price :
                                        mProductInfo.sale_price) + "",
                                TrackDataManager.ACTION.ACTION_DETAIL));
                break;
            case 42:
                // group buy groups of this item
                mGroupBuyGroupInfo = (GroupBuyGroupInfo) response;

                if (mGroupBuyGroupInfo != null) {
                    if (mGroupBuyGroupInfo.totalCount > 0) {
                        // The sold count is shown even for pay-zero items. Those items return
                        // before any group list is built.
                        mSoldAmount.setText(String.format(mContext.getResources().getString(R.string.group_buy_sold_amount), mGroupBuyGroupInfo.totalCount));
                        mSoldAmount.setVisibility(View.VISIBLE);
                    }
                    if (mProductInfo != null && mProductInfo.is_pay_zero) {
                        return;
                    }
                    if (mGroupBuyGroupInfo.groupList != null && mGroupBuyGroupInfo.groupList.size() > 0) {
                        // The stub is inflated only once. Later responses just show the existing
                        // layout again, and its rows are not rebuilt.
                        if (mGroupBuyBuyingListLayout != null) {
                            mGroupBuyBuyingListLayout.setVisibility(View.VISIBLE);
                            return;
                        } else {
                            mGroupBuyBuyingListLayout = mGroupListStubFeatureB.inflate();
                            View topDivide = mGroupBuyBuyingListLayout.findViewById(R.id.top_divide);
                            topDivide.setVisibility(View.VISIBLE);
                            mGroupBuyBuyingListLayout.setVisibility(View.VISIBLE);

                            mGroupDetailGuide = (TextView) mGroupBuyBuyingListLayout.findViewById(R.id.group_buy_buying_list_guide);
                            mGroupDetailGuide.setOnClickListener(mOnclickListener);
                            // Up to two groups are drawn as inline rows from groupList. More than
                            // two use the scrolling banner, which is fed from verticalList
                            // instead.
                            if (mGroupBuyGroupInfo.groupList.size() <= 2) {
                                LinearLayout linearLayout = (LinearLayout) mGroupBuyBuyingListLayout.findViewById(R.id.group_buy_buying_list);
                                linearLayout.setVisibility(View.VISIBLE);
                                linearLayout.removeAllViews();
                                mGroupsArray.clear();
                                mGroupsArray.addAll(mGroupBuyGroupInfo.groupList);
                                for (int i = 0; i < mGroupsArray.size(); i++) {
                                    View view = mInflater.inflate(R.layout.group_buy_single_item, linearLayout, false);
                                    GroupHolder holder = new GroupHolder();
                                    holder.avatarView = (CircleImageView) view.findViewById(R.id.group_buy_buying_list_item_circle_image);
                                    holder.nameTv = (TextView) view.findViewById(R.id.group_buy_buying_list_item_need_count);
                                    holder.countdownView = (GroupBuyDetailCountingView) view.findViewById(R.id.group_buy_buying_list_item_endsin_time);
                                    holder.joinButton = (TextView) view.findViewById(R.id.join_group_btn);
                                    holder.contentLayout = (RelativeLayout) view.findViewById(R.id.group_buy_buying_list_item_detail_layout);

                                    GroupBuyGroupInfo.GroupBuyGroup group = mGroupsArray.get(i);
                                    if (group != null && group.customInfosList != null && group.customInfosList.size() > 0) {
                                        final ArrayList<GroupBuyGroupInfo.GroupBuyGroupCustomInfo> customInfoList =
                                                group.customInfosList;
                                        // The group index is stored as a tag, so the shared click
                                        // listener can tell which group was tapped.
                                        holder.contentLayout.setTag(group.index);
                                        holder.contentLayout.setOnClickListener(mOnclickListener);
                                        for (int j = 0; j < customInfoList.size(); j++) {
                                            GroupBuyGroupInfo.GroupBuyGroupCustomInfo customInfo = customInfoList.get(j);
                                            // Only the first sponsor in the list supplies the
                                            // avatar. The break stops the search at that entry.
                                            if (customInfo.sponsor) {
                                                // A literal "null" string counts as no photo.
                                                if (!TextUtils.isEmpty(customInfo.customerPhoto) && !"null".equals(customInfo.customerPhoto)) {
                                                    mImageLoader.setPlaceHolderResId(R.drawable.siderbar_head_ic);
                                                    // Values not starting with "http" are treated as a
                                                    // path and get the image host prefixed.
                                                    if (customInfo.customerPhoto.startsWith("http")) {
                                                        mImageLoader.loadImage(customInfo.customerPhoto, holder.avatarView);
                                                    } else {
                                                        String avatarURL = MatchInterfaceFactory.getMatchInterface().getImageHost() + customInfo.customerPhoto;
                                                        mImageLoader.loadImage(avatarURL, holder.avatarView);
                                                    }
                                                } else {
                                                    // With no photo, the row uses the first entry of
                                                    // mRandomResArray. If that entry is not a resource,
                                                    // the default header drawable is used.
                                                    holder.avatarView.setImageResource(mRandomResArray.getResourceId(0, R.drawable.group_buy_default_header_bg3));
                                                }
                                                break;
                                            }
                                        }

                                        String text = "";
                                        int start = 0;
                                        // Both branches currently build the same text from the
                                        // same format string.
                                        if (group.needCount > 1) {
                                            text = String.format(mContext.getString(R.string.pay_zero_friend_needed), group.needCount);
                                            start = text.indexOf(String.valueOf(group.needCount));
                                        } else {
                                            text = String.format(mContext.getString(R.string.pay_zero_friend_needed), group.needCount);
                                            start = text.indexOf(String.valueOf(group.needCount));
                                        }

                                        // number of digits of needCount to highlight
                                        int end = 1;
                                        if (group.needCount >= 100) {
                                            end = 3;
                                        } else if (group.needCount >= 10) {
                                            end = 2;
                                        } else {
                                            end = 1;
                                        }

                                        SpannableStringBuilder builder = new SpannableStringBuilder(text);
                                        // A start of 0 means the number leads the text. A start of
                                        // -1 means it was not found. In both cases the first end
                                        // characters are coloured red and the rest black.
                                        if (start <= 0) {
                                            ForegroundColorSpan footerColorSpanPart = new ForegroundColorSpan(mContext.getResources().getColor(R.color.littlered));
                                            builder.setSpan(footerColorSpanPart, 0, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                            ForegroundColorSpan footerColorSpanPart1 = new ForegroundColorSpan(Color.BLACK);
                                            builder.setSpan(footerColorSpanPart1, end, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        } else {
                                            ForegroundColorSpan footerColorSpanPart1 = new ForegroundColorSpan(Color.BLACK);
                                            builder.setSpan(footerColorSpanPart1, 0, start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                            ForegroundColorSpan footerColorSpanPart = new ForegroundColorSpan(mContext.getResources().getColor(R.color.littlered));
                                            // Example: "Need 12 more" gives start 5 and end 2.
                                            // Characters 0–5 are black, 5–7 are red and the rest
                                            // is black.
                                            builder.setSpan(footerColorSpanPart, start, start + end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                            ForegroundColorSpan footerColorSpanPart2 = new ForegroundColorSpan(Color.BLACK);
                                            builder.setSpan(footerColorSpanPart2, start + end, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        }
                                        holder.nameTv.setText(builder);

                                        if (!TextUtils.isEmpty(group.endTime)) {
                                            // endTime must be a numeric millisecond timestamp.
                                            // Long.valueOf throws NumberFormatException otherwise.
                                            // The remaining value passed on is in milliseconds,
                                            // despite its name.
                                            long endTime = Long.valueOf(group.endTime);
                                            long restSeconds = endTime - System.currentTimeMillis();
                                            holder.countdownView.setCountingMillSeconds(restSeconds);
                                        }

                                        View bottomDiv = view.findViewById(com.ador.android.R.id.bottom_divide);
                                        // The bottom divider stays visible on every row except the
                                        // last. INVISIBLE keeps the last row's height unchanged.
                                        if (i != mGroupsArray.size() - 1) {
                                            bottomDiv.setVisibility(View.VISIBLE);
                                        } else {
                                            bottomDiv.setVisibility(View.INVISIBLE);
                                        }


                                        linearLayout.addView(view);
                                    }
                                }
                            } else {
                                VerticalBannerView verticalBannerView = (VerticalBannerView) mGroupBuyBuyingListLayout.findViewById(R.id.group_buy_buying_vertical);
                                verticalBannerView.setVisibility(View.VISIBLE);
                                GroupItemAdapter buyingListAdapter = new GroupItemAdapter(mGroupBuyGroupInfo.verticalList, mContext);
                                buyingListAdapter.setOnItemClickListener(mOnclickListener);
                                buyingListAdapter.setJoinClickListener(mOnclickListener);
                                verticalBannerView.setAdapter(buyingListAdapter);
                                verticalBannerView.start();
                            }
                        }
                    }
                }
                break;
            case 43:
                // group buy status check before joining
                GroupBuyGroupInfo groupBuyGroupInfo = (GroupBuyGroupInfo) response;
                if (groupBuyGroupInfo != null) {
                    if (groupBuyGroupInfo.groupList != null && groupBuyGroupInfo.groupList.size() > 0) {
                        GroupBuyGroupInfo.GroupBuyGroup group = groupBuyGroupInfo.groupList.get(0);
                        // The product-wide group-buy end is checked first, then whether the group
                        // is full (needCount 0), then the group's own end. The join goes ahead
                        // only if all three pass.
                        long endGroupTime = Long.valueOf(mProductInfo.groupbuy_end_time);
                        long restGroupSeconds = endGroupTime - System.currentTimeMillis();
                        if (restGroupSeconds <= 0) {
                            showGroupBuyFailedReasonDialog(R.string.group_buy_group_buying_expired, R.string.group_buy_you_can_start_new_group);
                            return;
                        }
                        if (group.needCount == 0) {
                            showGroupBuyFailedReasonDialog(R.string.group_buy_group_buying_full, R.string.group_buy_you_can_join_other);
                            return;
                        }

                        long endTime = Long.valueOf(group.endTime);
                        long restSeconds = endTime - System.currentTimeMillis();
                        if (restSeconds <= 0) {
                            showGroupBuyFailedReasonDialog(R.string.group_buy_group_buying_expired, R.string.group_buy_you_can_start_new_group);
                            return;
                        }
                        // Joining reuses the normal add-to-cart path.
                        addToCartBtnClick();
                    }
                }
                break;
            case 44:
                // reviews
                mIsReviewResponse = true;
                BabyReviewRsp babyReviewRsp = (BabyReviewRsp) response;
                if (babyReviewRsp == null) {
                    // A null body is treated as an empty review list, so the "write first review"
                    // prompt shows.
                    mReviewDataList = new ArrayList<BabyReview>();
                } else {
                    mReviewDataList = babyReviewRsp.mBabyReviewList;
                }
                if (mReviewDataList != null && mReviewDataList.size() > 0) {
                    for (int i = 0; i < mReviewDataList.size(); i++) {
                        // A customerGroup value of 1 shows the insider-pick icon. The first match
                        // is enough, and nothing happens when a special icon is already set.
                        if (mReviewDataList.get(i).customerGroup.containsValue(1) && !hasSpecialIcon) {
                            mSpecialIconLayout.setVisibility(View.VISIBLE);
                            mSpecialIconLayout.setImageResource(R.drawable.product_detail_insider_pick);
                            break;
                        }
                    }

                    initReviews(babyReviewRsp);

                    mLayoutReviews.setVisibility(View.VISIBLE);
                    mLayoutWriteFirstReview.setVisibility(View.GONE);
                } else {
                    mLayoutReviews.setVisibility(View.GONE);
                    mLayoutWriteFirstReview.setVisibility(View.VISIBLE);
                }

                // The full refresh waits until all six main responses have arrived, in whatever
                // order. Each handler repeats this check so that the last one to arrive does the
                // refresh.
                if (mIsDetailSuccessResponse && mIsReviewResponse && (mIsSpecificationsResponse) && mIsProductPhotoSuccessResponse && mIsKeyFeatureRponse && mIsProductDetailLoaded) {
                    refreshContent();
                }
                break;
            case 45:
                // you may also like
                if (response != null && response instanceof ItemUltimatelyBuyGetRequest.UltimatelyBuy) {
                    ArrayList<ProductInfo> items = ((ItemUltimatelyBuyGetRequest.UltimatelyBuy)response).items;
                    if (items != null && !items.isEmpty()) {
                        mAreaYoumayalsolike.setVisibility(View.VISIBLE);

                        ProductYouMayAlsoLikePagerAdapter adapter = new ProductYouMayAlsoLikePagerAdapter(getActivity());
                        adapter.setData(items);
                        // Two offscreen pages stay loaded on each side of the current one.
                        mHvpYmal.setOffscreenPageLimit(2);
                        mHvpYmal.setAdapter(adapter);

                        mYiYmal.setVisibility(View.VISIBLE);
                        mYiYmal.setColor(getResources().getColor(R.color.cor_d8), getResources().getColor(R.color.titlered));
                        // The indicator total comes from the adapter's page count, not from the
                        // number of items.
                        mYiYmal.setTotal(adapter.getCount());
                        mYmalViewMore.setOnClickListener(mOnclickListener);

                    } else {
                        mAreaYoumayalsolike.setVisibility(View.GONE);
                    }
                } else {
                    mAreaYoumayalsolike.setVisibility(View.GONE);
                }
                break;
            case 48:
                // products of the same brand
                NarrowSearchResult sameBrandResult = (NarrowSearchResult) response;
                ArrayList<ProductInfo> brandItems = sameBrandResult == null ? null : sameBrandResult.productItems;
                if (brandItems != null && brandItems.size() > 0) {
                    mLayoutBrandProductItemList.setVisibility(View.VISIBLE);
                    // addData is used rather than replace, so repeated responses add to the list.
                    mBrandItemAdapter.addData(brandItems);
                } else {
                    mLayoutBrandProductItemList.setVisibility(View.GONE);
                }
                break;
            case 53:
                // review like toggled
                if (likeList.size() > 0) {
                    int position = likeList.get(0);
                    // The like is toggled locally and the count moves by one, without reading a
                    // count from the server.
                    mReviewDataList.get(position).isLike = !mReviewDataList.get(position).isLike;
                    if (mReviewDataList.get(position).isLike)
                        mReviewDataList.get(position).review_like++;
                    else
                        mReviewDataList.get(position).review_like--;
                    likeList.remove(0);
                    Intent intent = new Intent();
                    intent.setAction("ACTION_REFRESH_LIKE");
                    intent.putExtra("reviewId", mReviewDataList.get(position).review_id);
                    intent.putExtra("reply", mReviewDataList.get(position).reply_count);
                    intent.putExtra("like", mReviewDataList.get(position).review_like);
                    intent.putExtra("isLike", mReviewDataList.get(position).isLike);
                    // Other screens showing the same review are told its new reply and like
                    // counts.
                    BoxApplication.getLocalBroadcastManager().sendBroadcast(intent);

                }
                break;
            case 57:
                // reachability and price refresh
                ProductInfo oInfo = (ProductInfo) response;
                if (oInfo != null) {
                    // The reachability fields are copied and the page is refreshed before the
                    // price fields below are copied. That refresh therefore still shows the old
                    // prices until setPrice runs.
                    mProductInfo.reachable_china = oInfo.reachable_china;
                    mProductInfo.reachable_local = oInfo.reachable_local;
                    mProductInfo.block_notes = oInfo.block_notes;
                    if (!TextUtils.isEmpty(oInfo.shipping_method_title)) {
                        mProductInfo.shipping_method_title = oInfo.shipping_method_title;
                        if (mSkuContentView != null) {
                            mSkuContentView.updateShippingMethod(mProductInfo.shipping_method_title);
                        }
                    }
                    // Only a non-empty shipping_method_title replaces the current one.
                    refreshContent();

                    mProductInfo.is_duty_tax_covered = oInfo.is_duty_tax_covered;
                    mProductInfo.is_cash_on_delivery = oInfo.is_cash_on_delivery;
                    handleBlockNoteData();

                    loadBoughtTogetherItems();

                    updateItemReachable(mProductInfo, mSkuItem);

                    mProductInfo.sale_price = oInfo.sale_price;
                    mProductInfo.discount = oInfo.discount;
                    mProductInfo.is_discount = oInfo.is_discount;
                    mProductInfo.is_group_buying = oInfo.is_group_buying;
                    mProductInfo.group_buying_price = oInfo.group_buying_price;

                    mProductInfo.original_price = oInfo.original_price;
                    mProductInfo.currency = oInfo.currency;
                    mProductInfo.edm_price = oInfo.edm_price;
                    mProductInfo.promotionInfor = oInfo.promotionInfor;
                    mProductInfo.skus = oInfo.skus;

                    mProductInfo.shipping_time_max = oInfo.shipping_time_max;
                    mProductInfo.shipping_time_min = oInfo.shipping_time_min;
                    mProductInfo.shipping_time_type = oInfo.shipping_time_type;

                    mProductInfo.cod_effect_velue = oInfo.cod_effect_velue;

                    mProductInfo.distribute_unavailble_skus = oInfo.distribute_unavailble_skus;
                    mProductInfo.stock_availble_skus = oInfo.stock_availble_skus;

                    mProductInfo.newPresellDiscount = oInfo.newPresellDiscount;

                    updateShippingTime();

                    setPrice();
                    if (isLitb) {
                        updatePreSaleUIData(oInfo);
                    }

                    if (mProductInfo.promotionInfor != null && mProductInfo.promotionInfor.promotionArrayList != null && !mProductInfo.promotionInfor.promotionArrayList.isEmpty()) {
                        boolean hasReward = false;
                        for (int i  = 0; i < mProductInfo.promotionInfor.promotionArrayList.size(); i++) {
                            if ("reward_effect_value".equals(mProductInfo.promotionInfor.promotionArrayList.get(i).promotionType)) {
                                hasReward = true;
                                break;
                            }
                        }

                        // A reward-effect entry is added to the promotions once, and only when the
                        // server list does not already have one.
                        if (!hasReward) {
                            PromotionInfor promotionInfor = new PromotionInfor(null, mProductInfo.reward_effect_value);
                            mProductInfo.promotionInfor.promotionArrayList.addAll(promotionInfor.promotionArrayList);
                        }
                        mPromotionLinearLayout.setData(mProductInfo);
                        mPromotionLinearLayout.showAll();
                        if (mPromotionDetailView != null) {
                            mPromotionDetailView.setData(mProductInfo);
                            mPromotionDetailView.showAll();
                        }
                    } else {
                        PromotionInfor promotionInfor = null;
                        // The COD promotion is added only when COD is enabled and cod_effect_velue
                        // is neither empty nor the literal "null".
                        if (mProductInfo.is_cash_on_delivery && !TextUtils.isEmpty(mProductInfo.cod_effect_velue) && !"null".equalsIgnoreCase(mProductInfo.cod_effect_velue)) {
                            promotionInfor = new PromotionInfor(null, mProductInfo.reward_effect_value, mProductInfo.currency, mProductInfo.cod_effect_velue);
                        } else {
                            promotionInfor = new PromotionInfor(null, mProductInfo.reward_effect_value);
                        }
                        mProductInfo.promotionInfor = promotionInfor;
                        mPromotionLinearLayout.setData(mProductInfo);
                        mPromotionLinearLayout.showAll();
                        if (mPromotionDetailView != null) {
                            mPromotionDetailView.setData(mProductInfo);
                            mPromotionDetailView.showAll();
                        }
                    }

                    initGroupBuyInfoView(mProductInfo.is_group_buying);
                    // Only add-to-cart button type 2 rebuilds the bottom bar when the group-buy
                    // state changes.
                    if (mAddToCartBtnType == 2) {
                        initBottomAddCartLayout(mProductInfo.is_group_buying);
                    }
                }
                // This runs even when oInfo is null, so the SKU view and the activity callback
                // always fire.
                initSkuViewData();

                if (mSkuItem != null) {
                    mSkuContentView.updateProcessingTime(mSkuItem, mReachable);
                    mSkuContentView.setSkuMaxQty(mSkuItem.stockQuantityMax);
                    mSkuContentView.setSkuMinQty(mSkuItem.stockQuantityMin);
                    mSkuContentView.updateSkuText();
                    mSkuContentView.updateProcessingAndShippingTime(mSkuItem);
                }

                ((ProductDetailWaterfallActivityV2)getActivity()).onProductInfoGetSuccess();
                break;
            case 78:
                // favorite state
                IsMyFavorite myFav = (IsMyFavorite) response;
                if (myFav != null) {
                    // favorite_times is taken from the server only on the first load. After that,
                    // only the favorited flag is synced.
                    if (!hasFavLoaded) {
                        mProductInfo.favorite_times = myFav.favorite_times;
                    }
                    mProductInfo.is_favorited = myFav.is_favorited;
                }

                setFavoriteStatus(false);
                break;
            case 79:
                // favorite removed
                Intent updateIntent = new Intent();
                // Open favorites lists are told to drop this product id.
                updateIntent.putExtra(MyFavoritesFragment.REMOVE_FAVOURITE_PID, mProductID);
                updateIntent.setAction(MyFavoritesFragment.REMOVE_FAVOURITE);
                updateIntent.addCategory(Intent.CATEGORY_DEFAULT);
                mContext.sendBroadcast(updateIntent);
                break;
            case 95:
                // added to cart
                if (response instanceof ShoppingCartAddBean) {
                    final ShoppingCartAddBean bean = (ShoppingCartAddBean) response;
                    final String totalResults = bean.total_results;
                    // This reads messageList without a null check, so the bean must always carry a
                    // list.
                    if (bean.messageList.size() > 0) {
                        for (ShoppingCartAddBean.ShoppingCartMessage message : bean.messageList) {
                            if (message == null || TextUtils.isEmpty(message.text)) {
                                continue;
                            }
                            // A warning ends the add, closes the popup and leaves mIsAddToCartDone
                            // false. An error only shows a toast and returns, so the popup stays
                            // open.
                            if (TextUtils.equals(message.type, "warning") || TextUtils.equals(message.qtyWarning, "warning")) {
                                Toast toast = Toast.makeText(mContext, message.text, Toast.LENGTH_LONG);
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();
                                refreshContent();
                                mIsAddToCartDone = false;
                                hidePopUpSkuView();
                                return;
                            } else if (TextUtils.equals(message.type, "error")) {
                                ToastUtil.showMessage(mContext, message.text);
                                return;
                            }
                        }
                    }
                    // The cart count and the broadcast are set on a background thread, so the UI
                    // lines below can run before other screens are told.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            ShoppingCartUtil.reSetUnPreorderId(0);
                            Constants.CART_COUNT = totalResults;
                            Intent intent = new Intent("ACTION_REFRESH_CART_DATA");
                            intent.putExtra("ACTION_REFRESH_CART_DATA", totalResults + "");
                            intent.putExtra("ACTION_AUTO_SCROLL_MIGHT_LIKE", true);
                            intent.addCategory(Intent.CATEGORY_DEFAULT);
                            BoxApplication.getLocalBroadcastManager().sendBroadcast(intent);
                        }
                    }).start();
                }
                refreshContent();
                mIsAddToCartDone = true;
                // Lightning sale version 2 keeps the SKU popup open and re-enables the buttons.
                // All other cases close the popup.
                if (isLightningSale && mProductInfo.lightningSaleVersion == 2) {
                    onAddedToCartSuccessful();
                    mSelectAttrsLayout.setClickable(true);
                    mAddCart.setClickable(true);
                } else {
                    hidePopUpSkuView();
                }

                Bundle params = new Bundle();
                params.putString("fb_content_type", mProductInfo.item_id);
                params.putString("fb_currency", mProductInfo.currency);
                Track.getSingleton().getAppEventsLogger().logEvent("fb_mobile_add_to_cart", mProductInfo.sale_price, params);
                Track.getSingleton().GAScreenTrack(40, "add_to_cart");
                JupiterLogUtil.getInstance().sendMsgJupiterLog("cart/add/%s?page=%s", mProductID, "ProductDetailWaterfallFragmentV2", "");

                Bundle gaParams = new Bundle();
                gaParams.putString("item_id", mProductInfo.item_id);
                gaParams.putString("item_category", mProductInfo.cid);
                gaParams.putString("item_name", mProductInfo.item_name);
                gaParams.putDouble("price", mProductInfo.sale_price);
                gaParams.putString("currency", mProductInfo.currency);
                Track.getSingleton().sendFireBaseEvent("add_to_cart", gaParams);

                if (mProductInfo != null) {
                    Map<String, Object> eventValues = new HashMap<String, Object>();
                    String language = FileUtil.loadString("pref_language");
                    if(TextUtils.isEmpty(language)) {
                        language = "en";
                    }

                    // The content id is the item id plus the language in lower case. For example,
                    // "123" with "EN" gives "123_en". An unset language counts as "en".
                    eventValues.put("af_content_id", mProductInfo.item_id + "_" + language.toLowerCase());

                    if(mCategoryPathList != null && mCategoryPathList.size() > 0) {
                        String contentType = "";
                        StringBuilder stringBuilder = new StringBuilder(contentType);
                        for (CategoryPath path : mCategoryPathList) {
                            // Each level is written as "name c<id>_ > ". For example, the levels
                            // Home/1 and Lamps/7 give "Home c1_ > Lamps c7_ > " before the
                            // trimming below.
                            stringBuilder.append(path.categories_name).append(" c")
                                    .append(path.categories_id)
                                    .append("_")
                                    .append(" > ");
                        }
                        // This deletes from the last separator up to, but not including, the final
                        // character.
                        stringBuilder.delete(stringBuilder.lastIndexOf(" > "), stringBuilder.length() - 1);
                        contentType = stringBuilder.toString();
                        eventValues.put("af_content_type", contentType);
                    }

                    eventValues.put("af_price", mProductInfo.sale_price);
                    eventValues.put("af_currency", mProductInfo.currency);
                    if(mSkuContentView != null)
                        eventValues.put("af_quantity", mSkuContentView.getQty());
                    AppsFlyerHelper.INSTANCE.trackEvent(mContext, "af_add_to_cart", eventValues);
                }

                break;


            case 120:
                // category path
                final ArrayList<CategoryPath> categoryPathArrayList = (ArrayList<CategoryPath>) response;
                if (categoryPathArrayList != null && categoryPathArrayList.size() > 0) {
                    // Paths are added to the list, not swapped in, so a second response adds
                    // levels to the list.
                    mCategoryPathList.addAll(categoryPathArrayList);

                    // Without product info no events are sent. The path is still kept for the
                    // add-to-cart event.
                    if(mProductInfo == null) {
                        break;
                    }

                    Map<String, Object> eventValues = new HashMap<String, Object>();
                    String language = FileUtil.loadString("pref_language");
                    if(TextUtils.isEmpty(language)) {
                        language = "en";
                    }
                    eventValues.put("af_content_id", mProductInfo.item_id + "_" + language.toLowerCase());
                    if(mCategoryPathList != null && mCategoryPathList.size() > 0) {
                        String contentType = "";
                        StringBuilder stringBuilder = new StringBuilder(contentType);
                        for (CategoryPath path : mCategoryPathList) {
                            stringBuilder.append(path.categories_name).append(" c")
                                    .append(path.categories_id)
                                    .append("_")
                                    .append(" > ");
                        }
                        stringBuilder.delete(stringBuilder.lastIndexOf(" > "), stringBuilder.length() - 1);
                        contentType = stringBuilder.toString();
                        eventValues.put("af_content_type", contentType);
                    }
                    eventValues.put("af_currency", mProductInfo.currency);
                    eventValues.put("af_price", mProductInfo.sale_price);
                    AppsFlyerHelper.INSTANCE.trackEvent(mContext, "af_content_view", eventValues);

                    // The first path entry is taken as the top category for the log.
                    mTopCategoryId = categoryPathArrayList.get(0).categories_id;
                    JupiterLogUtil.getInstance().sendProductDetailMsgWithPrm(mProductInfo.products_url, mProductInfo.item_id, mPrmCode, mTopCategoryId);

                    mListView.hideSupplierProducts();
                }
                break;
            case 133:
                // specifications
                mIsSpecificationsResponse = true;
                mSpecifications = (Specifications) response;
                if (mSpecifications != null && mSpecifications.specificationsList != null && mSpecifications.specificationsList.size() > 0) {
                    mSpecificationsAdpter = new SpecificationsAdpter(mSpecifications, mContext);
                }

                if (mIsDetailSuccessResponse && mIsReviewResponse && (mIsSpecificationsResponse) && mIsProductPhotoSuccessResponse && mIsKeyFeatureRponse && mIsProductDetailLoaded) {
                    refreshContent();
                    if (!mIsFreeGiftEmpty) {
                        mFreeGiftLayout.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case 134:
                // supplier products
                NarrowSearchResult narrowSearchResult = (NarrowSearchResult) response;
                if (narrowSearchResult != null && narrowSearchResult.productItems.size() != 0) {
                    mListView.setSupplierId(mProductInfo.manufacturers_id);
                    mListView.showNewSupplierProducts(narrowSearchResult.productItems);
                } else {
                    mListView.hideSupplierProducts();
                }
                break;
            case 136:
                // product details
                mIsSpecificationsResponse = true;
                mProductDetails = (ProductDetails) response;
                // A null details body returns before the refresh check, so it cannot trigger the
                // full refresh.
                if (mProductDetails == null) {
                    return;
                }
                downloadProductDetailImagesBitmap();
                mHasPaymentInfo = mProductDetails.hasPaymentInfo;
                if (mProductDetails.couponRestrict || mProductDetails.rewardRestrict) {
                    mCouponNotApplicableLl.setVisibility(View.VISIBLE);
                    String couponString = null;
                    // When both restrictions apply, the two labels are joined as
                    // "Coupon…/Reward…".
                    if (mProductDetails.couponRestrict && mProductDetails.rewardRestrict) {
                        couponString = new StringBuilder().append(mContext.getString(R.string.CouponNotApplicable)).append("/").append(mContext.getString(R.string.RewardNotApplicable)).toString();
                    } else if (mProductDetails.couponRestrict) {
                        couponString = mContext.getString(R.string.CouponNotApplicable);
                    } else {
                        couponString = mContext.getString(R.string.RewardNotApplicable);
                    }

                    mLimitTv.setText(couponString);
                } else {
                    mCouponNotApplicableLl.setVisibility(View.GONE);
                }

                handleSpecificationsView();
                initProductDetailBlocks();

                if (mProductDetails.keyfeature != null && mProductDetails.keyfeature.specificationItemList != null && mProductDetails.keyfeature.specificationItemList.size() > 0) {
                    mKeyFeature = mProductDetails.keyfeature;
                    // The key features from the details replace the key-feature object held for
                    // the page, and their items are added to the selling points.
                    mSellingPointAdapter.addData(mKeyFeature.specificationItemList);
                    mLayoutSellingPoints.setVisibility(View.VISIBLE);
                } else {
                    mLayoutSellingPoints.setVisibility(View.GONE);
                }

                if (mSkuContentView != null && mProductDetails.sizeChart != null) {
                    if (mProductDetails.sizeChart.items != null && mProductDetails.sizeChart.items.size() > 0) {
                        mSkuContentView.setSkuSizeChartItems(SkuSizeChartItem.getSkuSizeChartItems(mProductDetails.sizeChart.items));
                        // A click on the current item is replayed so the new size chart shows for
                        // the SKU already selected.
                        mSkuContentView.rePerformItemClick();
                    }
                }

                if (mIsDetailSuccessResponse && mIsReviewResponse && (mIsSpecificationsResponse) && mIsProductPhotoSuccessResponse && mIsKeyFeatureRponse && mIsProductDetailLoaded) {
                    refreshContent();
                }
                break;
            case 137:
                // key features
                mIsKeyFeatureRponse = true;
                mKeyFeature = (SpecificationNew) response;
                // The key-feature flag is left out of this check because it was just set above.
                if (mIsDetailSuccessResponse && mIsReviewResponse && (mIsSpecificationsResponse) && mIsProductPhotoSuccessResponse && mIsProductDetailLoaded) {
                    refreshContent();
                    // The free gift block is shown only after the full refresh, and only if a gift
                    // exists.
                    if (!mIsFreeGiftEmpty) {
                        mFreeGiftLayout.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case 150:
                // user product photos
                mIsProductPhotoSuccessResponse = true;
                if (mProductPhotoList == null) {
                    mProductPhotoList = new ArrayList<ProductPhotoItem>();
                }
                if (response != null) {
                    if (response instanceof ReviewAllPhotosData) {
                        // Review photos are added to the top gallery only once. Later responses
                        // are ignored.
                        if(!mIsProductPhotoDataLoaded) {
                            ReviewAllPhotosData reviewAllPhotosData = (ReviewAllPhotosData) response;
                            mProductPhotoList.addAll(reviewAllPhotosData.mUserReviewPhotos);
                            if (mTopImgPagerAdapter != null) {
                                mTopImgPagerAdapter.notifyDataSetChanged();
                            }

                            mIsProductPhotoDataLoaded = true;
                        }
                    }
                }
                if (mIsDetailSuccessResponse || mIsDetailForAppSuccessResponse) {
                    mTopImgPageNum.setVisibility(View.VISIBLE);
                    // The counter starts at page 1 of the combined list, for example "1/5". The
                    // size span enlarges only the first character.
                    String imageCount = String.format(mContext.getResources().getString(R.string.current_page_num), 1, mProductPhotoList.size());
                    SpannableStringBuilder ssb = new SpannableStringBuilder(imageCount);
                    ssb.setSpan(new AbsoluteSizeSpan((int) mContext.getResources().getDimension(R.dimen.text_size_48px)), 0, 1,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mTopImgPageNum.setText(ssb);
                }

                if (mIsDetailSuccessResponse && mIsReviewResponse && (mIsSpecificationsResponse) && mIsProductPhotoSuccessResponse && mIsKeyFeatureRponse && mIsProductDetailLoaded) {
                    refreshContent();
                }
                break;
            case 152:
                // user review
                ArrayList<UserReview> addReviewList = (ArrayList<UserReview>) response;
                if (addReviewList != null) {
                    if (addReviewList.size() > 0) {
                        mUserReview = addReviewList.get(0);
                    }
                }
                break;
            case 187:
                // sku detail
                mSkuItem = (OverseaSkuItem) response;
                if (mSkuItem != null) {
                    updateItemReachable(mProductInfo, mSkuItem);
                    mSkuContentView.updateProcessingTime(mSkuItem, mReachable);
                    mSkuContentView.setSkuMaxQty(mSkuItem.stockQuantityMax);
                    mSkuContentView.setSkuMinQty(mSkuItem.stockQuantityMin);
                    mSkuContentView.updateSkuText();
                    mSkuContentView.updateProcessingAndShippingTime(mSkuItem);
                }
                break;
            case 188:
                // purchase check: 0 check promotion, 1 already bought, 2 add to cart
                refreshContent();
                mBuyCheckStatus = 0;
                // Unboxing throws if the response is not an Integer. Status resets to 0 before the
                // result is acted on.
                int checkResult = (Integer) response;
                if (checkResult == 0) {
                    checkPromotion();
                } else if (checkResult == 1) {
                    Toast.makeText(mContext, "You already bought it.", Toast.LENGTH_LONG).show();
                    mSelectAttrsLayout.setClickable(true);
                    mAddCart.setClickable(true);
                } else if (checkResult == 2) {
                    ShoppingCartUtil.reSetUnPreorderId(0);
                    // Result 2 adds straight to the cart with the current SKU, quantity and
                    // preorder id. The preorder id is reset first.
                    ShopingCartAddRequest request = new ShopingCartAddRequest(this);
                    request.addRecommentID(mRecommendId);
                    request.get(mProductInfo.item_id, mSkuContentView.getUpdateSkuValue(),
                            mSkuContentView.getQty(), ShoppingCartUtil.getPreorderId());
                    request.trackAddToCart(null, mProductInfo);
                }
                break;
            case 189:
                // rare sku delivery
                if (response != null) {
                    hidePopUpSkuView();
                    // The confirm time is stamped before the cart state refresh and the promotion
                    // check that follow.
                    lastSkuConfirmTime = System.currentTimeMillis();
                    refreshCartState();
                    checkPromotion();
                }
                break;
            case 208:
                // online sku price
                if (response != null) {
                    mSkuValidationInfo = (SkuValidationInfo) response;
                    // The SKU validation prices override the prices shown for the chosen SKU.
                    updateCustomSkuPrice(mSkuValidationInfo.price,
                            mSkuValidationInfo.promotional_price, mSkuValidationInfo.group_buying_price);
                }
                break;
            case 217:
                // bubble messages
                SparseArray bubbleMessages = (SparseArray) response;
                if (bubbleMessages != null && bubbleMessages.size() > 0) {
                    if (mBubbleView != null) {
                        mBubbleView.setData(bubbleMessages, new ProductDetailBubbleView.OnLoadMsgListener() {
                            @Override
                            public void onLoadMsg() {
                                ProductDetailWaterfallFragmentV2 fragment = ProductDetailWaterfallFragmentV2.this;
                                // When visible, the next batch of bubble messages is fetched.
                                // Otherwise the bubble view replays the batch it already has.
                                if (fragment.mIsVisible) {
                                    ProductDetailWaterfallFragmentV2.invokeLoadProductBubbleMsg(fragment);
                                } else if (fragment.mBubbleView != null) {
                                    fragment.mBubbleView.loadAgain();
                                }
                            }
                        });
                        mBubbleView.start();
                    }
                }
                break;
            case 229:
                // bought together
                isLoadingBuyTogether = false;
                ArrayList<ProductBuyTogetherItem> buyTogetherItems =  (ArrayList<ProductBuyTogetherItem>) response;
                // Bought-together items are used only when the combined-sale feature flag is on.
                // The list is replaced, not added to.
                if (buyTogetherItems != null && mProductInfo != null
                        && buyTogetherItems.size() > 0
                        && mFeatureABCombineSale) {
                    if (mProductInfo.buyTogetherItems == null) {
                        mProductInfo.buyTogetherItems = new ArrayList<ProductBuyTogetherItem>();
                    } else {
                        mProductInfo.buyTogetherItems.clear();
                    }
                    mProductInfo.buyTogetherItems.addAll(buyTogetherItems);
                    initBoughtTogether();
                }
                break;
            case 235:
                // similar products
                if (response != null) {
                    ArrayList similarProducts = (ArrayList) response;
                    // The similar products row appears only with more than three items. An
                    // existing adapter is reused with the new data.
                    if (similarProducts.size() > 3 && mProductInfo != null) {
                        mSimilarProductsArea.setVisibility(View.VISIBLE);
                        if (mSimilarProductsAdapter == null) {
                            mSimilarProductsAdapter = new SimilarProductsAdapter(getActivity(), mProductInfo, similarProducts);
                            mRvSimilarProducts.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                            mRvSimilarProducts.setAdapter(mSimilarProductsAdapter);
                        } else {
                            mSimilarProductsAdapter.setData(similarProducts);
                        }
                    } else {
                        mSimilarProductsArea.setVisibility(View.GONE);
                    }
                }
                break;
            default:
                break;
        }
    }

  public void setCustomSelectSku(String sku_id, String property_value_id, String group,
      String value) {
    // An empty group still refreshes the SKU view but is not recorded. A group is added to the key
    // list only once, which keeps selection order without duplicates.
    if (!AppUtil.isEmptyString(group)) {
      mSkuSelectNameValueMap.put(group, property_value_id);
      if (!mSkuSelectedNameKeyList.contains(group)) {
        mSkuSelectedNameKeyList.add(group);
      }
    }

    if (mSkuContentView != null) {
      mSkuContentView.updateSkuSelectedItem(mSkuSelectedNameKeyList, mSkuSelectNameValueMap);
      mSkuContentView.skuCustomSelected(group, value);
      mSkuContentView.setCurrentSelectSkuData(sku_id);
      // With no SKU value selected the processing time falls back to the reachability-based
      // default. Otherwise it is loaded for the chosen SKU.
      if (TextUtils.isEmpty(mSkuContentView.getSelectSkuValue())) {//没有选择SKU后，缺省处理时效
        mSkuContentView.updateProcessingTimeWhenNoSkuSelected(mReachable);
      } else {
        String sSelectSkuData = mSkuContentView.getNewSkuValue();
        loadProcessingTime(sSelectSkuData);
      }
    }
  }

  public void setTitleBarAlphaChangeListener(OnTitleBarAlphaChangeListener l) {
    mTitleBarAlphaChangeListener = l;
  }

  public void setTopImgsViewflowSelection(int selectPosition) {
    if (mTopImgsViewPager != null) {
      mTopImgsViewPager.setCurrentItem(selectPosition, false);
    }
  }

  public void showGroupBuyFailedReasonDialog(int title, int value) {
    // Both title and value are string resource ids, not literal text.
    View view = mInflater.inflate(R.layout.place_order_reson_dialog, null);
    TextView infoTv = (TextView) view.findViewById(R.id.info_tv);
    infoTv.setText(value);
    CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
    builder.setContentView(view);
    builder.setPositiveButton(R.string.OK, new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
      }
    });
    builder.setTitle(title);
    builder.create(true).show();
  }

  /**
   * 显示开团指南
   */
  public void showGroupBuyGuideDetailDialog() {
    // Stores the read flag before the popup is built, so the guide state is persisted even if
    // showing fails. mProductInfo must be non-null here.
    FileUtil.saveBoolean("has_read_pay_zero_guide", mHasReadPayZeroGuide);
    mPayZeroGuidePopupWindow = new PayZeroGuidePopupWindow(mContext, mOnclickListener);
    mPayZeroGuidePopupWindow.initGroupBuyGuideData(mProductInfo.groupbuy_effective_time,
        mProductInfo.groupbuy_member_num, mProductInfo.currency, mProductInfo.group_buying_price);
    mPayZeroGuidePopupWindow.showAtLocation(mBottomFooterLayout,
        Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
  }

  public void updateBuyTogetherSelect(ArrayList<ProductBuyTogetherItem> mBuyTogetherItems,
      boolean isRefreshData) {
    // A null or empty list leaves the previous selection text and price untouched.
    if (mBuyTogetherItems != null && mBuyTogetherItems.size() > 0) {
      if (isRefreshData) {
        // Replaces the product's list in place. The caller's list is kept as the new content, not
        // stored as a reference.
        mProductInfo.buyTogetherItems.clear();
        mProductInfo.buyTogetherItems.addAll(mBuyTogetherItems);
      }
      double defaultPrice = mProductInfo.sale_price;
      double save = 0;
      double saveAll = 0;
      int size = 0;
      for (int i = 0; i < mBuyTogetherItems.size(); i++) {
        ProductBuyTogetherItem prod = mBuyTogetherItems.get(i);
        if (prod.isSelected) {
          defaultPrice += prod.sale_price;
          save += (prod.original_price - prod.sale_price);
          size++;
        }
        // saveAll counts every item, selected or not, so the "up to" figure is the saving if all
        // are picked. save and the total price count only selected items, and the total starts
        // from this product's price.
        saveAll += (prod.original_price - prod.sale_price);
      }
      final String selectStr = size + "/" + mBuyTogetherItems.size() + " " + mContext.getResources()
          .getString(R.string.selected_format_string);
      mBoughtTogetherSelectTv.setText(selectStr);
      //美元符号靠前
      String sCurrency = FileUtil.loadString("pref_currency");
      CountryExtKt.textSymbolLeftPrice(mBoughtTogetherPriceTv, sCurrency, defaultPrice);
      String saveString;
      if (size > 0) {
        mBoughtTogetherSaveTv.setVisibility(View.VISIBLE);
        StringBuilder i = new StringBuilder();
        i.append(mContext.getString(R.string.Save));
        i.append(": ");
        i.append(CountryExtKt.textSymbolLeftPrice(save, sCurrency));
        saveString = i.toString();
        mBoughtTogetherSaveTv.setText(saveString);
      } else {
        String language = FileUtil.loadString("pref_language");
        String saveTimes = getString(R.string.Up_to_save) + " " + CountryExtKt.textSymbolLeftPrice(saveAll, sCurrency);
        // The plain "label + amount" text is kept unless the language is Korean, Japanese or
        // Turkish and the string has a %s slot. In those languages the amount is put into the
        // slot, since word order differs.
        if(TextUtils.isEmpty(language) || !saveTimes.contains("%s")){
          // 保持默认文案
        } else if(language.equalsIgnoreCase("ko") || language.equalsIgnoreCase("ja")
                || language.equalsIgnoreCase("tr")){
          saveTimes = String.format(getString(R.string.Up_to_save), CountryExtKt.textSymbolLeftPrice(saveAll, sCurrency));
        }
        saveString = saveTimes;
        mBoughtTogetherSaveTv.setText(saveString);
        mBoughtTogetherSaveTv.setVisibility(View.VISIBLE);
      }
    }
  }

  public void updateCustomSkuPrice(double sale_price, double promotionPrice, double group_buy) {
    if (mSkuContentView == null || mProductInfo == null) {
      return;
    }
    // A positive add type means a group-buy add. Pay-zero products then always show 0, and a
    // missing or NaN group price falls back to the product's group price.
    if (mAddType > 0) {
      double fGroupPrice = 0;
      if (group_buy <= 0 || Double.isNaN(group_buy)) {
        fGroupPrice = mProductInfo.group_buying_price;
      } else {
        fGroupPrice = group_buy;
      }
      if (mProductInfo.is_pay_zero) {
        mSkuContentView.updatePriceBySelectedSku(mProductInfo.currency, 0);
      } else {
        mSkuContentView.updatePriceBySelectedSku(mProductInfo.currency, fGroupPrice);
      }
      mSkuContentView.updateGroupHintVisibility(true);
    } else {
      //更新价格//原价或者限时促销价
      if (mProductInfo.is_promotions) {
        double fPromotionPrice = 0;
        if (promotionPrice <= 0 || Double.isNaN(promotionPrice)) {
          fPromotionPrice = mProductInfo.sale_price;
        } else {
          fPromotionPrice = promotionPrice;
        }
        mSkuContentView.updatePriceBySelectedSku(mProductInfo.currency, fPromotionPrice);
      } else {
        double skuPrice = 0;
        if (sale_price <= 0 || Double.isNaN(sale_price)) {
          skuPrice = mProductInfo.sale_price;
        } else {
          skuPrice = sale_price;
        }
        mSkuContentView.updatePriceBySelectedSku(mProductInfo.currency, skuPrice);
      }
      mSkuContentView.updateGroupHintVisibility(false);
    }
  }

  public void updateItemReachable(ProductInfo data, OverseaSkuItem itemSelected) {
    if (data != null && itemSelected != null) {
      mReachable = data.reachable_local || data.reachable_china;
      // Only button type 1 is updated. A label that already reads out of stock keeps the button
      // disabled whatever the reachability is.
      if (mAddToCartBtnType == 1) {
        String currentText = mAddToCartTv.getText().toString();
        String outText = mContext.getResources().getString(R.string.OutOfStock);
        if (outText.equalsIgnoreCase(currentText)) {
          mAddCart.setClickable(false);
          mAddCart.setEnabled(false);
        } else {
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
    } else {
      // Without product or SKU data the item counts as reachable by default.
      mReachable = true;
    }
  }

  public void updateReply(final int reviewId, final int replyCount) {
    if (mReviewDataList == null) {
      return;
    }
    ((Activity) mContext).runOnUiThread(new Runnable() {
      @Override
      public void run() {
        for (BabyReview babyReview : mReviewDataList) {
          if (babyReview.review_id.equalsIgnoreCase(String.valueOf(reviewId))) {
            babyReview.reply_count = replyCount;
            break;
          }
        }
      }
    });
  }

  public class SpecificationSpanClickListener extends ClickableSpan {

    public SpecificationNew.SpecificationIntentItem mSpecificationItem;

    public SpecificationSpanClickListener(SpecificationNew.SpecificationIntentItem item) {
      mSpecificationItem = item;
    }

    @Override
    public void onClick(View widget) {
      // Falls back to the product's own category when no category path has been loaded yet. In
      // that case the title stays empty.
      String cid = mProductInfo.cid;
      String searchName = "";
      if (mCurrentPath != null) {
        cid = mCurrentPath.categories_id;
        searchName = mCurrentPath.categories_name;
      }
      String attribute_url = mSpecificationItem.attribute_url;
      String regex = "_";
      String[] array = attribute_url.split(regex);
      NarrowCategory category = new NarrowCategory();
      category.cid = "";
      category.display_text = mSpecificationItem.values_title;
      // Takes the second "_"-separated token of attribute_url as the filter group. A URL with no
      // "_" throws ArrayIndexOutOfBoundsException.
      category.group = array[1];
      category.is_selected = true;
      category.is_expanded = true;
      category.count = "1";

      NarrowCategory subItem = new NarrowCategory();
      subItem.display_text = mSpecificationItem.attribute_value;
      subItem.key = mSpecificationItem.attribute_value_id + "";
      subItem.count = "0";
      subItem.is_selected = true;
      category.subItemList.add(subItem);
      ProductListData data = new ProductListData();
      data.mCId = cid;
      data.mTitle = searchName;
      data.mFromType = "category_type";
      data.isNARROW = false;
      Intent intent = new Intent(mContext, com.zalleren.android.business.search.ProductListActivity.class);
      intent.putExtra("data", data);
      intent.putExtra("AID", mSpecificationItem.attribute_value_id + "");
      intent.putExtra("INTENTCATEGORY", category);
      startActivity(intent);
      if (getActivity() != null) {
        getActivity()
            .overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
      }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
      int rId = R.color.cor_8;
      // Feature attributes are drawn in the highlight colour and the rest in the normal link
      // colour.
      if (mSpecificationItem.isFeature == 1) {
        rId = R.color.titlered;
      }
      ds.setColor(ContextCompat.getColor(mContext, rId));
    }
  }

  private void addModuleList(String tag, String moduleName, int imgRes) {
    ModuleItem item = new ModuleItem();
    item.tag = tag;
    item.moduleName = moduleName;
    item.imgRes = imgRes;
    mAddModuleList.add(item);
  }

  private void loadCategoryPath(String pro_cid) {
    CategoriesPathRequest request = new CategoriesPathRequest(this);
    request.get(pro_cid);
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
      Bitmap originalbitmap = null;
      try {
        // Blocks until the full-size bitmap is loaded, so this runnable must run off the main
        // thread.
        originalbitmap = Glide.with(mContext).asBitmap().load(mImageUrl)
            .into(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
      } catch (Exception e) {
        // If the download fails, the size is taken from the placeholder drawable so the slot still
        // gets an entry. When the fragment is detached there are no resources, so nothing is
        // stored and no callback fires.
        if (isAdded() && getResources() != null) {
          originalbitmap = BitmapFactory
              .decodeResource(ProductDetailWaterfallFragmentV2.this.getResources(),
                  R.drawable.cateloading);
        } else {
          originalbitmap = null;
        }
        e.printStackTrace();
      }
      if (originalbitmap != null) {
        int originWidth = originalbitmap.getWidth();
        int originHeight = originalbitmap.getHeight();
        int imgWidth = AppUtil.getScreenWidth();
        // Scales the image to full screen width and keeps its aspect ratio, e.g. a 800x1200 source
        // on a 1080-wide screen gives 1080x1620. A bitmap of zero width would divide by zero here.
        int imgHeight = (imgWidth * originHeight) / originWidth;
        int[] imgArr = new int[]{imgWidth, imgHeight};
        // The map is keyed by image index, so a repeated index replaces the earlier size.
        synchronized (ProductDetailWaterfallFragmentV2.this) {
          mProductImgSizes.put(mImgIndex, imgArr);
        }
        accessHandleAfterProductImgSizesDownload(ProductDetailWaterfallFragmentV2.this);
      }
    }
  }

  public class BrandProductItemAdapter extends
      RecyclerView.Adapter<BrandProductItemAdapter.BrandItemViewHolder> {

    public List<ProductInfo> mDataList = new ArrayList<>();
    public LayoutInflater mInflater;
    public Context mContext;

    public BrandProductItemAdapter(Context context) {
      mInflater = LayoutInflater.from(context);
      mContext = context;
    }

    /**
     * Replaces the whole list rather than appending to it.
     */
    public void addData(List<ProductInfo> list) {
      mDataList.clear();
      mDataList.addAll(list);
      notifyDataSetChanged();
    }

    @Override
    public BrandItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = mInflater.inflate(R.layout.item_brand_product_item, parent, false);
      BrandItemViewHolder viewHolder = new BrandItemViewHolder(view);
      return viewHolder;
    }

    @Override
    public void onBindViewHolder(BrandItemViewHolder holder, final int position) {
      final ProductInfo productInfo = mDataList.get(position);
      String coverImg = null;
      // The cover URL is built only when an image path exists. Otherwise the placeholder is shown,
      // and the drawable is cleared first so a recycled holder doesn't keep an old image.
      if (productInfo.server_image_url != null) {
        coverImg = productInfo.server_image_host + productInfo.image_scale_text + "/"
            + productInfo.server_image_url;
      }
      if (!TextUtils.isEmpty(coverImg)) {
        mImageLoader.loadImage(coverImg, holder.productImage);
      } else {
        holder.productImage.setImageDrawable(null);
        holder.productImage.setImageResource(R.drawable.cateloading);
      }
      String priceStr;
      // Price priority is pay-zero first (shown as 0), then group-buy price, then sale price.
      if (productInfo.is_pay_zero) {
        priceStr = CountryExtKt.textSymbolLeftPrice(0, productInfo.currency);
      } else if (productInfo.is_group_buying) {
        priceStr = CountryExtKt.textSymbolLeftPrice(productInfo.group_buying_price, productInfo.currency);
      } else {
        priceStr = CountryExtKt.textSymbolLeftPrice(productInfo.sale_price, productInfo.currency);
      }
      holder.priceTv.setText(priceStr);
      holder.itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          Intent intent = new Intent(mContext, ProductDetailWaterfallActivityV2.class);
          intent.putExtra("product_id", productInfo.item_id);
          intent.putExtra("bundle_key_productinfo", productInfo);
          // The list position goes into the reference code, so each tile's code shows where it
          // sat.
          intent.putExtra("prm_code",
              ProductReferenceManager.getInstance().getPagePrmCode(
                  "-3.3.732.", position));
          mContext.startActivity(intent);
          ((Activity) mContext)
              .overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        }
      });
    }

    @Override
    public int getItemCount() {
      return mDataList.size();
    }


    public class BrandItemViewHolder extends RecyclerView.ViewHolder {

      public SelectableRoundedImageView productImage;
      public TextView priceTv;

      public BrandItemViewHolder(View itemView) {
        super(itemView);
        productImage = (SelectableRoundedImageView) itemView
            .findViewById(R.id.product_cover_img);
        priceTv = (TextView) itemView.findViewById(R.id.price);
      }
    }
  }

    // Static accessors for members used from inner classes
    public static void invokeShowPomorionDetailPopup(ProductDetailWaterfallFragmentV2 _this) {
        _this.showPomorionDetailPopup();
    }

    public static void invokeGoProductDetailPage(ProductDetailWaterfallFragmentV2 _this) {
        _this.goProductDetailPage();
    }

    public static void invokeSkipToShoppingCartActivity(ProductDetailWaterfallFragmentV2 _this) {
        _this.skipToShoppingCartActivity();
    }

    public static void invokeShowPayZeroPopupWindow(ProductDetailWaterfallFragmentV2 _this) {
        _this.showPayZeroPopupWindow();
    }

    public static void invokeShowGroupDetailPopupWindow(ProductDetailWaterfallFragmentV2 _this, int groupIndex) {
        _this.showGroupDetailPopupWindow(groupIndex);
    }

    public static void invokeShowPresaleDiscription(ProductDetailWaterfallFragmentV2 _this) {
        _this.showPresaleDiscription();
    }
}
