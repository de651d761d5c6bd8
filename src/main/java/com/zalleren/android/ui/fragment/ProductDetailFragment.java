/*
 * Shows one product's detail page as a single scrolling list. Its header holds the image pager,
 * price, badges, promotions, gifts, specifications, reviews and Q&A, and a bottom bar holds the
 * cart and add-to-cart controls. onCreateView builds the views and sends separate requests for
 * detail, specifications, user photos and Q&A, and onResume adds reviews. Every reply reaches
 * onSuccess or onFailure, which switch on the RequestType ordinal and fill one section, while four
 * shared flags keep the loading indicator up until all four sections have answered. Adding to cart
 * takes two taps: the first opens a SKU panel, and the second validates the choice and sends the
 * request.
 */
package com.zalleren.android.ui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Message;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.common.api.GoogleApiClient;
import com.zalleren.android.R;
import com.zalleren.android.application.BoxApplication;
import com.zalleren.android.business.category.CategoryTreeMenuActivity;
import com.zalleren.android.business.product.v1.BabyDetailImageGalleryActivity;
import com.zalleren.android.business.product.v1.ProductDetailActivity;
import com.zalleren.android.business.product.v1.SkuCustomActivity;
import com.zalleren.android.business.review.BabyReviewActivityV2;
import com.zalleren.android.business.search.ProductListActivity;
import com.zalleren.android.business.search.ProductQAListActivity;
import com.zalleren.android.business.webview.WebViewCookiesBaseActivity;
import com.zalleren.android.extensions.CountryExtKt;
import com.zalleren.android.match.MatchInterfaceFactory;
import com.zalleren.android.model.BabyReview;
import com.zalleren.android.model.CategoryPath;
import com.zalleren.android.model.FavoriteAddStatus;
import com.zalleren.android.model.FavoriteRemoveStatus;
import com.zalleren.android.model.FreeGift;
import com.zalleren.android.model.IsMyFavorite;
import com.zalleren.android.model.JoinSuperSaleInfo;
import com.zalleren.android.model.OverseaSkuItem;
import com.zalleren.android.model.ProductInfo;
import com.zalleren.android.model.ProductListData;
import com.zalleren.android.model.ProductPhotoItem;
import com.zalleren.android.model.PromotionInfor;
import com.zalleren.android.model.QAItem;
import com.zalleren.android.model.QAResults;
import com.zalleren.android.model.ReviewAllPhotosData;
import com.zalleren.android.model.Sku;
import com.zalleren.android.model.Specifications;
import com.zalleren.android.model.UserReview;
import com.zalleren.android.request.ProductReviewPhotoRequest;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.category.CategoriesNewArrivalsZeusRequest;
import com.zalleren.android.request.category.CategoriesPathRequest;
import com.zalleren.android.request.favorite.FavoriteAddRequest;
import com.zalleren.android.request.favorite.FavoriteIsMyRequest;
import com.zalleren.android.request.favorite.FavoriteRemoveRequest;
import com.zalleren.android.request.item.ItemGetRequest;
import com.zalleren.android.request.item.ItemItemViewGetRequest;
import com.zalleren.android.request.item.ItemQAsGetRequest;
import com.zalleren.android.request.item.ItemReviewsGetRequest;
import com.zalleren.android.request.item.ItemSetEdmKeyRequest;
import com.zalleren.android.request.item.ItemSpecificationZeusRequest;
import com.zalleren.android.request.item.ItemsOverseaSkuGet;
import com.zalleren.android.request.promotion.PromotionIsWinnerRequest;
import com.zalleren.android.request.promotion.PromotionJoinSuperSaleRequest;
import com.zalleren.android.request.review.ReviewLikeRequest;
import com.zalleren.android.request.shoppingcart.ShopingCartAddRequest;
import com.zalleren.android.ui.activity.ProductQaSubmitActivity;
import com.zalleren.android.ui.activity.ShoppingCartActivity;
import com.zalleren.android.ui.adapter.BabyDetailTopImgPagerAdapter;
import com.zalleren.android.ui.adapter.BabyReviewsAdapter;
import com.zalleren.android.ui.adapter.GiftListAdapter;
import com.zalleren.android.ui.adapter.NewArrivalHorizontalRecyclerViewAdapter;
import com.zalleren.android.ui.adapter.SpecificationsAdpter;
import com.zalleren.android.ui.view.AlertDialog;
import com.zalleren.android.ui.view.ProductDetailQAView;
import com.zalleren.android.ui.view.PromotionRelaytiveLayout;
import com.zalleren.android.ui.view.SkuContentAbsView;
import com.zalleren.android.ui.view.SkuContentView;
import com.zalleren.android.ui.widget.InbuiltListView;
import com.zalleren.android.ui.widget.LoadingInfoView;
import com.zalleren.android.ui.widget.waterfall.PLA_AbsListView;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.BrowseHistory;
import com.zalleren.android.util.Constants;
import com.zalleren.android.util.EndTime;
import com.zalleren.android.util.FileUtil;
import com.zalleren.android.util.LatestRecord;
import com.zalleren.android.util.LocalFavorites;
import com.zalleren.android.util.NoDoubleClickListener;
import com.zalleren.android.util.ShoppingCartUtil;
import com.zalleren.android.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 列表项商品详情页
 */
public class ProductDetailFragment extends BaseFragment {

  public static final String JUPITERHOST = "http://gm.store.example/";

  public static final int RESULT_FOR_REPLY = 9527;

  /**
   * Request code for the login redirect started by the Q&A add-new tap, when nobody is logged in.
   */
  public static final int RESULT_FOR_QA_SUBMIT = 9528;

  /**
   * Request code for the login redirect started by an add-to-cart tap made after a lightning sale
   * has begun while nobody is logged in.
   */
  public static final int RESULT_FOR_LIGHTNING_SALE = 9529;

  /**
   * Values of mAddToCartBtnType. With POP_VIEW the add-to-cart button opens the SKU panel, and
   * with DONE it submits the selection. showPopUpWindowSkuView switches to DONE and
   * hidePopUpSkuView switches back to POP_VIEW.
   */
  public static final int ADD_TO_CART_TYPE_DONE = 1;

  public static final int ADD_TO_CART_TYPE_POP_VIEW = 2;

  /**
   * Codes matched against the integer that comes with the lightning sale result in onSuccess: 0 is
   * a failed attempt, 1 means the user already bought the item, and 2 is success, which then adds
   * the item to the normal cart.
   */
  public static final int RESULT_FOR_LIGHTNING_SALE_FAILED = 0;

  public static final int RESULT_FOR_LIGHTNING_SALE_YOU_ALREADY_BOUGHT = 1;

  public static final int RESULT_FOR_LIGHTNING_SALE_SUCCESS = 2;

  /**
   * Request code for the gallery activity that a tap on a top image opens.
   */
  public static final int RESULT_FOR_TOP_IMAGE_INDEX = 1;

  /**
   * 横向滚动控件
   */
  public RecyclerView mNewArrivalHorizontalRecyclerView;

  /**
   * 横向滚动adapter
   */
  public NewArrivalHorizontalRecyclerViewAdapter mNewArrivalHorizontalRecyclerViewAdapter;

  /**
   * 顶部图片控件
   */
  public ViewPager mTopImgsViewPager;

  /**
   * 顶部图片Adapter
   */
  public BabyDetailTopImgPagerAdapter mTopImgPagerAdapter;

  /**
   * FragmentContainer
   */
  public FrameLayout mFragmentContainerLayout;

  /**
   * loadError View
   */
  public LoadingInfoView mLoadingInfoView;

  /**
   * 适配QA 页面
   */
  public ProductDetailQAView mQaContentView;

  public TextView mSpecialPrice;

  public RelativeLayout mOriginalPriceView;

  public TextView mOriginalPrice;

  public TextView mOriginalPriceOff;

  /**
   * Edm
   */
  public LinearLayout mEdmPriceView;

  public TextView mEdmPrice;

  /**
   * 显示当前顶部图片序号
   */
  public TextView mTopImgPageNum;

  public LinearLayout mMadeToOrderLayout;

  public LinearLayout mThirtyDatLayout;

  public LinearLayout mStatusView;

  public RelativeLayout mTopImgs;

  public TextView mName;

  public RatingBar mRatingBar;

  public TextView mRatingCount;

  public ImageView mFavoriteHeart;

  public TextView mFavorite;
  public TextView mAddToCartTv;

  public ImageView mAddCart;

  public View mSkuPopShadowView;

  public TextView mTime, mFrom, mTimeType;

  /**
   * 是否显示闪购条
   */
  public boolean isLightningSale = false;

  /**
   * 是否显示闪购动画
   */
  public boolean isLightningSaleCountOn = false;

  public TextView mShippingLocalTv, mShipping24HrsTv, mMultiColorsTv;

  public View mShipOneDay;

  public TextView mUltiBuyView;

  /**
   * Set only by the item_detail success and null until then. This is why the click listener and
   * most of the setters return early when it is null.
   */
  public ProductInfo mProductInfo;

  /**
   * Reviews from the latest get_reviews reply. Its indices are the values the review adapter puts
   * on like buttons as tags, and likeList queues those indices.
   */
  public ArrayList<BabyReview> mReviewDataList;

  /**
   * pushUp down animation
   */
  public Animation mSkuInAnimation;

  public Animation mSkuOutAnimation;

  /**
   * SkuContentView
   */
  public SkuContentView mSkuContentView;

  /**
   * 横向滚动容器
   */
  public LinearLayout mNewArrivalLayout;

  public LinearLayout mShippingFromeLayout;

  /**
   * 历史评论
   */
  public LinearLayout mReviewLayout;

  /**
   * 免费赠品
   */
  public LinearLayout mFreeGiftLayout;

  public PromotionRelaytiveLayout mPromotionRelaytiveLayout;

  public BabyReviewsAdapter mBabyReviewsAdapter;

  /**
   * 规格参数
   */
  public Specifications mSpecifications;

  /**
   * Read from the product_id argument in onCreate. It keys every request, the local favorites
   * store and the EDM preference name.
   */
  public String mProductID = "";

  /**
   * Pager data. Product images come first, inserted by initFlowViewData, followed by user review
   * photos appended by the photo reply. The page counter shows the size of this list.
   */
  public ArrayList<ProductPhotoItem> mProductPhotoList;

  public UserReview userReview;

  public SpecificationsAdpter mSpecificationsAdpter;

  /**
   * FIFO of review indices whose like request is still in flight. Each like success or failure
   * removes the oldest entry, so replies are matched to taps in the order the requests were sent.
   */
  public ArrayList<Integer> likeList = new ArrayList<>();

  /**
   * Maps a category id to its position, stored as a string such as "0" or "1", in a category path
   * reply. The promotion tap reads this position to pick a screen. initView clears the map.
   */
  public Map mCategoryMap = new HashMap();

  public RelativeLayout mCountdownLayout;

  public TextView mCountdownHour;

  public TextView mBought;

  public TextView mCountdownMin;

  public TextView mCountdownSec;

  /**
   * 商品买过
   */
  public TextView mNumOfBought;

  public TextView mRemaining;

  /**
   * 商品剩余件数
   */
  public TextView mNumOfRemain;

  /**
   * The bottom overlays of the two pages being swiped between. They are looked up once per drag
   * and reset to full alpha and null when the pager goes idle.
   */
  public ViewGroup mScrollCurrView, mScrollNextView;

  public TextView mNumHint;

  /**
   * Stops the same user photos from being appended twice. An item detail failure clears it, so a
   * retry can append the photos again.
   */
  public boolean mIsProductPhotoDataLoaded = false;
  /**
   * Reply flags for the four initial requests. Each success or failure callback sets its own flag
   * and calls hideLoading only when all four are true. mRefreshListener clears them before
   * reloading.
   */
  public boolean mIsProductPhotoSuccessResponse = false;
  public boolean mIsSpecificationsResponse = false;
  public boolean mIsReviewResponse = false;
  public boolean mIsDetailSuccessResponse = false;
  /**
   * Set by setFreeGift. The specifications success shows the gift section again, but only when
   * every reply is in and this flag is false.
   */
  public boolean mIsFreeGiftEmpty = true;
  /**
   * 头部Header 容器
   */
  public LinearLayout mHeader;

  /**
   * 适配ListView 控件
   */
  public ProductDetailUltiBuyListFragment mListView;

  public LinearLayout mSpecificationsLayout;

  public InbuiltListView mFreeGiftList;

  public InbuiltListView mSpecificationList;

  public InbuiltListView mReviewList;

  public View mRootView;

  /**
   * 头部 You might also like 容器
   */
  public LinearLayout mHeaderMightLike;

  /**
   * 显示适配礼物 Adapter
   */
  public GiftListAdapter mGiftListAdapter;

  /**
   * Edm key
   */
  public String mEdmKey;

  /**
   * Screen width. A square top image also uses it as its height.
   */
  public int mTopImgWidth;

  /**
   * Starts in initView as screen height minus the status bar. mGlobalLayoutListener subtracts the
   * footer and description heights and uses the remainder as the upper limit for the top image
   * height.
   */
  public int mTopImgHeight;

