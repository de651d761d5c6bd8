/*
 * Shows one community review: a square pager of its photos, the author, rating, date and text,
 * reply and like counters, the two newest replies and an inline reply box. The review comes as a
 * serialized ReviewAllPhotosItemData from the saved state or the intent, or else from a
 * product-review request. On each resume, when a session key is stored, the review is fetched
 * again by id to refresh its replies and like state. All request results land in onSuccess and
 * onFailure, switched on RequestType, which update the shared review object, the two reply lists
 * and the counter views. Like and reply changes go to earlier screens as local broadcasts, and
 * leaving by back returns the counts as the activity result.
 */
package com.zalleren.android.business.community;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.zalleren.android.R;
import com.zalleren.android.application.BoxApplication;
import com.zalleren.android.business.product.v1.BabyDetailImageGalleryActivity;
import com.zalleren.android.business.product.v1.ProductDetailWaterfallActivityV2;
import com.zalleren.android.log.LoggerFactory;
import com.zalleren.android.model.BabyReview;
import com.zalleren.android.model.ProductPhotoItem;
import com.zalleren.android.model.ReviewAllPhotosItemData;
import com.zalleren.android.model.UserReview;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.review.ExploreReplyRequest;
import com.zalleren.android.request.review.GetReviewByReviewIdRequest;
import com.zalleren.android.request.review.ProductReviewDetailRequest;
import com.zalleren.android.request.review.ReviewLikeRequest;
import com.zalleren.android.ui.activity.ExploreReplyActivity;
import com.zalleren.android.ui.activity.ReportViolationsActivity;
import com.zalleren.android.ui.activity.SwipeBackBaseActivity;
import com.zalleren.android.ui.adapter.BabyDetailTopImgAdapter;
import com.zalleren.android.ui.adapter.ExploreReplyAdapter;
import com.zalleren.android.ui.view.LitbPointsToast;
import com.zalleren.android.ui.widget.CircleImageView;
import com.zalleren.android.ui.widget.InbuiltListView;
import com.zalleren.android.ui.widget.LoadingInfoView;
import com.zalleren.android.ui.widget.ObserverScrollView;
import com.zalleren.android.ui.widget.viewflow.CircleFlowIndicator;
import com.zalleren.android.ui.widget.viewflow.XYViewFlow;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.FileUtil;
import com.zalleren.android.util.GlideImageLoader;
import com.zalleren.android.util.ProductReferenceManager;
import com.zalleren.android.util.ToastUtil;

import helper.outline.text.util.MessageBuilder;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Passes itself as the RequestResultListener to every request it creates, so each response for the
 * four handled request types comes back to onSuccess or onFailure here.
 */
public class CommunityDetailActivity extends SwipeBackBaseActivity implements RequestResultListener {

	{
		LoggerFactory.getLogger("CommunityDetailActivity");
	}

	/**
	 * Key used both for the launching intent's extra and for the saved-state bundle, so a restored
	 * activity reads the review the same way a new one does.
	 */
	public static final String TYPE_DATA = "type_data";

	public RelativeLayout mNoResultView;

	public ObserverScrollView mContainerScrollView;

	public LoadingInfoView mLoadingInfoView;

	/**
	 * The review being shown and the source of the three ids and the counters. Like and reply
	 * responses change it in place, and its values go out in results and broadcasts. It stays null
	 * when neither the saved state nor the intent carried one.
	 */
	public ReviewAllPhotosItemData mReviewPhotoDetailData;
	/**
	 * -1 means unknown; loadReviewPhotoData shows the no-result view instead of sending a request
	 * while the product or customer id is negative.
	 */
	public int mProductID = -1;
	public int mCustomID = -1;

	public View mTitleBarViewShadow;
	public View mTitleBarViewBg;

	/**
	 * Both are set to the screen width in onCreate before initView runs, so the photo area is a
	 * square as wide as the screen.
	 */
	public int mTopImgHeight;
	public int mTopImgWidth;
	public RelativeLayout mTopImgs;
	public XYViewFlow mTopImgsViewflow;
	public CircleFlowIndicator mTopImgsFlowIndic;

	public CircleImageView mUserHeaderIv;
	public TextView mUserName;
	public TextView mAddDate;
	public TextView mReviewContentTv;
	public TextView mViewItemBtn;
	public RatingBar mRatingBar;

	/**
	 * Photo list handed to the gallery. It stays null until setTopImgFlowView first runs, and a
	 * tap on a photo is ignored until then.
	 */
	public ArrayList<ProductPhotoItem> mProductPhotoList;

	public GlideImageLoader mImageLoader;

	public InbuiltListView mListView;
	/**
	 * mReviewReplies holds every reply known here. mReplyList holds at most the last two of them,
	 * oldest first, and is the list the reply adapter shows.
	 */
	public ArrayList<BabyReview.ReviewReply> mReviewReplies = new ArrayList<BabyReview.ReviewReply>();
	public ArrayList<BabyReview.ReviewReply> mReplyList = new ArrayList<BabyReview.ReviewReply>();
	public ExploreReplyAdapter mExploreReplyAdapter;
	public int mReviewID = -1;

