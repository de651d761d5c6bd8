/*
 * Hosts a product detail screen: a custom title bar over a fragment that loads and shows the
 * product, plus share and overflow popups. onCreate forwards at once to ProductActivity and
 * finishes, then still builds the layout and, once the storage-permission check passes, attaches
 * the fragment. The fragment reports back through onProductInfoGetSuccess,
 * updateProductCoverImageData and updateShareImageUri. When the product data and the expected
 * number of cover images have both arrived, share-poster data is built on a worker thread and
 * mHandler reveals the share icon on the main thread. Time spent on the screen is reported as live
 * action 4 when it finishes or receives a new intent.
 */
package com.zalleren.android.business.product.v1;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentTransaction;

import com.zalleren.android.R;
import com.zalleren.android.analytics.Track;
import com.zalleren.android.business.product.ProductActivity;
import com.zalleren.android.business.search.SearchActivity;
import com.zalleren.android.extensions.CountryExtKt;
import com.zalleren.android.match.MatchInterfaceFactory;
import com.zalleren.android.model.ProductInfo;
import com.zalleren.android.model.ProductSharePosterData;
import com.zalleren.android.model.UserReview;
import com.zalleren.android.request.checkout.ZeusActionLiveReportRequest;
import com.zalleren.android.ui.activity.ProductQaSubmitActivity;
import com.zalleren.android.ui.activity.ReportViolationsActivity;
import com.zalleren.android.ui.activity.RootActivity;
import com.zalleren.android.ui.activity.SwipeBackBaseActivity;
import com.zalleren.android.ui.fragment.LitbSharePopupWindow;
import com.zalleren.android.ui.fragment.ProductDetailWaterfallFragmentV2;
import com.zalleren.android.ui.view.ProductSharePosterView;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.JupiterLogUtil;
import com.zalleren.android.util.ProductReferenceManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Results from child screens arrive in onActivityResult, keyed by request code, and most are
 * handed to mProductDetailFragment.
 */
public class ProductDetailWaterfallActivityV2 extends SwipeBackBaseActivity {

    /**
     * Message codes handled by mHandler; worker threads post them so that view and popup updates
     * run on the main thread.
     */
    public static final int EVENT_SHOW_SHARE_IMAGE_ICON = 0x1001;
    public static final int EVENT_SAVE_POSTER_VIEW_URI = 0x1002;
    /**
     * Timestamps in milliseconds; their difference is the dwell time sent by reportLiveAction.
     * mEntryTime stays 0 until onCreate sets it.
     */
    public long mEntryTime;
    public long mExitTime;
    public String mProductId;
    public String mPrmCode;

    public LitbSharePopupWindow mPopupWindow;
    public ProductSharePosterData mSharePosterData;
    /**
     * Set by the currency and country callbacks and consumed once in onResume, so the fragment
     * refreshes prices a single time however many changes happened.
     */
    public boolean mCurrencyOrCountryHasBeenChange = false;

    public TextView mPageTitleView;

    public ImageView mShareImage;
    public ImageView mIconProductMore;
    public ImageView mLightingSaleLogo;
    public View mBottomView;
    public View mTitleBarViewShadow;
    public ProductMorePopupWindow mProductPopupWindow;
    /**
     * Tracks whether the title bar is fully transparent. It flips only when alpha crosses 0, so
     * repeated scroll callbacks at the same side leave it unchanged.
     */
    public boolean isVisibleIc = true;
    /**
     * Counts non-null share image URIs from updateShareImageUri; initShareImageView compares it
     * with SHARE_IMAGE_COVER_LOAD_COUNT.
     */
    public int mShareImageLoadCount = 0;
    public boolean mLoadProductInfoSuccess = false;
    public ProductSharePosterView mSharePosterView;
    /**
     * Holds the bitmap from the most recent updateShareImageUri call, which becomes the poster
     * cover in initProductSharePosterData.
     */
    public Bitmap mProductCoverBitmap = null;
    public List<String> mProductCoverImgUrlListData = new ArrayList<>();

    /**
     * Shown while the storage permission is pending and hidden by setFragment once the fragment is
     * attached.
     */
    public View mPermissionView;
    public static final int MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE = 0x2001;


