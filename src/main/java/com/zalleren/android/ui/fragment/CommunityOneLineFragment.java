/*
 * Shows a single-column feed of community reviews and posts. The feed is loaded page by page
 * through ProductReviewListRequest, and results return through onRequestSuccess and
 * onRequestError. Successful pages pass through addDataList, which stages rows in mDataList,
 * pushes them into CommunityRecyclerAdapter, caches the first page as JSON per group id, and
 * decides whether more pages remain using mCurrentCount and mTotalCount. Every reload resets
 * mTotalCount to Integer.MAX_VALUE and mCurrentCount to 0, so the next response re-reads the
 * server total. Local broadcasts and EventBus events drive reloads, reply and like updates, filter
 * changes and photo-approval edits. Like requests are matched to their responses through the FIFO
 * queue mLikeList.
 */
package com.zalleren.android.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.zalleren.android.R;
import com.zalleren.android.analytics.Track;
import com.zalleren.android.application.BoxApplication;
import com.zalleren.android.business.community.CommunityFilterActivity;
import com.zalleren.android.business.product.v1.PostDetailActivity;
import com.zalleren.android.business.review.ReviewDetailAndWaterFallActivity;
import com.zalleren.android.model.BusEvent;
import com.zalleren.android.model.CommunityFilterBusEventData;
import com.zalleren.android.model.ReviewAllPhotosData;
import com.zalleren.android.model.ReviewAllPhotosItemData;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.review.ProductReviewListRequest;
import com.zalleren.android.request.review.ReviewLikeRequest;
import com.zalleren.android.request.review.ReviewPhotoApproveRequest;
import com.zalleren.android.ui.activity.ChooseYourCollectionActivity;
import com.zalleren.android.ui.activity.RootActivity;
import com.zalleren.android.ui.adapter.CommunityRecyclerAdapter;
import com.zalleren.android.ui.view.LitbPointsToast;
import com.zalleren.android.ui.view.SpacesItemDecoration;
import com.zalleren.android.ui.widget.LoadingInfoView;
import com.zalleren.android.ui.widget.actionBarWrapper.LightNavActionBarWrapper;
import com.zalleren.android.ui.widget.waterfall.ExScrollListener;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.FileUtil;
import com.zalleren.android.util.FollowUtil;
import com.zalleren.android.util.JupiterLogUtil;
import com.zalleren.android.util.ToastUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements the action-bar right-button callback, so that button runs the same login-gated flow
 * to the collection chooser as write_review_button.
 */
public class CommunityOneLineFragment extends BaseWaterFallABFragment<ReviewAllPhotosItemData> implements LightNavActionBarWrapper.IRightButtonClickListener
{
    /**
     * Counts items requested so far. It grows by mPageSize for each accepted page, not by the
     * number of rows the server actually returned.
     */
    public int mCurrentCount = 0;
    /**
     * Integer.MAX_VALUE means the total is not known yet. The first TYPE_REVIEW_ALL_PHOTO response
     * after a reset replaces it with mTotal.
     */
    public int mTotalCount = Integer.MAX_VALUE;
    public TextView mTranslateTips;
    public RelativeLayout mFooterNoMore;
    public RelativeLayout mFooterHaveMore;
    public TextView mTranslateBtn;
    public View mHeader;
    public View mFooter;
    /**
     * Starts true, so the translate header first offers to show the original text. translateItems
     * flips it on each tap.
     */
    public boolean mAutoTranslated = true;
    /**
     * Holds the language code read in onCreate. onHiddenChanged compares it with the stored
     * preference to detect a language switch made while the fragment was hidden.
     */
    public String mCurLanguage;
    public String mCurLanguageText;
    public String mCurLanguageId;
    /**
     * An empty value selects the standalone community mode with its own action bar. The value also
     * suffixes the first-page cache key and must equal a filter event's currentGroupId for that
     * filter to apply.
     */
    public String mGroupId = "";

    public static final int RESULT_FOR_REPLY = 9527;
    /**
     * Request code passed to AppUtil.jumpLoginForResult by both write-review entry points.
     */
    public static final int RESULT_FOR_LOGIN = 555;
    /**
     * Request code used when opening review or post detail screens from an item click.
     */
    public static final int RESULT_FOR_LIKE = 10086;
    /**
     * Broadcast actions handled by mReceiver. They carry the extras "reviewId" (as an int or a
     * numeric string), "reply", and for likes also "like" and "isLike".
     */
    public static final String ACTION_REFRESH_REPLY = "ACTION_REFRESH_REPLY";
    public static final String ACTION_REFRESH_LIKE = "ACTION_REFRESH_LIKE";

    public Gson mGson = new Gson();
    public CommunityRecyclerAdapter mAdapter;

    /**
     * Set by mReceiver for currency, country, login and logout broadcasts. onResume consumes it,
     * so the reload happens once when the fragment is next shown rather than while it is in the
     * background.
     */
    public boolean mStatusChanged = false;
    /**
     * Adapter positions of like requests still in flight, oldest first. Success and error handlers
     * each remove index 0, so they rely on responses arriving in the order the requests were sent.
     */
    public ArrayList<Integer> mLikeList = new ArrayList<Integer>();
    /**
     * Staging buffer between a response and the adapter. addDataList and initRecyclerView both
     * clear it after copying, so it is empty between calls.
     */
    public ArrayList<ReviewAllPhotosItemData> mDataList = new ArrayList<>();

    /**
     * Filter most recently accepted by filterApply. loadListData attaches it to every later page
     * request and refresh until a new filter replaces it.
     */
    public CommunityFilterBusEventData mFilterData = null;
    public LightNavActionBarWrapper mLightNavActionBarWrapper;
    public ImageView write_review_button;
    public TextView mFollowUsLabel;

