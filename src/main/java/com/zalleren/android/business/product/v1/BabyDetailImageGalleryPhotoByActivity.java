/*
 * Shows a list of product photos as a full-screen swipeable gallery. Each page has an optional
 * colour name, a link to the product, a video play button and a photo-credit bar. onCreate loads
 * the list from saved state or from the launching intent, then attaches an adapter. The adapter
 * inflates one page view per position and keeps it in a weak map, so it can reuse the view when
 * the page comes back. The page-change listener reads the credit bars from that map and
 * cross-fades them while the user drags. Tapping a photo or pressing back finishes the activity
 * and returns the index of the photo being viewed.
 */
package com.zalleren.android.business.product.v1;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.text.PathStringHelpers;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.zalleren.android.R;
import com.zalleren.android.common.image.EImagePlaceholder;
import com.zalleren.android.common.image.ImageLoaderKtxKt;
import com.zalleren.android.common.router.NativeJumper;
import com.zalleren.android.extensions.CountryExtKt;
import com.zalleren.android.match.MatchInterfaceFactory;
import com.zalleren.android.model.ProductPhotoItem;
import com.zalleren.android.ui.activity.SwipeBackBaseActivity;
import com.zalleren.android.ui.view.CustomDialog;
import com.zalleren.android.ui.view.FixedTextureVideoView;
import com.zalleren.android.ui.view.StrokeTextView;
import com.zalleren.android.ui.widget.CircleImageView;
import com.zalleren.android.ui.widget.CustomMediaController;
import com.zalleren.android.ui.widget.HorizontalViewPager;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.FileUtil;
import com.zalleren.android.util.LitbVideoCache;

import java.util.ArrayList;
import java.util.WeakHashMap;

import photoview.PhotoView;
import photoview.PhotoViewAttacher;

import tv.danmaku.ijk.media.example.activities.VideoActivity;

/**
 * Image Gallery
 */
public class BabyDetailImageGalleryPhotoByActivity extends SwipeBackBaseActivity {
    private LayoutInflater mLayoutInflater;
    private ArrayList<ProductPhotoItem> mProductPhotoList;
    /**
     * Screen width in pixels, read once in onCreate and used only by the credit-bar fade
     * arithmetic.
     */
    private int mScreenWidth = 0;
    /**
     * Updated by onPageSelected and returned as the "index" extra when the back key closes the
     * gallery.
     */
    private int mCurrentPage = 0;
    private TextView mPageNumTv;
    private Context mContext;

    /**
     * Taken from the IS_HIDE_COLOR_NAME intent extra; when true, the colour name label stays
     * hidden even if the item has one.
     */
    public boolean hideColorName = false;

    /**
     * Binds mProductPhotoList entries to inflated page views and keeps those views so they can be
     * reused when a page is instantiated again.
     */
    public class ImageGalleryPagerAdapter extends PagerAdapter {
        /**
         * Keyed by page position. The map can drop entries after their boxed keys are garbage
         * collected, so a missing entry just means instantiateItem inflates a fresh view.
         */
        private final WeakHashMap<Integer, View> mViewPagerCache = new WeakHashMap<>();
        private View mVideoConvertView;

        private ImageGalleryPagerAdapter() {}

        /**
         * Returns null when the list is absent or the index is out of range, in which case
         * instantiateItem adds the view but binds nothing to it.
         */
        private ProductPhotoItem getItem(int index) {
            if (mProductPhotoList == null) return null;
            return (index >= 0 && index < mProductPhotoList.size()) ? mProductPhotoList.get(index) : null;
        }

        public void clear() {
            mViewPagerCache.clear();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view from the pager but keeps its cache entry, so a page that scrolls
            // back into range reuses the same view and holder.
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return mProductPhotoList == null ? 0 : mProductPhotoList.size();
        }