  /**
   * 闪购倒计时动画
   */
  public Dialog mLightningSaleCowntDownDialog;

  /**
   * countTime
   */
  public TextView mCountDownTimmer;

  /**
   * 标识图片类型
   */
  public boolean isSquare = true;

  /**
   * Field list sent with the new-arrival ids, so that the item view request returns only what the
   * horizontal cards display.
   */
  public final String FIELDS =
      "item_id,display_text,item_icons,imageUrlDto,sale_price,original_price,is_discount,currency";

  /**
   * Made fresh on every made-to-order tap. The dialog's OK button is routed through
   * mOnclickListener, which dismisses the dialog stored here.
   */
  public Dialog mMadeOrderDialog;

  /**
   * Countdown for the end_time argument, driven by an EndTime handler started in
   * initBodyListItems.
   */
  public EndTime.CountdownBean mBean;

  /**
   * The end_time argument. When it is present, the sale-end countdown starts, and setPrice leaves
   * the shipin24 view visible even when there is no discount.
   */
  public String mEndtimes;

  /**
   * sku popWindow ShowView BtnType
   */
  public int mAddToCartBtnType = ADD_TO_CART_TYPE_POP_VIEW;

  /**
   * skuView AddToCart 是否完成
   */
  public boolean mIsAddToCartDone = false;

  /**
   * App indexing client. It is built in onCreate, connected in onStart, and disconnected in onStop
   * after the view action has ended.
   */
  public GoogleApiClient mClient;

  /**
   * Lightning sale countdown bound to the hour, minute and second views. Every setBuyCarStatus
   * call rebuilds it, which includes every resume once the detail has loaded.
   */
  public EndTime.CountdownBean mBeans;

  /**
   * ViewPager 滑动切换图片监听
   */
  public ViewPager.OnPageChangeListener mTopImgPageChangeListener =
      new ViewPager.OnPageChangeListener() {

        @Override public void onPageScrollStateChanged(int state) {
          // When a swipe settles, both overlays go back to full opacity and are forgotten, so the
          // next drag looks up the views for its own pages.
          if (state == ViewPager.SCROLL_STATE_IDLE) {
            setViewAlpha(ProductDetailFragment.this, 1.0f, mScrollNextView);
            setViewAlpha(ProductDetailFragment.this, 1.0f, mScrollCurrView);
            mScrollCurrView = null;
            mScrollNextView = null;
          }
        }

        @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
          // Passes every drag step on to the cross-fade of the page overlays.
          onViewPageScrollFor(ProductDetailFragment.this, position, positionOffset, positionOffsetPixels);
        }

