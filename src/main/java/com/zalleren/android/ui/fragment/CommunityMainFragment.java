/*
 * A community fragment that shows review photos in a paged waterfall list and lets users like
 * reviews, open review details, or start writing a review. Pages are requested with
 * ProductReviewListRequest and like taps with ReviewLikeRequest; both report back through
 * onRequestSuccess and onRequestFailed, which switch on the RequestType. mLikeList links each like
 * response to the tapped row. A local broadcast receiver, registered in onCreate and unregistered
 * in onDestroy, applies reply and like counts sent from other screens. The write-review button
 * slides out of view while scrolling down the list and comes back when scrolling up.
 */
package com.zalleren.android.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.zalleren.android.R;
import com.zalleren.android.application.BoxApplication;
import com.zalleren.android.business.review.ReviewDetailActivity;
import com.zalleren.android.model.ReviewAllPhotosData;
import com.zalleren.android.model.ReviewAllPhotosItemData;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.review.ProductReviewListRequest;
import com.zalleren.android.request.review.ReviewLikeRequest;
import com.zalleren.android.ui.activity.ChooseYourCollectionActivity;
import com.zalleren.android.ui.adapter.ProductReviewPhotoAdapter;
import com.zalleren.android.ui.view.LitbPointsToast;
import com.zalleren.android.ui.widget.waterfall.PLA_AbsListView;
import com.zalleren.android.ui.widget.waterfall.PLA_AdapterView;
import com.zalleren.android.ui.widget.waterfall.WaterfallPullRefreshListView;
import com.zalleren.android.util.AnimationUtil;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.ToastUtil;

import java.util.ArrayList;

/**
 * 评论首页.
 */
public class CommunityMainFragment extends BaseWaterFallFragment<ReviewAllPhotosItemData> implements OnClickListener {
    /**
     * Actions handled by mReceiver: senders supply "reply" and "reviewId" (int or numeric string),
     * and for the like action also "like" and "isLike".
     */
    public static final String ACTION_REFRESH_REPLY = "ACTION_REFRESH_REPLY";
    public static final String ACTION_REFRESH_LIKE = "ACTION_REFRESH_LIKE";

    /**
     * RESULT_FOR_LOGIN is the request code for the login jump in onClick, and RESULT_FOR_LIKE is
     * the one used when opening the review detail screen in onItemClick.
     */
    public static final int RESULT_FOR_REPLY = 9527;
    public static final int RESULT_FOR_LOGIN = 555;
    public static final int RESULT_FOR_LIKE = 10086;

    public ImageView write_review_button;
    /**
     * Queue of list positions with a like request in flight; each like response, success or
     * failure, removes the oldest entry, so results are matched to taps in the order the requests
     * were sent.
     */
    public ArrayList<Integer> mLikeList = new ArrayList<>();
    /**
     * Integer.MAX_VALUE means the server total is not known yet; mCurrentCount counts rows
     * requested so far as whole pages (pageSize per appended page).
     */
    public int mTotalCount = Integer.MAX_VALUE;
    public int mCurrentCount = 0;

    //初始化底部控件
    private void initBottomView(View view) {
        write_review_button = (ImageView) view.findViewById(R.id.write_review_button);
        write_review_button.setVisibility(View.VISIBLE);
        write_review_button.setOnClickListener(this);

        // Scroll direction is worked out by comparing the first visible position with the one
        // stored at the previous change.
        listView.setOnScrollListener(new PLA_AbsListView.OnScrollListener() {
            public int lastVisibleItemPosition;
            public boolean scrollFlag = false;

            @Override
            public void onScrollStateChanged(PLA_AbsListView absListView, int scrollState) {
                // Any nonzero scroll state counts as active scrolling; while the list is at rest,
                // onScroll calls are ignored.
                scrollFlag = scrollState != 0;

            }

            @Override
            public void onScroll(PLA_AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (scrollFlag) {
                    //手指向上滑动并且写评论按钮可见
                    if (firstVisibleItem > lastVisibleItemPosition &&
                            (CommunityMainFragment.this.write_review_button.getVisibility() == View.VISIBLE)) {
                        write_review_button.setAnimation(AnimationUtil.moveToViewBottom());
                        write_review_button.setVisibility(View.GONE);

                    }
                    //手指向下滑动并且写评论按钮不可见
                    if (firstVisibleItem < lastVisibleItemPosition && (CommunityMainFragment.this.write_review_button.getVisibility() == View.GONE)) {
                        write_review_button.setVisibility(View.VISIBLE);
                        write_review_button.setAnimation(AnimationUtil.moveToViewLocation());
                    }
                    // The stored position is only updated when it actually moved, so equal
                    // positions leave the last direction reference untouched.
                    if (firstVisibleItem == lastVisibleItemPosition) {
                        return;
                    }
                    lastVisibleItemPosition = firstVisibleItem;
                }
            }
        });
    }

