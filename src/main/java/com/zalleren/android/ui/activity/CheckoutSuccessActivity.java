/*
 * Shows the order confirmation after a payment and reports the purchase to analytics services.
 * onCreate builds the header and footer views, then gets a CheckoutSuccessDetail in one of two
 * ways: straight from the intent for the wt_wu and credit-card from-types, or by requesting it
 * with a checkout session key and receiving it in onSuccess. Either way setUI then fills the list,
 * header and recommendation footer and fires the tracking calls. mCheckouSuccessDetail is the
 * shared state read by setUI, upFacebookEvent and shareProduct, so sharing does nothing until it
 * is set. onCreate also clears the cart count and broadcasts a cart refresh.
 */
package com.zalleren.android.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.appevents.AppEventsLogger;
import com.google.ads.conversiontracking.AdWordsConversionReporter;
import com.zalleren.android.R;
import com.zalleren.android.analytics.Track;
import com.zalleren.android.analytics.TrackDataManager;
import com.zalleren.android.analytics.appsflyer.AppsFlyerHelper;
import com.zalleren.android.application.BoxApplication;
import com.zalleren.android.extensions.CountryExtKt;
import com.zalleren.android.log.ILogger;
import com.zalleren.android.log.LoggerFactory;
import com.zalleren.android.match.MatchInterfaceFactory;
import com.zalleren.android.model.CheckOut.CallbackModel;
import com.zalleren.android.model.CheckOut.CheckoutSuccessDetail;
import com.zalleren.android.model.Order.OrderItem;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.checkout.CheckOutSuccessRequest;
import com.zalleren.android.ui.widget.LoadingInfoView;
import com.zalleren.android.ui.widget.ResizeableImageView;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.Constants;
import com.zalleren.android.util.FileUtil;
import com.zalleren.android.util.GlideImageLoader;
import com.zalleren.android.util.ShoppingCartUtil;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Handles toolbar and footer clicks through onClick, and receives the detail request's result
 * through the onSuccess and onFailure overrides.
 */
public class CheckoutSuccessActivity extends SwipeBackBaseActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener, LoadingInfoView.RefreshListener {

    public static final ILogger logger = LoggerFactory.getLogger("CheckoutSuccessActivity");

    /**
     * Values of the FROM_TYPE extra: only WT_WU and CRIED_CARD carry the detail in SUCCESS_DATA,
     * and every other value makes onCreate fetch it.
     */
    public static final String WT_WU = "wt_wu";
    public static final String CRIED_CARD = "creidcart";
    public static final String GC_PAYMENT = "gc_payment";
    public static final String CYBERSOURCE_PAYMENT = "cybersource_payment";

    public static final String SUCCESS_DATA = "success_data";
    public static final String SUCCESS_DATA_STRING = "success_data_string";
    public static final String FROM_TYPE = "from_type";
    public static final String CHECKOUT_SESSIONKEY = "checkout_sessionkey";

    public TextView mTitle = null;
    public ImageView mShareImage;
    public ImageView mHomeImage;
    public ListView mListView;
    public View mHeaderView;
    public LoadingInfoView mLoadingInfoView = null;

    //listview head
    public TextView mNumberText;
    public TextView mTotalText;
    public TextView mCountText;
    public TextView mMethodText;

    //listview footer
    public View mFooter;
    public LinearLayout mRecommendContainer;
    public ResizeableImageView mRecommendImage;
    public TextView mRecommendText;
    public RelativeLayout mRecommendButton;
    public ImageView mRecommendBtnImage;
    public TextView mRecommendBtnText;

    public GlideImageLoader mImageLoader;

    public CheckOutListAdapter mCheckOutListAdapter;

    public String mFromType;
    public String mSheckoutSessionkey;

    /**
     * Stays null until the intent or a successful request supplies it; setUI and upFacebookEvent
     * dereference it without checks, so they must only run after it is set.
     */
    public CheckoutSuccessDetail mCheckouSuccessDetail;
    /**
     * Set only when one of the recommend flags is on; downloadApp parses it, so the footer
     * listener is attached only alongside it.
     */
    public String mRecommendUrl;
    /**
     * Chooses between the two store URLs in setUI and is sent as the channel parameter of the
     * Facebook purchase event.
     */
    public String mChannel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mImageLoader = new GlideImageLoader(this, R.drawable.cateloading);
        mChannel = FileUtil.loadString("current_channel");

        ShoppingCartUtil.reSetUnPreorderId(0);

