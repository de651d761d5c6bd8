/*
 * A product detail screen that, when created, passes every extra of its launching intent to
 * ProductDetailWaterfallActivityV2 and finishes itself. The remaining logic hosts a
 * ProductDetailNewWaterfallFragment built from intent extras in setFragment, fades title-bar views
 * in step with the fragment's scroll callbacks, routes results from child screens back to the
 * fragment, and reports time spent on the page through reportLiveAction. A share poster is built
 * only after product info has loaded and a set number of cover image URIs have arrived; the three
 * update methods all funnel into initShareImageView, which checks both conditions. mHandler
 * carries work back to its own thread: it shows the share icon and hands finished poster data to
 * the share popup. A nested popup window offers home, search and report actions.
 */
package com.zalleren.android.business.product.v1;

import android.Manifest;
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
import com.zalleren.android.ui.fragment.ProductDetailNewWaterfallFragment;
import com.zalleren.android.ui.view.ProductSharePosterView;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.JupiterLogUtil;
import com.zalleren.android.util.ProductReferenceManager;

import java.util.ArrayList;
import java.util.List;

public class ProductDetailWaterfallActivity extends SwipeBackBaseActivity {

    public static final String ACTION_REFRESH_CART_DATA = "ACTION_REFRESH_CART_DATA";
    public static final String ACTION_REFRESH_USER_REVIEW = "ACTION_REFRESH_USER_REVIEW";
    public static final String ACTION_REFRESH_RATE = "ACTION_REFRESH_RATE";
    public static final String ACTION_AUTO_SCROLL_MIGHT_LIKE = "ACTION_AUTO_SCROLL_MIGHT_LIKE";
    public static final String UPDATE_BUY_TOGETHERLIST_PRODUCT_INFO = "buy_together_update_product_info";


    /**
     * Extra keys shared between the launching intent and the fragment's arguments: setFragment
     * copies PID, RECOMMEND_ID, END_TIME, PRODUCT_FORWARD_CATEGORY_ID and BUNDLE_KEY_PRODUCTINFO
     * across under the same names, while the CUSTOM_SKU keys are read from the SKU screen's result
     * in onActivityResult.
     */
    public static final String PID = "product_id";// 商品ID
    public static final String RECOMMEND_ID = "recommend_id";
    public static final String PRM_CODE = "prm_code";
    public static final String PRODUCT_NAME = "product_name";// 商品name
    public static final String REVIEW_RATE = "review_rate";
    public static final String REVIEW_COUNT = "review_count";// 商品评论数
    public static final String FAVIROTE_TIME = "favorite_time";
    public static final String END_TIME = "end_time";
    public static final String PRICE_ORIGINOL = "orignal_price";// 商品原价
    public static final String PRICE_SAVE = "save_price";// 商品节省价格
    public static final String PRICE_SALE = "sale_price";
    public static final String CURRENCY = "currency";
    public static final String FREE_SHIPPING = "free_shipping";
    public static final String ITEM_STATUS = "item_status";
    public static final String PRODUCT_FORWARD_CATEGORY_ID = "product_forward_category_id";
    public static final String BUNDLE_KEY_PRODUCTINFO = "bundle_key_productinfo";
    public static final String CUSTOM_SKU_PRICE = "custom_sku_price";
    public static final String CUSTOM_SKU_GROUP_BUYING_PRICE = "custom_sku_group_buying_price";
    public static final String CUSTOM_SKU_PROMOTIONAL_PRICE = "custom_sku_promotioanl_price";
    public static final String CUSTOM_SKU = "custom_sku";

    /**
     * Number of non-null cover URIs that updateShareImageUri must receive before the poster is
     * built. It is static, so when setFragment lowers it to 1, every later instance in the same
     * process sees 1 as well.
     */
    public static int SHARE_IMAGE_COVER_LOAD_COUNT = 2;
    /**
     * Request code passed to requestPermissions in onNewIntent and matched in
     * onRequestPermissionsResult.
     */
    public static final int MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE = 0x2001;