    // 在recycler中分享也调用此方法
    private void shareReviewOrPost(ReviewAllPhotosItemData data)
    {
        CharSequence title;
        // Defaults to the first description, so a shareType outside 1 to 4 falls through the
        // switch with that text.
        String str_share_content = getString(R.string.review_share_description_1);
        switch (data.shareType)
        {
            case 1:
                str_share_content = getString(R.string.review_share_description_1);
                break;
            case 2:
                str_share_content = getString(R.string.review_share_description_2);
                break;
            case 3:
                str_share_content = getString(R.string.review_share_description_3);
                break;
            case 4:
                str_share_content = getString(R.string.review_share_description_4);
                break;
            default:
                break;
        }
        // The share title comes from the hosting activity's title, not from the item.
        title = getActivity().getTitle();
        String url = data.shareUrl;

        // reviewType 0 is shared as "review" and any other value as "post". The same test chooses
        // the point type below.
        String type = "review";
        if (data.reviewType != 0)
        {
            type = "post";
        }

        // Logs the share with the review id filled into the "share/%s" pattern before the popup
        // opens.
        JupiterLogUtil.getInstance().sendMsgJupiterLog("share/%s", data.reviewId + "", "", "");
        LitbSharePopupWindow window = new LitbSharePopupWindow(getActivity(), title.toString(), str_share_content, url, null, data.shareType, type, "community");
        // Posts get point type 105 and reviews get 106, both keyed by the review id as a string.
        if (data.reviewType != 0)
        {
            window.setPointTypeAndId(105, String.valueOf(data.reviewId));
        }
        else
        {
            window.setPointTypeAndId(106, String.valueOf(data.reviewId));
        }
        // Anchors the popup to the bottom centre of the fragment's root view.
        window.showAtLocation(mRootView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Handles both the list-page response and the like response. For a page, it first checks
     * whether the end has already been reached, then hands new rows to addDataList. For a like, it
     * shows any points earned and marks the oldest queued position as liked.
     */
    @Override
    public void onRequestSuccess(RequestType type, Object o)
    {
        // Any successful response hides the full-screen loading view, including a like response.
        if (mLoadingView.getVisibility() == View.VISIBLE)
        {
            mLoadingView.setVisibility(View.GONE);
        }
        switch (type)
        {
            case TYPE_REVIEW_ALL_PHOTO:
            {
                if (o instanceof ReviewAllPhotosData)
                {
                    ReviewAllPhotosData reviewAllPhotosData = (ReviewAllPhotosData) o;
                    ArrayList<ReviewAllPhotosItemData> dataList = reviewAllPhotosData.mProductReviewList;
                    // Only the first response after a reset sets the total. Later pages keep that
                    // value even if the server count changes.
                    if (mTotalCount == Integer.MAX_VALUE)
                    {
                        mTotalCount = reviewAllPhotosData.mTotal;
                    }

                    // Example: with mTotal 0 and the staging buffer empty, the first check is
                    // true, so page 1 clears old rows and shows the end footer. Example with total
                    // 25 and page size 10: pages 1, 2 and 3 pass with mCurrentCount at 0, 10 and
                    // 20, which then becomes 30. A further response finds 25 <= 30 and stops here.
                    if (mTotalCount == mDataList.size() || mTotalCount <= mCurrentCount)
                    {
                        // On page 1 the adapter is emptied so rows from the previous query or
                        // filter do not stay under the end footer.
                        if (mPage == 1 && mAdapter != null)
                        {
                            mAdapter.clearDatas();
                            mAdapter.notifyDataSetChanged();
                        }
                        if (mIsRefreshing)
                        {
                            mRefreshView.setRefreshing(false);
                            mRefreshView.stopRefresh();
                            mIsRefreshing = false;
                        }
                        stopLoadMore();
                        showLoadEnd();
                        return;
                    }

                    // The list is made visible on page 1 before the empty check, so an empty first
                    // page still shows the recycler with only its header.
                    if (mPage == 1)
                    {
                        mRecyclerView.setVisibility(View.VISIBLE);
                        if (dataList == null || dataList.size() == 0)
                        {
                            showLoadEnd();
                            return;
                        }
                    }
                    // Adds the requested page size rather than dataList.size(), so a short final
                    // page still pushes mCurrentCount past the total.
                    mCurrentCount = mCurrentCount + mPageSize;

                    // The server's page number is used only for the analytics log inside
                    // addDataList. Paging itself follows mPage.
                    addDataList(reviewAllPhotosData.mCurrentPage, dataList);
                }
                break;
            }
            case TYPE_ITEM_REVIEW_LIKE:
                if (o instanceof Integer)
                {
                    // The Integer payload is the number of points earned. Zero or less shows no
                    // toast.
                    int reviewGoldCount = (Integer) o;
                    LitbPointsToast litbPointsToast;
                    if (reviewGoldCount > 0)
                    {
                        litbPointsToast = LitbPointsToast.makeText(mActivity, "+" + reviewGoldCount + " " + mActivity.getString(R.string.points).toLowerCase(), 0);
                        litbPointsToast.show();
                    }
                }

                // Pops the oldest pending position and marks that adapter row as liked. This runs
                // even when the payload was not an Integer.
                if (mLikeList.size() > 0 && mAdapter != null)
                {
                    int index = mLikeList.get(0);
                    mAdapter.addLike(index);
                    mLikeList.remove(0);
                }

                break;
        }
    }

    /**
     * Builds one page request from mPage and mPageSize. It adds the group id when one is set, the
     * approval filter for reviewer accounts, and the current filter. Results arrive in
     * onRequestSuccess or onRequestError under TYPE_REVIEW_ALL_PHOTO.
     */
    @Override
    public void loadListData()
    {
        setListRequestType(RequestType.TYPE_REVIEW_ALL_PHOTO);
        ProductReviewListRequest request = new ProductReviewListRequest(this);
        // An empty group id sends no group parameter, which gives the default community feed.
        if (!TextUtils.isEmpty(mGroupId))
        {
            request.setGroupId(mGroupId);
        }

        // Read from preferences on every load, so a change to this flag applies from the next page
        // request onwards.
        boolean isReviewAdmin = FileUtil.loadBoolean("reviewer_admin", false);
        if (isReviewAdmin)
        {
            // 如果是审核员, 则需要传入approveType
            request.setApproved(mApproveType);
        }
        // Without a filter the request carries no filter data.
        if (null != mFilterData)
        {
            request.setFilterData(mFilterData);
        }
        request.get(mPage, mPageSize);
    }

    /**
     * A page failure ends the loading and refresh indicators and re-enables scroll loading. A like
     * failure removes its queued position and explains the failure with a toast.
     */
    @Override
    public void onRequestError(RequestType type, Object o)
    {
        switch (type)
        {
            case TYPE_REVIEW_ALL_PHOTO:
                // Lets the base class finish its own request bookkeeping before this fragment
                // resets its views.
                onRequestFinished();
                if (mLoadingView.getVisibility() == View.VISIBLE)
                {
                    mLoadingView.setVisibility(View.GONE);
                }
                if (mIsRefreshing)
                {
                    mRefreshView.setRefreshing(false);
                    mRefreshView.stopRefresh();
                    mIsRefreshing = false;
                }
                // Only String payloads are shown to the user. Other error objects leave no
                // message.
                if (o != null && o instanceof String)
                {
                    String errorMsg = (String) o;
                    ToastUtil.showMessage(mActivity, errorMsg, 1);
                }
                // Clears the scroll listener's loading flag so a later scroll to the end can
                // trigger onLoadMore again.
                if (null != mExScrollListener)
                {
                    mExScrollListener.setLoadingStatus(false);
                }
                break;

            // Removes the same queue head that a success would have consumed, keeping later like
            // responses aligned with their positions.
            case TYPE_ITEM_REVIEW_LIKE:
                if (mLikeList.size() > 0)
                {
                    int index = mLikeList.get(0);
                    mLikeList.remove(0);
                    ReviewAllPhotosItemData data = null;
                    if (mAdapter != null)
                    {
                        data = (ReviewAllPhotosItemData) mAdapter.getItemDataByPosition(index);
                    }
                    // When getNetWorkType returns an empty string, the network-check message is
                    // shown. Otherwise an item already marked liked gets the already-liked
                    // message, and any other item gets the network message.
                    if (AppUtil.getNetWorkType().equalsIgnoreCase(""))
                    {
                        ToastUtil.showMessage(mActivity, getString(R.string.pleaseCheckYourNetworkConnection));
                    }
                    else
                    {
                        if (data != null && data.isLike)
                        {
                            ToastUtil.showMessage(mActivity, mActivity.getString(R.string.youLikedItAlready));
                        }
                        else
                        {
                            ToastUtil.showMessage(mActivity, getString(R.string.pleaseCheckYourNetworkConnection));
                        }
                    }

                }
                break;
        }
    }
    /**
     * Sets up the recycler, title bar and refresh hook. Since initRecyclerView runs here, mAdapter
     * exists from this point on.
     */
    @Override
    public void initListView(View view)
    {
        mRecyclerView = (RecyclerView) view.findViewById(R.id.home_waterfall_recyclerview);
        initTitle();

        // 写点评的按钮
        write_review_button = (ImageView) view.findViewById(R.id.write_review_button);
        // The button stays hidden but keeps its listener, so making it visible would open the same
        // login-gated flow as the action-bar button.
        write_review_button.setVisibility(View.GONE);
        write_review_button.setOnClickListener(mWriteAReviewClickListener);

        // One span in vertical orientation (the VERTICAL constant is 1), so the staggered grid
        // behaves as a single-column list.
        mLayoutManager = new StaggeredGridLayoutManager(1, 1);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mLoadingInfoView.setRefreshListener(mRefreshListener);
        // Must run after mLayoutManager is assigned, because initRecyclerView passes it to the
        // scroll listener.
        initRecyclerView();
    }

    /**
     * Shows and configures the shared action bar only in standalone mode. With a group id set, the
     * bar is left as it is.
     */
    private void initTitle()
    {
        // mGroupId 为空代表是自然描述为Community, 非美询组件, 需要显示标题栏, 美询组件的话要隐藏.
        if (null != mLightNavActionBarWrapper && TextUtils.isEmpty(mGroupId))
        {
            // mLightNavActionBarWrapper is assigned in onCreate only when mActivity is a
            // RootActivity, so the RootActivity casts below run only for that activity type.
            mLightNavActionBarWrapper.setActionBarVisible(View.VISIBLE);
            mLightNavActionBarWrapper.resetActionBar();
            ((RootActivity) mActivity).setFrgContentMarginBottomTabHeight();
            ((RootActivity) mActivity).setFrgContentMarginTopTitleBarHeight();
            mLightNavActionBarWrapper.setTitleVisible(View.VISIBLE);
            mLightNavActionBarWrapper.setTitle(R.string.Community);
            mLightNavActionBarWrapper.setRightButtonVisible(View.VISIBLE);
            mLightNavActionBarWrapper.setOnRightButtonClickListener(this);    //写点评的按钮在nav中
            mLightNavActionBarWrapper.setLeftButtonVisible(View.GONE);
            mLightNavActionBarWrapper.setRightButtonImg(R.drawable.community_right_btn);
        }
    }

    /**
     * Resets paging, resolves the display name of the current language, and registers for
     * broadcasts and EventBus before any view is built.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Resets paging on every creation so a recreated fragment does not keep an end-of-list
        // state.
        mTotalCount = Integer.MAX_VALUE;
        mCurrentCount = 0;
        mCurLanguage = FileUtil.loadString("pref_language");
        mCurLanguageId = FileUtil.loadString("pref_language_id");
        // Looks up a string resource named after the language id. A result of zero or less means
        // there is no such resource.
        int resId = AppUtil.getStringResId("language_name_" + mCurLanguageId);

        if (resId > 0)
        {
            mCurLanguageText = this.mActivity.getResources().getString(resId);
        }

        // Falls back to the stored display name when no resource matched.
        if (TextUtils.isEmpty(mCurLanguageText))
        {
            mCurLanguageText = FileUtil.loadString("pref_language_show");
        }

        // The shared action bar is reachable only through RootActivity. Under another host it
        // stays null and initTitle does nothing.
        if (mActivity instanceof RootActivity)
        {
            mLightNavActionBarWrapper = ((RootActivity) mActivity).getLightNavActionBar();
        }

        // One receiver covers reply and like updates plus language, currency, country and session
        // changes. It uses the default category.
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_REFRESH_REPLY);
        filter.addAction(ACTION_REFRESH_LIKE);
        filter.addAction("action.change.language");
        filter.addAction("action.change.currency");
        filter.addAction("action.change.country");
        filter.addAction("action.user.login");
        filter.addAction("action.user.logout");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        // 检测语言, 货币等变化用
        BoxApplication.getLocalBroadcastManager().registerReceiver(mReceiver, filter);
        // onDestroyView unregisters the bus, so onViewCreated registers again only when needed.
        // This keeps the fragment from being registered twice.
        EventBus.getDefault().register(this);
    }

    /**
     * Reply and like broadcasts update single rows in place. A language change reloads at once,
     * while currency, country and session changes only set mStatusChanged for the next onResume.
     */
    public BroadcastReceiver mReceiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            String action = intent.getAction();
            if (TextUtils.equals(action, ACTION_REFRESH_REPLY))
            {
                // The id may arrive as an int extra or as a string. -1 marks a missing int. If the
                // string extra is then absent or not numeric, Integer.parseInt throws.
                int reply = intent.getIntExtra("reply", 0);
                int reviewId = intent.getIntExtra("reviewId", -1);
                if (reviewId == -1)
                {
                    reviewId = Integer.parseInt(intent.getStringExtra("reviewId"));
                }
                if (mAdapter != null)
                    mAdapter.updateReply(reviewId, reply);
            }
            else if (TextUtils.equals(action, ACTION_REFRESH_LIKE))
            {
                // Like broadcasts carry the reply count as well as the like count and the liked
                // flag, and the adapter updates all three for the matching review id.
                int reply = intent.getIntExtra("reply", 0);
                int reviewId = intent.getIntExtra("reviewId", -1);
                if (reviewId == -1)
                {
                    reviewId = Integer.parseInt(intent.getStringExtra("reviewId"));
                }
                int like = intent.getIntExtra("like", 0);
                boolean isLike = intent.getBooleanExtra("isLike", false);
                if (mAdapter != null)
                    mAdapter.updateReplyLike(reviewId, reply, like, isLike);
            }
            else if (TextUtils.equals(action, "action.change.language"))
            {
                // Reloads immediately even if the fragment is hidden. onLanguageChange does not
                // update mCurLanguage.
                onLanguageChange();
            }
            else if (TextUtils.equals(action, "action.change.currency") || TextUtils.equals(action, "action.change.country") || TextUtils.equals(action, "action.user.login") || TextUtils.equals(action, "action.user.logout"))
            {
                // Only records the change here. The reload waits for onResume.
                mStatusChanged = true;
                Log.e("CommunityFragment", "ACTION_NAME: " + action);
            }
        }
    };

