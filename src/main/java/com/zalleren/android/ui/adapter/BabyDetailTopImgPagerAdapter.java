/*
 * Feeds a ViewPager with one page per photo item from a shared list, inflating a page layout for
 * each position and keeping it in a weak, position-keyed cache so later calls can reach the same
 * views. instantiateItem picks an image URL from the item's review-image fields, loads it through
 * the Glide-based loader, and shows either reviewer details or a "photo by" caption; video
 * snapshot pages get a play control that opens VideoActivity. Page 0 first loads a small image,
 * keeps it as a drawable, writes it to a share file and hands its Uri to the hosting
 * product-detail activity, then requests the large image. Other code reads cached views back
 * through the index getters.
 */
package com.zalleren.android.ui.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.zalleren.android.R;
import com.zalleren.android.business.product.v1.ProductDetailABActivity;
import com.zalleren.android.business.product.v1.ProductDetailWaterfallActivityV2;
import com.zalleren.android.match.MatchInterfaceFactory;
import com.zalleren.android.model.ProductPhotoItem;
import com.zalleren.android.ui.view.AdjustFrameLayout;
import com.zalleren.android.ui.view.AdjustImageView;
import com.zalleren.android.ui.view.CustomDialog;
import com.zalleren.android.ui.view.ProductSharePosterView;
import com.zalleren.android.ui.view.StrokeTextView;
import com.zalleren.android.ui.widget.CircleImageView;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.FilePathUtil;
import com.zalleren.android.util.FileUtil;
import com.zalleren.android.util.GlideImageLoader;
import com.zalleren.android.util.LitbVideoCache;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.WeakHashMap;

import tv.danmaku.ijk.media.example.activities.VideoActivity;

public class BabyDetailTopImgPagerAdapter extends PagerAdapter {
    public Context mContext;
    public final ArrayList<ProductPhotoItem> mDataList;
    public LayoutInflater mLayoutInflater;
    /**
     * Maps a position to its inflated page; because this is a WeakHashMap, entries can disappear,
     * and then instantiateItem inflates a fresh view and the getters return null.
     */
    public WeakHashMap<Integer, View> mViewPagerCache = new WeakHashMap<>();
    public GlideImageLoader mImageLoader;
    public int mFirstImagePosition = 0;
    /**
     * Drawable made from the first bitmap that reaches page 0's listener; it is created once and
     * then passed to both loadImage calls on that page.
     */
    public Drawable mFirstBitmapCache = null;
    public View mVideoConvertView;
    public OnGalleryItemClickListener mItemClickListener;
    public boolean mHasVideo;

    /**
     * View references found once in the page layout and attached to the page with setTag, so a
     * cached page can be rebound without new lookups.
     */
    public static class ViewHolder {
        public AdjustFrameLayout mContainer;
        public ImageView mVideoPlayImg;
        public RelativeLayout mVideoController;
        public AdjustImageView mBackgroundImg;
        public RelativeLayout mUserBottomLayout;
        public CircleImageView mUserHeaderIv;
        public StrokeTextView mUserNameTv;
        public StrokeTextView mImagePhotoBy;
    }

    /**
     * The list is stored by reference, so clearResource also empties the caller's list.
     */
    public BabyDetailTopImgPagerAdapter(Context context, ArrayList<ProductPhotoItem> mData, OnGalleryItemClickListener listener, boolean hasVideo) {
        this.mContext = context;
        this.mLayoutInflater = LayoutInflater.from(this.mContext);
        this.mDataList = mData;
        this.mItemClickListener = listener;
        this.mHasVideo = hasVideo;
        this.mImageLoader = new GlideImageLoader(this.mContext, R.drawable.cateloading);
    }

    /**
     * Returns null for a null list or an index outside 0..size-1; instantiateItem then skips all
     * binding and returns the bare page with only its click listener.
     */
    private ProductPhotoItem getItem(int position) {
        if (this.mDataList == null) {
            return null;
        }
        if (position >= 0 && position < this.mDataList.size()) {
            return this.mDataList.get(position);
        }
        return null;
    }

    /**
     * After this, getCount reports 0 and every cached page is forgotten.
     */
    public void clearResource() {
        this.mViewPagerCache.clear();
        if (this.mDataList != null) {
            this.mDataList.clear();
        }
    }