        AppUtil.sendCheckOutSuccessIntent();

        setContentView(R.layout.checkout_success);

        mTitle = (TextView) findViewById(R.id.title);
        mTitle.setText(context.getString(R.string.Succeed));

        mShareImage = (ImageView) findViewById(R.id.buycar);
        mShareImage.setImageResource(R.drawable.actionbar_share_ic);
        mShareImage.setOnClickListener(this);

        mHomeImage = (ImageView) findViewById(R.id.back);
        mHomeImage.setImageResource(R.drawable.actionbar_home_ic);
        mHomeImage.setOnClickListener(this);

        mListView = (ListView) findViewById(R.id.goodslist);

        // Inflated here but attached to the list only in setUI, which adds it before setAdapter as
        // older ListView versions require.
        mHeaderView = inflater.inflate(R.layout.checkout_success_list_header, null);

        mFooter = inflater.inflate(R.layout.checkout_success_list_footer, null);
        mFooter.setClickable(true);

        mNumberText = (TextView) mHeaderView.findViewById(R.id.number_txt);
        mTotalText = (TextView) mHeaderView.findViewById(R.id.total_txt);
        mCountText = (TextView) mHeaderView.findViewById(R.id.count_txt);
        mMethodText = (TextView) mHeaderView.findViewById(R.id.method_txt);

        mRecommendContainer = (LinearLayout) mFooter.findViewById(R.id.recommend_container);
        mRecommendImage = (ResizeableImageView) mFooter.findViewById(R.id.recommend_img);
        mRecommendText = (TextView) mFooter.findViewById(R.id.recommend_text);
        mRecommendButton = (RelativeLayout) mFooter.findViewById(R.id.recommend_btn_layout);
        mRecommendBtnImage = (ImageView) mFooter.findViewById(R.id.app_img);
        mRecommendBtnText = (TextView) mFooter.findViewById(R.id.download_text);

        mLoadingInfoView = (LoadingInfoView) findViewById(R.id.nowallitem);
        mLoadingInfoView.setRefreshListener(this);

        Intent intent = getIntent();
        mFromType = intent.getStringExtra(FROM_TYPE);

        // With the detail already in the intent, the UI is built at once and no loading view is
        // shown.
        if (WT_WU.equals(mFromType) || CRIED_CARD.equals(mFromType)) {

            mCheckouSuccessDetail = (CheckoutSuccessDetail) intent
                    .getSerializableExtra(SUCCESS_DATA);

            setUI();

        } else if (GC_PAYMENT.equals(mFromType)) {
            mSheckoutSessionkey = intent.getStringExtra("checkoutsessionkey");
            getSuccessDetail();
        } else if (CYBERSOURCE_PAYMENT.equals(mFromType)) {
            mSheckoutSessionkey = intent.getStringExtra("checkoutsessionkey");
            getSuccessDetail();
        } else {
            mSheckoutSessionkey = intent.getStringExtra("checkoutsessionkey");
            getSuccessDetail();
        }

        // send broadcast
        Intent broadcastintent = new Intent();
        broadcastintent.setAction("ACTION_REFRESH_CART_DATA");
        broadcastintent.putExtra("ACTION_REFRESH_CART_DATA", "");
        // The shared cart count is cleared before the broadcast is sent, so receivers that refresh
        // the badge read the empty value.
        Constants.CART_COUNT = "";
        broadcastintent.addCategory(Intent.CATEGORY_DEFAULT);
        BoxApplication.getLocalBroadcastManager().sendBroadcast(broadcastintent);

        Track.getSingleton()
                .GAEventTrack(100, "Pay_Success_Page", "CheckoutSuccessActivity", "show",
                        "访问支付成功页", null);

