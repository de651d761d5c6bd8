/*
 * Hides and reveals a top bar, a header layout carrying the web view, and a bottom bar by
 * translating them as the user drags the web view vertically, and stretches the web view to fill
 * the space they free. onTouch turns each ACTION_MOVE into a raw-Y delta for onMove, and onFling
 * feeds a scaled step into the same path. Each bar keeps its offset in its m*Trans field. When a
 * step would leave that bar's range, the bar is animated to fully shown or fully hidden instead,
 * and the matching m*Auto flag blocks manual steps while the animation runs. The header also hosts
 * a banner ViewFlow whose auto-scroll timer is paused while the fragment is hidden or its view is
 * destroyed.
 */
package com.zalleren.android.ui.fragment;

import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.webkit.WebView;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorListener;

import com.zalleren.android.R;
import com.zalleren.android.model.Advertisement;
import com.zalleren.android.model.BusEvent;
import com.zalleren.android.ui.adapter.HomeBannerAdapter;
import com.zalleren.android.ui.widget.viewflow.CircleFlowIndicator;
import com.zalleren.android.ui.widget.viewflow.ViewFlow;
import com.zalleren.android.util.AppUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class HomePromotionFragment extends BaseWebJumpNativeFragment implements View.OnTouchListener, GestureDetector.OnGestureListener, ViewFlow.ViewSwitchListener {

    /**
     * Content height with every bar fully shown, computed lazily on the next move; -1 means it
     * must be recomputed after the layout changes.
     */
    public int mWebViewHeight = -1;
    public OnMoveListener mOnMoveLis;

    // beigin of animation
    public View mTop;
    public View mBottom;
    public View mHeaderBannerView;

    /**
     * Offsets kept by the move methods: top in [-top height, 0], header in [-(header height + top
     * height), 0], bottom in [0, bottom height].
     */
    public int mTopTrans;
    public int mBottomTrans;
    public int mHeaderTrans;

    public GestureDetector mGestureDetector;
    /**
     * Raw Y of the previous ACTION_MOVE; 0 means no earlier sample in the current gesture.
     */
    public float mY;
    public ViewFlow mViewFlow;
    public int mBannerCount = 0;
    /**
     * Banner index; it can exceed mBannerCount and is wrapped back into range when the fragment is
     * shown again.
     */
    public int mCurrentBannerPosition = 0;

    @Override
    public void onWebViewAttach(WebView view) {
        // do nothing
    }

    @Override
    public void onWebViewDestroy(WebView webView) {
        if (webView != null) {
            webView.clearAnimation();
            webView.clearDisappearingChildren();
            webView.destroyDrawingCache();
        }

        // Forces the next move to recompute the base height against a fresh layout.
        mWebViewHeight = -1;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        shouldClearCookies(true);
    }

    /**
     * Start and end callbacks toggle mIsBottomAuto, so manual steps in the move methods skip the
     * bottom bar while it animates.
     */
    public ViewPropertyAnimatorListener mBottomAnimationListener = new ViewPropertyAnimatorListener() {

        @Override
        public void onAnimationEnd(View arg0) {
            mIsBottomAuto = false;
        }

        @Override
        public void onAnimationCancel(View arg0) {
            mIsBottomAuto = false;
        }

        @Override
        public void onAnimationStart(View arg0) {
            mIsBottomAuto = true;
        }
    };
    /**
     * Shared by the header layout and web view animations in autoHeader, so mIsHeaderAuto clears
     * as soon as either one ends or is cancelled.
     */
    public ViewPropertyAnimatorListener mHeaderAnimationListener = new ViewPropertyAnimatorListener() {

        @Override
        public void onAnimationEnd(View arg0) {
            mIsHeaderAuto = false;
        }

        @Override
        public void onAnimationCancel(View arg0) {
            mIsHeaderAuto = false;
        }

        @Override
        public void onAnimationStart(View arg0) {
            mIsHeaderAuto = true;
        }
    };
    public boolean mIsHeaderAuto;
    public boolean mIsBottomAuto;

    /**
     * Snaps the bottom bar to 0 (shown) when upward is true, else to its full height (pushed below
     * the screen), and records the target in mBottomTrans.
     */
    public void autoBottom(boolean upward) {
        if (mBottom != null) {
            mBottomTrans = upward ? 0 : mBottom.getMeasuredHeight();
            ViewCompat.animate(mBottom).translationY(mBottomTrans).setListener(mBottomAnimationListener)
                    .setInterpolator(new DecelerateInterpolator(2.0f)).start();
        }
    }

    public ViewPropertyAnimatorListener mTopAnimationListener = new ViewPropertyAnimatorListener() {

        @Override
        public void onAnimationEnd(View arg0) {
            mIsTopAuto = false;
        }

        @Override
        public void onAnimationCancel(View arg0) {
            mIsTopAuto = false;
        }

        @Override
        public void onAnimationStart(View arg0) {
            mIsTopAuto = true;
        }
    };

    public boolean mIsTopAuto;

    /**
     * Slides the header layout and the web view together, either to 0 or up by the header height
     * plus the top height. mTop must be set whenever mHeaderLayout is, because its height is read
     * here without a check.
     */
    public void autoHeader(boolean upward) {
        if (mHeaderLayout != null) {
            mHeaderTrans = upward ? 0 : -(mHeaderLayout.getMeasuredHeight() + mTop.getMeasuredHeight());

            ViewCompat.animate(mHeaderLayout).translationY(mHeaderTrans).setListener(mHeaderAnimationListener)
                    .setInterpolator(new DecelerateInterpolator(2.0f)).start();
            ViewCompat.animate(mWebView).translationY(mHeaderTrans).setListener(mHeaderAnimationListener)
                    .setInterpolator(new DecelerateInterpolator(2.0f)).start();

        }
    }

    /**
     * Snaps the top bar to 0 or to minus its own height.
     */
    public void autoTop(boolean upward) {
        if (mTop != null) {
            mTopTrans = upward ? 0 : -mTop.getMeasuredHeight();
            ViewCompat.animate(mTop).translationY(mTopTrans).setListener(mTopAnimationListener).setInterpolator(new DecelerateInterpolator(2.0f)).start();
        }
    }

    /**
     * Must run before any move call for the top and bottom bars to take part. It also zeroes all
     * offsets, matching bars that are fully shown.
     */
    public void initHomePromotionAnim(View top, View bottom) {
        mTop = top;
        mBottom = bottom;

        mTopTrans = 0;
        mBottomTrans = 0;
        mHeaderTrans = 0;
    }

    private static final int MOVE_THRESHOLD = 10;

    /**
     * 随滑动距离移动top、header和bottom，内容区域高度自适应。
     */
    public void move(float distance) {

        // Base height is the screen height minus the status bar, the title bar dimension, the
        // header and the bottom bar. The two bars' current offsets are added back later.
        if (mWebViewHeight < 0) {
            mWebViewHeight = AppUtil.getScreenHeight() - AppUtil.getStatusBarHeight(getActivity())
                    - (int) (getActivity().getResources().getDimension(R.dimen.title_bar_height));
            if (mHeaderLayout != null) {
                mWebViewHeight = mWebViewHeight - mHeaderLayout.getMeasuredHeight();
            }
            if (mBottom != null) {
                mWebViewHeight = mWebViewHeight - mBottom.getMeasuredHeight();
            }
        }
        // Zero counts as upward here, unlike onMove, so a zero-length step that overflows a bar
        // snaps it to shown.
        boolean upward = distance >= 0;

        // handle top
        if (mTop != null && !mIsTopAuto && Math.abs(mTopTrans) <= mTop.getMeasuredHeight()) {
            // The top bar is clamped instead of snapped unless a single step exceeds its height.
            // For example, with a height of 100, an offset of -60 and a step of -50, the offset
            // becomes -100.
            if (Math.abs(distance) <= mTop.getMeasuredHeight()) {
                mTopTrans = Math.max(-mTop.getMeasuredHeight(), Math.min(0, (int) (mTopTrans + distance)));
                ViewCompat.setTranslationY(mTop, mTopTrans);
            } else {
                autoTop(upward);
            }
        }

        // handle header
        if (mHeaderLayout != null && !mIsHeaderAuto) {
            if (Math.abs(mHeaderTrans) <= mHeaderLayout.getMeasuredHeight() + mTop.getMeasuredHeight()) {
                if (Math.abs(mHeaderTrans + distance) <= mHeaderLayout.getMeasuredHeight() + mTop.getMeasuredHeight() && mHeaderTrans + distance <= 0) {

                    mHeaderTrans = (int) (mHeaderTrans + distance);
                    ViewCompat.setTranslationY(mHeaderLayout, mHeaderTrans);
                    if (mWebView != null) {
                        ViewCompat.setTranslationY(mWebView, mHeaderTrans);
                    }
                } else {
                    autoHeader(upward);
                }
            }
        }

        // handle bottom
        if (mBottom != null && !mIsBottomAuto && Math.abs(mBottomTrans) <= mBottom.getMeasuredHeight()) {
            // The bottom bar moves opposite to the drag. With a height of 80, an offset of 0 and a
            // step of -30, the offset becomes 30. A step of -90 exceeds the height and triggers
            // autoBottom instead.
            if (Math.abs(mBottomTrans + (-distance)) <= mBottom.getMeasuredHeight() && mBottomTrans + (-distance) >= 0) {
                mBottomTrans = (int) (mBottomTrans + (-distance));
                ViewCompat.setTranslationY(mBottom, mBottomTrans);
            } else {
                autoBottom(upward);
            }
        }

        if (mWebView != null) {
            // The web view grows by however far the header and bottom bars are currently pushed
            // off, so its visible area follows them.
            mWebView.setHeight(mWebViewHeight + Math.abs(mHeaderTrans) + Math.abs(mBottomTrans));
        }

        if (mOnMoveLis != null) {
            // Reports the negated raw step, whereas onMove reports the header's absolute offset.
            mOnMoveLis.onMoving(-distance, 0);
        }
    }

    /**
     * header、top和bottom随滑动距离移动，内容区域高度自适应。
     */
    public void onMove(float distance) {

        if (mWebViewHeight < 0) {
            mWebViewHeight = AppUtil.getScreenHeight() - AppUtil.getStatusBarHeight(getActivity())
                    - (int) (getActivity().getResources().getDimension(R.dimen.title_bar_height));
            if (mHeaderLayout != null) {
                mWebViewHeight = mWebViewHeight - mHeaderLayout.getMeasuredHeight();
            }
            if (mBottom != null) {
                mWebViewHeight = mWebViewHeight - mBottom.getMeasuredHeight();
            }
        }
        // A positive distance means the finger moved down, which reveals the bars; autoTop,
        // autoHeader and autoBottom treat true as "snap to 0".
        boolean upward = distance > 0;

        // handle top
        if (mTop != null && !mIsTopAuto && Math.abs(mTopTrans) <= mTop.getMeasuredHeight()) {
            // Unlike move, a step that would cross 0 or go past the full height snaps the bar
            // instead of clamping it. With a height of 100 and an offset of -30, a step of -80
            // gives -110, so autoTop(false) hides the bar completely.
            if (Math.abs(mTopTrans + distance) <= mTop.getMeasuredHeight() && mTopTrans + distance <= 0) {
                mTopTrans = (int) (mTopTrans + distance);
                ViewCompat.setTranslationY(mTop, mTopTrans);
            } else {
                autoTop(upward);
            }
        }

        // handle header
        if (mHeaderLayout != null && !mIsHeaderAuto) {
            if (Math.abs(mHeaderTrans) <= mHeaderLayout.getMeasuredHeight() + mTop.getMeasuredHeight()) {
                // The header range includes the top bar's height, so the header and web view can
                // travel up past the top bar's slot.
                if (Math.abs(mHeaderTrans + distance) <= mHeaderLayout.getMeasuredHeight() + mTop.getMeasuredHeight() && mHeaderTrans + distance <= 0) {

                    mHeaderTrans = (int) (mHeaderTrans + distance);
                    ViewCompat.setTranslationY(mHeaderLayout, mHeaderTrans);
                    if (mWebView != null) {
                        ViewCompat.setTranslationY(mWebView, mHeaderTrans);
                    }
                } else {
                    autoHeader(upward);
                }
            }
        }

        // handle bottom
        if (mBottom != null && !mIsBottomAuto && Math.abs(mBottomTrans) <= mBottom.getMeasuredHeight()) {
            if (Math.abs(mBottomTrans + (-distance)) <= mBottom.getMeasuredHeight() && mBottomTrans + (-distance) >= 0) {
                mBottomTrans = (int) (mBottomTrans + (-distance));
                ViewCompat.setTranslationY(mBottom, mBottomTrans);
            } else {
                autoBottom(upward);
            }
        }

        if (mWebView != null) {
            mWebView.setHeight(mWebViewHeight + Math.abs(mHeaderTrans) + Math.abs(mBottomTrans));
        }

        if (mOnMoveLis != null) {
            // The listener receives the header offset, not the step.
            mOnMoveLis.onMoving(mHeaderTrans, 0);
        }
    }

    /**
     * Sets the on move lis.
     *
     * @param onMoveLis the new on move lis
     */
    public void setOnMoveLis(OnMoveListener onMoveLis) {
        mOnMoveLis = onMoveLis;
    }

    public static interface OnMoveListener {

        void onMoving(float dx, float dy);

        void onMoveEnd();
    }

    @Override
    public boolean onDown(MotionEvent e) {

        return false;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

        // Only downward flings faster than 10 are used, scaled down tenfold. A velocityY of 800
        // becomes onMove(80), which usually reveals the bars.
        if (velocityY > MOVE_THRESHOLD) {
            onMove(velocityY / MOVE_THRESHOLD);
        }

        return false;
    }

    /**
     * Synchronize stats.
     *
     * @param distance the distance
     */
    public void synchronizeStats(float distance) {
        // Sets the header to an absolute offset instead of adding a step, so the caller can align
        // it with a position it already knows. Top and bottom bars are left alone.
        if (mWebViewHeight < 0) {
            mWebViewHeight = AppUtil.getScreenHeight() - AppUtil.getStatusBarHeight(getActivity())
                    - (int) (getActivity().getResources().getDimension(R.dimen.title_bar_height));
            if (mHeaderLayout != null) {
                mWebViewHeight = mWebViewHeight - mHeaderLayout.getMeasuredHeight();
            }
            if (mBottom != null) {
                mWebViewHeight = mWebViewHeight - mBottom.getMeasuredHeight();
            }
        }

        boolean upward = distance >= 0;

        // hande header
        if (mHeaderLayout != null && !mIsHeaderAuto) {
            if (Math.abs(mHeaderTrans) <= mHeaderLayout.getMeasuredHeight() + mTop.getMeasuredHeight()) {
                // Only offsets from 0 down to minus (header + top height) are applied; anything
                // else snaps the header open or shut.
                if (Math.abs(distance) <= mHeaderLayout.getMeasuredHeight() + mTop.getMeasuredHeight() && distance <= 0) {
                    mHeaderTrans = (int) distance;
                    ViewCompat.setTranslationY(mHeaderLayout, mHeaderTrans);
                    if (mWebView != null) {
                        ViewCompat.setTranslationY(mWebView, mHeaderTrans);
                    }
                } else {
                    autoHeader(upward);
                }
            }
        }

        if (mWebView != null) {
            mWebView.setHeight(mWebViewHeight + Math.abs(mHeaderTrans) + Math.abs(mBottomTrans));
        }
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
        System.out.println("===onScroll=" + dy);
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {

        return false;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {

            case MotionEvent.ACTION_MOVE:
                // The first move of a gesture only records its position, because mY is still 0 and
                // there is no previous sample.
                if (mY != 0) {
                    onMove(event.getRawY() - mY);
                }
                mY = event.getRawY();
                mGestureDetector.onTouchEvent(event);
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_OUTSIDE:
            case MotionEvent.ACTION_CANCEL:
                if (mOnMoveLis != null) {
                    mOnMoveLis.onMoveEnd();
                }
                // Clears the sample so the next gesture starts without a jump from the old
                // position.
                mY = 0;
                mGestureDetector.onTouchEvent(event);
                break;

            default:
                mGestureDetector.onTouchEvent(event);
                break;
        }
        // Returning false leaves the event for the web view, so it still scrolls normally while
        // the bars follow.
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View result = null;
        try {
            // If building the base view throws, or no web view results, an event named
            // "busevent_msg_no_webview" is posted on the default EventBus for other subscribers.
            result = super.onCreateView(inflater, container, savedInstanceState);
        } catch (Exception e) {
            e.printStackTrace();

            BusEvent notifyToBrandFragment;
            notifyToBrandFragment = new BusEvent("busevent_msg_no_webview");
            EventBus.getDefault().post(notifyToBrandFragment);
            return null;
        }

        if (result == null || mWebView == null) {
            BusEvent notifyToBrandFragment;
            notifyToBrandFragment = new BusEvent("busevent_msg_no_webview");
            EventBus.getDefault().post(notifyToBrandFragment);
            return result;
        }
        if (mHeaderLayout != null) {
            if (mHeaderBannerView != null) {
                // The banner is added before the header view, so it comes first in mHeaderLayout's
                // child order.
                mHeaderLayout.addView(mHeaderBannerView);
            }
            if (mHeader != null) {
                mHeaderLayout.addView(mHeader);
            }
        }
        // The detector uses the application context and this fragment as its listener, which
        // supplies the onFling steps.
        mGestureDetector = new GestureDetector(getActivity().getApplicationContext(), this);
        mWebView.setOnTouchListener(this);

        // Clears animation flags and cached sizes left from a previous view of the same fragment
        // instance.
        mIsHeaderAuto = false;
        mIsBottomAuto = false;
        mIsTopAuto = false;
        mWebViewHeight = -1;
        mCurrentBannerPosition = 0;
        return result;
    }

    @Override
    public void onDestroyView() {
        if (mViewFlow != null) {
            // Stops banner auto-scrolling before the view is torn down.
            mViewFlow.stopAutoFlowTimer();
        }
        super.onDestroyView();
    }

    public View mHeader;

    /**
     * Must be called before onCreateView for the view to be placed in the header.
     */
    public void addHeader(View headerView) {
        mHeader = headerView;
    }

    public void addBannerHeader(View headerView) {
        mHeaderBannerView = headerView;
    }

    /**
     * Binds banners to the ViewFlow inside the banner header, with a side buffer equal to the
     * banner count, and starts at index mBannerCount, which onHiddenChanged wraps to 0. Nothing
     * happens if no banner header was added. Auto-scrolling starts only with two or more banners.
     */
    public void refreshBannerHeaderData(ArrayList<Advertisement.AdvertisementItem> list, HomeBannerAdapter.OnItemClickListener onItemClickListener, HomeBannerAdapter bannerAdapter) {
        if (mHeaderBannerView == null) {
            return;
        }
        mViewFlow = (ViewFlow) mHeaderBannerView.findViewById(R.id.home_viewflow);
        CircleFlowIndicator indic = (CircleFlowIndicator) mHeaderBannerView.findViewById(R.id.home_circleflowindic);
        mBannerCount = list.size();
        mViewFlow.setAdapter(bannerAdapter, mBannerCount);
        mViewFlow.setSideBuffer(mBannerCount);
        mCurrentBannerPosition = mBannerCount;
        mViewFlow.setOnViewSwitchListener(this);
        if (mBannerCount > 1) {
            indic.setVisibility(View.GONE);
            mViewFlow.startAutoFlowTimer();
        } else {
            indic.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSwitched(View view, int position) {
        // Stores position + 1, so wrapping by the count in onHiddenChanged gives the index to
        // restore. For example, with 3 banners and position 5 the value is 6, and 6 % 3 = 0.
        mCurrentBannerPosition = position + 1;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (mViewFlow != null) {
            if (hidden) {
                // The banner timer runs only while the fragment is visible.
                mViewFlow.stopAutoFlowTimer();
            } else {
                // Wraps the stored position back into [0, count). Skipped when there are no
                // banners.
                if (mBannerCount > 0) {
                    mCurrentBannerPosition = mCurrentBannerPosition % mBannerCount;
                    mViewFlow.setSelection(mCurrentBannerPosition);
                    mViewFlow.startAutoFlowTimer();
                }
            }
        }
        super.onHiddenChanged(hidden);
    }

    /**
     * 从headerlayout中移除某个view
     */
    public void removeHeaderView(View view) {
        if (mHeaderLayout == null || view == null) {
            return;
        }

        mHeaderLayout.removeView(view);
        // Removing a header child changes the space available, so the base height is recomputed on
        // the next move.
        mWebViewHeight = -1;
    }

}
