package com.zalleren.android.ui.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import com.zalleren.android.R;
import com.zalleren.android.extensions.CountryExtKt;
import com.zalleren.android.match.MatchInterfaceFactory;
import com.zalleren.android.model.BabyReview;
import com.zalleren.android.model.JoinSuperSaleInfo;
import com.zalleren.android.model.ProductInfo;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.promotion.PromotionIsWinnerRequest;
import com.zalleren.android.ui.adapter.BabyReviewsAdapter;
import com.zalleren.android.ui.view.CustomDialog;
import com.zalleren.android.ui.view.CustomScrollView;
import com.zalleren.android.ui.view.GroupBuyDetailCountingView;
import com.zalleren.android.ui.view.SkuContentView;
import com.zalleren.android.ui.view.TBLayout;
import com.zalleren.android.ui.widget.CircleImageView;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.FileUtil;
import com.zalleren.android.util.NoDoubleClickListener;

import java.net.HttpCookie;
import java.util.ArrayList;
import java.util.List;

public class ProductDetailABSlideFragment extends BaseFragment implements TBLayout.OnPullListener, TBLayout.OnPageChangedListener, CustomScrollView.OnScrollViewListener {

    public SkuContentView mSkuContentView;

    public BabyReviewsAdapter mBabyReviewsAdapter;

    public CustomDialog mGroupBuyGuideDialog;

    public ArrayList<BabyReview> mReviewDataList;

    /**
     * Zero means a normal purchase; any positive value means a group-buy add.
     */
    public int mAddType = 0;

    public ImageView mAddCart;
    public LayoutInflater mInflater;
    public Dialog mMadeOrderDialog;

    public Dialog mLightningSaleCowntDownDialog;

    public boolean isLightningSaleCountOn = false;

    public TextView mCountDownTimmer;
    public ProductInfo mProductInfo;

    public ViewPager mTopImgsViewPager;

    public OnTitleBarAlphaChangeListener mTitleBarAlphaChangeListener;

    public LinearLayout mSelectAttrsLayout;

    public void setCustomSelectSku(String skuSelectedData){
        if(mSkuContentView != null){
            mSkuContentView.setCurrentSelectSkuData(skuSelectedData);
        }
    }

    public void setTitleBarAlphaChangeListener(OnTitleBarAlphaChangeListener mTitleBarAlphaChangeListener) {
        this.mTitleBarAlphaChangeListener = mTitleBarAlphaChangeListener;
    }

    public void setTopImgsViewflowSelection(int position){
        if (mTopImgsViewPager != null) {
            // Jumps straight to the page without a scroll animation.
            mTopImgsViewPager.setCurrentItem(position, false);
        }
    }


    public static final class GroupHolder{
        public GroupBuyDetailCountingView mCountDownView;
        public RelativeLayout mGroupDetailLayout;
        public CircleImageView mHeaderIcon;
        public RelativeLayout mJoinGroupLayout;
        public TextView mNeedCount;
    }


    public void showGroupBuyFailedReasonDialog(int title,int msg){
        View view = mInflater.inflate(R.layout.place_order_reson_dialog, null);
        TextView infoTv = (TextView)view.findViewById(R.id.info_tv);

        // msg and title are string resource ids, not literal text.
        infoTv.setText(msg);
        CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
        builder.setContentView(view);
        builder.setPositiveButton(R.string.OK, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setTitle(title);
        // The dialog is rebuilt on every call, unlike the cached guide dialog.
        builder.create(true).show();
    }


    public void showGroupBuyGuideDetailDialog(){
        // The guide dialog is built once and reused, so the price and member count shown stay
        // those of the first call even if mProductInfo changes later.
        if (mGroupBuyGuideDialog == null){
            View dialogFrame = mInflater.inflate (R.layout.group_buy_guide_detail_dialog, null);
            TextView titleTv = (TextView)dialogFrame.findViewById(R.id.guide_title);
            titleTv.setText(R.string.group_buy_guide);
            titleTv.getPaint().setFakeBoldText(true);

            StringBuilder gustBuilder = new StringBuilder();

            String ruleStr = mContext.getString(R.string.group_buy_group_buying_is_now);
            String price = CountryExtKt.textSymbolLeftPrice(mProductInfo.group_buying_price.doubleValue(),mProductInfo.currency);
            // The format string expects the symbol-prefixed group price first and the member count
            // second.
            gustBuilder.append(String.format(ruleStr,price,mProductInfo.groupbuy_member_num)).append("\n\n");
            gustBuilder.append(mContext.getString(R.string.group_buy_participation_rule)).append("\n\n 1.");
            gustBuilder.append(mContext.getString(R.string.group_buy_place_an_order)).append("\n\n 2.");
            gustBuilder.append(mContext.getString(R.string.group_buy_share_the_product)).append("\n\n 3.");
            gustBuilder.append(mContext.getString(R.string.group_buy_complete_the_group_need)).append("\n\n 4.");

            gustBuilder.append(mContext.getString(R.string.group_buy_shipment_and_delivery)).append("\n\n ");

            String tip1 = mContext.getString(R.string.group_buy_tip_1_1);
            // 有效时间以秒计，换算成小时
            String leftSpace = String.format(tip1,mProductInfo.groupbuy_member_num -1,Long.valueOf(mProductInfo.groupbuy_effective_time) / (60 * 60));
            gustBuilder.append(leftSpace).append("\n\n ").append(mContext.getString(R.string.group_buy_tip_2));
            TextView guidText = (TextView)dialogFrame.findViewById(R.id.guide_detail);
            guidText.setText(gustBuilder.toString());

            CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
            builder.setContentView(dialogFrame);
            builder.setPositiveButton(R.string.OK, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });

            mGroupBuyGuideDialog = builder.create();

        }

        mGroupBuyGuideDialog.show();

    }