        /**
         * Looks up the credit bar of a page that is already inflated and returns null when the
         * position was never built or its entry is gone. For example, one past the last page gives
         * null, so the scroll fade skips that pair.
         */
        public ViewGroup getUserBottomLayoutForIndex(int index) {
            View v = mViewPagerCache.get(index);
            return v != null ? ((ViewHolder) v.getTag()).mUserBottomLayout : null;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            View view;
            final ViewHolder holder;
            if (mViewPagerCache.get(position) == null) {
                holder = new ViewHolder();
                view = mLayoutInflater.inflate(R.layout.gallery_item_photoby, container, false);
                holder.mVideoPlayImg = (ImageView) view.findViewById(R.id.baby_detail_video_play);
                holder.mVideoController = (RelativeLayout) view.findViewById(R.id.baby_detail_video_controller);

                holder.mBackgroundImg = (PhotoView) view.findViewById(R.id.baby_detail_top_img);
                holder.mUserBottomLayout = (RelativeLayout) view.findViewById(R.id.baby_detail_top_user);
                holder.mUserHeaderIv = (CircleImageView) view.findViewById(R.id.baby_detail_top_user_header);
                holder.mUserNameTv = (StrokeTextView) view.findViewById(R.id.baby_detail_top_user_name);
                holder.mProductLinkLayout = view.findViewById(R.id.product_link_rl);
                holder.mImagePhotoBy = view.findViewById(R.id.baby_detail_top_photoby);
                holder.mPrice = view.findViewById(R.id.price);
                holder.mDetails = view.findViewById(R.id.details);
                holder.skuName = view.findViewById(R.id.tvSkuName);
                view.setTag(holder);
                mViewPagerCache.put(position, view);
            } else {
                view = mViewPagerCache.get(position);
                holder = (ViewHolder) view.getTag();
            }

            container.addView(view);
            final ProductPhotoItem currentItem = getItem(position);
            // Resets the colour label to hidden first, because a reused holder could still be
            // showing the label from an earlier bind.
            holder.skuName.setVisibility(View.GONE);
            if (currentItem != null) {
                if (!TextUtils.isEmpty(currentItem.skuName) && (!hideColorName)) {
                    holder.skuName.setVisibility(View.VISIBLE);
                    holder.skuName.setText(currentItem.skuName);
                }
                // Loads the item's large review image into the zoomable PhotoView and shows the
                // small logo placeholder while it loads or when the load fails.
                Glide.with(holder.mBackgroundImg).load(currentItem.reviewImg.bigimage)
                        .placeholder(R.drawable.ic_small_logo_placeholder2)
                        .error(R.drawable.ic_small_logo_placeholder2).into(holder.mBackgroundImg);
                // Tapping on the photo and tapping the empty area around it behave the same way:
                // both return this page's position as "index" and close the gallery with the
                // zoom-out transition.
                holder.mBackgroundImg.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
                    @Override
                    public void onPhotoTap(View view, float x, float y) {
                        Intent intent = new Intent();
                        intent.putExtra("index", position);
                        setResult(RESULT_OK, intent);
                        finish();
                        overridePendingTransition(0, R.anim.zoon_out_in);
                    }
                });
                holder.mBackgroundImg.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
                    @Override
                    public void onViewTap(View view, float x, float y) {
                        Intent intent = new Intent();
                        intent.putExtra("index", position);
                        setResult(RESULT_OK, intent);
                        finish();
                        overridePendingTransition(0, R.anim.zoon_out_in);
                    }
                });

                // The product link appears only when product id, price and product name are all
                // non-empty; if any one is missing, the link row is hidden.
                if (!TextUtils.isEmpty(currentItem.reviewImg.product_id)
                        && !TextUtils.isEmpty(currentItem.reviewImg.price)
                        && !TextUtils.isEmpty(currentItem.reviewImg.product_name)) {
                    holder.mProductLinkLayout.setVisibility(View.VISIBLE);
                    CountryExtKt.textSymbolLeftPrice(holder.mPrice, currentItem.reviewImg.currency, currentItem.reviewImg.price);
                    String details = getResources().getString(R.string.Details);
                    String detailsText = androidx.coordinatorlayout.widget.StringLogHelpers.substring(details, -2, 0);
                    holder.mDetails.setText(detailsText);
                    // The id is copied into a final local so the click listener can capture it and
                    // open that product's detail screen.
                    final String product_id = currentItem.reviewImg.product_id;
                    holder.mProductLinkLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            NativeJumper.INSTANCE.jumpProductDetail(BabyDetailImageGalleryPhotoByActivity.this, product_id);
                        }
                    });

                } else {
                    holder.mProductLinkLayout.setVisibility(View.GONE);
                }

                // For video items, the proxy URL from the video cache is worked out at bind time
                // and handed to the player activity as "videoPath" when the play button is tapped.
                if (currentItem.isVideoSnapshot) {
                    final String strVideoPath = LitbVideoCache.getSingleton().getProxyUrl(currentItem.videoUri, false);

                    holder.mVideoPlayImg.setVisibility(View.VISIBLE);
                    holder.mVideoController.setVisibility(View.VISIBLE);

                    holder.mVideoPlayImg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // Playback is refused only when the network is down and the video is
                            // not cached either; if either one is available, the player opens.
                            if (!AppUtil.isNetworkAvailable(BabyDetailImageGalleryPhotoByActivity.this)
                                    && !LitbVideoCache.getSingleton().isCached(currentItem.videoUri)) {
                                showNetworkErrorMessage(getOuterActivity().getString(R.string.video_loading_failed));
                            } else {
                                Intent intent = new Intent(BabyDetailImageGalleryPhotoByActivity.this, VideoActivity.class);
                                intent.putExtra("videoPath", strVideoPath);
                                startActivity(intent);
                            }

                        }
                    });
                }

                // Review photos credit the customer, so the name and the round avatar are shown in
                // the bottom bar.
                if (currentItem.isUserReviewPhoto) {
                    holder.mImagePhotoBy.setText(R.string.photo_by);
                    holder.mImagePhotoBy.setVisibility(View.VISIBLE);
                    holder.mUserBottomLayout.setVisibility(View.VISIBLE);
                    holder.mUserNameTv.setVisibility(View.VISIBLE);
                    holder.mUserHeaderIv.setVisibility(View.VISIBLE);
                    holder.mUserNameTv.setText(currentItem.customerName);
                    // An empty avatar value or the literal text "null" uses the default head icon.
                    // Values starting with "http" are loaded as they are. Anything else is treated
                    // as a relative path and prefixed with the match interface's image host.
                    if (TextUtils.isEmpty(currentItem.customerPhotoUrl) || "null".equals(currentItem.customerPhotoUrl)) {
                        holder.mUserHeaderIv.setImageResource(R.drawable.siderbar_head_ic);
                    } else if (currentItem.customerPhotoUrl.startsWith("http")) {
                        ImageLoaderKtxKt.loadBitmap(holder.mUserHeaderIv, currentItem.customerPhotoUrl, EImagePlaceholder.BOX_LOGO_PH);
                    } else {
                        String imageUrl = MatchInterfaceFactory.getMatchInterface().getImageHost() + currentItem.customerPhotoUrl;
                        ImageLoaderKtxKt.loadBitmap(holder.mUserHeaderIv, imageUrl, EImagePlaceholder.BOX_LOGO_PH);
                    }
                } else {
                    // A photo_by of -1 means the photo has no credit at all, so the whole bottom
                    // bar is hidden.
                    if (currentItem.photo_by == -1) {
                        holder.mUserBottomLayout.setVisibility(View.GONE);
                    } else {
                        holder.mUserBottomLayout.setVisibility(View.VISIBLE);
                        String photo_by = mContext.getString(R.string.photo_by) + " ";
                        boolean isTaken_by = false;
                        // A tags_id of 0 or 1 selects the formatted "Taken by" wording instead of
                        // the "photo by" prefix.
                        if (currentItem.tags_id == 0 || currentItem.tags_id == 1) {
                            isTaken_by = true;
                        }
                        // photo_by 0 credits the app name and 1 credits the supplier. Any other
                        // value keeps just the "photo by " prefix with its trailing space; for
                        // example, photo_by 2 shows only that prefix.
                        if (currentItem.photo_by == 0) {
                            if (isTaken_by) {
                                // If formatting the Taken_by string throws, the exception is
                                // printed and photo_by keeps the plain prefix built above.
                                try {
                                    photo_by = String.format(mContext.getString(R.string.Taken_by), mContext.getString(R.string.ador_app_name));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                photo_by += mContext.getString(R.string.ador_app_name);
                            }
                        } else if (currentItem.photo_by == 1) {
                            if (isTaken_by) {
                                try {
                                    photo_by = String.format(mContext.getString(R.string.Taken_by), mContext.getString(R.string.supplier));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                photo_by += mContext.getString(R.string.supplier);
                            }
                        }
                        if ("ar".equals(FileUtil.loadString("pref_language"))) {
                            // Right-to-left mark for Arabic
                            photo_by = PathStringHelpers.concatStrings("\u200F", photo_by);
                        }
                        holder.mImagePhotoBy.setText(photo_by);
                        holder.mImagePhotoBy.setVisibility(View.VISIBLE);
                        // Name and avatar are hidden for non-review credits, since a reused holder
                        // may still show them from a review item.
                        holder.mUserNameTv.setVisibility(View.GONE);
                        holder.mUserHeaderIv.setVisibility(View.GONE);
                        holder.mUserBottomLayout.setVisibility(View.VISIBLE);
                    }
                }
            }

            return view;
        }


        /**
         * Inflates the reason-dialog layout, puts the message text in it and shows it in a
         * CustomDialog whose only button, OK, dismisses the dialog.
         */
        public void showNetworkErrorMessage(String errorMSG) {
            LayoutInflater layoutInflater = LayoutInflater.from(BabyDetailImageGalleryPhotoByActivity.this);
            final View dialogView = layoutInflater.inflate(R.layout.place_order_reson_dialog, null);
            TextView ctvMsg = (TextView) dialogView.findViewById(R.id.info_tv);
            ctvMsg.setText(errorMSG);

            CustomDialog.Builder builder = new CustomDialog.Builder(BabyDetailImageGalleryPhotoByActivity.this);
            builder.setContentView(dialogView);
            builder.setPositiveButton(R.string.OK, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });

            builder.create().show();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Works because instantiateItem returns the page view itself as the key object.
            return view == object;
        }

        /**
         * Holds the views of one inflated page. It is stored as the page view's tag so that a
         * cached page can be rebound without further findViewById calls.
         */
        public class ViewHolder {
            public PhotoView mBackgroundImg;

            private ImageView mVideoPlayImg;
            private RelativeLayout mVideoBackground;
            private RelativeLayout mVideoController;

            private FixedTextureVideoView mVideoView;
            private ImageView mVideoLoading;
            private CustomMediaController mMediaController;

            public View mUserBottomBg;
            public RelativeLayout mUserBottomLayout;
            public CircleImageView mUserHeaderIv;
            private StrokeTextView mUserNameTv;
            public RelativeLayout mProductLinkLayout;
            private StrokeTextView mImagePhotoBy;
            private AppCompatTextView skuName;
            public TextView mPrice;
            public TextView mDetails;
            private boolean isVideoPlaying;
            private boolean isVideoPrepared;

            private ViewHolder() {}

        }

        /**
         * Gives code inside the adapter a typed reference to the enclosing activity, used here to
         * read string resources.
         */
        final BabyDetailImageGalleryPhotoByActivity getOuterActivity() {
            return BabyDetailImageGalleryPhotoByActivity.this;
        }

    }

    /**
     * A zero-duration AlphaAnimation with fillAfter keeps the view drawn at the given alpha once
     * it is applied; a null view is ignored.
     */
    private void alphaAnimationView(float alpha, View childView) {
        if (childView != null) {
            AlphaAnimation aa = new AlphaAnimation(alpha, alpha);
            aa.setDuration(0);
            aa.setFillAfter(true);
            childView.startAnimation(aa);
        }
    }

    /**
     * Cross-fades the credit bars of the page being left and the page coming in. An offset of 0
     * means the pager has settled, so nothing is done.
     */
    private void onViewPageScrollAlphaAnimation(int position, float positionOffset, int positionOffsetPixels) {
        if (positionOffset == 0 || mImageGalleryPagerAdapter == null) return;

        // The two bars are looked up once per drag and kept until the scroll state returns to
        // idle, so later scroll callbacks reuse the same pair.
        if (mScrollCurrView == null) {
            mScrollCurrView = mImageGalleryPagerAdapter.getUserBottomLayoutForIndex(position);
        }
        if (mScrollNextView == null) {
            mScrollNextView = mImageGalleryPagerAdapter.getUserBottomLayoutForIndex(position + 1);
        }
        if (mScrollCurrView != null && mScrollNextView != null) {
            float alphaNextShow = 0.0f;
            // The next bar stays invisible for the first third of the drag and then fades in
            // linearly. For example, with a width of 1080 and an offset of 720 pixels:
            // (720-360)/(1080-360)=0.5, so both bars are drawn at half alpha.
            int oneThirdScreenWidth = mScreenWidth / 3;
            if (positionOffsetPixels > oneThirdScreenWidth) {
                alphaNextShow = (float) (positionOffsetPixels - oneThirdScreenWidth) / (float) (mScreenWidth - oneThirdScreenWidth);
            }
            alphaAnimationView(alphaNextShow, mScrollNextView);
            alphaAnimationView(1 - alphaNextShow, mScrollCurrView);
        }
    }

    /**
     * Credit bars of the current and the next page for the drag in progress; both are null between
     * drags.
     */
    private ViewGroup mScrollCurrView;
    private ViewGroup mScrollNextView;
    private ImageGalleryPagerAdapter mImageGalleryPagerAdapter;
    private final ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrollStateChanged(int state) {
            // Clearing the pair when the pager goes idle makes the next drag look up the bars for
            // its own positions.
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                mScrollCurrView = null;
                mScrollNextView = null;
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            onViewPageScrollAlphaAnimation(position, positionOffset, positionOffsetPixels);
        }

        @Override
        public void onPageSelected(int position) {
            // Update the paging text and save the current position
            mCurrentPage = position;
            // Shows a one-based page number against the list size; for example, position 0 of 5 is
            // formatted with 1 and 5.
            mPageNumTv.setText(String.format(getResources().getString(R.string.current_page_num), (position + 1), mProductPhotoList.size()));
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_baby_detail_image_gallery);
        setSwipeBackEnable(false);

        ImmersionBar.with(this).titleBar(findViewById(R.id.status_bar_view))
                .statusBarDarkFont(false).statusBarColor(R.color.color_8000000).init();

        // The close button finishes without setting a result, unlike a photo tap or the back key.
        findViewById(com.ador.android.R.id.ivClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        mContext = BabyDetailImageGalleryPhotoByActivity.this;
        final Intent intent = getIntent();

        int initialPage = 0;
        // On restore the list comes from saved state and initialPage stays 0, so the pager starts
        // at the first photo; the start index is read only from a fresh intent.
        if (savedInstanceState != null) {
            mProductPhotoList = (ArrayList<ProductPhotoItem>) savedInstanceState.getSerializable("product_photo_list");
        } else if (intent != null) {
            mProductPhotoList = (ArrayList<ProductPhotoItem>) intent.getSerializableExtra("product_photo_list");
            //get the position of the current image
            initialPage = intent.getIntExtra("product_photo_list_index", 0);
        }
        // Read on every create, including a restore, because this flag is not saved in the bundle.
        if (intent != null) {
            hideColorName = intent.getBooleanExtra("IS_HIDE_COLOR_NAME", false);
        }
        // Falls back to an empty list so that size() calls here, in the adapter and in
        // onPageSelected always have a list to work on.
        if (mProductPhotoList == null) {
            mProductPhotoList = new ArrayList<>();
        }

        mLayoutInflater = (LayoutInflater) LayoutInflater.from(this);
        mScreenWidth = AppUtil.getScreenWidth();

        mCurrentPage = initialPage;
        mPageNumTv = (TextView) findViewById(R.id.baby_detail_img_page_num_tv);
        mPageNumTv.setText(String.format(getResources().getString(R.string.current_page_num), initialPage + 1, mProductPhotoList.size()));

        mImageGalleryPagerAdapter = new ImageGalleryPagerAdapter();
        HorizontalViewPager viewPager = (HorizontalViewPager) findViewById(com.ador.android.R.id.view_pager);
        viewPager.setAdapter(mImageGalleryPagerAdapter);
        viewPager.setOnPageChangeListener(mOnPageChangeListener);
        // Keeps up to two pages on each side of the current one instantiated, which keeps their
        // credit bars in the cache for the fade.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setCurrentItem(initialPage);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Empties the shared list and the view cache, then drops the adapter reference, which
        // makes the scroll fade return early if called later.
        mProductPhotoList.clear();
        mImageGalleryPagerAdapter.clear();
        mImageGalleryPagerAdapter = null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Only the first back event is handled; repeats from a held key are ignored. It
                // returns the current page as "index" and plays the zoom-out transition.
                if (event.getRepeatCount() == 0) {
                    Intent intent = new Intent();
                    intent.putExtra("index", mCurrentPage);
                    this.setResult(RESULT_OK, intent);
                    this.finish();
                    overridePendingTransition(0, R.anim.zoon_out_in);
                    break;
                }
                break;
            case KeyEvent.KEYCODE_ENTER:
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (outState != null) {
            outState.putSerializable("product_photo_list", mProductPhotoList);
        }
        super.onSaveInstanceState(outState);
    }

}