    /**
     * Reuses the cached view for this position when present, so each view stays tied to one
     * position rather than being recycled across positions.
     */
    public Object instantiateItem(final ViewGroup container, final int position) {
        View view;
        ViewHolder holder;
        if (this.mViewPagerCache.get(Integer.valueOf(position)) == null) {
            holder = new ViewHolder();
            view = this.mLayoutInflater.inflate(R.layout.baby_item_top, container, false);
            holder.mContainer = (AdjustFrameLayout) view.findViewById(R.id.baby_detail_top_layout);
            holder.mVideoPlayImg = (ImageView) view.findViewById(R.id.baby_detail_video_play);
            holder.mVideoController = (RelativeLayout) view.findViewById(R.id.baby_detail_video_controller);
            holder.mBackgroundImg = (AdjustImageView) view.findViewById(R.id.baby_detail_top_img);
            holder.mUserBottomLayout = (RelativeLayout) view.findViewById(R.id.baby_detail_top_user);
            holder.mUserHeaderIv = (CircleImageView) view.findViewById(R.id.baby_detail_top_user_header);
            holder.mUserNameTv = (StrokeTextView) view.findViewById(R.id.baby_detail_top_user_name);
            holder.mImagePhotoBy = (StrokeTextView) view.findViewById(R.id.baby_detail_top_photoby);
            view.setTag(holder);
            this.mViewPagerCache.put(Integer.valueOf(position), view);
        } else {
            view = this.mViewPagerCache.get(Integer.valueOf(position));
            holder = (ViewHolder) view.getTag();
        }
        // The view is attached before binding; a cached view is added again only after destroyItem
        // has removed it.
        container.addView(view);
        final ProductPhotoItem item = getItem(position);
        if (item != null) {
            // The scale is applied only when positive; zero or a negative value leaves whatever
            // scale the views already had.
            if (item.reviewImg.image_scale > 0.0f) {
                holder.mContainer.setScale(item.reviewImg.image_scale);
                holder.mBackgroundImg.setScale(item.reviewImg.image_scale);
            }
            String imageUrl;
            // The first page takes a two-step path: a small image whose ready callback saves the
            // share file and then starts the large-image load.
            if (position == 0) {
                final ViewHolder finalHolder = holder;
                // A negative scale selects smallimage; otherwise the URL is host + scale text +
                // "/" + path, for example host "H", text "T" and path "p" give "HT/p", and a null
                // path gives null.
                imageUrl = item.reviewImg.image_scale < 0.0f ? item.reviewImg.smallimage : item.reviewImg.server_image_url != null ? item.reviewImg.server_image_host + item.reviewImg.image_scale_text + "/" + item.reviewImg.server_image_url : null;
                this.mImageLoader.loadImage(imageUrl, holder.mBackgroundImg, new RequestListener<Bitmap>() {
                    public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Bitmap> bitmapTarget, boolean b) {
                        return false;
                    }

                    public boolean onResourceReady(Bitmap bitmap, Object o, Target<Bitmap> bitmapTarget, DataSource dataSource, boolean b) {
                        // Only the first ready bitmap is kept, so later callbacks reuse the same
                        // drawable.
                        if (BabyDetailTopImgPagerAdapter.this.mFirstBitmapCache == null) {
                            BabyDetailTopImgPagerAdapter.this.mFirstBitmapCache = new BitmapDrawable(BabyDetailTopImgPagerAdapter.this.mContext.getResources(), bitmap);
                        }
                        // The flag lives on the item, so on a later bind this returns false and
                        // lets Glide put the bitmap into the target itself.
                        if (item.isBigImageLoaded) {
                            return false;
                        }
                        // The flag is set before the file work, so a failed write is not retried
                        // on the next bind.
                        item.isBigImageLoaded = true;
                        // A result of 0 is PackageManager.PERMISSION_GRANTED.
                        if (ContextCompat.checkSelfPermission(BabyDetailTopImgPagerAdapter.this.mContext, "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
                            Log.e("ProductTopImgAdapter", "write storage permission granted");
                            try {
                                File photoDir = FilePathUtil.getDetailSharePath();
                                // mkdir creates only the last directory level, not missing
                                // parents.
                                if (!photoDir.exists()) {
                                    photoDir.mkdir();
                                }
                                // The file name is fixed, so each product overwrites the same
                                // cover file, and the previous copy is deleted first.
                                String fileName = BabyDetailTopImgPagerAdapter.this.mContext.getString(R.string.app_name) + "_share_image_cover.png";
                                File file = new File(photoDir, fileName);
                                if (file.exists()) {
                                    file.delete();
                                }
                                FileOutputStream fIn = new FileOutputStream(file);
                                // PNG is lossless, so Android ignores the quality value of 100
                                // here.
                                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fIn);
                                fIn.flush();
                                fIn.close();
                                // The Uri goes to whichever known detail activity hosts the
                                // adapter, and the waterfall screen also receives the bitmap; any
                                // other host context receives nothing.
                                Uri shareImageUri = ProductSharePosterView.getUri(file, BabyDetailTopImgPagerAdapter.this.mContext);
                                if (BabyDetailTopImgPagerAdapter.this.mContext instanceof ProductDetailABActivity) {
                                    ((ProductDetailABActivity) BabyDetailTopImgPagerAdapter.this.mContext).updateShareImageUri(shareImageUri);
                                } else if (BabyDetailTopImgPagerAdapter.this.mContext instanceof ProductDetailWaterfallActivityV2) {
                                    ((ProductDetailWaterfallActivityV2) BabyDetailTopImgPagerAdapter.this.mContext).updateShareImageUri(shareImageUri, bitmap);
                                } else if (BabyDetailTopImgPagerAdapter.this.mContext instanceof ProductDetailWaterfallActivityV2) {
                                    ((ProductDetailWaterfallActivityV2) BabyDetailTopImgPagerAdapter.this.mContext).updateShareImageUri(shareImageUri, bitmap);
                                }
                            } catch (Exception e) {
                                // A write failure is only printed, and the large-image load below
                                // still runs.
                                e.printStackTrace();
                            }
                        } else {
                            Log.e("ProductTopImgAdapter", "write storage permission denied");
                        }
                        // This uses the same rule as the small URL, except that a negative scale
                        // picks bigimage instead of smallimage.
                        String bigImageUrl = null;
                        if (item.reviewImg.image_scale < 0.0f) {
                            bigImageUrl = item.reviewImg.bigimage;
                        } else if (item.reviewImg.server_image_url != null) {
                            bigImageUrl = item.reviewImg.server_image_host + item.reviewImg.image_scale_text + "/" + item.reviewImg.server_image_url;
                        }
                        // No listener is passed, so this load does not re-enter this callback.
                        BabyDetailTopImgPagerAdapter.this.mImageLoader.loadImage(bigImageUrl, finalHolder.mBackgroundImg, null, BabyDetailTopImgPagerAdapter.this.mFirstBitmapCache, false);
                        // Returning true tells Glide the listener has handled the resource, so
                        // Glide does not set the small bitmap on the target.
                        return true;
                    }
                }, this.mFirstBitmapCache, false);
            } else {
                String mImageUrl = null;
                // Later pages skip the small image, and user review photos use bigimage whatever
                // their scale.
                if (item.reviewImg.image_scale < 0.0f || item.isUserReviewPhoto) {
                    mImageUrl = item.reviewImg.bigimage;
                } else if (item.reviewImg.server_image_url != null) {
                    mImageUrl = item.reviewImg.server_image_host + item.reviewImg.image_scale_text + "/" + item.reviewImg.server_image_url;
                }
                Log.d("instantiateItem", "image position = " + position + ", imgUrl = " + mImageUrl);
                this.mImageLoader.loadImage(mImageUrl, holder.mBackgroundImg);
            }
            if (item.isVideoSnapshot) {
                // The proxy URL is computed once at bind time and captured by the click listener
                // below.
                final String proxyUrl = LitbVideoCache.getSingleton().getProxyUrl(item.videoUri, false);
                holder.mVideoController.setVisibility(View.VISIBLE);
                holder.mVideoPlayImg.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        // Playback starts when the network is available or the video is already
                        // cached; otherwise a dialog shows the load-failure message.
                        if (AppUtil.isNetworkAvailable(BabyDetailTopImgPagerAdapter.this.mContext) || LitbVideoCache.getSingleton().isCached(item.videoUri)) {
                            Intent videoIntent = new Intent(BabyDetailTopImgPagerAdapter.this.mContext, VideoActivity.class);
                            videoIntent.putExtra("videoPath", proxyUrl);
                            BabyDetailTopImgPagerAdapter.this.mContext.startActivity(videoIntent);
                            return;
                        }
                        BabyDetailTopImgPagerAdapter.this.showNetworkErrorMessage(BabyDetailTopImgPagerAdapter.this.mContext.getString(R.string.video_loading_failed));
                    }
                });
            }
            // Reviewer photos show the name and avatar together with the "photo by" label.
            if (item.isUserReviewPhoto) {
                holder.mImagePhotoBy.setText(R.string.photo_by);
                holder.mImagePhotoBy.setVisibility(View.VISIBLE);
                holder.mUserBottomLayout.setVisibility(View.VISIBLE);
                holder.mUserNameTv.setVisibility(View.VISIBLE);
                holder.mUserHeaderIv.setVisibility(View.VISIBLE);
                holder.mUserNameTv.setText(item.customerName);
                // An empty value or the literal string "null" falls back to the default avatar.
                if (TextUtils.isEmpty(item.customerPhotoUrl) || "null".equals(item.customerPhotoUrl)) {
                    holder.mUserHeaderIv.setImageResource(R.drawable.siderbar_head_ic);
                } else if (item.customerPhotoUrl.startsWith("http")) {
                    holder.mUserHeaderIv.setImageResource(R.drawable.siderbar_head_ic);
                    this.mImageLoader.loadImage(item.customerPhotoUrl, holder.mUserHeaderIv);
                } else {
                    String headerUrl = MatchInterfaceFactory.getMatchInterface().getImageHost() + item.customerPhotoUrl;
                    holder.mUserHeaderIv.setImageResource(R.drawable.siderbar_head_ic);
                    this.mImageLoader.loadImage(headerUrl, holder.mUserHeaderIv);
                }
            } else if (item.photo_by == -1) {
                holder.mUserBottomLayout.setVisibility(View.GONE);
            } else {
                holder.mUserBottomLayout.setVisibility(View.VISIBLE);
                String photoByText = this.mContext.getString(R.string.photo_by) + " ";
                // A tags_id of 0 or 1 counts as registered and uses the Taken_by format; any other
                // value, for example 2, appends the name after "photo by ".
                boolean registed = true;
                if (item.tags_id != 0 && item.tags_id != 1) {
                    registed = false;
                }
                // A photo_by of 0 credits the app name and 1 credits the supplier; other values
                // keep only the "photo by " prefix.
                if (item.photo_by == 0) {
                    if (registed) {
                        try {
                            // String.format throws on a bad format string, and the catch then
                            // leaves the plain prefix in place.
                            photoByText = String.format(this.mContext.getString(R.string.Taken_by), new Object[]{this.mContext.getString(R.string.app_name)});
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                    } else {
                        photoByText = photoByText + this.mContext.getString(R.string.app_name);
                    }
                } else if (item.photo_by == 1) {
                    if (registed) {
                        try {
                            photoByText = String.format(this.mContext.getString(R.string.Taken_by), new Object[]{this.mContext.getString(R.string.supplier)});
                        } catch (Exception e3) {
                            e3.printStackTrace();
                        }
                    } else {
                        photoByText = photoByText + this.mContext.getString(R.string.supplier);
                    }
                }
                // Prefix a right-to-left mark for Arabic
                if ("ar".equals(FileUtil.loadString("pref_language"))) {
                    photoByText = "\u200f" + photoByText;
                }
                holder.mImagePhotoBy.setText(photoByText);
                holder.mImagePhotoBy.setVisibility(View.VISIBLE);
                // In caption mode only the text shows, with the reviewer name and avatar hidden.
                holder.mUserNameTv.setVisibility(View.GONE);
                holder.mUserHeaderIv.setVisibility(View.GONE);
                holder.mUserBottomLayout.setVisibility(View.VISIBLE);
            }
        }
        // The listener is set again on every bind and reports the pager position, not the item.
        view.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (BabyDetailTopImgPagerAdapter.this.mItemClickListener != null) {
                    BabyDetailTopImgPagerAdapter.this.mItemClickListener.onItemClicked(v, position);
                }
            }
        });
        return view;
    }

    /**
     * This only detaches the view; it stays in the cache for reuse when the position comes back.
     */
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public int getCount() {
        return this.mDataList == null ? 0 : this.mDataList.size();
    }

    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as its key object.
        return view == object;
    }

    /**
     * Returns null when the page for this index was never inflated or its weak entry has been
     * dropped.
     */
    public ViewGroup getUserBottomLayoutForIndex(int index) {
        View contentView = this.mViewPagerCache.get(Integer.valueOf(index));
        if (contentView != null) {
            return ((ViewHolder) contentView.getTag()).mUserBottomLayout;
        }
        return null;
    }

    /**
     * Builds a single-button dialog around the message; OK only dismisses it.
     */
    public void showNetworkErrorMessage(String errorMessage) {
        View layout = LayoutInflater.from(this.mContext).inflate(R.layout.place_order_reson_dialog, null);
        ((TextView) layout.findViewById(R.id.info_tv)).setText(errorMessage);
        CustomDialog.Builder builder = new CustomDialog.Builder(this.mContext);
        builder.setContentView(layout);
        builder.setPositiveButton(R.string.OK, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * Follows the same null rule as getUserBottomLayoutForIndex.
     */
    public AdjustImageView getTopImageViewByIndex(int position) {
        View contentView = this.mViewPagerCache.get(Integer.valueOf(position));
        if (contentView != null) {
            return ((ViewHolder) contentView.getTag()).mBackgroundImg;
        }
        return null;
    }

    /**
     * Receives page taps with the tapped view and its pager position.
     */
    public interface OnGalleryItemClickListener {
        void onItemClicked(View view, int position);
    }
}