	/**
	 * Request codes matched in onActivityResult: one for the reply screen, one for the login
	 * redirect made before sending a reply.
	 */
	public static final int RESULT_FOR_REPLY = 9527;
	public static final int RESULT_FOR_LOGIN_TO_REPLY = 9528;

	/**
	 * Handles clicks from every view wired up in initTitleView and initView, dispatched by view
	 * id.
	 */
	public View.OnClickListener mOnclickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.back:
				// With no review data this case does nothing. Otherwise the current reply count,
				// like count and like flag go back as the result, the same extras onKeyDown sends.
				if (mReviewPhotoDetailData != null) {
					Intent intent = new Intent();
					intent.putExtra("reply", mReviewPhotoDetailData.reply);
					intent.putExtra("reviewId", mReviewID);
					intent.putExtra("like", mReviewPhotoDetailData.like);
					intent.putExtra("isLike", mReviewPhotoDetailData.isLike);
					setResult(RESULT_OK, intent);
					finish();
					overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
				}
			break;

			case R.id.review_photo_detail_btn:
				// The product id is -1 when unknown, so the item button does nothing until review
				// data has given a real id.
				if (mProductID >= 0) {
					Intent intent = new Intent(CommunityDetailActivity.this, ProductDetailWaterfallActivityV2.class);
					intent.putExtra("product_id", String.valueOf(mProductID));
					intent.putExtra("prm_code", ProductReferenceManager.getInstance().getPagePrmCode("-3.55.760.", 0));
					startActivity(intent);
					overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
				}
				break;
			case R.id.reply_container:
				// The reply screen opens only when AppUtil.jumpLogin returns false. Its result
				// comes back under RESULT_FOR_REPLY, where the count and reply lists may grow.
				if (!AppUtil.jumpLogin(CommunityDetailActivity.this)) {
					Intent intent = new Intent(CommunityDetailActivity.this, ExploreReplyActivity.class);
					intent.putExtra("review_id", String.valueOf(mReviewID));
					intent.putExtra("item_id", String.valueOf(mProductID));
					startActivityForResult(intent, RESULT_FOR_REPLY);
				}
				break;
			case R.id.like_container: // 点赞
				// The like count and icon are left alone here and change only when a
				// TYPE_ITEM_REVIEW_LIKE response arrives in onSuccess.
				new ReviewLikeRequest(CommunityDetailActivity.this).get(String.valueOf(mProductID), String.valueOf(mReviewID), true);
				break;

			case R.id.community_detail_reply_send:
				// submitReply returns at once on empty text, so a click with nothing typed sends
				// nothing.
				String mCurrentReply = MessageBuilder.textOf(mReplyEditView);
				submitReply(mCurrentReply);
				break;

