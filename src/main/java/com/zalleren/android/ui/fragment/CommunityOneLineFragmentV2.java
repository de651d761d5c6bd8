/*
 * Shows one community feed group as a single-column staggered list of reviews and posts, fetched
 * page by page through the review list request and cached per group as JSON so the next build of
 * the list can start from the last first page. Request results come back through handleSuccess and
 * handleFailure, which update mCurrentCount and mTotalCount, pass pages to addDataList, and drive
 * the footer that the scroll listener's onLoadMore switches between loading and no-more states.
 * Likes, shares, item taps, reporting and admin top/un-top run through listeners handed to the
 * adapter; like clicks queue their positions in mLikeList, and each like response takes the oldest
 * queued position. Refresh signals arrive as local broadcasts (reply and like counts, language,
 * currency, country, login, logout) and as EventBus messages (refresh, redraw, photo approval,
 * filters); currency, country, login and logout changes only set a flag that onResume acts on.
 */
package com.zalleren.android.ui.fragment;

import android.app.Dialog;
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
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.zalleren.android.R;
import com.zalleren.android.analytics.ReportUtils;
import com.zalleren.android.analytics.Track;
import com.zalleren.android.analytics.ViewExtensionKt;
import com.zalleren.android.analytics.bean.CTRLogBean;
import com.zalleren.android.analytics.bean.ECtrLogAction;
import com.zalleren.android.analytics.bean.GAEvent;
import com.zalleren.android.application.BoxApplication;
import com.zalleren.android.business.community.CommunityFilterActivity;
import com.zalleren.android.business.product.v1.PostDetailActivityV2;
import com.zalleren.android.business.review.ReviewDetailAndWaterFallActivityV2;
import com.zalleren.android.model.BusEvent;
import com.zalleren.android.model.CommunityFilterBusEventData;
import com.zalleren.android.model.ReviewAllPhotosData;
import com.zalleren.android.model.ReviewAllPhotosItemData;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.review.ProductReviewListRequest;
import com.zalleren.android.request.review.ReviewLikeRequest;
import com.zalleren.android.request.review.ReviewPhotoApproveRequest;
import com.zalleren.android.request.user.ReviewPostTopOrderRequest;
import com.zalleren.android.ui.activity.ChooseYourCollectionActivity;
import com.zalleren.android.ui.activity.ReportViolationsActivity;
import com.zalleren.android.ui.adapter.CommunityRecyclerAdapterV2;
import com.zalleren.android.ui.view.LitbPointsToast;
import com.zalleren.android.ui.view.SpacesItemDecoration;
import com.zalleren.android.ui.widget.LoadingInfoView;
import com.zalleren.android.ui.widget.waterfall.ExScrollListener;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.FileUtil;
import com.zalleren.android.util.FollowUtil;
import com.zalleren.android.util.JupiterLogUtil;
import com.zalleren.android.util.ToastUtil;

