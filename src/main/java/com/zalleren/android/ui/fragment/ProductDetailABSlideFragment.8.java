package com.zalleren.android.ui.fragment;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.common.api.GoogleApiClient;
import com.zalleren.android.R;
import com.zalleren.android.analytics.Track;
import com.zalleren.android.application.BoxApplication;
import com.zalleren.android.match.MatchInterfaceFactory;
import com.zalleren.android.model.BabyReview;
import com.zalleren.android.model.CategoryPath;
import com.zalleren.android.model.FavoriteAddStatus;
import com.zalleren.android.model.FavoriteRemoveStatus;
import com.zalleren.android.model.GroupBuyGroupInfo;
import com.zalleren.android.model.IsMyFavorite;
import com.zalleren.android.model.JoinSuperSaleInfo;
import com.zalleren.android.model.OverseaSkuItem;
import com.zalleren.android.model.ProductDetails;
import com.zalleren.android.model.ProductInfo;
import com.zalleren.android.model.ProductPhotoItem;
import com.zalleren.android.model.PromotionInfor;
import com.zalleren.android.model.QAItem;
import com.zalleren.android.model.QAResults;
import com.zalleren.android.model.ReviewAllPhotosData;
import com.zalleren.android.model.SizeChart;
import com.zalleren.android.model.SkuValidationInfo;
import com.zalleren.android.model.SpecificationNew;
import com.zalleren.android.model.Specifications;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.item.ItemItemViewGetRequest;
import com.zalleren.android.request.item.ItemUltimatelyBuyGetRequest;
import com.zalleren.android.request.shoppingcart.ShopingCartAddRequest;
import com.zalleren.android.ui.adapter.BabyDetailTopImgPagerAdapter;
import com.zalleren.android.ui.adapter.BabyReviewsAdapter;
import com.zalleren.android.ui.adapter.NewArrivalHorizontalRecyclerViewAdapter;
import com.zalleren.android.ui.adapter.SpecificationsAdpter;
import com.zalleren.android.ui.adapter.UltiBuyHorizontalRecyclerViewAdapter;
import com.zalleren.android.ui.view.CustomScrollView;
import com.zalleren.android.ui.view.FavoriteIndexView;
import com.zalleren.android.ui.view.GroupBuyDetailCountingView;
import com.zalleren.android.ui.view.PromotionRelaytiveLayout;
import com.zalleren.android.ui.view.SkuContentView;
import com.zalleren.android.ui.view.TBLayout;
import com.zalleren.android.ui.widget.CircleImageView;
import com.zalleren.android.ui.widget.InbuiltListView;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.BrowseHistory;
import com.zalleren.android.util.Constants;
import com.zalleren.android.util.FileUtil;
import com.zalleren.android.util.GlideImageLoader;
import com.zalleren.android.util.LatestRecord;
import com.zalleren.android.util.NoDoubleClickListener;
import com.zalleren.android.util.ShoppingCartUtil;

import java.util.ArrayList;

/**
 * The product detail page. It handles pulling between pages, page changes and scroll events, and
 * fills its sections from a number of separate requests that finish in any order.
 */
public class ProductDetailABSlideFragment extends BaseFragment implements TBLayout.OnPullListener, TBLayout.OnPageChangedListener, CustomScrollView.OnScrollViewListener {

    public GoogleApiClient mClient;
    public Action mViewAction;
    public UltiBuyHorizontalRecyclerViewAdapter mUltiBuyHorizontalRecyclerViewAdapter;

    public String mTopCategoryId;
    public ProductInfo mProductInfo;
    public Specifications mSpecifications;
    public SpecificationsAdpter mSpecificationsAdpter;
    public SpecificationNew mKeyFeature;
    public ProductDetails mProductDetails;
    public SizeChart mSizeChart;
    public String mPaymentBlockDesc;
    public ArrayList<ProductPhotoItem> mProductPhotoList;
    public BabyDetailTopImgPagerAdapter mTopImgPagerAdapter;
    public TextView mTopImgPageNum;
    public FavoriteIndexView mTopImgFavIndexView;

    //Third Party, or shop_name
    public LinearLayout mThirdPartyShopLayout;
    public TextView mThirdPartyShopName;
    public SpecificationNew mSpecificationNew;

    public LinearLayout mSpecificationsLayout;//商品详情，售后规范

    public LinearLayout mKeyFeatureLayout;//商品特点
    public LinearLayout mSizeChartLayout;//尺码表
    public LinearLayout mPaymentLayout;//订单快速支付

    public String mProductID = "";
    public LinearLayout mSelectAttrsLayout;
    public LinearLayout mSupplierLayout;

    //品牌名称
    public TextView mBrandName;
    public ImageView mBrandImage;
    public LinearLayout mBrandLayout;

    public SkuContentView mSkuContentView;

    public RelativeLayout mGroupBuyBuyingListLayout;
    public GroupBuyGroupInfo mGroupBuyGroupInfo;
    public LinearLayout mGroupBuyBuyingList;
    public TextView mSoldAmount;

    public LinearLayout mReviewLayout;
    public LinearLayout mQALayout;
    public LinearLayout mRatingBarLayout;
    public ArrayList<BabyReview> mReviewDataList;
    public InbuiltListView mReviewList;

    // QA
    public ArrayList<QAItem> mQAItems;
    public TextView mQAZeroText;
    public TextView mQAAddNewText;
    public ImageView mQAMoreImage;

    //Current category path
    public TextView mCategoryPathSecond;
    public TextView mCategoryPathThird;
    public LinearLayout mCategoryPathLayout;
    public RelativeLayout mCategoryPathFirstLayout;
    public RelativeLayout mCategoryPathSecondLayout;
    public RelativeLayout mCategoryPathThirdLayout;
    public ImageView mCategoryPathFirstDot;
    public ImageView mCategoryPathFirstDivider;
    public ImageView mCategoryPathSecondDivider;

    public LinearLayout mUltiBuyLayout;
    public RecyclerView mUltiBuyHorizontalRecyclerView;
    public TextView mUltiBuyViewAll;
    public ArrayList<Integer> likeList = new ArrayList<Integer>();

