/*
 * Finds the title bar views under R.id.root_title in the given activity once, in the constructor,
 * and registers itself as the click listener on many of them. Public setters change visibility,
 * images, text and colours, and onClick passes taps to listener interfaces that callers register.
 * The left button falls back to the activity's slide menu when it has no listener. The favorites
 * delete icon and done text swap places on each tap and notify both the favorites and the history
 * listeners. resetActionBar brings the bar back to a baseline look and clears some listeners but
 * not others, so call order matters when configuring a screen.
 */
package com.zalleren.android.ui.widget.actionBarWrapper;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import com.telnedor.litbcore.utils.LogUtils;
import com.zalleren.android.R;
import com.zalleren.android.ui.activity.BaseActivity;
import com.zalleren.android.ui.view.CustomMarqueeTextView;
import com.zalleren.android.util.AppUtil;

/**
 * 包装Activity中的自定义标题栏,并分发其按钮点击事件
 */
public class LightNavActionBarWrapper implements View.OnClickListener {

    private final BaseActivity mActivity;
    private final View mDefaultView;

    private TextView mSearchWhatLookingForView;
    private CustomMarqueeTextView mTitle;
    private ImageView mLogo;
    private ImageView mLeftButton;
    private ImageView mRightButton;
    private ImageView mSecondRightButton;
    private RelativeLayout mMiddleView;

    private RelativeLayout mMidSearchLayout;
    private TextView mMiddleSearchText;
    private ImageView mTitleDrawableRight;
    private ImageView mIconFavoritesDelete;
    private TextView mTvFavoritesDone;
    private View mDefaultViewBg;
    private ImageView mIconHomeAccount;
    private LinearLayout mLayoutTopSearch;
    private RelativeLayout mNewHomeTopSearchLayout;
    private LinearLayout mTvRightButton;
    private TextView mNewHomeMiddleSearchTv;
    private View shadow;


    private ILeftButtonClickListener mLeftButtonClickListener;
    private IRightButtonClickListener mRightButtonClickListener;
    private ISecondRightButtonClickListener mSecondRightButtonClickListener;
    private ITitleTextViewClickListener mCenterTextClickListener;

    private IMiddleSearchLayoutClickListener mMiddleSearchClickListner;
    private IFavoritesDeleteClickListener mFavoritesDeleteClickListener;
    private IHistoryDeleteClickListener mHistoryDeleteClickLisener;

    private boolean b_allow_change_alpha;
    private boolean b_hasRightButton;
    private boolean b_hasTitle;
    private boolean b_hasLogo;
    private boolean b_hasMidSearch;


    /**
     * The activity's layout must already contain R.id.root_title when this runs, since
     * initActionBar dereferences the looked-up view straight away.
     */
    public LightNavActionBarWrapper(BaseActivity activity) {
        mActivity = activity;
        mDefaultView = mActivity.findViewById(R.id.root_title);
        initActionBar();
    }

