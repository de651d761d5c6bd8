/*
 * Hosts a flash-sale screen: the activity inflates a custom title bar, draws its content under a
 * transparent status bar, and places a FlashSaleFragmentV2 into activity_root_content. onCreate
 * copies the launching Intent's title, cid and cpid extras into the fragment's arguments. It also
 * hands the fragment an OnActionBarUiChangeListener, through which the fragment sets the title
 * text, arrow icon, logo visibility and a click callback on a title bar it does not own. The
 * activity keeps that callback in a field and runs it when the middle title area is tapped, while
 * the back button finishes the activity.
 */
package com.zalleren.android.business.deals;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zalleren.android.R;
import com.zalleren.android.business.searchv2.SearchWordsActivity;
import com.zalleren.android.ui.activity.SwipeBackBaseActivity;
import com.zalleren.android.ui.fragment.FlashSaleFragmentV2;
import com.zalleren.android.ui.view.CustomMarqueeTextView;
import com.zalleren.android.ui.widget.actionBarWrapper.LightNavActionBarWrapper;
import com.zalleren.android.util.AppUtil;

public class DealsActivity extends SwipeBackBaseActivity implements View.OnClickListener {
    private ImageView mBackView;
    private View mTitleBg;
    private RelativeLayout mTitleLayout;
    private CustomMarqueeTextView mTitleText;
    private ImageView mSearchButton;
    /**
     * Set by the fragment through setOnCenterTextClickListener; it is null until then, and onClick
     * skips the title tap while it is null.
     */
    private LightNavActionBarWrapper.ITitleTextViewClickListener mITitleTextViewClickListener;
    private ImageView mAppLogo;
    private ImageView mNarrowIcon;
    private RelativeLayout mMiddleTitleView;
    private OnActionBarUiChangeListener mOnActionBarUiChangeListener;
    /**
     * Read from AppUtil in onCreate and used only as the height of mProductMockStatusBar.
     */
    private int statusBarHeight;
    /**
     * View that covers the status bar area once it is sized to statusBarHeight; it gets the same
     * gradient as the title background.
     */
    private View mProductMockStatusBar;