    public TextView mReviewViewAll;
    public LinearLayout mInsiderPickLayout; //Review  精选评论

    public LinearLayout mNewArrivalLayout;
    public RecyclerView mNewArrivalHorizontalRecyclerView;
    public NewArrivalHorizontalRecyclerViewAdapter mNewArrivalHorizontalRecyclerViewAdapter;

    public TypedArray mRandomResArray;
    public ImageView mAddCart;
    public ArrayList<GroupBuyGroupInfo.GroupBuyGroup> mGroupsArray = new ArrayList<GroupBuyGroupInfo.GroupBuyGroup>();


    public BabyReviewsAdapter mBabyReviewsAdapter;

    public FrameLayout mDetailHeaderView;
    public RelativeLayout mWriteFirstReviewLayout;
    public TBLayout mTBLayout;
    public LayoutInflater mInflater;
    public GlideImageLoader mImageLoader;
    public LinearLayout mFreeGiftLayout;
    public String mDetailUrlParameter = null;

    public boolean mIsProductPhotoDataLoaded = false;
    public boolean mIsProductPhotoSuccessResponse = true;
    public boolean mIsSpecificationsResponse = false;
    public boolean mIsKeyFeatureRponse = true;
    public boolean mIsProductDetailLoaded = true;
    public boolean mIsReviewResponse = false;

    public boolean mIsDetailSuccessResponse = false;
    public boolean mIsFreeGiftEmpty = true;

    public boolean isLightningSale = false;


    /**
     * Holds the views of one group-buy row while it is being filled in. It is not kept after the
     * row is added.
     */
    public static final class GroupHolder {
        public CircleImageView mHeaderIcon;
        public TextView mNeedCount;
        public GroupBuyDetailCountingView mCountDownView;
        public RelativeLayout mJoinGroupLayout;
        public RelativeLayout mGroupDetailLayout;
    }

    public int mScreenWidth;


    public LinearLayout mBlockViewLayout;

    public WebView mWebView;

    public boolean mIsAddToCartDone;

    public PromotionRelaytiveLayout mPromotionRelaytiveLayout;

    public NewArrivalHorizontalRecyclerViewAdapter.OnRecyclerItemClickListener mListener;
    public UltiBuyHorizontalRecyclerViewAdapter.OnRecyclerItemClickListener mUltiBuyListener;
    public NoDoubleClickListener mOnclickListener;
    public View.OnClickListener likeClickListener;

