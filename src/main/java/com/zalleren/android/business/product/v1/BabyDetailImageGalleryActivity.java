/*
 * Shows a full-screen, swipeable gallery of product and review photos, with a video allowed on the
 * first page, and returns the index of the page the user leaves on as the activity result. The
 * activity reads the photo list and display flags from the saved state or the launching intent. It
 * then builds an inner PagerAdapter that inflates, caches and rebinds one view per photo.
 * Page-change callbacks fade the reviewer strip between pages and pause or resume the video on
 * page 0. In admin mode each page also offers approve and rotate controls. Their requests report
 * back through one shared listener, and approval changes are posted on the EventBus when the
 * activity is destroyed.
 */
package com.zalleren.android.business.product.v1;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.gyf.immersionbar.ImmersionBar;
import com.zalleren.android.R;
import com.zalleren.android.analytics.ReportOnClickListener;
import com.zalleren.android.analytics.ReportUtils;
import com.zalleren.android.analytics.Track;
import com.zalleren.android.analytics.TrackDataManager;
import com.zalleren.android.analytics.bean.GAEvent;
import com.zalleren.android.api.LitbError;
import com.zalleren.android.common.router.NativeJumper;
import com.zalleren.android.extensions.CountryExtKt;
import com.zalleren.android.match.MatchInterfaceFactory;
import com.zalleren.android.model.BusEvent;
import com.zalleren.android.model.ItemImg;
import com.zalleren.android.model.ProductInfo;
import com.zalleren.android.model.ProductPhotoItem;
import com.zalleren.android.model.UserReview;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.item.ReviewImageRotateRequest;
import com.zalleren.android.request.review.ReviewPhotoApproveRequest;
import com.zalleren.android.request.review.ReviewVideoApproveRequest;
import com.zalleren.android.request.upload.ReviewPictureRotateRequest;
import com.zalleren.android.ui.activity.SwipeBackBaseActivity;
import com.zalleren.android.ui.view.CustomDialog;
import com.zalleren.android.ui.view.FixedTextureVideoView;
import com.zalleren.android.ui.widget.CircleImageView;
import com.zalleren.android.ui.widget.CustomMediaController;
import com.zalleren.android.ui.widget.HorizontalViewPager;
import com.zalleren.android.ui.widget.pagerindicator.LitbReviewImagesIndicator;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.FileUtil;
import com.zalleren.android.util.GlideImageLoader;
import com.zalleren.android.util.LitbVideoCache;
import com.zalleren.android.youtube.view.YouTubeVideoView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.WeakHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.Nullable;

public class BabyDetailImageGalleryActivity extends SwipeBackBaseActivity {
	/**
	 * Matches a slash, exactly six digits, an optional slash and then the rest of the input;
	 * approvePhoto uses it to cut a photo id out of an image URL.
	 */
	private final static String PATTERN_IAMGEURL = "\\/[0-9]{6}\\/?.*";
	/**
	 * Backing list for the pager; it is never left null after onCreate, and each page, the page
	 * counter and the SKU labels index into it by pager position.
	 */
	private ArrayList<ProductPhotoItem> mProductPhotoList;
	private ImageGalleryPagerAdapter mImageGalleryPagerAdapter;
	/**
	 * Screen width in pixels, read once in onCreate; the scroll fade splits it into thirds.
	 */
	private int mScreenWidth = 0;
	private int mCurrentPage = 0;
	private TextView mPageNumTv;
	private TextView mLabelSkuName;
	private TextView mLabelSkuNoImg;
	private LayoutInflater mLayoutInflater;
	/**
	 * When true, page 0 is treated as the video page by the scroll, select, pause and click
	 * handlers.
	 */
	private boolean mHasVideo;
	/**
	 * Selects the page label (1 shows the text counter, any other value the dot indicator) and the
	 * tracking page name used for product links.
	 */
	private int mFromType = 1;
	/**
	 * Admin flag that shows the approve checkbox and rotate buttons on each page; a stored
	 * preference sets it, and an intent extra overrides it when present.
	 */
	private boolean mShowApprove = false;
	/**
	 * Bottom user layouts of the page being left and the page entering during one drag; they are
	 * looked up once per swipe and reset when scrolling goes idle.
	 */
	private ViewGroup mScrollCurrView;
	private ViewGroup mScrollNextView;
	private LitbReviewImagesIndicator mIndicator;
	private UserReview mUserReview;
	/**
	 * Index of the review this gallery belongs to; it is sent with the approval results on destroy
	 * and, plus one, with the product-link report tag.
	 */
	private int mReviewIndex = 0;
	private GlideImageLoader mImageLoader;

	/**
	 * Applies an opacity instantly and holds it: start and end alpha are equal, the duration is 0
	 * and fillAfter keeps the value after the animation ends.
	 */
	private void alphaAnimationView(float alpha, View view) {
		if (null != view) {
			AlphaAnimation alphaAnimation = new AlphaAnimation(alpha, alpha);
			alphaAnimation.setDuration(0);
			alphaAnimation.setFillAfter(true);
			view.startAnimation(alphaAnimation);
		}
	}

	/**
	 * Sends an approve or disapprove request for one photo and needs an id for it. It tries the
	 * review image id first, then the server image URL, then an id cut from the big image URL; if
	 * all of these fail, no request is sent.
	 */
	private void approvePhoto(ProductPhotoItem item, int position, boolean isDisapprove) {
		ReviewPhotoApproveRequest reviewPhotoApproveRequest = new ReviewPhotoApproveRequest(mRequestResultListener);
		String photoid = item.reviewImg.imgId;
		if (AppUtil.isEmptyString(photoid)) {
			photoid = item.server_image_url;
			if (AppUtil.isEmptyString(photoid)) {
				photoid = item.reviewImg.bigimage;
				if (AppUtil.isEmptyString(photoid)) {
					return;
				}
				// Example: for "/img/123456/a.jpg" the greedy ".*" makes the first match
				// "/123456/a.jpg" run to the end of the input, so the loop ends with that match.
				Pattern pattern = Pattern.compile(PATTERN_IAMGEURL);
				Matcher matcher = pattern.matcher(photoid);
				String lastMatch = null;
				while (matcher.find()) {
					lastMatch = matcher.group();
				}
				// No six-digit path segment was found, so there is no id to send.
				if (TextUtils.isEmpty(lastMatch)) {
					return;
				}
				// Drops only the leading slash, turning "/123456/a.jpg" into "123456/a.jpg".
				photoid = lastMatch.replaceFirst("/", "");
			}
		}
		// The request carries the new approved state (the inverse of the flag) and the pager
		// position, which come back in PhotoApproveResult so the listener can update the right
		// item.
		reviewPhotoApproveRequest.get(item.reviewId, photoid, position, !isDisapprove);
	}

