/*
 * Collects views, heights and flag bits through chained calls, then build() wraps the Config in a
 * MainController that serves as the waterfall list's scroll listener. The same Config object is
 * shared by the builder, the MainController and its handler, so later builder calls still change
 * the flags and fields it reads. Config's helpers move the header view and an optional bottom bar,
 * either at once (limit, onMoved) or animated (onHide, onShow, onBottomHide). setConfigViewYOffset
 * has an effect only after build(), because until then mMainController is null.
 */
package com.zalleren.android.ui.widget.HomeAnimTools.scroll_controller;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;

import com.zalleren.android.ui.widget.waterfall.PLA_AbsListView;

public class HomeAnimBuilder {
    /**
     * Each flag is a separate bit, so a direction flag and a return-mode flag can be combined, and
     * is() can test several at once.
     */
    public static final int FLAG_QUICK_RETURN = 0x001;
    public static final int FLAG_NORMAL_RETURN = 0x002;
    public static final int FLAG_DOWN = 0x020;
    public static final int FLAG_UP = 0x010;
    public static final int FLAG_COVER = 0x040;

    public final Config mConfig = new Config();
    public MainController mMainController;


    public HomeAnimBuilder(View _view) {
        mConfig.mView = _view;
        // The defaults are upward movement with quick return, which is the only mode for which
        // MainController creates a handler.
        mConfig.flags = FLAG_UP | FLAG_QUICK_RETURN;

    }

    private void reset(int bits) {
        mConfig.flags &= ~bits;
    }

    private void set(int bits) {
        mConfig.flags |= bits;
    }

    /**
     * The handler is chosen here from the current flags, so return-mode calls made after build()
     * do not create or swap it.
     */
    public PLA_AbsListView.OnWaterfallScrollChangeListener build() {
        return mMainController = new MainController(mConfig);
    }

    /**
     * This only adds FLAG_COVER and the reference view; unlike quickReturn, it leaves the
     * return-mode bits as they are.
     */
    public HomeAnimBuilder cover(View view) {
        set(FLAG_COVER);
        mConfig.mReference = view;
        return this;
    }

    public HomeAnimBuilder down() {
        reset(FLAG_UP);
        set(FLAG_DOWN);
        return this;
    }

    public HomeAnimBuilder normalReturn() {
        reset(FLAG_QUICK_RETURN);
        set(FLAG_NORMAL_RETURN);
        return this;
    }

    public HomeAnimBuilder quickBottom(View bottomBar) {
        mConfig.mBottom = bottomBar;
        return this;
    }

    /**
     * Switches to quick-return mode and also turns on FLAG_COVER, because quick return needs the
     * reference view passed here.
     */
    public HomeAnimBuilder quickReturn(View view) {
        reset(FLAG_NORMAL_RETURN);
        set(FLAG_QUICK_RETURN | FLAG_COVER);
        mConfig.mReference = view;
        return this;
    }

    public HomeAnimBuilder up() {
        reset(FLAG_DOWN);
        set(FLAG_UP);
        return this;
    }

    public HomeAnimBuilder bottomHeight(int bottomBarHeight) {
        mConfig.mBottomHeight = bottomBarHeight;
        return this;
    }
    public HomeAnimBuilder statusBarHeight(int statusBarHeight) {
        mConfig.mStatusBarHeight = statusBarHeight;
        return this;
    }

    public HomeAnimBuilder viewHeight(int height) {
        mConfig.mViewHeight = height;
        return this;
    }
    public HomeAnimBuilder setConfigViewYOffset(){
        if(mMainController!=null) {
            mMainController.setConfigViewYOffset();
        }
        return  this;
    }

    public static class Config {
        public View mView;
        public View mReference;
        public View mBottom;
        public int flags;

        public int mStatusBarHeight;
        public int mViewHeight;

        public int mBottomHeight;

        /**
         * In down mode the view may slide until its top reaches the parent's bottom edge.
         */
        private int getLimitDown() {
            return getParent().getHeight() - mView.getTop();
        }

        /**
         * In up mode the view may slide until its bottom reaches the top edge, which is a negative
         * offset.
         */
        private int getLimitUp() {
            return -mView.getBottom();
        }

        public int getLimit() {
            return is(FLAG_DOWN) ? getLimitDown() : getLimitUp();
        }

        public ViewGroup getParent() {
            return (ViewGroup) mView.getParent();
        }

        public boolean is(int bits) {
            return (flags & bits) == bits;
        }

        /**
         * Clamps dy into the allowed range and applies it as translationY. For example, in up mode
         * with a bottom of 150 the range is -150 to 0, so -200 becomes -150 and 30 becomes 0. In
         * down mode, with a parent height of 1000 and a top of 900, 120 becomes 100.
         */
        public boolean limit(float dy) {
            if (is(FLAG_DOWN)) {
                final float maxY = getLimitDown();
                dy = dy > maxY ? maxY : dy < 0 ? 0 : dy;
            } else {
                final float minY = getLimitUp();
                dy = dy < minY ? minY : dy;
                dy = dy > 0 ? 0 : dy;
            }

            // The result is true only when the translation actually changed, so repeated equal
            // offsets report no movement.
            if (ViewCompat.getTranslationY(mView) != dy) {
                ViewCompat.setTranslationY(mView, dy);
                return true;
            }

            return false;
        }

        public void onBottomHide(int dy) {
            if (mBottom == null) return;
            ViewCompat.animate(mBottom)
                    .translationY(dy)
                    .setInterpolator(new AccelerateInterpolator(2))
                    .start();
        }

        public void onHide(int dy) {
            ViewCompat.animate(mView)
                    .translationY(dy)
                    .setInterpolator(new AccelerateInterpolator(2))
                    .start();
        }

        /**
         * The header and the bottom bar move in opposite directions. For dy = 50, the header goes
         * to -50 (up) and the bottom bar to +50 (down).
         */
        public void onMoved(int dy) {
            float y = -dy;
            if (y != ViewCompat.getTranslationY(mView)) {
                ViewCompat.setTranslationY(mView, y);
                if (mBottom != null) {
                    if (dy != ViewCompat.getTranslationY(mBottom)) {
                        ViewCompat.setTranslationY(mBottom, dy);
                    }
                }
            } else if (mBottom != null && dy != ViewCompat.getTranslationY(mBottom)) {
                ViewCompat.setTranslationY(mBottom, dy);
            }
        }

        /**
         * Both views animate to the same dy. Callers pass the offset that brings them back into
         * place.
         */
        public void onShow(int dy) {
            ViewPropertyAnimatorCompat animator = ViewCompat.animate(mView);
            animator.translationY(dy)
                    .setInterpolator(new DecelerateInterpolator(2))
                    .start();

            if (mBottom != null) {
                ViewCompat.animate(mBottom)
                        .translationY(dy)
                        .setInterpolator(new DecelerateInterpolator(2))
                        .start();
            }
        }
    }
}
