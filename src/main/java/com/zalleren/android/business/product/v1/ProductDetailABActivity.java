/*
 * Shows one product's detail page by hosting a slide fragment for the product id from the launch
 * intent, under a title bar whose background, shadow and sale logo fade as the fragment reports
 * scroll alpha. Toolbar clicks share, report or close, and results from started screens are routed
 * back into the fragment by request code. The time spent on each product is measured from entry to
 * finish or to the next new intent, and is sent as live action 4 with the current product id.
 */
package com.zalleren.android.business.product.v1;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentTransaction;

import com.zalleren.android.R;
import com.zalleren.android.analytics.Track;
import com.zalleren.android.business.search.SearchActivity;
import com.zalleren.android.extensions.CountryExtKt;
import com.zalleren.android.match.MatchInterfaceFactory;
import com.zalleren.android.model.ProductInfo;
import com.zalleren.android.model.UserReview;
import com.zalleren.android.request.checkout.ZeusActionLiveReportRequest;
import com.zalleren.android.ui.activity.ProductQaSubmitActivity;
import com.zalleren.android.ui.activity.ReportViolationsActivity;
import com.zalleren.android.ui.activity.SwipeBackBaseActivity;
import com.zalleren.android.ui.fragment.LitbSharePopupWindow;
import com.zalleren.android.ui.fragment.ProductDetailABSlideFragment;
import com.zalleren.android.util.AppUtil;

public class ProductDetailABActivity extends SwipeBackBaseActivity {
    /**
     * Request code whose result carries the chosen custom SKU and its prices under the CUSTOM_SKU
     * keys below.
     */
    public static final int CODE_CUSTOM = 0;
    public static final String PRODUCT_NAME = "product_name";
    public static final String PID = "product_id";
    public static final String RECOMMEND_ID = "recommend_id";
    public static final String PRICE_ORIGINOL = "orignal_price";//原价
    public static final String PRICE_SALE = "sale_price";//销售价
    public static final String PRICE_SAVE = "save_price";//save
    public static final String FREE_SHIPPING = "free_shipping";
    public static final String CURRENCY = "currency";
    public static final String REVIEW_COUNT = "review_count";
    public static final String REVIEW_RATE = "review_rate";
    public static final String END_TIME = "end_time";
    public static final String FAVIROTE_TIME = "favorite_time";
    public static final String ITEM_STATUS = "item_status";

    /**
     * Result extras for CODE_CUSTOM; each price reads as -1 when its extra is absent.
     */
    public static final String CUSTOM_SKU = "custom_sku";
    public static final String CUSTOM_SKU_PRICE = "custom_sku_price";
    public static final String CUSTOM_SKU_PROMOTIONAL_PRICE = "custom_sku_promotioanl_price";
    public static final String CUSTOM_SKU_GROUP_BUYING_PRICE = "custom_sku_group_buying_price";

    public static final String ACTION_AUTO_SCROLL_MIGHT_LIKE = "ACTION_AUTO_SCROLL_MIGHT_LIKE";
    public static final String ACTION_REFRESH_USER_REVIEW = "ACTION_REFRESH_USER_REVIEW";
    public static final String ACTION_REFRESH_CART_DATA = "ACTION_REFRESH_CART_DATA";
    public static final String ACTION_REFRESH_RATE = "ACTION_REFRESH_RATE";

    public ProductDetailABSlideFragment mProductDetailFragment;
    public ImageView mShareImage;
    public ImageView mLightingSaleLogo;
    public String mProductId;
    public String mRecommendId;
    /**
     * Entry and exit timestamps in milliseconds; their difference is the reported stay time, e.g.
     * entering at 10000 and finishing at 25000 reports 15000.
     */
    public long mEntryTime;
    public long mExitTime;
    /**
     * Image uri handed to the share popup; the share button stays hidden until updateShareImageUri
     * supplies a non-null one.
     */
    public Uri mUri;
    public View mBottomView;
    public View mTitleBarViewShadow;
    public View mTitleBarViewBg;