    public ProductDetailNewWaterfallFragment mProductDetailFragment;

    public TextView mPageTitleView;
    public ImageView mShareImage;
    public ImageView mLightingSaleLogo;
    public View mTitleBarViewShadow;
    public String mPrmCode;
    /**
     * Set by the currency and country callbacks and consumed once in onResume, so a change made on
     * another screen refreshes the fragment when this page returns.
     */
    public boolean mCurrencyOrCountryHasBeenChange = false;
    /**
     * True while the title-bar alpha rate is 0 and false once it rises above 0; only the alpha
     * listener changes it.
     */
    public boolean isVisibleIc = true;
    /**
     * Wall-clock milliseconds that bound one visit; the difference between them is the dwell time
     * sent with action code 4.
     */
    public long mEntryTime, mExitTime;
    /**
     * Incremented once for each non-null URI. initShareImageView tests for equality, so with a
     * target of 2 a third callback pushes the count past the target and no longer triggers a
     * build.
     */
    public int mShareImageLoadCount = 0;
    public boolean mLoadProductInfoSuccess = false;
    public Bitmap mProductCoverBitmap = null;
    public List<String> mProductCoverImgUrlListData = new ArrayList<String>();
    public ProductSharePosterView mSharePosterView;
    public ProductSharePosterData mSharePosterData;
    public String mProductId;
    public LitbSharePopupWindow mPopupWindow;
    public ProductMorePopupWindow mProductPopupWindow;
    public View mBottomView;
    public Uri mUri;
    public View mPermissionView;
    public ImageView mIconProductMore;
    public RelativeLayout mLayoutTopTitle;
    /**
     * Message codes handled by mHandler's callback.
     */
    public static final int EVENT_SHOW_SHARE_IMAGE_ICON = 0x1001;
    public static final int EVENT_SAVE_POSTER_VIEW_URI = 0x1002;