import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CommunityOneLineFragmentV2 extends BaseWaterFallABFragment<ReviewAllPhotosItemData> {
    /**
     * Broadcast actions handled by mReceiver; both carry "reply" and "reviewId" extras, the like
     * action also "like" and "isLike", and reviewId may come as an int or as a numeric string.
     */
    public final static String ACTION_REFRESH_REPLY = "ACTION_REFRESH_REPLY";
    public final static String ACTION_REFRESH_LIKE = "ACTION_REFRESH_LIKE";

    /**
     * Count of items requested so far: each successful page adds pageSize, not the size of the
     * list that came back, and every full reload resets it to 0 together with mTotalCount.
     */
    private int mCurrentCount = 0;
    /**
     * Integer.MAX_VALUE marks the total as unknown; the first successful list response replaces it
     * with the server's mTotal, and reloads set it back.
     */
    private int mTotalCount = Integer.MAX_VALUE;
    private String mGroupId = "";
    /**
     * Only read by getApproveType; loadListData passes the same value to setApproved for admin
     * users.
     */
    private final int mApproveType = Integer.MAX_VALUE;

    /**
     * Request code handed to the login screen when the write-review button is tapped while logged
     * out.
     */
    public static final int RESULT_FOR_LOGIN = 555;

    private CommunityRecyclerAdapterV2 mAdapter;

    private TextView mFollowUsLabel;
    private ImageView write_review_button;

    private final Gson mGson = new Gson();
    private String mCurLanguage;
    private String mCurLanguageText;
    private String mCurLanguageId;

    private boolean mStatusChanged = false; //货币，国家，登录状态会改变，需要刷新page的标识位

    /**
     * Queue of adapter positions whose like requests are still pending; responses, successful or
     * failed, take entries from the front.
     */
    private final ArrayList<Integer> mLikeList = new ArrayList<>();

    private Dialog mDialog;
    /**
     * Item the reused dialog's buttons act on; getDialog overwrites it on every call.
     */
    private ReviewAllPhotosItemData mDialogItemData;

    /**
     * Item last passed to the report listener; a successful top request flips its top_order flag
     * in handleSuccess.
     */
    private ReviewAllPhotosItemData mReviewPhotoDetailData;

    private RelativeLayout mFooterHaveMore;
    private RelativeLayout mFooterNoMore;
    private View mFooter;
    /**
     * Request code for the detail screens opened from item taps; they are started from the hosting
     * activity, so the result is delivered there.
     */
    public static final int RESULT_FOR_LIKE = 10086;

    /**
     * Scratch buffer: pages and cached items are collected here, handed to the adapter, then
     * cleared at the end of addDataList and initRecyclerView, so between calls it is normally
     * empty.
     */
    private final ArrayList<ReviewAllPhotosItemData> mDataList = new ArrayList<>();

    /**
     * Last filter applied to this group; null means no filter, and it stays in effect for every
     * later request, including refreshes.
     */
    private CommunityFilterBusEventData mFilterData = null;

    /**
     * Shared by the five follow icons in the header; each icon id opens its own page and any other
     * id does nothing.
     */
    private final View.OnClickListener mFollowClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.follow_facebook:
                    FollowUtil.openFacebookPage();
                    break;
                case R.id.follow_youtube:
                    FollowUtil.openYoutubePage();
                    break;
                case R.id.follow_instagram:
                    FollowUtil.openInstagramPage();
                    break;
                case R.id.follow_pinterest:
                    FollowUtil.openPinterestPage();
                    break;
                case R.id.follow_twitter:
                    FollowUtil.openTwitterPage();
                    break;
                default:
                    break;
            }
        }
    };

    private final View.OnClickListener mWriteAReviewClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // When this call returns true the click ends here; otherwise the collection chooser
            // opens.
            if (AppUtil.jumpLoginForResult(getActivity(), "fromChooseSelections", RESULT_FOR_LOGIN)) {
                return;
            }
            startChooseYourCollectionActivity();
        }
    };


    private final View.OnClickListener likeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The adapter stores the item position as the view tag; it must be an Integer or this
            // cast fails.
            int position = (int) view.getTag();
            GAEvent event = new GAEvent();
            event.setEventAction("like_click");
            if (isUserTab()) {
                event.setEventCategory(GA_USER_CATEGORY);
                event.setEventLabel("android_community_users_like_click");
            } else {
                event.setEventCategory(GA_INSIDERS_CATEGORY);
                event.setEventLabel("android_community_insiders_like_click");
            }

            // The click is tracked before the item lookup, so it is counted even when no item is
            // found at that position.
            Track.getSingleton().GAEventTrack(event);

            if (mAdapter == null || mAdapter.getItemDataByPosition(position) == null) {
                return;
            }

            ReviewLikeRequest request = new ReviewLikeRequest(CommunityOneLineFragmentV2.this);
            ReviewAllPhotosItemData itemData = mAdapter.getItemDataByPosition(position);
            // Sends the opposite of the current isLike, so the same button likes and unlikes; the
            // item itself changes only in handleSuccess through addLike.
            request.get(String.valueOf(itemData.productId), String.valueOf(itemData.reviewId), !itemData.isLike);
            // Queued after the request is sent; handleSuccess or handleFailure later removes the
            // oldest entry, pairing responses with clicks in order.
            mLikeList.add(position);
        }
    };

    private final View.OnClickListener shareClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            int position = (int) v.getTag();
            if (mAdapter == null || mAdapter.getItemDataByPosition(position) == null) {
                return;
            }

            ReviewAllPhotosItemData itemData = mAdapter.getItemDataByPosition(position);
            // The share popup opens before tracking, so a failure inside shareReviewOrPost stops
            // the event from being sent.
            shareReviewOrPost(itemData);
            GAEvent event = new GAEvent();
            event.setEventAction("review_click");
            if (isUserTab()) {
                event.setEventCategory(GA_USER_CATEGORY);
                event.setEventLabel("android_community_users_share_click");
            } else {
                event.setEventCategory(GA_INSIDERS_CATEGORY);
                event.setEventLabel("android_community_insiders_share_click");
            }
            Track.getSingleton().GAEventTrack(event);
        }
    };


    private final LoadingInfoView.RefreshListener mRefreshListener = new LoadingInfoView.RefreshListener() {

        @Override
        public void onRefresh() {
            // A pull-to-refresh restarts paging: the counters return to the unknown-total state,
            // so the next list success reads the total from the server again.
            loadListData(true);
            mTotalCount = Integer.MAX_VALUE;
            mCurrentCount = 0;
        }
    };

    private void filterApply(CommunityFilterBusEventData data) {
        // Filter events reach every subscribed feed fragment; only the one whose group id matches
        // the event applies it.
        if (!TextUtils.equals(data.currentGroupId, mGroupId)) {  //每个发现Fragment单独接受筛选参数
            return;
        }

        // Stored before the reload so loadListData attaches it to the request.
        mFilterData = data;

        mTotalCount = Integer.MAX_VALUE;
        mCurrentCount = 0;
        loadListData(true);
    }

    /**
     * Built at construction time, before initListView creates the grid manager; initRecyclerView
     * hands it the current layoutManager again through setStaggeredGridLayoutManager.
     */
    private final ExScrollListener mExScrollListener = new ExScrollListener(layoutManager) {
        @Override
        public void onShowBackToTop(RecyclerView recyclerView, int dx, int dy) {

        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // Item visibility is reported only when scrolling comes to rest, not on every scroll
            // step.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                ViewExtensionKt.visibleReport(CommunityOneLineFragmentV2.this.recyclerView);
            }
        }

        @Override
        public void onLoadMore() {
            // The footer rows mFooterHaveMore and mFooterNoMore exist only after addDataList has
            // attached the footer, which the getFooterView check guards.
            if (!(noMoreData)) {
                if (mAdapter.getFooterView() != null) {
                    mFooterNoMore.setVisibility(View.GONE);
                    mFooterHaveMore.setVisibility(View.VISIBLE);
                    // Restarts the frame animation of the footer spinner so it runs while the next
                    // page loads.
                    ImageView progressBar = mAdapter.getFooterView().findViewById(R.id.ios_listview_footer_progressbar);
                    if (progressBar != null) {
                        progressBar.clearAnimation();
                        progressBar.setImageResource(R.drawable.loading_frame2);
                        ((AnimationDrawable) progressBar.getDrawable()).start();
                    }
                }
            } else {
                // With no more data the footer switches to the no-more row and the spinner is
                // stopped.
                if (mAdapter.getFooterView() != null) {
                    if (mFooterHaveMore != null)
                        mFooterHaveMore.setVisibility(View.GONE);
                    ImageView progressBar = mAdapter.getFooterView().findViewById(R.id.ios_listview_footer_progressbar);
                    if (progressBar != null)
                        progressBar.clearAnimation();
                    if (mFooterNoMore != null)
                        mFooterNoMore.setVisibility(View.VISIBLE);
                }
            }
            // A new page is requested only while noMoreData is false; addDataList sets it once the
            // requested count reaches the total.
            if (!noMoreData) {
                loadListData(false);
            }
        }
    };


    private final CommunityRecyclerAdapterV2.OnRecyclerItemClickListener mOnItemClickListener = new CommunityRecyclerAdapterV2.OnRecyclerItemClickListener() {
        @Override
        public void onItemClick(View v) {
            int position = (int) v.getTag();
            GAEvent event = new GAEvent();
            event.setEventAction("content_click");
            if (isUserTab()) {
                event.setEventCategory(GA_USER_CATEGORY);
                event.setEventLabel("android_community_users_content_click");
            } else {
                event.setEventCategory(GA_INSIDERS_CATEGORY);
                event.setEventLabel("android_community_insiders_content_click");
            }
            Track.getSingleton().GAEventTrack(event);

            if (mAdapter == null) {
                return;
            }
            ReviewAllPhotosItemData itemData = mAdapter.getItemDataByPosition(position);
            if (itemData == null) {
                return;
            }

            // A click report is sent only when the adapter has tagged the view with a CTRLogBean.
            if (v.getTag(R.id.clickTag) != null && v.getTag(R.id.clickTag) instanceof CTRLogBean) {
                ReportUtils.INSTANCE.sendReportEvent(
                        (CTRLogBean) v.getTag(R.id.clickTag),
                        ECtrLogAction.CLICK);
            }

            // reviewType 0 opens the review detail with the product id; any other value opens the
            // post detail, which gets no product id. Both receive the list position as
            // product_review_index.
            if (itemData.reviewType == 0) {
                Intent intent = new Intent(activity, ReviewDetailAndWaterFallActivityV2.class);
                intent.putExtra("review_id", itemData.reviewId + "");
                intent.putExtra("product_id", itemData.productId + "");
                intent.putExtra("product_review_index", position);
                getActivity().startActivityForResult(intent, RESULT_FOR_LIKE);
            } else {
                Intent intent = new Intent(activity, PostDetailActivityV2.class);
                intent.putExtra("review_id", itemData.reviewId + "");
                intent.putExtra("product_review_index", position);
                getActivity().startActivityForResult(intent, RESULT_FOR_LIKE);
            }
            // getActivity() was already used unguarded above, so this check only guards the
            // transition call.
            if (getActivity() != null) {
                getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        }
    };

    /**
     * Takes one page from handleSuccess: lists must be non-null, since addAll runs on it first. It
     * ends any pull-to-refresh, replaces the adapter contents on page 1 or appends otherwise, then
     * either requests another page or adds the footer and settles the no-more state.
     */
    private void addDataList(int currentPage, ArrayList<ReviewAllPhotosItemData> lists) {
        mDataList.addAll(lists);

        if (isRefreshing) {
            refreshLayout.setRefreshing(false);
            refreshLayout.stopRefresh();
            isRefreshing = false;
        }
        // If the adapter is not built yet, initRecyclerView appends any cached list to this page
        // in mDataList, and both reach the adapter.
        if (mAdapter == null) {
            initRecyclerView();
        } else {
            // Page 1 replaces everything shown and overwrites the per-group cache; an empty first
            // page leaves the old cache in place.
            if (page == 1) {
                mAdapter.clearDatas();
                if (lists != null && lists.size() > 0) {
                    String jsonStr = mGson.toJson(lists);
                    FileUtil.saveString(activity, "pref_local_review_list_json_" + mGroupId, jsonStr);
                }
            } else {
                if (mAdapter.getFooterView() != null) {
                    ImageView progressBar = mAdapter.getFooterView().findViewById(R.id.ios_listview_footer_progressbar);
                    if (progressBar != null) progressBar.setAnimation(null);
                }
            }
            // mDataList holds only this page here, so later pages are appended after the earlier
            // ones.
            this.mAdapter.addDatas(mDataList);
        }

        JupiterLogUtil.getInstance().sendMsgJupiterLog("community/%s/%s", mGroupId, currentPage + "", "");

        // If the adapter reports fewer than 3 items or this page was empty, another page is
        // requested at once instead of showing the footer; the loop ends when handleSuccess finds
        // the requested count has reached the total.
        if (mAdapter.getCounts() < 3 || mDataList.size() == 0) {
            loadListData(false);
        } else {
            // The footer is inflated and attached once, the first time enough items are present,
            // starting in the loading state.
            if (mAdapter.getFooterView() == null) {
                mFooter = LayoutInflater.from(getActivity()).inflate(R.layout.community_recycler_footer, recyclerView, false);
                mFooterHaveMore = mFooter.findViewById(R.id.ios_listview_footer_content);
                mFooter.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                ImageView progressBar = mFooter.findViewById(R.id.ios_listview_footer_progressbar);
                mFooterHaveMore.setVisibility(View.VISIBLE);
                mFooterNoMore = mFooter.findViewById(R.id.ios_listview_footer_content_no_more);
                progressBar.clearAnimation();
                progressBar.setImageResource(R.drawable.loading_frame2);
                mAdapter.setFooterView(mFooter);
            }
            // Example: a total of 45 and pageSize 20 gives mCurrentCount 20, 40, then 60; at 60
            // the check passes and noMoreData becomes true.
            if (mCurrentCount >= mTotalCount) {
                noMoreData = true;
            }
            hideLoadingState();
        }
        // Clearing keeps the buffer from re-adding this page with the next one.
        mDataList.clear();
    }

    /**
     * Sets the group this feed shows; it keys the JSON cache, filters list requests, picks the GA
     * category and must not be null, because isUserTab calls equals on it. Set it before the view
     * is built, since initRecyclerView reads it.
     */
    public void setGroupId(String id) {
        mGroupId = id;
    }

    /**
     * Adds a header with five follow icons sharing one click listener, with the YouTube icon
     * forced visible; mAdapter must already exist.
     */
    private void addFollowHeader(RecyclerView recyclerView) {
        View headerView = LayoutInflater.from(activity).inflate(R.layout.community_follow_header_v2, null, false);
        mFollowUsLabel = headerView.findViewById(R.id.follow_us_label);
        mFollowUsLabel.setText(R.string.community_follow_us);
        ImageView ivFollowFacebook = headerView.findViewById(R.id.follow_facebook);
        ImageView ivFollowInstagram = headerView.findViewById(R.id.follow_instagram);
        ImageView ivFollowYoutube = headerView.findViewById(R.id.follow_youtube);
        ImageView ivFollowPinterest = headerView.findViewById(R.id.follow_pinterest);
        ImageView ivFollowTwitter = headerView.findViewById(R.id.follow_twitter);
        ivFollowYoutube.setVisibility(View.VISIBLE);

        ivFollowFacebook.setOnClickListener(mFollowClickListener);
        ivFollowInstagram.setOnClickListener(mFollowClickListener);
        ivFollowYoutube.setOnClickListener(mFollowClickListener);
        ivFollowPinterest.setOnClickListener(mFollowClickListener);
        ivFollowTwitter.setOnClickListener(mFollowClickListener);
        mAdapter.setHeaderView(headerView);
    }

    /**
     * Builds the adapter with its like, share, report and item listeners, fills it from the
     * per-group cache, and attaches the animator, spacing, scroll listener and follow header.
     */
    private void initRecyclerView() {
        mAdapter = new CommunityRecyclerAdapterV2(activity);
        mAdapter.setGroupId(mGroupId);
        mAdapter.setLikeClickListener(likeClickListener);
        mAdapter.setShareClickListener(shareClickListener);
        // Reporting remembers the item first, so a later top/un-top success in handleSuccess can
        // flip that item's flag.
        mAdapter.setReportClickListener(new CommunityRecyclerAdapterV2.IReportClickListener() {
            @Override
            public void onClick(int position, ReviewAllPhotosItemData itemData) {
                mReviewPhotoDetailData = itemData;
                reportEvent(itemData);
            }
        });


        try {

            // The cached first page for this group is shown right away, before any network
            // response; unparseable JSON is logged and the list starts empty.
            String reviewJsonString = FileUtil.loadString(activity, "pref_local_review_list_json_" + mGroupId);
            if (!AppUtil.isEmptyString(reviewJsonString)) {

                Type mTypeReviewsList = new TypeToken<ArrayList<ReviewAllPhotosItemData>>() {
                }.getType();
                ArrayList<ReviewAllPhotosItemData> lists = mGson.fromJson(reviewJsonString, mTypeReviewsList);
                if (lists != null && lists.size() > 0) {
                    mDataList.addAll(lists);
                    recyclerView.setVisibility(View.VISIBLE);
                }
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }

        mAdapter.addDatas(mDataList);
        mAdapter.setOnRecyclerItemClickListener(mOnItemClickListener);
        DefaultItemAnimator animator = new DefaultItemAnimator();
        // A change duration of 0 makes updated items, such as new like or reply counts, redraw at
        // once without a cross-fade.
        animator.setChangeDuration(0);
        recyclerView.setItemAnimator(animator);
        recyclerView.setAdapter(mAdapter);

        ViewExtensionKt.visibleReport(recyclerView);
        // Cleared after the adapter received the cached items, so addDataList starts with an empty
        // buffer.
        mDataList.clear();

        // Each item gets only a top gap of the dimension's pixel size, with zero on the other
        // sides.
        int spacing = getResources().getDimensionPixelSize(R.dimen.dip_size_20px);
        SpacesItemDecoration decoration = new SpacesItemDecoration(0, spacing, 0, 0);
        decoration.setCommunityMode(true);

        recyclerView.addItemDecoration(decoration);
        // The manager is handed over again here because the listener was constructed before
        // initListView created it.
        mExScrollListener.setStaggeredGridLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(mExScrollListener);

        addFollowHeader(recyclerView);
    }

    @Override
    public void initListView(View view) {
        // Order matters: the layout manager and refresh listener are set before initRecyclerView
        // attaches the adapter and scroll listener.
        recyclerView = view.findViewById(R.id.home_waterfall_recyclerview);
        int marginValue = AppUtil.DensityUtil.dip2px(getActivity(), 10);
        // 10 dp of padding on the left and right only.
        recyclerView.setPadding(marginValue, 0, marginValue, 0);
        write_review_button = (ImageView) view.findViewById(R.id.write_review_button);
        // The write button stays hidden, although its click listener is still attached.
        write_review_button.setVisibility(View.GONE);

        write_review_button.setOnClickListener(mWriteAReviewClickListener);
        // A one-column vertical staggered grid, so items stack in a single line.
        layoutManager = new StaggeredGridLayoutManager((int) 1, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        loadingInfoView.setRefreshListener(mRefreshListener);
        initRecyclerView();
    }

    /**
     * Resets paging, reads the stored language, and registers the local receiver here so it lives
     * from onCreate to onDestroy rather than with the view.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTotalCount = Integer.MAX_VALUE;
        mCurrentCount = 0;
        mCurLanguage = FileUtil.loadString("pref_language");
        mCurLanguageId = FileUtil.loadString("pref_language_id");
        // The display name is looked up as a string resource named from the language id; when none
        // exists or it is empty, the stored display text is used instead.
        int languageResId = AppUtil.getStringResId("language_name_" + mCurLanguageId);
        if (languageResId > 0) {
            mCurLanguageText = activity.getResources().getString(languageResId);
        }
        if (TextUtils.isEmpty(mCurLanguageText)) {
            mCurLanguageText = FileUtil.loadString("pref_language_show");
        }

        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_REFRESH_REPLY);
        filter.addAction(ACTION_REFRESH_LIKE);
        filter.addAction("action.change.language");
        filter.addAction("action.change.currency");
        filter.addAction("action.change.country");
        filter.addAction("action.user.login");
        filter.addAction("action.user.logout");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        BoxApplication.getLocalBroadcastManager().registerReceiver(mReceiver, filter);

        // EventBus registration follows the view: it happens in onCreateView and is undone in
        // onDestroyView, so a recreated view registers again.
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // EventBus throws if the same subscriber registers twice, so a recreated view checks
        // first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    @Override
    public void onDestroy() {
        if (mLikeList != null) {
            mLikeList.clear();
        }
        // Matches the registration in onCreate.
        BoxApplication.getLocalBroadcastManager().unregisterReceiver(mReceiver);
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the registration in onCreateView, so no bus events arrive while the view is
        // gone.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {

        // Only when no group id is set and the fragment is becoming visible does it compare the
        // stored language with the one remembered; mCurLanguage must not be null there.
        if (TextUtils.isEmpty(mGroupId) && !hidden) {

            String newLanguage = FileUtil.loadString("pref_language");
            if (!TextUtils.isEmpty(mGroupId)) {
                JupiterLogUtil.getInstance().sendMsgJupiterLog("community/%s", mGroupId, "", "");
            }

            // A changed language triggers a full reload, after which the new value is remembered
            // so the next show does not reload again.
            if (!mCurLanguage.equals(newLanguage)) {
                onLanguageChange();
                mCurLanguage = newLanguage;
            }
        }
        super.onHiddenChanged(hidden);
    }


    @Override
    public void onResume() {
        super.onResume();
        // The flag is set by mReceiver for currency, country, login and logout, so the reload
        // waits until the fragment resumes instead of running in the background.
        if (mStatusChanged) {
            mStatusChanged = false;
            reloadDataAfterStatusChanged();
        }

        // A show event and a content_show event are sent on every resume, each under the users or
        // insiders category chosen by isUserTab.
        GAEvent event = new GAEvent();
        event.setEventAction("show");


        if (isUserTab()) {
            event.setEventCategory(GA_USER_CATEGORY);
            event.setEventLabel("android_community_users_show");
        } else {
            event.setEventCategory(GA_INSIDERS_CATEGORY);
            event.setEventLabel("android_community_insiders_show");
        }
        Track.getSingleton().GAEventTrack(event);

        GAEvent contentShow = new GAEvent();
        contentShow.setEventAction("content_show");


        if (isUserTab()) {
            contentShow.setEventCategory(GA_USER_CATEGORY);
            contentShow.setEventLabel("android_community_users_content_show");
        } else {
            contentShow.setEventCategory(GA_INSIDERS_CATEGORY);
            contentShow.setEventLabel("android_community_insiders_content_show");
        }
        Track.getSingleton().GAEventTrack(contentShow);
    }

    /**
     * Re-sets the header label from resources, clears the list, passes the stored language id to
     * the adapter when one is stored, and reloads from the first page; the loading background
     * stays up until handleSuccess or handleFailure hides it.
     */
    public void onLanguageChange() {

        if (mFollowUsLabel != null) {
            mFollowUsLabel.setText(R.string.community_follow_us);
        }
        loadingBackground.setVisibility(View.VISIBLE);

        if (mAdapter != null) {
            mAdapter.clearDatas();
            mAdapter.notifyDataSetChanged();
            String currentLanguage = FileUtil.loadString("pref_language_id");
            if (!TextUtils.isEmpty(currentLanguage)) {
                mAdapter.setLanguageId(currentLanguage);
            }
        }
        mCurLanguageId = FileUtil.loadString("pref_language_id");
        loadListData(true);
        mTotalCount = Integer.MAX_VALUE;
        mCurrentCount = 0;
    }

    /**
     * Always Integer.MAX_VALUE, the value of the final field.
     */
    public int getApproveType() {
        return mApproveType;
    }

    @Override
    public void loadListData() {
        // The request type is set first so the responses reach the TYPE_REVIEW_ALL_PHOTO branches
        // of handleSuccess and handleFailure.
        setListRequestType(RequestType.TYPE_REVIEW_ALL_PHOTO);
        WeakReference<CommunityOneLineFragmentV2> weakReference = new WeakReference<>(this);
        ProductReviewListRequest request = new ProductReviewListRequest(weakReference.get());
        if (!TextUtils.isEmpty(mGroupId)) {
            request.setGroupId(mGroupId);
        }

        // Users flagged as reviewer admins get the extra approval parameter, the same value as
        // mApproveType.
        if (FileUtil.loadBoolean("reviewer_admin", false)) {
            request.setApproved(Integer.MAX_VALUE);
        }
        if (mFilterData != null) {
            request.setFilterData(mFilterData);
        }
        // Requests the base class's current page with pageSize; the counters here are updated only
        // when the response arrives.
        request.get(page, pageSize);
    }

    @Override
    public void handleFailure(RequestType requestType, Object data) {
        switch (requestType) {
            // A list failure shows the error state, hides the loading background, ends any
            // pull-to-refresh, shows a String payload as a toast and marks the scroll listener
            // idle so onLoadMore can fire again.
            case TYPE_REVIEW_ALL_PHOTO:
                showLoadError();
                if (loadingBackground.getVisibility() == View.VISIBLE) {
                    loadingBackground.setVisibility(View.GONE);
                }

                if (isRefreshing) {
                    refreshLayout.setRefreshing(false);
                    refreshLayout.stopRefresh();
                    isRefreshing = false;
                }
                if (data != null && data instanceof String) {
                    ToastUtil.showMessage(activity, (String) data, 1);
                }
                if (mExScrollListener != null) {
                    mExScrollListener.setLoadingStatus(false);
                }
                break;
            case TYPE_ITEM_REVIEW_LIKE:
                // Removes the oldest pending like position even when the adapter is missing,
                // keeping the queue in step with responses.
                if (mLikeList.size() > 0) {
                    int position = mLikeList.get(0);
                    mLikeList.remove(0);

                    ReviewAllPhotosItemData itemData = null;
                    if (mAdapter != null) {
                        itemData = mAdapter.getItemDataByPosition(position);
                    }

                    // An empty network type gives the connection message; an item that is already
                    // liked gives the liked-already message; every other case gives the connection
                    // message too.
                    if (AppUtil.getNetWorkType().equalsIgnoreCase("")) {
                        ToastUtil.showMessage(this.activity, getString(R.string.pleaseCheckYourNetworkConnection));
                    } else if (itemData != null && itemData.isLike) {
                        ToastUtil.showMessage(this.activity, this.activity.getString(R.string.youLikedItAlready));
                    } else {
                        ToastUtil.showMessage(this.activity, getString(R.string.pleaseCheckYourNetworkConnection));
                    }
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void handleSuccess(RequestType requestType, Object data) {

        // Hidden for every request type, including top and like responses.
        if (loadingBackground.getVisibility() == View.VISIBLE) {
            loadingBackground.setVisibility(View.GONE);
        }

        switch (requestType) {
            case TYPE_REVIEW_POST_TOP_ORDER:
                if (data instanceof Boolean) {
                    Boolean success = (Boolean) data;
                    // Only a successful response for an item with a positive reviewId flips its
                    // local top_order, so the next dialog shows the opposite label.
                    if (success && mReviewPhotoDetailData != null && mReviewPhotoDetailData.reviewId > 0) {
                        //发帖顶
                        mReviewPhotoDetailData.top_order = !mReviewPhotoDetailData.top_order;
                        String toastTip = "Top successfully!";
                        if (!mReviewPhotoDetailData.top_order) {
                            toastTip = "Un-Top successfully!";
                        }
                        ToastUtil.showMessage(getActivity(), toastTip);
                    }
                }
                break;
            case TYPE_REVIEW_ALL_PHOTO:
                if (data instanceof ReviewAllPhotosData) {
                    ReviewAllPhotosData productReviewData = (ReviewAllPhotosData) data;
                    ArrayList<ReviewAllPhotosItemData> lists = productReviewData.mProductReviewList;

                    // The total is taken from the first response after a reset and kept for later
                    // pages.
                    if (mTotalCount == Integer.MAX_VALUE) {
                        mTotalCount = productReviewData.mTotal;
                    }

                    // Example: a server total of 0 equals the empty buffer's size, so the
                    // no-result state shows. With a total of 40 and pageSize 20, a response
                    // arriving after two pages sees 40 <= 40 and its items are not added.
                    if (mTotalCount == mDataList.size() || mTotalCount <= mCurrentCount) {
                        hideLoadingState();
                        showNoResult();
                    } else {
                        // An empty first page shows the no-result state and leaves the counters
                        // untouched.
                        if (page == 1) {
                            recyclerView.setVisibility(View.VISIBLE);
                            if (lists == null || lists.size() == 0) {
                                showNoResult();
                                break;
                            }
                        }
                        // Counts pageSize, not the items received: a last page of 5 items with
                        // pageSize 20 still adds 20.
                        mCurrentCount += pageSize;
                        addDataList(productReviewData.mCurrentPage, lists);
                    }
                }
                break;
            case TYPE_ITEM_REVIEW_LIKE:
                if (data instanceof Integer) {
                    // A positive value shows a points toast, such as 5 giving "+5 " followed by
                    // the lowercased points string.
                    int literPoint = (Integer) data;
                    if (literPoint > 0) {
                        String litePointString = "+" + literPoint + " " + activity.getString(R.string.points).toLowerCase();
                        LitbPointsToast.makeText(activity, litePointString, Toast.LENGTH_SHORT).show();
                    }
                }
                // The oldest pending position is marked liked; when the adapter is missing the
                // entry stays queued.
                if (mLikeList.size() > 0) {
                    if (mAdapter != null) {
                        int position = mLikeList.get(0);
                        mAdapter.addLike(position);
                        mLikeList.remove(0);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Handles bus messages by their content string; events without content are ignored.
     */
    @Subscribe
    public void onMessageEvent(BusEvent event) {
        if (event == null) {
            return;
        }

        String content = event.getEventContent();
        if (TextUtils.isEmpty(content)) {
            return;
        }

        switch (content) {
            // A full reload from the first page.
            case "busevent_msg_refresh_community":
                loadListData(true);
                mTotalCount = Integer.MAX_VALUE;
                mCurrentCount = 0;
                break;
            // Only redraws the current items, without any request.
            case "busevent_msg_refresh_community_list":
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
                break;
            case "busevent_msg_reviewphoto_approve_changed":
                // The event data must be a PhotoApproveResults here, or the cast fails.
                ReviewPhotoApproveRequest.PhotoApproveResults results = (ReviewPhotoApproveRequest.PhotoApproveResults) event.getData();
                if (results != null) {
                    HashMap<Integer, Integer> reviewApproveResultsMap = results.mApproveResultMap;
                    if (reviewApproveResultsMap != null && reviewApproveResultsMap.size() > 0) {
                        if (mAdapter != null) {
                            ArrayList<ReviewAllPhotosItemData> photodatas = mAdapter.getDatas();
                            if (photodatas != null) {
                                for (Map.Entry<Integer, Integer> entry : reviewApproveResultsMap.entrySet()) {
                                    int key = entry.getKey();
                                    int value = entry.getValue();
                                    // key is checked against the size of the picked item's
                                    // reviewImgsList. mReviewIndex picks the item, and key
                                    // indexes that item's image list.
                                    if (key < photodatas.get(results.mReviewIndex).reviewImgsList.size()) {
                                        photodatas.get(results.mReviewIndex).reviewImgsList.get(key).approved = value;
                                    }
                                }
                                // One redraw after every entry of the map has been applied.
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
                break;
            case "busevent_msg_community_filter_apply":
                // The data must be a non-null CommunityFilterBusEventData, since filterApply reads
                // its group id right away.
                CommunityFilterBusEventData data = (CommunityFilterBusEventData) event.getData();
                filterApply(data);
                break;
            default:
                break;
        }
    }

    /**
     * Opens the filter screen for this group, passing the current filter only when one is set.
     */
    public void startCommunityFilterActivity() {
        Intent intent = new Intent(activity, CommunityFilterActivity.class);
        intent.putExtra("extra_current_group_id", mGroupId);
        if (mFilterData != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("extra_filter_data", mFilterData);
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * getActivity() is used without a check, so this must be called while the fragment is
     * attached.
     */
    public void startChooseYourCollectionActivity() {
        Intent intent = new Intent(getActivity(), ChooseYourCollectionActivity.class);
        getActivity().startActivity(intent);
        getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    /**
     * Same reload as onLanguageChange but without touching the header label or the adapter's
     * language.
     */
    private void reloadDataAfterStatusChanged() {
        loadingBackground.setVisibility(View.VISIBLE);

        if (mAdapter != null) {
            mAdapter.clearDatas();
            mAdapter.notifyDataSetChanged();
        }
        loadListData(true);
        mTotalCount = Integer.MAX_VALUE;
        mCurrentCount = 0;
    }

    /**
     * Group "100" selects the users GA category; any other group id selects the insiders category.
     */
    public boolean isUserTab() {
        return mGroupId.equals("100");
    }

    private void shareReviewOrPost(final ReviewAllPhotosItemData itemData) {
        // shareType 1 to 4 picks the matching description, and any other value falls back to the
        // first.
        int shareType = itemData.shareType;

        String shareDescription;

        switch (shareType) {
            case 1:
                shareDescription = getString(R.string.review_share_description_1);
                break;
            case 2:
                shareDescription = getString(R.string.review_share_description_2);
                break;
            case 3:
                shareDescription = getString(R.string.review_share_description_3);
                break;
            case 4:
                shareDescription = getString(R.string.review_share_description_4);
                break;
            default:
                shareDescription = getString(R.string.review_share_description_1);
        }

        // The activity title becomes the share title, and no topic uri is passed.
        CharSequence title = getActivity().getTitle();
        String image = itemData.shareUrl;
        android.net.Uri topicId = null;
        String type = "review";
        if (itemData.reviewType != 0) {
            type = "post";
        }

        JupiterLogUtil.getInstance().sendMsgJupiterLog("share/%s", itemData.reviewId + "", "", "");

        LitbSharePopupWindow popupWindow = new LitbSharePopupWindow(getActivity(), title.toString(), shareDescription, image, topicId, itemData.shareType, type, "community");
        // Posts (non-zero reviewType) use point type 105 and reviews use 106, both keyed by the
        // review id.
        if (itemData.reviewType != 0) {
            popupWindow.setPointTypeAndId(105, String.valueOf(itemData.reviewId));
        } else {
            popupWindow.setPointTypeAndId(106, String.valueOf(itemData.reviewId));
        }

        popupWindow.showAtLocation(rootBottomView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    // 投诉
    private void reportEvent(ReviewAllPhotosItemData data) {
        // Runs only when jumpLogin returns false. Reviewer admins get the top/report dialog;
        // everyone else goes straight to the report screen with type 2 and the review id.
        if (!AppUtil.jumpLogin(getActivity(), "fromReport")) {

            if (FileUtil.loadBoolean("reviewer_admin", false)) {

                // An item not yet topped gets the top label; a topped one gets the un-top label.
                getDialog(!data.top_order, data).show();
            } else {

                Intent intent = new Intent(getActivity(), ReportViolationsActivity.class);
                intent.putExtra("type", 2);
                intent.putExtra("object_id", String.valueOf(data.reviewId));
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        }
    }

    /**
     * Builds the dialog once and reuses it; each call sets the item the buttons act on and the top
     * button's label.
     */
    private Dialog getDialog(boolean top, ReviewAllPhotosItemData data) {
        // the dialog is reused, so its buttons act on the item of the latest call
        mDialogItemData = data;
        if (mDialog == null) {
            mDialog = new Dialog(getActivity(), R.style.style_dialog_registerforcoupon);  //新建一个dialog
            mDialog.setContentView(R.layout.layout_dialog_review_top_report);
            TextView tvTopReview = (TextView) mDialog.findViewById(R.id.tv_dialog_review_top);
            tvTopReview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //发送发帖顶请求
                    new ReviewPostTopOrderRequest(CommunityOneLineFragmentV2.this).get(String.valueOf(mDialogItemData.reviewId), !mDialogItemData.top_order);
                    // Called only to reach the shared dialog for dismissal; this also sets the
                    // un-top label, which the next getDialog call before showing sets again.
                    getDialog(false, mDialogItemData).dismiss();
                }
            });

            mDialog.findViewById(R.id.tv_dialog_review_report).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Same report screen, type 2 and review id as reportEvent's non-admin path.
                    Intent intent = new Intent(getActivity(), ReportViolationsActivity.class);
                    intent.putExtra("type", 2);
                    intent.putExtra("object_id", String.valueOf(mDialogItemData.reviewId));
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    getDialog(false, mDialogItemData).dismiss();
                }
            });

            mDialog.setCanceledOnTouchOutside(true);
        }

        // The label is set on every call because the same dialog serves items with either top
        // state.
        TextView v = ((TextView) mDialog.findViewById(R.id.tv_dialog_review_top));
        if (top) {
            v.setText(getString(R.string.reviews_top));
        } else {
            v.setText(getString(R.string.reviews_un_top));
        }

        return mDialog;
    }

    /**
     * GA categories chosen by isUserTab for every event this fragment sends.
     */
    public String GA_USER_CATEGORY = "android_community_users";
    public String GA_INSIDERS_CATEGORY = "android_community_insiders";

    /**
     * Updates reply and like counts in place, reloads at once on a language change, and only flags
     * currency, country, login and logout changes for onResume.
     */
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();
            if (TextUtils.equals(action, ACTION_REFRESH_REPLY)) {
                int replyTotal = intent.getIntExtra("reply", 0);
                // -1 means there is no int extra; the id is then read as a string, which must
                // parse as an int.
                int reviewId = intent.getIntExtra("reviewId", -1);
                if (reviewId == -1) {
                    String reviewIdStr = intent.getStringExtra("reviewId");
                    reviewId = Integer.parseInt(reviewIdStr);
                }

                if (mAdapter != null) {
                    mAdapter.updateReply(reviewId, replyTotal);
                }
            } else if (TextUtils.equals(action, ACTION_REFRESH_LIKE)) {
                int replyTotal = intent.getIntExtra("reply", 0);
                int reviewId = intent.getIntExtra("reviewId", -1);
                if (reviewId == -1) {
                    String reviewIdStr = intent.getStringExtra("reviewId");
                    reviewId = Integer.parseInt(reviewIdStr);
                }
                // Missing like extras count as 0 likes and not liked.
                int likeTotal = intent.getIntExtra("like", 0);
                boolean isLiked = intent.getBooleanExtra("isLike", false);
                if (mAdapter != null) {
                    mAdapter.updateReplyLike(reviewId, replyTotal, likeTotal, isLiked);
                }
            } else if (TextUtils.equals(action, "action.change.language")) {
                onLanguageChange();
            } else if (TextUtils.equals(action, "action.change.currency") ||
                    TextUtils.equals(action, "action.change.country") ||
                    TextUtils.equals(action, "action.user.login") ||
                    TextUtils.equals(action, "action.user.logout")) {

                // Only sets the flag; the reload happens in onResume through
                // reloadDataAfterStatusChanged.
                mStatusChanged = true;
                Log.e("CommunityFragment", "ACTION_NAME: " + action);
            }
        }
    };
}
