/*
 * Drives a review editor grid of picked photos and videos, followed by mFixedItemCount trailing
 * cells (one by default) for adding a photo or a video. getItemCount and getItem treat nine
 * entries as a full grid, and at that size the trailing cells disappear. Binding a local video
 * whose upload status is 1 starts a compress-and-upload through LitbYouTubeUtils with mListener.
 * Its callbacks copy progress, status and link back into the entry with the same video path and
 * rebind that cell. Clicks, long clicks and deletes go to the listeners the caller sets, and the
 * caller owns any change to the list.
 */
package com.zalleren.android.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.google.api.services.youtube.model.Video;
import com.zalleren.android.R;
import com.zalleren.android.business.webview.LitbWebViewActivity;
import com.zalleren.android.model.BusEvent;
import com.zalleren.android.model.ImageReviewItem;
import com.zalleren.android.ui.view.LitbCustomDialog;
import com.zalleren.android.util.GlideImageLoader;
import com.zalleren.android.youtube.error.ErrorCode;
import com.zalleren.android.youtube.thread.IRequestListener;
import com.zalleren.android.youtube.utils.LitbYouTubeUtils;
import com.zalleren.android.youtube.view.YouTubeVideoView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class WriteReviewPhotoRecyclerAdapterV2 extends RecyclerView.Adapter<WriteReviewPhotoRecyclerAdapterV2.ViewHolder> {
    public static final int DEFAULT_FIXED_ITEM_COUNT = 1;
    private final Context mContext;
    private final GlideImageLoader mImageLoader;
    private final ArrayList<ImageReviewItem> mImageList;
    /**
     * Placeholder built from a null string; getItem returns this one shared object for every
     * trailing cell.
     */
    private final ImageReviewItem mPhotoItem;
    private final boolean mIsPost;
    private OnItemClickListener mOnItemClickListener;
    private OnItemLongClickListener mOnItemLongClickListener;
    private OnPhotoDeleteListener mOnPhotoDeleteListener;
    /**
     * Number of trailing add cells shown after the entries while there are fewer than nine; it
     * starts at 1.
     */
    private int mFixedItemCount;
    private LitbCustomDialog mUploadFailedDialg;
    /**
     * Each callback acts only on ImageReviewItem targets, pushing their state into the matching
     * list entry through refreshNewVideoItem.
     */
    private final IRequestListener<Video> mListener = new IRequestListener<Video>() {
        @Override
        public void onFailed(Object target, ErrorCode errorCode) {
            if (target instanceof ImageReviewItem) {
                refreshNewVideoItem((ImageReviewItem) target);
                // Only the not-logged-in error raises the sign-in dialog; any other failure just
                // updates the cell.
                if (ErrorCode.NOT_LOGGED_IN_ON_YOUTUBE == errorCode) {
                    showUploadFailedDialog();
                }
            }
            // Posted after every failure and every success, even when the target is not an
            // ImageReviewItem, so subscribers to this event can refresh.
            EventBus.getDefault().post(new BusEvent("busevent_msg_review_refresh_submit"));
        }

        @Override
        public void onProgress(Object target, int progress) {
            if (target instanceof ImageReviewItem) {
                refreshNewVideoItem((ImageReviewItem) target);
            }
        }

        @Override
        public void onStart(Object target) {
            if (target instanceof ImageReviewItem) {
                refreshNewVideoItem((ImageReviewItem) target);
            }
        }

        @Override
        public void onSuccess(Object target, Video video) {
            if (target instanceof ImageReviewItem) {
                refreshNewVideoItem((ImageReviewItem) target);
            }
            EventBus.getDefault().post(new BusEvent("busevent_msg_review_refresh_submit"));
        }
    };

    public WriteReviewPhotoRecyclerAdapterV2(Context context, ArrayList<ImageReviewItem> imageList, boolean isPost) {
        this.mFixedItemCount = 1;
        this.mContext = context;
        this.mImageList = imageList;
        this.mPhotoItem = new ImageReviewItem((String) null);
        this.mImageLoader = new GlideImageLoader(context, R.drawable.cateloading);
        this.mIsPost = isPost;
    }

    /**
     * Matches on video path, not identity; the first match gets the target's progress, status and
     * link, and only that cell is rebound. The list index equals the adapter position because the
     * fixed cells come after the entries.
     */
    private void refreshNewVideoItem(ImageReviewItem target) {
        if (target == null) return;
        for (int i = 0; i < mImageList.size(); i++) {
            final ImageReviewItem item = mImageList.get(i);
            if (item == null) continue;
            if (item.mVideoPath == null || !item.mVideoPath.equals(target.mVideoPath))
                continue;

            item.mVideoUploadProgress = target.mVideoUploadProgress;
            item.mUploadStatus = target.mUploadStatus;
            item.mVideoLink = target.mVideoLink;
            notifyItemChanged(i);
            return;
        }
    }

    private void showUploadFailedDialog() {
        // The dialog is built once and reused, and it is shown only when not already visible, so
        // repeated failures do not stack dialogs.
        if (mUploadFailedDialg == null) {
            mUploadFailedDialg = new LitbCustomDialog.Builder(mContext)
                    .setCustomTitle(R.string.video_upload_failed_dialog_title)
                    .setCustomContent(R.string.video_upload_failed_dialog_content)
                    .setLeftBtn(R.string.Cancel, -1, null)
                    .setRightBtn(R.string.OK, -1, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The OK button opens the in-app web view, titled with the YouTube
                            // sign-in string.
                            Intent intent = new Intent(mContext, LitbWebViewActivity.class);
                            intent.putExtra("title", mContext.getString(R.string.sign_in_youtube));
                            intent.putExtra("url", "");
                            mContext.startActivity(intent);
                        }
                    })
                    .create();
        }
        if (!mUploadFailedDialg.isShowing()) {
            mUploadFailedDialg.show();
        }

    }

    private boolean uploadVideo(ImageReviewItem item) {
        // Only a local video with no link and status 1 is sent; anything else returns true, so
        // onBindViewHolder leaves it alone. A false from compressAndUploadVideo makes the caller
        // mark the entry as failed.
        if (!TextUtils.isEmpty(item.mVideoPath) && TextUtils.isEmpty(item.mVideoLink)
                && item.mUploadStatus == 1) {
            // The cast requires mContext to be an Activity.
            return LitbYouTubeUtils.getInstance((Activity) mContext).compressAndUploadVideo(mListener, item);
        }

        return true;
    }

    public int getFixedItemCount() {
        return mFixedItemCount;
    }

    /**
     * The new count takes effect the next time the count is read or a cell is bound.
     */
    public void setFixedItemCount(int fixedItemCount) {
        mFixedItemCount = fixedItemCount;
    }

    public ImageReviewItem getItem(int index) {
        // Returns the placeholder for trailing cells. With fixed count 2 and 3 entries, index 3
        // (size == index) and index 4 (size == index - 1) give mPhotoItem, and 0 to 2 give
        // entries; with fixed count 1, only index 3 does. At nine or more entries, every index
        // goes to the list.
        if (mImageList != null && (mImageList.size() != index - (getFixedItemCount() - 1) && mImageList.size() != index || mImageList.size() >= 9)) {
            return mImageList.get(index);
        }

        return mPhotoItem;
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        mOnItemLongClickListener = onItemLongClickListener;
    }

    public void setOnPhotoDeleteListener(OnPhotoDeleteListener onPhotoDeleteListener) {
        mOnPhotoDeleteListener = onPhotoDeleteListener;
    }

    @Override
    public int getItemCount() {
        // Nine entries fill the grid, so the trailing cells are dropped: 3 entries with fixed
        // count 2 give 5 cells, while 9 entries give 9.
        if (mImageList == null) {
            return getFixedItemCount();
        } else if (mImageList.size() == 9) {
            return mImageList.size();
        } else {
            return mImageList.size() + getFixedItemCount();
        }
    }

    /**
     * Counts local videos that still have no link, whatever their upload status, so uploading and
     * failed videos both count.
     */
    public int getUnavailableVideoCount() {
        int count = 0;
        for (final ImageReviewItem item : mImageList) {
            if (!TextUtils.isEmpty(item.mVideoPath) && TextUtils.isEmpty(item.mVideoLink)) {
                count++;
            }
        }
        return count;
    }

    public boolean hasTakePhotoItem() {
        return mImageList == null || mImageList.size() < 9;
    }

    /**
     * Retries only entries in status 4, calling uploadVideo directly rather than
     * compressAndUploadVideo.
     */
    public void reUploadFailedVideos() {
        for (final ImageReviewItem item : mImageList) {
            if (!TextUtils.isEmpty(item.mVideoPath) && TextUtils.isEmpty(item.mVideoLink)
                    && item.mUploadStatus == 4) {
                LitbYouTubeUtils.getInstance((Activity) mContext).uploadVideo(mListener, item);
            }
        }
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final ImageReviewItem item = getItem(position);
        // Holders are recycled, so the previous cell's image, thumb mode, progress bar and tips
        // are cleared before this cell is set up.
        holder.mYouTubeVideoView.setIReviewImage(null);
        holder.mYouTubeVideoView.setThumbMode(2);
        holder.mProgressBar.setVisibility(View.GONE);
        holder.mTipUploadFailed.setVisibility(View.GONE);
        holder.mTipUploading.setVisibility(View.GONE);

        // With fixed count 2 and 3 entries, getItemCount is 5: position 4 gets the video icon and
        // position 3 the photo icon. With fixed count 1, this first test compares against
        // getItemCount itself, which no position reaches, so only the photo cell appears.
        if (position == getItemCount() - (getFixedItemCount() - 1) && hasTakePhotoItem()) {
            holder.mYouTubeVideoView.setImageResource(R.drawable.ic_write_review_video);
            holder.mProduct.setVisibility(View.GONE);
            holder.mDelete.setVisibility(View.GONE);
        } else if (position == getItemCount() - getFixedItemCount() && hasTakePhotoItem()) {
            holder.mYouTubeVideoView.setImageResource(R.drawable.write_review_take_pic_v2);
            holder.mProduct.setVisibility(View.GONE);
            holder.mDelete.setVisibility(View.GONE);
        } else {
            holder.mDelete.setVisibility(View.VISIBLE);
            holder.mYouTubeVideoView.setIReviewImage(item);

            if (item == null) {
                holder.mYouTubeVideoView.setImageResource(R.drawable.cateloading);
            } else if (!TextUtils.isEmpty(item.mVideoPath)) {
                // Status 2 shows the uploading tip with the bar drawn as max minus progress, so
                // max 100 and progress 30 show 70; status 4 shows a full bar with the failed tip.
                if (item.mUploadStatus == 2) {
                    holder.mProgressBar.setVisibility(View.VISIBLE);
                    holder.mProgressBar.setProgress(holder.mProgressBar.getMax() - item.mVideoUploadProgress);
                    holder.mTipUploading.setVisibility(View.VISIBLE);
                } else if (item.mUploadStatus == 4) {
                    holder.mProgressBar.setVisibility(View.VISIBLE);
                    holder.mProgressBar.setProgress(100);
                    holder.mTipUploadFailed.setVisibility(View.VISIBLE);
                } else {
                    holder.mProgressBar.setVisibility(View.GONE);
                }

                holder.mYouTubeVideoView.setLocalVideo(item.mVideoPath);
                // Binding is what launches a pending upload; if the start is refused, the entry is
                // marked status 4 with zero progress at once.
                if (!uploadVideo(item)) {
                    item.mUploadStatus = 4;
                    item.mVideoUploadProgress = 0;
                    holder.mProgressBar.setVisibility(View.VISIBLE);
                    holder.mProgressBar.setProgress(100);
                    holder.mTipUploadFailed.setVisibility(View.VISIBLE);
                }
            } else if (!TextUtils.isEmpty(item.mVideoLink)) {
                holder.mYouTubeVideoView.setVideoId(item.mVideoLink);
            } else if (TextUtils.isEmpty(item.mSourceImgPath)) {
                holder.mYouTubeVideoView.setImageUrl(item.mLoadBigPath);
            } else {
                final Bitmap bitmap = BitmapFactory.decodeFile(item.mSourceImgPath);
                if (bitmap != null) {
                    holder.mYouTubeVideoView.setImageBitmap(bitmap);
                } else {
                    holder.mYouTubeVideoView.setImageResource(R.drawable.cateloading);
                }
            }

            // The product badge needs post mode plus a product id, price and name, all non-empty.
            if (item != null && mIsPost) {
                if (!TextUtils.isEmpty(item.product_id) && !TextUtils.isEmpty(item.price) && !TextUtils.isEmpty(item.product_name)) {
                    holder.mProduct.setVisibility(View.VISIBLE);
                } else {
                    holder.mProduct.setVisibility(View.GONE);
                }
            } else {
                holder.mProduct.setVisibility(View.GONE);
            }

            // When not posting, a video at position 0 cannot be long-clicked. A null item keeps
            // the long-click listener.
            if (position == 0 && item != null && item.isVideo() && !mIsPost) {
                holder.mYouTubeVideoView.setOnLongClickListener(null);
            } else {
                holder.mYouTubeVideoView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (mOnItemLongClickListener != null) {
                            mOnItemLongClickListener.onItemLongClick(holder);
                        }
                        return false;
                    }
                });
            }
        }

        // Delete and click listeners are set on every cell, trailing ones included, and report the
        // position captured at this bind.
        holder.mDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnPhotoDeleteListener != null) {
                    mOnPhotoDeleteListener.onPhotoDelete(position);
                }
            }
        });

        holder.mYouTubeVideoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public WriteReviewPhotoRecyclerAdapterV2.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent; RecyclerView supplies layout params when it adds the view.
        final View view = LayoutInflater.from(mContext).inflate(R.layout.layout_grid_item_write_review_photo_v2, null);
        return new ViewHolder(view);
    }

    public interface OnItemClickListener {
        void onItemClick(final int position);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(final ViewHolder holder);
    }

    public interface OnPhotoDeleteListener {
        void onPhotoDelete(final int index);
    }

    /**
     * Caches a cell's views once per holder, so each bind skips the lookups.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final View mDelete;
        private final View mProduct;
        private final View mTipUploading;
        private final View mTipUploadFailed;
        private final YouTubeVideoView mYouTubeVideoView;
        private final ProgressBar mProgressBar;

        public ViewHolder(View view) {
            super(view);
            mDelete = view.findViewById(R.id.iv_grid_item_write_review_photo_delete);
            mProduct = view.findViewById(R.id.iv_grid_item_write_review_photo_product);
            mYouTubeVideoView = (YouTubeVideoView) view.findViewById(R.id.ytvv_grid_item_write_review_photo_img);
            mProgressBar = (ProgressBar) view.findViewById(R.id.pb_grid_item_write_review_photo_progress);
            mTipUploading = view.findViewById(R.id.tv_grid_item_write_review_uploading);
            mTipUploadFailed = view.findViewById(R.id.tv_grid_item_write_review_uploadfailed);
        }

    }

}