    /**
     * Created with the no-argument constructor, so it runs on the looper of the thread that built
     * the activity. The callback returns false, which lets the Handler's own handleMessage run
     * after it.
     */
    public Handler mHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case EVENT_SHOW_SHARE_IMAGE_ICON:
                    if (mShareImage != null) {
                        mShareImage.setVisibility(View.VISIBLE);
                    }
                    break;
                case EVENT_SAVE_POSTER_VIEW_URI:
                    // mPopupWindow is assigned in shareProduct before either path that sends this
                    // message, so it exists when the message is handled.
                    mPopupWindow.setPicFormData(mSharePosterData);
                    break;
            }
            return false;
        }
    });

    public View.OnClickListener mOnclickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            switch (v.getId()) {
                case R.id.baby_detail_more:
                    // Built lazily on the first tap and reused on later taps; mContext and
                    // mActivity must be set before init() inflates the content.
                    if (mProductPopupWindow == null) {
                        mProductPopupWindow = new ProductMorePopupWindow();
                        mProductPopupWindow.mContext = ProductDetailWaterfallActivity.this;
                        mProductPopupWindow.mActivity = ProductDetailWaterfallActivity.this;
                        mProductPopupWindow.init();
                    }
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mIconProductMore.getLayoutParams();
                    // Shifts the dropdown left by the icon's width plus its end margin, so the
                    // popup lines up with the right side of the title bar. For example, a 72px
                    // icon with a 24px end margin gives xOff -96.
                    int xOff = -mIconProductMore.getMeasuredWidth() - layoutParams.getMarginEnd();
                    mProductPopupWindow.showAsDropDown(mIconProductMore, xOff, 0);
                    // The animation style is set after showing, so update() is needed to apply it
                    // to the window that is already visible.
                    mProductPopupWindow.setAnimationStyle(R.style.PopupAnimation);
                    mProductPopupWindow.update();
                    break;
                case R.id.product_share_rl:
                case R.id.baby_detail_share:
                    if (mProductDetailFragment != null) {
                        shareProduct(mProductDetailFragment.getProductInfo());
                    }

                    // Tracking and the Firebase share event fire even when the fragment is null
                    // and no popup opens.
                    Track.getSingleton().GAEventTrack(40, "product", "share", "share product", "单品页分享商品按钮点击", null);
                    Bundle bundle = new Bundle();
                    bundle.putString("item_id", mProductId);
                    Track.getSingleton().sendFireBaseEvent("share", bundle);

                    break;
                case R.id.back:
                    finish();
                    overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                    break;
            }
        }
    };
    public ProductDetailNewWaterfallFragment.OnTitleBarAlphaChangeListener mSlideOnTitleBarAlphaChangeListener = new ProductDetailNewWaterfallFragment.OnTitleBarAlphaChangeListener() {

        @Override
        public void onAlphaChangeListener(float rate) {

            // Flips the flag only on the transitions into and out of a fully transparent bar, not
            // on every scroll step.
            if (rate > 0 && isVisibleIc) {
                isVisibleIc = false;
            } else if (rate == 0 && !isVisibleIc) {
                isVisibleIc = true;
            }
            // A zero-duration AlphaAnimation with fillAfter holds the title at alpha = rate, and
            // the shadow gets the inverse. For example, rate 0.3 gives a title at 0.3 and a shadow
            // at 0.7.
            AlphaAnimation animation = new AlphaAnimation(rate, rate);
            animation.setDuration(0);
            animation.setFillAfter(true);
            if (mPageTitleView != null) {
                mPageTitleView.startAnimation(animation);
            }
            if (mTitleBarViewShadow != null) {
                ViewCompat.setAlpha(mTitleBarViewShadow, 1 - rate);
            }
        }

        @Override
        public void onLightningSaleListener(float rate) {

            if (mLightingSaleLogo != null && mLightingSaleLogo.getVisibility() == View.VISIBLE) {
                // The lightning-sale logo fades opposite to the title: rate 0.25 holds it at 0.75.
                // It is applied only while the logo is visible.
                AlphaAnimation animation = new AlphaAnimation(1 - rate, 1 - rate);
                animation.setDuration(0);
                animation.setFillAfter(true);
                mLightingSaleLogo.startAnimation(animation);
            }
        }

        @Override
        public void onLightningSaleVisibleListener(boolean isVisible) {

            if (mLightingSaleLogo != null) {
                if (isVisible) {
                    mLightingSaleLogo.setVisibility(View.VISIBLE);
                } else {
                    // Clears the held alpha animation before hiding, so a later show starts
                    // without the old fade.
                    mLightingSaleLogo.clearAnimation();
                    mLightingSaleLogo.setVisibility(View.GONE);
                }
            }
        }
    };

    public int mTitleBarHeight = 0;

    @Override
    public void onCurrencyChanged() {

        // Only sets the flag; the fragment refresh is deferred to onResume.
        mCurrencyOrCountryHasBeenChange = true;
    }

    public void onCountryChanged() {

        mCurrencyOrCountryHasBeenChange = true;
    }

    @Override
    public void finish() {
        // Dwell time is sent only when an entry time was recorded and the clock moved forward. For
        // example, entry 1000 and exit 4000 report 3000 ms. On the onCreate path mEntryTime is
        // still 0, so nothing is sent.
        mExitTime = System.currentTimeMillis();
        if (mEntryTime > 0 && mExitTime > mEntryTime) {
            reportLiveAction(4, (mExitTime - mEntryTime));
        }
        super.finish();
    }

    public int getTitleBarHeight() {
        return mTitleBarHeight;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Any result other than RESULT_OK is dropped for every request code before data is read.
        if (resultCode != RESULT_OK) {
            return;
        }
        // Request 1 returns an image index to select in the top gallery, with 0 when the extra is
        // absent.
        if (requestCode == 1) {

            if (mProductDetailFragment != null) {
                mProductDetailFragment.setTopImgsViewflowSelection(data.getIntExtra("index", 0));
            }
        } else if (requestCode == 125) {
            if (mProductDetailFragment != null) {
                String custom_sku_name = data.getStringExtra("custom_sku_name");
                String custom_sku_type = data.getStringExtra("custom_sku_type");
                String custom_sku_selected_result = data.getStringExtra("custom_sku_selected_result");
                String custom_sku = data.getStringExtra(CUSTOM_SKU);
                double custom_sku_price = data.getDoubleExtra(CUSTOM_SKU_PRICE, -1d);
                double custom_sku_promotional_price = data.getDoubleExtra(CUSTOM_SKU_PROMOTIONAL_PRICE, -1d);
                double custom_sku_group_buying_price = data.getDoubleExtra(CUSTOM_SKU_GROUP_BUYING_PRICE, -1d);
                mProductDetailFragment.updateCustomSkuPrice(custom_sku_price, custom_sku_promotional_price, custom_sku_group_buying_price);
                mProductDetailFragment.setCustomSelectSku(custom_sku, custom_sku_name, custom_sku_type, custom_sku_selected_result);

            }
        } else if (requestCode == 9527) {
            // Request 9527 returns a reply count and a review id as a string.
            if (data == null) {
                return;
            }
            int curr_reply = data.getIntExtra("reply", 0);
            String reviews_id = data.getStringExtra("reviewId");

            if (mProductDetailFragment != null) {
                try {
                    // Integer.parseInt throws on a null or non-numeric id; the catch logs it and
                    // leaves the fragment unchanged.
                    mProductDetailFragment.updateReply(Integer.parseInt(reviews_id), curr_reply);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        } else if (requestCode == 9528) {
            // Request 9528 opens the question-submit screen; it needs the fragment's loaded
            // ProductInfo.
            if (mProductDetailFragment == null || mProductDetailFragment.getProductInfo() == null) {
                return;
            }
            ProductInfo productInfo = mProductDetailFragment.getProductInfo();
            String imgURL = "";
            // Uses the first small image URL, or an empty string when the product has no small
            // images.
            if (productInfo.item_imgs_small.size() > 0) {
                imgURL = productInfo.item_imgs_small.get(0).img_url;
            }
            String price = CountryExtKt.textSymbolLeftPrice(productInfo.sale_price, productInfo.currency);
            UserReview pInfo = new UserReview();
            pInfo.pid = productInfo.item_id;
            pInfo.productDetail = productInfo.item_name;
            pInfo.productPrice = price;
            pInfo.productImgUrl = imgURL;
            Intent intent = new Intent();
            intent.setClass(mContext, ProductQaSubmitActivity.class);
            intent.putExtra("item_info", pInfo);
            startActivity(intent);
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);

        } else if (requestCode == 9529) {
            // Request 9529 repeats the add-to-cart action. Request 9530 applies the buy-together
            // selection carried in the returned ProductInfo.
            mProductDetailFragment.addToCartBtnClick();
        } else if (requestCode == 9530) {
            ProductInfo updatedInfo = (ProductInfo) data.getSerializableExtra(UPDATE_BUY_TOGETHERLIST_PRODUCT_INFO);
            mProductDetailFragment.updateBuyTogetherSelect(updatedInfo.buyTogetherItems, true);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Forward everything to the V2 detail page and close this one
        Intent intent = new Intent(this, ProductDetailWaterfallActivityV2.class);
        // Copies all extras of the launching intent, so the V2 screen receives the same keys
        // listed above.
        intent.putExtras(getIntent());
        startActivity(intent);
        // Goes through this class's finish override; because mEntryTime is still 0 here, no dwell
        // report is sent.
        finish();
    }

    @Override
    public void onDestroy() {

        mOnclickListener = null;
        // Clears the shared promotion code held by ProductReferenceManager when this page is
        // destroyed.
        ProductReferenceManager.getInstance().getProductReference().setPrmCode(null);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Acts only on the first key-down (repeat count 0), so holding back does not close
                // several screens.
                if (event.getRepeatCount() == 0) {
                    // When the fragment reports add-to-cart button type 1, back only hides its SKU
                    // popup and the activity stays open.
                    if (mProductDetailFragment != null && mProductDetailFragment.getAddToCartBtnType() == 1) {
                        mProductDetailFragment.hidePopUpSkuView();
                        return false;
                    }
                    finish();
                    overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                }
                break;
        }
        return false;
    }

    @Override
    public void onNewIntent(Intent intent) {

        super.onNewIntent(intent);
        // Shown until setFragment runs, which hides it again.
        mPermissionView.setVisibility(View.VISIBLE);
        // Closes the dwell session of the product shown before this intent, then starts timing the
        // new one.
        mExitTime = System.currentTimeMillis();
        if (mEntryTime > 0 && mExitTime > mEntryTime) {
            reportLiveAction(4, (mExitTime - mEntryTime));
        }
        mEntryTime = System.currentTimeMillis();
        // With storage permission already held, the fragment is built at once; otherwise it is
        // built from onRequestPermissionsResult once the dialog returns.
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            setFragment(intent);
        } else {
            ActivityCompat.requestPermissions(ProductDetailWaterfallActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE);
        }
    }

    public void onProductInfoGetSuccess() {

        mLoadProductInfoSuccess = true;
        initShareImageView();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE) {
            // Builds the fragment whether the permission was granted or denied. The intent it uses
            // comes from getIntent().
            setFragment(getIntent());
        }
    }

    @Override
    public void onResume() {

        super.onResume();
        // The flag is cleared before the fragment refresh, so one change causes exactly one
        // refresh.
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

    /**
     * Sends the product id, the action code and the time span; finish and onNewIntent pass code 4
     * with a dwell time in milliseconds.
     */
    public void reportLiveAction(int enterOrNot, long timeSpan) {
        ZeusActionLiveReportRequest request = new ZeusActionLiveReportRequest(this);
        request.get(mProductId, enterOrNot, timeSpan);
    }

    public void updateProductCoverImageData(List<String> productCoverUrlList) {
        // Marks the product as loaded even for a null or empty list; in that case the previously
        // stored URLs are kept.
        mLoadProductInfoSuccess = true;
        if (productCoverUrlList != null && productCoverUrlList.size() > 0) {
            mProductCoverImgUrlListData.clear();
            mProductCoverImgUrlListData.addAll(productCoverUrlList);
        }
        initShareImageView();
    }

    public void updateShareImageUri(Uri uri, Bitmap productCoverBitmap) {
        // A null URI is ignored and not counted toward SHARE_IMAGE_COVER_LOAD_COUNT.
        if (uri != null) {
            mShareImageLoadCount++;
            mProductCoverBitmap = productCoverBitmap;
            mUri = uri;
            initShareImageView();
        }
    }

    private void initProductSharePosterData(ProductInfo productInfo) {

        // The cover URI is rebuilt from the latest cover bitmap, and sharePosterUri is reset to
        // null so the next share renders a new poster image.
        mSharePosterData.coverUri = mSharePosterView.getProductCoverUri(mProductCoverBitmap);
        mSharePosterData.sharePosterUri = null;
        mSharePosterData.currency = productInfo.currency;
        mSharePosterData.itemDesc = productInfo.display_text;
        mSharePosterData.priceType = 1;
        mSharePosterData.productPrice = productInfo.sale_price;
        mSharePosterData.itemUrl = productInfo.item_url;

        if (null != mProductCoverImgUrlListData && mProductCoverImgUrlListData.size() > 0) {
            mSharePosterData.productCoverImgUrlList.clear();
            // Copies the cover URLs only when there are some, so an empty source leaves the
            // poster's previous list in place.
            mSharePosterData.productCoverImgUrlList.addAll(mProductCoverImgUrlListData);
        }
    }

    /**
     * Can be reached from three callbacks in any order, and only the call that finds both
     * conditions met builds the poster. For example, with a target of 2: load flag set, then two
     * URIs arrive, and the second URI call builds it. The method is synchronized on the activity,
     * and the build itself is posted to mHandler's thread.
     */
    private synchronized void initShareImageView() {

        // Only build the poster once product info and all cover images are loaded
        if (mLoadProductInfoSuccess) {
            if (mShareImageLoadCount == SHARE_IMAGE_COVER_LOAD_COUNT) {
                if (null == mSharePosterData) {
                    mSharePosterData = new ProductSharePosterData();
                }
                mHandler.post(new Runnable() {

                    @Override
                    public void run() {
                        // Reads the fragment's ProductInfo at the moment the runnable runs, not
                        // when it was posted.
                        initProductSharePosterData(mProductDetailFragment.getProductInfo());
                        mSharePosterView.setSharePosterData(mSharePosterData);
                        mHandler.obtainMessage(EVENT_SHOW_SHARE_IMAGE_ICON).sendToTarget();
                    }
                });
            }
        }
    }

    private void getSharePosterUri(final Bitmap bitmap) {
        // Renders the poster to a URI on a new thread, then signals mHandler so the popup receives
        // the data on the handler's thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                mSharePosterData.sharePosterUri = mSharePosterView.getSharePosterViewUri(bitmap);
                mHandler.obtainMessage(EVENT_SAVE_POSTER_VIEW_URI).sendToTarget();
            }
        }).start();
    }

    private void setFragment(Intent intent) {
        // Hides the permission placeholder and creates a fresh fragment each time, replacing any
        // earlier one in the container.
        mPermissionView.setVisibility(View.GONE);
        mProductDetailFragment = new ProductDetailNewWaterfallFragment();
        Bundle bundle = new Bundle();
        mProductId = intent.getStringExtra(PID);
        String recommendId = intent.getStringExtra(RECOMMEND_ID);
        ProductInfo productInfo = (ProductInfo) intent.getSerializableExtra(BUNDLE_KEY_PRODUCTINFO);

        bundle.putString(PID, mProductId);
        bundle.putString(RECOMMEND_ID, recommendId);
        bundle.putString(PRM_CODE, mPrmCode);
        bundle.putString(END_TIME, intent.getStringExtra(END_TIME));
        bundle.putString(PRODUCT_FORWARD_CATEGORY_ID, intent.getStringExtra(PRODUCT_FORWARD_CATEGORY_ID));
        if (productInfo != null) {
            bundle.putSerializable(BUNDLE_KEY_PRODUCTINFO, productInfo);
        } else {
            // Without a ProductInfo extra, the poster waits for one cover URI instead of two.
            SHARE_IMAGE_COVER_LOAD_COUNT = 1;
        }
        mProductDetailFragment.setArguments(bundle);
        mProductDetailFragment.setTitleBarAlphaChangeListener(mSlideOnTitleBarAlphaChangeListener);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_container, mProductDetailFragment);
        // commitAllowingStateLoss lets this run even after the activity state is saved, for
        // example from the permission callback; the transaction may then be lost if the activity
        // is restored.
        transaction.commitAllowingStateLoss();
    }

    private void shareProduct(ProductInfo productInfo) {

        // Does nothing when there is no product or no item URL, so neither the popup nor the
        // poster is touched.
        if (productInfo == null || productInfo.item_url == null) {
            return;
        }

        JupiterLogUtil
                .getInstance()
                .sendMsgJupiterLog("share/%s_%s", productInfo.products_url, productInfo.item_id, "");

        String forwardUrl = productInfo.item_url;
        String shareLinkUrl = MatchInterfaceFactory.getMatchInterface().getItemShareUrl(forwardUrl);
        String shareContent = getString(R.string.shopping_share_new_hot_product);
        if (productInfo.is_pay_zero) {
            // For zero-pay products the share text is filled with the group-buy member count minus
            // one. For example, 3 members gives 2.
            shareContent = String.format(getString(R.string.pay_zero_product_detail_share), productInfo.groupbuy_member_num - 1);
        }
        CharSequence tiltle = getTitle();
        mPopupWindow = new LitbSharePopupWindow(this,
                tiltle.toString(),
                shareContent,
                shareLinkUrl,
                mUri, -1, "product", "product_detail");
        // Reuses the poster URI when one was already rendered since the last
        // initProductSharePosterData call; otherwise it renders one in the background. Either way
        // the popup gets poster data through EVENT_SAVE_POSTER_VIEW_URI.
        if (mSharePosterData.sharePosterUri == null) {
            getSharePosterUri(mSharePosterView.getSharePosterViewBitmap());
        } else {
            mHandler.obtainMessage(EVENT_SAVE_POSTER_VIEW_URI).sendToTarget();
        }
        mPopupWindow.setPointTypeAndId(601, mProductId);
        mPopupWindow.showAtLocation(mBottomView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Static entry points that let callers holding the activity reach the private poster and share
     * methods.
     */
    public static void initSharePosterDataFor(ProductDetailWaterfallActivity activity, ProductInfo info) {
        activity.initProductSharePosterData(info);
    }

    public static void shareProductFor(ProductDetailWaterfallActivity activity, ProductInfo info) {
        activity.shareProduct(info);
    }

    /**
     * Inner popup whose mContext and mActivity are both set to the owning activity before init()
     * runs.
     */
    public class ProductMorePopupWindow extends PopupWindow implements View.OnClickListener {

        public Context mContext;
        public ProductDetailWaterfallActivity mActivity;

        private void init() {
            View contentView = LayoutInflater.from(mContext).inflate(R.layout.layout_new_product_popup_window, null);
            View layoutHome = contentView.findViewById(R.id.layout_home);
            View layoutSearch = contentView.findViewById(R.id.layout_search);
            View layoutReport = contentView.findViewById(R.id.layout_report);

            layoutHome.setOnClickListener(this);
            layoutSearch.setOnClickListener(this);
            layoutReport.setOnClickListener(this);

            setContentView(contentView);

            // Focusable and outside-touchable, so the popup takes key events and reacts to touches
            // outside it.
            setFocusable(true);
            setOutsideTouchable(true);
            update();

            setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(mContext, R.color.transparent)));
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                // Home opens RootActivity with the go_home extra and finishes this page; unlike
                // the other two actions, it does not dismiss the popup first.
                case R.id.layout_home: {
                    Intent intent = new Intent(mContext, RootActivity.class);
                    intent.putExtra("on_new_intent", "go_home");
                    mActivity.startActivity(intent);
                    mActivity.finish();
                    mActivity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    break;
                }
                case R.id.layout_search: {
                    dismiss();
                    Intent intent = new Intent(mContext, SearchActivity.class);
                    mActivity.startActivity(intent);
                    break;
                }
                case R.id.layout_report: {
                    dismiss();

                    // When AppUtil.jumpLogin returns true, the report screen is not opened.
                    if (AppUtil.jumpLogin(mActivity, "fromReport")) {
                        break;
                    }

                    Intent intent = new Intent(mContext, ReportViolationsActivity.class);
                    // The report screen receives type 1 and this page's product id as the object
                    // being reported.
                    intent.putExtra("type", 1);
                    intent.putExtra("object_id", mActivity.mProductId);
                    mActivity.startActivity(intent);
                    mActivity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);

                    break;
                }
            }
        }
    }
}