    /**
     * Built during field initialisation on the main thread, so it runs its callback on the main
     * looper even when the message comes from a worker thread. mPopupWindow and mSharePosterView
     * are only touched here for that reason.
     */
    public Handler mHandler = new Handler(new Handler.Callback() {
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case ProductDetailWaterfallActivityV2.EVENT_SAVE_POSTER_VIEW_URI:
                    mPopupWindow.setPicFormData(mSharePosterData);
                    break;
                case ProductDetailWaterfallActivityV2.EVENT_SHOW_SHARE_IMAGE_ICON:
                    mSharePosterView.setSharePosterData(mSharePosterData);

                    if (mShareImage != null) {
                        mShareImage.setVisibility(View.VISIBLE);
                    }
                    break;
            }
            // Returning false means the message counts as not consumed by the callback.
            return false;
        }
    });

    public RelativeLayout mRootView;

    /**
     * Rendering the poster to a URI runs off the main thread. The result is written into
     * mSharePosterData first, and then EVENT_SAVE_POSTER_VIEW_URI asks the handler to hand the
     * data to the open share popup.
     */
    private void getSharePosterUri(final Bitmap bitmap) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                mSharePosterData.sharePosterUri = mSharePosterView.getSharePosterViewUri(bitmap);
                mHandler.obtainMessage(EVENT_SAVE_POSTER_VIEW_URI).sendToTarget();
            }
        }).start();
    }

    /**
     * Shared by the share icon, the back button and the overflow icon. onDestroy sets it to null.
     */
    public View.OnClickListener mOnclickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.baby_detail_share:
                case R.id.product_share_rl:
                    // Sharing needs the product the fragment loaded. The tracking events below
                    // fire even when the fragment is null.
                    if (mProductDetailFragment != null) {
                        shareProduct(mProductDetailFragment.getProductInfo());
                    }

                    Track.getSingleton().GAEventTrack(40, GA_EVENT_CATEGORY_PRODUCT,
                            GA_EVENT_ACTION_Share, "share product",
                            "\u5355\u54c1\u9875\u5206\u4eab\u5546\u54c1\u6309\u94ae\u70b9\u51fb", null);

                    Bundle bundle = new Bundle();
                    bundle.putString("item_id", mProductId);
                    Track.getSingleton().sendFireBaseEvent("share", bundle);
                    break;
                case R.id.back:
                    finish();
                    ProductDetailWaterfallActivityV2.this.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                    break;
                case R.id.baby_detail_more:
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mIconProductMore.getLayoutParams();
                    // Shifts the popup left by the icon's width plus its end margin so it lines up
                    // under the icon's right edge. For example, a width of 48 and a margin of 16
                    // give xOff = -64.
                    int xOff = -mIconProductMore.getMeasuredWidth() - layoutParams.getMarginEnd();
                    int yOff = 0;
                    mProductPopupWindow.showAsDropDown(mIconProductMore, xOff, yOff);
                    mProductPopupWindow.setAnimationStyle(R.style.PopupAnimation);
                    mProductPopupWindow.update();
                    break;

            }
        }

    };
    private static final String EDM_PID_FORMAT = "pref_edm_key_";
    private static final String GA_EVENT_CATEGORY_PRODUCT = "product";
    private static final String GA_EVENT_ACTION_Share = "share";
    public ProductDetailWaterfallFragmentV2 mProductDetailFragment;
    public Uri mUri;

    public int getTitleBarHeight() {
        return mTitleBarHeight;
    }

    public static final String BUNDLE_KEY_PRODUCTINFO = "bundle_key_productinfo";

    public RelativeLayout mLayoutTopTitle;
    /**
     * Called by the fragment while it scrolls. listenerAlpha runs from 0, a transparent title bar,
     * up to 1, an opaque one, and drives the title, the title shadow and the lightning-sale logo.
     */
    public ProductDetailWaterfallFragmentV2.OnTitleBarAlphaChangeListener mSlideOnTitleBarAlphaChangeListener = new
            ProductDetailWaterfallFragmentV2.OnTitleBarAlphaChangeListener() {
                @Override
                public void onAlphaChangeListener(float listenerAlpha) {
                    // Only the crossings are recorded. A positive alpha while visible clears the
                    // flag, and exactly 0 while cleared sets it again.
                    if (listenerAlpha > 0 && isVisibleIc) {
                        isVisibleIc = false;

                    } else if (listenerAlpha == 0 && !isVisibleIc) {
                        isVisibleIc = true;
                    }

                    // A zero-duration animation with fillAfter pins the view at a fixed alpha, so
                    // each callback just replaces the previous level.
                    AlphaAnimation alpha = new AlphaAnimation(listenerAlpha, listenerAlpha);
                    alpha.setDuration(0);
                    alpha.setFillAfter(true);

                    if (mPageTitleView != null) {
                        mPageTitleView.startAnimation(alpha);
                    }

                    if (mTitleBarViewShadow != null) {
                        // The shadow fades inversely to the title: at alpha 0.3 the shadow is at
                        // 0.7, and at full opacity it disappears.
                        ViewCompat.setAlpha(mTitleBarViewShadow, 1 -
                                listenerAlpha);
                    }
                }

                @Override
                public void onLightningSaleListener(float listenerAlpha) {
                    // The logo fades out as the title bar fades in. It is only animated while
                    // visible, so a hidden logo is not given an alpha.
                    if (mLightingSaleLogo != null && mLightingSaleLogo.getVisibility() == View.VISIBLE) {
                        AlphaAnimation alpha = new AlphaAnimation(1 - listenerAlpha, 1 - listenerAlpha);
                        alpha.setDuration(0);
                        alpha.setFillAfter(true);
                        mLightingSaleLogo.startAnimation(alpha);
                    }

                }

                @Override
                public void onLightningSaleVisibleListener(boolean isVisible) {

                    if (mLightingSaleLogo != null) {
                        if (isVisible) {
                            mLightingSaleLogo.setVisibility(View.VISIBLE);
                        } else {
                            // Clearing the pinned alpha animation before hiding means a later
                            // VISIBLE starts from full opacity, not from the last scroll level.
                            mLightingSaleLogo.clearAnimation();
                            mLightingSaleLogo.setVisibility(View.GONE);
                        }
                    }
                }
            };

    public int mTitleBarHeight = 0;
    public static final String REVIEW_RATE = "review_rate";
    public static final String REVIEW_COUNT = "review_count";
    public static final String PID = "product_id";
    public static final String RECOMMEND_ID = "recommend_id";
    public static final String PRODUCT_NAME = "product_name";
    public static final String FREE_SHIPPING = "free_shipping";
    public static final String FAVIROTE_TIME = "favorite_time";
    public static final String PRICE_SALE = "sale_price";
    public static final String CURRENCY = "currency";
    public static final String PRICE_SAVE = "save_price";
    public static final String PRICE_ORIGINOL = "orignal_price";
    public static final String END_TIME = "end_time";
    public static final String PRM_CODE = "prm_code";
    public static final String ITEM_STATUS = "item_status";
    /**
     * How many share cover images must load before the poster is built. setFragment resets it to 1
     * or 2 for each product. It is static, so the latest value applies to every instance.
     */
    public static int SHARE_IMAGE_COVER_LOAD_COUNT = 2;

    public static final String UPDATE_BUY_TOGETHERLIST_PRODUCT_INFO = "buy_together_update_product_info";
    public static final String ACTION_REFRESH_CART_DATA = "ACTION_REFRESH_CART_DATA";
    public static final String PRODUCT_FORWARD_CATEGORY_ID = "product_forward_category_id";
    public static final String ACTION_AUTO_SCROLL_MIGHT_LIKE = "ACTION_AUTO_SCROLL_MIGHT_LIKE";
    public static final String ACTION_REFRESH_USER_REVIEW = "ACTION_REFRESH_USER_REVIEW";
    public static final String ACTION_REFRESH_RATE = "ACTION_REFRESH_RATE";
    public static final String CUSTOM_SKU = "custom_sku";
    public static final String CUSTOM_SKU_PRICE = "custom_sku_price";
    public static final String CUSTOM_SKU_PROMOTIONAL_PRICE = "custom_sku_promotioanl_price";
    public static final String CUSTOM_SKU_GROUP_BUYING_PRICE = "custom_sku_group_buying_price";

    /**
     * Static entry points that just forward to the private methods. initSharePosterDataFor is the
     * one the worker thread in initShareImageView calls.
     */
    public static void initSharePosterDataFor(ProductDetailWaterfallActivityV2 self, ProductInfo productInfo) {
        self.initProductSharePosterData(productInfo);
    }

    public static void shareProductFor(ProductDetailWaterfallActivityV2 self, ProductInfo productInfo) {
        self.shareProduct(productInfo);
    }

    /**
     * Fills the shared poster data from the loaded product. It runs on a worker thread and does
     * nothing for a null product.
     */
    private void initProductSharePosterData(ProductInfo productInfo) {
        if (productInfo == null) {
            return;
        }

        // The cover comes from the bitmap kept by updateShareImageUri.
        mSharePosterData.coverUri = mSharePosterView.getProductCoverUri(mProductCoverBitmap);
        // Resetting the poster URI makes the next shareProduct render the poster again with the
        // new data, instead of reusing an older image.
        mSharePosterData.sharePosterUri = null;
        mSharePosterData.currency = productInfo.currency;
        mSharePosterData.itemDesc = productInfo.display_text;
        mSharePosterData.priceType = 1;
        mSharePosterData.productPrice = productInfo.sale_price;
        mSharePosterData.itemUrl = productInfo.item_url;
        // An empty or null cover list leaves the poster's existing URL list as it was rather than
        // clearing it.
        if (mProductCoverImgUrlListData != null && mProductCoverImgUrlListData.size() > 0) {
            mSharePosterData.productCoverImgUrlList.clear();
            mSharePosterData.productCoverImgUrlList.addAll(mProductCoverImgUrlListData);
        }
    }

    @Override
    public void onCurrencyChanged() {
        mCurrencyOrCountryHasBeenChange = true;
    }

    public void onCountryChanged() {
        mCurrencyOrCountryHasBeenChange = true;
    }

    /**
     * Dwell time is reported only when an entry time was recorded and the clock moved forward. For
     * example, entry at 1000 and exit at 4500 send 3500. When onCreate calls finish, mEntryTime is
     * still 0, so nothing is sent then.
     */
    @Override
    public void finish() {
        mExitTime = System.currentTimeMillis();
        if (mEntryTime > 0) {
            if (mExitTime > mEntryTime) {
                long loadingTime =
                        mExitTime - mEntryTime;
                reportLiveAction(4, loadingTime);
            }
        }
        super.finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Request 1 returns the image index picked elsewhere and moves the top image gallery
            // to it, defaulting to 0.
            if (requestCode == 1) {
                if (mProductDetailFragment != null) {
                    mProductDetailFragment.setTopImgsViewflowSelection(data.getIntExtra("index", 0));
                }
            } else if (requestCode == 125) {

                if (mProductDetailFragment != null) {
                    String skuPropType = data.getStringExtra("custom_sku_name");
                    String productMatch = data.getStringExtra("custom_sku_type");
                    String selectedText = data.getStringExtra("custom_sku_selected_result");
                    String selectResult = data.getStringExtra(CUSTOM_SKU);

                    // A missing price extra comes through as -1, which updateCustomSkuPrice
                    // receives unchanged.
                    double price = data.getDoubleExtra(CUSTOM_SKU_PRICE, -1);
                    double promotionalPrice = data.getDoubleExtra(CUSTOM_SKU_PROMOTIONAL_PRICE, -1);
                    double groupBuyingPrice = data.getDoubleExtra(CUSTOM_SKU_GROUP_BUYING_PRICE, -1);
                    mProductDetailFragment.updateCustomSkuPrice(price, promotionalPrice, groupBuyingPrice);
                    mProductDetailFragment.setCustomSelectSku(selectResult, skuPropType, productMatch, selectedText);
                }
            } else if (requestCode == 9527) {
                if (data == null) {
                    return;
                }
                int reply = data.getIntExtra("reply", 0);
                String reviewId = data.getStringExtra("reviewId");

                if (mProductDetailFragment != null) {
                    // Integer.parseInt throws NumberFormatException for a missing or non-numeric
                    // reviewId. That is caught here, so the reply count is just not updated.
                    try {
                        mProductDetailFragment.updateReply(Integer.parseInt(reviewId), reply);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else if (requestCode == 9528) {
                if (mProductDetailFragment == null || mProductDetailFragment.getProductInfo() == null) {
                    return;
                }

                ProductInfo info = mProductDetailFragment.getProductInfo();
                // The Q&A screen gets the first small image, or an empty string when the product
                // has none.
                String imageUrl = "";
                if (info.item_imgs_small.size() > 0) {
                    imageUrl = info.item_imgs_small.get(0).img_url;
                }

                // Formats the sale price with its currency symbol placed to the left of the
                // amount.
                String price = CountryExtKt.textSymbolLeftPrice(info.sale_price, info.currency);

                UserReview item = new UserReview();
                item.pid = info.item_id;
                item.productDetail = info.item_name;
                item.productPrice = price;
                item.productImgUrl = imageUrl;
                Intent intent = new Intent();
                intent.setClass(this, ProductQaSubmitActivity.class);
                intent.putExtra("item_info", item);
                startActivity(intent);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            } else if (requestCode == 9529) {
                mProductDetailFragment.addToCartBtnClick();
            } else if (requestCode == 9530) {
                ProductInfo productInfo = (ProductInfo) data.getSerializableExtra(UPDATE_BUY_TOGETHERLIST_PRODUCT_INFO);
                mProductDetailFragment.updateBuyTogetherSelect(productInfo.buyTogetherItems, true);
            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The product id and promotion code come from the launching intent and are read again in
        // setFragment.
        mProductId = getIntent().getStringExtra("product_id");
        mPrmCode = getIntent().getStringExtra("prm_code");
        // edm key值
        String EDM_PID = EDM_PID_FORMAT + mProductId;
        String EDM_KEY = EDM_PID;

        // Hands the product to ProductActivity and finishes this activity straight away. The rest
        // of onCreate still runs because finish does not stop the current method.
        ProductActivity.openActivity(ProductDetailWaterfallActivityV2.this, mProductId, EDM_KEY, mPrmCode == null ? "" :
                mPrmCode);
        finish();

        setContentView(R.layout.product_detail_activity_new);
        mPermissionView = findViewById(R.id.permission_view);
        mPermissionView.setVisibility(View.VISIBLE);
        mRootView = (RelativeLayout) findViewById(R.id.root_view);
        mPageTitleView = (TextView) findViewById(R.id.page_title);
        mLayoutTopTitle = (RelativeLayout) findViewById(R.id.product_detail_title);
        View viewTop = findViewById(R.id.view_top_divider);
        int topBarHeight = getResources().getDimensionPixelSize(R.dimen.dip_size_128px);
        int statusBarHeight = AppUtil.getStatusBarHeight(this);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mPageTitleView.getLayoutParams();
        // From API 19 the layout extends under the status bar. The top divider is sized to the
        // status bar and the title is padded and heightened by the same amount. For example, a 96
        // px bar and a 24 px status bar give a 120 px title with 24 px top padding.
        if (android.os.Build.VERSION.SDK_INT >= 19) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            if (android.os.Build.VERSION.SDK_INT >= 21) {
                // A transparent status bar colour, available from API 21, lets the content drawn
                // beneath it show through.
                getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.transparent));
            }
            viewTop.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams topParams = (LinearLayout.LayoutParams) viewTop.getLayoutParams();
            topParams.height = statusBarHeight;
            viewTop.setLayoutParams(topParams);
            mPageTitleView.setPadding(0, statusBarHeight, 0, 0);
            layoutParams.height = topBarHeight + statusBarHeight;
        } else {
            viewTop.setVisibility(View.GONE);
        }
        mPageTitleView.setLayoutParams(layoutParams);

        mEntryTime = System.currentTimeMillis();
        // 分享
        mShareImage = (ImageView) findViewById(R.id.baby_detail_share);
        mShareImage.setVisibility(View.GONE);
        mShareImage.setOnClickListener(mOnclickListener);
        mIconProductMore = (ImageView) findViewById(R.id.baby_detail_more);
        mIconProductMore.setOnClickListener(mOnclickListener);
        mProductPopupWindow = new ProductMorePopupWindow(this);

        findViewById(R.id.back).setOnClickListener(mOnclickListener);
        mBottomView = findViewById(R.id.baby_detail_bottom_view);

        mLightingSaleLogo = (ImageView) findViewById(R.id.lightning_sale_logo);
        mLightingSaleLogo.setVisibility(View.GONE);

        mTitleBarViewShadow = findViewById(R.id.product_detail_title_shadow);
        mSharePosterView = (ProductSharePosterView) findViewById(R.id.product_share_poster_view);

        // 重置为全透明
        AlphaAnimation mTransparentAlphaAnimation = new AlphaAnimation(0f, 0f);
        mTransparentAlphaAnimation.setDuration(0);
        mTransparentAlphaAnimation.setFillAfter(true);

        // 重置为全不透明
        AlphaAnimation mOpaqueAlphaAnimation = new AlphaAnimation(1f, 1f);
        mOpaqueAlphaAnimation.setDuration(0);
        mOpaqueAlphaAnimation.setFillAfter(true);

        // Pins the lightning-sale logo at full opacity before any scroll callbacks adjust it.
        mLightingSaleLogo.startAnimation(mOpaqueAlphaAnimation);

        // The promotion code is stored on the process-wide product reference, and onDestroy clears
        // it.
        ProductReferenceManager.getInstance().getProductReference().setPrmCode(mPrmCode);

        // check权限
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            // The fragment is attached only once the permission is held. Otherwise the request
            // result leads to setFragment in onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE);
        }else {
            setFragment(getIntent());
        }

    }

    @Override
    public void onDestroy() {
        // Drops the listener reference and clears the shared promotion code so the next product
        // screen does not inherit it.
        mOnclickListener = null;
        ProductReferenceManager.getInstance().getProductReference().setPrmCode(null);
        super.onDestroy();
    }

    /**
     * Builds and shows the share popup. Products without an item URL cannot be shared and are
     * skipped. mSharePosterData must already exist, which initShareImageView ensures before the
     * share icon becomes visible.
     */
    private void shareProduct(ProductInfo info) {
        if (info == null || info.item_url == null) {
            return;
        }
        final String profurl = info.products_url;
        JupiterLogUtil.getInstance().sendMsgJupiterLog("share/%s_%s", profurl, info.item_id, "");

        String url = MatchInterfaceFactory.getMatchInterface().getItemShareUrl(info.item_url);
        String description = getString(R.string.shopping_share_new_hot_product);
        if (info.is_pay_zero) {
            // For pay-zero group buys, the text counts the other members needed. For example,
            // groupbuy_member_num 3 yields 2.
            description = String.format(getString(R.string.pay_zero_product_detail_share), info.groupbuy_member_num - 1);
        }
        String title = getTitle().toString();

        mPopupWindow = new LitbSharePopupWindow(this, title, description, url, mUri, -1, "product", "product_detail");
        // A cached poster URI is delivered through the handler right away. Otherwise it is
        // rendered first on a worker thread. Either way the popup gets the poster after it is
        // shown below.
        if (mSharePosterData.sharePosterUri == null) {
            getSharePosterUri(mSharePosterView.getSharePosterViewBitmap());
        } else {
            mHandler.obtainMessage(EVENT_SAVE_POSTER_VIEW_URI).sendToTarget();
        }

        mPopupWindow.setPointTypeAndId(601, mProductId);

        mPopupWindow.showAtLocation(mBottomView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * The gate for building the share poster. It is synchronized because fragment callbacks can
     * arrive in either order.
     */
    private synchronized void initShareImageView() {
        // Fires when both conditions are met. For example, with a target of 2, the second cover
        // image triggers it if the product data is already loaded; otherwise
        // onProductInfoGetSuccess triggers it later. The equality test means extra images past the
        // target do not rebuild the poster.
        if (mLoadProductInfoSuccess && mShareImageLoadCount == SHARE_IMAGE_COVER_LOAD_COUNT) {
            if (mSharePosterData == null) {
                mSharePosterData = new ProductSharePosterData();
            }
            // Poster data is prepared off the main thread, and showing the share icon is posted
            // back through mHandler.
            new Thread() {

                @Override
                public void run() {
                    initSharePosterDataFor(ProductDetailWaterfallActivityV2.this, mProductDetailFragment.getProductInfo());
                    mHandler.obtainMessage(EVENT_SHOW_SHARE_IMAGE_ICON).sendToTarget();
                }
            }.start();
        }
    }

    /**
     * Builds a fresh detail fragment from the intent extras and replaces any existing one. The
     * product id is re-read from the given intent, so a new intent switches the product.
     */
    private void setFragment(Intent intent) {
        mPermissionView.setVisibility(View.GONE);

        mProductDetailFragment = new ProductDetailWaterfallFragmentV2();

        Bundle extras = new Bundle();
        mProductId = intent.getStringExtra("product_id");
        String recommendId = intent.getStringExtra("recommend_id");
        ProductInfo productInfo = (ProductInfo) intent.getSerializableExtra(BUNDLE_KEY_PRODUCTINFO);
        extras.putString("product_id", mProductId);
        extras.putString("recommend_id", recommendId);
        extras.putString(PRM_CODE, mPrmCode);
        extras.putString(END_TIME, intent.getStringExtra(END_TIME));
        extras.putString(PRODUCT_FORWARD_CATEGORY_ID, intent.getStringExtra(PRODUCT_FORWARD_CATEGORY_ID));
        if (productInfo != null) {
            extras.putSerializable(BUNDLE_KEY_PRODUCTINFO, productInfo);
        }


        //对没图片缩放描述的商品分享图片只加载一张
        if (productInfo != null && AppUtil.isEmptyString(productInfo.image_scale_text)) {
            // One cover is enough when the passed product has no image-scale text. Otherwise two
            // are expected, and they also default to two when no product is passed.
            SHARE_IMAGE_COVER_LOAD_COUNT = 1;
        } else {
            SHARE_IMAGE_COVER_LOAD_COUNT = 2;
        }
        mProductDetailFragment.setArguments(extras);
        mProductDetailFragment.setTitleBarAlphaChangeListener(mSlideOnTitleBarAlphaChangeListener);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_container, mProductDetailFragment);
        // commitAllowingStateLoss lets the replacement go through even when it follows a
        // permission result or new intent after state was saved, at the cost of losing it on
        // restore.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back-key event counts. With the SKU popup open (button type 1) back
        // closes that popup. Otherwise the screen finishes with the slide-right animation. The
        // method returns false without calling super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount()
                == 0) {
            if (mProductDetailFragment != null && mProductDetailFragment.getAddToCartBtnType() == 1) {
                mProductDetailFragment.hidePopUpSkuView();
                return false;
            } else {
                finish();
                ProductDetailWaterfallActivityV2.this.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
            }
        }
        return false;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new product reuses this activity. The previous product's dwell time is reported, the
        // timer restarts, and the fragment is rebuilt after the same permission check.
        mPermissionView.setVisibility(View.VISIBLE);

        mExitTime = System.currentTimeMillis();
        if (mEntryTime > 0) {
            if (mExitTime > mEntryTime) {
                long loadingTime =
                        mExitTime - mEntryTime;
                reportLiveAction(4, loadingTime);
            }
        }

        mEntryTime = System.currentTimeMillis();

        // check权限
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE);
        }else {
            setFragment(intent);
        }
    }

    /**
     * Called when the fragment has product data. It may complete the share-poster gate.
     */
    public void onProductInfoGetSuccess() {
        mLoadProductInfoSuccess = true;
        initShareImageView();
    }

    /**
     * Also marks the product as loaded, and only replaces the stored cover URLs when the new list
     * is non-empty.
     */
    public void updateProductCoverImageData(List<String> imgUrlList) {
        mLoadProductInfoSuccess = true;
        if (imgUrlList != null && imgUrlList.size() > 0) {
            mProductCoverImgUrlListData.clear();
            mProductCoverImgUrlListData.addAll(imgUrlList);
        }
        initShareImageView();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE: {
                // The fragment is attached whatever grantResults contains, and it is built from
                // getIntent().
                setFragment(getIntent());
            }
        }
    }


    /**
     * Null URIs are ignored, so only successful cover loads count toward
     * SHARE_IMAGE_COVER_LOAD_COUNT.
     */
    public void updateShareImageUri(Uri shareImageUri, Bitmap sharePosterCoverBitmap) {
        if (shareImageUri != null) {
            mShareImageLoadCount++;
            mProductCoverBitmap = sharePosterCoverBitmap;
            mUri = shareImageUri;
            initShareImageView();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The fragment reloads prices once after a currency or country change made while this
        // screen was in the background.
        if (mProductDetailFragment != null && mCurrencyOrCountryHasBeenChange) {
            mCurrencyOrCountryHasBeenChange = false;
            mProductDetailFragment.onCurrencyChange();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Each time the window regains focus, including after returning from another screen, a
        // logged-in user's coupon status is fetched again.
        if (hasFocus) {
            if (AppUtil.isLogin(ProductDetailWaterfallActivityV2.this)) {
                if (mProductDetailFragment != null) {
                    mProductDetailFragment.getCouponStatus(mProductId);
                }
            }

        }
    }

    public void reportLiveAction(int action, long loadingTime) {
        // Sends the product id, an action code and a duration in milliseconds. finish and
        // onNewIntent use action 4 for dwell time.
        ZeusActionLiveReportRequest request = new ZeusActionLiveReportRequest(this);
        request.get(mProductId, action, loadingTime);
    }
    /**
     * The overflow menu shown under the more icon. It is an inner class so its handlers can start
     * screens from and finish the outer activity.
     */
    public class ProductMorePopupWindow extends PopupWindow implements View.OnClickListener {
        public Context mContext;

        public ProductMorePopupWindow(Context context) {
            super(context);
            mContext = context;
            init();
        }


        private void init() {
            View rootView = LayoutInflater.from(mContext).inflate(R.layout.layout_new_product_popup_window_v2, null);
            View home = rootView.findViewById(R.id.layout_home);
            View search = rootView.findViewById(R.id.layout_search);
            View report = rootView.findViewById(R.id.layout_report);
            View currency = rootView.findViewById(R.id.layout_currency);

            home.setOnClickListener(this);
            search.setOnClickListener(this);
            report.setOnClickListener(this);
            currency.setOnClickListener(this);

            setContentView(rootView);
            // Focusable and outside-touchable with a transparent background drawable, so a tap
            // outside dismisses the menu.
            setFocusable(true);
            setOutsideTouchable(true);
            update();
            ColorDrawable dw = new ColorDrawable(ContextCompat.getColor(mContext, R.color.transparent));
            setBackgroundDrawable(dw);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.layout_home:
                    Intent homeIntent = new Intent(mContext, RootActivity.class);
                    homeIntent.putExtra("on_new_intent", "go_home");
                    ProductDetailWaterfallActivityV2.this.startActivity(homeIntent);
                    // Resolves to the outer activity's finish, which also sends the dwell-time
                    // report. The popup is not dismissed first on this path.
                    finish();
                    ProductDetailWaterfallActivityV2.this.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    break;
                case R.id.layout_search:
                    this.dismiss();
                    Intent searchIntent = new Intent(mContext, SearchActivity.class);
                    ProductDetailWaterfallActivityV2.this.startActivity(searchIntent);
                    break;

                case R.id.layout_report:
                    this.dismiss();
                    // The report screen opens only when AppUtil.jumpLogin returns false. Otherwise
                    // the user is sent to log in with the fromReport tag.
                    if (!AppUtil.jumpLogin(ProductDetailWaterfallActivityV2.this, "fromReport")) {
                        Intent reportIntent = new Intent(mContext, ReportViolationsActivity.class);
                        reportIntent.putExtra("type", 1);
                        reportIntent.putExtra("object_id", mProductId);
                        ProductDetailWaterfallActivityV2.this.startActivity(reportIntent);
                        ProductDetailWaterfallActivityV2.this.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    }
                    break;
                default:
                    break;
            }
        }

    }
}