	/**
	 * The video counterpart of approvePhoto: the review image's video value is sent as the id
	 * without any fallback.
	 */
	private void approveVideo(ProductPhotoItem item, int position, boolean isDisapprove) {
		ReviewVideoApproveRequest reviewVideoApproveRequest = new ReviewVideoApproveRequest(mRequestResultListener);
		String video = item.reviewImg.video;
		reviewVideoApproveRequest.get(item.reviewId, video, position, !isDisapprove);
	}

	/**
	 * Cross-fades the bottom user strips of the outgoing and incoming pages while dragging.
	 * Nothing changes until the drag passes a third of the screen; after that the incoming strip's
	 * alpha rises linearly to 1 at the full width. Example: width 1080 gives part 360, and an
	 * offset of 720 gives (720-360)/(1080-360) = 0.5, so both strips sit at 0.5.
	 */
	private void onViewPageScrollAlphaAnimation(int position, float percent, int positionOffsetPixels) {
		// An offset of 0 means the pager is resting on a page, so the strips are left as they are.
		if (0 != percent && null != mImageGalleryPagerAdapter) {
			// Lookups are cached for the rest of the swipe; both come from the adapter's weak view
			// cache and can be null if the page was never built or was collected.
			if (null == mScrollCurrView) {
				mScrollCurrView = mImageGalleryPagerAdapter.getUserBottomLayoutForIndex(position);
			}
			if (null == mScrollNextView) {
				// At the last page position + 1 has no cached view, so the fade is skipped.
				mScrollNextView = mImageGalleryPagerAdapter.getUserBottomLayoutForIndex(position + 1);
			}
			if (null != mScrollCurrView && null != mScrollNextView) {
				int part = (int) (mScreenWidth / 3);
				float alpha = 0;
				if (positionOffsetPixels > part) {
					alpha = ((float) (positionOffsetPixels - part)) / ((float) (mScreenWidth - part));
				}
				alphaAnimationView(alpha, mScrollNextView);
				alphaAnimationView(1 - alpha, mScrollCurrView);
			}
		}
	}

	private final ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {

		@Override
		public void onPageScrollStateChanged(int state) {
			// Clearing here forces the next swipe to look up the strips of its own page pair
			// instead of reusing the previous pair.
			if (state == ViewPager.SCROLL_STATE_IDLE) {
				// 页面切换结束清空
				mScrollCurrView = null;
				mScrollNextView = null;
			}
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			// Any drag that starts from the video page hides its media controller so the controls
			// do not stay over a page that is moving away.
			if (mHasVideo && position == 0) {
				mImageGalleryPagerAdapter.hideVideoMediaController();
			}

			onViewPageScrollAlphaAnimation(position, positionOffset, positionOffsetPixels);
		}

		@Override
		public void onPageSelected(int position) {
			mCurrentPage = position;
			// Returning to page 0 resumes the video and landing on page 1 pauses it;
			// syncVideoState does nothing unless the user had started playback.
			if (mHasVideo) {
				if (position == 0) {
					mImageGalleryPagerAdapter.syncVideoState(true);
				} else if (position == 1) {
					mImageGalleryPagerAdapter.syncVideoState(false);
				}
			}
			// The page counter is 1-based: position 0 of 5 shows as page 1 of 5 through the
			// current_page_num format.
			updateSkuImgTips(position);
			mPageNumTv.setText(String.format(getResources().getString(R.string.current_page_num), position + 1,
					mProductPhotoList.size()));
			mIndicator.setCurrentIndex(mCurrentPage);
		}
	};

	/**
	 * Positions whose approval changed in this session, mapped to the last approved value. A
	 * second successful toggle on the same position removes the entry, so only net changes are
	 * posted in onDestroy.
	 */
	private final HashMap<Integer, Integer> mApproveChangedImg = new HashMap<Integer, Integer>();

