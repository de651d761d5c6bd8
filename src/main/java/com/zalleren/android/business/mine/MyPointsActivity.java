/*
 * Shows the user's points balance above a paged list of point records, with a guide popup and a
 * redeem button in the list header. Records load 12 per page: onRefresh resets to page 1,
 * onLoadMore moves to the next page, and onSuccess and onFailure update the list, the empty view
 * and the load-more footer from the reply. The balance starts from the user_points extra and is
 * requested again on every onResume; a changed amount reloads page 1. The layout draws under a
 * transparent status bar, so the title bar, a placeholder view and the popup are offset by its
 * height.
 */
package com.zalleren.android.business.mine;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.text.PathStringHelpers;

import com.zalleren.android.R;
import com.zalleren.android.model.CouponPointsInfoModel;
import com.zalleren.android.model.UserPointItem;
import com.zalleren.android.model.UserPoints;
import com.zalleren.android.model.ticket.UserPointsRecords;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.points.UserPointsRecordsRequest;
import com.zalleren.android.request.points.UserPointsRequest;
import com.zalleren.android.ui.activity.RedeemCouponsActivity;
import com.zalleren.android.ui.activity.SwipeBackBaseActivity;
import com.zalleren.android.ui.adapter.PointsListItemAdapter;
import com.zalleren.android.ui.view.MyIOSListView;
import com.zalleren.android.ui.view.RefreshHeaderFooterView;
import com.zalleren.android.ui.widget.IRecyclerView.IRecyclerView;
import com.zalleren.android.ui.widget.IRecyclerView.OnLoadMoreListener;
import com.zalleren.android.ui.widget.IRecyclerView.OnRefreshListener;
import com.zalleren.android.ui.widget.waterfall.WaterfallNoMoreFooterView;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.FileUtil;
import com.zalleren.android.util.JupiterLogUtil;
import com.zalleren.android.util.NoDoubleClickListener;

import java.util.ArrayList;