    private void initActionBar() {

        mDefaultViewBg = mDefaultView.findViewById(R.id.title_bar_bg);
        mSearchWhatLookingForView = (TextView) mDefaultView.findViewById(R.id.search_what_looking_for);
        // The left and right button ids come from com.ador.android.R, and onClick compares against
        // that same class, so lookup and dispatch must keep using matching ids.
        mLeftButton = (ImageView) mDefaultView.findViewById(com.ador.android.R.id.leftbutton);
        mLeftButton.setOnClickListener(this);
        mRightButton = (ImageView) mDefaultView.findViewById(com.ador.android.R.id.rightbutton);
        mRightButton.setOnClickListener(this);
        mSecondRightButton = (ImageView) mDefaultView.findViewById(R.id.secondrightbutton);
        mSecondRightButton.setOnClickListener(this);
        mTitle = (CustomMarqueeTextView) mDefaultView.findViewById(R.id.titleText);
        // Caps the title at 55 percent of the screen width, truncated to an int; a 1080 px wide
        // screen gives 594 px.
        int conditionWidth = (int) (AppUtil.getScreenWidth() * 0.55);
        mTitle.setMaxWidth(conditionWidth);
        mLogo = (ImageView) mDefaultView.findViewById(R.id.appLogo);
        mTitleDrawableRight = (ImageView) mDefaultView.findViewById(R.id.narrowIcon);
        mMiddleView = (RelativeLayout) mDefaultView.findViewById(R.id.middleView);
        mMiddleView.setOnClickListener(this);
        mMidSearchLayout = (RelativeLayout) mDefaultView.findViewById(R.id.search_layout);
        mMidSearchLayout.setOnClickListener(this);
        mIconFavoritesDelete = (ImageView) mDefaultView.findViewById(R.id.icon_favorites_delete);
        mIconFavoritesDelete.setOnClickListener(this);
        mTvFavoritesDone = (TextView) mDefaultView.findViewById(R.id.tv_favorites_done);
        mTvFavoritesDone.setOnClickListener(this);
        mIconHomeAccount = (ImageView) mDefaultView.findViewById(R.id.icon_home_account);
        mIconHomeAccount.setOnClickListener(this);
        mLayoutTopSearch = (LinearLayout) mDefaultView.findViewById(R.id.layout_top_search);
        mMiddleSearchText = (TextView) mDefaultView.findViewById(R.id.middleSearchText);

        mNewHomeTopSearchLayout = (RelativeLayout) mDefaultView.findViewById(R.id.new_home_top_search_layout);
        mNewHomeTopSearchLayout.setOnClickListener(this);
        mTvRightButton = (LinearLayout) mDefaultView.findViewById(R.id.tv_right_button);
        mTvRightButton.setOnClickListener(this);
    }

    public void addView(View view) {
        // The container is looked up on each call rather than cached; views added here stay until
        // removeView is called with the same instance.
        RelativeLayout linearLayoutRoot = (RelativeLayout) mDefaultView.findViewById(R.id.light_custom_title_layout);
        linearLayoutRoot.addView(view);

    }

    public ImageView getLeftButton() {
        return mLeftButton;
    }

    public ImageView getRightButton() {
        return mRightButton;
    }

    public View getTitleView() {
        return mMiddleView;
    }

    /** The text button at the right end of the bar (its text is R.id.tv_coupon). */
    public LinearLayout getRightTextButton() {
        return mTvRightButton;
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // Every view registered here shares this one handler, which branches on the view id. Only
        // the ids below are dispatched, and other ids do nothing.
        if (i == com.ador.android.R.id.leftbutton) {
            if (mLeftButtonClickListener != null) {
                mLeftButtonClickListener.onLeftButtonClick();
            } else {
                // With no listener set, a left tap toggles the activity's slide menu, which
                // matches the sidebar icon that resetActionBar puts back.
                mActivity.switchSlideMenu();
            }

        } else if (i == com.ador.android.R.id.rightbutton) {
            if (mRightButtonClickListener != null) {
                mRightButtonClickListener.onRightButtonClick();
            }

        } else if (i == R.id.middleView) {
            if (mCenterTextClickListener != null) {
                mCenterTextClickListener.onTitleTextClick();
            }

        } else if (i == R.id.search_layout) {
            if (mMiddleSearchClickListner != null) {
                mMiddleSearchClickListner.onMiddleSearchClick();
            }

        } else if (i == R.id.icon_favorites_delete) {
            // Tapping the delete icon swaps it for the done text, and both the favorites and the
            // history listeners are told, either of which may be null.
            mIconFavoritesDelete.setVisibility(View.GONE);
            mTvFavoritesDone.setVisibility(View.VISIBLE);
            if (mFavoritesDeleteClickListener != null) {
                mFavoritesDeleteClickListener.onClickDelete();
            }
            if (mHistoryDeleteClickLisener != null) {
                mHistoryDeleteClickLisener.onClickDelete();
            }

        } else if (i == R.id.tv_favorites_done) {
            // The reverse of the delete branch: the done text hides, the icon returns and both
            // listeners receive onClickDone.
            mTvFavoritesDone.setVisibility(View.GONE);
            mIconFavoritesDelete.setVisibility(View.VISIBLE);
            if (mFavoritesDeleteClickListener != null) {
                mFavoritesDeleteClickListener.onClickDone();
            }
            if (mHistoryDeleteClickLisener != null) {
                mHistoryDeleteClickLisener.onClickDone();
            }

        }
    }