    //跳转至CHooseYourCollection界面
    private void startChooseYourCollectionActivity() {
        Intent intent = new Intent(getActivity(), ChooseYourCollectionActivity.class);
        getActivity().startActivity(intent);
        // Applies the slide-in transition right after the launch so the new screen enters from the
        // side.
        getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    /**
     * No cached data is shown; the list is filled only by network pages.
     */
    @Override
    public void loadCache() {
        //DO Nothing
    }

    @Override
    public void loadListData() {
        // pageIndex and pageSize come from the base fragment; the response arrives under
        // TYPE_REVIEW_ALL_PHOTO in the request callbacks.
        setListRequestType(RequestType.TYPE_REVIEW_ALL_PHOTO);
        new ProductReviewListRequest(this).get(pageIndex, pageSize);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.write_review_button) {
            // The collection picker opens only when jumpLoginForResult returns false; otherwise
            // the login flow was started with RESULT_FOR_LOGIN.
            if (!AppUtil.jumpLoginForResult(getActivity(), "fromChooseSelections", RESULT_FOR_LOGIN)) {
                startChooseYourCollectionActivity();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paging counters are reset on every creation so a recreated fragment re-reads the server
        // total from its first response.
        mTotalCount = Integer.MAX_VALUE;
        mCurrentCount = 0;
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ACTION_REFRESH_REPLY);
        intentFilter.addAction(ACTION_REFRESH_LIKE);
        // Registered here and unregistered in onDestroy, so reply and like broadcasts are received
        // for the fragment's whole lifetime, even while its view is gone.
        BoxApplication.getLocalBroadcastManager().registerReceiver(mReceiver, intentFilter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, parent, savedInstanceState);
        initBottomView(view);
        return view;
    }

    @Override
    public void onDestroy() {
        if (mLikeList != null) {
            mLikeList.clear();
        }
        // Unregistering before super.onDestroy ends broadcast delivery to a fragment that is being
        // torn down.
        BoxApplication.getLocalBroadcastManager().unregisterReceiver(mReceiver);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPullRefresh(WaterfallPullRefreshListView refreshView) {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void createAdapter() {
        // The adapter receives likeClickListener, which reads the row position from the tapped
        // view's tag.
        adapter = new ProductReviewPhotoAdapter(context, productReviewList, likeClickListener);
    }

    @Override
    public void onRequestFailed(final RequestType type, Object object) {

        switch (type) {
            case TYPE_REVIEW_ALL_PHOTO:
                stopRefreshing();
                if (object != null && object instanceof String) {
                    String errorMsg = (String) object;
                    ToastUtil.showMessage(context, errorMsg, Toast.LENGTH_LONG);
                }
                break;
            case TYPE_ITEM_REVIEW_LIKE: {
                // A failed like still removes the oldest queued position so later responses stay
                // matched to the right rows.
                if (mLikeList.size() > 0) {
                    int realIndex = mLikeList.get(0);
                    mLikeList.remove(0);
                    // An empty network type string is treated as having no connection.
                    if (AppUtil.getNetWorkType().equalsIgnoreCase("")) {
                        //没网络
                        ToastUtil.showMessage(context, getString(R.string.pleaseCheckYourNetworkConnection));
                    } else {
                        // If the row is already marked liked, the failure is reported as a
                        // duplicate like rather than a network problem.
                        if (productReviewList.get(realIndex).isLike) {
                            //已经喜欢过了
                            ToastUtil.showMessage(context, context.getString(R.string.youLikedItAlready));
                        } else {
                            //点like失败，可能有其他异常，显示一个检查网络提示
                            ToastUtil.showMessage(context, getString(R.string.pleaseCheckYourNetworkConnection));
                        }
                    }
                }
                break;
            }
        }
    }

    @Override
    public void onRequestSuccess(RequestType type, Object object) {
        switch (type) {

            case TYPE_REVIEW_ALL_PHOTO:
                if (object instanceof ReviewAllPhotosData) {
                    ReviewAllPhotosData photosData = (ReviewAllPhotosData) object;
                    ArrayList<ReviewAllPhotosItemData> sourceForUpdate = photosData.mProductReviewList;
                    // Only the first successful response sets the total; later pages keep that
                    // value even if the server reports a different one.
                    if (mTotalCount == Integer.MAX_VALUE) {
                        mTotalCount = photosData.mTotal;
                    }
                    //判断加载完毕状态
                    if (mTotalCount == productReviewList.size() || mTotalCount <= mCurrentCount) {
                        noMoreData();
                        return;
                    }
                    // An empty first page ends paging at once; otherwise pull-to-refresh is
                    // enabled with both flags set to true.
                    if (pageIndex == 1) {
                        if (write_review_button != null) {
                            write_review_button.setVisibility(View.VISIBLE);
                        }

                        if (sourceForUpdate == null || sourceForUpdate.size() == 0) {
                            noMoreData();
                            return;
                        }
                        setListPullRefreshEnable(true, true);

                    }
                    // Counts the full pageSize even when the page holds fewer rows.
                    mCurrentCount = mCurrentCount + pageSize;
                    if (write_review_button != null) {
                        write_review_button.setVisibility(View.VISIBLE);
                    }
                    appendData(sourceForUpdate);
                }
                break;
            case TYPE_ITEM_REVIEW_LIKE: {
                if (object instanceof Integer) {
                    // A positive point value shows a points toast such as "+5 points"; zero or
                    // negative values show nothing.
                    int point = (Integer) object;
                    if (point > 0) {
                        LitbPointsToast.makeText(context, "+" + point + " " + context.getString(R.string.points).toLowerCase(), Toast.LENGTH_SHORT).show();
                    }

                }
                // Marks the row for the oldest queued tap as liked and adds one to its like count
                // locally, without re-reading it from the server.
                if (mLikeList.size() > 0) {
                    int realIndex = mLikeList.get(0);
                    productReviewList.get(realIndex).like++;
                    productReviewList.get(realIndex).isLike = true;
                    mLikeList.remove(0);
                    adapter.notifyDataSetChanged();
                }

                break;
            }
            default:
                break;
        }
    }

    /**
     * Finds the first item with the given review id and only ever raises its reply count, so a
     * smaller or stale count is ignored; the adapter refreshes only when a change is made.
     */
    public void updateReply(int clickedId, int newReplyCount) {
        if (productReviewList == null) {
            return;
        }

        for (ReviewAllPhotosItemData item : productReviewList) {
            if (item.reviewId == clickedId && newReplyCount > item.reply) {
                item.reply = newReplyCount;
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * For the matching review, reply and like counts are raised but never lowered, and isLike can
     * be set to true but never cleared; the adapter refreshes whenever a match is found, even if
     * nothing changed.
     */
    public void updateReplyLike(int clickedId, int newReplyCount, int newLikeCount, boolean isLike) {
        if (productReviewList == null) {
            return;
        }

        for (ReviewAllPhotosItemData item : productReviewList) {
            if (item.reviewId == clickedId) {
                if (newReplyCount > item.reply) {
                    item.reply = newReplyCount;
                }
                if (newLikeCount > item.like) {
                    item.like = newLikeCount;
                }
                if (isLike) {
                    item.isLike = isLike;
                }
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    public BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(ACTION_REFRESH_REPLY)) {
                int newReplyCount = intent.getIntExtra("reply", 0);
                int reviewId = intent.getIntExtra("reviewId", -1);
                // -1 is the default when no int extra is present, so the id is then parsed from a
                // string extra under the same key.
                if (reviewId == -1) {//reviewId 也可能以字符串形式传入
                    reviewId = Integer.parseInt(intent.getStringExtra("reviewId"));
                }
                updateReply(reviewId, newReplyCount);
            } else if (action.equals(ACTION_REFRESH_LIKE)) {
                int newReplyCount = intent.getIntExtra("reply", 0);
                int reviewId = intent.getIntExtra("reviewId", -1);
                if (reviewId == -1) {//reviewId 也可能以字符串形式传入
                    reviewId = Integer.parseInt(intent.getStringExtra("reviewId"));
                }
                int newLikeCount = intent.getIntExtra("like", 0);
                boolean likeFlag = intent.getBooleanExtra("isLike", false);
                // likeFlag defaults to false, which leaves an item's current like state as it is.
                updateReplyLike(reviewId, newReplyCount, newLikeCount, likeFlag);
            }
        }
    };

    public OnClickListener likeClickListener = new OnClickListener() {
        @Override
        public void onClick(final View view) {
            // The tag holds the row position; a like request is sent only if that position exists
            // and holds an item, and the position is queued after the request is issued.
            int index = (int) view.getTag();
            if (productReviewList != null) {
                if (productReviewList.size() > index && productReviewList.get(index) != null) {
                    ReviewLikeRequest request = new ReviewLikeRequest(CommunityMainFragment.this);
                    ReviewAllPhotosItemData item = productReviewList.get(index);
                    request.get(String.valueOf(item.productId), String.valueOf(item.reviewId), true);
                    mLikeList.add(index);
                }
            }
        }
    };

    @Override
    public void onItemClick(PLA_AdapterView<?> adapterView, View view, int position, long l) {
        int index = position;
        ReviewAllPhotosItemData data = productReviewList.get(index);
        if (data != null) {
            Intent intent = new Intent(context, ReviewDetailActivity.class);
            // The detail screen receives the review id as a string extra and is started for a
            // result with RESULT_FOR_LIKE.
            intent.putExtra("review_id", "" + data.reviewId);
            getActivity().startActivityForResult(intent, RESULT_FOR_LIKE);
            if (getActivity() != null) {
                getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        }
    }
}