public class MyPointsActivity extends SwipeBackBaseActivity implements MyIOSListView.IOSListViewListener, OnRefreshListener, OnLoadMoreListener {
    /**
     * Page last requested, counting from 1. It changes before the request is sent, and onSuccess
     * reads it to decide whether a reply replaces the list (page 1) or is appended.
     */
    private int mPageNum = 1;
    public static final int ZERO = 0;
    private final int mPageSize = 12;
    private IRecyclerView mIRecyclerView;
    /**
     * Set true by onRefresh and false by onLoadMore; onFailure reads it to choose between stopping
     * the refresh indicator and switching off load-more. The page 1 reload that follows a balance
     * change leaves it unchanged.
     */
    private boolean mIsRefreshing = false;
    /**
     * The adapter gets this same list, so every change here needs notifyDataSetChanged to show.
     */
    private final ArrayList<UserPointItem> mDataList = new ArrayList<>();
    private PointsListItemAdapter mAdapter;
    private RelativeLayout mNoResult;
    private RefreshHeaderFooterView mRefreshHeader;
    private RefreshHeaderFooterView mLoadMoreFooter;
    /**
     * Integer.MAX_VALUE means the record count is not known yet; until a first page reports a
     * positive total, load-more stays enabled.
     */
    private int total = Integer.MAX_VALUE;
    private RelativeLayout mHeader;
    private ImageView mBackBtn;
    private TextView mRedeemNowBtn;
    private LinearLayout mGuideLayout;
    private RelativeLayout mRedeemLayout;
    private PopupWindow mPointsGuide;
    private TextView mPointsTv;
    private int mPoints;
    private View mPopupBg;
    private View mProductMockStatusBar;
    /**
     * Read once in onCreate and reused for the title margin, the placeholder height, the empty
     * view offset and the popup's y offset.
     */
    private int statusBarHeight;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_points_activity);
        statusBarHeight = AppUtil.getStatusBarHeight(this);
        mPageNum = 1;
        // With these flags and a transparent status bar the content is laid out behind the status
        // bar, which is why the title bar gets a top margin of statusBarHeight below.
        int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        getWindow().getDecorView().setSystemUiVisibility(option);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.transparent));


        RelativeLayout layout_titlebar = this.findViewById(R.id.my_points_title_layout);
        RelativeLayout.LayoutParams title_Params = (RelativeLayout.LayoutParams) layout_titlebar.getLayoutParams();
        title_Params.setMargins(ZERO, statusBarHeight, ZERO, 0);
        layout_titlebar.setLayoutParams(title_Params);

        // Without the extra the balance shows 0 until the points request replies with a different
        // amount.
        mPoints = getIntent().getIntExtra("user_points", ZERO);
        initView();
    }

    @Override
    public void onDestroy() {
        // A popup still showing when the activity is destroyed would leak its window, so it is
        // dismissed first.
        if (mPointsGuide != null) {
            mPointsGuide.dismiss();
            mPointsGuide = null;
        }
        super.onDestroy();
    }

    private void getUserPoints() {
        // The TYPE_POINTS_USERPOINTS_GET branch of onSuccess is where a reply changes the shown
        // balance.
        new UserPointsRequest(this).get();
    }

    private void initView() {
        mIRecyclerView = (IRecyclerView) findViewById(R.id.review_list);

        this.mProductMockStatusBar = this.findViewById(R.id.product_mock_status_bar);
        // The header becomes the list's first row and holds the balance text, the guide link and
        // the redeem button looked up below.
        mHeader = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.points_list_header, null);
        mAdapter = new PointsListItemAdapter(MyPointsActivity.this, mDataList);

        mRefreshHeader = new RefreshHeaderFooterView(this);
        mRefreshHeader.setBackgroundResource(R.drawable.my_points_title_bg);
        mLoadMoreFooter = new RefreshHeaderFooterView(this);
        mIRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mIRecyclerView.setRefreshHeaderView(mRefreshHeader);
        mIRecyclerView.setLoadMoreFooterView(mLoadMoreFooter);
        mIRecyclerView.setOnRefreshListener(this);
        mIRecyclerView.setOnLoadMoreListener(this);
        mIRecyclerView.addHeaderView(mHeader);
        mIRecyclerView.setIAdapter(mAdapter);

        mNoResult = (RelativeLayout) findViewById(R.id.no_result);
        mNoResult.setVisibility(View.GONE);
        mBackBtn = (ImageView) this.findViewById(com.ador.android.R.id.leftbutton);
        mBackBtn.setOnClickListener(finishPushRightListener);

        mPointsTv = mHeader.findViewById(R.id.amountOfPoints);
        mPointsTv.setText(String.valueOf(mPoints));
        mGuideLayout = (LinearLayout) mHeader.findViewById(R.id.mypoints_guide_ll);
        mGuideLayout.setOnClickListener(mOnClickListener);
        mRedeemLayout = ((RelativeLayout) mHeader.findViewById(R.id.redeem_layout));
        mRedeemNowBtn = (TextView) mHeader.findViewById(R.id.redeem_now_btn);
        mRedeemNowBtn.setOnClickListener(mOnClickListener);
        mRedeemLayout.setVisibility(View.VISIBLE);
        // The header's height is known only after layout, so the empty view's top margin is set in
        // a posted task: for example a 400 px header and a 72 px status bar give a 472 px margin,
        // which puts the empty view below the header.
        mHeader.post(new Runnable() {
            @Override
            public void run() {
                final int headerHeight = mHeader.getHeight() + statusBarHeight;

                RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) mNoResult.getLayoutParams();
                param.setMargins(ZERO, headerHeight, ZERO, ZERO);
                mNoResult.setLayoutParams(param);
            }
        });

        this.mProductMockStatusBar.setVisibility(View.VISIBLE);
        // The placeholder view is sized to the status bar height; the guide popup is later
        // anchored to it.
        ViewGroup.LayoutParams invisibleStatusBarParam = this.mProductMockStatusBar.getLayoutParams();
        invisibleStatusBarParam.height = statusBarHeight;
        this.mProductMockStatusBar.setLayoutParams(invisibleStatusBarParam);

        RelativeLayout inflate = (RelativeLayout) layoutInflater.inflate(R.layout.points_guide_dialog, null);

        TextView points_10Rule4Txt = inflate.findViewById(R.id.points_10_rule_4);
        // Each rule line is "-" followed by the formatted check-in string, with "1/2/4/5/6" and 3
        // as the day arguments.
        points_10Rule4Txt.setText(PathStringHelpers.newBuilderFrom("-").append(getString(R.string.award_details_continuous_check_in_days, "1/2/4/5/6")).toString());
        TextView points_50Rule3Txt = inflate.findViewById(R.id.points_50_rule_3);
        points_50Rule3Txt.setText(PathStringHelpers.newBuilderFrom("-").append(getString(R.string.award_details_continuous_check_in_days, 3)).toString());
        inflate.findViewById(R.id.pop_guide_rl).setOnClickListener(mOnClickListener);
        inflate.findViewById(R.id.close_img).setOnClickListener(mOnClickListener);
        // A full-screen, focusable popup, so it takes input while shown.
        mPointsGuide = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPointsGuide.setTouchable(true);
        mPointsGuide.setOutsideTouchable(true);
        // A background drawable is set, even one without a bitmap, so that touches outside the
        // content can dismiss the popup.
        mPointsGuide.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));

        mPopupBg = findViewById(R.id.popup_bg);
        mPopupBg.setVisibility(View.GONE);
        // Any dismissal fades the dimmed background out over 300 ms and hides it only when the
        // animation ends, the reverse of the fade-in in the click listener.
        mPointsGuide.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0f);
                alphaAnimation.setInterpolator(new AccelerateInterpolator());
                alphaAnimation.setDuration(300);
                alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        mPopupBg.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                mPopupBg.startAnimation(alphaAnimation);
            }
        });

        mIRecyclerView.setVisibility(View.VISIBLE);
        mNoResult.setVisibility(View.GONE);
        // First load: the spinner is shown, then page 1 is requested through the same path as
        // pull-to-refresh.
        showProgressBar();
        onRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        getUserPoints();
        JupiterLogUtil.getInstance().sendMsgJupiterLog("mypoints", "", "", "");
    }

    /**
     * Refresh resets to page 1; otherwise the page number goes up by one. For example, after pages
     * 1 and 2 have loaded, load-more asks for page 3 with a page size of 12.
     */
    private void loadPointsData(boolean isRefresh) {

        if (isRefresh) {
            mPageNum = 1;
        } else {
            mPageNum++;
        }

        UserPointsRecordsRequest request = new UserPointsRecordsRequest(this);
        request.get(mPageNum, mPageSize);
    }

    @Override
    public void onLoadMore() {
        mIsRefreshing = false;
        loadPointsData(false);
        // The footer animation started here is stopped in onSuccess for a later page or in
        // onFailure.
        if (mLoadMoreFooter != null) {
            mLoadMoreFooter.startAnimation();
        }
    }

    @Override
    public void onRefresh() {
        mIsRefreshing = true;
        // cancelAll is called with this activity before the page number is reset, and the reset
        // has to be paired with a fresh page 1 request, because onSuccess reads mPageNum to choose
        // between replacing and appending.
        HttpManager.getInstance().cancelAll(MyPointsActivity.this);
        loadPointsData(true);
    }

    @Override
    public void onSuccess(RequestType requestType, Object data) {
        switch (requestType) {
            case TYPE_POINTS_USERPOINTS_GET:
                if (data instanceof UserPoints) {
                    UserPoints userPoints = (UserPoints) data;
                    // Only a changed amount counts: if the extra gave 100 and the server returns
                    // 120, the text becomes 120 and page 1 is reloaded; if it returns 100, nothing
                    // happens.
                    if (mPoints != userPoints.amount) {
                        mPoints = userPoints.amount;
                        mPointsTv.setText(String.valueOf(userPoints.amount));
                        showProgressBar();
                        mNoResult.setVisibility(View.GONE);
                        loadPointsData(true);
                    }
                }
                break;
            case TYPE_POINTS_USERPOINTSRECORDS_GET:
                hideProgressBar();
                UserPointsRecords records = (UserPointsRecords) data;
                // A null reply or an empty page adds nothing. On page 1 it clears the list and
                // shows the empty view; on later pages the list stays as it is.
                if (records != null && records.itemArrayList.size() > ZERO) {
                    // Page 1 replaces the whole list, so a refresh never keeps rows from an
                    // earlier load.
                    if (mPageNum == 1) {
                        mDataList.clear();
                        mDataList.addAll(records.itemArrayList);
                        // The total is taken from each first page with a positive value, and later
                        // pages do not change it.
                        if (records.total > 0) {
                            total = records.total;
                        }

                        // The empty view here depends on records.total, not on how many items came
                        // back.
                        if (records.total == 0) {
                            mNoResult.setVisibility(View.VISIBLE);
                        } else {
                            mNoResult.setVisibility(View.GONE);
                        }
                        // Stops the pull-to-refresh indicator once page 1 is in.
                        mIRecyclerView.setRefreshing(false);
                    } else {
                        mDataList.addAll(records.itemArrayList);
                        if (mLoadMoreFooter != null) {
                            mLoadMoreFooter.stopAnimation();
                        }
                    }

                    mAdapter.notifyDataSetChanged();

                } else {
                    if (mPageNum == 1) {
                        mDataList.clear();
                        mAdapter.notifyDataSetChanged();
                        mIRecyclerView.setRefreshing(false);
                        mNoResult.setVisibility(View.VISIBLE);
                    }
                }
                // Once the total is known and reached, load-more is turned off: with a total of
                // 30, pages of 12, 12 and 6 give 30 rows, so the no-more footer is put in place.
                // While the total is still unknown, the normal footer stays.
                if (total != Integer.MAX_VALUE && mDataList.size() >= total) {
                    mIRecyclerView.setLoadMoreFooterView(new WaterfallNoMoreFooterView(this));
                    mIRecyclerView.setLoadMoreEnabled(false);
                } else {
                    mIRecyclerView.setLoadMoreFooterView(mLoadMoreFooter);
                    mIRecyclerView.setLoadMoreEnabled(true);
                }
                break;
            case TYPE_POINT_COUPONCAMPAINS_GET:
                // Only logs the campaigns, then falls through into default, which does nothing
                // more.
                CouponPointsInfoModel infoModel = (CouponPointsInfoModel) data;
                if (infoModel != null && infoModel.couponPointDtos != null) {
                    Log.v("couponPointCampains", PathStringHelpers.newBuilderFrom("couponPointCampains ").append(infoModel.couponPointDtos).toString());
                }
            default:
                break;
        }
    }

    @Override
    public void onFailure(RequestType requestType, Object data) {
        switch (requestType) {
            case TYPE_POINTS_USERPOINTSRECORDS_GET:
                hideProgressBar();
                if (mIRecyclerView != null) {
                    // A failed refresh just stops the indicator. A failed load-more shows the
                    // no-more footer and turns load-more off, and mPageNum keeps the number of the
                    // failed page until the next refresh resets it to 1.
                    if (mIsRefreshing) {
                        mIRecyclerView.setRefreshing(false);
                    } else {
                        mIRecyclerView.setLoadMoreFooterView(new WaterfallNoMoreFooterView(this));
                        mIRecyclerView.setLoadMoreEnabled(false);
                        if (mLoadMoreFooter != null) {
                            mLoadMoreFooter.stopAnimation();
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    private final NoDoubleClickListener mOnClickListener = new NoDoubleClickListener() {
        @Override
        public void onNoDoubleClick(View v) {
            // Handles the guide link, the two popup close targets and the redeem button.
            switch (v.getId()) {
                case R.id.mypoints_guide_ll:
                    float density = getResources().getDisplayMetrics().density;
                    if (mProductMockStatusBar != null && mProductMockStatusBar != null) {
                        // Both widths come from the same view, so their difference, and with it
                        // the x offset, is 0, on the "ar" language branch as well.
                        int pointGuideWidth = mProductMockStatusBar.getWidth();
                        int statusbarWidth = mProductMockStatusBar.getWidth();
                        int defaultWidth = (statusbarWidth - pointGuideWidth) / 2;
                        int adjustWidth = defaultWidth;
                        if ("ar".equals(FileUtil.loadString("pref_language"))) {
                            adjustWidth = (int) (-((statusbarWidth - pointGuideWidth) / 2));
                        }
                        // The popup drops below the status bar placeholder, and the negative y
                        // offset of statusBarHeight lifts its top back up to the placeholder's
                        // top.
                        mPointsGuide.showAsDropDown(mProductMockStatusBar, adjustWidth, -statusBarHeight);
                        mPopupBg.setVisibility(View.VISIBLE);
                        // Fades the dimmed background in over 300 ms, the same length as the
                        // fade-out on dismiss.
                        AlphaAnimation alphaAnimation = new AlphaAnimation(0F, 1.0F);
                        alphaAnimation.setInterpolator(new DecelerateInterpolator());
                        alphaAnimation.setDuration(300);
                        mPopupBg.startAnimation(alphaAnimation);
                    }
                    break;
                case R.id.pop_guide_rl:
                case R.id.close_img:
                    // Dismissing triggers the popup's dismiss listener, which runs the fade-out.
                    if (mPointsGuide != null) {
                        mPointsGuide.dismiss();
                    }
                    break;
                case R.id.redeem_now_btn:
                    startActivity(new Intent(activity, RedeemCouponsActivity.class));
                    // Slides the next screen in from the right; the balance is requested again in
                    // onResume when the user comes back.
                    MyPointsActivity.this.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    break;
                default:
                    break;
            }
        }
    };
}