    public NoDoubleClickListener mOnclickListener ;

    public void showLightningCown(final JoinSuperSaleInfo saleInfo){
        // Guard so a second call while the countdown dialog is up does not stack another dialog
        // and timer; the flag is cleared only in onFinish.
        if(isLightningSaleCountOn){
            return;
        }

        isLightningSaleCountOn = true;

        mLightningSaleCowntDownDialog = new Dialog(getActivity(), R.style.DialogStyle);

        // Not cancelable, so the user cannot back out of the countdown; the dialog is dismissed
        // only when the timer finishes.
        mLightningSaleCowntDownDialog.setCancelable(false);
        View lightningCountDownView = mInflater.inflate(R.layout.lightning_sale_countdown_layout,null);

        mLightningSaleCowntDownDialog.setContentView(lightningCountDownView);
        Window dialogWindow = mLightningSaleCowntDownDialog.getWindow();
        Display d = getActivity().getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.alpha = 0.5f; // 透明度
        // The dialog window covers the full display at half opacity so it dims the whole page
        // behind the countdown.
        lp.width = d.getWidth(); // 宽度
        lp.height = d.getHeight(); // 高度

        dialogWindow.setAttributes(lp);
        mCountDownTimmer = (TextView)lightningCountDownView.findViewById(R.id.countdown_time);
        //同时收起skuPopupLayout界面
        hidePopUpSkuView();

        mLightningSaleCowntDownDialog.show();

        //倒数10秒钟
        CountDownTimer lightningSaleCountDownTimer = new CountDownTimer(11000,1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mCountDownTimmer.setText(new StringBuilder("").append(millisUntilFinished / 1000).toString());
            }

            @Override
            public void onFinish() {
                mLightningSaleCowntDownDialog.dismiss();
                isLightningSaleCountOn = false;

                // With a null saleInfo the dialog still closes but no winner request is sent and
                // the add buttons stay clickable.
                if(saleInfo != null){
                    PromotionIsWinnerRequest promotionIsWinnerRequest = new PromotionIsWinnerRequest(ProductDetailABSlideFragment.this);
                    promotionIsWinnerRequest.get(mProductInfo.item_id,mProductInfo.lightningSaleRuleId);
                    // Attribute selection and add-to-cart are disabled while the winner result is
                    // pending; nothing in this class turns them back on.
                    mSelectAttrsLayout.setClickable(false);
                    mAddCart.setClickable(false);
                }

            }
        };
        lightningSaleCountDownTimer.start();

    }

    public void showMadeToOrderDialog(){
        // A new dialog is created on every call, replacing the reference to any earlier one.
        mMadeOrderDialog = new Dialog(getActivity(), R.style.DialogStyle);

        View madeOrderView = mInflater.inflate(R.layout.made_order_dialog,null);

        mMadeOrderDialog.setContentView(madeOrderView);
        Window dialogWindow = mMadeOrderDialog.getWindow();
        Display d = getActivity().getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值

        // The made-to-order dialog is 70% of the display width, e.g. 756 px on a 1080 px screen.
        lp.width = (int) (d.getWidth() * 0.7); // 宽度

        dialogWindow.setAttributes(lp);

        mMadeOrderDialog.show();

        // The OK button uses the shared mOnclickListener, which must be set before this is called
        // or the button does nothing.
        madeOrderView.findViewById(R.id.ok_button).setOnClickListener(mOnclickListener);

    }

    public void synCookies(Context context, String url) {
        // createInstance must be called before getInstance is used at the end of this method.
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);

        String pref_country = FileUtil.loadString("pref_country");
        String tokenStr = AppUtil.handleSessionKey(AppUtil.getAppContext(), 0, null);
        String pref_language = FileUtil.loadString("pref_language");
        String pref_currency = FileUtil.loadString("pref_currency");

        String ci_sid = FileUtil.loadString("pref_sid");
        String pref_email = FileUtil.loadString("pref_email");

        String cokkieHost = MatchInterfaceFactory.getMatchInterface().getCookieHost();

        // Every cookie is marked Secure with SameSite=None, so it is sent only over HTTPS and also
        // on cross-site requests.
        cookieManager.setCookie(url, "ci-language=" + pref_language + ";domain=" + cokkieHost + ";path=/;Secure;SameSite=None");
        cookieManager.setCookie(url, "ci-currency=" + pref_currency + ";domain=" + cokkieHost + ";path=/;Secure;SameSite=None");
        cookieManager.setCookie(url, "ci-country=" + pref_country + ";domain=" + cokkieHost + ";path=/;Secure;SameSite=None");
        cookieManager.setCookie(url, "ci_sid=" + ci_sid + ";domain=" + cokkieHost + ";path=/;Secure;SameSite=None");
        cookieManager.setCookie(url, "ci-client=android;domain=" + cokkieHost + ";path=/;Secure;SameSite=None");
        cookieManager.setCookie(url, "case-origin=android-litb;domain=" + cokkieHost + ";path=/;Secure;SameSite=None");
        cookieManager.setCookie(url, "app_key=APP_KEY_PLACEHOLDER;domain=" + cokkieHost + ";path=/;Secure;SameSite=None");
        cookieManager.setCookie(url, "app_secret=APP_SECRET_PLACEHOLDER;domain=" + cokkieHost + ";path=/;Secure;SameSite=None");
        cookieManager.setCookie(url, "sessionKey=" + tokenStr + ";domain=" + cokkieHost + ";path=/;Secure;SameSite=None");
        cookieManager.setCookie(url, "ci-email="+ pref_email +";domain=" + cokkieHost + ";path=/;Secure;SameSite=None");

        String ex_args = AppUtil.getVersionEncode();
        // ex_args is written only when non-empty, so no blank ex_args cookie is set.
        if (!TextUtils.isEmpty(ex_args)) {
            cookieManager.setCookie(url, "ex_args=" + ex_args + ";domain=" + cokkieHost + ";path=/;Secure;SameSite=None");
        }

        //将服务端返回的__cust写入cookie
        List<HttpCookie> serverCookies = HttpManager.getInstance().getCookies();
        String mDefalutHost = MatchInterfaceFactory.getMatchInterface().getApiHost();
        if (serverCookies != null && serverCookies.size() > 0) {
            for (HttpCookie cookie : serverCookies) {
                // Only the first __cust cookie whose domain is contained in the API host is
                // copied; cookies from other domains are ignored.
                if (cookie.getName().equals("__cust") && mDefalutHost.contains(cookie.getDomain())) {
                    // No domain attribute is set here, unlike the other cookies, so this cookie is
                    // scoped by the url passed in.
                    cookieManager.setCookie(url, "__cust=" + cookie.getValue() + ";path=/;Secure;SameSite=None");
                    break;
                }
            }
        }

        // Flushes the cookies set above so the web view can read them when it loads the url.
        CookieSyncManager.getInstance().sync();

    }

    public void updateCustomSkuPrice(double currentDefaultPrice,double currentPromotionPrice, double groupBuyPrice ){
        // Does nothing until both the SKU view and product info are set.
        if(mSkuContentView != null && mProductInfo != null){
            // A positive mAddType selects the group-buy price; otherwise the promotion or default
            // price is used depending on is_promotions.
            if(mAddType > 0){
                // Non-positive or NaN prices fall back to the product's stored price, so the SKU
                // view never shows zero or NaN.
                if(groupBuyPrice <= 0 || Double.isNaN(groupBuyPrice)){
                    groupBuyPrice = mProductInfo.group_buying_price.doubleValue();
                }

                mSkuContentView.updatePriceBySelectedSku(mProductInfo.currency,groupBuyPrice);

            }else {

                if(mProductInfo.is_promotions){

                    if(currentPromotionPrice <= 0 || Double.isNaN(currentPromotionPrice)){
                        currentPromotionPrice = mProductInfo.sale_price;
                    }

                    mSkuContentView.updatePriceBySelectedSku(mProductInfo.currency,currentPromotionPrice);
                }else {
                    if(currentDefaultPrice <= 0 || Double.isNaN(currentDefaultPrice)){
                        currentDefaultPrice = mProductInfo.sale_price;
                    }

                    mSkuContentView.updatePriceBySelectedSku(mProductInfo.currency,currentDefaultPrice);
                }

            }

        }
    }

    public void updateReply(int review_id, int updateReplyCount) {
        // Returns quietly when reviews have not been loaded yet.
        if(mReviewDataList == null){
            return;
        }
        for (BabyReview mBabyReview : mReviewDataList) {
            // Review ids are strings, so the int id is compared as text; only the first match is
            // updated and the list is redrawn once.
            if(mBabyReview.review_id.equalsIgnoreCase(String.valueOf(review_id))){
                mBabyReview.reply_count = updateReplyCount;
                mBabyReviewsAdapter.notifyDataSetChanged();
                break;
            }
        }
    }


    public interface OnTitleBarAlphaChangeListener {
        public void onLightningSaleVisibleListener( boolean isShow);
        public void onLightningSaleListener(float alpha);
        public void onAlphaChangeListener(float alpha);
    }

}