        Track.getSingleton().GAEventTrack(100, "firebase_ecommerce", "ecommerce_purchase",
                "ecommerce_purchase", "", null);
        Track.getSingleton().GAScreenTrack(100, "ecommerce_purchase");

    }

    /**
     * Passes this activity as the request listener, so the response arrives in onSuccess or
     * onFailure, and both of those hide the loading view shown here.
     */
    private void getSuccessDetail() {
        CheckOutSuccessRequest checkOutSuccessRequest = new CheckOutSuccessRequest(this);
        checkOutSuccessRequest.get(mSheckoutSessionkey);

        mLoadingInfoView.showLoading();
        mLoadingInfoView.setVisibility(View.VISIBLE);
    }


    /**
     * Needs mCheckouSuccessDetail and its checkout_success_detail to be non-null; builds the list,
     * header and footer, then sends the purchase to every tracker.
     */
    private void setUI() {
        mCheckOutListAdapter = new CheckOutListAdapter(this,
                mCheckouSuccessDetail.checkout_success_detail.mOrderItemList);

        mListView.addHeaderView(mHeaderView);

        // recommendLITB wins when both flags are on; when neither is on, no footer is added and
        // mRecommendUrl stays null.
        if (Constants.recommendLITB) {
            mRecommendImage.setImageResource(R.drawable.litb_banner);
            mRecommendText.setText(R.string.litb_desc);
            mRecommendButton.setBackgroundResource(R.drawable.recommend_litb_btn_bg);
            mRecommendBtnImage.setImageResource(R.drawable.litb_ic);
            mRecommendBtnText.setTextColor(getResources().getColor(R.color.red));
            if ("Amazon".equals(mChannel)) {
                mRecommendUrl = "http://www.amazon.com/gp/mas/dl/android?p=com.zalleren.android";
            } else {
                mRecommendUrl = "https://play.google.com/store/apps/details?id=com.zalleren.android";
            }
            mRecommendContainer.setOnClickListener(this);

            mListView.addFooterView(mFooter);
        } else if (Constants.recommendMini) {
            mListView.addFooterView(mFooter);

            mRecommendImage.setImageResource(R.drawable.mini_banner);
            mRecommendText.setText(R.string.mini_desc);
            mRecommendButton.setBackgroundResource(R.drawable.recommend_mini_btn_bg);
            mRecommendBtnImage.setImageResource(R.drawable.mini_ic);
            mRecommendBtnText.setTextColor(getResources().getColor(R.color.mini_color));
            if ("Amazon".equals(mChannel)) {
                mRecommendUrl = "http://www.amazon.com/gp/mas/dl/android?p=com.miniinthebox.android";
            } else {
                mRecommendUrl = "https://play.google.com/store/apps/details?id=com.miniinthebox.android";
            }
            mRecommendContainer.setOnClickListener(this);
        }

        mListView.setAdapter(mCheckOutListAdapter);

        mNumberText.setText(mCheckouSuccessDetail.checkout_success_detail.display_order_id);
        mTotalText.setText(mCheckouSuccessDetail.checkout_success_detail.display_order_total);
        mCountText.setText(mCheckouSuccessDetail.checkout_success_detail.order_items_count);
        mMethodText.setText(
                mCheckouSuccessDetail.checkout_success_detail.display_payment_method);

        // The first success note replaces the recommend text, with everything up to and including
        // the first colon in black; for "Note: pay soon", indexOf gives 4, so the span covers
        // characters 0 to 5, "Note:".
        if (mCheckouSuccessDetail.checkout_success_detail_extra.mSuccessNoteList.size() > 0) {
            String text = mCheckouSuccessDetail.checkout_success_detail_extra.mSuccessNoteList
                    .get(0);

            int end = text.indexOf(":");
            SpannableString spannableString = new SpannableString(text);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.BLACK);
            spannableString.setSpan(colorSpan, 0, end + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            mRecommendText.setText(spannableString);
        }
        // Defaults that survive when parsing below fails, so the trackers still get a currency and
        // a zero amount.
        String paystyle = "";
        String currency = "USD";
        double money = 0;
        String orderid = mCheckouSuccessDetail.checkout_success_detail.order_id;

        // The steps run in order, so a non-numeric order_total throws first and keeps all three
        // defaults; an empty item list throws only at the currency step, after money and paystyle
        // are already set.
        try {
            money = Double.parseDouble(mCheckouSuccessDetail.checkout_success_detail.order_total);

            paystyle = mCheckouSuccessDetail.checkout_success_detail.order_ecommerce;
            currency = mCheckouSuccessDetail.checkout_success_detail.mOrderItemList.get(0).currency;
        } catch (Exception e) {
        }

        Track.getSingleton()
                .GAEventTrack(100, "transactions", orderid, paystyle, currency, null);

        // Google Analytics checkout tracking
        HashMap recordPath = new HashMap<>();
        // Sends the currency under the Google Analytics currency parameter key for the enhanced
        // purchase record.
        recordPath.put("&cu", currency);

        String method = "track_type_enhancement";

        TrackDataManager.getInstance()
                .insertTrackData(100, method,
                        "transactions",
                        TrackDataManager.getInstance()
                                .generatePurchaseTrackData(
                                        mCheckouSuccessDetail.checkout_success_detail), TrackDataManager
                                .getInstance()
                                .generatePurchaseLogData(mCheckouSuccessDetail.checkout_success_detail),
                        recordPath);

        // money goes as its Double string, so the default of 0 is sent as "0.0".
        Track.getSingleton().FireBaseEcommerceTrack(orderid, String.valueOf(money), currency);


        // report the order as an AdWords conversion
        AdWordsConversionReporter.reportWithConversionId(getApplicationContext(),
                "YOUR_CONVERSION_ID", "YOUR_CONVERSION_LABEL",
                mCheckouSuccessDetail.checkout_success_detail.order_ecommerce, true);

        // Runs last, after the analytics events, and reads the same detail fields again.
        upFacebookEvent();
    }

    /**
     * Logs a Facebook purchase with order_total as its value and the first item's currency,
     * falling back to USD when that is empty, then an AppsFlyer Purchase event with the ecommerce
     * string and order id; AppsFlyer's currency is always set to USD.
     */
    private void upFacebookEvent() {
        AppEventsLogger logger = AppEventsLogger.newLogger(this, Constants.FACEBOOK_ID);
        Bundle params = new Bundle();

        String display_order_id = mCheckouSuccessDetail.checkout_success_detail.display_order_id;
        OrderItem orderItem = mCheckouSuccessDetail.checkout_success_detail.mOrderItemList.get(0);
        String currency_code = orderItem.currency;
        if (TextUtils.isEmpty(currency_code)) {
            currency_code = "USD";
        }

        String item_count = mCheckouSuccessDetail.checkout_success_detail.order_items_count;
        params.putString("fb_content_type", "Product");
        params.putString("fb_num_items", item_count);
        params.putString("fb_content_id", display_order_id);
        params.putString("fb_currency", currency_code);
        params.putString("channel", mChannel);

        logger.logEvent("fb_mobile_purchase",
                Double.parseDouble(mCheckouSuccessDetail.checkout_success_detail.order_total),
                params);

        AppsFlyerHelper.INSTANCE.setCurrencyCode("USD");
        HashMap props = new HashMap<>();
        props.put("Purchase",
                mCheckouSuccessDetail.checkout_success_detail.order_ecommerce);
        props.put("OrderID", mCheckouSuccessDetail.checkout_success_detail.order_id);
        AppsFlyerHelper.INSTANCE
                .trackEvent(this, "Purchase", props);
    }

    /**
     * Backs the list with the order items; a null list shows zero rows and getItem returns null.
     */
    public class CheckOutListAdapter extends BaseAdapter {

        public ArrayList<OrderItem> mOderItemList;

        public CheckOutListAdapter(Context c, ArrayList<OrderItem> orderitemlist) {
            mOderItemList = orderitemlist;

        }

        @Override
        public int getCount() {
            if (mOderItemList != null) {
                return mOderItemList.size();
            } else {
                return 0;
            }
        }

        @Override
        public Object getItem(int arg0) {
            if (mOderItemList != null) {
                return mOderItemList.get(arg0);
            } else {
                return null;
            }
        }

        @Override
        public long getItemId(int arg0) {
            // Every row reports id 0, so the adapter offers no stable ids.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup arg2) {

            Holder ho = null;

            if (convertView == null) {

                ho = new Holder();

                convertView = inflater.inflate(R.layout.checkout_success_list_item, null);

                ho.goodsImage = (ImageView) convertView.findViewById(R.id.goods_image);
                ho.titleText = (TextView) convertView.findViewById(R.id.title_txt);
                ho.priceText = (TextView) convertView.findViewById(R.id.price_txt);
                ho.skusText = (TextView) convertView.findViewById(R.id.skus_txt);
                ho.qtyText = (TextView) convertView.findViewById(R.id.goods_qty_txt);

                convertView.setTag(ho);

            } else {
                ho = (Holder) convertView.getTag();
            }

            mImageLoader.loadImage(mOderItemList.get(position).thumbnail_img_url, ho.goodsImage);

            ho.titleText.setText(mOderItemList.get(position).item_name);
            OrderItem item = mOderItemList.get(position);
            // Formats the item total with its currency symbol on the left, per item, since items
            // carry their own currency.
            CountryExtKt.textSymbolLeftPrice(ho.priceText, item.currency, item.total_price);
            ho.qtyText.setText("qty " + item.item_qty);

            return convertView;
        }

    }

    /**
     * Caches one row's child views to avoid repeated lookups on recycled rows.
     */
    public class Holder {
        public ImageView goodsImage;
        public TextView titleText;
        public TextView priceText;
        public TextView skusText;
        public TextView qtyText;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                // Goes back to the existing RootActivity, clearing the activities above it, and
                // the go_home extra is read there through onNewIntent; the Back key does the same
                // in onKeyDown.
                Intent intent = new Intent(CheckoutSuccessActivity.this, RootActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("on_new_intent", "go_home");
                startActivity(intent);
                overridePendingTransition(R.anim.push_left_in,
                        R.anim.push_left_out);
                finish();

                break;
            case R.id.buycar:

                shareProduct();

                break;
            // Reachable only when setUI attached this listener, which happens only if a recommend
            // flag was on.
            case R.id.recommend_container:
                downloadApp();
                break;
        }
    }

    /**
     * When the Play Store package is installed, the intent is sent straight to its browser
     * activity; otherwise the VIEW intent resolves to whatever handles the URL.
     */
    private void downloadApp() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(mRecommendUrl));
        if (AppUtil.isAvilible("com.android.vending")) {
            intent.setClassName("com.android.vending", "com.android.vending.AssetBrowserActivity");

            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        startActivity(intent);
    }

    private void shareProduct() {
        // Returns without sharing while the detail is still loading or has no items.
        if (mCheckouSuccessDetail == null || mCheckouSuccessDetail.checkout_success_detail == null
                || mCheckouSuccessDetail.checkout_success_detail.mOrderItemList == null
                || mCheckouSuccessDetail.checkout_success_detail.mOrderItemList.size() == 0) {
            return;
        }

        ArrayList<OrderItem> orderItemList =
                mCheckouSuccessDetail.checkout_success_detail.mOrderItemList;
        // Shares the item with the highest total_price; for totals "5.0", "12.5", "12.5" the
        // second item is chosen, since the comparison is strict and a later tie does not replace
        // it.
        OrderItem maxOrderItem = orderItemList.get(0);
        Double max = Double.valueOf(maxOrderItem.total_price);
        for (int i = 1; i < orderItemList.size(); i++) {
            OrderItem lowOrderItem = orderItemList.get(i);
            Double low = Double.valueOf(lowOrderItem.total_price);

            if (low > max) {
                max = low;
                maxOrderItem = lowOrderItem;
            }
        }

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, "");

        String url = maxOrderItem.item_url;
        // Turns the item URL into the shareable link before it is appended to the share text.
        String shareUrl = MatchInterfaceFactory.getMatchInterface().getItemShareUrl(url);

        intent.putExtra(Intent.EXTRA_TEXT,
                getString(R.string.shopping_share_new_hot_product) + " "
                        + shareUrl);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(
                Intent.createChooser(intent,
                        getTitle()));

    }

    /**
     * The loading views are hidden on every result, before the request type is checked.
     */
    @Override
    public void onSuccess(RequestType br, Object result) {
        hideProgressBar();
        mLoadingInfoView.setVisibility(View.GONE);
        switch (br) {
            case TYPE_CHECKOUT_SUCCESS_GET:
                // A CallbackModel result leaves the detail null and the screen unfilled; any other
                // result is cast and shown.
                if (!(result instanceof CallbackModel)) {
                    mCheckouSuccessDetail = (CheckoutSuccessDetail) result;
                    setUI();
                }
                break;

            default:
                break;
        }
    }

    /**
     * On failure only the loading views are hidden, so the header and list stay unfilled.
     */
    @Override
    public void onFailure(RequestType br, Object result) {
        hideProgressBar();
        mLoadingInfoView.setVisibility(View.GONE);
    }

    @Override
    public void onRefresh() {

    }

    /**
     * Back goes to RootActivity like the home button instead of the previous screen; other keys
     * return false without calling super, leaving them unconsumed.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent(CheckoutSuccessActivity.this, RootActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("on_new_intent", "go_home");
            startActivity(intent);
            overridePendingTransition(R.anim.push_left_in,
                    R.anim.push_left_out);
            finish();
            overridePendingTransition(R.anim.push_right_in,
                    R.anim.push_right_out);
            return true;
        }
        return false;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Item taps only log the child count.
        logger.v("onItemClick - parent.getChildCount() = " + parent.getChildCount());
    }
}
