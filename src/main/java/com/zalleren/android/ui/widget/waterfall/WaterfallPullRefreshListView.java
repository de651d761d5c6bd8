/*
 * A multi-column list view that adds a load-more footer, touch tracking and pass-through helpers
 * for ProductDetailFooter. A WaterfallViewFooter is attached at construction. removeLoadMoreView
 * swaps it for an end view supplied by the caller, and addLoadMoreView puts it back;
 * mIsRemoveLoadMoreView keeps these two calls paired. dispatchTouchEvent swallows all touches
 * while blocking is on and the linked fragment reports loading. Otherwise it tracks whether the
 * gesture may still be horizontal, while onTouchEvent records the vertical drag direction.
 */
package com.zalleren.android.ui.widget.waterfall;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalleren.android.R;
import com.zalleren.android.model.ProductInfo;
import com.zalleren.android.model.RelatedCategory;
import com.zalleren.android.ui.fragment.BaseWaterFallFragment;

import java.util.ArrayList;

public class WaterfallPullRefreshListView extends com.zalleren.android.ui.widget.waterfall.MultiColumnListView {
    private WaterfallViewFooter mFooter;
    private int mLastY;
    private int mStartX;
    private int mStartY;
    private int mTouchSlop;
    /**
     * -1 when no move beyond the slop has been seen, 0 when the finger moved up, 1 when it moved
     * down.
     */
    private int mScrollDirection = -1;
    /**
     * Set true on each down and cleared by up, cancel, or a mainly vertical move past the touch
     * slop; it stays false until the next down.
     */
    private boolean mIsTouchMoveHorizon = false;
    private BaseWaterFallFragment mBaseWaterFallFragment;
    private View mEndFooterView = null;
    private boolean mIsRemoveLoadMoreView = false;
    /**
     * Defaults to true, but it only blocks touches once a fragment has been set and that fragment
     * reports loading.
     */
    private boolean mBlockUI = true;

    public WaterfallPullRefreshListView(Context context) {
        super(context);
        this.initListView(context, null);
    }

