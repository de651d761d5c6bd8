/*
 * Backs a review media grid that shows each entry of mImageList followed by trailing fixed cells:
 * a photo icon cell and, when the fixed count is 2, a video icon cell. The fixed cells are dropped
 * once the list reaches WriteReviewActivity.MAX_IMAGE_COUNT. Binding a local video entry with
 * status 1 also starts its upload through LitbYouTubeUtils. The shared mListener then receives the
 * upload callbacks, copies progress, status and link onto the matching list entry and rebinds that
 * cell. Clicks, long clicks and deletes go to listeners set by the owner. mImageList is the
 * caller's list kept by reference, so reorders made by WriteReviewPhotoTouchCallback show up after
 * a notify call.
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
import com.zalleren.android.business.review.WriteReviewActivity;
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

/**
 * 批量提交Review 拍照Adapter
 */
public class WriteReviewPhotoRecyclerAdapter extends RecyclerView.Adapter<WriteReviewPhotoRecyclerAdapter.ViewHolder> {

    /**
     * Number of trailing non-entry cells. onBindViewHolder draws the photo cell at
     * getItemCount()-fixed and the video cell at getItemCount()-(fixed-1), so only a value of 2
     * puts both cells in range.
     */
    public static final int DEFAULT_FIXED_ITEM_COUNT = 1;
    public Context mContext;

    public ArrayList<ImageReviewItem> mImageList;
    public GlideImageLoader mImageLoader;

    public int mFixedItemCount = DEFAULT_FIXED_ITEM_COUNT;

    public OnItemClickListener mOnItemClickListener;
    public OnItemLongClickListener mOnItemLongClickListener;
    public OnPhotoDeleteListener mOnPhotoDeleteListener;

    public boolean mIsPost;

    /**
     * Shared placeholder that getItem returns for the fixed cells, so positions past the list
     * never index into it.
     */
    public ImageReviewItem mPhotoItem;
    /**
     * Built on first need by showUploadFailedDialog and reused afterwards.
     */
    public LitbCustomDialog mUploadFailedDialg;

    public WriteReviewPhotoRecyclerAdapter(Context context, ArrayList<ImageReviewItem> imageList, boolean isPost) {
        this.mContext = context;
        this.mImageList = imageList;
        // The String cast picks which constructor overload receives the null.
        mPhotoItem = new ImageReviewItem((String) null);
        mImageLoader = new GlideImageLoader(mContext, R.drawable.cateloading);
        this.mIsPost = isPost;
    }
    
    public int getFixedItemCount() {
        return mFixedItemCount;
    }

    /**
     * Returns mPhotoItem for a null list, and also, while the list is below MAX_IMAGE_COUNT, for
     * the position equal to the list size or to size plus fixed-1. Every other position indexes
     * mImageList directly. Example with fixed 2 and 3 entries: positions 0 to 2 return entries, 3
     * matches the size, and 4 matches because 4-(2-1)=3, so both return mPhotoItem.
     */
    public ImageReviewItem getItem(int position) {
        if (mImageList == null || ((mImageList.size() == position - (getFixedItemCount() - 1)
                || mImageList.size() == position)
                && mImageList.size() < WriteReviewActivity.MAX_IMAGE_COUNT)) {
            return mPhotoItem;
        }
        return mImageList.get(position);
    }

    @Override
    public int getItemCount() {
        // A null list still shows the fixed cells.
        if (mImageList == null) {
            return getFixedItemCount();
        }
        // At the limit the fixed cells are dropped. With fixed 1, 3 entries give 4 cells while
        // below the limit, but at the limit the count equals the list size.
        if (mImageList.size() == WriteReviewActivity.MAX_IMAGE_COUNT) {
            return mImageList.size();
        }
        return mImageList.size() + getFixedItemCount();
    }

    /**
     * Counts entries that have a local video path but no link yet. Requires a non-null list, since
     * the for-each dereferences it.
     */
    public int getUnavailableVideoCount() {
        int unUploadCount = 0;
        for (ImageReviewItem item : mImageList) {
            if (!TextUtils.isEmpty(item.mVideoPath)
                    && TextUtils.isEmpty(item.mVideoLink)) {
                unUploadCount++;
            }
        }
        return unUploadCount;
    }

    /**
     * True while the fixed cells are shown, mirroring the check in getItemCount that drops them at
     * MAX_IMAGE_COUNT.
     */
    public boolean hasTakePhotoItem() {
        return mImageList == null || mImageList.size() < WriteReviewActivity.MAX_IMAGE_COUNT;
    }