    public void removeView(View view) {
        RelativeLayout linearLayoutRoot = (RelativeLayout) mDefaultView.findViewById(R.id.light_custom_title_layout);
        linearLayoutRoot.removeView(view);

    }

    /**
     * Clears the left, right, second right and title listeners but keeps the middle search,
     * favorites and history listeners, so only the cleared ones need setting again after a reset.
     */
    public void resetActionBar() {
        // The bar itself is forced visible even if setActionBarVisible hid it earlier.
        mDefaultView.setVisibility(View.VISIBLE);
        mRightButton.setVisibility(View.GONE);
        mSecondRightButton.setVisibility(View.GONE);
        mLeftButton.setImageResource(R.drawable.actionbar_sidebar_ic);
        mLeftButtonClickListener = null;
        mRightButtonClickListener = null;
        mSecondRightButtonClickListener = null;
        mCenterTextClickListener = null;
        b_hasRightButton = false;
        b_hasTitle = false;
        b_hasLogo = false;
        b_hasMidSearch = false;
        mTitle.setVisibility(View.GONE);
        mLogo.setVisibility(View.GONE);
        mMidSearchLayout.setVisibility(View.GONE);
        mNewHomeTopSearchLayout.setVisibility(View.GONE);
        if (mNewHomeTopSearchLayout != null) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mNewHomeTopSearchLayout.getLayoutParams();
            // Zeroes the side margins of the top search layout so margins set earlier do not carry
            // over to the next screen.
            layoutParams.leftMargin = 0;
            layoutParams.rightMargin = 0;
            mNewHomeTopSearchLayout.setLayoutParams(layoutParams);
        }
        mTitleDrawableRight.setVisibility(View.GONE);

