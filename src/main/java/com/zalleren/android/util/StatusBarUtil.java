/*
 * Colors an activity's status bar in one of two ways, chosen by API level. Above LOLLIPOP (SDK_INT
 * > 21) the window draws the bar itself, so the code sets system-bar flags and the color directly.
 * Otherwise it places a colored View, one status bar tall, at the top of the decor view and pushes
 * the content's first child down by the same height with a top margin. String tags keep repeat
 * calls from stacking: any old fake bar is removed before a new one is added, and a child's margin
 * is grown only once. The transparent variant hands the work to ImmersionBar.
 */
package com.zalleren.android.util;

import android.app.Activity;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.ColorInt;
import androidx.core.view.ViewCompat;

import com.gyf.immersionbar.ImmersionBar;
import com.zalleren.android.R;

public class StatusBarUtil {

    /**
     * Tag on the fake bar view, so removeFakeStatusBarViewIfExist can find it through
     * findViewWithTag.
     */
    private static final String TAG_FAKE_STATUS_BAR_VIEW = "tag_fake_status_bar_view";
    /**
     * Tag marking a content child whose top margin already includes the status bar height.
     */
    private static final String TAG_MARGIN_ADDED = "tag_margin_added";

    /**
     * Adds a full-width view of the given height with TOP gravity to the decor view; callers
     * remove any earlier one first, or fake bars pile up.
     */
    private static View addFakeStatusBarView(Activity activity, int statusBarColor, int statusBarHeight) {
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        View fakeStatusBarView = new View(activity);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight);
        layoutParams.gravity = Gravity.TOP;
        fakeStatusBarView.setLayoutParams(layoutParams);
        fakeStatusBarView.setBackgroundColor(statusBarColor);
        fakeStatusBarView.setTag(TAG_FAKE_STATUS_BAR_VIEW);
        decorView.addView(fakeStatusBarView);
        return fakeStatusBarView;
    }

    private static void addMarginTopToContentChild(View contentChild, int statusBarHeight) {
        if (null == contentChild) {
            return;
        }
        // Without this check every call grows the margin again: two calls with a 24px bar would
        // give a 48px margin.
        if (TAG_MARGIN_ADDED.equals(contentChild.getTag())) {
            return;
        }
        // Requires the child's layout params to be FrameLayout.LayoutParams, as they are for a
        // direct child of the content frame.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) contentChild.getLayoutParams();
        layoutParams.topMargin += statusBarHeight;
        contentChild.setLayoutParams(layoutParams);
        contentChild.setTag(TAG_MARGIN_ADDED);
    }

    private static void removeFakeStatusBarViewIfExist(Activity activity) {
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        View fakeView = decorView.findViewWithTag(TAG_FAKE_STATUS_BAR_VIEW);
        if (null != fakeView) {
            decorView.removeView(fakeView);
        }
    }

    private static void setContentTopPadding(Activity activity, int paddingTop) {
        ViewGroup rootLayout = (ViewGroup) activity.getWindow().findViewById(Window.ID_ANDROID_CONTENT);
        // Replaces all padding on the content root, so left, right and bottom padding become 0.
        rootLayout.setPadding(0, paddingTop, 0, 0);
    }

    public static void setStatusBarColor(Activity activity, @ColorInt int statusBarColor) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // These layout flags let the content draw under the now-colored status bar.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setStatusBarColor(statusBarColor);
        } else {
            ViewGroup contentView = (ViewGroup) window.findViewById(Window.ID_ANDROID_CONTENT);
            View rootView = contentView.getChildAt(0);
            int statusBarHeight = AppUtil.getStatusBarHeight(activity);
            // Removing before adding keeps at most one fake bar in the decor view.
            removeFakeStatusBarViewIfExist(activity);
            StatusBarUtil.addFakeStatusBarView(activity, statusBarColor, statusBarHeight);
            StatusBarUtil.addMarginTopToContentChild(rootView, statusBarHeight);
            if (rootView != null) {
                rootView.setFitsSystemWindows(false);
            }
            // The action bar is looked up by resource name in the app's package; when it exists,
            // the content is padded by the theme's actionBarSize in pixels.
            View action_bar = activity.findViewById(activity.getResources().getIdentifier("action_bar", "id", activity.getPackageName()));
            if (action_bar != null) {
                TypedValue tv = new TypedValue();
                if (activity.getTheme().resolveAttribute(R.attr.actionBarSize, tv, true)) {
                    int actionBarSize = TypedValue.complexToDimensionPixelSize(tv.data, activity.getResources().getDisplayMetrics());
                    StatusBarUtil.setContentTopPadding(activity, actionBarSize);
                }
            }
        }
    }

    /**
     * Same flow as setStatusBarColor, but also sets SYSTEM_UI_FLAG_LIGHT_STATUS_BAR for dark
     * status icons, and omits LAYOUT_STABLE on newer APIs.
     */
    public static void setStatusBarLightColor(Activity activity, @ColorInt int statusBarColor) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(statusBarColor);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            ViewGroup contentView = (ViewGroup) window.findViewById(Window.ID_ANDROID_CONTENT);
            View rootView = contentView.getChildAt(0);
            if (rootView != null) {
                ViewCompat.setFitsSystemWindows(rootView, false);
                // Asks the framework to dispatch window insets again after fitsSystemWindows was
                // turned off.
                ViewCompat.requestApplyInsets(rootView);
            }
        } else {
            ViewGroup contentView = (ViewGroup) window.findViewById(Window.ID_ANDROID_CONTENT);
            View rootView = contentView.getChildAt(0);
            int statusBarHeight = AppUtil.getStatusBarHeight(activity);
            removeFakeStatusBarViewIfExist(activity);
            StatusBarUtil.addFakeStatusBarView(activity, statusBarColor, statusBarHeight);
            StatusBarUtil.addMarginTopToContentChild(rootView, statusBarHeight);
            if (rootView != null) {
                ViewCompat.setFitsSystemWindows(rootView, false);
            }
            View action_bar = activity.findViewById(activity.getResources().getIdentifier("action_bar", "id", activity.getPackageName()));
            if (action_bar != null) {
                TypedValue tv = new TypedValue();
                if (activity.getTheme().resolveAttribute(R.attr.actionBarSize, tv, true)) {
                    int actionBarSize = TypedValue.complexToDimensionPixelSize(tv.data, activity.getResources().getDisplayMetrics());
                    StatusBarUtil.setContentTopPadding(activity, actionBarSize);
                }
            }
        }
    }

    /**
     * set status bar transparent and set dark font
     */
    public static void setTransparentStatusBar(Activity activity) {
        // init applies the configured transparent bar and dark font to the activity's window.
        ImmersionBar.with(activity)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .init();
    }
}