    /**
     * Replaces whatever is in activity_root_content with the given fragment; commit only schedules
     * the transaction, so the fragment is attached later on the main thread, not before this
     * method returns.
     */
    private void initFragment(Fragment fragment) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.replace(R.id.activity_root_content, fragment);
        transaction.commit();
    }

    /**
     * Must run after setContentView, because every lookup here reads the inflated activity_deals
     * layout; the leftbutton and rightbutton ids come from the com.ador.android R class, not the
     * app's own.
     */
    private void initViews() {
        mTitleLayout = (RelativeLayout) findViewById(R.id.light_custom_title_layout);
        mTitleBg = findViewById(R.id.title_bar_bg);
        mBackView = (ImageView) findViewById(com.ador.android.R.id.leftbutton);
        mTitleText = (CustomMarqueeTextView) findViewById(R.id.titleText);
        mSearchButton = (ImageView) findViewById(com.ador.android.R.id.rightbutton);
        mAppLogo = (ImageView) findViewById(R.id.appLogo);
        mNarrowIcon = (ImageView) findViewById(R.id.narrowIcon);
        mMiddleTitleView = (RelativeLayout) findViewById(R.id.middleView);
        mMiddleTitleView.setOnClickListener(this);
        mBackView.setOnClickListener(this);
        mSearchButton.setOnClickListener(this);
        // The search button is registered for clicks but hidden, and a GONE view receives no
        // touches, so the rightbutton branch of onClick stays idle while it remains GONE.
        mSearchButton.setVisibility(View.GONE);
        mProductMockStatusBar = findViewById(R.id.product_mock_status_bar);
        // Lays content out under the status bar and makes the bar transparent, so the mock status
        // bar view sized in onCreate supplies the colour behind the system icons.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.transparent));
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deals);
        setSwipeBackEnable(false);
        // Read before the mock status bar is sized below; the new height goes through the view's
        // existing LayoutParams, which it already has from the inflated layout.
        statusBarHeight = AppUtil.getStatusBarHeight(this);
        initViews();
        Intent intent = getIntent();
        // initViews has to run first, or mTitleBg and mProductMockStatusBar would still be null
        // here.
        mTitleBg.setBackgroundResource(R.drawable.new_flash_sale_gradual_bg);
        mProductMockStatusBar.setBackgroundResource(R.drawable.new_flash_sale_gradual_bg);
        FlashSaleFragmentV2 flashSaleFragmentV2 = new FlashSaleFragmentV2();
        mProductMockStatusBar.setVisibility(View.VISIBLE);
        android.view.ViewGroup.LayoutParams mockStatusLp = mProductMockStatusBar.getLayoutParams();
        mockStatusLp.height = statusBarHeight;
        mProductMockStatusBar.setLayoutParams(mockStatusLp);
        if (intent != null) {
            String title = intent.getStringExtra("title");
            String cid = intent.getStringExtra("cid");
            // Integer.MIN_VALUE serves as the not-present marker: the key is copied to the
            // fragment only when the extra yields some other value.
            int cPid = intent.getIntExtra("budle_key_cpid", Integer.MIN_VALUE);

            Bundle bundleFragment = new Bundle();
            if (title != null) {
                bundleFragment.putString("title", title);
            }
            if (cPid != Integer.MIN_VALUE) {
                bundleFragment.putInt("budle_key_cpid", cPid);
            }
            // cid is forwarded only when AppUtil.isEmptyString does not report it as empty, while
            // title is forwarded for any non-null value.
            if (!AppUtil.isEmptyString(cid)) {
                bundleFragment.putString("cid", cid);
            }
            // With a null Intent the fragment gets no arguments at all, not an empty Bundle.
            flashSaleFragmentV2.setArguments(bundleFragment);
        }

        // Each callback reaches the activity's views through the static accessors below; the int
        // arguments are passed straight to setVisibility, so they are expected to be View.VISIBLE,
        // INVISIBLE or GONE.
        mOnActionBarUiChangeListener = new OnActionBarUiChangeListener() {
            @Override
            public void setTitle(String title) {
                DealsActivity.getTitleText(DealsActivity.this).setText(title);
            }

            @Override
            public View getTitleView() {
                return getMiddleTitleView(DealsActivity.this);
            }

            @Override
            public void setTitleDrawableRight(int resId) {
                getNarrowIcon(DealsActivity.this).setImageResource(resId);
            }

            @Override
            public void setTitleDrawableVisible(int visible) {
                getNarrowIcon(DealsActivity.this).setVisibility(visible);
            }

            @Override
            public void setTitleVisible(int visible) {
                getTitleText(DealsActivity.this).setVisibility(visible);
            }

            @Override
            public void setLogoVisibility(int visibility) {
                getAppLogo(DealsActivity.this).setVisibility(visibility);
            }

            @Override
            public void setOnCenterTextClickListener(LightNavActionBarWrapper.ITitleTextViewClickListener iTitleTextViewClickListener) {
                setCenterTextClickListener(DealsActivity.this, iTitleTextViewClickListener);
            }
        };
        // The listener and the arguments are attached before initFragment commits, so both are in
        // place when the fragment is added.
        flashSaleFragmentV2.setOnActionBarUiChangeListener(mOnActionBarUiChangeListener);
        initFragment(flashSaleFragmentV2);
    }

    /**
     * These static accessors read or write the given activity's private fields; the getters return
     * null if called before initViews has run.
     */
    public static ImageView getAppLogo(DealsActivity deals) {
        return deals.mAppLogo;
    }

    public static CustomMarqueeTextView getTitleText(DealsActivity deals) {
        return deals.mTitleText;
    }

    public static ImageView getNarrowIcon(DealsActivity deals) {
        return deals.mNarrowIcon;
    }

    /**
     * Stores the callback on the activity and returns the same reference it was given.
     */
    public static LightNavActionBarWrapper.ITitleTextViewClickListener setCenterTextClickListener(DealsActivity deals, LightNavActionBarWrapper.ITitleTextViewClickListener iTtClickListener) {
        deals.mITitleTextViewClickListener = iTtClickListener;
        return iTtClickListener;
    }

    public static RelativeLayout getMiddleTitleView(DealsActivity deals) {
        return deals.mMiddleTitleView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id; a click from any other view does nothing.
        int id = v.getId();
        if (id == com.ador.android.R.id.leftbutton) {
            finish();
        } else if (id == com.ador.android.R.id.rightbutton) {
            Intent intent = new Intent(this, SearchWordsActivity.class);
            startActivity(intent);
        } else if (id == R.id.middleView) {
            // A tap that comes before the fragment has supplied a callback is ignored.
            if (null != mITitleTextViewClickListener) {
                mITitleTextViewClickListener.onTitleTextClick();
            }
        }
    }

    /**
     * The contract the hosted fragment uses to drive the title bar; onCreate builds an
     * implementation and passes it to FlashSaleFragmentV2.
     */
    public interface OnActionBarUiChangeListener {
        void setTitle(String title);

        void setTitleDrawableRight(int resId);

        void setTitleDrawableVisible(int visible);

        void setTitleVisible(int visible);

        void setLogoVisibility(int visibility);

        void setOnCenterTextClickListener(LightNavActionBarWrapper.ITitleTextViewClickListener titleTextViewClickListener);

        /**
         * Returns the middle title container, the view whose clicks trigger the stored title
         * callback.
         */
        View getTitleView();
    }
}
