/*
 * Shows a swipeable full-screen gallery of review photos and videos passed in as a list of
 * ImageReviewItem, where the user can rotate photos, attach or edit a product link per page, and
 * delete pages. onCreate reads the list, the start index and the post/create flags from saved
 * state or the launching Intent, then hands that same list object to ImageGalleryPagerAdapter, so
 * edits made by the adapter, onActivityResult and deleteImage all act on shared data. Rotations
 * are kept in the adapter's mRotatedImgs map keyed by image URL, and setResult copies them onto
 * the items before posting the list on the EventBus. Product links come back from
 * AddProductLinkActivity through onActivityResult, which rebuilds the pages.
 */
package com.zalleren.android.ui.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zalleren.android.R;
import com.zalleren.android.analytics.TrackDataManager;
import com.zalleren.android.common.router.NativeJumper;
import com.zalleren.android.extensions.CountryExtKt;
import com.zalleren.android.model.BusEvent;
import com.zalleren.android.model.ImageReviewItem;
import com.zalleren.android.ui.widget.CustomizableDialog;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.GlideImageLoader;
import com.zalleren.android.util.NoDoubleClickListener;
import com.zalleren.android.youtube.thread.ThreadPoolManager;
import com.zalleren.android.youtube.view.YouTubeVideoView;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

import photoview.HackyViewPager;

/**
 * 浏览产品大图
 * <p/>
 */
public class ImageReviewPreviewActivity extends SwipeBackBaseActivity {
    /**
     * Keys shared by the launching Intent extras and the saved-instance Bundle, so a recreated
     * activity reads the same names it was started with.
     */
    public static final String PRODUCT_PHOTO_LIST = "product_photo_list";
    public static final String PRODUCT_PHOTO_LIST_INDEX = "product_photo_list_index";
    public static final String IS_POST = "is_post";
    public static final String IS_CREATE = "is_create";
    /**
     * Used only as the event data key in setResult when the screen is not in create mode.
     */
    public static final String IS_PREVIEW = "is_preview";