	/**
	 * Shared by every page's approve checkbox; the page position is read from the checkbox tag,
	 * which instantiateItem sets before it attaches this listener.
	 */
	private final CompoundButton.OnCheckedChangeListener mOnCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {

		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			// Stale or out-of-range tags are ignored so a late callback cannot index past the
			// list.
			int position = (Integer) buttonView.getTag();
			if (null == mProductPhotoList || position < 0 || position >= mProductPhotoList.size()) {
				return;
			}
			ProductPhotoItem item = mProductPhotoList.get(position);
			// The checked state is passed on as the disapprove flag; instantiateItem checks the
			// box when the item's approved value is 0.
			if (item.reviewImg.isVideo()) {
				approveVideo(item, position, isChecked);
			} else {
				approvePhoto(item, position, isChecked);
			}
		}

	};

	/**
	 * One listener for every request started here: approve, rotate and upload replies all arrive
	 * through it and are told apart by request type.
	 */
	private final RequestResultListener mRequestResultListener = new RequestResultListener() {

		@Override
		public void onFailure(RequestType type, Object result) {
			switch (type) {

				case TYPE_REVIEW_REPLY_PHOTO_APPROVE:
					// On a failed photo approval the state carried in the result is written back
					// into the item, and the adapter is refreshed so the checkbox shows that state
					// again.
					ReviewPhotoApproveRequest.PhotoApproveResult approveResult = (ReviewPhotoApproveRequest.PhotoApproveResult) result;
					if (null != approveResult && null != mImageGalleryPagerAdapter && null != mProductPhotoList && mProductPhotoList.size() > approveResult.mImgPosition) {
						ProductPhotoItem approveItem = mProductPhotoList.get(approveResult.mImgPosition);
						approveItem.approved = approveResult.mImgApproved;
						mImageGalleryPagerAdapter.notifyDataSetChanged();
					}
					break;

				default:
					break;
			}
		}

		@Override
		public void onSuccess(RequestType type, Object result) {
			switch (type) {
				// After a rotation is saved, the same BusEvent object is posted once with the
				// community refresh content, then its content is changed and it is posted again
				// for reviews, and the gallery closes.
				case TYPE_REIVEW_ROTATE:
					BusEvent refreshComunity = new BusEvent("busevent_msg_refresh_community");
					EventBus.getDefault().post(refreshComunity);
					BusEvent refreshReviews = refreshComunity;
					refreshReviews.setEventContent("busevent_msg_refresh_reviews");
					EventBus.getDefault().post(refreshReviews);
					finish();
					break;

				case TYPE_OCTET_STREAM_UPLOAD:

					// The upload reply must be a map with a "rotate" value, and there must be
					// rotated images pending in the adapter.
					if (null != result && result instanceof HashMap
						&& null != mImageGalleryPagerAdapter && null != mImageGalleryPagerAdapter.mRotatedImgs) {
						HashMap uploadResult = (HashMap) result;
						// Pipe separators become commas, so "90|270" is sent as "90,270".
						String rotate = ((String) uploadResult.get("rotate")).replaceAll("\\|", ",");
						StringBuilder imageIds = new StringBuilder();
						int index = 0;
						// Image ids are joined in key-set order into a comma list such as "a,b";
						// the review id is taken from the first photo in the list.
						for (String key : mImageGalleryPagerAdapter.mRotatedImgs.keySet()) {
							if (index > 0) {
								imageIds.append(",");
							}
							imageIds.append(key);
							index++;
						}
						new ReviewImageRotateRequest(mRequestResultListener).get(imageIds.toString(), rotate, mProductPhotoList.get(0).reviewId);
					}
					break;

				// Photo and video approval successes share one handler because both carry a
				// PhotoApproveResult.
				case TYPE_REVIEW_REPLY_PHOTO_APPROVE:
				case TYPE_REVIEW_VIDEO_APPROVE:
					ReviewPhotoApproveRequest.PhotoApproveResult approveResult = (ReviewPhotoApproveRequest.PhotoApproveResult) result;
					// Writes the server-confirmed approved value into the item so a later rebind
					// of the checkbox shows it.
					if (null != mProductPhotoList && mProductPhotoList.size() > approveResult.mImgPosition) {
						ProductPhotoItem approveItem = mProductPhotoList.get(approveResult.mImgPosition);
						approveItem.approved = approveResult.mImgApproved;
					}

					if (null != approveResult) {
						// Toggle bookkeeping: the first change at a position is recorded and a
						// second one cancels it.
						if (mApproveChangedImg.containsKey(approveResult.mImgPosition)) {
							mApproveChangedImg.remove(approveResult.mImgPosition);
						} else {
							mApproveChangedImg.put(approveResult.mImgPosition, approveResult.mImgApproved);
						}
					}
					break;

				default:
					break;
			}
		}

		@Override
		public void onFailure(@Nullable LitbError errorInfo) {
		}
	};

	/**
	 * Shows the SKU name label and, when that SKU has no picture of its own, a "no image" tip
	 * built from the sku_pic_tips format. Both labels are hidden for items without a SKU name.
	 */
	private void updateSkuImgTips(int currPosition) {
		if (mProductPhotoList == null || mProductPhotoList.size() <= 0) {
			return;
		}
		// Clamps out-of-range positions into the list, so 5 on a 3-item list becomes 2 and -1
		// becomes 0.
		if (currPosition < 0) {
			currPosition = 0;
		} else if (currPosition >= mProductPhotoList.size()) {
			currPosition = mProductPhotoList.size() - 1;
		}
		ProductPhotoItem skuImgItem = mProductPhotoList.get(currPosition);
		String skuName = skuImgItem.skuName;
		if (AppUtil.isEmptyString(skuName)) {
			mLabelSkuName.setVisibility(View.GONE);
			mLabelSkuNoImg.setVisibility(View.GONE);
			return;
		}

		// hasImg decides between hiding the tip and showing it with the SKU name filled in.
		if (skuImgItem.hasImg) {
			mLabelSkuNoImg.setVisibility(View.GONE);
		} else {
			String tipsFormat = getString(R.string.sku_pic_tips);
			String tipsNoimg = String.format(tipsFormat, skuName);
			mLabelSkuNoImg.setText(tipsNoimg);
			mLabelSkuNoImg.setVisibility(View.VISIBLE);
		}
		mLabelSkuName.setText(skuName);
		mLabelSkuName.setVisibility(View.VISIBLE);
	}

	/**
	 * Restores or reads the gallery input, chooses the page label style, wires the pager and jumps
	 * to the starting page. The view lookups must finish before updateSkuImgTips and the adapter
	 * run, because both use those fields.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_baby_detail_image_gallery);
		setSwipeBackEnable(false);

		ImmersionBar.with(this).titleBar(findViewById(R.id.status_bar_view)).statusBarDarkFont(false).statusBarColor(R.color.color_8000000).init();

		mImageLoader = new GlideImageLoader(this, R.drawable.cateloading);

		Intent intent = getIntent();
		int currPosition = 0;
		// Saved state wins over the intent; the starting index is read only from the intent, so a
		// restored instance opens on page 0.
		if (null != savedInstanceState) {
			mProductPhotoList = (ArrayList<ProductPhotoItem>) savedInstanceState.getSerializable("product_photo_list");
			mHasVideo = savedInstanceState.getBoolean("product_has_video");
			mFromType = savedInstanceState.getInt("images_from_type", 1);
			mReviewIndex = savedInstanceState.getInt("product_review_index");
			mUserReview = savedInstanceState.getParcelable("user_review");
		} else if (null != intent) {
			mProductPhotoList = (ArrayList<ProductPhotoItem>) intent.getSerializableExtra("product_photo_list");
			mHasVideo = intent.getBooleanExtra("product_has_video", false);
			currPosition = intent.getIntExtra("product_photo_list_index", 0);
			mFromType = intent.getIntExtra("images_from_type", 1);
			mReviewIndex = intent.getIntExtra("product_review_index", 0);
			mUserReview = intent.getParcelableExtra("user_review");
		}
		// Guarantees a non-null list so the counter, indicator and adapter can call size() without
		// checks.
		if (mProductPhotoList == null) {
			mProductPhotoList = new ArrayList<ProductPhotoItem>();
		}
		mLayoutInflater = LayoutInflater.from(this);
		mScreenWidth = AppUtil.getScreenWidth();
		mCurrentPage = currPosition;
		mPageNumTv = (TextView) findViewById(R.id.baby_detail_img_page_num_tv);
		mPageNumTv.setText(String.format(getResources().getString(R.string.current_page_num), currPosition + 1,
				mProductPhotoList.size()));
		// The stored reviewer flag is the default; the intent extra below replaces it only when
		// the key is present, even when its value is false.
		mShowApprove = FileUtil.loadBoolean("reviewer_admin", false);
		mIndicator = (LitbReviewImagesIndicator) findViewById(R.id.lrii_product_detail_image_indicator);
		if (getIntent().hasExtra("sku_show_approve")) {
			mShowApprove = getIntent().getBooleanExtra("sku_show_approve", false);
		}
		// Type 1 uses the "n / total" text counter; every other type uses the dot indicator sized
		// to the photo count.
		if (mFromType == 1) {
			mIndicator.setVisibility(View.GONE);
			mPageNumTv.setVisibility(View.VISIBLE);
		} else {
			mIndicator.setTotal(mProductPhotoList.size());
			mIndicator.setVisibility(View.VISIBLE);
			mPageNumTv.setVisibility(View.GONE);
		}
		mLabelSkuName = (TextView) findViewById(R.id.label_sku_name);
		mLabelSkuNoImg = (TextView) findViewById(R.id.label_sku_no_img);
		updateSkuImgTips(mCurrentPage);
		mImageGalleryPagerAdapter = new ImageGalleryPagerAdapter();
		HorizontalViewPager viewPager = (HorizontalViewPager) findViewById(com.ador.android.R.id.view_pager);
		viewPager.setAdapter(mImageGalleryPagerAdapter);
		viewPager.setOnPageChangeListener(mOnPageChangeListener);
		// Keeps up to two pages on each side alive, so the video page and the cached views survive
		// short swipes.
		viewPager.setOffscreenPageLimit(2);
		viewPager.setCurrentItem(mCurrentPage);
	}

	/**
	 * Stops video, empties the list and view cache, and posts the net approval changes with the
	 * review index so listeners can update their copies of the review.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		// super.onDestroy runs first; the list and adapter are cleared afterwards, and the adapter
		// reference is dropped so late callbacks find it null.
		mProductPhotoList.clear();
		mImageGalleryPagerAdapter.clear();
		mImageGalleryPagerAdapter = null;
		if (mApproveChangedImg.size() > 0) {
			BusEvent approvChanged = new BusEvent("busevent_msg_reviewphoto_approve_changed");
			ReviewPhotoApproveRequest.PhotoApproveResults result = new ReviewPhotoApproveRequest.PhotoApproveResults();
			result.mReviewIndex = mReviewIndex;
			result.mApproveResultMap = mApproveChangedImg;
			approvChanged.setData(result);
			EventBus.getDefault().post(approvChanged);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first back-key event of a press is handled; it returns the current page index
		// and finishes with the zoom-out exit animation.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
			Intent resultIntent = new Intent();
			resultIntent.putExtra("index", mCurrentPage);
			setResult(RESULT_OK, resultIntent);
			finish();
			overridePendingTransition(0, R.anim.zoon_out_in);
		}
		// Returns false even after handling back, so the key is also passed on to default
		// handling.
		return false;
	}

	/**
	 * Leaving the activity while on the video page pauses playback; syncVideoState only pauses if
	 * the user had started it.
	 */
	@Override
	public void onPause() {
		super.onPause();
		if (mHasVideo && mCurrentPage == 0) {
			mImageGalleryPagerAdapter.syncVideoState(false);
		}
	}

	/**
	 * Saves the same keys that onCreate reads back, apart from the page index.
	 */
	@Override
	public void onSaveInstanceState(Bundle outState) {
		if (null != outState) {
			outState.putSerializable("product_photo_list", mProductPhotoList);
			outState.putBoolean("product_has_video", mHasVideo);
			outState.putInt("images_from_type", mFromType);
			outState.putInt("product_review_index", mReviewIndex);
			outState.putParcelable("user_review", mUserReview);
		}
		super.onSaveInstanceState(outState);
	}

	/**
	 * Builds one page view per photo and keeps it in a weak cache by position. getItemPosition
	 * returns POSITION_NONE, so every notifyDataSetChanged call removes and re-instantiates all
	 * live pages from that cache and re-applies the current state. The video page's view is
	 * remembered separately so the activity can pause, resume or stop it.
	 */
	public class ImageGalleryPagerAdapter extends PagerAdapter {

		/**
		 * 视频viewpage布局View
		 */
		private View mVideoConvertView;
		/**
		 * Pager position to page view; weak keys let entries go once nothing else holds them, so
		 * lookups must handle null.
		 */
		private final WeakHashMap<Integer, View> mViewPagerCache = new WeakHashMap<Integer, View>();
		/**
		 * Image id to net rotation in degrees, positive for each +90 tap and negative for each -90
		 * tap. Entries at a multiple of 360 are removed, so a non-empty map means rotations are
		 * pending; the activity's upload handler reads it too.
		 */
		public HashMap<String, Integer> mRotatedImgs = new HashMap<String, Integer>();
		/**
		 * Feedback animation played on the rotate-done button after a rotation is sent.
		 */
		private final Animation mAmDone = AnimationUtils.loadAnimation(BabyDetailImageGalleryActivity.this,
			R.anim.favorite_btn_anim);

		/**
		 * Bounds-checked lookup; it returns null for a missing list or an out-of-range position,
		 * and instantiateItem then leaves the page unbound.
		 */
		private ProductPhotoItem getItem(int position) {
			if (null == mProductPhotoList) {
				return null;
			}
			if (position >= 0 && position < mProductPhotoList.size()) {
				return mProductPhotoList.get(position);
			} else {
				return null;
			}
		}

		/**
		 * Holds the looked-up child views of one page view, stored as the view's tag, plus that
		 * page's video playback flags.
		 */
		public class ViewHolder {
			public YouTubeVideoView mBackgroundImg;

			// Video
			private ImageView mVideoPlayImg;
			private ImageView mVideoLoading;
			private RelativeLayout mVideoBackground;
			private RelativeLayout mVideoController;
			private FixedTextureVideoView mVideoView;
			private CustomMediaController mMediaController;
			private boolean isVideoPlaying;
			private boolean isVideoPrepared;
			// Video

			public RelativeLayout mUserBottomLayout;
			public View mUserBottomBg;
			public CircleImageView mUserHeaderIv;
			public TextView mUserNameTv;
			public RelativeLayout mProductLinkLayout;
			public TextView mPrice;
			public TextView mDetails;
			public CheckBox mCbPhotoApprove;
			public ImageView mIvRotateDone;
			public ImageView mIvRotateNegative;
			public ImageView mIvRotatePositive;

			private ViewHolder() {
			}
		}

		/**
		 * Stops the video player and its loading animation, if a video page was built, and empties
		 * the view cache; onDestroy calls it.
		 */
		public void clear() {
			if (mHasVideo && null != mVideoConvertView) {
				ViewHolder viewHolder = (ViewHolder) mVideoConvertView.getTag();
				viewHolder.mVideoView.stopPlayback();
				if (viewHolder.mVideoLoading.getDrawable() != null && viewHolder.mVideoLoading.getDrawable() instanceof AnimationDrawable) {
					((AnimationDrawable) viewHolder.mVideoLoading.getDrawable()).stop();
				}
				mVideoConvertView = null;
			}
			mViewPagerCache.clear();
		}

		@Override
		public int getCount() {
			return mProductPhotoList == null ? null : mProductPhotoList.size();
		}

		/**
		 * Only detaches the view; it stays in the cache and is reattached if its position is
		 * instantiated again.
		 */
		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		/**
		 * Reuses the cached view for this position or inflates a new one, then rebinds everything
		 * from the item and adapter state. It runs again for every live page on each
		 * notifyDataSetChanged.
		 */
		@Override
		public Object instantiateItem(ViewGroup container, final int position) {
			final ViewHolder viewHolder;
			final View convertView;
			// A cache miss inflates the layout, collects its children into a new ViewHolder and
			// caches the view under its position.
			if (null == mViewPagerCache.get(position)) {
				viewHolder = new ViewHolder();
				convertView = mLayoutInflater.inflate(R.layout.gallery_item, container, false);
				viewHolder.mVideoPlayImg = (ImageView) convertView.findViewById(R.id.baby_detail_video_play);
				viewHolder.mVideoLoading = (ImageView) convertView.findViewById(R.id.baby_detail_video_loading);
				viewHolder.mVideoBackground = (RelativeLayout) convertView.findViewById(R.id.baby_detail_video_bg);
				viewHolder.mVideoController = (RelativeLayout) convertView.findViewById(R.id.baby_detail_video_controller);
				viewHolder.mVideoView = (FixedTextureVideoView) convertView.findViewById(R.id.baby_detail_video);
				viewHolder.mBackgroundImg = (YouTubeVideoView) convertView.findViewById(R.id.ytvv_gallery_item);
				viewHolder.mUserBottomLayout = (RelativeLayout) convertView.findViewById(R.id.baby_detail_top_user);
				viewHolder.mUserBottomBg = convertView.findViewById(R.id.baby_detail_user_bg);
				viewHolder.mUserHeaderIv = (CircleImageView) convertView.findViewById(R.id.baby_detail_top_user_header);
				viewHolder.mUserNameTv = (TextView) convertView.findViewById(R.id.baby_detail_top_user_name);
				viewHolder.mProductLinkLayout = (RelativeLayout) convertView.findViewById(R.id.product_link_rl);
				viewHolder.mPrice = (TextView) convertView.findViewById(R.id.price);
				viewHolder.mDetails = (TextView) convertView.findViewById(R.id.details);
				viewHolder.mCbPhotoApprove = (CheckBox) convertView.findViewById(R.id.cb_product_detail_image_approve);
				viewHolder.mIvRotateDone = (ImageView) convertView.findViewById(R.id.iv_product_detail_image_rotate_done);
				viewHolder.mIvRotateNegative = (ImageView) convertView.findViewById(R.id.iv_product_detail_image_rotate_negative);
				viewHolder.mIvRotatePositive = (ImageView) convertView.findViewById(R.id.iv_product_detail_image_rotate_positive);
				convertView.setTag(viewHolder);
				mViewPagerCache.put(position, convertView);
			} else {
				convertView = mViewPagerCache.get(position);
				viewHolder = (ViewHolder) convertView.getTag();
			}
			container.addView(convertView);
			// Resets the image view before binding so a reused view does not keep the previous
			// photo while getItem returns null.
			viewHolder.mBackgroundImg.setThumbMode(1);
			viewHolder.mBackgroundImg.setIReviewImage(null);
			final ProductPhotoItem item = getItem(position);
			if (null != item) {
				viewHolder.mBackgroundImg.setIReviewImage(item.reviewImg);
				if (mShowApprove) {
					viewHolder.mCbPhotoApprove.setVisibility(View.VISIBLE);
					// The listener is removed before setChecked so restoring the saved state does
					// not send an approve request.
					viewHolder.mCbPhotoApprove.setOnCheckedChangeListener(null);
					viewHolder.mCbPhotoApprove.setTag(position);
					viewHolder.mCbPhotoApprove.setChecked(item.approved == 0);
					viewHolder.mCbPhotoApprove.setOnCheckedChangeListener(mOnCheckedChangeListener);
					viewHolder.mIvRotatePositive.setVisibility(View.VISIBLE);
					viewHolder.mIvRotateNegative.setVisibility(View.VISIBLE);
					// The done button appears on every page once any image has a pending rotation.
					if (mRotatedImgs.size() > 0) {
						viewHolder.mIvRotateDone.setVisibility(View.VISIBLE);
					} else {
						viewHolder.mIvRotateDone.setVisibility(View.GONE);
					}
					// Rotates the shown image by +90 and adds 90 to the pending total for that
					// image id. Example: two taps store 180, and four taps reach 360, which
					// removes the entry.
					viewHolder.mIvRotatePositive.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							viewHolder.mBackgroundImg.rotateBy(90);
							if (mRotatedImgs.containsKey(item.reviewImg.imgId)) {
								int newRotatedDegree = mRotatedImgs.get(item.reviewImg.imgId) + 90;
								item.mRotatedDegree = newRotatedDegree;
								// A full turn means no net rotation, so the image is no longer
								// pending.
								if (newRotatedDegree % 360 == 0) {
									mRotatedImgs.remove(item.reviewImg.imgId);
								} else {
									mRotatedImgs.put(item.reviewImg.imgId, newRotatedDegree);
								}
							} else {
								mRotatedImgs.put(item.reviewImg.imgId, 90);
							}
							notifyDataSetChanged();
						}
					});
					// The mirror of the +90 button: the first tap on an untouched image stores
					// -90.
					viewHolder.mIvRotateNegative.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							viewHolder.mBackgroundImg.rotateBy(-90);
							if (mRotatedImgs.containsKey(item.reviewImg.imgId)) {
								int newRotatedDegree = mRotatedImgs.get(item.reviewImg.imgId) - 90;
								item.mRotatedDegree = newRotatedDegree;
								if (newRotatedDegree % 360 == 0) {
									mRotatedImgs.remove(item.reviewImg.imgId);
								} else {
									mRotatedImgs.put(item.reviewImg.imgId, newRotatedDegree);
								}
							} else {
								mRotatedImgs.put(item.reviewImg.imgId, -90);
							}
							notifyDataSetChanged();
						}
					});
					// Sends every pending rotation in one request as comma-separated ids and
					// degrees, in key-set order, then plays the done animation.
					viewHolder.mIvRotateDone.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							StringBuilder imageIds = new StringBuilder();
							StringBuilder rotateDegrees = new StringBuilder();
							int index = 0;
							int degree;
							for (String key : mRotatedImgs.keySet()) {
								if (index > 0) {
									imageIds.append(",");
									rotateDegrees.append(",");
								}
								imageIds.append(key);
								// Java's % keeps the sign, so totals fall in -270..270. The switch
								// then sends the opposite-direction angle: net +90 is sent as 270,
								// net -90 as 90, and 180 or -180 as 180. Example: 450 % 360 = 90,
								// which is sent as 270.
								degree = mRotatedImgs.get(key) % 360;
								switch (degree) {
									case -270:
										degree = 270;
										break;

									case -180:
										degree = 180;
										break;

									case -90:
										degree = 90;
										break;

									case 90:
										degree = 270;
										break;

									case 180:
										break;

									case 270:
										degree = 90;
										break;

									default:
										break;
								}
								rotateDegrees.append(degree);
								index++;
							}
							new ReviewPictureRotateRequest(mRequestResultListener).send(imageIds.toString(), rotateDegrees.toString(), true);
							viewHolder.mIvRotateDone.startAnimation(mAmDone);
						}
					});
				} else {
					viewHolder.mCbPhotoApprove.setVisibility(View.GONE);
					viewHolder.mCbPhotoApprove.setOnCheckedChangeListener(null);
					viewHolder.mIvRotatePositive.setVisibility(View.GONE);
					viewHolder.mIvRotateNegative.setVisibility(View.GONE);
					viewHolder.mIvRotateDone.setVisibility(View.GONE);
				}
				//视频不显示旋转图标
				if (item.reviewImg.isVideo()) {
					// Video items never offer rotation, even in admin mode; the player view gets
					// the video id instead of an image URL.
					viewHolder.mIvRotatePositive.setVisibility(View.GONE);
					viewHolder.mIvRotateNegative.setVisibility(View.GONE);
					viewHolder.mIvRotateDone.setVisibility(View.GONE);
					viewHolder.mBackgroundImg.setVideoId(item.reviewImg.video);
				} else {
					viewHolder.mBackgroundImg.setImageUrl(item.reviewImg.bigimage);
				}

				// Applies the stored net rotation to the rebound image so it keeps its pending
				// orientation after each rebind.
				if (mRotatedImgs.containsKey(item.reviewImg.imgId)) {
					viewHolder.mBackgroundImg.rotateBy(mRotatedImgs.get(item.reviewImg.imgId));
				}
				// Tapping a photo closes the gallery and returns its position as the result; on
				// the video page taps are ignored.
				viewHolder.mBackgroundImg.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (mHasVideo && position == 0) {
							return;
						}
						Intent resultIntent = new Intent();
						resultIntent.putExtra("index", position);
						setResult(RESULT_OK, resultIntent);
						finish();
						overridePendingTransition(0, R.anim.zoon_out_in);
					}
				});

				// The product link is shown only when the review image has a product id, price and
				// name.
				if (!TextUtils.isEmpty(item.reviewImg.product_id) &&
					!TextUtils.isEmpty(item.reviewImg.price) &&
					!TextUtils.isEmpty(item.reviewImg.product_name)) {
					viewHolder.mProductLinkLayout.setVisibility(View.VISIBLE);
					CountryExtKt.textSymbolLeftPrice(viewHolder.mPrice, item.reviewImg.currency, item.reviewImg.price);
					String details = getResources().getString(R.string.Details);
					// Shows the Details string without its last two characters.
					String detailsText = details.substring(0, details.length() - 2);
					viewHolder.mDetails.setText(detailsText);
					final String pid = item.reviewImg.product_id;
					final String trackPage;

					// A minimal ProductInfo built only from review image fields; category, brand
					// and price fields keep their defaults in the tracking calls below.
					ProductInfo info = new ProductInfo();
					info.item_id = item.reviewImg.product_id;
					info.currency = item.reviewImg.currency;
					info.item_name = item.reviewImg.product_name;

					ItemImg itemImg = new ItemImg();
					itemImg.img_id = item.reviewImg.imgId;
					itemImg.img_url = item.reviewImg.product_img;
					itemImg.width = item.reviewImg.width;
					itemImg.height = item.reviewImg.height;
					itemImg.image_scale = item.reviewImg.image_scale;
					itemImg.image_scale_text = item.reviewImg.image_scale_text;
					itemImg.postion = item.reviewImg.position;

					itemImg.server_image_url = item.reviewImg.server_image_url;
					itemImg.server_image_host = item.reviewImg.server_image_host;
					itemImg.photo_by = item.photo_by;

					ArrayList<ItemImg> imgList = new ArrayList<>();
					imgList.add(itemImg);
					info.item_imgs = imgList;

					viewHolder.mProductLinkLayout.setTag(R.id.clickTag, ReportUtils.INSTANCE.createCommunityInsiderPost(String.valueOf(mReviewIndex + 1), item.reviewId, item.reviewImg.product_id));
					// Maps the source type to the page name used in the click and display
					// tracking; unknown types use an empty name.
					switch (mFromType) {
						case 1:
							trackPage = "product.detail";
							break;

						case 2:
							trackPage = "Review Detail";
							break;

						case 3:
							trackPage = "account.myreiews";
							break;

						case 4:
							trackPage = "Community";
							break;

						default:
							trackPage = "";
							break;
					}

					// The product_show event and the display record below are logged on every
					// bind, including each rebind caused by notifyDataSetChanged.
					GAEvent event = new GAEvent();
					event.setEventAction("product_show");
					event.setEventCategory("android_community_insiders");
					event.setEventLabel(pid);

					Track.getSingleton().GAEventTrack(event);
					// The click opens the product detail and records a click with the same page
					// name and position as the display record.
					viewHolder.mProductLinkLayout.setOnClickListener(new ReportOnClickListener() {
						@Override
						public void onClick(View view) {
							super.onClick(view);
							NativeJumper.INSTANCE.jumpProductDetail(BabyDetailImageGalleryActivity.this, pid);
							TrackDataManager.getInstance().insertTrackData(
								80,
								"track_type_enhancement",
								trackPage,
								TrackDataManager.getInstance().generateProductTrackData(trackPage, info.item_id, info.item_name, info.mCategoryName,
									info.brand_name, null, position,
									trackPage + "_" + "Product Info",
									TrackDataManager.ACTION.ACTION_CLICK),
								TrackDataManager.getInstance().generateProductLogData(info.item_id, info.item_name, info.mCategoryName, info.brand_name, null, position,
									String.valueOf(info.is_group_buying ? info.group_buying_price : info.sale_price),
									TrackDataManager.ACTION.ACTION_CLICK));
						}
					});
					TrackDataManager.getInstance().insertTrackData(
						101,
						"track_type_enhancement",
						trackPage,
						TrackDataManager.getInstance().generateProductTrackData(trackPage, info.item_id, info.item_name, info.mCategoryName,
							info.brand_name, null, position,
							trackPage + "_" + "Product Info",
							TrackDataManager.ACTION.ACTION_DISPLAY),
						TrackDataManager.getInstance()
							.generateProductLogData(info.item_id, info.item_name, info.mCategoryName, info.brand_name, null, position,
								String.valueOf(info.is_group_buying ? info.group_buying_price : info.sale_price),
								TrackDataManager.ACTION.ACTION_DISPLAY));

				} else {
					viewHolder.mProductLinkLayout.setVisibility(View.GONE);
				}

				// Video snapshot pages get a media controller, error, completion and info
				// listeners, and a play button that starts the stream.
				if (item.isVideoSnapshot) {
					final String videoUri = item.videoUri;

					viewHolder.mVideoPlayImg.setVisibility(View.VISIBLE);
					viewHolder.mVideoController.setVisibility(View.VISIBLE);
					// 当前Video黑色背景色设置显示
					viewHolder.mVideoView.setBackgroundColor(Color.BLACK);
					// A new controller is created on every rebind and anchored to this page's
					// video view.
					viewHolder.mMediaController = new CustomMediaController(BabyDetailImageGalleryActivity.this);
					viewHolder.mMediaController.setAnchorView(viewHolder.mVideoView);
					viewHolder.mVideoView.setMediaController(viewHolder.mMediaController);
					// On a playback error the player is stopped and released, the page returns to
					// its play state, and the video page reference is cleared so the next bind
					// sets the path again; a dialog then reports the failure.
					viewHolder.mVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
						@Override
						public boolean onError(MediaPlayer mp, int what, int extra) {
							try {
								// Any exception while cleaning up returns false, so the error is
								// left to the default handling.
								mp.stop();
								mp.release();
								viewHolder.isVideoPlaying = false;
								viewHolder.mVideoPlayImg.setImageResource(R.drawable.product_video_play);
								viewHolder.mVideoController.setVisibility(View.VISIBLE);
								viewHolder.mVideoLoading.setVisibility(View.GONE);
								mVideoConvertView = null;
								notifyDataSetChanged();
								showNetworkErrorMessage(getString(R.string.video_loading_failed));
								return true;
							} catch (Exception e) {
								e.printStackTrace();
								return false;
							}
						}
					});
					// When the video finishes, the play icon and controller come back and the
					// pages are refreshed.
					viewHolder.mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

						@Override
						public void onCompletion(MediaPlayer mp) {
							viewHolder.isVideoPlaying = false;
							viewHolder.mVideoPlayImg.setImageResource(R.drawable.product_video_play);
							viewHolder.mVideoController.setVisibility(View.VISIBLE);

							notifyDataSetChanged();
						}
					});

					// The info listener is attached only once the player is prepared; it shows the
					// loading image while buffering and hides it, along with the black backdrop,
					// when buffering ends.
					viewHolder.mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

						@Override
						public void onPrepared(MediaPlayer mp) {
							mp.setOnInfoListener(new MediaPlayer.OnInfoListener() {

								@Override
								public boolean onInfo(MediaPlayer player, int what, int extra) {
									switch (what) {
										case MediaPlayer.MEDIA_INFO_BUFFERING_START:
											viewHolder.isVideoPrepared = false;
											viewHolder.mVideoLoading.setVisibility(View.VISIBLE);
											break;
										case MediaPlayer.MEDIA_INFO_BUFFERING_END:
											viewHolder.isVideoPrepared = true;
											viewHolder.mVideoLoading.setVisibility(View.GONE);
											// 开始播放时，去除Video黑色背景
											viewHolder.mVideoView.setBackgroundColor(Color.TRANSPARENT);
											break;
										default:
											break;
									}
									notifyDataSetChanged();
									return false;
								}
							});
						}
					});

					// Starts playback unless the device is offline and the video is not in the
					// local cache. A loading animation is shown until buffering-end marks the
					// video as prepared.
					viewHolder.mVideoPlayImg.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							if (!AppUtil.isNetworkAvailable(BabyDetailImageGalleryActivity.this)
								&& !LitbVideoCache.getSingleton().isCached(videoUri)) {
								showNetworkErrorMessage(getString(R.string.video_loading_failed));
								return;
							}
							// The video view is sized to the full screen before it becomes
							// visible.
							viewHolder.mVideoView.setFixedSize(AppUtil.getScreenWidth(), AppUtil.getScreenHeight());
							viewHolder.mVideoBackground.setVisibility(View.VISIBLE);
							viewHolder.mVideoView.setVisibility(View.VISIBLE);
							viewHolder.mVideoController.setVisibility(View.INVISIBLE);
							if (!viewHolder.mVideoView.isPlaying()) {
								viewHolder.mVideoView.start();
								viewHolder.isVideoPlaying = true;
								if (!viewHolder.isVideoPrepared) {
									viewHolder.mVideoLoading.clearAnimation();
									viewHolder.mVideoLoading.setImageResource(R.drawable.loading_frame2);
									((AnimationDrawable) viewHolder.mVideoLoading.getDrawable()).start();
									viewHolder.mVideoLoading.setVisibility(View.VISIBLE);
								}
								viewHolder.mVideoPlayImg.setImageResource(R.drawable.product_video_pause);
							} else {
								viewHolder.mVideoPlayImg.setImageResource(R.drawable.product_video_pause);
							}
							notifyDataSetChanged();
						}
					});
					// The path is set only when this view is not already the video page, so
					// rebinding does not restart a video that is loaded or playing.
					if (mVideoConvertView != convertView) {
						String proxyUrl = LitbVideoCache.getSingleton().getProxyUrl(item.videoUri, false);
						viewHolder.mVideoView.setVideoPath(proxyUrl);
					}
					mVideoConvertView = convertView;
				}

				// Review photos show the reviewer's name and avatar in the bottom strip that fades
				// during swipes; other photos hide it.
				if (item.isUserReviewPhoto) {
					viewHolder.mUserBottomBg.setVisibility(View.VISIBLE);
					viewHolder.mUserBottomLayout.setVisibility(View.VISIBLE);
					viewHolder.mUserNameTv.setText(item.customerName);
					// An empty avatar URL, or the literal text "null", gets the default head
					// image.
					if (TextUtils.isEmpty(item.customerPhotoUrl) || "null".equals(item.customerPhotoUrl)) {
						viewHolder.mUserHeaderIv.setImageResource(R.drawable.siderbar_head_ic);
					} else {
						String imageUri;
						// URLs starting with "http" are used as they are; others are treated as
						// relative and prefixed with the image host. Both show the placeholder
						// first, then load through Glide.
						if (item.customerPhotoUrl.startsWith("http")) {
							imageUri = item.customerPhotoUrl;
							viewHolder.mUserHeaderIv.setImageResource(R.drawable.siderbar_head_ic);
							mImageLoader.loadImage(imageUri, viewHolder.mUserHeaderIv);
						} else {
							imageUri = MatchInterfaceFactory.getMatchInterface().getImageHost() + item.customerPhotoUrl;
							viewHolder.mUserHeaderIv.setImageResource(R.drawable.siderbar_head_ic);
							mImageLoader.loadImage(imageUri, viewHolder.mUserHeaderIv);
						}
					}
				} else {
					viewHolder.mUserBottomBg.setVisibility(View.GONE);
					viewHolder.mUserBottomLayout.setVisibility(View.GONE);
				}
			}
			return convertView;
		}

		/**
		 * Shows a one-button dialog with the given message; OK only dismisses it.
		 */
		public void showNetworkErrorMessage(final String message) {
			LayoutInflater inflater = LayoutInflater.from(BabyDetailImageGalleryActivity.this);
			View dialogView = inflater.inflate(R.layout.place_order_reson_dialog, null);
			TextView selectReson = (TextView) dialogView.findViewById(R.id.info_tv);
			selectReson.setText(message);

			CustomDialog.Builder builder = new CustomDialog.Builder(BabyDetailImageGalleryActivity.this);
			builder.setContentView(dialogView);
			builder.setPositiveButton(R.string.OK, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			});

			CustomDialog dialog = builder.create();
			dialog.show();
		}

		/**
		 * Hides the video page's media controller if it is showing and refreshes the pages; it
		 * does nothing when no video page has been built.
		 */
		public void hideVideoMediaController() {
			if (mHasVideo && null != mVideoConvertView) {
				ViewHolder viewHolder = (ViewHolder) mVideoConvertView.getTag();
				if (null != viewHolder && null != viewHolder.mMediaController
					&& viewHolder.mMediaController.isShowing()) {
					viewHolder.mMediaController.hide();
					notifyDataSetChanged();
				}
			}
		}

		/**
		 * Resumes or pauses the video page, but only if the user had started playback. Resuming
		 * shows the loader when the video is not prepared yet; pausing happens only when the
		 * player allows it.
		 */
		public void syncVideoState(boolean isPlaying) {
			if (mHasVideo && null != mVideoConvertView) {
				ViewHolder viewHolder = (ViewHolder) mVideoConvertView.getTag();
				if (null != viewHolder && null != viewHolder.mVideoView && viewHolder.isVideoPlaying) {
					if (isPlaying) {
						viewHolder.mVideoView.start();
						if (!viewHolder.isVideoPrepared) {
							viewHolder.mVideoLoading.setVisibility(View.VISIBLE);
						}
						viewHolder.mVideoPlayImg.setImageResource(R.drawable.product_video_pause);
						viewHolder.mVideoController.setVisibility(View.INVISIBLE);
					} else {
						if (viewHolder.mVideoView.canPause()) {
							viewHolder.mVideoView.pause();
							viewHolder.mVideoPlayImg.setImageResource(R.drawable.product_video_play);
							viewHolder.mVideoController.setVisibility(View.VISIBLE);
						}
					}
					notifyDataSetChanged();
				}
			}
		}

		/**
		 * Returns the bottom user strip of the cached page at an index, or null when no view is
		 * cached there.
		 */
		public ViewGroup getUserBottomLayoutForIndex(int index) {
			View view = mViewPagerCache.get(Integer.valueOf(index));
			ViewGroup viewGroup = null;
			if (null != view) {
				viewGroup = ((ViewHolder) view.getTag()).mUserBottomLayout;
			}
			return viewGroup;
		}

		/**
		 * instantiateItem returns the page view itself, so identity comparison is enough.
		 */
		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		/**
		 * Marking every item as changed makes notifyDataSetChanged rebuild all live pages; this is
		 * how approve, rotate and video state changes reach the screen.
		 */
		@Override
		public int getItemPosition(Object object) {
			return POSITION_NONE;
		}
	}
}
