/*
 * Implements eleven callback interfaces from several libraries and app screens, each forwarding to
 * a static handler with the captured target cast to the class that handler needs. Only accept,
 * onActivityResult and onItemClick read type; the other callbacks depend on the target's class
 * alone. The target must match the callback invoked, and where type is read it must match the type
 * too, or the cast throws ClassCastException. run ignores both target and type.
 */
package com.zalleren.android.business.order.v2.returnorexchange;

import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.android.volley.Response;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.zalleren.android.business.productitem.ProductListGridItemWithColor;
import com.zalleren.android.business.review.v2.ReviewResultActivity;
import com.zalleren.android.business.searchv2.SearchWordsActivity;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.OctetStreamUploadRequest;
import com.zalleren.android.ui.view.LitbRatingBar;
import com.zalleren.android.ui.widget.CommunityDetailVideoPlayer;
import com.zalleren.android.ui.widget.ProductReviewLayout;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.stripe.android.stripe3ds2.views.ChallengeZoneWebView;
import com.stripe.android.stripe3ds2.views.ThreeDS2WebViewClient;
import com.twitter.sdk.android.tweetcomposer.ComposerView;
import com.twitter.sdk.android.tweetcomposer.internal.util.ObservableScrollView;
import com.zhihu.matisse.internal.ui.PreviewItemFragment;

import io.sentry.ILogger;
import io.sentry.Scope;
import io.sentry.ScopeCallback;
import io.sentry.android.core.internal.gestures.SentryGestureListener;
import io.sentry.util.HintUtils;
import io.sentry.util.LogUtils;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

public final class CallbackRouter implements ActivityResultCallback, OnItemClickListener, OnLoadMoreListener, Response.Listener, GSYVideoProgressListener, LitbRatingBar.OnRatingChangeListener, ThreeDS2WebViewClient.OnHtmlSubmitListener, ObservableScrollView.ScrollViewListener, ImageViewTouch.OnImageViewTouchSingleTapListener, ScopeCallback, HintUtils.SentryHintFallback {
    // Selects which handler a callback calls where one interface serves several targets.
    public final int type;
    /**
     * Stored as Object and cast at each call, for example to ILogger in accept for type 10, or to
     * ApologizeActivity in onActivityResult for type 0.
     */
    public final Object target;

    public CallbackRouter(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * Type 10 passes clazz, value and the ILogger target to LogUtils.logNotInstanceOf. Every other
     * type hands value to the target as a SentryNullableConsumer and drops clazz.
     */
    @Override
    public void accept(Object value, Class clazz) {
        switch (this.type) {
            case 10:
                LogUtils.logNotInstanceOf(clazz, value, (ILogger) this.target);
                return;
            default:
                ((HintUtils.SentryNullableConsumer) this.target).accept(value);
                return;
        }
    }

    /**
     * Type 0 sends the result to ApologizeActivity, and any other type, 1 for instance, sends it
     * to ReturnOrExchangeListActivity, so the target must be the matching activity.
     */
    @Override
    public void onActivityResult(Object result) {
        switch (this.type) {
            case 0:
                ApologizeActivity.onLauncherResult((ApologizeActivity) this.target, (ActivityResult) result);
                return;
            default:
                ReturnOrExchangeListActivity.onLauncherResult((ReturnOrExchangeListActivity) this.target, (ActivityResult) result);
                return;
        }
    }

    /**
     * The submitted html is forwarded untouched together with the target; type plays no part.
     */
    @Override
    public void onHtmlSubmit(String html) {
        ChallengeZoneWebView.a((ChallengeZoneWebView) this.target, html);
    }

    /**
     * Type 0 routes to ProductListGridItemWithColor and any other type to SearchWordsActivity,
     * each receiving the adapter, view and position unchanged.
     */
    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        switch (this.type) {
            case 0:
                ProductListGridItemWithColor.onColorItemClick((ProductListGridItemWithColor) this.target, baseQuickAdapter, view, position);
                return;
            default:
                SearchWordsActivity.onWordItemClick((SearchWordsActivity) this.target, baseQuickAdapter, view, position);
                return;
        }
    }

    /**
     * Ignores type; the target must be a ReviewResultActivity.
     */
    @Override
    public void onLoadMore() {
        ReviewResultActivity.loadMoreReviews((ReviewResultActivity) this.target);
    }

    /**
     * All four progress values are forwarded in the order received, and type is ignored.
     */
    @Override
    public void onProgress(int progress, int secondaryProgress, int currentPosition, int duration) {
        CommunityDetailVideoPlayer.onVideoProgress((CommunityDetailVideoPlayer) this.target, progress, secondaryProgress, currentPosition, duration);
    }

    @Override
    public void onRatingChange(float rating) {
        ProductReviewLayout.onRatingChanged((ProductReviewLayout) this.target, rating);
    }

    /**
     * The response is cast to String and the target to OctetStreamUploadRequest; a non-String
     * response throws ClassCastException.
     */
    @Override
    public void onResponse(Object response) {
        HttpManager.onUploadResponse((OctetStreamUploadRequest) this.target, (String) response);
    }

    @Override
    public void onScrollChanged(int scrollY) {
        ComposerView.c((ComposerView) this.target, scrollY);
    }

    @Override
    public void onSingleTapConfirmed() {
        PreviewItemFragment.a((PreviewItemFragment) this.target);
    }

    /**
     * Clears the transaction on the given Scope and uses neither target nor type, so any instance
     * can serve as this ScopeCallback.
     */
    @Override
    public void run(Scope scope) {
        scope.clearTransaction();
    }
}