        @Override public void onPageSelected(int position) {

          // The counter is one-based. Selecting page 0 of a list of 5 photos fills the format with
          // 1 and 5.
          mTopImgPageNum.setText(String.format(mActivity.getResources().getString(R.string.current_page_num),
              (position + 1), mProductPhotoList.size()));
        }
      };

  /**
   * listener for like button
   */
  public View.OnClickListener likeClickListener = new View.OnClickListener() {

    @Override public void onClick(View v) {

      // The tag is the review's index in mReviewDataList. The bounds and null checks stop a stale
      // tag from sending a request.
      int id = (int) v.getTag();
      if (mReviewDataList != null && mReviewDataList.size() > id && mReviewDataList.get(id) != null) {
        ReviewLikeRequest request = new ReviewLikeRequest(ProductDetailFragment.this);
        BabyReview review = mReviewDataList.get(id);
        request.get(review.item_id, review.review_id, true);
        // The index is queued after the request goes out. The like success and failure cases take
        // it from the front of the queue.
        likeList.add(id);
      }
    }
  };

  /**
   * ListItem 点击监听
   */
  public NewArrivalHorizontalRecyclerViewAdapter.OnRecyclerItemClickListener mListener =
      new NewArrivalHorizontalRecyclerViewAdapter.OnRecyclerItemClickListener() {

        @Override public void onItemClick(View mView) {
          // The tag holds the product id of the tapped card, and a new detail screen opens for
          // that product.
          String id = (String) mView.getTag();
          Intent intent = new Intent(mActivity, ProductDetailActivity.class);
          intent.putExtra("product_id", id);
          startActivity(intent);
          getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        }
      };

  /**
   * 单项点击监听
   */
  public NoDoubleClickListener mOnclickListener = new NoDoubleClickListener() {
    public void onNoDoubleClick(View v) {
      // Every action needs the loaded product, so taps made before the item detail reply do
      // nothing.
      if (mProductInfo == null) return;
      switch (v.getId()) {
        case R.id.description_layout:
          Intent intent = new Intent(mActivity, WebViewCookiesBaseActivity.class);
          intent.putExtra("url", mProductInfo.desc_url);
          intent.putExtra("title", getString(R.string.ProductDetails));
          startActivity(intent);
          if (getActivity() != null) {
            getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
          }
          break;
        case R.id.made_to_order_layout:

          showMadeToOrderDialog();

          break;

        case R.id.qa_add_new_layout:
        case R.id.qa_view_all:

          // The Q&A screens receive a UserReview summary built from the first small image (if
          // there is one), the price formatted with its currency, and the product name.
          String picUrl = "";
          if (mProductInfo.item_imgs_small.size() > 0) {
            picUrl = mProductInfo.item_imgs_small.get(0).img_url;
          }

          String price = CountryExtKt.textSymbolLeftPrice(mProductInfo.sale_price, mProductInfo.currency);
          UserReview item = new UserReview();
          item.pid = mProductID;
          item.productDetail = mProductInfo.item_name;
          item.productPrice = price;
          item.productImgUrl = picUrl;

          Intent qaIntent = new Intent();
          if (R.id.qa_view_all == v.getId()) {
            qaIntent.setClass(mActivity, ProductQAListActivity.class);
            qaIntent.putExtra("item_id", mProductID);
          } else if (R.id.qa_add_new_layout == v.getId()) {
            // jumpLoginForResult returns true when it has sent the user to log in. In that case
            // the submit screen is not opened from here.
            if (AppUtil.jumpLoginForResult((Activity) mActivity, "fromQaList", RESULT_FOR_QA_SUBMIT)) {
              return;
            }
            qaIntent.setClass(mActivity, ProductQaSubmitActivity.class);
          }
          qaIntent.putExtra("item_info", item);
          startActivity(qaIntent);
          if (getActivity() != null) {
            getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
          }
          break;
        case R.id.ok_button:
          // Closes the made-to-order dialog, whose OK button showMadeToOrderDialog wires to this
          // listener.
          mMadeOrderDialog.dismiss();
          break;
        case R.id.buycar_container:
          skipToShoppingCartFor(ProductDetailFragment.this);
          break;

        case R.id.baby_detail_favorite_count_layout:
          // The toggle is optimistic: the flag and count change and the heart redraws at once,
          // before the request or local store update runs. A later server reply overwrites both
          // values.
          if (mProductInfo.is_favorited) {
            mProductInfo.is_favorited = false;
            mProductInfo.favorite_times--;
            removeFavoriteFor(ProductDetailFragment.this, mProductID);
            setFavoriteStatusFor(ProductDetailFragment.this);
          } else {
            mProductInfo.is_favorited = true;
            mProductInfo.favorite_times++;
            addFavoriteFor(ProductDetailFragment.this, mProductID, mProductInfo);
            setFavoriteStatusFor(ProductDetailFragment.this);
          }
          break;
        case R.id.reviewlayout:
        case R.id.view_all:
          Intent intent_review = new Intent(mActivity, BabyReviewActivityV2.class);
          UserReview user_review = new UserReview();
          user_review.pid = mProductID;
          user_review.productDetail = mProductInfo.display_text;
          if (mProductInfo.item_imgs_small.size() > 0) {
            user_review.productImgUrl = mProductInfo.item_imgs_small.get(0).img_url;
          }
          user_review.productPrice =
              CountryExtKt.textSymbolLeftPrice(mProductInfo.sale_price, mProductInfo.currency);
          intent_review.putExtra("user_review", user_review);
          startActivity(intent_review);
          if (getActivity() != null) {
            getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
          }
          break;
        case R.id.addcart:

          // Once a lightning sale has started, a logged-in user is required, so the tap goes to
          // login with RESULT_FOR_LIGHTNING_SALE. Otherwise it opens the SKU panel or submits the
          // selection.
          if ((EndTime.isLightningSaleBegin(mProductInfo.lightningSaleStartTime)
              && !AppUtil.isLogin(mActivity))) {
            // Jump to Login Activity
            AppUtil.jumpLoginForResult((Activity) mActivity, "fromProductDetail", RESULT_FOR_LIGHTNING_SALE);
          } else {
            addToCartBtnClick();
          }

          break;
        case R.id.promotion_detail:
          // The promotion comes from the view's tag. The map holds its category's position from a
          // path reply: position "1" opens the category tree and "2" opens the filtered product
          // list. Any other position, or an id missing from the map, does nothing.
          PromotionInfor.Promotion aPromotion = (PromotionInfor.Promotion) v.getTag();
          if (mCategoryMap.containsKey(aPromotion.category_id)) {
            String category_type = (String) mCategoryMap.get(aPromotion.category_id);
            switch (category_type) {
              case "1":
                Intent intent_refer = new Intent(mActivity, CategoryTreeMenuActivity.class);
                intent_refer.putExtra("title", aPromotion.category_name);
                intent_refer.putExtra("cid", aPromotion.category_id);
                if (getActivity() != null) {
                  getActivity().startActivity(intent_refer);
                  getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                }
                break;
              case "2":
                ProductListData pld = new ProductListData();
                pld.mCId = aPromotion.category_id;
                pld.mTitle = aPromotion.category_name;
                pld.mFromType = "category_type";
                pld.isNARROW = false;
                if (getActivity() != null) {
                  Intent list_intent = new Intent(mActivity, ProductListActivity.class);
                  list_intent.putExtra("data", pld);
                  startActivity(list_intent);
                  getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                }
                break;
            }
          }
          break;
        default:
          break;
      }
    }
  };

  public boolean mIsBackAnimation = false;

  /**
   * 顶部图片点击监听
   */
  public BabyDetailTopImgPagerAdapter.OnGalleryItemClickListener mTopImgsItemClickListener =
      new BabyDetailTopImgPagerAdapter.OnGalleryItemClickListener() {

        @Override public void onItemClicked(View v, int pos) {
          // Does nothing until the pager list exists and the fragment is attached.
          if (mProductPhotoList == null || getActivity() == null) return;

          ArrayList<ProductPhotoItem> al = new ArrayList<>();

          // Builds a separate list for the gallery. The first item_imgs.size() entries get the
          // large item_imgs URL in place of the small one the pager shows, while review photos
          // beyond that range keep their own URL. For example, 3 product images and 2 review
          // photos give 5 entries.
          for (int i = 0; i < mProductPhotoList.size(); i++) {
            ProductPhotoItem temp = new ProductPhotoItem();
            if (i < mProductInfo.item_imgs.size()) {
              temp.reviewImg.bigimage = mProductInfo.item_imgs.get(i).img_url;
            } else {
              temp.reviewImg.bigimage = mProductPhotoList.get(i).reviewImg.bigimage;
            }
            temp.approved = mProductPhotoList.get(i).approved;
            temp.isUserReviewPhoto = mProductPhotoList.get(i).isUserReviewPhoto;
            temp.customerName = mProductPhotoList.get(i).customerName;
            temp.customerPhotoUrl = mProductPhotoList.get(i).customerPhotoUrl;
            temp.reviewImg.video = mProductPhotoList.get(i).reviewImg.video;
            al.add(temp);
          }

          Intent intentGallery = new Intent(mActivity, BabyDetailImageGalleryActivity.class);
          intentGallery.putExtra("product_photo_list", al);
          intentGallery.putExtra("product_photo_list_index", pos);
          // Started through the host activity with RESULT_FOR_TOP_IMAGE_INDEX, so the result is
          // delivered to that activity and passes the tapped position as the start index.
          getActivity().startActivityForResult(intentGallery, RESULT_FOR_TOP_IMAGE_INDEX);
          getActivity().overridePendingTransition(R.anim.zoon_in_out, 0);
        }
      };

  /**
   * ListItem 点击监听
   */
  public AdapterView.OnItemClickListener mOnGiftListItemClickListener =
      new AdapterView.OnItemClickListener() {

        @Override public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
          BaseAdapter adapter = (BaseAdapter) parent.getAdapter();
          if (adapter == null) return;
          // The range check against the adapter count rejects positions that have no gift item
          // before the cast to FreeGift.
          if (pos < 0 || pos >= adapter.getCount()) return;
          FreeGift data = (FreeGift) adapter.getItem(pos);
          if (data != null) {
            Intent intent = new Intent(mActivity, ProductDetailActivity.class);
            intent.putExtra("product_id", data.item_id);
            startActivity(intent);
            if (getActivity() != null) {
              getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
          }
        }
      };

  public BroadcastReceiver mRefreshReceiver = new BroadcastReceiver() {

    public void onReceive(Context context, Intent intent) {
      // Actions arrive through the local broadcast filter that initView registers.
      String action = intent.getAction();
      if (action.equals("ACTION_REFRESH_CART_DATA")) {
        refreshCartIcon(intent.getStringExtra("ACTION_REFRESH_CART_DATA"), mNumHint);
      } else if (action.equals("ACTION_REFRESH_USER_REVIEW")) {

        // A new user review raises the shown count by one. The bar shows the larger of the stored
        // average and the new rating: a stored 3 and a new 5 show 5, and a rating of 0 leaves the
        // bar as it is.
        mProductInfo.review_count = mProductInfo.review_count + 1;

        mRatingCount.setText("(" + mProductInfo.review_count + ")");

        int rev = intent.getIntExtra("Rating", 0);

        if (rev > 0) {
          mRatingBar.setRating(mProductInfo.review_rating > rev ? mProductInfo.review_rating : rev);
        }
      } else if (action.equals("ACTION_REFRESH_RATE")) {
        int rev = intent.getIntExtra("Rating", 0);
        // With more than one review the bar shows the larger of the stored and new ratings. With
        // one review or none, the new rating alone is shown.
        if (mProductInfo.review_count > 1) {
          mRatingBar.setRating(mProductInfo.review_rating > rev ? mProductInfo.review_rating : rev);
        } else {
          mRatingBar.setRating(rev);
        }
      } else if (action.equals("com.zalleren.ACTION_REFRESH_QA_ANSWER")) {
        refreshQas(ProductDetailFragment.this);
      }
    }
  };

  public Action mViewAction;

  public LayoutInflater mInflater;

  public LoadingInfoView.RefreshListener mRefreshListener =
      new LoadingInfoView.RefreshListener() {

        @Override public void onRefresh() {

          // A retry after an error resets the four reply flags and the gift flag so the loading
          // gate starts over. It then hides the content and reloads every section, including
          // reviews and the also-bought list.
          mIsProductPhotoSuccessResponse = false;
          mIsDetailSuccessResponse = false;
          mIsSpecificationsResponse = false;
          mIsReviewResponse = false;
          mIsFreeGiftEmpty = true;

          hideContent(ProductDetailFragment.this);

          showLoading();

          refreshQas(ProductDetailFragment.this);
          loadBabyDetailFor(ProductDetailFragment.this);
          loadSpecificationsFor(ProductDetailFragment.this);
          loadBabyReviewsFor(ProductDetailFragment.this);
          loadUserProductPhotosFor(ProductDetailFragment.this);
          if (mListView != null) {
            mListView.loadListData(true);
          }
        }
      };

  public float mScaleRatio = -1;

  public interface OnTitleBarAlphaChangeListener {

    void onAlphaChangeListener(float alpha);

    void onLightningSaleListener(float alpha);

    void onLightningSaleVisibleListener(boolean isVisible);
  }

  public OnTitleBarAlphaChangeListener mTitleBarAlphaChangeListener;

  public PLA_AbsListView.OnWaterfallScrollChangeListener mOnScrollChangeListener =
      new PLA_AbsListView.OnWaterfallScrollChangeListener() {

        @Override public void onScrollStateChanged(PLA_AbsListView view, int scrollState) {

        }

        @Override
        public void onScrollChange(PLA_AbsListView view, int firstVisibleItem, int visibleItemCount,
            int totalItemCount, int firstItemTop) {

          // Fades apply only while the header, item 0, is the first visible item, because
          // getScrollY measures the offset of the first child.
          if (firstVisibleItem < 1) {

            int y = getScrollY(view);

            // The title bar starts fading in at 'to', which is the image height minus the 300px
            // dimension and the title bar height. The lightning bar's threshold also subtracts the
            // 670px and 140px dimensions.
            float topImgHeight = mTopImgs.getHeight();
            float from = topImgHeight - mActivity.getResources().getDimension(R.dimen.dip_size_300px);
            int to = (int) (from - mActivity.getResources().getDimension(R.dimen.title_bar_height));
            float lightningFrom1 = topImgHeight
                - mActivity.getResources().getDimension(R.dimen.dip_size_670px)
                - mActivity.getResources().getDimension(R.dimen.dip_size_140px);
            int lightningTo1 =
                (int) (lightningFrom1 - mActivity.getResources().getDimension(R.dimen.title_bar_height));

            // 标题栏透明度
            if (y >= to) {
              // Progress runs from 0 to 1 across one 300px dimension past the threshold and is
              // then clamped. Example: image 1080, dimension 300 and title bar 150 give to = 630,
              // so y = 780 yields 0.5. When 'to' is 0 or less, progress stays 0.
              float progress = (float) (to > 0 ? (y - to) : 0)
                  / (int) mActivity.getResources().getDimension(R.dimen.dip_size_300px);
              if (progress > 1.0f) {
                progress = 1.0f;
              } else if (progress < 0) {
                progress = 0f;
              }
              if (mTitleBarAlphaChangeListener != null) {
                mTitleBarAlphaChangeListener.onAlphaChangeListener(progress);
              }
            } else {

              if (mTitleBarAlphaChangeListener != null) {
                mTitleBarAlphaChangeListener.onAlphaChangeListener(0F);
              }
            }

            // 闪购条透明度
            if (y >= lightningTo1) {
              // Same curve as the title bar, measured from the lightning threshold.
              float progress = (float) (lightningTo1 > 0 ? (y - lightningTo1) : 0)
                  / (int) mActivity.getResources().getDimension(R.dimen.dip_size_300px);
              if (progress > 1.0f) {
                progress = 1.0f;
              } else if (progress < 0) {
                progress = 0f;
              }
              if (mTitleBarAlphaChangeListener != null) {
                mTitleBarAlphaChangeListener.onLightningSaleListener(progress);
              }
            } else {

              if (mTitleBarAlphaChangeListener != null) {
                mTitleBarAlphaChangeListener.onLightningSaleListener(0F);
              }
            }

            if (mTopImgs != null) {
              // Shifting the images down by half the scroll gives a parallax effect: at y = 400
              // they move 200 pixels.
              ViewCompat.setTranslationY(mTopImgs, y * 0.5f);
            }
          } else {

            // Past the header the title bar is fully opaque and the lightning bar is hidden.
            if (mTitleBarAlphaChangeListener != null) {
              mTitleBarAlphaChangeListener.onAlphaChangeListener(1F);
              mTitleBarAlphaChangeListener.onLightningSaleListener(0F);
            }
          }
        }

        @Override public void onScrollToTopDirectly(PLA_AbsListView view) {
          // A jump straight to the top resets both bars and clears the parallax offset.
          if (mTitleBarAlphaChangeListener != null) {
            mTitleBarAlphaChangeListener.onAlphaChangeListener(0F);
            mTitleBarAlphaChangeListener.onLightningSaleListener(1F);
          }
          if (mTopImgs != null) {
            ViewCompat.setTranslationY(mTopImgs, 0F);
          }
        }
      };

  /**
   * These static wrappers forward to private instance methods. The anonymous listeners call them
   * with ProductDetailFragment.this, and each one only passes its arguments to the given instance.
   */
  public static void loadBabyDetailFor(ProductDetailFragment p) {
    p.loadBabyDetail();
  }

  public static void setFavoriteStatusFor(ProductDetailFragment p) {
    p.setFavoriteStatus();
  }

  public static void addFavoriteFor(ProductDetailFragment p, String pid, ProductInfo productInfo) {
    p.favoriteAdd(pid, productInfo);
  }

  public static void removeFavoriteFor(ProductDetailFragment p, String pid) {
    p.favoriteRemove(pid);
  }

  public static void onViewPageScrollFor(ProductDetailFragment p, int position, float positionOffset,
      int positionOffsetPixels) {
    p.onViewPageScrollAlphaAnimation(position, positionOffset, positionOffsetPixels);
  }

  public static void skipToShoppingCartFor(ProductDetailFragment p) {
    p.skipToShoppingCartActivity();
  }

  public static void loadSpecificationsFor(ProductDetailFragment p) {
    p.loadSpecifications();
  }

  public static void loadBabyReviewsFor(ProductDetailFragment p) {
    p.loadBabyReviews();
  }

  public static void refreshQas(ProductDetailFragment p) {
    p.loadQas();
  }

  public static void hideContent(ProductDetailFragment p) {
    p.hideContentView();
  }

  public static void loadUserProductPhotosFor(ProductDetailFragment p) {
    p.loadUserProductPhotos();
  }

  public static void setViewAlpha(ProductDetailFragment p, float alpha, View v) {
    p.alphaAnimationView(alpha, v);
  }

  public static void loadProcessingTimeFor(ProductDetailFragment p, String skuValue) {
    p.loadProcessingTime(skuValue);
  }

  /**
   * The badge shows only a positive all-digit count. "3" shows 3, while "0", "", and "-1" (not
   * digits only) hide the badge and clear its text. A null TextView is tolerated.
   */
  public static void refreshCartIcon(String cart_count, TextView num_hint) {
    if (TextUtils.isEmpty(cart_count) || !TextUtils.isDigitsOnly(cart_count)) {
      if (num_hint != null) {
        num_hint.setText("");
        num_hint.setVisibility(View.GONE);
      }
    } else {
      if (Integer.parseInt(cart_count) > 0) {
        if (num_hint != null) {
          num_hint.setText(cart_count);
          num_hint.setVisibility(View.VISIBLE);
        }
      } else {
        if (num_hint != null) {
          num_hint.setText("");
          num_hint.setVisibility(View.GONE);
        }
      }
    }
  }

  @Override public void onFailure(RequestType action, Object addintion) {

    // Cases are RequestType ordinals, so they depend on the enum's declaration order. The trailing
    // comments name the request each case handles.
    switch (action.ordinal()) {
      case 40:// item_detail
        mIsDetailSuccessResponse = false;
        mIsFreeGiftEmpty = true;
        hideLoading();
        if (addintion != null && addintion instanceof String) {
          String errorMsg = (String) addintion;
          // An 'Item not found' error shows a non-cancelable dialog whose OK closes the screen.
          // The return skips the retry view.
          if (errorMsg.indexOf("Item not found in our system") != -1) {
            showResultView();

            AlertDialog.Builder b = new AlertDialog.Builder(mActivity);
            b.setDialogMessage(errorMsg);
            b.setPositiveBut(mActivity.getResources().getString(R.string.OK), new View.OnClickListener() {

              @Override public void onClick(View v) {
                if (getActivity() != null) {
                  getActivity().finish();
                  getActivity().overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                }
              }
            });

            b.create(false).show();

            return;
          }
        }

        // Any other detail failure drops the photo list and clears the loaded flag, so a retry can
        // append review photos again, and then shows the retry view.
        if (mProductPhotoList != null) mProductPhotoList.clear();
        mIsProductPhotoDataLoaded = false;
        showErrorView();

        break;

      case 133:// specifications
        // A failed specifications request still counts as a reply for the loading gate; only its
        // section is hidden.
        mIsSpecificationsResponse = true;
        mSpecificationsLayout.setVisibility(View.GONE);

        if (mIsDetailSuccessResponse
            && mIsProductPhotoSuccessResponse
            && mIsReviewResponse
            && mIsSpecificationsResponse) {
          hideLoading();
        }

        break;
      case 44:// get_reviews
        mIsReviewResponse = true;

        // A failed reviews request hides the section only when no earlier load has filled the
        // list.
        if (mReviewDataList == null) {
          mReviewLayout.setVisibility(View.GONE);
        }
        if (mIsDetailSuccessResponse
            && mIsSpecificationsResponse
            && mIsProductPhotoSuccessResponse
            && mIsReviewResponse) {
          hideLoading();
        }
        break;
      case 53:// review like
        // Takes the oldest queued like. An empty network type shows the connection message, and an
        // already-liked review shows its own message. In every other case the connection message
        // is also shown.
        if (addintion != null && addintion instanceof String && likeList.size() > 0) {
          int id = likeList.get(0);
          likeList.remove(0);
          if (AppUtil.getNetWorkType().equalsIgnoreCase("")) {
            ToastUtil.showMessage(mActivity, getString(R.string.pleaseCheckYourNetworkConnection));
          } else if (mReviewDataList.get(id).isLike) {
            ToastUtil.showMessage(mActivity, getString(R.string.youLikedItAlready));
          } else {
            ToastUtil.showMessage(mActivity, getString(R.string.pleaseCheckYourNetworkConnection));
          }
        }
        break;
      case 95:// add to cart
        // A String error from the cart request is shown as a toast, and the loading dialog is
        // closed.
        if (addintion != null && addintion instanceof String) {
          ToastUtil.showMessage(mActivity, (String) addintion);
        }
        hideLoading();
        break;
      case 78:// favorite status
        // The current local flag and count are redrawn unchanged.
        setFavoriteStatus();
        break;
      case 77:// favorite add
        LocalFavorites.getInstance().add(mProductID, mProductInfo);
        mProductInfo.is_favorited = true;
        mProductInfo.favorite_times++;
        setFavoriteStatus();
        break;
      case 79:// favorite remove
        LocalFavorites.getInstance().remove(mProductID);
        mProductInfo.is_favorited = false;
        mProductInfo.favorite_times--;
        setFavoriteStatus();
        break;
      case 150:// user review photos
        // A failed photo request still completes its flag. If the detail has already arrived, the
        // counter shows 1 of however many product images the list holds. The detail flag is tested
        // just above, so only three flags remain to check.
        mIsProductPhotoSuccessResponse = true;
        if (mIsDetailSuccessResponse) {
          if (mProductPhotoList != null) {
            mTopImgPageNum.setVisibility(View.VISIBLE);
            mTopImgPageNum.setText(String.format(mActivity.getResources().getString(R.string.current_page_num),
                1, mProductPhotoList.size()));
          }
          if (mIsSpecificationsResponse
              && mIsReviewResponse
              && mIsProductPhotoSuccessResponse) {
            hideLoading();
          }
        }
        break;
      case 188:
        // Failures of the lightning sale result and join requests only show a toast.
        Toast.makeText(mActivity, "Sorry,you failed in lightning sale", Toast.LENGTH_LONG).show();
        break;
      case 189:

        Toast.makeText(mActivity, "Pleast try again later.", Toast.LENGTH_LONG).show();

        break;
      default:
        break;
    }
  }

  private void loadBabyDetail() {
    ItemGetRequest mBabyDetailRequest = new ItemGetRequest(this);
    // mEdmKey goes out with the item request and may be null when no preference is stored for this
    // product.
    mBabyDetailRequest.get(mProductID, mEdmKey);
  }

  private void favoriteAdd(String pid, ProductInfo pinf) {
    // For a logged-in user the add goes to the server, and the id is placed in the local store's
    // temporary set. A guest has only the local store, which keeps the whole product.
    if (AppUtil.isLogin(mActivity)) {
      FavoriteAddRequest r = new FavoriteAddRequest(this);
      r.addRecommendID(pinf.recommend_id);
      r.addItem(pid);
      LocalFavorites.getInstance().tmpAdd(pid);
    } else {
      LocalFavorites.getInstance().add(pid, pinf);
    }
  }

  private void favoriteRemove(String pid) {
    // The same split as favoriteAdd: server request plus a temporary local removal for a logged-in
    // user, direct local removal for a guest.
    if (AppUtil.isLogin(mActivity)) {
      FavoriteRemoveRequest r = new FavoriteRemoveRequest(this);
      r.removeItem(pid);
      LocalFavorites.getInstance().tmpRemove(pid);
    } else {
      LocalFavorites.getInstance().remove(pid);
    }
  }

  private void setShippingTime() {
    if (mProductInfo == null) return;
    // Shipping type "1" shows the expedited label and "0" the standard label. Any other value
    // leaves the text unchanged.
    if (!TextUtils.isEmpty(mProductInfo.shipping_time_type) && mTimeType != null && mActivity != null) {
      if (mProductInfo.shipping_time_type.equals("1")) {
        mTimeType.setText(mActivity.getResources().getString(R.string.expedited_shipping_ab));
      } else if (mProductInfo.shipping_time_type.equals("0")) {
        mTimeType.setText(mActivity.getResources().getString(R.string.standard_shipping_ab));
      }
    }
    if (!TextUtils.isEmpty(mProductInfo.shipping_time_max)
        && !TextUtils.isEmpty(mProductInfo.shipping_time_min)) {
      // Example: a min of " 3" and a max of "7 " become "3 - 7 " followed by the business-days
      // text.
      mTime.setText(mProductInfo.shipping_time_min.trim()
          + " - "
          + mProductInfo.shipping_time_max.trim()
          + " "
          + mActivity.getResources().getString(R.string.business_days));
    }
    // Warehouse codes "1" and "2" choose a label, and any other value hides the ships-from row.
    if (mProductInfo.warehouse_group_id_oversea.equals("1")) {
      mFrom.setText(mActivity.getResources().getString(R.string.american_warehouse));
    } else if (mProductInfo.warehouse_group_id_oversea.equals("2")) {
      mFrom.setText(mActivity.getString(R.string.europe_warehouse));
    } else if (mProductInfo.warehouse_group_id_oversea.equals("3")) {
      mShippingFromeLayout.setVisibility(View.GONE);
    } else {
      mShippingFromeLayout.setVisibility(View.GONE);
    }
  }

  private void loadBabyReviews() {
    ItemReviewsGetRequest babyReviews = new ItemReviewsGetRequest(this);
    babyReviews.get(mProductID, 1, 2);
  }

  private void loadProcessingTime(String childIds) {
    // childIds is the selected SKU value string, or empty for items without SKUs. The oversea SKU
    // reply then updates the processing time and quantity limits.
    ItemsOverseaSkuGet mOverSea = new ItemsOverseaSkuGet(this);
    mOverSea.get(mProductInfo.item_id, childIds);
  }

  private void loadNewArrival(String cid) {
    CategoriesNewArrivalsZeusRequest newArrivalsRequest = new CategoriesNewArrivalsZeusRequest(this);
    newArrivalsRequest.get(cid);
  }

  private void loadFavoriteStatus() {
    // A logged-in user gets the state from the server. A guest's state comes from the local store.
    if (AppUtil.isLogin(mActivity)) {
      FavoriteIsMyRequest r = new FavoriteIsMyRequest(this);
      r.get(mProductID);
    } else {
      if (LocalFavorites.getInstance().get(mProductID) != null) {
        // For a guest the count from the detail reply is raised by one when the local store holds
        // the product.
        mProductInfo.favorite_times++;
        mProductInfo.is_favorited = true;
      } else {
        mProductInfo.is_favorited = false;
      }
      setFavoriteStatus();
    }
  }

  private void initTopImgsViewflow() {
    mTopImgPageNum = (TextView) mHeader.findViewById(R.id.baby_detail_img_page_num_tv);
    mTopImgs = (RelativeLayout) mHeader.findViewById(R.id.baby_detail_imgs_vg);
    // The image box is first made square at screen width. setTopImgFlowView and
    // mGlobalLayoutListener adjust its height later.
    ViewGroup.LayoutParams lp = mTopImgs.getLayoutParams();
    lp.width = mTopImgWidth;
    lp.height = mTopImgWidth;
    mTopImgs.setLayoutParams(lp);
    mTopImgsViewPager = (ViewPager) mHeader.findViewById(R.id.baby_detail_view_pager);
  }

  /**
   * 初始化Products条目 Header 数据
   */
  private void initHeaderView() {
    // Both headers are inflated without a parent and handed to the list fragment, so the detail
    // and the also-bought items scroll as one list.
    mHeader = (LinearLayout) mInflater.inflate(R.layout.activity_baby_detail, null);
    mHeaderMightLike =
        (LinearLayout) mInflater.inflate(R.layout.activity_baby_detail_header_might_like, null);
    mListView.addListHeaderView(mHeader);
    mListView.addListHeaderView(mHeaderMightLike);

    // The layout listener needs the measured footer and description heights, so it is attached
    // here and removes itself after its first pass.
    ViewTreeObserver vto = mHeader.getViewTreeObserver();
    if (vto.isAlive()) {
      vto.addOnGlobalLayoutListener(mGlobalLayoutListener);
    }
  }

  /**
   * ViewTree 监听
   */
  public ViewTreeObserver.OnGlobalLayoutListener mGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
    @Override
    public void onGlobalLayout() {

      RelativeLayout mFooterView = (RelativeLayout) mRootView.findViewById(R.id.footer);
      // Example: screen 1920, status bar 60, footer 150, description 120 gives a limit of 1590. A
      // 1080-wide square image fits below it. A non-square image 1440 wide would be 1922 tall, so
      // it is capped at 1590.
      mTopImgHeight = mTopImgHeight - mFooterView.getHeight();

      RelativeLayout mDescriptionLayout =
          (RelativeLayout) mHeader.findViewById(R.id.description_layout);
      mTopImgHeight = mTopImgHeight - mDescriptionLayout.getHeight();
      int imgsize = isSquare ? mTopImgWidth : (int) (mTopImgWidth * 1.335f);
      if (imgsize > mTopImgHeight) {
        ViewGroup.LayoutParams lp = mTopImgs.getLayoutParams();
        lp.height = mTopImgHeight;
        mTopImgs.setLayoutParams(lp);
      }

      // Removing itself means the heights are subtracted only once; later layouts would otherwise
      // shrink mTopImgHeight again.
      ViewTreeObserver vto = mHeader.getViewTreeObserver();
      if (vto.isAlive()) {
        vto.removeOnGlobalLayoutListener(this);
      }
    }
  };

  private void initFlowViewData() {
    if (mProductPhotoList == null) {
      mProductPhotoList = new ArrayList<>();
    }

    // Inserting backwards at index 0 keeps the product images in order and ahead of any review
    // photos already appended. Example: images a, b, c and list [r1] pass through [c, r1] and [b,
    // c, r1] to [a, b, c, r1].
    for (int i = mProductInfo.item_imgs_small.size() - 1; i >= 0; i--) {
      ProductPhotoItem pp = new ProductPhotoItem();
      pp.isUserReviewPhoto = false;
      pp.reviewImg.bigimage = mProductInfo.item_imgs_small.get(i).img_url;
      mProductPhotoList.add(0, pp);
    }

    mTopImgPagerAdapter =
        new BabyDetailTopImgPagerAdapter(mActivity, mProductPhotoList, mTopImgsItemClickListener,
            false);
    mTopImgsViewPager.setAdapter(mTopImgPagerAdapter);
    mTopImgsViewPager.setOnPageChangeListener(mTopImgPageChangeListener);
    // Two offscreen pages are kept on each side of the current one.
    mTopImgsViewPager.setOffscreenPageLimit(2);
    mTopImgsViewPager.setCurrentItem(0);
  }

  private void setTopImgFlowView() {

    // A missing shape counts as square. A non-square image is 1.335 times taller than its width,
    // so a width of 1080 gives a height of 1441.
    isSquare = (mProductInfo.item_img_shape == null
        || mProductInfo.item_img_shape.equalsIgnoreCase("square"));

    int imgsize = isSquare ? mTopImgWidth : (int) (mTopImgWidth * 1.335f);

    ViewGroup.LayoutParams lp = mTopImgs.getLayoutParams();
    lp.height = imgsize;
    mTopImgs.setLayoutParams(lp);

    initFlowViewData();

    // The counter waits for the photo reply so that the total includes the review photos.
    if (mIsProductPhotoSuccessResponse) {
      mTopImgPageNum.setVisibility(View.VISIBLE);
      mTopImgPageNum.setText(String.format(mActivity.getResources().getString(R.string.current_page_num), 1,
          mProductPhotoList.size()));
    }
  }

  private void initBodyListItems() {

    // Must run after initHeaderView, because every view here is looked up inside mHeader or
    // mHeaderMightLike.
    initTopImgsViewflow();
    mSpecialPrice = (TextView) mHeader.findViewById(R.id.baby_detail_price_special);
    mOriginalPriceView =
        (RelativeLayout) mHeader.findViewById(R.id.baby_detail_price_normal_view);
    mOriginalPrice = (TextView) mHeader.findViewById(R.id.baby_detail_price_normal);
    mOriginalPriceOff = (TextView) mHeader.findViewById(R.id.baby_detail_price_normal_off);
    // setFlags replaces all of the paint's flags, so anti-aliasing is set again next to the
    // strike-through.
    mOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    mEdmPriceView = (LinearLayout) mHeader.findViewById(R.id.edm_price_view);
    mEdmPrice = (TextView) mHeader.findViewById(R.id.edm_price);

    mMadeToOrderLayout = (LinearLayout) mHeader.findViewById(R.id.made_to_order_layout);
    mMadeToOrderLayout.setOnClickListener(mOnclickListener);
    mThirtyDatLayout = (LinearLayout) mHeader.findViewById(R.id.thirty_day_layout);
    mStatusView = (LinearLayout) mHeader.findViewById(R.id.status_view);
    mShipping24HrsTv = (TextView) mHeader.findViewById(R.id.ship_in_24hrs_tv);
    mMultiColorsTv = (TextView) mHeader.findViewById(R.id.multi_color_tv);
    mShippingLocalTv = (TextView) mHeader.findViewById(R.id.shipping_locally_tv);
    mShipOneDay = mHeader.findViewById(R.id.shipin24view);

    TextView mRlhNewArrivalText =
        (TextView) mHeader.findViewById(R.id.new_arrival_textview);
    mRlhNewArrivalText.setText(AppUtil.stringToUpperCase(mContext.getString(R.string.NewArrivals)));
    mNewArrivalLayout = (LinearLayout) mHeader.findViewById(R.id.new_arrival_layout);
    mNewArrivalHorizontalRecyclerView =
        (RecyclerView) mHeader.findViewById(R.id.new_arrival_horizontal_listview);
    mNewArrivalHorizontalRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(1,
        StaggeredGridLayoutManager.HORIZONTAL));

    mFreeGiftLayout = (LinearLayout) mHeader.findViewById(R.id.free_gift_layout);
    mFreeGiftList = (InbuiltListView) mHeader.findViewById(R.id.free_gift_list);
    TextView free_gift = (TextView) mHeader.findViewById(R.id.free_gift);
    free_gift.setText(AppUtil.stringToUpperCase(mContext.getString(R.string.free_gift)));
    mSpecificationList = (InbuiltListView) mHeader.findViewById(R.id.specification_list);
    mSpecificationsLayout = (LinearLayout) mHeader.findViewById(R.id.specification_layout);
    TextView text = (TextView) mHeader.findViewById(R.id.specification);
    text.setText(AppUtil.stringToUpperCase(mContext.getString(R.string.specification)));
    mReviewList = (InbuiltListView) mHeader.findViewById(R.id.review_list);
    mReviewLayout = (LinearLayout) mHeader.findViewById(R.id.recent_reviews_layout);

    // PromotionRelaytiveLayout View
    mPromotionRelaytiveLayout =
        (PromotionRelaytiveLayout) mHeader.findViewById(R.id.promotion_RelaytiveLayout);
    mPromotionRelaytiveLayout.setIntentOnClickListener(mOnclickListener);

    TextView reviewview = (TextView) mHeader.findViewById(R.id.view_all);
    reviewview.setOnClickListener(mOnclickListener);
    TextView Reviewtext = (TextView) mHeader.findViewById(R.id.recent_reviews);
    Reviewtext.setText(AppUtil.stringToUpperCase(getString(R.string.recent_reviews)));
    TextView mSaleend = (TextView) mHeader.findViewById(R.id.saleend);
    if (mEndtimes != null) {
      // With an end_time argument the shipin24 view is shown and a countdown starts. The handler
      // receives message 1 after one second, and removeMessages first clears any pending one.
      mShipOneDay.setVisibility(View.VISIBLE);
      EndTime endtime = new EndTime();
      mBean = endtime.new CountdownBean();
      mBean.setSeconds(EndTime.getTime(mEndtimes));
      mBean.setTimeTv(mSaleend);
      EndTime.MyHandler handler = endtime.new MyHandler(mBean);
      Message message = handler.obtainMessage(1);
      handler.removeMessages(1);
      handler.sendMessageDelayed(message, 1000);
    }
    mHeader.findViewById(R.id.reviewlayout).setOnClickListener(mOnclickListener);
    mRatingBar = (RatingBar) mHeader.findViewById(R.id.ratingBar);
    mRatingCount = (TextView) mHeader.findViewById(R.id.baby_detail_rating_count);
    mFavoriteHeart = (ImageView) mHeader.findViewById(R.id.baby_detail_favorite_heart);
    mFavorite = (TextView) mHeader.findViewById(R.id.baby_detail_favorite_count);
    mHeader.findViewById(R.id.baby_detail_favorite_count_layout).setOnClickListener(mOnclickListener);
    mName = (TextView) mHeader.findViewById(R.id.name);
    RelativeLayout description_layout =
        (RelativeLayout) mHeader.findViewById(R.id.description_layout);
    description_layout.setOnClickListener(mOnclickListener);

    mQaContentView = (ProductDetailQAView) mHeader.findViewById(R.id.product_detail_qa_layout);
    mQaContentView.setAddNewOnClickListener(mOnclickListener);
    mQaContentView.setViewAllOnClickListener(mOnclickListener);

    mUltiBuyView = (TextView) mHeaderMightLike.findViewById(R.id.ultibuytext);
    mUltiBuyView.setText(AppUtil.stringToUpperCase(getString(R.string.Youmightalsolike)));
  }

  private void initBodyListView() {
    // The guard makes this run once per fragment. commitAllowingStateLoss lets the child list be
    // attached to fragmentContainer even after the state has been saved.
    if (mListView != null) {
      return;
    }
    mListView = new ProductDetailUltiBuyListFragment();
    // The list loads the also-bought items for this product, and its scroll listener drives the
    // title bar fades.
    mListView.setListRequestType(RequestType.TYPE_ITEM_ULTIMATELY_BUY_GET);
    mListView.setProductID(mProductID);
    mListView.addScrollChangeListener(mOnScrollChangeListener);
    initHeaderView();
    FragmentManager fm = getChildFragmentManager();
    FragmentTransaction ft = fm.beginTransaction();
    ft.add(R.id.fragmentContainer, mListView);
    ft.commitAllowingStateLoss();
  }

  private void initUserReview() {
    userReview = new UserReview();
    // The review summary comes from the detail: display text, the first small image when there is
    // one, and the sale price with its currency symbol.
    userReview.pid = mProductID;
    userReview.productDetail = mProductInfo.display_text;
    if (mProductInfo.item_imgs_small.size() > 0) {
      userReview.productImgUrl = mProductInfo.item_imgs_small.get(0).img_url;
    }
    userReview.productPrice =
        CountryExtKt.textSymbolLeftPrice(mProductInfo.sale_price, mProductInfo.currency);
  }

  private void initSkuViewData() {
    if (mProductInfo != null) {
      // Items with no SKU choices ask for processing time at once with an empty value, because no
      // selection will trigger the request later.
      mSkuContentView.initAvailableSkuItems(mProductInfo);
      mSkuContentView.initSkuList(mProductInfo);
      if (mSkuContentView.isNoSku()) {
        loadProcessingTime("");
      }
    }

    // The add button is enabled only here, after the detail arrives; initView leaves it disabled.
    mAddCart.setEnabled(true);
  }

  private void initPopUpWindowSkuView() {

    mSkuInAnimation = AnimationUtils.loadAnimation(mActivity, R.anim.sku_slide_up_in);
    mSkuOutAnimation = AnimationUtils.loadAnimation(mActivity, R.anim.sku_slide_down_out);
    // Only the slide-out animation has a listener. Its end hides the panel and shadow and, after a
    // successful add, opens the cart.
    mSkuOutAnimation.setAnimationListener(mSkuAnimationListener);

    // 商品详情遮罩
    mSkuPopShadowView.setOnClickListener(new View.OnClickListener() {

      @Override public void onClick(View v) {
        // Taps on the shadow during the slide-out are ignored, so the out animation is not
        // restarted.
        if (mIsBackAnimation) return;
        hidePopUpSkuView();
      }
    });

    mSkuContentView.setWrapViewItemClickListener(mWrapViewItemClickListener);
  }

  public SkuContentAbsView.IWrapViewItemClickListener mWrapViewItemClickListener =
      new SkuContentAbsView.IWrapViewItemClickListener() {

        @Override
        public void onWrapViewItemClick(AdapterView<?> parent, View view, int position, long id) {

          if (mSkuContentView == null) return;
          // id is the SKU row index into both the selected list and mProductInfo.skus. position is
          // the index of the value within that row.
          ArrayList<SkuContentAbsView.SelectSku> mSkuList = mSkuContentView.getSelectedSku();
          SkuContentAbsView.SelectSku sk = mSkuList.get((int) id);
          Sku skuItem = mProductInfo.skus.get((int) id);

          // 最后一项为自定义规格
          if (position == skuItem.values.size()) {
            mSkuContentView.setCurrentSelectSku(sk);
            SkuCustomActivity.CustomeSku = skuItem;
            SkuCustomActivity.mCustomString = sk.customSku;
            Intent intent = new Intent(mActivity, SkuCustomActivity.class);
            SkuCustomActivity.mPinf = mProductInfo;
            if (getActivity() != null) {
              getActivity().startActivityForResult(intent, 0);
              getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
          } else {
            // A normal choice records its value id. Once a selection string exists, it asks for
            // the processing time of the new combination.
            sk.valueId = skuItem.values.get(position).value_id;

            if (!TextUtils.isEmpty(mSkuContentView.getSelectSkuValue())) {
              loadProcessingTimeFor(ProductDetailFragment.this, mSkuContentView.getNewSkuValue());
            }
          }
        }

        @Override
        public void onWrapViewItemCancelClick(AdapterView<?> parent, View view, int position, long id) {
        }
      };

  /**
   * 取消 动画侦听
   */
  public Animation.AnimationListener mSkuAnimationListener = new Animation.AnimationListener() {

    @Override public void onAnimationStart(Animation animation) {

    }

    @Override public void onAnimationRepeat(Animation animation) {

    }

    @Override public void onAnimationEnd(Animation animation) {
      // Runs at the end of the slide-out: the panel and shadow are hidden and shadow taps are
      // accepted again.
      mIsBackAnimation = false;
      mSkuContentView.setAnimation(null);
      mSkuContentView.setVisibility(View.GONE);
      mSkuPopShadowView.setAnimation(null);
      mSkuPopShadowView.setVisibility(View.GONE);
      // The add-to-cart success sets this flag just before hidePopUpSkuView, so the cart opens
      // after the panel has slid away. The flag is cleared first, so the cart opens only once.
      if (mIsAddToCartDone) {
        mIsAddToCartDone = false;
        skipToShoppingCartFor(ProductDetailFragment.this);
      }
    }
  };

  private void showPopUpWindowSkuView() {

    // Switching to DONE makes the next add-to-cart tap submit the selection. Clearing the flags
    // means a panel closed without an add will not open the cart.
    mAddToCartBtnType = ADD_TO_CART_TYPE_DONE;
    mIsAddToCartDone = false;
    mIsBackAnimation = false;

    mSkuContentView.setVisibility(View.VISIBLE);
    // 如果SkuContent View 的 SkuValue为空， 设置Default设置确保点击不会出现问题
    if (TextUtils.isEmpty(mSkuContentView.getSelectSkuValue())) {
      mSkuContentView.setDefaultClick();
    }
    mSkuContentView.startAnimation(mSkuInAnimation);
    mSkuPopShadowView.setVisibility(View.VISIBLE);
    AlphaAnimation am = new AlphaAnimation(0, 1);
    am.setInterpolator(new DecelerateInterpolator());
    am.setDuration(300);
    mSkuPopShadowView.startAnimation(am);

    // The ratio is computed once, on first open, while its value is still -1. Example: screen
    // 1080, 80px dimension 80 and button width 500 give (1080 - 80) / 500 = 2. A button wider than
    // the target keeps a ratio of 1.
    if (mScaleRatio < 0) {
      float d = (float) AppUtil.getScreenWidth();
      float after_add_cart_width = d - mActivity.getResources().getDimension(R.dimen.dip_size_80px);
      float add_cart_bitmap_width = (float) mAddCart.getWidth();
      if (add_cart_bitmap_width <= after_add_cart_width) {
        mScaleRatio = after_add_cart_width / add_cart_bitmap_width;
      } else {
        mScaleRatio = 1f;
      }
    }

    // The button widens across the bar while the panel is open, and hidePopUpSkuView scales it
    // back to 1.
    ViewCompat.animate(mAddCart)
        .scaleX(mScaleRatio)
        .setDuration(300)
        .setInterpolator(new DecelerateInterpolator());
  }

  public void addToCartBtnClick() {

    // The first tap opens the panel. Later taps, while the panel is open, validate the selection
    // and submit it.
    if (mAddToCartBtnType == ADD_TO_CART_TYPE_POP_VIEW) {
      showPopUpWindowSkuView();
    } else {
      addToCartDone();
    }
  }

  public void hidePopUpSkuView() {
    // mIsBackAnimation blocks shadow taps until the slide-out ends and mSkuAnimationListener
    // clears it. Returning to POP_VIEW means the next tap opens the panel again.
    mIsBackAnimation = true;

    mAddToCartBtnType = ADD_TO_CART_TYPE_POP_VIEW;
    mSkuContentView.startAnimation(mSkuOutAnimation);
    AlphaAnimation am = new AlphaAnimation(1, 0);
    am.setInterpolator(new AccelerateInterpolator());
    am.setDuration(300);
    mSkuPopShadowView.startAnimation(am);
    ViewCompat.animate(mAddCart)
        .scaleX(1f)
        .setDuration(300)
        .setInterpolator(new AccelerateInterpolator());
  }

  /**
   * 隐藏显示View
   */
  private void hideContentView() {
    // Used during a retry, so neither the content nor the retry view shows while the reloads run.
    mFragmentContainerLayout.setVisibility(View.GONE);
    mLoadingInfoView.setVisibility(View.GONE);
  }

  /**
   * 初始化显示View
   */
  private void showResultView() {
    mFragmentContainerLayout.setVisibility(View.VISIBLE);
    mLoadingInfoView.setVisibility(View.GONE);
  }

  private void showErrorView() {
    // Shows the retry view, whose refresh listener is mRefreshListener.
    if (mFragmentContainerLayout != null) {
      mFragmentContainerLayout.setVisibility(View.GONE);
    }
    mLoadingInfoView.setVisibility(View.VISIBLE);
    mLoadingInfoView.showError(true);
  }

  public int getScrollY(PLA_AbsListView view) {
    // The scroll amount is the first child's negative top: a child at -200 gives 200. With no
    // child it is 0.
    View c = view.getChildAt(0);
    if (c == null) {
      return 0;
    }
    int top = c.getTop();
    return -top;
  }

  @Override public void onSuccess(RequestType action, Object addition) {

    // Cases are RequestType ordinals, matched as in onFailure.
    switch (action.ordinal()) {
      case 95:// add to cart
        if (addition instanceof String) {
          final String cart_count = (String) addition;
          // The new count goes into Constants.CART_COUNT and a local broadcast from a worker
          // thread. The broadcast asks for a badge refresh and an auto-scroll of the also-bought
          // list, and this fragment's own receiver updates its badge from it.
          new Thread(new Runnable() {
            @Override public void run() {
              ShoppingCartUtil.reSetUnPreorderId(0);
              Constants.CART_COUNT = cart_count;
              Intent intent = new Intent("ACTION_REFRESH_CART_DATA");
              intent.putExtra("ACTION_REFRESH_CART_DATA", cart_count + "");
              intent.putExtra("ACTION_AUTO_SCROLL_MIGHT_LIKE", true);
              intent.addCategory(Intent.CATEGORY_DEFAULT);
              BoxApplication.getLocalBroadcastManager().sendBroadcast(intent);
            }
          }).start();
        }

        hideLoading();

        // For a version 2 lightning sale the cart opens at once. Otherwise the panel slides out,
        // and its end listener opens the cart because this flag is now set.
        mIsAddToCartDone = true;
        if (isLightningSale && (mProductInfo.lightningSaleVersion == 2)) {
          skipToShoppingCartFor(ProductDetailFragment.this);
        } else {
          hidePopUpSkuView();
        }
        break;
      case 187:// oversea sku
        // The SKU reply updates the processing time, the quantity limits from stock, the SKU text
        // and the estimated shipping range.
        OverseaSkuItem skuItems = (OverseaSkuItem) addition;
        if (skuItems != null) {
          // 跟新发货时间字符串
          mSkuContentView.updateProcessingTime(skuItems.time);
          mSkuContentView.setSkuMaxQty(skuItems.stockQuantityMax);
          mSkuContentView.setSkuMinQty(skuItems.stockQuantityMin);
          // 刷新Sku 显示文本
          mSkuContentView.updateSkuText();
          // 刷新Estimate发货范围
          mSkuContentView.updateProcessingAndShippingTime(skuItems);
        }
        break;

      case 133:// specifications
        mIsSpecificationsResponse = true;

        // The section is shown only when the list has entries, and an empty or missing list hides
        // it.
        mSpecifications = (Specifications) addition;
        if (mSpecifications != null
            && mSpecifications.specificationsList != null
            && mSpecifications.specificationsList.size() > 0) {
          mSpecificationsAdpter = new SpecificationsAdpter(mSpecifications, mActivity);
          mSpecificationList.setAdapter(mSpecificationsAdpter);
          mSpecificationsLayout.setVisibility(View.VISIBLE);
        } else {
          mSpecificationsLayout.setVisibility(View.GONE);
        }

        if (mIsDetailSuccessResponse
            && mIsReviewResponse
            && mIsSpecificationsResponse
            && mIsProductPhotoSuccessResponse) {
          hideLoading();

          // The gift section is shown again only when every reply is in and setFreeGift found
          // gifts.
          if (!mIsFreeGiftEmpty) {
            mFreeGiftLayout.setVisibility(View.VISIBLE);
          }
        }
        break;
      case 44:// get_reviews
        mIsReviewResponse = true;
        // The adapter gets likeClickListener, so its like buttons feed likeList with indices into
        // this list.
        mReviewDataList = (ArrayList<BabyReview>) addition;

        if (mReviewDataList != null && mReviewDataList.size() > 0) {
          mBabyReviewsAdapter = new BabyReviewsAdapter(mActivity, mReviewDataList, likeClickListener);
          mReviewList.setAdapter(mBabyReviewsAdapter);
          mBabyReviewsAdapter.notifyDataSetChanged();
          mReviewLayout.setVisibility(View.VISIBLE);
        } else {
          mReviewLayout.setVisibility(View.GONE);
        }

        if (mIsDetailSuccessResponse
            && mIsReviewResponse
            && mIsSpecificationsResponse
            && mIsProductPhotoSuccessResponse) {
          hideLoading();
        }
        break;

      case 53:// review like
        // Takes the oldest queued index, marks that review liked, and broadcasts its id, reply
        // count, like count and liked flag so that other screens can update.
        if (likeList.size() > 0) {
          int id = likeList.get(0);
          mReviewDataList.get(id).review_like++;
          mReviewDataList.get(id).isLike = true;
          likeList.remove(0);
          mBabyReviewsAdapter.notifyDataSetChanged();
          Intent likeIntent = new Intent();
          likeIntent.setAction("ACTION_REFRESH_LIKE");
          likeIntent.putExtra("reviewId", mReviewDataList.get(id).review_id);
          likeIntent.putExtra("reply", mReviewDataList.get(id).reply_count);
          likeIntent.putExtra("like", mReviewDataList.get(id).review_like);
          likeIntent.putExtra("isLike", mReviewDataList.get(id).isLike);
          BoxApplication.getLocalBroadcastManager().sendBroadcast(likeIntent);
        }
        break;
      case 78:// favorite status
        // The server's flag and count replace the optimistic values set on tap.
        IsMyFavorite isMyFavorite = (IsMyFavorite) addition;
        if (isMyFavorite != null) {
          mProductInfo.is_favorited = isMyFavorite.is_favorited;
          mProductInfo.favorite_times = isMyFavorite.favorite_times;
        }
        setFavoriteStatus();
        break;
      case 77:// favorite add
        FavoriteAddStatus favoriteAddStatus = (FavoriteAddStatus) addition;
        if (favoriteAddStatus != null) {
          mProductInfo.is_favorited = favoriteAddStatus.add_status;
          mProductInfo.favorite_times = favoriteAddStatus.favorite_times;
        }
        setFavoriteStatus();
        break;
      case 79:// favorite remove
        FavoriteRemoveStatus favoriteRemoveStatus = (FavoriteRemoveStatus) addition;
        if (favoriteRemoveStatus != null) {
          // delete_status true means the product is no longer a favorite. A system-wide broadcast
          // tells the favorites list to drop this id.
          mProductInfo.is_favorited = !favoriteRemoveStatus.delete_status;
          mProductInfo.favorite_times = favoriteRemoveStatus.favorite_times;
        }

        setFavoriteStatus();

        Intent unFavoriteIntent = new Intent();
        unFavoriteIntent.putExtra(MyFavoritesFragment.REMOVE_FAVOURITE_PID, mProductID);
        unFavoriteIntent.setAction(MyFavoritesFragment.REMOVE_FAVOURITE);
        unFavoriteIntent.addCategory(Intent.CATEGORY_DEFAULT);

        mActivity.sendBroadcast(unFavoriteIntent);

        break;

      case 120:// category path
        ArrayList<CategoryPath> categoryPaths = (ArrayList<CategoryPath>) addition;
        // Each category id maps to its position in this reply as a string. Replies for different
        // promotions share the same map, so a repeated id takes the position from the latest
        // reply.
        boolean isGetData = (categoryPaths != null && categoryPaths.size() > 0);
        if (isGetData) {
          for (int i = 0; i < categoryPaths.size(); i++) {
            mCategoryMap.put(categoryPaths.get(i).categories_id, i + "");
          }
        }
        break;
      case 50:// QAs
        // A null result returns from onSuccess without touching the Q&A section.
        if (addition == null) return;
        QAResults qaResults = (QAResults) addition;
        ArrayList<QAItem> items = qaResults.items;
        mQaContentView.refreshQaData(items);
        break;
      case 121:// new arrival ids
        String[] newArrivalIds = (String[]) addition;
        // A non-empty id list leads to a second request for the card fields; an empty or missing
        // list hides the section.
        if (newArrivalIds != null && newArrivalIds.length != 0) {
          ItemItemViewGetRequest mNewArrivalRequest = new ItemItemViewGetRequest(this);
          mNewArrivalRequest.get(newArrivalIds, FIELDS);
        } else {
          mNewArrivalLayout.setVisibility(View.GONE);
        }
        break;

      case 206:// new arrival items
        // Shows the horizontal list only for a non-empty item list. Card taps open a new detail
        // screen through mListener.
        boolean isShowLayout = (addition != null && ((ArrayList<ProductInfo>) addition).size() != 0);
        if (isShowLayout) {
          ArrayList<ProductInfo> newArrival = (ArrayList<ProductInfo>) addition;
          mNewArrivalLayout.setVisibility(View.VISIBLE);
          mNewArrivalHorizontalRecyclerViewAdapter =
              new NewArrivalHorizontalRecyclerViewAdapter(mActivity, newArrival);
          mNewArrivalHorizontalRecyclerViewAdapter.setOnRecyclerItemClickListener(mListener);
          mNewArrivalHorizontalRecyclerView.setAdapter(mNewArrivalHorizontalRecyclerViewAdapter);
        } else {
          mNewArrivalLayout.setVisibility(View.GONE);
        }
        break;
      case 40:// item_detail
        // Index this view for app search. The web URL is the item URL with its host replaced by
        // the matched host plus the saved language, or "en" when no language is saved.
        mIsDetailSuccessResponse = true;
        mProductInfo = (ProductInfo) addition;
        if (mProductInfo != null && mProductInfo.item_url != null) {
          String languageTag = FileUtil.loadString("pref_language");
          if (TextUtils.isEmpty(languageTag)) {
            languageTag = "en";
          }
          String symbol = MatchInterfaceFactory.getMatchInterface().getJupiterHost();
          String host = symbol + "/" + languageTag;
          String url = mProductInfo.item_url.replace("api.store.example", host);
          mViewAction = Action.newAction(
              Action.TYPE_VIEW,
              mProductInfo.item_name,
              Uri.parse(url),
              Uri.parse("android-app://com.example.store/store/product/" + mProductID));
          AppIndex.AppIndexApi.start(mClient, mViewAction);
        }
        // 将拿到的promotionId传递到promotionRelaytivelayout 并判断该控件是否显示
        if (mProductInfo.promotionInfor != null
            && !mProductInfo.promotionInfor.promotionArrayList.isEmpty()) {
          for (int i = 0; i < mProductInfo.promotionInfor.promotionArrayList.size(); i++) {
            PromotionInfor.Promotion aPromotion = mProductInfo.promotionInfor.promotionArrayList.get(i);
            if (!TextUtils.isEmpty(aPromotion.category_id)
                && !TextUtils.isEmpty(aPromotion.category_name)) {
              loadCategoryPath(aPromotion.category_id);
            }
          }
          mPromotionRelaytiveLayout.setData(mProductInfo);
          mPromotionRelaytiveLayout.showFirstThree();
        } else {
          mPromotionRelaytiveLayout.setVisibility(View.GONE);
        }

        // This order matters: the favorite and SKU setup need mProductInfo, and setBabyDetailInfo
        // builds the pager and price. initSkuViewData enables the add button.
        setLightingLogoStatus();
        loadFavoriteStatus();
        initSkuViewData();
        setBabyDetailInfo();
        initUserReview();
        loadNewArrival(mProductInfo.cid);
        LatestRecord.getInstance().record(mProductInfo.cid, mProductInfo.item_id);
        BrowseHistory.getInstance().update(mProductID);
        showResultView();
        if (mIsDetailSuccessResponse
            && mIsReviewResponse
            && mIsSpecificationsResponse
            && mIsProductPhotoSuccessResponse) {
          hideLoading();
        }
        break;
      case 150:// user review photos
        mIsProductPhotoSuccessResponse = true;
        // The list may be created here when the photos arrive before the detail; initFlowViewData
        // then puts the product images in front of them.
        if (mProductPhotoList == null) {
          mProductPhotoList = new ArrayList<>();
        }
        // Photos are appended only once per load cycle. The pager is notified when it already
        // exists.
        if (addition != null && addition instanceof ReviewAllPhotosData && !mIsProductPhotoDataLoaded) {
          ReviewAllPhotosData photosData = (ReviewAllPhotosData) addition;
          mProductPhotoList.addAll(photosData.mUserReviewPhotos);
          if (mTopImgPagerAdapter != null) mTopImgPagerAdapter.notifyDataSetChanged();
          mIsProductPhotoDataLoaded = true;
        }
        if (mIsDetailSuccessResponse) {
          mTopImgPageNum.setVisibility(View.VISIBLE);
          mTopImgPageNum.setText(String.format(mActivity.getResources().getString(
              R.string.current_page_num), 1, mProductPhotoList.size()));
        }
        if (mIsDetailSuccessResponse
            && mIsReviewResponse
            && mIsSpecificationsResponse
            && mIsProductPhotoSuccessResponse) {
          hideLoading();
        }
        break;
      case 188:// lightning sale result

        // The reply is an integer matched against the three lightning result codes. Failure and
        // already-bought turn the add button clickable again after the countdown turned it off.
        int mPreorderId = (int) addition;
        switch (mPreorderId) {
          case RESULT_FOR_LIGHTNING_SALE_FAILED:
            Toast.makeText(mActivity, getResources().getText(R.string.lightningsale_failed),
                Toast.LENGTH_LONG).show();
            mAddCart.setClickable(true);
            break;
          case RESULT_FOR_LIGHTNING_SALE_YOU_ALREADY_BOUGHT:
            Toast.makeText(mActivity, "You already bought it.", Toast.LENGTH_LONG).show();
            mAddCart.setClickable(true);
            break;
          case RESULT_FOR_LIGHTNING_SALE_SUCCESS:

            // A won lightning sale proceeds to a normal cart add. The reply comes back to the
            // add-to-cart case above, which opens the cart for a version 2 sale.
            ShoppingCartUtil.reSetUnPreorderId(0);

            // preorderId is success done , come to add normal cart.
            ShopingCartAddRequest rmToCart = new ShopingCartAddRequest(this);
            rmToCart.addRecommentID(mProductInfo.recommend_id);
            rmToCart.get(mProductInfo.item_id, mSkuContentView.getUpdateSkuValue(),
                mSkuContentView.getQty(), ShoppingCartUtil.getPreorderId());
            rmToCart.trackAddToCart(null, mProductInfo);

            break;
        }

        break;

      case 189:// join lightning sale
        // A successful join starts the countdown dialog, which asks for the winner result when it
        // finishes.
        showLightningCown((JoinSuperSaleInfo) addition);
        break;

      default:
        break;
    }
  }

  /**
   * 设置AddToCart OnClickListener 功能回调
   */
  private void addToCartDone() {
    // Does nothing until both the panel and the detail exist.
    if (mSkuContentView == null || mProductInfo == null) {
      return;
    }

    // 判断是否选择了规格
    if (!mSkuContentView.isNoSku()) {
      // Each selected row lines up with mProductInfo.skus by index. A "select" row needs a value
      // id or a custom value, and any other row needs non-blank typed text. The first incomplete
      // row shows its title and stops the add.
      ArrayList<SkuContentAbsView.SelectSku> mSkuList = mSkuContentView.getSelectedSku();
      for (int i = 0; i < mSkuList.size(); i++) {
        SkuContentAbsView.SelectSku sk = mSkuList.get(i);
        if (sk.skuMod.equals("select")) {
          if (sk.valueId == null && TextUtils.isEmpty(sk.customSku)) {
            mSkuContentView.showPopMsg(mProductInfo.skus.get(i).title);
            return;
          }
        } else {
          if (TextUtils.isEmpty(sk.editText.getText().toString().trim())) {
            mSkuContentView.showPopMsg(mProductInfo.skus.get(i).title);
            return;
          }
        }
      }
    }

    String selectskuvalue =
        mSkuContentView.getSelectSkuValue();

    // A "distribute" item rejects a value listed as unavailable. A "stock" item needs the value
    // present in the available map, and the check is skipped when that map is null. Any other
    // sales type skips both checks.
    if ("distribute".equals(mProductInfo.sales_type)) {
      if (mProductInfo.distribute_unavailble_skus != null
          && mProductInfo.distribute_unavailble_skus.contains(selectskuvalue)) {
        // 判断库存不足

        mSkuContentView.showPopMsg(mContext.getString(R.string.OutOfStock));

        return;
      }
    } else if ("stock".equals(mProductInfo.sales_type)) {
      HashMap<String, Integer> hashMap = mSkuContentView.getAvailableSkuMap();
      if (hashMap != null && !hashMap.containsKey(selectskuvalue)) {
        // 判断库存不足

        mSkuContentView.showPopMsg(mContext.getString(R.string.OutOfStock));

        return;
      }
    }

    // The EDM key is sent only when a key exists and the EDM price differs from the sale price in
    // string form: an EDM price "9.99" against a sale price of 9.99 sends nothing.
    if (!TextUtils.isEmpty(mEdmKey)
        && !mProductInfo.edm_price.equalsIgnoreCase(mProductInfo.sale_price + "")) {
      ItemSetEdmKeyRequest mEdmRequest = new ItemSetEdmKeyRequest();
      mEdmRequest.get(mProductID, mEdmKey);
    }

    // A version 2 lightning sale first joins the sale. Every other case adds to the cart directly.
    if (isLightningSale && (mProductInfo.lightningSaleVersion == 2)) {
      PromotionJoinSuperSaleRequest mJoinSuperSaleRequest = new PromotionJoinSuperSaleRequest(this);
      mJoinSuperSaleRequest.get(mProductInfo.lightningSaleRuleId, mProductInfo.item_id);
    } else {
      doAddToCartRequest();
    }
  }

  /**
   * Add cart request
   */
  private void doAddToCartRequest() {

    // The stored preorder id is reset to 0 with reSetUnPreorderId before getPreorderId reads it
    // for the request.
    ShoppingCartUtil.reSetUnPreorderId(0);
    ShopingCartAddRequest r = new ShopingCartAddRequest(this);
    r.addRecommentID(mProductInfo.recommend_id);
    r.get(mProductInfo.item_id, mSkuContentView.getUpdateSkuValue(), mSkuContentView.getQty(),
        ShoppingCartUtil.getPreorderId());
    r.trackAddToCart(null, mProductInfo);
    showLoading();
    // The loading dialog stays up until the add-to-cart case of onSuccess or onFailure calls
    // hideLoading.
    processDialog.setCancelable(false);
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Bundle bundle = getArguments();
    // Without arguments, the product id stays empty and no EDM key is read.
    if (bundle != null) {
      mProductID = bundle.getString("product_id");
      mEndtimes = bundle.getString("end_time");

      // The EDM key is read from the preference stored for the product id.
      mEdmKey = FileUtil.loadString("pref_edm_key_" + mProductID);
    }
    // The client is created once per fragment and connected or disconnected with onStart and
    // onStop.
    mClient = new GoogleApiClient.Builder(mActivity).addApi(AppIndex.API).build();
  }

  @Override public void onStart() {
    super.onStart();
    mClient.connect();
  }

  @Override public void onStop() {
    super.onStop();
    // The view action exists only after a detail with an item URL has arrived, and it is ended
    // before the client disconnects.
    if (mViewAction != null) {
      AppIndex.AppIndexApi.end(mClient, mViewAction);
    }
    mClient.disconnect();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

    super.onCreateView(inflater, container, savedInstanceState);
    // The inflater is kept because initHeaderView inflates the header layouts with it.
    this.mInflater = inflater;

    mRootView = inflater.inflate(R.layout.product_detail_fragment, container, false);
    initView(mRootView);
    // Requests go out only while no detail is held. Reviews are not requested here, because
    // onResume, which follows, requests them.
    if (mProductInfo == null) {
      refreshQas(ProductDetailFragment.this);
      loadBabyDetailFor(ProductDetailFragment.this);
      loadSpecificationsFor(ProductDetailFragment.this);
      loadUserProductPhotosFor(ProductDetailFragment.this);
      showLoading();
    }

    return mRootView;
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
  }

  @Override public void onDestroy() {

    // Unregisters the receiver, empties shared lists, and releases adapter and panel resources
    // before the listeners are dropped.
    BoxApplication.getLocalBroadcastManager().unregisterReceiver(mRefreshReceiver);

    if (likeList != null) {
      likeList.clear();
    }
    if (mProductPhotoList != null) {
      mProductPhotoList.clear();
    }

    if (mTopImgPagerAdapter != null) mTopImgPagerAdapter.clearResource();

    if (mSkuContentView != null) {
      mSkuOutAnimation.setAnimationListener(null);
      mSkuContentView.setAnimation(null);
      mSkuContentView.releaseResource();
    }

    // The layout listener is removed here too, in case it never ran and removed itself.
    ViewTreeObserver vto = mHeader.getViewTreeObserver();
    if (vto.isAlive()) {
      vto.removeOnGlobalLayoutListener(mGlobalLayoutListener);
    }
    mGlobalLayoutListener = null;
    mRefreshReceiver = null;
    super.onDestroy();
  }

  private void initView(View mRootView) {

    // Sizes are set first, because initTopImgsViewflow, called through initBodyListItems, uses
    // mTopImgWidth.
    mTopImgWidth = AppUtil.getScreenWidth();
    mTopImgHeight = AppUtil.getScreenHeight() - AppUtil.getStatusBarHeight(mActivity);

    mSkuContentView = (SkuContentView) mRootView.findViewById(R.id.sku_content_view);

    mSkuPopShadowView = mRootView.findViewById(R.id.sku_bg_shadow_view);
    mSkuPopShadowView.setVisibility(View.GONE);

    mCategoryMap.clear();
    mLoadingInfoView = (LoadingInfoView) mRootView.findViewById(R.id.loadingInfoView);
    mLoadingInfoView.setRefreshListener(mRefreshListener);
    // The list fragment must exist before initBodyListItems, because initHeaderView hands it the
    // headers.
    initBodyListView();
    initBodyListItems();
    initPopUpWindowSkuView();

    mFragmentContainerLayout = (FrameLayout) mRootView.findViewById(R.id.fragmentContainer);

    //lightning sale
    mCountdownLayout = (RelativeLayout) mRootView.findViewById(R.id.lightning_counting);
    mCountdownLayout.setVisibility(View.GONE);
    mCountdownHour = (TextView) mRootView.findViewById(R.id.countdown_hour);
    mCountdownMin = (TextView) mRootView.findViewById(R.id.countdown_min);
    mCountdownSec = (TextView) mRootView.findViewById(R.id.countdown_sec);

    mNumOfBought = (TextView) mRootView.findViewById(R.id.numOfBought);
    mBought = (TextView) mRootView.findViewById(R.id.textOfBought);
    mNumOfRemain = (TextView) mRootView.findViewById(R.id.numOfRemain);
    mRemaining = (TextView) mRootView.findViewById(R.id.textOfRemain);

    mAddToCartTv = (TextView) mRootView.findViewById(R.id.add_to_cart_tv);
    mAddCart = (ImageView) mRootView.findViewById(R.id.addcart);
    mAddCart.setOnClickListener(mOnclickListener);
    // Stays disabled until initSkuViewData runs after the detail arrives.
    mAddCart.setEnabled(false);
    mNumHint = (TextView) mRootView.findViewById(R.id.menu_local_shortcut_number);
    View mSkuCartView = mRootView.findViewById(R.id.buycar_container);
    mSkuCartView.setOnClickListener(mOnclickListener);

    // The same four actions that mRefreshReceiver handles, with the default category added.
    IntentFilter refreshfilter = new IntentFilter();
    refreshfilter.addAction("ACTION_REFRESH_CART_DATA");
    refreshfilter.addAction("ACTION_REFRESH_USER_REVIEW");
    refreshfilter.addAction("ACTION_REFRESH_RATE");
    refreshfilter.addAction("com.zalleren.ACTION_REFRESH_QA_ANSWER");
    refreshfilter.addCategory(Intent.CATEGORY_DEFAULT);
    BoxApplication.getLocalBroadcastManager().registerReceiver(mRefreshReceiver, refreshfilter);

    // The badge starts from the last count known app-wide.
    refreshCartIcon(Constants.CART_COUNT, mNumHint);
  }

  @Override public void onResume() {
    super.onResume();

    // Q&A and reviews reload on every resume. setBuyCarStatus does nothing until the detail has
    // loaded, and after that it restarts the lightning countdown.
    refreshQas(ProductDetailFragment.this);
    loadBabyReviewsFor(ProductDetailFragment.this);

    setBuyCarStatus();
  }

  /**
   * 加载适配QA 页面
   */
  private void loadQas() {
    ItemQAsGetRequest qasRequest = new ItemQAsGetRequest(this);
    qasRequest.get(mProductID, 1, 2);
  }

  private void loadSpecifications() {
    ItemSpecificationZeusRequest specificationsRequest = new ItemSpecificationZeusRequest(this);
    specificationsRequest.get(mProductID);
  }

  private void loadUserProductPhotos() {
    ProductReviewPhotoRequest mPhotoRequest = new ProductReviewPhotoRequest(this);
    mPhotoRequest.get(mProductID);
  }

  private void setReviewInfo() {
    // rate show
    if (mProductInfo.review_rating > 0) {
      // A rating of 0 leaves the bar as it is, while the count is always written as "(n)".
      mRatingBar.setRating(mProductInfo.review_rating);
    }
    mRatingCount.setText("(" + mProductInfo.review_count + ")");
  }

  /**
   * 商品活动走势提示
   */
  private void setSpecialPromotionsInfo() {
    if (mProductInfo == null) return;
    // The made-to-order and thirty-day badges are only ever turned on here. The status row is
    // hidden when none of its three flags is set, and otherwise each flagged badge is shown.
    if (mProductInfo.is_made_to_order) {
      mMadeToOrderLayout.setVisibility(View.VISIBLE);
    }

    if (mProductInfo.is_show_thiry_day_icon) {
      mThirtyDatLayout.setVisibility(View.VISIBLE);
    }
    if (!mProductInfo.is_show_overseas_icon
        && !mProductInfo.is_show_ship_in_24_hrs_icon
        && !mProductInfo.is_show_multi_color_icon) {
      mStatusView.setVisibility(View.GONE);
    } else {
      mStatusView.setVisibility(View.VISIBLE);
      if (mProductInfo.is_show_overseas_icon) {
        mShippingLocalTv.setVisibility(View.VISIBLE);
      }
      if (mProductInfo.is_show_ship_in_24_hrs_icon) {
        mShipping24HrsTv.setVisibility(View.VISIBLE);
      }
      if (mProductInfo.is_show_multi_color_icon) {
        mMultiColorsTv.setVisibility(View.VISIBLE);
      }
    }
  }

  private void setPrice() {
    if (mProductInfo == null) {
      return;
    }
    // An empty currency is replaced with "" so the price helpers get a non-null symbol.
    if (TextUtils.isEmpty(mProductInfo.currency)) {
      mProductInfo.currency = "";
    }

    CountryExtKt.textSymbolLeftPrice(mSpecialPrice, mProductInfo.currency,
        mProductInfo.sale_price);

    // With no discount the original price and percentage are hidden, and the shipin24 view is
    // hidden too unless an end_time countdown uses it.
    if (mProductInfo.discount <= 0) {
      mOriginalPriceView.setVisibility(View.GONE);
      mOriginalPriceOff.setVisibility(View.GONE);
      if (mEndtimes == null) mShipOneDay.setVisibility(View.GONE);
    } else {
      mOriginalPriceView.setVisibility(View.VISIBLE);
      CountryExtKt.textSymbolLeftPrice(mOriginalPrice, mProductInfo.currency,
          mProductInfo.original_price);
      mOriginalPriceOff.setVisibility(View.VISIBLE);
      // Example: a discount of 30 gives "  30% " followed by the OFF text.
      mOriginalPriceOff.setText("  "
          + mProductInfo.discount
          + "% "
          + mContext.getString(R.string.OFF)
          + "");
    }

    // The EDM price counts as missing when it is empty, "null" or "(null)".
    if (!TextUtils.isEmpty(mProductInfo.edm_price) &&
        !"null".equalsIgnoreCase(mProductInfo.edm_price) && !"(null)".equalsIgnoreCase(
        mProductInfo.edm_price)) {
      mEdmPriceView.setVisibility(View.VISIBLE);

      CountryExtKt.textSymbolLeftPrice(mEdmPrice, mProductInfo.currency,
          mProductInfo.edm_price);
    } else {
      // Without an EDM price the stored key is deleted and mEdmKey is cleared, so addToCartDone
      // will not send the EDM request.
      FileUtil.clearValue("pref_edm_key_" + mProductInfo.item_id);
      mEdmKey = null;
    }
  }

  private void setFreeGift() {

    // Sets mIsFreeGiftEmpty, which the specifications success reads for the loading gate.
    if (mProductInfo.free_gifts != null && mProductInfo.free_gifts.size() > 0) {
      mGiftListAdapter = new GiftListAdapter(mProductInfo.free_gifts, mActivity, mProductInfo.currency);
      mFreeGiftList.setAdapter(mGiftListAdapter);
      mFreeGiftList.setOnItemClickListener(mOnGiftListItemClickListener);
      mFreeGiftLayout.setVisibility(View.VISIBLE);
      mIsFreeGiftEmpty = false;
    } else {
      mFreeGiftLayout.setVisibility(View.GONE);
      mIsFreeGiftEmpty = true;
    }
  }

  private void loadCategoryPath(String categoryID) {
    CategoriesPathRequest mCategoriesPathRequest = new CategoriesPathRequest(this);
    mCategoriesPathRequest.get(categoryID);
  }

  private void setLightingLogoStatus() {
    if (mProductInfo == null) {
      return;
    }

    // The host learns through the title bar listener whether the lightning bar applies. The
    // listener must be set before the detail arrives, because it is called here without a null
    // check.
    if (mProductInfo.isShowProductInfo()) {
      mTitleBarAlphaChangeListener.onLightningSaleVisibleListener(true);
    } else {
      mTitleBarAlphaChangeListener.onLightningSaleVisibleListener(false);
    }
  }

  private void setBuyCarStatus() {

    if (mProductInfo == null) {
      return;
    }

    // While a lightning sale applies, the bottom bar shows bought and remaining counts and a
    // countdown to the sale end time, which is parsed as a long.
    if (mProductInfo.isShowProductInfo()) {
      isLightningSale = true;
      Resources resources = getResources();
      mCountdownLayout.setVisibility(View.VISIBLE);
      ArrayList<TextView> textViews = new ArrayList<>();
      textViews.add(mCountdownHour);
      textViews.add(mCountdownMin);
      textViews.add(mCountdownSec);

      mNumOfBought.setText(String.valueOf(mProductInfo.lightningSaleBought));
      mNumOfRemain.setText(String.valueOf(mProductInfo.lightningSaleRemain));
      mBought.setText(resources.getString(R.string.bought) + ",");
      mRemaining.setText(resources.getString(R.string.Remaining) + "!");
      EndTime endtime = new EndTime();
      mBeans = endtime.new CountdownBean();
      mBeans.setIsTimeTvs(true);
      mBeans.setSeconds(EndTime.getDiffTime(Long.parseLong(mProductInfo.lightningSaleEndTime)));
      mBeans.setTimeTvs(textViews);
      EndTime.MyHandler handler = endtime.new MyHandler(mBeans);
      Message message = handler.obtainMessage(1);
      handler.removeMessages(1);
      handler.sendMessageDelayed(message, 1000);
      // Version 2 changes the button to Buy Now with a lightning icon. Other versions keep Add to
      // Cart.
      if (mProductInfo.lightningSaleVersion == 2) {
        Drawable lightningBuy = resources.getDrawable(R.drawable.lightning);
        lightningBuy.setBounds(0, 0, lightningBuy.getMinimumWidth(), lightningBuy.getMinimumHeight());
        mAddToCartTv.setText(R.string.Buy_Now);
        mAddToCartTv.setCompoundDrawables(lightningBuy, null, null, null);
        mAddCart.setClickable(true);
      } else {
        mAddToCartTv.setText(R.string.AddToCart);
        mAddCart.setClickable(true);
      }
    } else {
      // Outside a sale, "onsale" allows adds, "outofstock" shows the out-of-stock text, and any
      // other status is shown as raw text with the button not clickable.
      if ("onsale".equals(mProductInfo.item_status)) {
        mAddToCartTv.setText(R.string.AddToCart);
        mAddCart.setClickable(true);
      } else if ("outofstock".equals(mProductInfo.item_status)) {
        mAddToCartTv.setText(R.string.OutOfStock);
        mAddCart.setClickable(false);
      } else {
        mAddToCartTv.setText(mProductInfo.item_status);
        mAddCart.setClickable(false);
      }
    }
  }

  private void setFavoriteStatus() {
    if (mProductInfo == null) {
      return;
    }
    if (mProductInfo.is_favorited) {
      mFavoriteHeart.setBackgroundResource(R.drawable.baby_list_heart_normal);
    } else {
      mFavoriteHeart.setBackgroundResource(R.drawable.baby_list_heart_down);
    }
    // Example: 12 favorites show as " (12)".
    mFavorite.setText(" (" + mProductInfo.favorite_times + ")");
  }

  private void skipToShoppingCartActivity() {
    Intent intent_refer = new Intent(mActivity, ShoppingCartActivity.class);
    startActivity(intent_refer);
    if (getActivity() != null) {
      getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }
  }

  private void setBabyDetailInfo() {
    // setBuyCarStatus runs before setPrice and the pager setup, so the bottom bar is ready as soon
    // as the detail arrives.
    mName.setText(mProductInfo.item_name);
    setBuyCarStatus();
    setPrice();
    setReviewInfo();
    setFreeGift();
    setTopImgFlowView();
    setSpecialPromotionsInfo();
  }

  public void updateReply(int reviewId, int reply) {
    if (mReviewDataList == null) {
      return;
    }
    // Review ids are strings, so the number is turned into a string and compared ignoring case.
    // Only the first match is updated.
    for (BabyReview bList : mReviewDataList) {
      if (bList.review_id.equalsIgnoreCase(String.valueOf(reviewId))) {
        bList.reply_count = reply;
        mBabyReviewsAdapter.notifyDataSetChanged();
        break;
      }
    }
  }

  public void setTopImgsViewflowSelection(int index) {
    if (mTopImgsViewPager != null) {
      // Jumps without a smooth scroll. The pager page-selected listener still updates the counter.
      mTopImgsViewPager.setCurrentItem(index, false);
    }
  }

  private void onViewPageScrollAlphaAnimation(int position,
      float positionOffset, int positionOffsetPixels) {

    // Does nothing at rest or before the pager exists. Both overlays must be found before any fade
    // is applied.
    if (positionOffset == 0) {
      return;
    }

    if (mTopImgPagerAdapter == null) {
      return;
    }

    if (mScrollCurrView == null) {
      mScrollCurrView = mTopImgPagerAdapter.getUserBottomLayoutForIndex(position);
    }
    if (mScrollNextView == null) {
      mScrollNextView = mTopImgPagerAdapter.getUserBottomLayoutForIndex(position + 1);
    }
    if (mScrollCurrView == null || mScrollNextView == null) {
      return;
    }

    float alpha = 0;
    // The next page stays invisible for the first third of the width. Example: width 1080 gives o
    // = 360, and an offset of 720 gives (720 - 360) / 720 = 0.5, so both overlays sit at half
    // opacity.
    int o = (mTopImgWidth / 3);
    if (positionOffsetPixels > o) {
      alpha = (float) (positionOffsetPixels - o) / (mTopImgWidth - o);
    }

    alphaAnimationView(alpha, mScrollNextView);
    alphaAnimationView(1 - alpha, mScrollCurrView);
  }

  private void alphaAnimationView(float alpha, View v) {
    if (v == null) {
      return;
    }
    // A zero-length AlphaAnimation with fillAfter holds the view at the given alpha without
    // changing its alpha property.
    Animation anim = new AlphaAnimation(alpha, alpha);
    anim.setDuration(0);
    anim.setFillAfter(true);
    v.startAnimation(anim);
  }

  public int getAddToCartBtnType() {
    return mAddToCartBtnType;
  }

  public ProductInfo getProductInfo() {
    return mProductInfo;
  }

  public void showLightningCown(JoinSuperSaleInfo joinSuperSaleInfo) {

    // The flag stops a second countdown from starting while one is already running.
    if (isLightningSaleCountOn) {
      return;
    }
    isLightningSaleCountOn = true;
    mLightningSaleCowntDownDialog =
        new Dialog(getActivity(), R.style.DialogStyle);
    mLightningSaleCowntDownDialog.setCancelable(false);
    View countTimeView =
        LayoutInflater.from(getActivity()).inflate(R.layout.lightning_sale_countdown_layout, null);
    mLightningSaleCowntDownDialog.setContentView(countTimeView);

    Window window = mLightningSaleCowntDownDialog.getWindow();
    Display d = getActivity().getWindowManager().getDefaultDisplay();
    WindowManager.LayoutParams p = window.getAttributes();
    // A half-transparent dialog that fills the whole display.
    p.alpha = 0.5f;
    p.width = d.getWidth();
    p.height = d.getHeight();
    window.setAttributes(p);

    mCountDownTimmer = (TextView) countTimeView.findViewById(R.id.countdown_time);
    // The SKU panel is closed before the countdown is shown.
    hidePopUpSkuView();
    mLightningSaleCowntDownDialog.show();
    // Counts down in whole seconds for about eleven seconds, writing the remaining seconds into
    // the dialog.
    CountDownTimer countDownTimer = new CountDownTimer(11 * 1000, 1000) {
      @Override public void onTick(long millisUntilFinished) {
        mCountDownTimmer.setText("" + millisUntilFinished / 1000);
      }

      @Override public void onFinish() {
        mLightningSaleCowntDownDialog.dismiss();
        isLightningSaleCountOn = false;
        // After a successful join, the winner request goes out and the add button turns
        // unclickable until the lightning result arrives. A null join result only closes the
        // dialog.
        if (joinSuperSaleInfo != null) {
          PromotionIsWinnerRequest isWinnerRequest = new PromotionIsWinnerRequest(ProductDetailFragment.this);
          isWinnerRequest.get(mProductInfo.item_id, mProductInfo.lightningSaleRuleId);
          mAddCart.setClickable(false);
        }
      }
    }.start();
  }

  public void showMadeToOrderDialog() {
    mMadeOrderDialog =
        new Dialog(getActivity(), R.style.DialogStyle);
    View madeToOrderView =
        LayoutInflater.from(getActivity()).inflate(R.layout.made_order_dialog, null);

    mMadeOrderDialog.setContentView(madeToOrderView);
    Window window = mMadeOrderDialog.getWindow();
    Display d = getActivity().getWindowManager().getDefaultDisplay();
    WindowManager.LayoutParams p = window.getAttributes();

    // The dialog width is 70% of the display width; for example, 1080 gives 756.
    p.width = (int) (d.getWidth() * 0.7);
    window.setAttributes(p);
    mMadeOrderDialog.show();
    View okButton = madeToOrderView.findViewById(R.id.ok_button);
    okButton.setOnClickListener(mOnclickListener);
  }

  public void setTitleBarAlphaChangeListener(OnTitleBarAlphaChangeListener listener) {
    this.mTitleBarAlphaChangeListener = listener;
  }

  public void setCustomSelectSku(String askskuValue) {
    if (mSkuContentView != null) {
      // Passes a custom SKU value string to the panel, once the panel exists.
      mSkuContentView.setCurrentSelectSkuData(askskuValue);
    }
  }
}