    /**
     * Restores the EventBus registration after a view is recreated, since onDestroyView removed it
     * but onCreate does not run again.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this))
        {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy()
    {
        // Drops pending like positions so no queued index outlives the fragment.
        if (mLikeList != null)
        {
            mLikeList.clear();
        }
        // Balances the local broadcast registration made in onCreate.
        BoxApplication.getLocalBroadcastManager().unregisterReceiver(mReceiver);
        super.onDestroy();
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Pairs with the EventBus registration in onCreate and onViewCreated.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Dispatches the follow-header icons by view id. An id not listed in the switch does nothing.
     */
    public View.OnClickListener mFollowClickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            switch (v.getId())
            {
                case R.id.follow_facebook:
                    FollowUtil.openFacebookPage();
                    break;
                case R.id.follow_twitter:
                    FollowUtil.openTwitterPage();
                    break;
                case R.id.follow_instagram:
                    FollowUtil.openInstagramPage();
                    break;
                case R.id.follow_pinterest:
                    FollowUtil.openPinterestPage();
                    break;
                case R.id.follow_youtube:
                    FollowUtil.openYoutubePage();
                    break;
            }
        }
    };

    public View.OnClickListener mWriteAReviewClickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            // When jumpLoginForResult returns true, the chooser is not opened here.
            if (AppUtil.jumpLoginForResult(getActivity(), "fromChooseSelections", RESULT_FOR_LOGIN))
            {
                return;
            }
            startChooseYourCollectionActivity();
        }
    };
    /**
     * Flips the translation state for every item, then rewrites the header button and tip text to
     * match.
     */
    public View.OnClickListener mTranslateOnClickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            // 点击切换 显示原文\翻译
            translateItems();
            updateTranslateHeader();
        }
    };

    /**
     * Resets paging so the next TYPE_REVIEW_ALL_PHOTO response sets a new total and the end check
     * starts from zero.
     */
    public LoadingInfoView.RefreshListener mRefreshListener = new LoadingInfoView.RefreshListener()
    {
        @Override
        public void onRefresh()
        {
            loadListData(true);
            mTotalCount = Integer.MAX_VALUE;
            mCurrentCount = 0;
        }
    };

    /**
     * Used by onResume after a currency, country or session change. It shows the loading view and
     * empties the list before requesting fresh data.
     */
    private void reloadDataAfterStatusChanged()
    {
        mLoadingView.setVisibility(View.VISIBLE);
        if (mAdapter != null)
        {
            mAdapter.clearDatas();
            mAdapter.notifyDataSetChanged();
        }
        loadListData(true);
        mTotalCount = Integer.MAX_VALUE;
        mCurrentCount = 0;
    }

    /**
     * Moves a page of rows into the adapter. Page 1 replaces the list and its JSON is cached under
     * the group id. After that the method either installs the footer and checks for the end, or
     * requests another page at once. The staging buffer is cleared at the end.
     */
    private void addDataList(int page, ArrayList<ReviewAllPhotosItemData> dataList)
    {
        // Stages the new rows because initRecyclerView and the adapter branch below both read
        // mDataList.
        mDataList.addAll(dataList);
        if (mIsRefreshing)
        {
            mRefreshView.setRefreshing(false);
            mRefreshView.stopRefresh();
            mIsRefreshing = false;
        }

        // When no adapter exists yet, initRecyclerView merges any cached first page with these
        // rows and clears mDataList. The check below then sees an empty buffer and requests the
        // next page.
        if (mAdapter == null)
        {
            initRecyclerView();
        }
        else
        {
            // 下拉刷新加载第一页的时候调用清空数据
            // 加载完成后隐藏进度条
            if (mPage == 1)
            {
                // Page 1 replaces every row, whether it came from a refresh, a filter change or
                // the cached copy shown at start-up.
                mAdapter.clearDatas();
                // 缓存第一页数据
                if (dataList != null && dataList.size() > 0)
                {
                    // Only a non-empty first page is cached, so an empty response keeps the
                    // previous cache. Example: group id "7" writes to
                    // "pref_local_review_list_json_7".
                    String data = mGson.toJson(dataList);
                    String key = "pref_local_review_list_json_" + mGroupId;
                    FileUtil.saveString(mActivity, key, data);
                }
            }
            else
            {
                // On later pages the footer's progress image has its view animation removed once
                // the page arrives.
                if (null != mAdapter.getFooterView())
                {
                    ImageView footerProgressBar = (ImageView) mAdapter.getFooterView().findViewById(R.id.ios_listview_footer_progressbar);
                    if (null != footerProgressBar)
                    {
                        footerProgressBar.setAnimation(null);
                    }
                }
            }

            // Appends the staged rows. Page 1 was cleared just before, so for it the list holds
            // only the new page.
            mAdapter.addDatas(mDataList);
        }
        // Logs the group id and server page number in the "community/%s/%s" pattern.
        JupiterLogUtil.getInstance().sendMsgJupiterLog("community/%s/%s", mGroupId, "" + page, "");

        // The footer and end check run only when getCounts() is at least 3 and rows were staged.
        // Otherwise another page is requested immediately, so a short list keeps filling without a
        // scroll.
        if (mAdapter.getCounts() >= 3 && mDataList.size() != 0)
        {
            //说明footer没有被add,所以addfooter
            if (mAdapter.getFooterView() == null)
            {
                // The footer is inflated once. Its has-more and no-more containers are kept in
                // fields so onLoadMore can switch between them.
                mFooter = LayoutInflater.from(getActivity()).inflate(R.layout.community_recycler_footer, mRecyclerView, false);
                mFooterHaveMore = (RelativeLayout) mFooter.findViewById(R.id.ios_listview_footer_content);
                mFooter.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                ImageView iv = (ImageView) mFooter.findViewById(R.id.ios_listview_footer_progressbar);
                mFooterHaveMore.setVisibility(View.VISIBLE);
                mFooterNoMore = (RelativeLayout) mFooter.findViewById(R.id.ios_listview_footer_content_no_more);
                iv.clearAnimation();
                iv.setImageResource(R.drawable.loading_frame2);
                mAdapter.setFooterView(mFooter);
            }

            // Example with total 25 and page size 10: after page 3, mCurrentCount is 30, so 30 >=
            // 25 sets mNoMoreData and onLoadMore stops requesting.
            if (mCurrentCount >= mTotalCount)
            {
                mNoMoreData = true;
            }
            stopLoadMore();
        }
        else
        {
            // Requests the next page at once when the list is still too short for the footer
            // check.
            loadListData(false);
        }

        // Empties the buffer so the next call starts from nothing.
        mDataList.clear();
    }

    /**
     * initListView creates the layout manager after this field is initialized, so initRecyclerView
     * passes it in later through setStaggeredGridLayoutManager.
     */
    public ExScrollListener mExScrollListener = new ExScrollListener(mLayoutManager)
    {

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy)
        {
            super.onScrolled(recyclerView, dx, dy);
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState)
        {
        }

        // Called when the list nears its end. With more data it shows the animated footer and
        // requests the next page. Otherwise it switches the footer to its no-more state.
        @Override
        public void onLoadMore()
        {
            if (!mNoMoreData)
            {
                if (mAdapter.getFooterView() != null)
                {
                    mFooterNoMore.setVisibility(View.GONE);
                    mFooterHaveMore.setVisibility(View.VISIBLE);
                    ImageView iv = (ImageView) mAdapter.getFooterView().findViewById(R.id.ios_listview_footer_progressbar);
                    if (null != iv)
                    {
                        iv.clearAnimation();
                        iv.setImageResource(R.drawable.loading_frame2);
                        // The drawable set from loading_frame2 is cast to AnimationDrawable and
                        // started, so the loading frames play while the page loads.
                        AnimationDrawable animationDrawable = (AnimationDrawable) iv.getDrawable();
                        animationDrawable.start();
                    }
                }
            }
            else if (null != mAdapter.getFooterView())
            {
                // Each footer field is checked for null before it is toggled to the no-more state.
                if (mFooterHaveMore != null)
                {
                    mFooterHaveMore.setVisibility(View.GONE);
                }
                ImageView iv = (ImageView) mAdapter.getFooterView().findViewById(R.id.ios_listview_footer_progressbar);
                if (null != iv)
                {
                    iv.clearAnimation();
                }
                if (mFooterNoMore != null)
                    mFooterNoMore.setVisibility(View.VISIBLE);
            }

            // The request is sent only while more data remains. It always goes after the footer
            // update.
            if (!mNoMoreData)
            {
                loadListData(false);
                return;
            }
        }

        @Override
        public void onShowBackToTop(RecyclerView mRecyclerView, int curVisibleItem, int firstVisibleItem)
        {

        }
    };

    /**
     * Sends a like toggle for the row whose adapter position is stored in the view tag. It then
     * queues that position, so the matching response in onRequestSuccess or onRequestError updates
     * the same row.
     */
    public View.OnClickListener likeClickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            // The tag must be an Integer adapter position, set by the adapter.
            final int index = (Integer) v.getTag();
            final boolean isLike;
            {
                {
                    if (mAdapter != null && mAdapter.getItemDataByPosition(index) != null)
                    {
                        ReviewLikeRequest request = new ReviewLikeRequest(CommunityOneLineFragment.this);
                        ReviewAllPhotosItemData item = (ReviewAllPhotosItemData) mAdapter.getItemDataByPosition(index);
                        String productId = String.valueOf(item.productId);
                        String reviewId = String.valueOf(item.reviewId);
                        // Sends the opposite of the current liked state, so tapping a liked row
                        // asks to unlike it.
                        isLike = !item.isLike;
                        request.get(productId, reviewId, isLike);
                        // The position is queued after the request is sent. If the adapter holds
                        // no item at that position, nothing is sent or queued.
                        mLikeList.add(index);
                    }
                }
            }
        }
    };

    /**
     * Opens the share popup for the tapped row and records the tap as an analytics event.
     */
    public View.OnClickListener shareClickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            final int index = (Integer) v.getTag();
            if (mAdapter != null && mAdapter.getItemDataByPosition(index) != null)
            {
                ReviewAllPhotosItemData data = (ReviewAllPhotosItemData) mAdapter.getItemDataByPosition(index);
                shareReviewOrPost(data);
                // Tracks the share under the "community" category with action "share", after the
                // popup opens.
                Track.getSingleton().GAEventTrack(40, "community", "share", "share review/post", "community页分享review/post按钮点击", null);
            }
        }
    };

    /**
     * Opens the detail screen that matches the row type, passing ids as strings.
     */
    public CommunityRecyclerAdapter.OnRecyclerItemClickListener mOnItemClickListener = new CommunityRecyclerAdapter.OnRecyclerItemClickListener()
    {
        @Override
        public void onItemClick(View v)
        {
            int position = (Integer) v.getTag();
            Intent intent = null;
            if (mAdapter != null)
            {
                ReviewAllPhotosItemData data = (ReviewAllPhotosItemData) mAdapter.getItemDataByPosition(position);
                if (data != null)
                {
                    //reviewType,0表示review, 1表示post
                    if (data.reviewType == 0)
                    {
                        intent = new Intent(mActivity, ReviewDetailAndWaterFallActivity.class);
                        intent.putExtra("review_id", "" + data.reviewId);
                        intent.putExtra("product_id", "" + data.productId);
                        // Started through the activity with RESULT_FOR_LIKE, so the result goes to
                        // the activity's onActivityResult rather than this fragment's.
                        getActivity().startActivityForResult(intent, RESULT_FOR_LIKE);
                    }
                    else
                    {
                        intent = new Intent(mActivity, PostDetailActivity.class);
                        intent.putExtra("review_id", "" + data.reviewId);
                        getActivity().startActivityForResult(intent, RESULT_FOR_LIKE);
                    }
                    // Applies the slide-left transition after either detail screen starts.
                    if (getActivity() != null)
                    {
                        getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    }
                }
            }
        }
    };


    /**
     * Adds the paging reset to the base refresh and clears mNoMoreData, so onLoadMore requests
     * pages again.
     */
    @Override
    public void onRefresh()
    {
        super.onRefresh();
        mTotalCount = Integer.MAX_VALUE;
        mCurrentCount = 0;
        // Without this reset, a list that had reached its end would stay stuck after a
        // pull-to-refresh.
        mNoMoreData = false;
    }

    /**
     * Creates the adapter and wires its click listeners. It seeds the adapter with the cached
     * first page for the current group so rows show before the network answers. It then attaches
     * animation, spacing, the scroll listener and the follow header.
     */
    private void initRecyclerView()
    {
        mAdapter = new CommunityRecyclerAdapter(mActivity);
        mAdapter.setLikeClickListener(likeClickListener);
        mAdapter.setShareClickListener(shareClickListener);

        try
        {
            // The cache key uses mGroupId at call time, so each group keeps its own cached first
            // page.
            String jsonStr = FileUtil.loadString(mActivity, "pref_local_review_list_json_" + mGroupId);
            if (!AppUtil.isEmptyString(jsonStr))
            {
                // A TypeToken preserves the generic list type, so Gson builds
                // ReviewAllPhotosItemData objects rather than plain maps.
                Type listType = new TypeToken<ArrayList<ReviewAllPhotosItemData>>() {}.getType();
                ArrayList<ReviewAllPhotosItemData> dataLocalList = mGson.fromJson(jsonStr, listType);
                if (dataLocalList != null && dataLocalList.size() > 0)
                {
                    mDataList.addAll(dataLocalList);
                    mRecyclerView.setVisibility(View.VISIBLE);
                }
            }
        }
        catch (JsonSyntaxException e)
        {
            // Malformed cached JSON is only printed. The adapter then starts with whatever is
            // already in mDataList.
            e.printStackTrace();
        }
        // Adds both the cached rows and any rows addDataList staged before calling this method.
        mAdapter.addDatas(mDataList);
        mAdapter.setOnRecyclerItemClickListener(mOnItemClickListener);

        RecyclerView.ItemAnimator animator = new DefaultItemAnimator();
        // Change animations take zero time, so in-place updates such as like or reply counts
        // redraw without a cross-fade.
        animator.setChangeDuration(0);
        mRecyclerView.setItemAnimator(animator);
        mRecyclerView.setAdapter(mAdapter);
        // Clears staging so addDataList's later checks see an empty buffer.
        mDataList.clear();

        // SpacesItemDecoration 用作标识Community模块
        SpacesItemDecoration mSpaceItemDecoration = new SpacesItemDecoration(0, getResources().getDimensionPixelSize(R.dimen.dip_size_20px), 0, 0);
        mSpaceItemDecoration.setCommunityMode(true);
        mRecyclerView.addItemDecoration(mSpaceItemDecoration);

        // Passes the manager created in initListView to the scroll listener before registering it.
        mExScrollListener.setStaggeredGridLayoutManager(mLayoutManager);
        mRecyclerView.addOnScrollListener(mExScrollListener);
        // The follow header is installed on every new adapter.
        addFollowHeader(mRecyclerView);
    }

    /**
     * Builds the follow header and routes all five icons to mFollowClickListener.
     */
    private void addFollowHeader(RecyclerView recyclerView)
    {
        View followHeader = LayoutInflater.from(mActivity).inflate(R.layout.community_follow_header, recyclerView, false);
        mFollowUsLabel = (TextView) followHeader.findViewById(R.id.follow_us_label);
        mFollowUsLabel.setText(R.string.community_follow_us);
        ImageView facebook = (ImageView) followHeader.findViewById(R.id.follow_facebook);
        ImageView instagram = (ImageView) followHeader.findViewById(R.id.follow_instagram);
        ImageView youtube = (ImageView) followHeader.findViewById(R.id.follow_youtube);

        ImageView pinterest = (ImageView) followHeader.findViewById(R.id.follow_pinterest);
        ImageView twitter = (ImageView) followHeader.findViewById(R.id.follow_twitter);
        // The YouTube icon is made visible explicitly, while the others keep the visibility set in
        // the layout.
        youtube.setVisibility(View.VISIBLE);
        facebook.setOnClickListener(mFollowClickListener);
        instagram.setOnClickListener(mFollowClickListener);
        youtube.setOnClickListener(mFollowClickListener);
        pinterest.setOnClickListener(mFollowClickListener);
        twitter.setOnClickListener(mFollowClickListener);

        // Registers the inflated header with the adapter, which places it above the rows.
        mAdapter.setHeaderView(followHeader);
    }

    // 在头部设置的翻译
    private void setHeader(RecyclerView recyclerView)
    {
        // Inflates the translate header and wires its button to mTranslateOnClickListener.
        mHeader = LayoutInflater.from(mActivity).inflate(R.layout.community_translate_header, recyclerView, false);
        mTranslateBtn = (TextView) mHeader.findViewById(R.id.translate_btn);
        mTranslateTips = (TextView) mHeader.findViewById(R.id.translate_tips);
        mTranslateBtn.setOnClickListener(mTranslateOnClickListener);
        // Fills the button and tip text before the adapter shows the header.
        updateTranslateHeader();

        mAdapter.setHeaderView(mHeader);
    }

    /**
     * Reloads once per batch of currency, country or session changes received while paused.
     */
    @Override
    public void onResume()
    {
        super.onResume();
        // The flag is cleared before reloading, so a broadcast that arrives during the reload
        // schedules another reload.
        if (mStatusChanged)
        {
            mStatusChanged = false;
            reloadDataAfterStatusChanged();
        }
    }

    /**
     * Sets the button label and tip from mAutoTranslated. The tip is formatted with
     * mCurLanguageText as its only argument and is hidden when no language name is known.
     */
    private void updateTranslateHeader()
    {
        if (mTranslateBtn != null && mTranslateTips != null)
        {
            String tips;
            if (mAutoTranslated)
            {
                mTranslateBtn.setText(mActivity.getString(R.string.show_original));
                tips = mActivity.getString(R.string.translate_header_1);
            }
            else
            {
                mTranslateBtn.setText(mActivity.getString(R.string.translate));
                tips = mActivity.getString(R.string.translate_header_2);
            }

            if (!TextUtils.isEmpty(mCurLanguageText))
            {
                // String.format fills the tip resource with the language display name.
                String showText = String.format(tips, mCurLanguageText);
                mTranslateTips.setText(showText);
                mTranslateTips.setVisibility(View.VISIBLE);
            }
            else
            {
                mTranslateTips.setVisibility(View.GONE);
            }
        }
    }

    // 点击翻译按钮,翻译所有 有翻译的 item
    private void translateItems()
    {
        // Does nothing without an adapter, so the flag stays unchanged in that case.
        if (mAdapter != null)
        {
            // Flips the flag first and passes the new value, so adapter and header both follow the
            // same state.
            mAdapter.updateTranslateStatus(mAutoTranslated = !mAutoTranslated);
        }
    }

    /**
     * Opens the filter screen with the current group id and, if set, the current filter.
     * filterApply accepts a filter event only when its currentGroupId equals mGroupId.
     */
    public void startCommunityFilterActivity()
    {
        Intent intent = new Intent(mActivity, CommunityFilterActivity.class);
        intent.putExtra("extra_current_group_id", mGroupId);
        if (null != mFilterData)
        {
            Bundle b = new Bundle();
            // The filter travels as a Serializable in a separate Bundle merged into the intent.
            b.putSerializable("extra_filter_data", mFilterData);
            intent.putExtras(b);
        }
        startActivity(intent);
    }

    /**
     * Opens the collection chooser from the action bar unless jumpLoginForResult returns true.
     */
    @Override
    public void onRightButtonClick()
    {
        if (AppUtil.jumpLoginForResult(getActivity(), "fromChooseSelections", RESULT_FOR_LOGIN))
        {
            return;
        }
        startChooseYourCollectionActivity();
    }

    /**
     * Starts the chooser from the hosting activity with the same slide-left transition as the
     * detail screens.
     */
    public void startChooseYourCollectionActivity()
    {
        Intent intentChooseYourcollection = new Intent(getActivity(), ChooseYourCollectionActivity.class);
        getActivity().startActivity(intentChooseYourcollection);
        getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    /**
     * In standalone mode, showing the fragment again restores its action bar and reloads if the
     * stored language changed while it was hidden.
     */
    @Override
    public void onHiddenChanged(boolean hidden)
    {
        if (!TextUtils.isEmpty(mGroupId))
        {
            // 美询组件处于自然描述为还是Community布局, InitTitle 方法中是根据是否为空决定隐藏或显示Nav, 因此这里做一个判断, 美询组件不会触发.
        }
        else if (!hidden)
        {
            initTitle();
            // Reads the language preference fresh on every show so the comparison sees changes
            // made elsewhere.
            String newLanguage = FileUtil.loadString("pref_language");
            if (!mGroupId.equals(""))
                JupiterLogUtil.getInstance().sendMsgJupiterLog("community/%s", mGroupId, "", "");
            // mCurLanguage is updated only after the reload is started.
            if (!mCurLanguage.equals(newLanguage))
            {
                onLanguageChange();
                mCurLanguage = newLanguage;
            }
        }

        super.onHiddenChanged(hidden);
    }

    /**
     * Refreshes the follow label, shows the loading view, clears the list, passes the new language
     * id to the adapter and reloads from page one.
     */
    public void onLanguageChange()
    {
        if (mFollowUsLabel != null)
        {
            mFollowUsLabel.setText(R.string.community_follow_us);
        }

        // The loading view stays up until onRequestSuccess or onRequestError hides it.
        mLoadingView.setVisibility(View.VISIBLE);
        if (mAdapter != null)
        {
            mAdapter.clearDatas();
            mAdapter.notifyDataSetChanged();
            String languageId = FileUtil.loadString("pref_language_id");
            if (!TextUtils.isEmpty(languageId))
            {
                mAdapter.setLanguageId(languageId);
            }
        }
        // Stored even when empty, while the adapter receives the id only when it is non-empty.
        mCurLanguageId = FileUtil.loadString("pref_language_id");
        loadListData(true);
        mTotalCount = Integer.MAX_VALUE;
        mCurrentCount = 0;
    }
    /**
     * Translates each bus event's content string into a category and acts on it. A null event, an
     * empty content string or an unknown string changes nothing.
     */
    @Subscribe
    public void onMessageEvent(BusEvent busEvent)
    {
        if (busEvent == null)
        {
            return;
        }
        String type = busEvent.getEventContent();
        if (TextUtils.isEmpty(type))
        {
            return;
        }

        // Categories: 0 reloads the list, 1 redraws it, 2 applies approval results and 3 applies a
        // filter. Unknown strings map to -1, which no case handles.
        int category = 0;
        switch (type)
        {
            case "busevent_msg_community_filter_apply":
                category = 3;
                break;
            case "busevent_msg_refresh_community":
                category = 0;
                break;
            case "busevent_msg_refresh_community_list":
                category = 1;
                break;
            case "busevent_msg_reviewphoto_approve_changed":
                category = 2;
                break;
            default:
                // -1 matches no branch of the second switch, so unknown events are ignored.
                category = -1;
                break;
        }
        switch (category)
        {
            // Reloads from page one without clearing the adapter first. Page 1 of the response
            // then replaces the rows.
            case 0:
                loadListData(true);
                mTotalCount = Integer.MAX_VALUE;
                mCurrentCount = 0;
                break;
            case 1:
                // 刷新数据列表
                if (mAdapter != null)
                {
                    mAdapter.notifyDataSetChanged();
                }
                break;
            case 2:
                //成像审核
                ReviewPhotoApproveRequest.PhotoApproveResults approveResults = (ReviewPhotoApproveRequest.PhotoApproveResults) busEvent.getData();
                // The map goes from image index to approve status. It is applied to the item at
                // mReviewIndex, but only to indexes below the size of that item's image list.
                if (approveResults != null && approveResults.mApproveResultMap != null && approveResults.mApproveResultMap.size() > 0)
                {
                    if (mAdapter != null)
                    {
                        ArrayList<ReviewAllPhotosItemData> dataList = mAdapter.getDatas();
                        if (dataList != null)
                        {
                            // 修改数据
                            Iterator<Map.Entry<Integer, Integer>> iterator = approveResults.mApproveResultMap.entrySet().iterator();
                            while (iterator.hasNext())
                            {
                                Map.Entry<Integer, Integer> entry = iterator.next();
                                int key = entry.getKey();
                                int value = entry.getValue();
                                // Looks up the item on each pass. If mReviewIndex is not a valid
                                // position in the adapter's list, dataList.get throws.
                                ReviewAllPhotosItemData data = dataList.get(approveResults.mReviewIndex);
                                // Example: map {0: 1, 5: 2} on an item with 3 images sets image 0
                                // to 1 and skips 5.
                                if (key < data.reviewImgsList.size())
                                {
                                    data.reviewImgsList.get(key).approved = value;
                                }
                            }
                            // 刷新ui
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                }
                break;
            case 3:
                // The payload must be a CommunityFilterBusEventData. filterApply reads its group
                // id without a null check.
                CommunityFilterBusEventData data = (CommunityFilterBusEventData) busEvent.getData();
                filterApply(data);
                break;
        }
    }

    // 根据筛选条件请求数据
    private void filterApply(CommunityFilterBusEventData filterData)
    {
        // Filter events for another group are ignored, so several instances with different group
        // ids can share one bus.
        if (!TextUtils.equals(filterData.currentGroupId, mGroupId))
        {
            return;
        }
        // Stores the filter before loading, so this request and every later page carry it.
        mFilterData = filterData;
        mTotalCount = Integer.MAX_VALUE;
        mCurrentCount = 0;
        loadListData(true);
    }

    /**
     * Default value sent as the approval filter whenever the reviewer_admin preference is true,
     * until refreshCommunityByApproveType sets another value.
     */
    public int mApproveType = Integer.MAX_VALUE;

    //查询指定成像状态列表
    public void refreshCommunityByApproveType(int approveType)
    {
        // loadListData attaches this value only when the reviewer_admin preference is true, so the
        // new type has no effect for other accounts.
        mApproveType = approveType;
        loadListData(true);
        mTotalCount = Integer.MAX_VALUE;
        mCurrentCount = 0;
    }

    public int getApproveType()
    {
        return mApproveType;
    }

    /**
     * Set this before initListView runs. initTitle picks the title mode from this value and
     * initRecyclerView builds the cache key from it at that point.
     */
    public void setGroupId(String groupId)
    {
        mGroupId = groupId;
    }
}
