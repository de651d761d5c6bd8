/*
 * Shows one product's details by hosting a ProductDetailFragment under a custom title bar with
 * search, share, report and back buttons. onCreate and onNewIntent both read the product id from
 * the intent and call setFragment, which puts a fresh fragment in the container and registers a
 * listener. Through that listener, the fragment's scrolling drives the opacity of the title bar
 * background, its shadow and the sale logo. Results from screens started from here are routed by
 * request code back into the current fragment. The mProductDetailFragment field is shared by key
 * handling, the click listener, result handling and sharing.
 */
package com.zalleren.android.business.product.v1;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zalleren.android.R;
import com.zalleren.android.analytics.Track;
import com.zalleren.android.business.search.SearchActivity;
import com.zalleren.android.extensions.CountryExtKt;
import com.zalleren.android.match.MatchInterfaceFactory;
import com.zalleren.android.model.ProductInfo;
import com.zalleren.android.model.UserReview;
import com.zalleren.android.ui.activity.ProductQaSubmitActivity;
import com.zalleren.android.ui.activity.ReportViolationsActivity;
import com.zalleren.android.ui.activity.SwipeBackBaseActivity;
import com.zalleren.android.ui.fragment.ProductDetailFragment;
import com.zalleren.android.util.AppUtil;

public class ProductDetailActivity extends SwipeBackBaseActivity {
    public static final String ACTION_REFRESH_CART_DATA = "ACTION_REFRESH_CART_DATA";
    public final static String ACTION_REFRESH_USER_REVIEW = "ACTION_REFRESH_USER_REVIEW";
    public final static String ACTION_REFRESH_RATE = "ACTION_REFRESH_RATE";
    public static final String ACTION_AUTO_SCROLL_MIGHT_LIKE = "ACTION_AUTO_SCROLL_MIGHT_LIKE";


    // SKU CONSTANTS
    public static final int CODE_CUSTOM = 0;
    /**
     * Extra keys for a custom SKU selection; CUSTOM_SKU is read from the result data when the
     * CODE_CUSTOM request returns.
     */
    public static final String CUSTOM_SKU_SELECTED_RESULT = "custom_sku_selected_result";
    public static final String CUSTOM_SKU = "custom_sku"; // intent use
    public static final String CUSTOM_SKU_PRICE = "custom_sku_price";
    public static final String CUSTOM_SKU_PROMOTIONAL_PRICE = "custom_sku_promotioanl_price";
    public static final String CUSTOM_SKU_GROUP_BUYING_PRICE = "custom_sku_group_buying_price";
    public static final String CUSTOM_SKU_TYPE = "custom_sku_type";
    public static final String CUSTOM_SKU_NAME = "custom_sku_name";



    /**
     * extra
     */
    public static final String PRODUCT_NAME = "product_name";
    /**
     * Of the extra keys declared here, this class itself reads only PID and END_TIME; both are
     * forwarded to the fragment as arguments.
     */
    public static final String PRICE_SALE = "sale_price";
    public static final String PRICE_ORIGINOL = "orignal_price";
    public static final String PRICE_SAVE = "save_price";


    public static final String PID = "product_id";
    public static final String REVIEW_COUNT = "review_count";
    public static final String REVIEW_RATE = "review_rate";
    public static final String CURRENCY = "currency";

    public static final String FREE_SHIPPING = "free_shipping";
    public static final String END_TIME = "end_time";
    public static final String ITEM_STATUS = "item_status";
    public static final String RECOMMEND_ID = "recommend_id";

    public static final String FAVIROTE_TIME = "favorite_time";


