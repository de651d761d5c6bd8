/*
 * Shows photo reviews in a paged waterfall list, with a header for switching between the shopping
 * and community tabs, a floating write-review button and a like button on each row. onCreateView
 * sets up the title bar, the header and the bottom button, then loadListData requests pages that
 * come back through onRequestSuccess or onRequestError, routed by RequestType. A like click sends
 * a ReviewLikeRequest and queues the row position in mLikeList, and each like reply or error takes
 * the oldest queued position, so replies are matched in the order requests were sent. A local
 * broadcast receiver, registered in onCreate and unregistered in onDestroy, raises reply and like
 * counts that other screens send for a review id.
 */
package com.zalleren.android.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalleren.android.R;
import com.zalleren.android.analytics.Track;
import com.zalleren.android.application.BoxApplication;
import com.zalleren.android.business.review.ReviewDetailActivity;
import com.zalleren.android.business.search.SearchActivity;
import com.zalleren.android.model.ReviewAllPhotosData;
import com.zalleren.android.model.ReviewAllPhotosItemData;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.RequestUtil;
import com.zalleren.android.request.review.ProductReviewListRequest;
import com.zalleren.android.request.review.ReviewLikeRequest;
import com.zalleren.android.ui.activity.ChooseYourCollectionActivity;
import com.zalleren.android.ui.activity.NotificationActivity;
import com.zalleren.android.ui.activity.RootActivity;
import com.zalleren.android.ui.adapter.ProductReviewPhotoAdapter;
import com.zalleren.android.ui.widget.HomeAnimTools.HomeAnimTools;
import com.zalleren.android.ui.widget.actionBarWrapper.LightNavActionBarWrapper;
import com.zalleren.android.ui.widget.actionBarWrapper.LightNavActionBarWrapper.IMiddleSearchLayoutClickListener;
import com.zalleren.android.ui.widget.actionBarWrapper.LightNavActionBarWrapper.IRightButtonClickListener;
import com.zalleren.android.ui.widget.waterfall.PLA_AbsListView;
import com.zalleren.android.ui.widget.waterfall.PLA_AdapterView;
import com.zalleren.android.ui.widget.waterfall.WaterfallPullRefreshListView;
import com.zalleren.android.util.AnimationUtil;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.ToastUtil;

import java.util.ArrayList;
import java.util.Iterator;