    /**
     * One listener serves the share, search, report and back views by switching on the clicked id.
     */
    public View.OnClickListener mOnclickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // Sharing needs the fragment's product info; the analytics event is sent on every
                // share click even without a fragment.
                case R.id.baby_detail_share:
                    if (mProductDetailFragment != null) {
                        shareProductFor(ProductDetailABActivity.this, mProductDetailFragment.getProductInfo());
                    }
                    Track.getSingleton().GAEventTrack(40, "product"
                            , "share", "share product", "单品页分享商品按钮点击", null);
                    break;
                case R.id.baby_detail_search:
                    Intent intent = new Intent(ProductDetailABActivity.this, SearchActivity.class);
                    startActivity(intent);
                    break;
                case R.id.baby_detail_report:
                    // The report screen opens only when AppUtil.jumpLogin returns false; otherwise
                    // nothing else happens here.
                    if (!AppUtil.jumpLogin(ProductDetailABActivity.this, "fromReport")) {
                        Intent intent1 = new Intent(ProductDetailABActivity.this, ReportViolationsActivity.class);
                        intent1.putExtra("type", 1);
                        intent1.putExtra("object_id", mProductId);
                        startActivity(intent1);
                        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    }
                    break;
                case R.id.back:
                    finish();
                    overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                    break;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.product_detail_activity_ab);
        findViewById(R.id.baby_detail_search).setVisibility(View.GONE);
        mEntryTime = System.currentTimeMillis();
        mShareImage = (ImageView) findViewById(R.id.baby_detail_share);
        mShareImage.setVisibility(View.GONE);
        mShareImage.setOnClickListener(mOnclickListener);
        findViewById(R.id.baby_detail_report).setOnClickListener(mOnclickListener);
        findViewById(R.id.back).setOnClickListener(mOnclickListener);
        mBottomView = findViewById(R.id.baby_detail_bottom_view);
        mLightingSaleLogo = (ImageView)findViewById(R.id.lightning_sale_logo);
        mLightingSaleLogo.setVisibility(View.GONE);
        mTitleBarViewShadow = findViewById(R.id.product_detail_title_shadow);
        mTitleBarViewBg = findViewById(R.id.product_detail_title_bar_bg);
        // A zero-length animation from 0 to 0 with fill-after makes the title background
        // transparent at start; later alpha values are applied through the slide listener in the
        // same way.
        AlphaAnimation alphaAnimation = new AlphaAnimation(0f, 0f);
        alphaAnimation.setDuration(0);
        alphaAnimation.setFillAfter(true);
        mTitleBarViewBg.startAnimation(alphaAnimation);
        // 1 - 0f is 1, so the lightning sale logo starts fully opaque while still hidden.
        AlphaAnimation alphaAnimationLightningSale = new AlphaAnimation(1f, 1 - 0f);
        alphaAnimationLightningSale.setDuration(0);
        alphaAnimationLightningSale.setFillAfter(true);
        mLightingSaleLogo.startAnimation(alphaAnimationLightningSale);
        // setFragment reads the same extra again, so mProductId ends up the same either way.
        mProductId = getIntent().getStringExtra(PID);
        setFragment(getIntent());
    }

    /**
     * Receives alpha values from the fragment: the title background takes the alpha and the shadow
     * takes its complement, so at alpha 0.3 the background is 30% opaque and the shadow 70%.
     */
    public ProductDetailABSlideFragment.OnTitleBarAlphaChangeListener mSlideOnTitleBarAlphaChangeListener = new ProductDetailABSlideFragment.OnTitleBarAlphaChangeListener() {
        @Override
        public void onAlphaChangeListener(float alpha) {
            if (mTitleBarViewBg != null) {
                AlphaAnimation alphaAnimation = new AlphaAnimation(alpha, alpha);
                alphaAnimation.setDuration(0);
                alphaAnimation.setFillAfter(true);
                mTitleBarViewBg.startAnimation(alphaAnimation);
            }
            if (mTitleBarViewShadow != null) {
                ViewCompat.setAlpha(mTitleBarViewShadow, 1 - alpha);
            }
        }

        @Override
        public void onLightningSaleListener(float alpha) {
            // Fades only a visible logo, and inversely to the alpha: at alpha 0.8 the logo is
            // drawn at 0.2.
            if (mLightingSaleLogo != null && mLightingSaleLogo.getVisibility() == View.VISIBLE){
                AlphaAnimation alphaAnimation = new AlphaAnimation(1 - alpha, 1 - alpha);
                alphaAnimation.setDuration(0);
                alphaAnimation.setFillAfter(true);
                mLightingSaleLogo.startAnimation(alphaAnimation);
            }
        }

        @Override
        public void onLightningSaleVisibleListener(boolean visible) {
            if (mLightingSaleLogo != null){
                if (visible)
                    mLightingSaleLogo.setVisibility(View.VISIBLE);
                else{
                    // The fill-after animations keep holding the logo's drawn alpha, so the
                    // animation is cleared before hiding.
                    mLightingSaleLogo.clearAnimation();
                    mLightingSaleLogo.setVisibility(View.GONE);
                }
            }
        }
    };

    private void setFragment(Intent intent) {
        // Each call builds a fresh fragment and replaces the old one, which is how a new intent
        // reloads the page; the title listener is attached before commit so it is in place before
        // the fragment starts.
        mProductDetailFragment = new ProductDetailABSlideFragment();
        Bundle b = new Bundle();
        mProductId = intent.getStringExtra(PID);
        mRecommendId = intent.getStringExtra(RECOMMEND_ID);
        b.putString(PID, mProductId);
        b.putString(RECOMMEND_ID, mRecommendId);
        b.putString(END_TIME, intent.getStringExtra(END_TIME));
        mProductDetailFragment.setArguments(b);
        mProductDetailFragment.setTitleBarAlphaChangeListener(mSlideOnTitleBarAlphaChangeListener);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.fragment_container, mProductDetailFragment);
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public void onNewIntent(Intent newIntent) {
        super.onNewIntent(newIntent);
        // The stay time is reported before setFragment replaces mProductId, so it is credited to
        // the product that was showing; the entry time then restarts for the new one.
        mExitTime = System.currentTimeMillis();
        // Only a positive duration after a recorded entry is reported, so a clock that moved
        // backwards sends nothing.
        if (mEntryTime > 0 && mExitTime > mEntryTime) {
            reportLiveAction(4, mExitTime - mEntryTime);
        }
        mEntryTime = System.currentTimeMillis();
        setFragment(newIntent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request code.
        if (resultCode != RESULT_OK)
            return;
        if (requestCode == 1) {
            if (mProductDetailFragment != null) {
                // Passes the returned "index" to the fragment's top image flow, defaulting to 0.
                mProductDetailFragment.setTopImgsViewflowSelection(data.getIntExtra("index", 0));
            }

        } else if (requestCode == CODE_CUSTOM) {
            if (mProductDetailFragment != null) {
                String selectSku = data.getStringExtra(CUSTOM_SKU);
                double sku_price = data.getDoubleExtra(CUSTOM_SKU_PRICE, -1);
                double sku_sale_price = data.getDoubleExtra(CUSTOM_SKU_PROMOTIONAL_PRICE, -1);
                double sku_group_buying_price = data.getDoubleExtra(CUSTOM_SKU_GROUP_BUYING_PRICE, -1);
                mProductDetailFragment.setCustomSelectSku(selectSku);
                mProductDetailFragment.updateCustomSkuPrice(sku_price, sku_sale_price, sku_group_buying_price);
            }
        } else if (requestCode == 9527) {
            if (null == data) {
                return;
            }
            int up = data.getIntExtra("reply", 0);
            String reviewId = data.getStringExtra("reviewId");
            if (mProductDetailFragment != null) {
                try {
                    // A null or non-numeric reviewId makes parseInt throw; the exception is caught
                    // and the reply update is skipped.
                    int rid = Integer.parseInt(reviewId);
                    mProductDetailFragment.updateReply(rid, up);

                } catch (Exception e) {

                }
            }
        } else if (requestCode == 9528) {// 问答提交页
            // Without loaded product info there is nothing to describe the item, so no question
            // screen opens.
            if (mProductDetailFragment == null || mProductDetailFragment.getProductInfo() == null) {
                return;
            }
            ProductInfo productInfo = mProductDetailFragment.getProductInfo();
            String imgUrl = "";
            // The first small image is used as the thumbnail; with no images the url stays empty.
            if (productInfo.item_imgs_small.size() > 0) {
                imgUrl = productInfo.item_imgs_small.get(0).img_url;
            }
            UserReview itemInfo = new UserReview();
            itemInfo.pid = productInfo.item_id;
            itemInfo.productDetail = productInfo.item_name;
            // The price text is built from the sale price and currency by the country extension.
            itemInfo.productPrice = CountryExtKt.textSymbolLeftPrice(productInfo.sale_price, productInfo.currency);
            itemInfo.productImgUrl = imgUrl;

            Intent questionIntent = new Intent();
            questionIntent.setClass(this, ProductQaSubmitActivity.class);
            questionIntent.putExtra("item_info", itemInfo);
            startActivity(questionIntent);
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        } else if (requestCode == 9529) {
            // Routes this result to the fragment's add-to-cart action.
            mProductDetailFragment.addToCartBtnClick();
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
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        mOnclickListener = null;
        super.onDestroy();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && event.getRepeatCount() == 0) {
            // While getAddToCartBtnType() returns 1, the back key only hides the SKU popup and the
            // page stays open; otherwise it finishes with the slide-right animation.
            if (mProductDetailFragment != null && mProductDetailFragment.getAddToCartBtnType() == 1) {
                mProductDetailFragment.hidePopUpSkuView();
            } else {
                finish();
                overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
            }
        }
        return false;
    }

    @Override
    public void finish() {
        // Every path that finishes the page, including the back key and the back button, reports
        // the stay time here before closing.
        mExitTime = System.currentTimeMillis();
        if (mEntryTime > 0 && mExitTime > mEntryTime) {
            reportLiveAction(4, mExitTime - mEntryTime);
        }
        super.finish();
    }

    /**
     * Static entry used by the share click; it forwards to the private shareProduct of the given
     * activity.
     */
    public static void shareProductFor(ProductDetailABActivity that, ProductInfo productInfo) {
        that.shareProduct(productInfo);
    }

    public void updateShareImageUri(Uri uri) {
        if (uri != null) {
            this.mUri = uri;
            mShareImage.setVisibility(View.VISIBLE);
        }
    }

    private void shareProduct(ProductInfo productInfo) {
        // Sharing needs an item url; without product info or a url the click does nothing.
        if (productInfo == null || productInfo.item_url == null) {
            return;
        }
        // The popup gets the share url from the match interface as its body, plus the activity
        // title, the new-hot-product subject and the current image uri, and is anchored at the
        // bottom view.
        String body = MatchInterfaceFactory.getMatchInterface().getItemShareUrl(productInfo.item_url);
        String subject =  getString(R.string.shopping_share_new_hot_product);
        String title = getTitle().toString();
        new LitbSharePopupWindow(this, title, subject, body, mUri, -1, "product", "product_detail").showAtLocation(mBottomView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    public void reportLiveAction(int action, long stayTime) {
        // Sends the action and stay time with the current mProductId.
        new ZeusActionLiveReportRequest(this).get(mProductId, action, stayTime);
    }
}