    /**
     * Set in onCreate; the title bar listener null-checks these fields before touching them.
     */
    public ImageView mLightingSaleLogo;
    public String mProductId;
    public View mTitleBarViewShadow, mTitleBarViewBg;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.product_detail_activity);
        findViewById(R.id.baby_detail_search).setOnClickListener(mOnclickListener);
        findViewById(R.id.baby_detail_share).setOnClickListener(mOnclickListener);
        findViewById(R.id.baby_detail_report).setOnClickListener(mOnclickListener);
        findViewById(R.id.back).setOnClickListener(mOnclickListener);
        mLightingSaleLogo = (ImageView)findViewById(R.id.lightning_sale_logo);
        mLightingSaleLogo.setVisibility(View.GONE);
        mTitleBarViewShadow = findViewById(R.id.product_detail_title_shadow);
        mTitleBarViewBg = findViewById(R.id.product_detail_title_bar_bg);
        // A zero-length animation from 0 to 0 with fill-after keeps the title bar background fully
        // transparent until the fragment first reports an alpha; without fill-after the view would
        // snap back to opaque when the animation ends.
        final AlphaAnimation alphaAnimation = new AlphaAnimation(0, 0);
        alphaAnimation.setDuration(0);
        alphaAnimation.setFillAfter(true);
        mTitleBarViewBg.startAnimation(alphaAnimation);

        // The same technique holds the sale logo at full opacity, although the logo stays GONE
        // until the fragment makes it visible.
        final AlphaAnimation alphaAnimation2 = new AlphaAnimation(1, 1);
        alphaAnimation2.setDuration(0);
        alphaAnimation2.setFillAfter(true);
        mLightingSaleLogo.startAnimation(alphaAnimation2);
        
        // The product id is taken from the intent and is used by the report button;
        // onNewIntent updates it when the activity is reused.
        mProductId = getIntent().getStringExtra(PID);
        // Runs after the views are looked up, because the listener registered on the new fragment
        // updates those views.
        setFragment(getIntent());
    }


    @Override
    public void onDestroy() {
        mOnclickListener = null;
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Checking for a repeat count of 0 means that holding the key down handles back only once.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            // While the fragment reports add-to-cart button type 1, back hides the SKU popup and
            // the activity stays open.
            if (null != mProductDetailFragment && mProductDetailFragment.getAddToCartBtnType() == 1) {
                mProductDetailFragment.hidePopUpSkuView();
                return false;
            }

            // Leaves with the same slide-right transition that the title bar back button uses.
            finish();
            this.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        }
        // The method does not call super and returns false for every key, back included.
        return false;
    }

    @Override
    public void onNewIntent(Intent intent){
        super.onNewIntent(intent);
        // A reused activity takes the new product id for the report button and rebuilds the
        // fragment, so the new product is shown.
        mProductId = intent.getStringExtra(PID);
        setFragment(intent);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK is ignored, including a cancelled child screen.
        if (RESULT_OK != resultCode) {
            return;
        }

        switch (requestCode) {
            // Selects the returned image position in the fragment's top image flow; a missing
            // "index" extra selects position 0.
            case 1:
                if (null != mProductDetailFragment) {
                    mProductDetailFragment.setTopImgsViewflowSelection(data.getIntExtra("index", 0));
                }
                break;

            case CODE_CUSTOM:
                if (null != mProductDetailFragment) {
                    String sku = data.getStringExtra(CUSTOM_SKU);
                    mProductDetailFragment.setCustomSelectSku(sku);
                }
                break;

            // Builds a UserReview from the loaded product and opens the question submit screen;
            // with no small images the image url is "", and the price text comes from
            // CountryExtKt.textSymbolLeftPrice using the product's currency.
            case 9528:
                if (null != mProductDetailFragment && mProductDetailFragment.getProductInfo() != null) {
                    ProductInfo info = mProductDetailFragment.getProductInfo();
                    String url = info.item_imgs_small.size() > 0 ? info.item_imgs_small.get(0).img_url : "";
                    String sale = CountryExtKt.textSymbolLeftPrice(info.sale_price, info.currency);
                    UserReview userReview = new UserReview();
                    userReview.pid = info.item_id;
                    userReview.productDetail = info.item_name;
                    userReview.productPrice = sale;
                    userReview.productImgUrl = url;

                    Intent intent = new Intent();
                    intent.setClass(this, ProductQaSubmitActivity.class);
                    intent.putExtra("item_info", userReview);
                    startActivity(intent);
                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                }
                break;
                
            // Unlike the other cases, this one checks data for null before reading extras.
            case 9527:
                if (null == data) {
                    return;
                }
                int type=data.getIntExtra("reply", 0);
                String quesId=data.getStringExtra("reviewId");

                if(mProductDetailFragment != null){
                    try{
                        // The review id arrives as a string, so "42" becomes 42; a null or
                        // non-numeric id throws inside the try and the reply update is skipped.
                        mProductDetailFragment.updateReply(Integer.parseInt(quesId), type);
                    }catch(Exception e){
                        // a missing or non-numeric review id is ignored
                    }
                }

                break;
            // Triggers the fragment's add-to-cart click.
            case 9529:
                mProductDetailFragment.addToCartBtnClick();
                break;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    

    /**
     * click listener for the back, search, share and report buttons
     */
    public android.view.View.OnClickListener mOnclickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.baby_detail_search:
                    final Intent searchIntent = new Intent(ProductDetailActivity.this, SearchActivity.class);
                    startActivity(searchIntent);
                    break;
                case R.id.baby_detail_share:
                    if (mProductDetailFragment != null) {
                        shareProduct(mProductDetailFragment.getProductInfo());
                    }
                    // The share event is logged on every click, even when no product is loaded or
                    // nothing is shared.
                    Track.getSingleton().GAEventTrack(40, "product", "share", "share", "单品页分享按钮点击",null);
                    break;
                case R.id.baby_detail_report:
                    // The report screen opens only when AppUtil.jumpLogin returns false for the
                    // "fromReport" tag.
                    if(!AppUtil.jumpLogin(ProductDetailActivity.this, "fromReport")) {
                        final Intent i = new Intent(ProductDetailActivity.this, ReportViolationsActivity.class);
                        i.putExtra("type", 1);
                        // Passes the id from the most recent intent; it is null if the intent had
                        // no PID extra.
                        i.putExtra("object_id", mProductId);
                        startActivity(i);
                        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    }
                    break;
                case R.id.back:
                    finish();
                    overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                    break;
                default:
                    break;
            }
        }
    };



    public ProductDetailFragment mProductDetailFragment;
    /**
     * Each call builds a new fragment and replaces whatever sat in the container, so nothing from
     * the previous product's fragment is kept. commitAllowingStateLoss lets the transaction go
     * through even after state was saved, for example when onNewIntent arrives while the activity
     * is stopped, but the change may then be lost if the activity is restored.
     */
    private void setFragment(Intent intent) {
        mProductDetailFragment = new ProductDetailFragment();// 创建一个Fragment实例
        final Bundle mBundle = new Bundle();// 创建一个Bundle对象
        mBundle.putString(PID, intent.getStringExtra(PID));
        mBundle.putString(END_TIME, intent.getStringExtra(END_TIME));
        mProductDetailFragment.setArguments(mBundle);// 给Fragment设置参数
        mProductDetailFragment.setTitleBarAlphaChangeListener(mOnTitleBarAlphaChangeListener); // 设置监听器

        final FragmentManager fm = getSupportFragmentManager();
        final FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.fragment_container, mProductDetailFragment);// 向Activity中添加一个Fragment
        ft.commitAllowingStateLoss();

    }


    /**
     * The fragment calls these methods to tie the title bar's look to its own scrolling.
     */
    public ProductDetailFragment.OnTitleBarAlphaChangeListener mOnTitleBarAlphaChangeListener = new ProductDetailFragment.OnTitleBarAlphaChangeListener() {
        @Override
        public void onAlphaChangeListener(float alpha) {
            if (mTitleBarViewBg != null) {
                // The background gets the reported alpha and the shadow gets its complement; for
                // example, alpha 0.3 gives a background at 0.3 and a shadow at 0.7.
                final AlphaAnimation alphaAnimation = new AlphaAnimation(alpha, alpha);
                alphaAnimation.setDuration(0);
                alphaAnimation.setFillAfter(true);
                mTitleBarViewBg.startAnimation(alphaAnimation);
            }
            if(mTitleBarViewShadow != null){
                ViewCompat.setAlpha(mTitleBarViewShadow, (float) (1.0 - alpha));
            }

        }

        @Override
        public void onLightningSaleListener(float alpha) {
            // Fades the logo against the reported alpha only while it is visible; alpha 0.25
            // leaves the logo at 0.75.
            if (mLightingSaleLogo != null && mLightingSaleLogo.getVisibility() == View.VISIBLE) {
                final AlphaAnimation alphaAnimation2 = new AlphaAnimation(1.0f - alpha, 1.0f - alpha);
                alphaAnimation2.setDuration(0);
                alphaAnimation2.setFillAfter(true);
                mLightingSaleLogo.startAnimation(alphaAnimation2);
            }
        }

        @Override
        public void onLightningSaleVisibleListener(boolean visible) {
            if (mLightingSaleLogo != null) {
                if (visible) {
                    mLightingSaleLogo.setVisibility(View.VISIBLE);
                } else {
                    // Clearing the held animation before hiding means the logo reappears without
                    // the last fill-after alpha.
                    mLightingSaleLogo.clearAnimation();
                    mLightingSaleLogo.setVisibility(View.GONE);
                }
            }
        }
    };

    private void shareProduct(ProductInfo productInfo) {
        // When there is no product or no item URL, the share button does nothing beyond logging.
        if (productInfo != null && productInfo.item_url != null) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, "");

            // The shared link comes from the match interface's mapping of the product's item URL.
            String url = MatchInterfaceFactory.getMatchInterface().getItemShareUrl(productInfo.item_url);

            TextUtils.isEmpty(productInfo.display_text);
            // The shared text is the localized share string, one space, then the mapped URL.
            intent.putExtra(Intent.EXTRA_TEXT, this.getString(R.string.shopping_share_new_hot_product) + " " + url);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Sends the plain-text share through a chooser titled with the activity's title.
            startActivity(Intent.createChooser(intent, getTitle()));
        }
    }



}
