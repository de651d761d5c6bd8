/*
 * Shows the notification inbox as a paged list, followed by recommendation tabs once the messages
 * run out. Pages of ten are requested through MsgListRequest, and the fragment itself receives the
 * results in onSuccess or onFailure, which replace or append rows. A short, empty or failed page
 * triggers loadRecommend, which adds a single recommendation tab row through RecommendViewModel
 * and ends paging. Taps route each message by its type to category, rewards, order, review,
 * tickets or deep-link screens, or claim a reward code parsed from its link. The load paths share
 * mCurPage and isLoadingMore, and the response handlers reset or roll them back.
 */
package com.zalleren.android.ui.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.telnedor.litbcore.utils.StringExtensionsKt;
import com.google.android.material.tabs.TabLayout;
import com.zalleren.android.R;
import com.zalleren.android.analytics.ReportUtils;
import com.zalleren.android.analytics.Track;
import com.zalleren.android.analytics.bean.ECtrLogAction;
import com.zalleren.android.application.BoxApplication;
import com.zalleren.android.business.listing.ProductListActivity;
import com.zalleren.android.business.order.v2.OrderDetailActivityV2;
import com.zalleren.android.business.review.ReviewDetailAndWaterFallActivityV2;
import com.zalleren.android.business.searchv2.SearchWordsActivity;
import com.zalleren.android.business.webview.TicketsWebViewActivity;
import com.zalleren.android.common.router.LitbRouter;
import com.zalleren.android.deeplink.ParseDeepLinkActivity;
import com.zalleren.android.log.ILogger;
import com.zalleren.android.log.LoggerFactory;
import com.zalleren.android.match.MatchInterfaceFactory;
import com.zalleren.android.model.Message.InboxMessage;
import com.zalleren.android.model.Message.NotificationTab;
import com.zalleren.android.model.Message.NotificationType;
import com.zalleren.android.model.ProductListData;
import com.zalleren.android.model.RecommendParams;
import com.zalleren.android.model.RecommendTabEntity;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.msgCenter.MsgListRequest;
import com.zalleren.android.request.reward.RewardGetRequest;
import com.zalleren.android.ui.activity.RewardsAndCreditActivity;
import com.zalleren.android.ui.activity.RootActivity;
import com.zalleren.android.ui.adapter.NotificationAdapter;
import com.zalleren.android.ui.view.NestedChildRecyclerView;
import com.zalleren.android.ui.view.NestedParentRecyclerView;
import com.zalleren.android.ui.widget.LitbCommonLoadMoreView;
import com.zalleren.android.ui.widget.LoadingInfoView;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.FileUtil;
import com.zalleren.android.util.JupiterLogUtil;
import com.zalleren.android.viewmodel.RecommendViewModel;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class NotificationsFragment extends HomeBaseFragment {
    private static final ILogger logger = LoggerFactory.getLogger("NotificationsFragment");
    private SwipeRefreshLayout mRefreshLayout;
    private NestedParentRecyclerView mListview;
    private NotificationAdapter mMessageAdapter;
    private LoadingInfoView mLoadingView;

    /**
     * Page size sent with every message request; a page with fewer items than this is treated as
     * the last one.
     */
    private static final int mPageNum = 10;
    /**
     * One-based page index, reset to 1 by refresh and raised by loadMore before the request is
     * sent.
     */
    private int mCurPage = 1;
    /**
     * Blocks a second load-more request while one is pending; onSuccess also sets it once the last
     * page has arrived.
     */
    private boolean isLoadingMore = false;
    private ImageButton back_to_top;
    private int mTotalScrolled;
    private RecommendViewModel recommendViewModel;
    /**
     * Read only once, in initViews, when it is handed to the adapter, so it must be set before the
     * view is created.
     */
    public Function1<Integer, Unit> onAddSuccess;
    /**
     * Called by the sticky listener after the recommendation header's background changes, if it is
     * set.
     */
    public Function1<Boolean, Unit> onSticky;

    private void initTitle() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.notification_layout, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The ViewModel is scoped to this fragment, so it lives across view recreation but not
        // beyond the fragment.
        recommendViewModel = new ViewModelProvider(this).get(RecommendViewModel.class);
        if (activity != null && activity instanceof RootActivity) {
            ((RootActivity) activity).setFrgContentMarginTopTitleBarHeight();
        }
        initTitle();
        initViews(view);
        // The first load is a refresh, so it hides the list and starts from page 1 while the
        // loading view shows.
        loadData(true);
    }

    private void initViews(View v) {
        mListview = v.findViewById(R.id.listView1);
        mLoadingView = (LoadingInfoView) v.findViewById(R.id.refine_loading);
        mLoadingView.showLoading();
        // The inflated layout is used for lookups, so views must exist in notification_layout
        // under these ids or findViewById returns null.
        mRefreshLayout = v.findViewById(com.ador.android.R.id.swipeRefresh);
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });
        mMessageAdapter = new NotificationAdapter();
        mMessageAdapter.setOnAddSuccess(onAddSuccess);
        mMessageAdapter.setOnShowTopButton(new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean show) {
                // The adapter decides when the button should appear; this callback only toggles
                // its visibility.
                if(show) {
                    back_to_top.setVisibility(View.VISIBLE);
                } else {
                    back_to_top.setVisibility(View.GONE);
                }
                return null;
            }
        });

        BaseLoadMoreModule loadMoreModule = mMessageAdapter.getLoadMoreModule();
        loadMoreModule.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadMore();
            }
        });
        // With auto load on, reaching the end of the list calls loadMore, which only requests the
        // next page when the module reports it is loading.
        loadMoreModule.setEnableLoadMore(true);
        loadMoreModule.setAutoLoadMore(true);
        loadMoreModule.setLoadMoreView(new LitbCommonLoadMoreView(true));


        // Registers the search bar row so taps on it reach the child-click listener below rather
        // than the item-click listener.
        mMessageAdapter.addChildClickViewIds(R.id.ll_search);
        mMessageAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                int id = view.getId();
                if(id == R.id.ll_search) {
                    Intent intent = new Intent(activity, SearchWordsActivity.class);
                    startActivity(intent);
                    // click
                    ReportUtils.INSTANCE.sendReportEvent(ReportUtils.INSTANCE.createNotificationWidget("search", "search"), ECtrLogAction.CLICK);
                }
            }
        });

        mMessageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                InboxMessage message = null;
                // Rows that are not InboxMessage instances, such as the search bar or
                // recommendation tabs, and out-of-range positions are ignored.
                if (adapter.getData().size() <= position || !(adapter.getData().get(position) instanceof InboxMessage)) {
                    return;
                }
                message = (InboxMessage) adapter.getData().get(position);
                // Links with the app's own scheme prefix are offered to LitbRouter first; when it
                // handles one, the method returns before the switch and the tracking event.
                if(message != null && message.httpLink != null && (message.httpLink.startsWith("adorapp-deeplink") || message.httpLink.startsWith("adorapp"))) {
                    if (LitbRouter.INSTANCE.navigation(message.httpLink)) {
                      return;
                    }
                }

                if (message != null && message.type != -1) {
                    switch (message.type) {
                        case 0:// category
                            if (message.extra != null) {
                                ProductListData productListData = new ProductListData();
                                productListData.endtimes = message.endTime;
                                productListData.mCId = message.extra;
                                productListData.mTitle = message.title;
                                // Opens the category screen with message.extra as its id; nothing
                                // happens when extra is null.
                                ProductListActivity.Companion.openCategoryActivity(activity, message.extra, "","category_type");
                            }
                            break;
                        case 1:// get rewards
                            // The rewards screen opens only when AppUtil.jumpLogin returns false.
                            if (!AppUtil.jumpLogin(activity, "fromRewards")) {
                                Intent intent = new Intent(activity, RewardsAndCreditActivity.class);
                                activity.startActivity(intent);
                                activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                            }
                            break;
                        case 2:// order
                            if(message.extra != null) {
                                // The order id is converted from extra with toSafeLong before the
                                // order detail screen opens.
                                OrderDetailActivityV2.Companion.openActivity(activity, new OrderDetailActivityV2.OrderDetailParams(StringExtensionsKt.toSafeLong(message.extra), 3));
                            }
                            break;
                        case 3:// review
                            // The review screen needs both a false jumpLogin result and a non-null
                            // extra, which is passed as review_id.
                            if (!AppUtil.jumpLogin(activity) && message.extra != null) {
                                Intent intent = new Intent(activity, ReviewDetailAndWaterFallActivityV2.class);
                                intent.putExtra("review_id", message.extra);
                                activity.startActivity(intent);
                                activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                            }
                            break;
                        case 4:// Get Rewards
                            // For a link ending in /en/reward/ABC123, matchGetRewards returns
                            // ABC123 and the claim request is sent instead of opening any screen.
                            String rewardCode = matchGetRewards(message.httpLink);
                            if (!TextUtils.isEmpty(rewardCode)) {
                                getReward(rewardCode);
                                break;
                            }
                            // no reward code in the link: open it as a deep link
                        case 6:
                        case 7:
                            if (message.httpLink == null) {
                                break;
                            }
                            // The deep-link activity gets the link as its data, plus the message
                            // title and a flag passed as should_finish_notification_activity.
                            Intent intent = new Intent(activity, ParseDeepLinkActivity.class);
                            intent.setData(Uri.parse(message.httpLink));
                            intent.putExtra("extra_data_title", message.title);
                            intent.putExtra("should_finish_notification_activity", true);
                            activity.startActivity(intent);
                            activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                            break;
                        case 5:// MY TICKETS
                            // This reuses the intent variable declared under case 7, which is
                            // legal because a switch shares one scope, and it is assigned here
                            // before use.
                            intent = new Intent(activity, TicketsWebViewActivity.class);
                            String languageCode = FileUtil.loadString("pref_language");
                            // The tickets page address is https, then the host from the match
                            // interface, then the saved pref_language code, then /ticket/list.
                            String ticketsUrl = new StringBuilder()
                                    .append("https://")
                                    .append(MatchInterfaceFactory.getMatchInterface().getJupiterHost())
                                    .append("/")
                                    .append(languageCode)
                                    .append("/ticket/list")
                                    .toString();
                            intent.putExtra("url", ticketsUrl);
                            // The title is passed as a string resource id cast to int, not as
                            // resolved text.
                            intent.putExtra("title", (int) R.string.MyTickets);
                            activity.startActivity(intent);
                            activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                            break;
                        default:
                            break;
                    }
                    // The click is tracked for every message whose type is not -1, whether or not
                    // its case opened anything, but not when the router handled the link.
                    Track.getSingleton().GAEventTrack(40, "notification center", "message box", "message_click", message.msgType, null);
                }
            }
        });

        mListview.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));

        mListview.setAdapter(mMessageAdapter);

        // A sticky height of 0 passes no offset to the nested parent list.
        mListview.setStickyHeight(0);
        mListview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // The first child seen is kept across scroll events, so the last known one is reused
            // when the list has no children.
            public View firstChild;
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                if (recyclerView != null && recyclerView.getChildCount() > 0) {
                    firstChild = recyclerView.getChildAt(0);
                }

                int firstPosition = firstChild == null ? 0 : recyclerView.getChildLayoutPosition(firstChild);
                // Pull-to-refresh is enabled only when the first visible row is at position 0 and
                // its top edge is at or below the list top, so a swipe mid-list scrolls rather
                // than refreshes.
                mRefreshLayout.setEnabled(firstPosition == 0 && (firstChild != null && firstChild.getTop() >= 0));

            }
        });

        mListview.setStickyListener(new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean isSticky) {
                // Finds the first row whose type equals the RecommendTabType ordinal; its views
                // are restyled when it becomes sticky or un-sticky.
                int stickyPosition = -1;
                if(mMessageAdapter.getData() != null) {
                    for(int i=0;i<mMessageAdapter.getData().size(); i++) {
                        if(mMessageAdapter.getData().get(i).getItemType() == NotificationType.RecommendTabType.ordinal()) {
                            stickyPosition = i;
                            break;
                        }
                    }
                }
                if (stickyPosition > -1) {
                    // The holder is looked up by adapter position, so the tab and search views are
                    // read from the row currently bound there.
                    RecyclerView.ViewHolder holder = mListview.findViewHolderForAdapterPosition(stickyPosition);
                    TabLayout tabLayout = holder.itemView.findViewById(com.ador.android.R.id.recommendInsideTabLayout);
                    LinearLayout ll_search = holder.itemView.findViewById(R.id.ll_search);
                    // A sticky header gets a white background on the tab bar and search bar;
                    // otherwise each gets its own copy of the gradient drawable.
                    if(isSticky) {
                       tabLayout.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
                       ll_search.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
                    } else {
                        Drawable drawTabLayout = ResourcesCompat.getDrawable(getResources(), R.drawable.gradient_personal_center_list_bg, null);
                        tabLayout.setBackground(drawTabLayout);
                        Drawable drawSearch = ResourcesCompat.getDrawable(getResources(), R.drawable.gradient_personal_center_list_bg, null);
                        ll_search.setBackground(drawSearch);
                    }
                    if(NotificationsFragment.this.onSticky != null) {
                        onSticky.invoke(isSticky);
                    }

                }
                return null;
            }
        });

        back_to_top = (ImageButton) v.findViewById(com.ador.android.R.id.backtotop);
        back_to_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backToTop();
            }
        });
    }

    /**
     * Scrolls both the outer list and the currently active nested child list to the top.
     */
    private void backToTop() {
        mListview.scrollToPosition(0);
        back_to_top.setVisibility(View.GONE);
        NestedChildRecyclerView child = mListview.findCurrentChildRecyclerView();
        if(child != null) {
            child.scrollToPosition(0);
            // The button is hidden again after the child's scroll has been posted, so it ends
            // hidden even if handling that scroll changes its visibility.
            child.post(new Runnable() {
                @Override
                public void run() {
                    back_to_top.setVisibility(View.GONE);
                }
            });
        }
    }

    public void refreshData() {
        // mCurPage is reset here and again in loadData, so a refresh always asks for page 1.
        mCurPage = 1;
        loadData(true);
    }

    public void loadMore() {
        // Proceeds only when no page request is pending and the load-more module reports it is
        // loading; the page number is raised before the request.
        if (!isLoadingMore && mMessageAdapter.getLoadMoreModule().isLoading()) {
            isLoadingMore = true;
            mCurPage++;
            loadData(false);
        }
    }

    /**
     * A refresh hides the list until a response arrives; onSuccess and onFailure make it visible
     * again.
     */
    private void loadData(boolean isRefresh) {
        if(isRefresh) {
            mListview.setVisibility(View.GONE);
            mCurPage = 1;
        }
        // The fragment is passed as the request's callback, so the result comes back through
        // onSuccess or onFailure.
        MsgListRequest request = new MsgListRequest(this);
        request.get(mCurPage, mPageNum);
    }

    public void loadRecommend() {
            // Recommendation tabs are requested with RecommendParams(1); success and failure both
            // end load-more, so paging stops after this call.
            recommendViewModel.getRecommendTabs(new RecommendParams(1), new Function1<RecommendTabEntity, Unit>() {
                @Override
                public Unit invoke(RecommendTabEntity recommendTabEntity) {
                    addRecommendTabs(recommendTabEntity);
                    mMessageAdapter.getLoadMoreModule().loadMoreEnd();
                    return null;
                }
            }, new Function0<Unit>() { // fail
                @Override
                public Unit invoke() {
                    mMessageAdapter.getLoadMoreModule().loadMoreEnd();
                    return null;
                }
            });
    }


    @Override
    public void onSuccess(RequestType type, Object response) {
        // The pending flag and both loading indicators are cleared before the response is
        // examined.
        isLoadingMore = false;
        mRefreshLayout.setRefreshing(false);
        mLoadingView.hide();
        try {
            // A local broadcast with action action.notice.msg.read is sent on every success,
            // before the data is examined.
            Intent intent = new Intent();
            intent.setAction("action.notice.msg.read");
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            BoxApplication.getLocalBroadcastManager().sendBroadcast(intent);

            // The response is cast without checking the request type; a ClassCastException is
            // caught below and the list is still made visible.
            ArrayList<InboxMessage> datas = (ArrayList<InboxMessage>) response;
            if (datas != null && datas.size() > 0) {
                // Page 1 replaces the list, clearing and notifying first; later pages append.
                if(mCurPage != 1) {
                    mMessageAdapter.addData(datas);
                } else {
                    mMessageAdapter.getData().clear();
                    mMessageAdapter.notifyDataSetChanged();
                    mMessageAdapter.addData(datas);
                }
                // For example, ten items mean more may follow, so load-more completes and waits;
                // seven items mean this was the last page, so the flag blocks further loads and
                // recommendations are added.
                if(datas.size() < mPageNum) {
                    isLoadingMore = true;
                    loadRecommend();
                } else {
                    mMessageAdapter.getLoadMoreModule().loadMoreComplete();
                }
                // Logs the page number that was just loaded.
                JupiterLogUtil.getInstance().sendMsgJupiterLog("notifications/%s", "" + mCurPage, "", "");

            } else {
                // An empty first page shows the ViewModel's empty placeholder row; an empty later
                // page keeps the rows already shown.
                if(mCurPage == 1) {
                    mMessageAdapter.getData().clear();
                    mMessageAdapter.notifyDataSetChanged();
                    mMessageAdapter.addData(recommendViewModel.createNewEmpty());
                }
                loadRecommend();
            }
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
        mListview.setVisibility(View.VISIBLE);
    }

    private void addRecommendTabs(RecommendTabEntity recommendTab) {
        // Nothing is added when the tab list is null or the adapter holds no rows.
        if (recommendTab.getTabs() != null && mMessageAdapter.getData().size() > 0) {
            boolean hasRecommendTab = false;
            // Only one recommendation tab row is allowed, so repeated loads at the end of the list
            // add no duplicate.
            for(MultiItemEntity entity: mMessageAdapter.getData()) {
                if(entity.getItemType() == NotificationType.RecommendTabType.ordinal()) {
                    hasRecommendTab = true;
                    break;
                }
            }

            if(!hasRecommendTab) {
                mMessageAdapter.addData(new NotificationTab(recommendTab.getTabs()));
            }

        }
    }

    @Override
    public void onFailure(RequestType type, Object response) {
        // Only a failed message page is handled; a failed reward claim leaves the list as it is.
        if (type != RequestType.TYPE_MSGCENTER_LIST_GET) {
            return;
        }
        // A failed load-more rolls the page back, so that, for example, a failure on page 3 leaves
        // mCurPage at 2 and the next attempt asks for page 3 again.
        if (isLoadingMore && mCurPage > 1) {
            mCurPage--;
        }
        isLoadingMore = false;
        mRefreshLayout.setRefreshing(false);
        // When the first page fails, the loading view is hidden and the list is replaced by the
        // empty placeholder row.
        if(mCurPage == 1) {
            mLoadingView.hide();
            mListview.setVisibility(View.VISIBLE);
            mMessageAdapter.getData().clear();
            mMessageAdapter.notifyDataSetChanged();
            mMessageAdapter.addData(recommendViewModel.createNewEmpty());
        }
        // Paging ends after any message failure, and recommendations are loaded below whatever
        // rows remain.
        mMessageAdapter.getLoadMoreModule().loadMoreEnd();
        loadRecommend();

    }

    /**
     * match interface line is /{lang}/reward/{rewardcode}
     */
    private String matchGetRewards(String httpLink) {
        // RewardsCode
        if (httpLink == null) {
            return null;
        }
        // The pattern needs a two-letter lowercase segment, then /reward/, then only letters and
        // digits up to the end of the string.
        String regex = ".*\\/[a-z]{2}?\\/reward\\/[0-9A-Za-z]*$";
        Pattern regexPattern = Pattern.compile(regex);
        Matcher matcher = regexPattern.matcher(httpLink);
        String rewardCode = null;

        try {
            while (matcher.find()) {
                // Group 0 is the whole match from the start of the link, so the code is cut out
                // after the first /reward/ in it.
                rewardCode = matcher.group(0);
                if(!TextUtils.isEmpty(rewardCode)) {
                    int position = rewardCode.indexOf("/reward/");
                    // The eight characters of /reward/ are skipped; a link that ends at /reward/
                    // leaves no code, and null is returned.
                    if(position >= 0 && (position + 8) < rewardCode.length()) {
                        return rewardCode.substring(position + 8);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private void getReward(String rewardCode) {
        // The fragment is the callback; onFailure ignores a failed claim because its type is not
        // the message-list request.
        RewardGetRequest request = new RewardGetRequest(this);
        request.get(rewardCode);
    }
}
