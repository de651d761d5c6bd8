/*
 * Lists the user's check-in award history page by page, 18 items per request. requestDetails asks
 * for page mPageNo, and the results come back through the base class callbacks onSuccess and
 * onFailure. Page 1 clears the adapter and later pages append to it. Pull-to-refresh resets to
 * page 1. Scrolling to the footer requests the next page only when the last page was full and no
 * request is pending. The adapter keeps one footer row after the items, and its text says whether
 * more may load, based on the size of the last batch added.
 */
package com.zalleren.android.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalleren.android.R;
import com.zalleren.android.model.checkIn.CheckInAwardDetails;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.checkIn.CheckInAwardDetailsRequest;

import java.util.ArrayList;
import java.util.List;

public class CheckInAwardDetailsActivity extends SwipeBackBaseActivity {

    /**
     * Footer states: more may load, or the last batch was short and paging is over.
     */
    private static final int STATUS_LOADING_MORE_ITEMS = 1;
    private static final int STATUS_LOAD_NO_MORE_ITEMS = 2;

    /**
     * Page size sent with each request. A batch of exactly this size is taken as a sign that
     * another page may exist.
     */
    private static final int REQUEST_LIMIT = 18;

    private AwardDetailAdapter mAdapter;

    private RecyclerView mRecyclerView;
    private LinearLayoutManager mLayoutManager;
    private SwipeRefreshLayout mRefreshLayout;