    public WaterfallPullRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initListView(context, attrs);
    }

    public WaterfallPullRefreshListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.initListView(context, attrs);
    }

    /**
     * The load-more footer is added here, so it is present from the start with
     * mIsRemoveLoadMoreView false. The touch slop is the device's scaled value.
     */
    public void initListView(Context context, AttributeSet attrs) {
        this.setVerticalFadingEdgeEnabled(false);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs,
                    R.styleable.PullToRefreshView, 0, 0);
            a.recycle();
        }

        this.mFooter = new WaterfallViewFooter(this.getContext());
        this.addFooterView(this.mFooter);
        ViewConfiguration configuration = ViewConfiguration.get(this.getContext());
        this.mTouchSlop = configuration.getScaledTouchSlop();
    }

    /**
     * Does something only after removeLoadMoreView has run. It removes any end footer before
     * re-adding the loading footer, and repeated calls do nothing.
     */
    public void addLoadMoreView() {
        if (this.mFooter != null && this.mIsRemoveLoadMoreView) {
            if (this.mEndFooterView != null) {
                this.removeFooterView(this.mEndFooterView);
                this.mEndFooterView = null;
            }

            this.addFooterView(this.mFooter);
            this.mIsRemoveLoadMoreView = false;
        }

    }

    public void blockUI(boolean block) {
        this.mBlockUI = block;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning true consumes the event, so neither this list nor its children see any touch
        // while loading is shown.
        if (this.mBaseWaterFallFragment != null && this.mBlockUI
                && this.mBaseWaterFallFragment.getLoadingStatus()) {
            return true;
        } else {
            // Masking with 255 drops the pointer-index bits: 0 is down, 1 up, 2 move and 3 cancel.
            switch (ev.getAction() & 255) {
                case 0:
                    this.mStartX = (int) ev.getX();
                    this.mStartY = (int) ev.getY();
                    this.mIsTouchMoveHorizon = true;
                    break;
                case 1:
                    this.mIsTouchMoveHorizon = false;
                    break;
                case 2:
                    int deltaX;
                    try {
                        deltaX = (int) ev.getX() - this.mStartX;
                    } catch (Exception exception) {
                        exception.printStackTrace();
                        deltaX = 0;
                    }

                    int deltaY;
                    try {
                        deltaY = (int) ev.getY() - this.mStartY;
                    } catch (Exception exception) {
                        exception.printStackTrace();
                        deltaY = 0;
                    }

                    int mTouchSlop = this.mTouchSlop;
                    int absDeltaX = Math.abs(deltaX);
                    int absDeltaY = Math.abs(deltaY);
                    // With a slop of 8, a move of dx 3 and dy 10 counts as vertical and clears the
                    // flag, while dx 12 and dy 10 keeps it true.
                    if (absDeltaY > absDeltaX && absDeltaY > mTouchSlop) {
                        this.mIsTouchMoveHorizon = false;
                    }
                    break;
                case 3:
                    this.mIsTouchMoveHorizon = false;
            }

            return super.dispatchTouchEvent(ev);
        }
    }

    public View getEndFooterView() {
        return this.mEndFooterView;
    }

    public int getListScrollDirection() {
        return this.mScrollDirection;
    }

    public void hideLoadingMore() {
        this.mFooter.hide();
    }

    public void hideNewArrivals(ProductDetailFooter productDetailFooter) {
        productDetailFooter.hideNewArrivals();
    }

    public void hideRelatedCategories(ProductDetailFooter footer) {
        footer.hideRelatedCategories();
    }

    public void hideSupplierProducts(ProductDetailFooter footer) {
        footer.hideSupplierProduct();
    }

    public boolean isTouchMoveHorizonTal() {
        return this.mIsTouchMoveHorizon;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // deltaY is last Y minus current Y, so a finger moving up gives a positive value. For
        // example, with mLastY 500 and y 480 the delta is 20, so the direction is 0 and mLastY
        // becomes 480. If y is 495 the delta is 5, within a slop of 8, so the direction becomes -1
        // and mLastY is kept, which lets small moves add up.
        if (2 == e.getAction()) {
            int deltaY = mLastY - (int) e.getY();
            if (Math.abs(deltaY) > this.mTouchSlop) {
                if (deltaY > 0) {
                    this.mScrollDirection = 0;
                } else {
                    this.mScrollDirection = 1;
                }

                this.mLastY = (int) e.getY();
            } else {
                this.mScrollDirection = -1;
            }
        }

        return super.onTouchEvent(e);
    }

    /**
     * Goes through the footer's static helper to clear the progress image's view animation.
     */
    public void releaseResource() {
        if (this.mFooter != null) {
            WaterfallViewFooter.releaseFooterResource(this.mFooter);
        }

    }

    /**
     * Has an effect only while the loading footer is attached. An end view is added only if none
     * is attached yet; with a null end view, the list just loses its footer. A second call does
     * nothing until addLoadMoreView runs.
     */
    public void removeLoadMoreView(View endFooterView) {
        if (this.mFooter != null && !this.mIsRemoveLoadMoreView) {
            this.removeFooterView(this.mFooter);
            this.mIsRemoveLoadMoreView = true;
            if (endFooterView != null && this.mEndFooterView == null) {
                this.addFooterView(endFooterView);
                this.mEndFooterView = endFooterView;
            }
        }

    }

    public void scrollBy(int y) {
        scrollContentBy(y, y);
    }

    public void setBaseWaterFallFragment(BaseWaterFallFragment fragment) {
        this.mBaseWaterFallFragment = fragment;
    }

    /**
     * show restores the content height and visibility, and rotateImage starts the frame animation.
     */
    public void showLoadingMore() {
        this.mFooter.show();
        this.mFooter.rotateImage();
    }

    public void showNewArrivals(ProductDetailFooter productDetailFooter,
                                ArrayList<ProductInfo> newArrivalProducts) {
        productDetailFooter.showNewArrivals(newArrivalProducts);
    }

    public void showNewSupplierProducts(ProductDetailFooter productDetailFooter,
                                        ArrayList<ProductInfo> supplierProducts) {
        productDetailFooter.showNewSupplierProduct(supplierProducts);
    }

    public void showRelatedCategories(ProductDetailFooter footer,
                                      ArrayList<RelatedCategory> relatedCategories) {
        footer.showRelatedCategories(relatedCategories);
    }

    public void showSupplierProducts(ProductDetailFooter footer,
                                     ArrayList<ProductInfo> supplierProducts) {
        footer.showSupplierProduct(supplierProducts);
    }

    /**
     * The loading footer. hide collapses its content view to height 0 instead of changing
     * visibility, and show restores wrap-content height and sets it visible.
     */
    public class WaterfallViewFooter extends LinearLayout {
        /**
         * These values match the branches in setState; any other value, including STATE_NORMAL,
         * falls into the hint-visible branch.
         */
        public static final int STATE_LOADING = 2;
        public static final int STATE_NORMAL = 0;
        public static final int STATE_READY = 1;
        private View mContentView;
        private Context mContext;
        private TextView mHintView;
        private ImageView mProgressBar;

        public WaterfallViewFooter(Context context) {
            super(context);
            this.initView(context);
        }

        public WaterfallViewFooter(Context context, AttributeSet attrs) {
            super(context, attrs);
            this.initView(context);
        }

        public static void releaseFooterResource(WaterfallViewFooter footer) {
            footer.releaseResource();
        }

        private void initView(Context context) {
            this.mContext = context;
            LinearLayout moreView = (LinearLayout) LayoutInflater.from(this.mContext).inflate(R.layout.ios_listview_footer, null);
            this.addView(moreView);
            moreView.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            this.mContentView = moreView.findViewById(R.id.ios_listview_footer_content);
            this.mProgressBar = moreView.findViewById(R.id.ios_listview_footer_progressbar);
            this.mHintView = moreView.findViewById(R.id.ios_listview_footer_hint);
        }

        private void releaseResource() {
            if (this.mProgressBar != null) {
                this.mProgressBar.setAnimation(null);
            }

        }

        /**
         * Casts the content view's params to LinearLayout params, which holds only while the
         * inflated layout keeps that view inside a LinearLayout.
         */
        public int getBottomMargin() {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) this.mContentView.getLayoutParams();
            return lp.bottomMargin;
        }

        public void hide() {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) this.mContentView.getLayoutParams();
            lp.height = 0;
            this.mContentView.setLayoutParams(lp);
        }

        public void loading() {
            this.mHintView.setVisibility(GONE);
            this.mProgressBar.setVisibility(VISIBLE);
        }

        public void normal() {
            this.mHintView.setVisibility(VISIBLE);
            this.mProgressBar.setVisibility(GONE);
        }

        /**
         * Requires loading_frame2 to be an animation-list drawable; otherwise the cast to
         * AnimationDrawable throws ClassCastException.
         */
        public void rotateImage() {
            this.mProgressBar.clearAnimation();
            this.mProgressBar.setImageResource(R.drawable.loading_frame2);
            AnimationDrawable drawable = (AnimationDrawable) this.mProgressBar.getDrawable();
            drawable.start();
        }

        /**
         * Negative heights are ignored, so the margin never goes below its current value through
         * this method.
         */
        public void setBottomMargin(int height) {
            if (height >= 0) {
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) this.mContentView.getLayoutParams();
                lp.bottomMargin = height;
                this.mContentView.setLayoutParams(lp);
            }
        }

        /**
         * Both views are first made INVISIBLE, so exactly one ends up visible. For example, state
         * 2 shows only the progress image, while 1, 0 or any other value shows only the hint.
         */
        public void setState(int state) {
            this.mHintView.setVisibility(INVISIBLE);
            this.mProgressBar.setVisibility(INVISIBLE);
            this.mHintView.setVisibility(INVISIBLE);
            if (state == 1) {
                this.mHintView.setVisibility(VISIBLE);
            } else if (state == 2) {
                this.mProgressBar.setVisibility(VISIBLE);
            } else {
                this.mHintView.setVisibility(VISIBLE);
            }

        }

        /**
         * Height -2 is wrap-content, which undoes the zero height set by hide.
         */
        public void show() {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) this.mContentView.getLayoutParams();
            lp.height = -2;
            this.mContentView.setVisibility(VISIBLE);
            this.mContentView.setLayoutParams(lp);
        }
    }
}