    /**
     * Restarts the upload for each local video that has no link and has status 4, the status
     * onBindViewHolder pairs with the failed tip. Results arrive through mListener. Requires a
     * non-null list and an Activity as mContext, or the cast throws.
     */
    public void reUploadFailedVideos() {
        for (ImageReviewItem item : mImageList) {
            if (!TextUtils.isEmpty(item.mVideoPath)
                    && TextUtils.isEmpty(item.mVideoLink)
                    && item.mUploadStatus == 4) {
                LitbYouTubeUtils.getInstance((Activity) mContext).uploadVideo(mListener, item);
            }
        }
    }


    /**
     * Changes getItemCount, getItem and the fixed-cell positions, so the adapter needs a notify
     * call afterwards.
     */
    public void setFixedItemCount(int fixedItemCount) {
        this.mFixedItemCount = fixedItemCount;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.mOnItemLongClickListener = listener;
    }

    public void setOnPhotoDeleteListener(OnPhotoDeleteListener listener) {
        this.mOnPhotoDeleteListener = listener;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        ImageReviewItem item = getItem(position);

        // Recycled holders keep views from earlier binds, so every optional view is hidden here
        // and re-shown only by the branches below.
        holder.mYouTubeVideoView.setIReviewImage(null);
        holder.mYouTubeVideoView.setThumbMode(2);
        holder.mProgressBar.setVisibility(View.GONE);
        holder.mTipUploadFailed.setVisibility(View.GONE);
        holder.mTipUploading.setVisibility(View.GONE);

        // Video cell: with fixed 2 and 3 entries this is position 5-1=4, and the photo branch
        // below takes position 3. With the default fixed count of 1 this equals getItemCount(), so
        // no bound position reaches it.
        if (position == getItemCount() - (getFixedItemCount() - 1)
                && hasTakePhotoItem()) {
            holder.mYouTubeVideoView.setImageResource(R.drawable.ic_write_review_video);
            holder.mProduct.setVisibility(View.GONE);
            holder.mDelete.setVisibility(View.GONE);
        } else if (position == getItemCount() - getFixedItemCount()
                && hasTakePhotoItem()) {
            holder.mYouTubeVideoView.setImageResource(R.drawable.ic_write_review_photo);
            holder.mProduct.setVisibility(View.GONE);
            holder.mDelete.setVisibility(View.GONE);
        } else {
            // Real entries get the delete button and their media, while a null entry shows the
            // loading drawable. Source priority is a local video path, then a video link, then
            // mLoadBigPath when there is no local image path, else the decoded local image.
            holder.mDelete.setVisibility(View.VISIBLE);
            holder.mYouTubeVideoView.setIReviewImage(item);
            if (item == null) {
                holder.mYouTubeVideoView.setImageResource(R.drawable.cateloading);
            } else {
                if (!TextUtils.isEmpty(item.mVideoPath)) {
                    int uploadStatus = item.mUploadStatus;
                    // Status 2 shows the uploading tip with the bar at max minus progress; for
                    // example, max 100 and progress 30 draw 70. Status 4 shows the failed tip with
                    // a bar of 100.
                    if (uploadStatus == 2
                            || uploadStatus == 4) {
                        holder.mProgressBar.setVisibility(View.VISIBLE);
                        if (uploadStatus == 2) {
                            holder.mProgressBar.setProgress(
                                    holder.mProgressBar.getMax() - item.mVideoUploadProgress);
                            holder.mTipUploading.setVisibility(View.VISIBLE);
                        } else {
                            holder.mProgressBar.setProgress(100);
                            holder.mTipUploadFailed.setVisibility(View.VISIBLE);
                        }
                    } else {
                        holder.mProgressBar.setVisibility(View.GONE);
                    }
                    holder.mYouTubeVideoView.setLocalVideo(item.mVideoPath);
                    // Binding doubles as the upload trigger. uploadVideo starts an upload only for
                    // status 1, so rebinding items that are uploading or failed starts nothing
                    // new. A false return marks the item as status 4 with progress 0 and draws the
                    // failed state at once.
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
                    // decodeFile returns null when the file can't be decoded, in which case the
                    // loading drawable stands in.
                    Bitmap bitmap = BitmapFactory.decodeFile(item.mSourceImgPath);
                    if (bitmap != null) {
                        holder.mYouTubeVideoView.setImageBitmap(bitmap);
                    } else {
                        holder.mYouTubeVideoView.setImageResource(R.drawable.cateloading);
                    }
                }
            }
            // The product marker shows only in post mode, and only when product_id, price and
            // product_name are all non-empty.
            if (item != null && mIsPost) {
                if (!TextUtils.isEmpty(item.product_id)
                        && !TextUtils.isEmpty(item.price)
                        && !TextUtils.isEmpty(item.product_name)) {
                    holder.mProduct.setVisibility(View.VISIBLE);
                } else {
                    holder.mProduct.setVisibility(View.GONE);
                }
            } else {
                holder.mProduct.setVisibility(View.GONE);
            }
            // Outside post mode a video at position 0 gets no long-click handler, matching
            // WriteReviewPhotoTouchCallback, which refuses moves onto position 0 in that case.
            // Returning false below leaves the long press unconsumed.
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

        // The delete and click listeners capture the bound position, fixed cells included, and
        // keep reporting it until the cell is rebound. WriteReviewPhotoTouchCallback rebinds every
        // cell when a drag ends.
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
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_grid_item_write_review_photo, null);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    /**
     * Holds the cell's views, looked up once from layout_grid_item_write_review_photo.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public View mDelete;
        public View mProduct;
        public YouTubeVideoView mYouTubeVideoView;
        public ProgressBar mProgressBar;
        public View mTipUploading;
        public View mTipUploadFailed;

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

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(ViewHolder holder);
    }

    /**
     * Receives the position captured at bind time.
     */
    public interface OnPhotoDeleteListener {
        void onPhotoDelete(int position);
    }

    /**
     * The one listener passed to every upload started in this adapter. Each callback carrying an
     * ImageReviewItem syncs that item into the list through refreshNewVideoItem. Success and
     * failure also post a refresh BusEvent on the default EventBus.
     */
    public IRequestListener<Video> mListener = new IRequestListener<Video>() {

        @Override
        public void onStart(Object targetData) {
            if (targetData instanceof ImageReviewItem) {
                refreshNewVideoItem((ImageReviewItem) targetData);
            }
        }

        @Override
        public void onProgress(Object targetData, int progress) {
            if (targetData instanceof ImageReviewItem) {
                refreshNewVideoItem((ImageReviewItem) targetData);
            }
        }

        @Override
        public void onSuccess(Object targetData, Video result) {
            if (targetData instanceof ImageReviewItem) {
                refreshNewVideoItem((ImageReviewItem) targetData);
            }
            EventBus.getDefault().post(new BusEvent("busevent_msg_review_refresh_submit"));
        }

        @Override
        public void onFailed(Object targetData, ErrorCode error) {
            if (targetData instanceof ImageReviewItem) {
                refreshNewVideoItem((ImageReviewItem) targetData);
                // Only this error opens the dialog; other failures just refresh the cell.
                if (error == ErrorCode.NOT_LOGGED_IN_ON_YOUTUBE) {
                    showUploadFailedDialog();
                }
            }
            EventBus.getDefault().post(new BusEvent("busevent_msg_review_refresh_submit"));
        }
    };

    /**
     * Matches by mVideoPath rather than identity and updates only the first match, copying
     * progress, status and link and rebinding that index. The list index equals the adapter
     * position because entries come before the fixed cells. A null item, or one whose path matches
     * nothing, changes nothing.
     */
    private void refreshNewVideoItem(ImageReviewItem changedItem) {
        if (changedItem == null) {
            return;
        }
        for (int i = 0; i < mImageList.size(); i++) {
            ImageReviewItem item = mImageList.get(i);
            if (item != null && item.mVideoPath != null && item.mVideoPath.equals(changedItem.mVideoPath)) {
                item.mVideoUploadProgress = changedItem.mVideoUploadProgress;
                item.mUploadStatus = changedItem.mUploadStatus;
                item.mVideoLink = changedItem.mVideoLink;
                notifyItemChanged(i);
                return;
            }
        }
    }


    private void showUploadFailedDialog() {
        if (mUploadFailedDialg == null) {
            // Cancel has no handler. OK starts LitbWebViewActivity with title and url extras.
            mUploadFailedDialg = new LitbCustomDialog.Builder(mContext)
                    .setCustomTitle(R.string.video_upload_failed_dialog_title)
                    .setCustomContent(R.string.video_upload_failed_dialog_content)
                    .setLeftBtn(R.string.Cancel, -1, null)
                    .setRightBtn(R.string.OK, -1, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(mContext, LitbWebViewActivity.class);
                            intent.putExtra("title", mContext.getString(R.string.sign_in_youtube));
                            intent.putExtra("url", "");
                            mContext.startActivity(intent);
                        }
                    }).create();
        }
        // The isShowing check keeps repeated failures from showing the same dialog again while it
        // is open.
        if (!mUploadFailedDialg.isShowing()) {
            mUploadFailedDialg.show();
        }
    }

    /**
     * @return 无需上传时为 true，否则为 compressAndUploadVideo 的结果
     */
    private boolean uploadVideo(ImageReviewItem item) {
        // Only status 1 with no link starts an upload. Everything else counts as success, so
        // onBindViewHolder leaves those items alone.
        if (!TextUtils.isEmpty(item.mVideoPath)
                && TextUtils.isEmpty(item.mVideoLink)
                && item.mUploadStatus == 1) {
            return LitbYouTubeUtils.getInstance((Activity) mContext).compressAndUploadVideo(mListener, item);
        }
        return true;
    }

}