    /**
     * Request code for AddProductLinkActivity; onActivityResult matches on it to apply the
     * returned product link.
     */
    public static final int RESULT_FOR_ADD_LINK = 12306;
    /**
     * Same list object as the adapter's mData, so removing or editing entries here changes what
     * the pager shows once notifyDataSetChanged runs.
     */
    private ArrayList<ImageReviewItem> mProductPhotoList = new ArrayList<>();
    private TextView mPageNumTv;
    private HackyViewPager mViewPager;
    private ImageGalleryPagerAdapter mImageGalleryPagerAdapter;
    private LayoutInflater mLayoutInflater;
    private GlideImageLoader mImageLoader;
    /**
     * isPost shows the product link area on each page; isCreate turns the delete button into a
     * back button and picks the event key in setResult.
     */
    private boolean isPost = false;
    private boolean isCreate = false;
    public ImageView deleteButton;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful add-link result is applied; the five product fields are copied onto
        // the entry the list holds, so the entry that setResult later publishes carries the link.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case RESULT_FOR_ADD_LINK:
                    if (null != data) {
                        ImageReviewItem item = data.getParcelableExtra("image_review_item");
                        // The current page is taken as the one whose link button started the
                        // request.
                        int pos = mViewPager.getCurrentItem();
                        mProductPhotoList.get(pos).product_id = item.product_id;
                        mProductPhotoList.get(pos).currency = item.currency;
                        mProductPhotoList.get(pos).price = item.price;
                        mProductPhotoList.get(pos).product_img = item.product_img;
                        mProductPhotoList.get(pos).product_name = item.product_name;
                        // Forces every page to be rebuilt (see getItemPosition) so the page
                        // switches from the add-link prompt to the filled link card.
                        mImageGalleryPagerAdapter.notifyDataSetChanged();
                    }
                    break;
                default:
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.review_image_layout);

        setSwipeBackEnable(false);
        // get image loader
        mImageLoader = new GlideImageLoader(this, R.drawable.cateloading);
        int currentItemIndex = 0;
        // fetch data source
        Intent intent = getIntent();
        // Saved state is preferred over the Intent, so a recreated activity keeps earlier
        // deletions and the page it was on rather than the original list.
        if (null != savedInstanceState) {
            mProductPhotoList = savedInstanceState.getParcelableArrayList(PRODUCT_PHOTO_LIST);
            currentItemIndex = savedInstanceState.getInt(PRODUCT_PHOTO_LIST_INDEX, 0);
            isPost = savedInstanceState.getBoolean(IS_POST);
            isCreate = savedInstanceState.getBoolean(IS_CREATE);
        } else if (null != intent) {
            mProductPhotoList = intent.getParcelableArrayListExtra(PRODUCT_PHOTO_LIST);
            currentItemIndex = intent.getIntExtra(PRODUCT_PHOTO_LIST_INDEX, 0);
            isPost = intent.getBooleanExtra(IS_POST, false);
            isCreate = intent.getBooleanExtra(IS_CREATE, false);
        }
        // A missing list in either source ends the screen before any views are set up, leaving the
        // adapter null.
        if (null == mProductPhotoList) {
            finish();
            return;
        }
        mLayoutInflater = LayoutInflater.from(this);
        // setup page number
        mPageNumTv = (TextView) findViewById(R.id.preview_title);
        // The counter is 1-based: start index 0 with 5 items formats with the values 1 and 5.
        mPageNumTv.setText(String.format(getResources().getString(R.string.current_page_num), currentItemIndex + 1,
                mProductPhotoList.size()));

        findViewById(R.id.tv_image_review_done).setOnClickListener(mOnClickListener);
        deleteButton = findViewById(R.id.delBtn);
        deleteButton.setOnClickListener(mOnClickListener);
        // In create mode the delete button shows a back icon, and its click finishes without a
        // confirm dialog.
        if (isCreate) {
            deleteButton.setImageResource(R.drawable.back_button);
        }

        // prepare gallery view
        mImageGalleryPagerAdapter = new ImageGalleryPagerAdapter(mProductPhotoList);
        mViewPager = (HackyViewPager) findViewById(com.ador.android.R.id.view_pager);
        mViewPager.setAdapter(mImageGalleryPagerAdapter);
        // The listener only refreshes the page counter on each page change.
        mViewPager.setOnPageChangeListener(mOnPageChangeListener);
        // Set after setAdapter so the requested start page exists in the pager.
        mViewPager.setCurrentItem(currentItemIndex);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // the list and adapter stay null when onCreate finished early
        if (null != mProductPhotoList) {
            mProductPhotoList.clear();
        }
        if (null != mImageGalleryPagerAdapter) {
            // Drops the page views the adapter cached by position.
            mImageGalleryPagerAdapter.clear();
        }
        mImageGalleryPagerAdapter = null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (null != outState) {
            outState.putParcelableArrayList(PRODUCT_PHOTO_LIST, mProductPhotoList);
            // The index and both flags are saved only when the pager exists; if onCreate ended
            // early, only the list is written.
            if (null != mViewPager) {
                outState.putInt(PRODUCT_PHOTO_LIST_INDEX, mViewPager.getCurrentItem());
                outState.putBoolean(IS_POST, isPost);
                outState.putBoolean(IS_CREATE, isCreate);
            }
        }
        super.onSaveInstanceState(outState);
    }


    private final ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int currentIndex) {
            // Same 1-based format as in onCreate, with the size read at selection time so it
            // reflects deletions.
            mPageNumTv.setText(String.format(getResources().getString(R.string.current_page_num), currentIndex + 1,
                    mProductPhotoList.size()));
        }
    };

    /**
     * Builds one page per list item, caching each inflated page view by position and rebinding it
     * to whatever item sits at that position now.
     */
    public class ImageGalleryPagerAdapter extends PagerAdapter {

        private final ArrayList<ImageReviewItem> mData;
        /**
         * Entries are removed only by clear(), never by destroyItem, so a page scrolled away and
         * back reuses its view and ViewHolder.
         */
        private final HashMap<Integer, View> mViewPagerCache = new HashMap<Integer, View>();
        /**
         * Net rotation in degrees per image URL, summed across clicks: two right turns and one
         * left turn give 90. Read when a remote image is rebound, by setResult, and cleaned up by
         * deleteImage.
         */
        public HashMap<String, Integer> mRotatedImgs = new HashMap<>();

        /**
         * Stored as the page view's tag so a cached view finds its child views without repeating
         * the lookups.
         */
        public class ViewHolder {
            public YouTubeVideoView mYouTubeVideoView;
            public View mBtnLinkEdit;
            public TextView mTvEditLinkPrice;
            public TextView mTvEditLinkName;
            public ImageView mIvEditLinkImg;
            public View mLinkArea;
            public View mRotateArea;
            public View mAddLinkArea;
            public View mEditLinkArea;
            public View mBtnRotatePositive;
            public View mBtnRotateNegative;
            public RelativeLayout mDetailsLayout;
            public TextView mProductDetails;
            public TextView mProductDetailPriceTv;

            private ViewHolder() {
            }
        }

        /**
         * Number of pending POSITION_NONE answers, set to the item count by notifyDataSetChanged.
         */
        private int mChildCount = 0;

        public ImageGalleryPagerAdapter(final ArrayList<ImageReviewItem> data) {
            mData = data;
        }

        /**
         * Returns null for missing data or an out-of-range position instead of throwing;
         * instantiateItem then skips all binding.
         */
        private ImageReviewItem getItem(final int position) {
            if (null == mData) {
                return null;
            }
            if (position < 0 || position >= mData.size()) {
                return null;
            }
            return mData.get(position);
        }

        public void clear() {
            mViewPagerCache.clear();
        }

        @Override
        public int getCount() {
            // Null data is treated as an empty gallery.
            return mData == null ? 0 : mData.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // After notifyDataSetChanged the ViewPager asks for each page's position; answering
            // POSITION_NONE makes it destroy and re-instantiate that page so shifted or edited
            // items are rebound. With 4 items, the next 4 calls return POSITION_NONE and later
            // calls fall back to the default.
            if (mChildCount > 0) {
                mChildCount--;
                return POSITION_NONE;
            }
            return super.getItemPosition(object);
        }

        @Override
        public void notifyDataSetChanged() {
            // Set before super so the counter is ready when the ViewPager queries getItemPosition
            // during the update.
            mChildCount = getCount();
            super.notifyDataSetChanged();
        }

        @Override
        public Object instantiateItem(final ViewGroup container, final int position) {
            View v;
            final ViewHolder viewHolder;
            if (null == mViewPagerCache.get(position)) {
                viewHolder = new ViewHolder();
                // Inflated without attaching because container.addView below attaches it.
                v = mLayoutInflater.inflate(R.layout.write_review_gallery_item, container, false);
                viewHolder.mYouTubeVideoView = (YouTubeVideoView) v.findViewById(R.id.ytvv_image_review_preview_photo);
                viewHolder.mDetailsLayout = (RelativeLayout) v.findViewById(R.id.product_link_rl);
                viewHolder.mProductDetailPriceTv = (TextView) v.findViewById(R.id.price);
                viewHolder.mProductDetails = (TextView) v.findViewById(R.id.details);

                viewHolder.mLinkArea = v.findViewById(R.id.ll_review_gallery_item_link_area);
                viewHolder.mRotateArea = v.findViewById(R.id.ll_review_gallery_item_rotate_area);
                viewHolder.mAddLinkArea = v.findViewById(R.id.tv_review_gallery_item_add_link);
                viewHolder.mEditLinkArea = v.findViewById(R.id.rl_review_gallery_item_edit_link);
                viewHolder.mBtnRotateNegative = v.findViewById(R.id.iv_rotate_photo_negative);
                viewHolder.mBtnRotatePositive = v.findViewById(R.id.iv_rotate_photo_positive);
                viewHolder.mBtnLinkEdit = v.findViewById(R.id.tv_add_link_product_edit);
                viewHolder.mTvEditLinkName = (TextView) v.findViewById(R.id.tv_add_link_product_name);
                viewHolder.mTvEditLinkPrice = (TextView) v.findViewById(R.id.tv_add_link_product_price);
                viewHolder.mIvEditLinkImg = (ImageView) v.findViewById(R.id.iv_add_link_product_img);
                v.setTag(viewHolder);
                mViewPagerCache.put(position, v);
            } else {
                v = mViewPagerCache.get(position);
                viewHolder = (ViewHolder) v.getTag();
            }
            // Cached views are added back here since destroyItem only detached them.
            container.addView(v);
            viewHolder.mYouTubeVideoView.setThumbMode(1);
            // The item may be null for an out-of-range position; the view is still added and
            // returned, just left unbound.
            final ImageReviewItem item = getItem(position);
            viewHolder.mYouTubeVideoView.setIReviewImage(item);
            if (null != item) {
                // Media source precedence: local video file, then video link, then local image
                // file decoded in full, then remote large image, else the loading placeholder.
                if (!TextUtils.isEmpty(item.mVideoPath)) {
                    viewHolder.mYouTubeVideoView.setLocalVideo(item.mVideoPath);
                } else if (!TextUtils.isEmpty(item.mVideoLink)) {
                    viewHolder.mYouTubeVideoView.setVideoId(item.mVideoLink);
                } else if (!TextUtils.isEmpty(item.mSourceImgPath)) {
                    final Bitmap bitmap = BitmapFactory.decodeFile(item.mSourceImgPath);
                    viewHolder.mYouTubeVideoView.setImageBitmap(bitmap);
                } else if (!TextUtils.isEmpty(item.mLoadBigPath)) {
                    viewHolder.mYouTubeVideoView.setImageUrl(item.mLoadBigPath);
                    // The remote image is loaded unrotated, so any saved net rotation for this URL
                    // is applied again on each bind.
                    if (mRotatedImgs.containsKey(item.mImageUrl)) {
                        viewHolder.mYouTubeVideoView.rotateBy(mRotatedImgs.get(item.mImageUrl));
                    }
                } else {
                    viewHolder.mYouTubeVideoView.setImageResource(R.drawable.cateloading);
                }
                // Videos get no rotation controls.
                if (item.isVideo()) {
                    viewHolder.mRotateArea.setVisibility(View.GONE);
                } else {
                    viewHolder.mRotateArea.setVisibility(View.VISIBLE);
                    // Listeners are set on every bind, replacing any earlier one on a reused view,
                    // so clicks act on the item bound now.
                    viewHolder.mBtnRotatePositive.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            viewHolder.mYouTubeVideoView.rotateBy(90);
                            // Without a local source file the displayed bitmap is passed; with
                            // one, the 90-degree step is passed instead.
                            if (TextUtils.isEmpty(item.mSourceImgPath)) {
                                item.saveSourcePic(viewHolder.mYouTubeVideoView.getImageBitmap());
                            } else {
                                item.saveSourcePic(90);
                            }
                            // Accumulates rather than overwrites, so the map holds the net turn,
                            // for example 90 plus 90 gives 180.
                            if (mRotatedImgs.containsKey(item.mImageUrl)) {
                                mRotatedImgs.put(item.mImageUrl, mRotatedImgs.get(item.mImageUrl) + 90);
                            } else {
                                mRotatedImgs.put(item.mImageUrl, 90);
                            }
                        }
                    });
                    viewHolder.mBtnRotateNegative.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Mirror of the right turn using -90; a left turn on a fresh image
                            // stores -90.
                            viewHolder.mYouTubeVideoView.rotateBy(-90);
                            if (TextUtils.isEmpty(item.mSourceImgPath)) {
                                item.saveSourcePic(viewHolder.mYouTubeVideoView.getImageBitmap());
                            } else {
                                item.saveSourcePic(-90);
                            }
                            if (mRotatedImgs.containsKey(item.mImageUrl)) {
                                mRotatedImgs.put(item.mImageUrl, mRotatedImgs.get(item.mImageUrl) - 90);
                            } else {
                                mRotatedImgs.put(item.mImageUrl, -90);
                            }
                        }
                    });
                }
                // The link area appears only in post mode; otherwise both link views are hidden.
                if (isPost) {
                    viewHolder.mLinkArea.setVisibility(View.VISIBLE);
                    // A link counts as set only when product id, price and name are all non-empty;
                    // otherwise the add-link prompt is shown instead.
                    if (!TextUtils.isEmpty(item.product_id) && !TextUtils.isEmpty(item.price) && !TextUtils.isEmpty(item.product_name)) {
                        // Logs a display tracking event every time this page is bound, using the
                        // page position as the item index.
                        TrackDataManager.getInstance().insertTrackData(101, "track_type_enhancement", "User Reviews", TrackDataManager.getInstance().generateProductTrackData("User Reviews", item.product_id, item.product_name, null, null, null, position, "User Reviews_Product Info", TrackDataManager.ACTION.ACTION_DISPLAY), TrackDataManager.getInstance().generateProductLogData(item.product_id, item.product_name, null, null, null, position, item.price + "", TrackDataManager.ACTION.ACTION_DISPLAY));

                        viewHolder.mEditLinkArea.setVisibility(View.VISIBLE);
                        viewHolder.mAddLinkArea.setVisibility(View.GONE);
                        viewHolder.mDetailsLayout.setVisibility(View.VISIBLE);
                        CountryExtKt.textSymbolLeftPrice(viewHolder.mProductDetailPriceTv,
                                item.currency,
                                item.price);
                        String formatText = androidx.coordinatorlayout.widget.StringLogHelpers.substring(getResources().getString(R.string.Details), -2, 0);
                        viewHolder.mProductDetails.setText(formatText);
                        // Copied into a final local so the click handler opens the product that
                        // was bound here.
                        final String productIdForClick = item.product_id;
                        viewHolder.mDetailsLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                NativeJumper.INSTANCE.jumpProductDetail(ImageReviewPreviewActivity.this,productIdForClick);
                                // Opens the product detail screen, then logs a click event with
                                // the same product data as the display event.
                                TrackDataManager.getInstance().insertTrackData(80, "track_type_enhancement", "User Reviews", TrackDataManager.getInstance().generateProductTrackData("User Reviews", item.product_id, item.product_name, null, null, null, position, "User Reviews_Product Info", TrackDataManager.ACTION.ACTION_CLICK), TrackDataManager.getInstance().generateProductLogData(item.product_id, item.product_name, null, null, null, position, item.price + "", TrackDataManager.ACTION.ACTION_CLICK));
                            }
                        });
                        viewHolder.mTvEditLinkName.setText(item.product_name);
                        CountryExtKt.textSymbolLeftPrice(viewHolder.mTvEditLinkPrice,
                                item.currency,
                                item.price);
                        final String product_img = item.product_img;
                        // With no product image the loader's placeholder resource is shown.
                        if (!TextUtils.isEmpty(product_img)) {
                            mImageLoader.loadImage(product_img, viewHolder.mIvEditLinkImg);
                        } else {
                            viewHolder.mIvEditLinkImg.setImageDrawable(null);
                            viewHolder.mIvEditLinkImg.setImageResource(mImageLoader.getPlaceHolderResId());
                        }
                        viewHolder.mBtnLinkEdit.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                // Sends the current item to the link editor; the edited fields
                                // return through onActivityResult under RESULT_FOR_ADD_LINK.
                                final Intent intent = new Intent(ImageReviewPreviewActivity.this, AddProductLinkActivity.class);
                                intent.putExtra("image_review_item", item);
                                startActivityForResult(intent, RESULT_FOR_ADD_LINK);
                            }
                        });
                    } else {
                        viewHolder.mDetailsLayout.setVisibility(View.GONE);
                        viewHolder.mEditLinkArea.setVisibility(View.GONE);
                        viewHolder.mAddLinkArea.setVisibility(View.VISIBLE);
                        viewHolder.mAddLinkArea.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                // Same launch as the edit button, used when the item has no
                                // complete link yet.
                                final Intent intent = new Intent(ImageReviewPreviewActivity.this, AddProductLinkActivity.class);
                                intent.putExtra("image_review_item", item);
                                startActivityForResult(intent, RESULT_FOR_ADD_LINK);
                            }
                        });
                    }
                } else {
                    viewHolder.mDetailsLayout.setVisibility(View.GONE);
                    viewHolder.mLinkArea.setVisibility(View.GONE);
                }
            }
            // The view itself is the page key, which isViewFromObject compares by identity.
            return v;
        }

        @Override
        public boolean isViewFromObject(final View v, final Object obj) {
            return v == obj;
        }

        @Override
        public void destroyItem(final ViewGroup container, final int position, final Object object) {
            // Only detaches the view; the cache keeps it for reuse when the position is
            // instantiated again.
            container.removeView((View) object);
        }

    }

    /**
     * Click handling for the top buttons, routed through NoDoubleClickListener.
     */
    private final NoDoubleClickListener mOnClickListener = new NoDoubleClickListener() {
        @Override
        public void onNoDoubleClick(final View v) {
            switch (v.getId()) {
                case R.id.delBtn:
                    // Create mode closes without posting the done event; otherwise deletion needs
                    // confirmation first.
                    if (isCreate) {
                        finish();
                    } else {
                        showDialog();
                    }
                    break;
                case R.id.tv_image_review_done:
                    // Publishes the list with rotations before the screen closes.
                    setResult();
                    finish();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Runs after the confirm dialog: removes the current page's item and its rotation entry,
     * rebuilds the pages, posts the new list, then moves to a neighbouring page or closes.
     */
    private void deleteImage() {
        if (null != mImageGalleryPagerAdapter) {
            final int previousIndex = mViewPager.getCurrentItem();
            // Asks the thread pool to cancel the task registered under the removed item's video
            // path.
            ThreadPoolManager.newInstance().cancelTask(mProductPhotoList.get(previousIndex).mVideoPath);
            mImageGalleryPagerAdapter.mRotatedImgs.remove(mProductPhotoList.get(previousIndex).mImageUrl);
            // Later items shift down one index, which is why notifyDataSetChanged must rebuild
            // every page.
            mProductPhotoList.remove(previousIndex);
            mImageGalleryPagerAdapter.notifyDataSetChanged();
            setResult();
            if (mProductPhotoList.size() > 0) {
                // Shows the page before the deleted one, or index 0: deleting index 3 of 5 leaves
                // 4 items and shows index 2 with counter values 3 and 4; deleting index 0 stays at
                // 0, now the old second item.
                int setPosition = previousIndex - 1;
                if (setPosition < 0) {
                    setPosition = 0;
                }
                mPageNumTv.setText(String.format(getResources().getString(R.string.current_page_num), setPosition + 1, mProductPhotoList.size()));
                mViewPager.setCurrentItem(setPosition);
            } else {
                // Deleting the last item closes the screen, with the empty list already posted by
                // setResult.
                finish();
            }

        }
    }

    /**
     * Copies each item's net rotation from mRotatedImgs into mRotatedDegree, using 0 for items
     * with no entry; when the map is empty the items keep their existing values. Then posts the
     * list on the EventBus under IS_CREATE or IS_PREVIEW.
     */
    private void setResult() {
        if (null != mImageGalleryPagerAdapter && !mImageGalleryPagerAdapter.mRotatedImgs.isEmpty()) {
            for (final ImageReviewItem item : mProductPhotoList) {
                if (mImageGalleryPagerAdapter.mRotatedImgs.containsKey(item.mImageUrl)) {
                    item.mRotatedDegree = mImageGalleryPagerAdapter.mRotatedImgs.get(item.mImageUrl);
                } else {
                    item.mRotatedDegree = 0;
                }
            }
        }
        // Publish photo done event
        final BusEvent busEvent = new BusEvent("busevent_msg_review_photo_done");
        // The key tells subscribers whether the list came from create mode or preview mode.
        busEvent.setData(isCreate ? IS_CREATE : IS_PREVIEW, mProductPhotoList);
        EventBus.getDefault().post(busEvent);
    }

    private void showDialog() {
        final CustomizableDialog.Builder builder = new CustomizableDialog.Builder(this);
        // Dialog width is capped at 80% of the screen: a 1080-pixel screen gives 864.
        builder.setLayoutMaxWidth(AppUtil.getScreenWidth() * 8 / 10);
        builder.setMessage(getString(R.string.are_you_sure_you_want_to_delete_it));
        builder.setMessagePadding(10, 40, 10, 40);
        builder.setNegativeButton(getString(R.string.cancel), null);
        // Delete runs before dismiss, so the pager and counter are already updated when the dialog
        // closes.
        builder.setPositiveButton(getString(R.string.delete), new DialogInterface.OnClickListener() {
            public void onClick(final DialogInterface dialog, final int which) {
                deleteImage();
                dialog.dismiss();
            }

        });

        builder.create().show();
    }
}