        mIconFavoritesDelete.setVisibility(View.GONE);
        mTvFavoritesDone.setVisibility(View.GONE);
        mIconHomeAccount.setVisibility(View.GONE);
        // The middle search text is the one part made visible here, while its container stays
        // hidden.
        mMiddleSearchText.setVisibility(View.VISIBLE);
        mLayoutTopSearch.setVisibility(View.GONE);
        RelativeLayout.LayoutParams layoutParams =
                (RelativeLayout.LayoutParams) mNewHomeTopSearchLayout.getLayoutParams();
        // Restores the top search layout height from the dip_size_98px dimension, undoing any
        // height a caller changed.
        layoutParams.height = mActivity.getResources().getDimensionPixelSize(R.dimen.dip_size_98px);
        mNewHomeTopSearchLayout.setLayoutParams(layoutParams);
        mTvRightButton.setVisibility(View.GONE);
    }

    /**
     * Expects a View visibility constant such as View.VISIBLE, View.INVISIBLE or View.GONE, as do
     * the other int visibility setters.
     */
    public void setActionBarVisible(int visibile) {
        mDefaultView.setVisibility(visibile);
    }

    public void setIconFavoritesDeleteVisibility(int visibile) {
        mIconFavoritesDelete.setVisibility(visibile);
    }

    public void setLeftButtonImg(int resource) {
        mLeftButton.setImageResource(resource);
    }

    public void setLeftButtonVisible(int visible) {
        mLeftButton.setVisibility(visible);
    }

    public void setOnFavoritesListener(IFavoritesDeleteClickListener favoritesDeleteClickListener) {
        mFavoritesDeleteClickListener = favoritesDeleteClickListener;
    }

    public void setOnHistoryListener(IHistoryDeleteClickListener listener) {
        mHistoryDeleteClickLisener = listener;
    }

    public void setOnLeftButtonClickListener(ILeftButtonClickListener leftButtonClickListener) {
        mLeftButtonClickListener = leftButtonClickListener;
    }

    public void setOnRightButtonClickListener(IRightButtonClickListener rightButtonClickListener) {
        mRightButtonClickListener = rightButtonClickListener;
    }

    public void setRightButtonImg(int resource) {
        mRightButton.setImageResource(resource);
    }

    /** Like setTitleVisible, b_hasRightButton is only set here, and cleared by resetActionBar. */
    public void setRightButtonVisible(int visible) {
        if (visible == View.VISIBLE) {
            b_hasRightButton = true;
        }
        mRightButton.setVisibility(visible);
    }

    public void setRightButtonText(int resId) {
        // Resolves the string resource through the activity, then delegates to the String
        // overload.
        setRightButtonText(mActivity.getString(resId));
    }

    /**
     * Looks up the tv_coupon text view inside the right text button on each call and replaces its
     * text.
     */
    public void setRightButtonText(String text) {
        ((TextView) mTvRightButton.findViewById(R.id.tv_coupon)).setText(text);
    }

    public void setRightTextVisibility(int visible) {
        mTvRightButton.setVisibility(visible);
    }

    public void setLogoVisibility(int visible) {
        // Passing GONE after VISIBLE hides the logo but leaves b_hasLogo true until resetActionBar
        // runs.
        if (visible == View.VISIBLE) {
            b_hasLogo = true;
        }
        mLogo.setVisibility(visible);
    }

    public void showShadow(boolean show) {
        // Does nothing while shadow is null.
        if (shadow != null) {
            shadow.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    public void setTitleBold() {
        // Keeps the current typeface family and asks for its bold style; calling it again gives
        // the same result.
        mTitle.setTypeface(mTitle.getTypeface(), Typeface.BOLD);
    }

    public void setTitle(int resId) {
        mTitle.setText(resId);
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    /**
     * Sets a drawable on the inner title_bar_bg view, while the int overload colours the outer bar
     * view; a null background view makes this call do nothing.
     */
    public void setTitleBarBg(boolean isHasBg) {
        if (mDefaultViewBg != null) {
            if (isHasBg) {
                mDefaultViewBg.setBackgroundResource(R.drawable.new_flash_sale_gradual_bg);
            } else {
                mDefaultViewBg.setBackgroundResource(R.drawable.top_bg1);
            }
        }
    }

    /** Colours the whole bar with a color resource. */
    public void setTitleBarBg(@ColorRes int color) {
        // The colour resource is resolved through ContextCompat against the activity before being
        // applied as a flat background.
        mDefaultView.setBackgroundColor(ContextCompat.getColor(mActivity, color));
    }

    public void setTitleColor(@ColorRes int color) {
        mTitle.setTextColor(ContextCompat.getColor(mActivity, color));
    }

    public void setTitleVisible(int visible) {
        // Logs every call, including ones that hide the title.
        LogUtils.d("setTitleVisible visibility " + visible);
        if (visible == View.VISIBLE) {
            b_hasTitle = true;
        }
        mTitle.setVisibility(visible);
    }

    public void setTvFavoritesDoneVisibility(int visible) {
        mTvFavoritesDone.setVisibility(visible);
    }

    /**
     * Receives both halves of the delete and done toggle, fired after the icon and text have
     * swapped visibility.
     */
    public interface IFavoritesDeleteClickListener {
        void onClickDelete();

        void onClickDone();
    }

    public interface IHistoryDeleteClickListener {
        void onClickDelete();

        void onClickDone();
    }

    public interface ILeftButtonClickListener {
        void onLeftButtonClick();
    }

    public interface IMiddleSearchLayoutClickListener {
        void onMiddleSearchClick();
    }

    public interface IRightButtonClickListener {
        void onRightButtonClick();
    }

    public interface ISecondRightButtonClickListener {
        void onSecondRightButtonClick();
    }

    public interface ITitleTextViewClickListener {
        void onTitleTextClick();
    }

}