public class CommunityFragment extends
        BaseWaterFallFragment<ReviewAllPhotosItemData> implements
        OnClickListener, IRightButtonClickListener,
        IMiddleSearchLayoutClickListener {

    /**
     * Header holding the shopping and community tab buttons; it is inflated in initHeader and also
     * driven by the quick-return scroll animation.
     */
    public View mHeaderView;
    public RelativeLayout mChooseFragmentLayout;
    public static final int RESULT_FOR_LOGIN = 555;
    public static final String ACTION_REFRESH_REPLY = "ACTION_REFRESH_REPLY";
    public static final String ACTION_REFRESH_LIKE = "ACTION_REFRESH_LIKE";
    /**
     * Request code for screens opened from this fragment; onItemClick uses RESULT_FOR_LIKE when it
     * opens the review detail screen.
     */
    public static final int RESULT_FOR_REPLY = 9527;
    public static final int RESULT_FOR_LIKE = 10086;
    public LightNavActionBarWrapper mLightNavActionBarWrapper;
    /**
     * Queue of row positions whose like requests are still waiting for a reply; the oldest
     * position is at index 0 and is removed when that reply arrives.
     */
    public ArrayList<Integer> mLikeList = new ArrayList<Integer>();
    public ImageView write_review_button;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // The action bar wrapper must be fetched before initTitleView runs, because initTitleView
        // does nothing when the wrapper is null.
        if (getActivity() instanceof RootActivity) {
            mLightNavActionBarWrapper =  ((RootActivity)this.getActivity()).getLightNavActionBar();
            if (mLightNavActionBarWrapper != null)
                mLightNavActionBarWrapper.resetActionBar();
        }
        if (mContext instanceof RootActivity) {
            ((RootActivity) mContext).setFrgContentMarginTopTitleBarHeight();
        }
        initTitleView();
        initHeader();
        View view = super.onCreateView(inflater, container, savedInstanceState);
        mChooseFragmentLayout = (RelativeLayout) view.findViewById(R.id.choose_fragment_layout);
        mChooseFragmentLayout.setVisibility(View.GONE);
        try {
            // The quick-return header animation is installed only on API level 11 and above; its
            // travel height comes from a dimension resource.
            if (Integer.valueOf(Build.VERSION.SDK_INT) >= 11) {
                this.addScrollChangeListener(HomeAnimTools.setupMotionControl(mHeaderView).quickReturn(mHeaderView)
                        .viewHeight((int)(mResources.getDimension(R.dimen.dip_size_135px))).build());
            }

        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        initBottomView(view);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RequestUtil.getMsgStatus(this);
    }

    @Override
    public void loadCache() {

    }

    @Override
    public void createAdapter() {

        // The adapter receives likeClickListener, which reads each like button's row position from
        // the view tag.
        mAdapter = new ProductReviewPhotoAdapter(mContext, mDataList, likeClickListener);

    }

    @Override
    public void loadListData() {
        setListRequestType(RequestType.TYPE_REVIEW_ALL_PHOTO);
        // Requests page mPageIndex with mPageSize items; the reply arrives in onRequestSuccess as
        // TYPE_REVIEW_ALL_PHOTO.
        new ProductReviewListRequest(this).get(mPageIndex, mPageSize);
    }


    /**
     * Integer.MAX_VALUE marks that no page has arrived yet; the first reply replaces it with the
     * server total.
     */
    public int mTotalCount = Integer.MAX_VALUE;
    /**
     * Counts items by requested page size, not by items actually received; it is compared against
     * mTotalCount to stop paging.
     */
    public int mCurrentCount = 0;

    @Override
    public void onRequestSuccess(RequestType type, Object data) {
        switch (type) {
            case TYPE_REVIEW_ALL_PHOTO:
                if (data instanceof ReviewAllPhotosData) {
	                ReviewAllPhotosData allPhotoReviews = (ReviewAllPhotosData) data;
	                ArrayList<ReviewAllPhotosItemData> products = allPhotoReviews.mProductReviewList;
	                // The total is read only from the first reply, so later replies cannot change
	                // the stop point.
	                if (mTotalCount == Integer.MAX_VALUE) {
		                mTotalCount = allPhotoReviews.mTotal;
	                }
	                // The check runs before the counter grows. With a total of 45 and a page size
	                // of 20, the first three replies are appended as the counter goes 0, 20, 40 to
	                // 60, and a fourth reply sees 60 >= 45 and finishes without appending.
	                if (mTotalCount == mDataList.size() || mTotalCount <= mCurrentCount) {
		                finishLoading();
		                return;
	                }
	                // On the first page the write button is shown, an empty result ends loading,
	                // and otherwise pull refresh is enabled.
	                if (mPageIndex == 1) {
		                if (null != write_review_button)
			                write_review_button.setVisibility(View.VISIBLE);

		                if (products == null || products.size() == 0) {
			                finishLoading();
			                return;
		                }
		                setListPullRefreshEnable(true,true);
	                }
	                mCurrentCount += mPageSize;
	                if (null != write_review_button)
		                write_review_button.setVisibility(View.VISIBLE);

	                appendData(products);
                }
                break;
            // A like success applies to the oldest queued position: it adds one like, marks the
            // row liked and redraws the list.
            case TYPE_ITEM_REVIEW_LIKE:
                if (mLikeList.size() > 0) {
                    int currentClickIndex = mLikeList.get(0);
                    mDataList.get(currentClickIndex).like++;
                    mDataList.get(currentClickIndex).isLike = true;
                    mLikeList.remove(0);//删除第一项
                    mAdapter.notifyDataSetChanged();
                }
                break;
            default:
                break;
        }
    }

    public void initHeader() {
    	// The header is inflated without a parent and is then added to the list as a header view.
    	mHeaderView = LayoutInflater.from(mContext).inflate(R.layout.community_tab_layout, null, false);
    	TextView shopping = (TextView) mHeaderView.findViewById(R.id.shopping_bt);
        shopping.setText(getResources().getText(R.string.Shopping));
    	mHeaderView.findViewById(R.id.shopping_bt).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Both tab handlers cast the host to RootActivity and ask it to switch fragments
				// through getFragmentIndex.
				RootActivity activity = (RootActivity)getActivity();
				activity.switchBetweenShopingAndCommunity(activity.getFragmentIndex(0));
			}
		});
        TextView community = ((TextView) mHeaderView.findViewById(R.id.community_bt));
        community.setText(getResources().getText(R.string.Community));
        mHeaderView.findViewById(R.id.community_bt).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				RootActivity activity = (RootActivity)getActivity();
				activity.switchBetweenShopingAndCommunity(activity.getFragmentIndex(8));
				// Records an analytics event for a community tab click.
				Track.getSingleton().GAEventTrack(40, "home", "community",
						"community", "首页community页签点击", null);
			}
		});
		addListHeaderView(mHeaderView);
    	
    }

    @Override
	public void onRequestError(RequestType type, Object errorMessage) {
	    switch (type) {
	    	case TYPE_REVIEW_ALL_PHOTO:
	            // A page error stops the loading state and shows the error as a toast only when it
	            // is a String.
	            stopLoading();
	    		if (errorMessage != null && errorMessage instanceof String) {
	    			ToastUtil.showMessage(mContext, (String)errorMessage, 1);
	            }
	    		break;
            // A like error dequeues the oldest position only when the error is a String. With no
            // network type it shows the connection message; otherwise it shows "already liked" if
            // the row is marked liked, else the connection message.
            case TYPE_ITEM_REVIEW_LIKE:
                if (errorMessage != null && errorMessage instanceof String) {
                    if (mLikeList.size() > 0) {
                        int currentIndex = mLikeList.get(0);
                        mLikeList.remove(0);//删除第一项
                        if(AppUtil.getNetWorkType().equalsIgnoreCase("")) {
                            ToastUtil.showMessage(mContext, getString(R.string.pleaseCheckYourNetworkConnection));
                            return;
                        }
                        if(mDataList.get(currentIndex).isLike){
                            ToastUtil.showMessage(mContext, mContext.getString(R.string.youLikedItAlready));
                        }else{
                            ToastUtil.showMessage(mContext, getString(R.string.pleaseCheckYourNetworkConnection));
                        }
                    }
                }
                break;
    	default:
    		break;
	    }
	}


    /**
     * Shows the write-review button and makes it slide away while the list scrolls down and come
     * back when it scrolls up.
     */
    private void initBottomView(View view) {
        write_review_button = (ImageView)view.findViewById(R.id.write_review_button);
        write_review_button.setVisibility(View.VISIBLE);
        write_review_button.setOnClickListener(this);

        mListView.setOnScrollListener(new PLA_AbsListView.OnScrollListener() {

            boolean scrollFlag = false;
            int lastVisibleItemPosition = 0;

            @Override
            public void onScrollStateChanged(PLA_AbsListView arg0, int scrollState) {
                // Any scroll state other than 0 counts as active scrolling; onScroll ignores
                // position changes while this flag is false.
                scrollFlag = (scrollState != 0);
            }

            @Override
            public void onScroll(PLA_AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (scrollFlag) {
                    // When the first visible item moves forward, for example from 3 to 5, the
                    // button slides out; when it moves back from 5 to 4, it slides in. The stored
                    // position changes only when the value differs.
                    if (firstVisibleItem > lastVisibleItemPosition) {
                        if (write_review_button.getVisibility() == View.VISIBLE) {
                            write_review_button.setAnimation(AnimationUtil.moveToViewBottom());
                            write_review_button.setVisibility(View.GONE);
                        }
                    }
                    if (firstVisibleItem < lastVisibleItemPosition) {
                        if (write_review_button.getVisibility() == View.GONE) {
                            write_review_button.setVisibility(View.VISIBLE);
                            write_review_button.setAnimation(AnimationUtil.moveToViewLocation());
                        }
                    }
                    if (firstVisibleItem == lastVisibleItemPosition) {
                        return;
                    }
                    lastVisibleItemPosition = firstVisibleItem;
                }
            }
        });

    }
    
    /**
     * Sets the community title with a sidebar icon on the left and hides the logo and the right
     * button; it needs the wrapper found in onCreateView.
     */
    private void initTitleView() {
        if (mLightNavActionBarWrapper == null) {
            return;
        }
        
        mLightNavActionBarWrapper.setLeftButtonImg(R.drawable.actionbar_sidebar_ic);
        mLightNavActionBarWrapper.setLogoVisibility(View.GONE);
        mLightNavActionBarWrapper.setTitleVisible(View.VISIBLE);
        mLightNavActionBarWrapper.setTitle(R.string.Community);
        mLightNavActionBarWrapper.setRightButtonImg(0);
        mLightNavActionBarWrapper.setRightButtonVisible(View.GONE);
    }

    private void startChooseYourCollectionActivity() {
        // Jump to ChooseYourCollectionActivity
        Intent intent = new Intent(getActivity(), ChooseYourCollectionActivity.class);
        getActivity().startActivity(intent);
        getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.write_review_button: {
                // When jumpLoginForResult returns true, the click stops here and the collection
                // screen is not opened.
                if (AppUtil.jumpLoginForResult(getActivity(), "fromChooseSelections", RESULT_FOR_LOGIN)) {
                    return;
                }
                startChooseYourCollectionActivity();
            }
                break;
        }
    }

    public OnClickListener likeClickListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            // The tag must be an Integer row position set by the adapter; the bounds and null
            // checks keep an out-of-range tag from sending a request.
            int currentPosition = (Integer) v.getTag();
            if (null != mDataList && mDataList.size() > currentPosition && null != mDataList.get(currentPosition)) {
	            ReviewLikeRequest request = new ReviewLikeRequest(CommunityFragment.this);
	            final ReviewAllPhotosItemData currentReview = mDataList.get(currentPosition);
                request.get(String.valueOf(currentReview.productId), String.valueOf(currentReview.reviewId), true);
                // The position is queued after the request is sent, and the like success and error
                // branches both consume it from the front.
                mLikeList.add(currentPosition);
            }

        }
    };
    /**
     * Handles local broadcasts from other screens that change a review's reply or like counts.
     */
    public BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(ACTION_REFRESH_REPLY)) {
                int reply = intent.getIntExtra("reply", 0);
                // The review id may arrive as an int extra or as a string; the -1 default triggers
                // the fallback to the string extra.
                int reviewId = intent.getIntExtra("reviewId", -1);
                if(reviewId == -1){
                    reviewId = Integer.parseInt(intent.getStringExtra("reviewId"));
                }
                updateReply(reviewId, reply);
            }else if(action.equals(ACTION_REFRESH_LIKE)){
                int reply = intent.getIntExtra("reply", 0);
                int reviewId = intent.getIntExtra("reviewId", -1);
                if(reviewId == -1){
                    reviewId = Integer.parseInt(intent.getStringExtra("reviewId"));
                }
                // Like count and liked flag default to 0 and false, and with those defaults
                // updateReplyLike leaves the row unchanged.
                int like = intent.getIntExtra("like", 0);
                boolean isLike = intent.getBooleanExtra("isLike", false);
                updateReplyLike(reviewId, reply, like,isLike);
            }
        }
    };

    /**
     * 更新 回复数
     */
    public void updateReply(int id,int reply) {
        // Updates only the first row with a matching id, and only when the new count is larger.
        // For example, a row with 3 replies becomes 5 on receiving 5 but stays 3 on receiving 2.
        if (mDataList == null)
            return;
        Iterator<ReviewAllPhotosItemData> it = mDataList.iterator();
        while (it.hasNext()) {
            ReviewAllPhotosItemData r = it.next();
            if (r.reviewId == id && reply > r.reply) {
                r.reply = reply;
                mAdapter.notifyDataSetChanged();
                break;
            }
        }
    }
    /**
     * 点赞后的更新
     */
    public void updateReplyLike(int id, int reply, int like,boolean isLIke) {
        // For the first matching row, reply and like counts only ever increase and the liked flag
        // can only be set to true, so a stale broadcast cannot undo a newer state.
        if (mDataList == null)
            return;
        Iterator<ReviewAllPhotosItemData> it = mDataList.iterator();
        while (it.hasNext()) {
            ReviewAllPhotosItemData r = it.next();
            if (r.reviewId == id) {
                if (reply > r.reply) {
                    r.reply = reply;
                }
                if (like > r.like) {
                    r.like = like;
                }
                if (isLIke) {
                	r.isLike = isLIke;
                }
                mAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    public void onItemClick(PLA_AdapterView<?> parent, View view, int position, long id) {
        // Opens the review detail screen with the review id as a string, started through the host
        // activity with RESULT_FOR_LIKE.
        ReviewAllPhotosItemData review = mDataList.get(position);
        if (review != null) {
            Intent intent = new Intent(mContext, ReviewDetailActivity.class);
            intent.putExtra("review_id", review.reviewId + "");
            getActivity().startActivityForResult(intent, RESULT_FOR_LIKE);
            if(getActivity() != null)
                getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        }
    }

    /**
     * Left empty, so pulling to refresh does not reload the list from here.
     */
    @Override
    public void onRefresh(WaterfallPullRefreshListView refreshView) {
    }


    @Override
    public void onRightButtonClick() {

        // Opens notifications with the push-left transition and records a tracking event.
        startActivity(new Intent(mContext, NotificationActivity.class));
        getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        Track.getSingleton().GAEventTrack(40, "home", "notifications",
                "notifications", "首页通知按钮点击", null);

    }

    @Override
    public void onMiddleSearchClick() {
        startActivity(new Intent(mContext, SearchActivity.class));

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only passes results to the superclass; replies and likes from other screens are applied
        // through the broadcast receiver.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The paging counters are reset whenever the fragment is created, so each new instance
        // starts counting from zero.
        mTotalCount = Integer.MAX_VALUE;
        mCurrentCount = 0;
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ACTION_REFRESH_REPLY);
        intentFilter.addAction(ACTION_REFRESH_LIKE);
        // The receiver is registered on the application-wide local broadcast manager and must be
        // unregistered in onDestroy.
        BoxApplication.getLocalBroadcastManager().registerReceiver(mReceiver,
                intentFilter);
    }

    @Override
    public void onDestroy() {
        // Pending like positions are dropped, so replies that arrive later find an empty queue and
        // change nothing.
        if (mLikeList != null) {
            mLikeList.clear();
        }
        BoxApplication.getLocalBroadcastManager().unregisterReceiver(mReceiver);
        super.onDestroy();
    }
}
