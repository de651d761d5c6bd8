package com.zalleren.android.ui.fragment;

import android.content.BroadcastReceiver;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;

import com.appsflyer.AppsFlyerLib;
import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.common.api.GoogleApiClient;
import com.zalleren.android.R;
import com.zalleren.android.application.BoxApplication;
import com.zalleren.android.model.BabyReview;
import com.zalleren.android.model.BusEvent;
import com.zalleren.android.model.ModuleItem;
import com.zalleren.android.model.ProductInfo;
import com.zalleren.android.model.ProductPhotoItem;
import com.zalleren.android.model.RelatedCategory;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.ui.adapter.ProductDetailNewTopImgPagerAdapter;
import com.zalleren.android.ui.view.AlertDialog;
import com.zalleren.android.ui.view.CustomDialog;
import com.zalleren.android.ui.view.CustomScrollView;
import com.zalleren.android.ui.view.GroupBuyCountingView;
import com.zalleren.android.ui.view.GroupBuyNewCountingView;
import com.zalleren.android.ui.view.SkuContentNewProductView;
import com.zalleren.android.ui.view.fliptimerview.CountDownTimerView;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.JupiterLogUtil;
import com.zalleren.android.util.LocalFavorites;
import com.zalleren.android.util.ToastUtil;

import helper.ui.res.dimen.MessageBuilder;
import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Product detail screen with a top image pager, scroll-driven title bar alpha, countdown views and
 * several parallel requests. The loading view is dismissed only after all the main requests have
 * answered.
 */
public class ProductDetailWaterfallFragmentV2 extends BaseFragment implements CustomScrollView.OnScrollViewListener, ProductDetailFootWaterFallFragment.OnHeadersVisibilityChangedListener {

    public BroadcastReceiver mRefreshReceiver;

    /**
     * Id
     */
    public String mProductID;
    public String mPrmCode;
    public String mTopCategoryId;
    public ProductInfo mProductInfo;

    public ConstraintLayout mTopImgs;
    public ProductDetailFootWaterFallFragment mListView;
    public GroupBuyCountingView mGroupCountDownView;
    public CountDownTimerView mCountTimer;
    public boolean isLitb;
    public GroupBuyNewCountingView mGroupBuyNewCountingDownView;
    public ArrayList<ModuleItem> mAddModuleList;
    public LinearLayout mLayoutBrandProductItemList;
    public View mSimilarProductsArea;
    public View mAreaYoumayalsolike;

    public TextView mTopImgPageNum;


    /**
     * Data
     **/
    public ArrayList<ProductPhotoItem> mProductPhotoList;
    public ProductDetailNewTopImgPagerAdapter mTopImgPagerAdapter;
    public ArrayList<BabyReview> mReviewDataList;
    public ArrayList<RelatedCategory> mRelatedCategories;
    public boolean mIsProductPhotoDataLoaded;
    public boolean mIsProductDetailLoaded;
    public boolean needLoadDetail;
    public boolean mIsProductPhotoSuccessResponse;
    public boolean mIsDetailSuccessResponse;
    public boolean mIsDetailForAppSuccessResponse;
    public boolean mIsSpecificationsResponse;
    public boolean mIsReviewResponse;
    public boolean mIsKeyFeatureRponse;
    public boolean mIsFreeGiftEmpty;

    public boolean mIsVisible;

    public ArrayList<Integer> likeList;
    public CustomDialog mGroupBuyGuideDialog;
    public GroupBuyGuidePopupWindow mGroupDetailPopupWindow;
    public Action mViewAction;
    public GoogleApiClient mClient;
    public TextView mNumHint;
    public PayZeroGuidePopupWindow mPayZeroGuidePopupWindow;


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

    public interface OnTitleBarAlphaChangeListener {
        void onAlphaChangeListener(float alpha);

        void onLightningSaleListener(float alpha);
        void onLightningSaleVisibleListener(boolean isOP);
    }

    public Animation mSkuOutAnimation;
    public OnTitleBarAlphaChangeListener mTitleBarAlphaChangeListener;
    public SkuContentNewProductView mSkuContentView;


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
            AppsFlyerLib.getInstance().trackEvent(mContext, "product_page", props);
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
        float dis = MessageBuilder.adjustByDimen(mContext, R.dimen.dip_size_300px, mTopImgs.getHeight());
        int alphaHeight = (int) MessageBuilder.adjustByDimen(mContext, R.dimen.title_bar_height, dis);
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
        dis = MessageBuilder.adjustByDimen(mContext, R.dimen.dip_size_670px, mTopImgs.getHeight());
        dis = MessageBuilder.adjustByDimen(mContext, R.dimen.dip_size_140px, dis);

        alphaHeight = (int) MessageBuilder.adjustByDimen(mContext, R.dimen.title_bar_height, dis);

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
}