			case R.id.baby_detail_report:
				// Reporting needs review data with a positive review id; the report screen opens
				// only when AppUtil.jumpLogin returns false for the "fromReport" source.
				if ((mReviewPhotoDetailData != null) && (mReviewPhotoDetailData.reviewId > 0)) {
					if (!AppUtil.jumpLogin(CommunityDetailActivity.this, "fromReport")) {
						Intent intent = new Intent(CommunityDetailActivity.this, ReportViolationsActivity.class);
						intent.putExtra("type", 2);
						intent.putExtra("object_id", String.valueOf(mReviewPhotoDetailData.reviewId));
						startActivity(intent);
						overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
					}
				}
				break;
			}

		}
	};

	public BabyDetailTopImgAdapter.OnItemClickListener mTopImgsItemClickListener = new BabyDetailTopImgAdapter.OnItemClickListener() {

		public void onItemClicked(int position) {
			// The list is built only when the review is rendered, so a tap before that is ignored.
			if (mProductPhotoList == null) {
				return;
			}

			UserReview userReview = null;
			// A summary of the review goes to the gallery only when review data exists; the photo
			// list and tapped index are always sent.
			if (mReviewPhotoDetailData != null) {
				userReview = new UserReview();

				userReview.pid = mReviewPhotoDetailData.product_id;
				userReview.reviewId = mReviewPhotoDetailData.reviewId + "";
				userReview.reviewRating = mReviewPhotoDetailData.rate;
				userReview.reviewText = mReviewPhotoDetailData.content;
				userReview.customerName = mReviewPhotoDetailData.customerName;
			}

			Intent intent = new Intent(CommunityDetailActivity.this, BabyDetailImageGalleryActivity.class);
			intent.putExtra("product_photo_list", mProductPhotoList);
			intent.putExtra("product_photo_list_index", position);
			intent.putExtra("images_from_type", 4);
			if (userReview != null) {
				intent.putExtra("user_review", userReview);
			}
			// Request code 1 equals Activity.RESULT_FIRST_USER, so onActivityResult takes the
			// gallery's returned "index" and moves the pager to it.
			startActivityForResult(intent, 1);
			overridePendingTransition(R.anim.zoon_in_out, 0);
		}
	};

	/**
	 * The retry action of the loading view runs the product-review request again.
	 */
	public LoadingInfoView.RefreshListener mRefreshListener = new LoadingInfoView.RefreshListener() {
		@Override
		public void onRefresh() {
			loadReviewPhotoData();
		}
	};

	public ObserverScrollView.Callbacks mOnScrollChanged = new ObserverScrollView.Callbacks() {
		@Override
		public void onScrollChanged(ObserverScrollView scrollView, int l, int t, int oldl, int oldt, int w, int h) {
			// Fades the title bar in during the last stretch of scrolling over the photo and moves
			// the photo at half scroll speed. Past the photo's height the bar is fully opaque.
			int scrollY = mContainerScrollView.getScrollY();
			if (scrollY <= mTopImgHeight) {
				// Start of the fade band: the photo height minus the fade length and the title bar
				// height. For example, with a 1080 px photo, a 300 px fade and a 150 px bar, the
				// band starts at 630.
				int imgTopHeightScope = (int) (mTopImgHeight
						- getResources().getDimension(R.dimen.dip_size_300px)
						- getResources().getDimension(R.dimen.title_bar_height));
				if (scrollY >= imgTopHeightScope) {
					// Progress through the band; the divisor is cast to int first. In the example
					// above, scrollY 780 gives (780-630)/300 = 0.5, and scrollY 1000 gives about
					// 1.23, which is clamped to 1.
					float currentAlpha = (float) (scrollY - imgTopHeightScope)
							/ (int) (getResources().getDimension(R.dimen.dip_size_300px));

					float maxAlpha = 1f;
					if (currentAlpha > 1f) {
						currentAlpha = maxAlpha;
					}

					onTitleViewAlphaChange(currentAlpha);
				} else {
					onTitleViewAlphaChange(0f);
				}

				if (mTopImgs != null) {
					// Moving the photo down by half the scroll offset makes it scroll up at half
					// speed behind the content.
					ViewCompat.setTranslationY(mTopImgs,(float) (scrollY * 0.5f));
				}
			} else {
				onTitleViewAlphaChange(1f);
			}
		}
	};

	// When the content of reply edittext changed.
	public TextWatcher mReplyEditWatcher = new TextWatcher() {
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			// With MIN_REVIEW_CHARS at 1, any non-empty text turns on the send icon. Its image,
			// clickable and enabled states always change together, so the click listener never
			// fires on empty text.
			if (MessageBuilder.textLength(mReplyEditView) >= MIN_REVIEW_CHARS) {
				mReplySendIv.setImageResource(R.drawable.send_ic_pressed);
				mReplySendIv.setClickable(true);
				mReplySendIv.setEnabled(true);
			} else {
				mReplySendIv.setImageResource(R.drawable.send_ic_normal);
				mReplySendIv.setClickable(false);
				mReplySendIv.setEnabled(false);
			}
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void afterTextChanged(Editable s) {
		}
	};

	public EditText mReplyEditView;
	public ImageView mReplySendIv;
	public TextView.OnEditorActionListener mReplyEditActionListener = new TextView.OnEditorActionListener() {
		@Override
		public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
			// The keyboard's send action submits the same way the send icon does, under the same
			// minimum length. Returning false in every case leaves the event to the view's own
			// handling.
			if (actionId == EditorInfo.IME_ACTION_SEND) {
				String reply = MessageBuilder.textOf(mReplyEditView);
				if (reply.length() >= MIN_REVIEW_CHARS) {
					submitReply(reply);
				}
			}
			return false;
		}
	};
	public static final int MAX_REVIEW_CHARS = 3000;
	public static final int MIN_REVIEW_CHARS = 1;
	public TextView mReplyText;
	public TextView mLikeText;
	public ImageView mLikeImg;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Review data and the screen width must be set before initTitleView and initView run,
		// because initView reads the rating and counters and sizes the photo area from these
		// fields.
		super.onCreate(savedInstanceState);

		setContentView(R.layout.product_review_detail_activity);

		mImageLoader = new GlideImageLoader(this,R.drawable.siderbar_head_ic);

		// The saved state takes precedence over the intent, so counts changed by likes or replies
		// survive recreation.
		if (savedInstanceState != null) {
			mReviewPhotoDetailData = (ReviewAllPhotosItemData) savedInstanceState.getSerializable(TYPE_DATA);
		} else {
			mReviewPhotoDetailData = (ReviewAllPhotosItemData) getIntent().getSerializableExtra(TYPE_DATA);
		}

		if (mReviewPhotoDetailData != null) {
			mProductID = mReviewPhotoDetailData.productId;
			mCustomID = mReviewPhotoDetailData.customerId;
			mReviewID = mReviewPhotoDetailData.reviewId;
		}

		mTopImgWidth = mTopImgHeight = AppUtil.getScreenWidth();

		initTitleView();
		initView();

		// With no review data the ids are still -1, so loadReviewPhotoData shows the no-result
		// view at once rather than sending a request.
		if (mReviewPhotoDetailData != null) {
			setReviewPhotoInfo();
		} else {
			loadReviewPhotoData();
		}
	}

	// Fades in the title bar background and fades out its shadow
	private void onTitleViewAlphaChange(float currentAlpha) {
		if (mTitleBarViewBg != null) {
			// A zero-duration animation with fillAfter holds the background at a fixed alpha,
			// while the shadow gets the complement directly. For example, 0.25 gives the
			// background 0.25 and the shadow 0.75.
			AlphaAnimation mAlphaAnim = new AlphaAnimation(currentAlpha, currentAlpha);
			mAlphaAnim.setDuration(0);
			mAlphaAnim.setFillAfter(true);
			mTitleBarViewBg.startAnimation(mAlphaAnim);
		}
		if (mTitleBarViewShadow != null) {
			ViewCompat.setAlpha( mTitleBarViewShadow,(float) (1.0f - currentAlpha));
		}
	}

	private void initTitleView() {
		findViewById(R.id.back).setOnClickListener(mOnclickListener);
		findViewById(R.id.baby_detail_report).setOnClickListener(mOnclickListener);

		mTitleBarViewShadow = findViewById(R.id.product_review_detail_title_shadow);
		mTitleBarViewShadow.setBackgroundResource(R.drawable.actionbar_mask_bg);
		mTitleBarViewBg = findViewById(R.id.product_review_detail_title_bar_bg);

		// The bar background starts fully transparent, matching the unscrolled state, until the
		// first scroll callback sets it.
		AlphaAnimation mAlphaAnim = new AlphaAnimation(0f, 0f);
		mAlphaAnim.setDuration(0);
		mAlphaAnim.setFillAfter(true);
		mTitleBarViewBg.startAnimation(mAlphaAnim);
	}

	private void initView() {
		mLoadingInfoView = (LoadingInfoView)findViewById(R.id.product_review_detail_loadingInfoView);
		mLoadingInfoView.setRefreshListener(mRefreshListener);

		mNoResultView = (RelativeLayout)findViewById(R.id.no_result);
		mContainerScrollView = (ObserverScrollView)findViewById(R.id.scroll_view);
		// The scroll view must be assigned before initTopImgsViewflow, which hands it to the photo
		// flow.
		mContainerScrollView.addCallbacks(mOnScrollChanged);

		initTopImgsViewflow();

		mUserHeaderIv = (CircleImageView)findViewById(R.id.header_image);
		mUserName = (TextView)findViewById(R.id.user_name_tv);
		mAddDate = (TextView)findViewById(R.id.user_review_date_tv);
		mReviewContentTv = (TextView)findViewById(R.id.review_photo_detail_content);
		mViewItemBtn = (TextView)findViewById(R.id.review_photo_detail_btn);

		mRatingBar = (RatingBar) findViewById(R.id.ratingBar);
		if (mReviewPhotoDetailData != null) {
			mRatingBar.setRating(mReviewPhotoDetailData.rate);
		}
		mViewItemBtn.setOnClickListener(mOnclickListener);

		mListView = (InbuiltListView) findViewById(R.id.review_list);
		mExploreReplyAdapter = new ExploreReplyAdapter(this, mReplyList);
		mListView.setAdapter(mExploreReplyAdapter);

		findViewById(R.id.reply_container).setOnClickListener(mOnclickListener);
		findViewById(R.id.like_container).setOnClickListener(mOnclickListener);
		findViewById(R.id.community_detail_reply_send).setOnClickListener(mOnclickListener);

		mReplyText = (TextView) findViewById(R.id.reply_text);
		mLikeText = (TextView) findViewById(R.id.like_text);
		mLikeImg = (ImageView) findViewById(R.id.like_img);

		// If review data is null, the first dereference throws. The exception is caught and the
		// counters keep their layout defaults until TYPE_REVIEW_BY_ID refreshes them.
		try {
			mReplyText.setText(String.valueOf(mReviewPhotoDetailData.reply));
			mLikeText.setText(String.valueOf(mReviewPhotoDetailData.like));
			if (!mReviewPhotoDetailData.isLike) { // 点赞是否成功
				mLikeImg.setImageResource(R.drawable.card_like_ic_normal); // 为未点赞状态图标
			} else {
				mLikeImg.setImageResource(R.drawable.card_like_ic_pressed); // 为点赞状态图标
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		mReplyEditView = (EditText) findViewById(R.id.community_detail_reply_edit);
		mReplyEditView.addTextChangedListener(mReplyEditWatcher);
		mReplyEditView.setOnEditorActionListener(mReplyEditActionListener);
		mReplySendIv = (ImageView) findViewById(R.id.community_detail_reply_send);
		// Sending starts disabled; the text watcher turns it on once text is entered.
		mReplySendIv.setImageResource(R.drawable.send_ic_normal);
		mReplySendIv.setEnabled(false);
		mReplySendIv.setClickable(false);
	}

	private void initTopImgsViewflow() {
		// Forces the photo container to the square size computed in onCreate, overriding the
		// layout's own size.
		mTopImgs = (RelativeLayout)findViewById(R.id.review_photo_detail_imgs_vg);
		ViewGroup.LayoutParams layoutParams = mTopImgs.getLayoutParams();
		layoutParams.width = mTopImgWidth;
		layoutParams.height = mTopImgHeight;
		mTopImgs.setLayoutParams(layoutParams);

		mTopImgsViewflow = (XYViewFlow)findViewById(R.id.review_photo_detail_imgs_viewflow);
		mTopImgsViewflow.setViewGroup(mContainerScrollView);
		mTopImgsFlowIndic = (CircleFlowIndicator)findViewById(R.id.review_photo_detail_imgs_flow_indic);
		mTopImgsViewflow.setFlowIndicator(mTopImgsFlowIndic);
	}

	@Override
	public void onResume() {
		super.onResume();

		// Runs on every resume, including the first, so replies posted from other screens appear
		// when the user comes back.
		loadReplies();
	}
	// load replies of this review
	private void loadReplies() {
		// Nothing is fetched without a stored session key. The request uses mReviewID, which is
		// still -1 if no review data was ever loaded.
		String uid = FileUtil.loadString("pref_sessionkey");
		if (TextUtils.isEmpty(uid)) return;
		new GetReviewByReviewIdRequest(this).get(String.valueOf(mReviewID));
		mLoadingInfoView.showLoading();
	}

	private String getDate(String timestamp) {
		// Empty input gives an empty label. The stored language preference picks the locale, and
		// the device default is used when that preference is empty.
		if (TextUtils.isEmpty(timestamp)) {
			return "";
		}

		String language = FileUtil.loadString("pref_language");
		DateFormat format = DateFormat.getDateInstance(DateFormat.MEDIUM, TextUtils.isEmpty(language) ?
				Locale.getDefault() : new Locale(language));
		try {
			// The timestamp is taken as seconds and scaled to milliseconds. A non-numeric value
			// throws inside the try, and the raw string is returned as the label.
			long date = Long.valueOf(timestamp) * 1000;
			return format.format(new Date(date));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return timestamp;
	}

	// load photo detail data
	private void loadReviewPhotoData() {
		if ((mProductID < 0) || (mCustomID < 0)) {
			displayNullTipView();
			return;
		}

		showLoadingView();
		new ProductReviewDetailRequest(this).get(mProductID, mCustomID);
	}

	private void showErrorView() {
		// These four helpers each make exactly one of the no-result view, the scrolling content or
		// the loading view visible. The error and loading states differ only in what the loading
		// view then shows.
		mNoResultView.setVisibility(View.GONE);
		mContainerScrollView.setVisibility(View.GONE);
		mLoadingInfoView.setVisibility(View.VISIBLE);
		mLoadingInfoView.showError(true);
	}

	private void showLoadingView() {
		mNoResultView.setVisibility(View.GONE);
		mContainerScrollView.setVisibility(View.GONE);
		mLoadingInfoView.setVisibility(View.VISIBLE);
		mLoadingInfoView.showLoading();
	}

	private void showResultrView() {
		mNoResultView.setVisibility(View.GONE);
		mContainerScrollView.setVisibility(View.VISIBLE);
		mLoadingInfoView.setVisibility(View.GONE);
	}

	private void displayNullTipView() {
		mLoadingInfoView.setVisibility(View.GONE);
		mContainerScrollView.setVisibility(View.GONE);
		mNoResultView.setVisibility(View.VISIBLE);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		// Saves the possibly changed review object under the same key onCreate reads first.
		if (outState != null) {
			outState.putSerializable(TYPE_DATA, mReviewPhotoDetailData); // 添加当前对象
		}
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onDestroy() {
		if (mProductPhotoList != null) {
			mProductPhotoList.clear();
		}

		if (mReviewReplies != null) {
			mReviewReplies.clear();
		}

		if (mReplyList != null) {
			mReplyList.clear();
		}

		// Unregisters the scroll callback added in initView, so it no longer fires for this
		// activity once it is destroyed.
		mContainerScrollView.removeCallbacks(mOnScrollChanged);

		super.onDestroy();
	}

	@Override
	public void onSuccess(RequestType requestType, Object result) {
		switch (requestType) {
		case TYPE_PRODUCT_REVIEW: // review photo detail data request response
			// Adopts the fetched review and its ids, then renders it. A null or differently typed
			// result falls through to the no-result view.
			if ((result != null) && (result instanceof ReviewAllPhotosItemData)) {
				ReviewAllPhotosItemData itemData = (ReviewAllPhotosItemData) result;
				mReviewPhotoDetailData = itemData;

				if (mReviewPhotoDetailData != null) {
					mProductID = mReviewPhotoDetailData.productId;
					mCustomID = mReviewPhotoDetailData.customerId;
					mReviewID = mReviewPhotoDetailData.reviewId;
				}

				setReviewPhotoInfo();
				return;
			}

			displayNullTipView();
			break;
		case TYPE_ITEM_REPLY_SUBMIT:
			hideProgressBar();
			AppUtil.hideKeyboard(CommunityDetailActivity.this);
			// Clearing the field also disables the send icon through the text watcher.
			mReplyEditView.setText("");
			if (result != null && result instanceof BabyReview.ReviewReply) {
				BabyReview.ReviewReply newRefreshedData = (BabyReview.ReviewReply) result;
				// The new reply is appended and the shown pair rebuilt from the tail. For example,
				// with replies A, B, C, D the list becomes [C, D], oldest first.
				mReviewReplies.add(newRefreshedData);
				int size = mReviewReplies.size();
				mReplyList.clear();
				if (size > 0) {
					mReplyList.add(0, mReviewReplies.get(size - 1));
				}
				if (size > 1) {
					mReplyList.add(0, mReviewReplies.get(size - 2));
				}
				mExploreReplyAdapter.notifyDataSetChanged();

				if (mReviewPhotoDetailData != null) {
					mReviewPhotoDetailData.reply++;
				}
				// The label shows the size of the local reply list. The broadcast carries the same
				// number, so the previous screen can update its row for this review.
				mReplyText.setText(String.valueOf(size));
				// 刷新上一页的页面数据case 1 reply.
				Intent intent = new Intent();
				intent.setAction("ACTION_REFRESH_REPLY");
				intent.putExtra("reviewId", mReviewID);
				intent.putExtra("reply", size);
				BoxApplication.getLocalBroadcastManager().sendBroadcast(intent);
			}
			break;
		case TYPE_REVIEW_BY_ID:
			mLoadingInfoView.hide();
			if (result != null) {
				try {
					// A result of another type, or null review data, throws inside the try. The
					// exception is caught, and the views updated before that point keep their new
					// values.
					BabyReview babyReview = (BabyReview) result;
					BabyReview.ReviewReply[] replies = babyReview.review_replies;
					mReviewReplies.clear();
					if (replies != null) {
						for (int i=0; i<replies.length; ++i) {
							mReviewReplies.add(replies[i]);
						}
					}
					int size = mReviewReplies.size();
					mReplyList.clear();
					if (size > 0) {
						mReplyList.add(0, mReviewReplies.get(size - 1));
					}
					if (size > 1) {
						mReplyList.add(0, mReviewReplies.get(size - 2));
					}
					mExploreReplyAdapter.notifyDataSetChanged();
					// The stored reply count is only ever raised, never lowered by a smaller
					// server list. The label is then overwritten with the server's reply_count.
					if (size > mReviewPhotoDetailData.reply) {
						mReviewPhotoDetailData.reply = size;
						mReplyText.setText(String.valueOf(mReviewPhotoDetailData.reply));
					}
					mReplyText.setText(String.valueOf(babyReview.reply_count));
					mLikeText.setText(String.valueOf(babyReview.review_like));
					// The stored like count only grows and the stored like flag is only ever set
					// to true. The icon, though, follows the server's flag each time.
					if (babyReview.review_like > mReviewPhotoDetailData.like) {
						mReviewPhotoDetailData.like = babyReview.review_like;
					}
					if (babyReview.isLike) {
						mReviewPhotoDetailData.isLike = babyReview.isLike;
					}
					if (!babyReview.isLike) { // 点赞是否成功
						mLikeImg.setImageResource(R.drawable.card_like_ic_normal); // 为未点赞状态图标
					} else {
						mLikeImg.setImageResource(R.drawable.card_like_ic_pressed); // 为点赞状态图标
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			break;
		case TYPE_ITEM_REVIEW_LIKE:
			// A positive Integer result is shown as points earned. The count is increased and the
			// flag set whatever the result holds, and the new state is broadcast for the previous
			// screen.
			if (result instanceof Integer) {
				int like_point = (int) result;
				if (like_point > 0) {
					LitbPointsToast.makeText(CommunityDetailActivity.this, "+" + like_point + " " + getString(R.string.points).toLowerCase(), 0).show();
				}
			}
			if (mReviewPhotoDetailData != null) {
				++mReviewPhotoDetailData.like;
				mLikeText.setText(String.valueOf(mReviewPhotoDetailData.like));
				mReviewPhotoDetailData.isLike = true;
				mLikeImg.setImageResource(R.drawable.card_like_ic_pressed); // 为点赞状态图标
				// 刷新上一页的页面数据case 2 like.
				Intent intent = new Intent();
				intent.setAction("ACTION_REFRESH_LIKE");
				intent.putExtra("reviewId", mReviewPhotoDetailData.reviewId);
				intent.putExtra("reply", mReviewPhotoDetailData.reply);
				intent.putExtra("like", mReviewPhotoDetailData.like);
				intent.putExtra("isLike", mReviewPhotoDetailData.isLike);
				BoxApplication.getLocalBroadcastManager().sendBroadcast(intent);
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onFailure(RequestType requestType, Object errorResult) {
		switch (requestType) {
		case TYPE_PRODUCT_REVIEW:
			showErrorView();
			break;
		case TYPE_ITEM_REPLY_SUBMIT:
			hideProgressBar();
			AppUtil.hideKeyboard(this);
			// When the network is up, a String error result is shown as is; other error results
			// show nothing.
			if (!AppUtil.isNetworkAvailable(CommunityDetailActivity.this)) {
				ToastUtil.showMessage(CommunityDetailActivity.this, getString(R.string.pleaseCheckYourNetworkConnection));
			} else {
				if (errorResult != null && errorResult instanceof String) {
					ToastUtil.showMessage(CommunityDetailActivity.this, (String)errorResult);
				}
			}
			break;
		case TYPE_REVIEW_BY_ID:
			mLoadingInfoView.hide();
			break;
		case TYPE_ITEM_REVIEW_LIKE:
			try {
				if (!AppUtil.isNetworkAvailable(CommunityDetailActivity.this)) {
					ToastUtil.showMessage(CommunityDetailActivity.this, getString(R.string.pleaseCheckYourNetworkConnection));
				} else {
					// A like failure while already liked shows the already-liked message. Null
					// review data throws a NullPointerException here, which is caught.
					if (mReviewPhotoDetailData.isLike) { // 点赞是否成功
						ToastUtil.showMessage(CommunityDetailActivity.this, getString(R.string.youLikedItAlready));
					} else {
						ToastUtil.showMessage(CommunityDetailActivity.this, getString(R.string.pleaseCheckYourNetworkConnection));
					}
				}
			} catch (NullPointerException e){
				e.printStackTrace();
			}
			break;
		default:
			// Any other request type just hides the loading view.
			mLoadingInfoView.hide();
			break;
		}
	}

	private void setReviewPhotoInfo() {
		// Fills the photo pager and the text fields, then switches to the content view. It does
		// nothing without review data.
		if (mReviewPhotoDetailData == null) return;
		setTopImgFlowView(mReviewPhotoDetailData);
		setContentData(mReviewPhotoDetailData);

		showResultrView();
	}

	private void setTopImgFlowView(final ReviewAllPhotosItemData reviewAllPhotosItemData) {
		int size = 0;
		if (mProductPhotoList == null) {
			mProductPhotoList = new ArrayList<ProductPhotoItem>();
		}

		// Each review image yields two items: one for the pager here, and a richer one, with
		// review id, server URL, image id and video, appended to mProductPhotoList for the
		// gallery.
		ArrayList<ProductPhotoItem> imgUrsList = new ArrayList<ProductPhotoItem>();
		if (reviewAllPhotosItemData.reviewImgsList != null) {
			size = reviewAllPhotosItemData.reviewImgsList.size();
			for (int i = 0; i < size; i++) {
				String imgUrl = reviewAllPhotosItemData.reviewImgsList.get(i).bigimage;

				// Item shown in the top image flow
				ProductPhotoItem productPhotoItemProduct = new ProductPhotoItem();
				productPhotoItemProduct.isUserReviewPhoto = false;
				productPhotoItemProduct.reviewImg.bigimage = imgUrl;
				productPhotoItemProduct.customerName = reviewAllPhotosItemData.customerName;
				productPhotoItemProduct.approved = reviewAllPhotosItemData.approved;
				productPhotoItemProduct.customerPhotoUrl = reviewAllPhotosItemData.customerPhotoUrl;
				imgUrsList.add(productPhotoItemProduct);

				// Item passed to the image gallery as a user review photo
				ProductPhotoItem productPhotoItemUser = new ProductPhotoItem();
				productPhotoItemUser.reviewId = reviewAllPhotosItemData.reviewId + "";
				productPhotoItemUser.isUserReviewPhoto = true;
				productPhotoItemUser.reviewImg.bigimage = imgUrl;
				productPhotoItemUser.server_image_url = reviewAllPhotosItemData.reviewImgsList.get(i).server_image_url;
				productPhotoItemUser.customerPhotoUrl = reviewAllPhotosItemData.customerPhotoUrl;
				productPhotoItemUser.customerName = reviewAllPhotosItemData.customerName;
				productPhotoItemUser.approved = reviewAllPhotosItemData.approved;
				productPhotoItemUser.reviewImg.imgId = reviewAllPhotosItemData.reviewImgsList.get(i).imgId;
				productPhotoItemUser.reviewImg.video = reviewAllPhotosItemData.reviewImgsList.get(i).video;
				mProductPhotoList.add(productPhotoItemUser);
			}
		}

		BabyDetailTopImgAdapter topImgAdapter = new BabyDetailTopImgAdapter(CommunityDetailActivity.this, imgUrsList, mTopImgsItemClickListener, mTopImgWidth, mTopImgHeight);

		// With two or more photos the flow's side buffer is set to the photo count and the
		// indicator re-laid out. With one photo or none the buffer is 0.
		if (size > 1) {
			mTopImgsViewflow.setSideBuffer(size);
			mTopImgsFlowIndic.requestLayout();
		} else {
			mTopImgsViewflow.setSideBuffer(0);
		}
		mTopImgsViewflow.setAdapter(topImgAdapter);
	}

	private void setContentData(final ReviewAllPhotosItemData reviewAllPhotosItemData) {
		if (reviewAllPhotosItemData == null) return;
		String userHeaderUrl = reviewAllPhotosItemData.customerPhotoUrl;
		// No avatar is loaded for an empty URL or the literal text "null". URLs not starting with
		// "http" go through MessageBuilder.buildUrl first.
		if (!TextUtils.isEmpty(userHeaderUrl) && !"null".equals(userHeaderUrl)) {
			if (!userHeaderUrl.startsWith("http")) {
				userHeaderUrl = MessageBuilder.buildUrl(new StringBuilder(), userHeaderUrl);
			}

			mImageLoader.loadImage(userHeaderUrl, mUserHeaderIv);
		}

		if (!TextUtils.isEmpty(reviewAllPhotosItemData.customerName)) {
			mUserName.setText(reviewAllPhotosItemData.customerName);
		}
		if (!TextUtils.isEmpty(reviewAllPhotosItemData.content)) {
			mReviewContentTv.setText(reviewAllPhotosItemData.content);
		}
		mAddDate.setText(getDate(reviewAllPhotosItemData.dateAdded));
	}

	private void submitReply(String mCurrentReply) {
		// Empty text is ignored. When AppUtil.jumpLoginForResult returns true, no request is sent;
		// the login result returns under RESULT_FOR_LOGIN_TO_REPLY, and the field's text is
		// submitted again from there.
		if (TextUtils.isEmpty(mCurrentReply)) return;
		if (!AppUtil.jumpLoginForResult(this, "fromReviews", RESULT_FOR_LOGIN_TO_REPLY)) {
			new ExploreReplyRequest(this).get(String.valueOf(mProductID), String.valueOf(mReviewID), mCurrentReply);
			showProgressBar();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results other than RESULT_OK are ignored for every request code.
		if (resultCode != RESULT_OK) {
			return;
		}

		// RESULT_FIRST_USER is 1, the code used to open the gallery. The pager moves only when the
		// returned index differs from its current position, and the index defaults to 0.
		if (RESULT_FIRST_USER == requestCode) { // 上一页浏览大图
			if (mTopImgsViewflow != null && data != null && data.getIntExtra("index", 0) != mTopImgsViewflow.getSelectedItemPosition()) {
				mTopImgsViewflow.setSelection(data.getIntExtra("index", 0));
			}
		} else if (RESULT_FOR_REPLY == requestCode) { // 上一页有更多回复
			if (data == null) return;
			int replySize = data.getIntExtra("reply", 0);
			ArrayList<BabyReview.ReviewReply> replies = data.getParcelableArrayListExtra("replies");
			// The reply count is only raised. The reply lists are replaced only when the returned
			// list is longer than the one held here, and the shown pair is rebuilt from its last
			// two entries.
			if (replySize > mReviewPhotoDetailData.reply) {
				mReviewPhotoDetailData.reply = replySize;
				mReplyText.setText(String.valueOf(replySize));
			}
			if (replies != null && replies.size() > mReviewReplies.size()) {
				mReviewReplies.clear();
				mReviewReplies.addAll(replies);
				mReplyList.clear();
				int size = replies.size();
				if (size > 0) {
					mReplyList.add(0, replies.get(size - 1));
				}
				if (size > 1) {
					mReplyList.add(0, replies.get(size - 2));
				}
				mExploreReplyAdapter.notifyDataSetChanged();
			}
		} else if (RESULT_FOR_LOGIN_TO_REPLY == requestCode) { // 登录之后回复刚才的东西
			// After a successful login, the text still in the reply field is sent; it is not sent
			// when that field is empty.
			String mCurrentReply = MessageBuilder.textOf(mReplyEditView);
			submitReply(mCurrentReply);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first back press is handled, not key repeats. It returns the same counts as the
		// back view; without review data it just finishes.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			if (mReviewPhotoDetailData != null) {
				Intent intent = new Intent();
				intent.putExtra("reply", mReviewPhotoDetailData.reply);
				intent.putExtra("reviewId", mReviewID);
				intent.putExtra("like", mReviewPhotoDetailData.like);
				intent.putExtra("isLike", mReviewPhotoDetailData.isLike);
				setResult(RESULT_OK, intent);
				finish();
				overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
			} else {
				finish();
			}
		}
		// Returns false for every key, including the back key it has just handled.
		return false;
	}
}