    /**
     * Handles every request result for this page. Each case casts the object to the type that
     * request returns. Several cases flip one of the "response" flags and then check all six
     * before calling onAllDataLoaded(), so the page finishes loading only once the last awaited
     * response arrives.
     */
    @Override
    public void onSuccess(RequestType type, Object object) {
        switch (type) {

            case ITEM_ITEM_VIEW_GET://单个商品详情
                ProductInfo resInfo = (ProductInfo) object;
                mProductInfo = resInfo;

                // A blocked product hides the whole TBLayout, ends loading and shows the block
                // view. The break comes before mIsDetailSuccessResponse is set, so later review or
                // specification responses can never pass the gate and call onAllDataLoaded() a
                // second time.
                if (mProductInfo != null && AppUtil.isNudityProduct(mProductInfo))
                {
                    mTBLayout.setVisibility(View.INVISIBLE);
                    onAllDataLoaded();
                    mBlockViewLayout.setVisibility(View.VISIBLE);
                    break;
                }
                else
                {
                    mBlockViewLayout.setVisibility(View.GONE);
                }

                mIsDetailSuccessResponse = true;
                mTBLayout.setVisibility(View.VISIBLE);
                if (mProductInfo != null && mProductInfo.item_url != null) {
                    String loc = FileUtil.loadString("pref_language");
                    // An empty stored language falls back to "en".
                    loc = TextUtils.isEmpty(loc) ? "en" : loc;

                    String urlSuffix = MatchInterfaceFactory.getMatchInterface().getJupiterHost() + "/" + loc;
                    // The item URL's host is swapped for the Jupiter host plus a language path.
                    // With loc "en", "api.shop.example/p/1" becomes "<jupiterHost>/en/p/1". The
                    // result is the web URL for the app-indexing view action.
                    String url = mProductInfo.item_url.replace("api.shop.example", urlSuffix);
                    mViewAction = Action.newAction(
                            "http://schema.org/ViewAction",
                            mProductInfo.item_name,
                            Uri.parse(url),
                            Uri.parse("android-app://com.example.shop/shop/product/" + mProductID)
                    );
                    AppIndex.AppIndexApi.start(mClient, mViewAction);

                    String helpUrl = mProductInfo.desc_url;
                    if (helpUrl != null && !helpUrl.startsWith("http")) {
                        helpUrl = "https://" + helpUrl;
                    }

                    Log.d("tag", "--- loadUrl = " + helpUrl);
                    synCookies(mActivity, helpUrl);
                    mWebView.loadUrl(helpUrl);
                }

                // The reward effect value is added as a promotion entry only when the list has no
                // entry of type "reward_effect_value" yet, so it never shows twice. When the list
                // is null or empty, it is replaced by one built from reward_effect_value alone.
                if (mProductInfo.promotionInfor != null && !mProductInfo.promotionInfor.promotionArrayList.isEmpty())
                {
                    boolean isVAT = false;
                    for (int i = 0; i < mProductInfo.promotionInfor.promotionArrayList.size(); i++)
                    {
                        if ("reward_effect_value".equals(mProductInfo.promotionInfor.promotionArrayList.get(i).promotionType))
                        {
                            isVAT = true;
                            break;
                        }
                    }
                    if (!isVAT)
                    {
                        PromotionInfor infor = new PromotionInfor(null, mProductInfo.reward_effect_value);
                        mProductInfo.promotionInfor.promotionArrayList.addAll(infor.promotionArrayList);
                    }

                    mPromotionRelaytiveLayout.setData(mProductInfo);
                    mPromotionRelaytiveLayout.showFirstThree();
                } else {
                    PromotionInfor infor = new PromotionInfor(null, mProductInfo.reward_effect_value);
                    mProductInfo.promotionInfor = infor;

                    mPromotionRelaytiveLayout.setData(mProductInfo);
                    mPromotionRelaytiveLayout.showFirstThree();
                }

                /** load product category info */
                if (!TextUtils.isEmpty(mProductInfo.cid)) {
                    loadCategoryPath(mProductInfo.cid);
                }

                initGroupBuyInfoView(mProductInfo.is_group_buying);
                setLightingLogoStatus();
                loadFavoriteStatus();
                initSelectAttributesView();
                initSkuViewData();
                setBabyDetailInfo();
                initUserReview();
                loadUltimatelyBuyList();
                initBottomAddCartLayout(mProductInfo.is_group_buying);
                loadNewArrival(mProductInfo.cid);

                // The product is recorded in the latest-record and browse-history stores only
                // after a successful, unblocked detail response.
                LatestRecord.getInstance().record(mProductInfo.cid, mProductInfo.item_id);
                BrowseHistory.getInstance().update(mProductID);

                // The photo, key feature and product detail flags start out true, so by default
                // this gate waits only on the detail, review and specification responses. Each
                // response case repeats this same check, which lets them arrive in any order.
                if (mIsDetailSuccessResponse && mIsReviewResponse && mIsSpecificationsResponse && mIsProductPhotoSuccessResponse && mIsKeyFeatureRponse && mIsProductDetailLoaded) {
                    onAllDataLoaded();
                }

                mDetailHeaderView.setVisibility(View.VISIBLE);
                break;
            case ITEM_CATEGORY_PATH_GET:
                ArrayList<CategoryPath> categoryPathList = (ArrayList<CategoryPath>) object;
                if (categoryPathList != null && categoryPathList.size() > 0) {
                    mTopCategoryId = categoryPathList.get(0).categories_id;
                    // The blocks are tried in priority order: brand (brand_id > 0), then
                    // third-party shop name, then supplier. At most one of the three is made
                    // visible. The string "null" in the top category id is treated the same as
                    // empty.
                    if (mProductInfo.brand_id > 0) {
                        mBrandName.setText(mProductInfo.brand_name);
                        if (!TextUtils.isEmpty(mProductInfo.brand_logo_url)) {
                            mImageLoader.setPlaceHolderResId(-1);
                            mImageLoader.loadImage(mProductInfo.brand_logo_url, mBrandImage);
                        }
                        mBrandLayout.setVisibility(View.VISIBLE);
                    } else if (mProductInfo.is_third_product && mProductInfo.manufacturers_id > 0
                            && !TextUtils.isEmpty(mProductInfo.shop_name)
                            && !TextUtils.isEmpty(mTopCategoryId) && !"null".equals(mTopCategoryId)) {
                        mThirdPartyShopName.setText(mProductInfo.shop_name);
                        mThirdPartyShopLayout.setVisibility(View.VISIBLE);
                    } else if (!TextUtils.isEmpty(mTopCategoryId) && !"null".equals(mTopCategoryId)
                            && mProductInfo.manufacturers_id > 0) {
                        mSupplierLayout.setVisibility(View.VISIBLE);
                    }

                    // The breadcrumb shows at most the last three path entries. One entry shows
                    // only the third slot. Two entries show the second and third slots. Three or
                    // more show all slots, and the first slot only carries a tag.
                    int size = categoryPathList.size();
                    if (size == 1) {
                        mCategoryPathFirstLayout.setVisibility(View.GONE);
                        mCategoryPathSecondLayout.setVisibility(View.GONE);
                        CategoryPath thirdPath = categoryPathList.get(size - 1);
                        if (thirdPath != null) {
                            mCategoryPathThird.setText(thirdPath.categories_name);
                            mCategoryPathThird.setTag(thirdPath.categories_id);
                        }
                        mCategoryPathThirdLayout.setVisibility(View.VISIBLE);
                    } else if (size == 2) {
                        mCategoryPathFirstLayout.setVisibility(View.GONE);
                        CategoryPath thirdPath = categoryPathList.get(size - 1);
                        if (thirdPath != null) {
                            mCategoryPathThird.setText(thirdPath.categories_name);
                            mCategoryPathThird.setTag(thirdPath.categories_id);
                            // limit the second name so the last one stays readable
                            TextPaint paint = mCategoryPathThird.getPaint();
                            String thirdName = mCategoryPathThird.getText().toString();
                            if (thirdName != null) {
                                float desiredWidth = Layout.getDesiredWidth(thirdName, 0, thirdName.length(), paint);
                                // The second name gets whatever width the third name and the
                                // dividers leave over, with 250 px held in reserve. Example:
                                // screen 1080, padding 20, divider 30 plus padding 10, third name
                                // 300 gives 1080-20-30-10-250-300 = 470. The cap applies only when
                                // the result is at least 200, so a long third name never squeezes
                                // the second below that.
                                int maxWidth = (int) (mScreenWidth
                                        - mCategoryPathSecondLayout.getPaddingRight()
                                        - mCategoryPathSecondDivider.getWidth()
                                        - mCategoryPathSecondDivider.getPaddingLeft() - 250
                                        - desiredWidth);
                                if (maxWidth >= 200) {
                                    mCategoryPathSecond.setMaxWidth(maxWidth);
                                }
                            }
                        }
                        CategoryPath secondPath = categoryPathList.get(size - 2);
                        if (secondPath != null) {
                            mCategoryPathSecond.setText(secondPath.categories_name);
                            mCategoryPathSecond.setTag(secondPath.categories_id);
                        }
                        mCategoryPathSecondLayout.setVisibility(View.VISIBLE);
                        mCategoryPathThirdLayout.setVisibility(View.VISIBLE);
                    } else {
                        mCategoryPathFirstLayout.setVisibility(View.VISIBLE);
                        mCategoryPathSecondLayout.setVisibility(View.VISIBLE);
                        mCategoryPathThirdLayout.setVisibility(View.VISIBLE);
                        CategoryPath thirdPath = categoryPathList.get(size - 1);
                        if (thirdPath != null) {
                            mCategoryPathThird.setText(thirdPath.categories_name);
                            mCategoryPathThird.setTag(thirdPath.categories_id);
                            // limit the second name so the last one stays readable
                            TextPaint paint = mCategoryPathThird.getPaint();
                            String thirdName = mCategoryPathThird.getText().toString();
                            if (thirdName != null) {
                                float desiredWidth = Layout.getDesiredWidth(thirdName, 0, thirdName.length(), paint);
                                // Same width budget as the two-level case, but the first slot's
                                // dot, divider and paddings are also subtracted, since all three
                                // slots are visible here.
                                int maxWidth = (int) (mScreenWidth
                                        - mCategoryPathFirstDot.getWidth()
                                        - mCategoryPathFirstDivider.getWidth()
                                        - mCategoryPathFirstDivider.getPaddingLeft()
                                        - mCategoryPathFirstLayout.getPaddingRight()
                                        - mCategoryPathSecondLayout.getPaddingRight()
                                        - mCategoryPathSecondDivider.getWidth()
                                        - mCategoryPathSecondDivider.getPaddingLeft() - 250
                                        - desiredWidth);
                                if (maxWidth >= 200) {
                                    mCategoryPathSecond.setMaxWidth(maxWidth);
                                }
                            }
                        }
                        CategoryPath secondPath = categoryPathList.get(size - 2);
                        if (secondPath != null) {
                            mCategoryPathSecond.setText(secondPath.categories_name);
                            mCategoryPathSecond.setTag(secondPath.categories_id);
                        }
                        // The first slot's tag packs the id and name as "id&name", for example
                        // "12&Dresses". Whoever reads it splits on the first '&'.
                        CategoryPath firstPath = categoryPathList.get(size - 3);
                        if (firstPath != null) {
                            String firstTag = firstPath.categories_id + "&" + firstPath.categories_name;
                            mCategoryPathFirstLayout.setTag(firstTag);
                        }
                    }
                    mCategoryPathLayout.setVisibility(View.VISIBLE);
                }
                break;
            case ITEM_ULT_BUY_LIST_GET:
                if (object != null) {
                    ItemUltimatelyBuyGetRequest.UltimatelyBuy resUltiBuy = (ItemUltimatelyBuyGetRequest.UltimatelyBuy) object;

                    if (resUltiBuy.items.size() != 0) {
                        ArrayList<ProductInfo> itemsUltiBuy = resUltiBuy.items;
                        // Fewer than 12 items hides the "view all" link. The list itself is still
                        // shown.
                        if (itemsUltiBuy.size() < 12) {
                            mUltiBuyViewAll.setVisibility(View.GONE);
                        }
                        mUltiBuyLayout.setVisibility(View.VISIBLE);
                        mUltiBuyHorizontalRecyclerViewAdapter = new UltiBuyHorizontalRecyclerViewAdapter(mActivity, itemsUltiBuy);
                        mUltiBuyHorizontalRecyclerViewAdapter.setOnRecyclerItemClickListener(mUltiBuyListener);
                        mUltiBuyHorizontalRecyclerView.setAdapter(mUltiBuyHorizontalRecyclerViewAdapter);
                        // Nested scrolling is turned off so the horizontal list does not fight the
                        // outer scroll view.
                        mUltiBuyHorizontalRecyclerView.setNestedScrollingEnabled(false);
                    } else {
                        mUltiBuyLayout.setVisibility(View.GONE);
                    }
                } else {
                    mUltiBuyLayout.setVisibility(View.GONE);
                }
                break;
            case ITEM_SIMILAR_RELATED_PRODUCT_GET:
                if (object != null) {
                    String[] ids = (String[]) object;
                    if (ids.length == 0) {
                        mNewArrivalLayout.setVisibility(View.GONE);
                    } else {
                        // Similar products load in two steps. This response gives only ids, then
                        // ItemItemViewGetRequest fetches those items with a reduced field list,
                        // and the result comes back as ITEM_SIMILAR_RELATED_RRODUCT_BUILD_GET. An
                        // empty id array hides the section without a second request.
                        new ItemItemViewGetRequest(this).get(ids, "item_id,display_text,item_icons,imageUrlDto,sale_price,original_price,is_discount,currency");
                    }
                } else {
                    mNewArrivalLayout.setVisibility(View.GONE);
                }
                break;
            case ITEM_SIMILAR_RELATED_RRODUCT_BUILD_GET:
                if (object != null) {
                    ArrayList<ProductInfo> similarRelatedRroductList = (ArrayList<ProductInfo>) object;
                    if (similarRelatedRroductList.size() != 0) {
                        mNewArrivalLayout.setVisibility(View.VISIBLE);
                        mNewArrivalHorizontalRecyclerViewAdapter = new NewArrivalHorizontalRecyclerViewAdapter(mActivity, similarRelatedRroductList);
                        mNewArrivalHorizontalRecyclerViewAdapter.setOnRecyclerItemClickListener(mListener);
                        mNewArrivalHorizontalRecyclerView.setAdapter(mNewArrivalHorizontalRecyclerViewAdapter);
                        // The break inside the if skips the hide below. A null or empty list falls
                        // through to hide the section.
                        break;
                    }
                }
                mNewArrivalLayout.setVisibility(View.GONE);
                break;
            case SELLER_FAVORITES_IS_FAVORITE_ADD:  //add
                FavoriteAddStatus favoriteAddStatus = (FavoriteAddStatus) object;
                if (favoriteAddStatus != null) {
                    // Each favorite response copies the flag and count back into mProductInfo,
                    // then redraws the favorite state. A null status leaves the old values, but
                    // the view is still refreshed.
                    mProductInfo.is_favorited = favoriteAddStatus.add_status;//true - 已经添加，false - 未添加
                    mProductInfo.favorite_times = favoriteAddStatus.favorite_times;
                }
                setFavoriteStatus(false);
                break;
            case SELLER_FAVORITES_IS_FAVORITE_GET://查询当前商品是否已经添加收藏
                IsMyFavorite isMyFavorite = (IsMyFavorite) object;
                if (isMyFavorite != null) {
                    mProductInfo.is_favorited = isMyFavorite.is_favorited;
                    mProductInfo.favorite_times = isMyFavorite.favorite_times;
                }
                setFavoriteStatus(false);
                break;
            case SELLER_FAVORITES_REMOVE://删除收藏结果
                FavoriteRemoveStatus remove = (FavoriteRemoveStatus) object;

                if (remove != null) {
                    //remove.delete_status true--->删除成功，false 删除失败
                    mProductInfo.is_favorited = !remove.delete_status; //true - 已经添加，false - 未添加
                    mProductInfo.favorite_times = remove.favorite_times;
                }
                setFavoriteStatus(false);

                //往上层广播删除收藏消息
                Intent intent2 = new Intent();
                intent2.putExtra(MyFavoritesFragment.REMOVE_FAVOURITE_PID, mProductID);
                intent2.setAction(MyFavoritesFragment.REMOVE_FAVOURITE);
                intent2.addCategory(Intent.CATEGORY_DEFAULT);
                mActivity.sendBroadcast(intent2);

                break;

            case ITEM_ITEM_REVIEW_REVIEW_GET:
                mIsReviewResponse = true;
                mReviewDataList = (ArrayList<BabyReview>) object;

                if (mReviewDataList != null && mReviewDataList.size() > 0) {
                    for (int i = 0; i < mReviewDataList.size(); i++) {
                        // The insider-pick block is shown as soon as any review has the value 1 in
                        // its customerGroup map. The loop stops at the first match.
                        if (mReviewDataList.get(i).customerGroup.containsValue(1)) {
                            mInsiderPickLayout.setVisibility(View.VISIBLE);
                            break;
                        }
                    }
                    mBabyReviewsAdapter = new BabyReviewsAdapter(mActivity, mReviewDataList, likeClickListener);
                    mBabyReviewsAdapter.setmProductId(mProductID);
                    mReviewList.setAdapter(mBabyReviewsAdapter);
                    mReviewList.setOnItemClickListener(mBabyReviewsAdapter);
                    mBabyReviewsAdapter.notifyDataSetChanged();

                    mWriteFirstReviewLayout.setVisibility(View.GONE);
                    mReviewList.setVisibility(View.VISIBLE);

                    mReviewLayout.setVisibility(View.VISIBLE);
                    mRatingBarLayout.setVisibility(View.VISIBLE);
                    mReviewViewAll.setVisibility(View.VISIBLE);


                } else {
                    mRatingBarLayout.setVisibility(View.GONE);
                    mReviewViewAll.setVisibility(View.GONE);
                    mReviewList.setVisibility(View.GONE);

                    mWriteFirstReviewLayout.setVisibility(View.VISIBLE);
                    mReviewLayout.setVisibility(View.VISIBLE);
                }

                if (mIsDetailSuccessResponse && mIsReviewResponse && mIsSpecificationsResponse && mIsProductPhotoSuccessResponse && mIsKeyFeatureRponse && mIsProductDetailLoaded) {
                    onAllDataLoaded();
                }
                break;

            case GET_LIKE_DATA:
                if (likeList.size() > 0) {
                    // likeList is a queue of review positions. Each like response takes the oldest
                    // position, toggles its like flag and moves review_like up or down by one.
                    // Responses must arrive in the same order as the taps that queued them. An
                    // empty queue does nothing.
                    int pos = likeList.get(0);
                    mReviewDataList.get(pos).isLike = !mReviewDataList.get(pos).isLike;
                    if (mReviewDataList.get(pos).isLike) {
                        mReviewDataList.get(pos).review_like++;
                    } else {
                        mReviewDataList.get(pos).review_like--;
                    }
                    likeList.remove(0);
                    mBabyReviewsAdapter.notifyDataSetChanged();
                    //刷新其他review列表数据通知的广播
                    Intent intent = new Intent();
                    // Other review lists are told the new reply and like counts through the local
                    // broadcast, keyed by review id.
                    intent.setAction("ACTION_REFRESH_LIKE");
                    intent.putExtra("reviewId", mReviewDataList.get(pos).review_id);
                    intent.putExtra("reply", mReviewDataList.get(pos).reply_count);
                    intent.putExtra("like", mReviewDataList.get(pos).review_like);
                    intent.putExtra("isLike", mReviewDataList.get(pos).isLike);
                    BoxApplication.getLocalBroadcastManager().sendBroadcast(intent);
                }
                break;

            case QA_QUERY:

                mQALayout.setVisibility(View.VISIBLE);
                QAResults qaResult = (QAResults) object;
                if (qaResult != null) {
                    mQAItems = qaResult.items;
                    if (mQAItems != null && mQAItems.size() > 0) {
                        // The count shows as "(n)" using total_results from the server, not the
                        // size of the returned page. With no items it shows "(0)" and the "add
                        // new" prompt. A null result leaves the QA views as they were, apart from
                        // making the layout visible.
                        mQAZeroText.setText(new StringBuilder("(").append(qaResult.total_results).append(")").toString());
                        mQAZeroText.setVisibility(View.VISIBLE);
                        mQAAddNewText.setVisibility(View.GONE);
                        mQAMoreImage.setVisibility(View.VISIBLE);
                    } else {
                        mQAZeroText.setText("(0)");
                        mQAZeroText.setVisibility(View.VISIBLE);
                        mQAAddNewText.setVisibility(View.VISIBLE);
                        mQAMoreImage.setVisibility(View.GONE);
                    }
                }
                break;

            case ITEM_GROUP_BUY_STATUS_STATUS:

                GroupBuyGroupInfo info = (GroupBuyGroupInfo) object;
                //保证以防万一，再判断一次
                if (info != null) {
                    if (info.groupList != null && info.groupList.size() > 0) {
                        GroupBuyGroupInfo.GroupBuyGroup group = info.groupList.get(0);
                        // Joining is refused, in order, when the product's group-buy window has
                        // ended, when the first group needs no more people, or when that group's
                        // own end time has passed. Each refusal shows a dialog and returns. Only
                        // when all three pass is the item added to the cart. Both end times are
                        // epoch milliseconds held as strings.
                        if (Long.valueOf(mProductInfo.groupbuy_end_time) - System.currentTimeMillis() <= 0) {
                            showGroupBuyFailedReasonDialog(R.string.group_buy_group_buying_expired, R.string.group_buy_you_can_start_new_group);
                            return;
                        }
                        if (group.needCount == 0) {
                            showGroupBuyFailedReasonDialog(R.string.group_buy_group_buying_full, R.string.group_buy_you_can_join_other);
                            return;
                        }
                        if (Long.valueOf(group.endTime) - System.currentTimeMillis() <= 0) {
                            showGroupBuyFailedReasonDialog(R.string.group_buy_group_buying_expired, R.string.group_buy_you_can_start_new_group);
                            return;
                        }
                        //加车
                        addToCartBtnClick();
                    }
                }
                break;
            case ITEM_GROUP_BUYING_LIST_GET:

                mGroupBuyGroupInfo = (GroupBuyGroupInfo) object;
                if (mGroupBuyGroupInfo != null) {
                    if (mGroupBuyGroupInfo.totalCount > 0) {
                        mSoldAmount.setText(String.format(mActivity.getResources().getString(R.string.group_buy_sold_amount), mGroupBuyGroupInfo.totalCount));
                        mSoldAmount.setVisibility(View.VISIBLE);
                    }
                    if (mGroupBuyGroupInfo.groupList != null && mGroupBuyGroupInfo.groupList.size() > 0) {

                        // The old rows and mGroupsArray are cleared first, so a repeated response
                        // rebuilds the list instead of appending to it.
                        mGroupBuyBuyingList.removeAllViews();
                        mGroupsArray.clear();
                        mGroupsArray.addAll(mGroupBuyGroupInfo.groupList);

                        for (int i = 0; i < mGroupsArray.size(); i++) {
                            View item = mInflater.inflate(R.layout.group_buy_buying_list_item, null);
                            GroupHolder holder = new GroupHolder();
                            holder.mHeaderIcon = (CircleImageView) item.findViewById(R.id.group_buy_buying_list_item_circle_image);
                            holder.mNeedCount = (TextView) item.findViewById(R.id.group_buy_buying_list_item_need_count);
                            holder.mCountDownView = (GroupBuyDetailCountingView) item.findViewById(R.id.group_buy_buying_list_item_endsin_time);
                            holder.mJoinGroupLayout = (RelativeLayout) item.findViewById(R.id.group_buy_buying_list_item_join_group_layout);
                            holder.mJoinGroupLayout.setOnClickListener(mOnclickListener);
                            holder.mGroupDetailLayout = (RelativeLayout) item.findViewById(R.id.group_buy_buying_list_item_detail_layout);
                            holder.mGroupDetailLayout.setOnClickListener(mOnclickListener);

                            GroupBuyGroupInfo.GroupBuyGroup group = mGroupsArray.get(i);

                            if (group != null) {
                                if (group.customInfosList != null && group.customInfosList.size() > 0) {
                                    ArrayList<GroupBuyGroupInfo.GroupBuyGroupCustomInfo> customInfosList = group.customInfosList;
                                    for (int j = 0; j < customInfosList.size(); j++) {
                                        GroupBuyGroupInfo.GroupBuyGroupCustomInfo groupCustomInfo = customInfosList.get(j);
                                        // Only the sponsor's photo is used for the row icon. A
                                        // relative photo path gets the image host in front. A
                                        // missing photo or the string "null" picks a default image
                                        // instead.
                                        if (groupCustomInfo.sponsor) {
                                            if (!TextUtils.isEmpty(groupCustomInfo.customerPhoto) && !"null".equals(groupCustomInfo.customerPhoto)) {
                                                mImageLoader.setPlaceHolderResId(R.drawable.siderbar_head_ic);
                                                if (groupCustomInfo.customerPhoto.startsWith("http")) {
                                                    mImageLoader.loadImage(groupCustomInfo.customerPhoto, holder.mHeaderIcon);
                                                } else {
                                                    String url = MatchInterfaceFactory.getMatchInterface().getImageHost() + groupCustomInfo.customerPhoto;
                                                    mImageLoader.loadImage(url, holder.mHeaderIcon);
                                                }

                                            } else {
                                                // i % 7 cycles through the first seven entries of
                                                // mRandomResArray, so rows 0 and 7 get the same
                                                // image. An entry missing from the array falls back
                                                // to group_buy_default_header_bg3.
                                                holder.mHeaderIcon.setImageResource(mRandomResArray.getResourceId(i % 7, R.drawable.group_buy_default_header_bg3));
                                            }
                                            break;
                                        }
                                    }
                                    //need people more setText
                                    String message;
                                    int foundIndex;
                                    // A need count above one uses the plural string, otherwise the
                                    // singular one. In both cases foundIndex is where the number
                                    // first appears in the formatted text.
                                    if (group.needCount > 1) {
                                        message = String.format(mActivity.getString(R.string.group_buy_participants_need_i), group.needCount);
                                        foundIndex = message.indexOf(String.valueOf(group.needCount));
                                    } else {
                                        message = String.format(mActivity.getString(R.string.group_buy_participants_need_2), group.needCount);
                                        foundIndex = message.indexOf(String.valueOf(group.needCount));
                                    }
                                    // The highlighted span is as long as the number's digits: 1
                                    // for 1-9, 2 for 10-99, 3 for 100 and up. Example: needCount
                                    // 12 gives length 2, so both digits are red. Counts of 1000 or
                                    // more only get their first three digits highlighted.
                                    int length = 1;
                                    if (group.needCount >= 100) {
                                        length = 3;
                                    } else if (group.needCount >= 10) {
                                        length = 2;
                                    }
                                    SpannableStringBuilder needPeopleTv = new SpannableStringBuilder(message);
                                    // When the number is at the start of the message, or not found
                                    // (-1), the first `length` characters are colored red.
                                    // Otherwise the text is split into black, red and black around
                                    // the number.
                                    if (foundIndex <= 0) {
                                        needPeopleTv.setSpan(new ForegroundColorSpan(Color.RED), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        needPeopleTv.setSpan(new ForegroundColorSpan(Color.BLACK), length, message.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    } else {
                                        needPeopleTv.setSpan(new ForegroundColorSpan(Color.BLACK), 0, foundIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        needPeopleTv.setSpan(new ForegroundColorSpan(Color.RED), foundIndex, foundIndex + length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        needPeopleTv.setSpan(new ForegroundColorSpan(Color.BLACK), foundIndex + length, message.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    }
                                    holder.mNeedCount.setText(needPeopleTv);

                                    if (!TextUtils.isEmpty(group.endTime)) {
                                        // The countdown gets the remaining milliseconds, which can
                                        // be negative once the group has already ended.
                                        long endtime = Long.valueOf(group.endTime) - System.currentTimeMillis();
                                        holder.mCountDownView.setCountingMillSeconds(endtime);
                                    }

                                    // The join button's tag holds the groupbuyId. The detail
                                    // button's tag holds the row index into mGroupsArray, so the
                                    // two click paths read different tag types.
                                    holder.mJoinGroupLayout.setTag(group.groupbuyId);
                                    holder.mGroupDetailLayout.setTag(Integer.valueOf(i));

                                    mGroupBuyBuyingList.addView(item);
                                }
                            }
                        }
                        mGroupBuyBuyingListLayout.setVisibility(View.VISIBLE);
                    }
                }

                break;
            case PRODUCT_DE_LIGHT_COMPONENTS://specifications:
                mIsSpecificationsResponse = true;

                Specifications mSpecifications = (Specifications) object;
                this.mSpecifications = mSpecifications;

                if (this.mSpecifications != null && this.mSpecifications.specificationsList != null && this.mSpecifications.specificationsList.size() > 0) {
                    mSpecificationsAdpter = new SpecificationsAdpter(mSpecifications, mActivity);
                    mSpecificationsLayout.setVisibility(View.VISIBLE);
                } else {
                    mSpecificationsLayout.setVisibility(View.GONE);
                }

                if (mIsDetailSuccessResponse && mIsReviewResponse && mIsSpecificationsResponse && mIsProductPhotoSuccessResponse && mIsKeyFeatureRponse && mIsProductDetailLoaded) {
                    onAllDataLoaded();
                    if (!mIsFreeGiftEmpty) {
                        mFreeGiftLayout.setVisibility(View.VISIBLE);
                    }
                }
                break;

            case PRODUCT_DETAIL_ATTRIBUTE_ALL:
                // This case and PRODUCT_DE_LIGHT_COMPONENTS set the same specification flag, so
                // whichever of the two arrives satisfies that part of the gate.
                mIsSpecificationsResponse = true;

                mProductDetails = (ProductDetails) object;
                // A null result returns before the gate check, so this response alone never
                // finishes loading.
                if (mProductDetails == null)
                    return;

                //商品规范 specification
                if (mProductDetails.specification != null && mProductDetails.specification.specificationItemList != null && mProductDetails.specification.specificationItemList.size() > 0) {
                    mSpecificationNew = mProductDetails.specification;
                    mSpecificationsLayout.setVisibility(View.VISIBLE);
                    // mDetailUrlParameter collects the sections that have data, joined by '|' in a
                    // fixed order: specifications, keyfeature, sizechart, payment. Example: all
                    // but size chart gives "specifications|keyfeature|payment".
                    mDetailUrlParameter = "specifications";
                }


                //商品特点 keyfeature
                if (mProductDetails.keyfeature != null && mProductDetails.keyfeature.specificationItemList != null && mProductDetails.keyfeature.specificationItemList.size() > 0) {
                    mKeyFeature = mProductDetails.keyfeature;
                    mKeyFeatureLayout.setVisibility(View.VISIBLE);

                    if (TextUtils.isEmpty(mDetailUrlParameter)) {
                        mDetailUrlParameter = "keyfeature";
                    } else {
                        mDetailUrlParameter += "|keyfeature";
                    }
                }

                //尺码表 size chart
                if (mProductDetails.sizeChart != null && mProductDetails.sizeChart.items != null && mProductDetails.sizeChart.items.size() > 0) {
                    mSizeChart = mProductDetails.sizeChart;
                    mSizeChartLayout.setVisibility(View.VISIBLE);


                    if (TextUtils.isEmpty(mDetailUrlParameter)) {
                        mDetailUrlParameter = "sizechart";
                    } else {
                        mDetailUrlParameter += "|sizechart";
                    }
                }

                if (mProductDetails.hasPaymentInfo) {
                    mPaymentBlockDesc = mProductDetails.payment_block_desc;
                    mPaymentLayout.setVisibility(View.VISIBLE);

                    if (TextUtils.isEmpty(mDetailUrlParameter)) {
                        mDetailUrlParameter = "payment";
                    } else {
                        mDetailUrlParameter += "|payment";
                    }
                }

                // Without hasOthersInfo, the collected section list is dropped and the parameter
                // becomes null, whatever sections were found.
                if (!mProductDetails.hasOthersInfo) {
                    mDetailUrlParameter = null;
                }

                if (mIsDetailSuccessResponse && mIsReviewResponse && mIsSpecificationsResponse && mIsProductPhotoSuccessResponse && mIsKeyFeatureRponse && mIsProductDetailLoaded) {
                    onAllDataLoaded();
                }


                break;
            case PRODUCT_DETAIL_KEY_FEATURE:
                mIsKeyFeatureRponse = true;

                SpecificationNew keyFeature = (SpecificationNew) object;
                mKeyFeature = keyFeature;

                if (keyFeature != null && keyFeature.specificationItemList != null && keyFeature.specificationItemList.size() > 0) {
                    mKeyFeatureLayout.setVisibility(View.VISIBLE);
                } else {
                    mKeyFeatureLayout.setVisibility(View.GONE);
                }

                if (mIsDetailSuccessResponse && mIsReviewResponse && mIsKeyFeatureRponse && mIsProductPhotoSuccessResponse && mIsProductDetailLoaded && mIsSpecificationsResponse) {
                    onAllDataLoaded();
                    if (!mIsFreeGiftEmpty) {
                        mFreeGiftLayout.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case PRODUCT_PHOTOS_GET:
                mIsProductPhotoSuccessResponse = true;

                if (mProductPhotoList == null) {
                    mProductPhotoList = new ArrayList<ProductPhotoItem>();
                }
                if (object != null && object instanceof ReviewAllPhotosData) {
                    // mIsProductPhotoDataLoaded makes the review photos append only once, so a
                    // repeated response cannot duplicate them in the pager.
                    if (!mIsProductPhotoDataLoaded && object instanceof ReviewAllPhotosData) {
                        ReviewAllPhotosData reviewAllPhotosData = (ReviewAllPhotosData) object;
                        mProductPhotoList.addAll(reviewAllPhotosData.mUserReviewPhotos);

                        if (mTopImgPagerAdapter != null)
                            mTopImgPagerAdapter.notifyDataSetChanged();

                        mIsProductPhotoDataLoaded = true;
                    }
                }
                // The "1 / n" page label is written only once the detail has loaded. n counts the
                // photos in the list at this moment.
                if (mIsDetailSuccessResponse) {
                    mTopImgPageNum.setText(String.format(mActivity.getResources().getString(R.string.current_page_num), (1), mProductPhotoList.size()));
                    mTopImgFavIndexView.setVisibility(View.VISIBLE);
                    mTopImgFavIndexView.setIndexTextView(String.format(mActivity.getResources().getString(R.string.current_page_num), (1), mProductPhotoList.size()));
                }

                if (mIsDetailSuccessResponse && mIsReviewResponse && mIsSpecificationsResponse && mIsProductPhotoSuccessResponse && mIsKeyFeatureRponse && mIsProductDetailLoaded) {
                    onAllDataLoaded();
                }
                break;

            case SKU_VALIDATION:
                if (object != null) {
                    SkuValidationInfo skuValidationInfo = (SkuValidationInfo) object;
                    updateCustomSkuPrice(skuValidationInfo.price, skuValidationInfo.promotional_price, skuValidationInfo.group_buying_price);
                }
                break;

            case ITEM_STOCK_PROCESS_SHIPMETN_GET:
                if (object != null) {
                    OverseaSkuItem item = (OverseaSkuItem) object;
                    mSkuContentView.updateProcessingTime(item.time);
                    mSkuContentView.setSkuMaxQty(item.stockQuantityMax);
                    mSkuContentView.setSkuMinQty(item.stockQuantityMin);
                    mSkuContentView.updateSkuText();

                    mSkuContentView.updateProcessingAndShippingTime(item);
                }
                break;

            case CAMPAIGNS_LIGHTNINGSALE_ORUAPRODUCT_CHECK_GET:
                // Reason codes from the check: 0 means the lightning sale failed and 1 means the
                // item was already bought. Both re-enable the attribute and cart buttons. 2 lets
                // the cart add go ahead with the chosen SKU and quantity. Other codes do nothing,
                // which leaves the buttons as they were.
                int reason = (Integer) object;
                switch (reason) {
                    case 0:
                        Toast.makeText(mActivity, getResources().getText(R.string.lightningsale_failed), Toast.LENGTH_LONG).show();
                        mSelectAttrsLayout.setClickable(true);
                        mAddCart.setClickable(true);
                        break;
                    case 1:
                        Toast.makeText(mActivity, "You already bought it.", Toast.LENGTH_LONG).show();
                        mSelectAttrsLayout.setClickable(true);
                        mAddCart.setClickable(true);
                        break;

                    case 2:
                        // The unpreorder id is reset before the request reads getPreorderId(), so
                        // the add uses the reset value.
                        ShoppingCartUtil.reSetUnPreorderId(0);
                        ShopingCartAddRequest request = new ShopingCartAddRequest(this);
                        request.addRecommentID(mProductInfo.recommend_id);
                        request.get(mProductInfo.item_id, mSkuContentView.getUpdateSkuValue(), mSkuContentView.getQty(), ShoppingCartUtil.getPreorderId());
                        request.trackAddToCart(null, mProductInfo);
                        break;
                }
                break;

            case JOIN_LIGHTNING_SALE:
                JoinSuperSaleInfo joinSuperSaleInfo = (JoinSuperSaleInfo) object;
                showLightningCown(joinSuperSaleInfo);
                break;

            case ADD_ITEM_FAVOURITES_TO_PREPAIDORDERS_FOR_TLY:
                if (object instanceof String) {
                    final String cartCount = (String) object;
                    // The cart count is stored and broadcast off the main thread. The extra
                    // "ACTION_AUTO_SCROLL_MIGHT_LIKE" asks listeners to scroll to the
                    // recommendations.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            ShoppingCartUtil.reSetUnPreorderId(0);
                            Constants.CART_COUNT = cartCount;
                            Intent intent = new Intent("ACTION_REFRESH_CART_DATA");
                            intent.putExtra("ACTION_REFRESH_CART_DATA", cartCount + "");
                            intent.putExtra("ACTION_AUTO_SCROLL_MIGHT_LIKE", true);
                            intent.addCategory(Intent.CATEGORY_DEFAULT);
                            BoxApplication.getLocalBroadcastManager().sendBroadcast(intent);
                        }
                    }).start();


                }

                // A cart response always ends the loading state and marks the add as done, even
                // when the payload is not a String.
                onAllDataLoaded();
                mIsAddToCartDone = true;
                // Only lightning sale version 2 goes straight to the cart screen. Every other add
                // just closes the SKU popup.
                if (isLightningSale && mProductInfo.lightningSaleVersion == 2) {
                    skipToShoppingCartActivity();
                } else {
                    hidePopUpSkuView();
                }

                // The add-to-cart app event carries the sale price as its value, with the item id
                // in "fb_content_type" and the currency as parameters.
                Bundle parameters = new Bundle();
                parameters.putString("fb_content_type", mProductInfo.item_id);
                parameters.putString("fb_currency", mProductInfo.currency);
                Track.getSingleton().getAppEventsLogger().logEvent(
                        "fb_mobile_add_to_cart",
                        mProductInfo.sale_price,
                        parameters);

                break;
            default:
                break;
        }

    }

}