    /**
     * 1-based page number. It is incremented before a next-page request and rolled back if that
     * request fails.
     */
    private int mPageNo = 1;
    /**
     * Size of the last non-empty page received. Paging on scroll only continues while it equals
     * REQUEST_LIMIT.
     */
    private int mItemSize = 0;
    /**
     * True while a next-page request is outstanding, so further scrolls do not page again.
     */
    private boolean mLoadingMore = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_in_award_details);
        setSwipeBackEnable(false);
        initView();
        initListener();

        // Loads page 1 when the screen opens.
        requestDetails();
    }

    private void initView() {
        mRecyclerView = (RecyclerView) findViewById(R.id.award_details_recycler_view);
        mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mAdapter = new AwardDetailAdapter(this);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        mRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.layout_refresh);
        mRefreshLayout.setColorSchemeResources(R.color.red, R.color.shop_service_green,
                R.color.babydetail_bg, R.color.address_change_hint);
    }

    private void initListener() {
        findViewById(R.id.btn_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh always starts over from page 1. The adapter is cleared when a non-empty
                // response arrives, not here, so the old rows stay visible in the meantime.
                mPageNo = 1;
                requestDetails();
            }
        });

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Values below SCROLL_STATE_FLING are 0 and 1, which match RecyclerView's idle and
                // dragging states, so settling is skipped. A last visible position equal to
                // getItemCount() - 1 means the footer is on screen: with 18 items the count is 19
                // and the footer sits at position 18.
                if (!mLoadingMore && mItemSize == REQUEST_LIMIT && newState < AbsListView.OnScrollListener.SCROLL_STATE_FLING &&
                        mLayoutManager.findLastVisibleItemPosition() == mAdapter.getItemCount() - 1) {
                    // Set before the request so that further scroll-state changes while it is
                    // pending do not advance the page again.
                    mLoadingMore = true;
                    mPageNo++;
                    requestDetails();
                }
            }
        });
    }

    private void requestDetails() {
        CheckInAwardDetailsRequest request = new CheckInAwardDetailsRequest(this);
        request.get(mPageNo, REQUEST_LIMIT);
    }

    @Override
    public void onSuccess(RequestType type, Object data) {
        super.onSuccess(type, data);
        switch (type) {
            case TYPE_CHECK_IN_AWARD_DETAILS:
                mRefreshLayout.setRefreshing(false);
                mLoadingMore = false;
                CheckInAwardDetails response = (CheckInAwardDetails) data;
                // An empty or null response still reaches addData, with an empty list, and that
                // switches the footer to the no-more text.
                List<CheckInAwardDetails.AwardItemDetail> awardItemDetailList = new ArrayList<>();
                if (response != null && response.mAwardItemDetailList.size() > 0) {
                    // Page 1 replaces the list; any later page is appended.
                    if (mPageNo == 1) {
                        mAdapter.clearData();
                    }
                    mItemSize = response.mAwardItemDetailList.size();
                    awardItemDetailList.addAll(response.mAwardItemDetailList);
                }
                mAdapter.addData(awardItemDetailList);
                break;
            default:
                break;
        }
    }

    @Override
    public void onFailure(RequestType type, Object data) {
        super.onFailure(type, data);
        switch (type) {
            case TYPE_CHECK_IN_AWARD_DETAILS:
                mRefreshLayout.setRefreshing(false);
                // Only a failed next-page request rolls the page back, so the next scroll retries
                // the same page. A failed page 1 leaves mPageNo at 1.
                if (mLoadingMore && mPageNo > 1) {
                    mPageNo--;
                }
                mLoadingMore = false;
                // Appending nothing keeps the rows and, since 0 is not REQUEST_LIMIT, switches the
                // footer to the no-more text.
                mAdapter.addData(new ArrayList<CheckInAwardDetails.AwardItemDetail>());
                break;
            default:
                break;
        }
    }

    public class AwardDetailAdapter extends RecyclerView.Adapter<AwardDetailAdapter.BaseViewHolder> {

        private static final int TYPE_FOOTER = 0x1001;
        private static final int TYPE_ITEMS = 0x1002;

        private final Context mContext;
        private final List<CheckInAwardDetails.AwardItemDetail> mAwardItemDetailList;

        /**
         * Starts in the more-loading state so the footer shows the loading hint before the first
         * response.
         */
        private int mLoadStatus = STATUS_LOADING_MORE_ITEMS;

        public AwardDetailAdapter(Context context) {
            mAwardItemDetailList = new ArrayList<>();
            mContext = context;
        }

        public void addData(List<CheckInAwardDetails.AwardItemDetail> items) {
            // For example, a batch of 18 keeps the loading hint, while a batch of 7 or 0 shows the
            // no-more text.
            if (items.size() == REQUEST_LIMIT) {
                mLoadStatus = STATUS_LOADING_MORE_ITEMS;
            } else {
                mLoadStatus = STATUS_LOAD_NO_MORE_ITEMS;
            }
            mAwardItemDetailList.addAll(items);
            notifyDataSetChanged();
        }

        public void clearData() {
            mAwardItemDetailList.clear();
            notifyDataSetChanged();
        }

        @Override
        public int getItemViewType(int position) {
            // The last position is always the footer, so an empty list still yields a single
            // footer row.
            if (position + 1 == getItemCount()) {
                return TYPE_FOOTER;
            } else {
                return TYPE_ITEMS;
            }
        }

        @Override
        public int getItemCount() {
            // The extra 1 is the footer row.
            return mAwardItemDetailList.size() + 1;
        }

        @Override
        public AwardDetailAdapter.BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            AwardDetailAdapter.BaseViewHolder holder;
            View view = layoutInflater.inflate(R.layout.layout_award_detail_item, parent, false);
            if (viewType == TYPE_FOOTER) {
                view = layoutInflater.inflate(R.layout.item_new_deals_footer, parent, false);
                holder = new AwardDetailAdapter.FooterViewHolder(view);
            } else {
                holder = new AwardDetailAdapter.AwardDetailViewHolder(view);
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(AwardDetailAdapter.BaseViewHolder holder, int position) {
            // The footer position gets null. Only FooterViewHolder receives that null, and it
            // ignores the item.
            CheckInAwardDetails.AwardItemDetail awardItemDetail = (position + 1 < getItemCount()) ?
                    mAwardItemDetailList.get(position) : null;
            holder.bind(awardItemDetail, mLoadStatus);
        }

        /**
         * Lets onBindViewHolder bind items and the footer through one call, with each holder using
         * only the argument it needs.
         */
        public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

            public BaseViewHolder(View itemView) {
                super(itemView);
            }

            public abstract void bind(CheckInAwardDetails.AwardItemDetail awardItemDetail,
                                      int loadStatus);
        }

        public class AwardDetailViewHolder extends AwardDetailAdapter.BaseViewHolder {

            public TextView continuousDaysLabel;
            public TextView checkInDateLabel;
            public TextView amountLabel;
            public ImageView pointsIcon;

            public AwardDetailViewHolder(View view) {
                super(view);
                continuousDaysLabel = (TextView) view.findViewById(R.id.label_continuous_days);
                checkInDateLabel = (TextView) view.findViewById(R.id.label_check_in_date);
                amountLabel = (TextView) view.findViewById(R.id.label_amount);
                pointsIcon = (ImageView) view.findViewById(R.id.icon_points);
                pointsIcon.setVisibility(View.GONE);
            }

            @Override
            public void bind(CheckInAwardDetails.AwardItemDetail awardItemDetail, int loadStatus) {
                String amountLabelText;
                // award type 1 is paid out in points
                if (awardItemDetail.awardType == 1) {
                    pointsIcon.setVisibility(View.VISIBLE);
                    // Points are shown as an int after a plus sign, with the points icon. Other
                    // award types show the generic reward text instead.
                    amountLabelText = "+" + String.valueOf((int) awardItemDetail.amount);
                } else {
                    pointsIcon.setVisibility(View.GONE);
                    amountLabelText = "+" + mContext.getString(R.string.Reward);
                }
                amountLabel.setText(amountLabelText);
                // The string resource formats the consecutive check-in day count into the label.
                String continuousDays = mContext.getString(R.string.award_details_continuous_check_in_days,
                        awardItemDetail.checkInDays);
                continuousDaysLabel.setText(continuousDays);
                checkInDateLabel.setText(awardItemDetail.dateAddedDisplay);
            }
        }

        public class FooterViewHolder extends AwardDetailAdapter.BaseViewHolder {

            public TextView noMoreLabel;

            public FooterViewHolder(View view) {
                super(view);
                noMoreLabel = (TextView) view.findViewById(R.id.deals_footer_no_more);
            }

            @Override
            public void bind(CheckInAwardDetails.AwardItemDetail awardItemDetail, int loadStatus) {
                // Only the load status matters here; the item argument is always null for the
                // footer.
                if (loadStatus == STATUS_LOADING_MORE_ITEMS) {
                    noMoreLabel.setText(R.string.xlistview_footer_hint_normal);
                } else {
                    noMoreLabel.setText(R.string.load_no_more_items);
                }
            }
        }
    }
}
