/*
 * Lists the device's JPEG and PNG images, or its videos, from MediaStore in a grid, lets the user
 * pick up to a capped number of them, and hands the picks to ImageReviewPreviewActivity. onCreate
 * binds the views first, then initData reads the intent extras, queries the media list, builds
 * PhotoPickAdapter and attaches it. The pick type read there decides which query runs and how the
 * adapter and the next button treat each entity. The adapter owns the selection list and reports
 * its size after each tap so the title can show the count against the maximum. The activity
 * listens on the default EventBus and closes itself when the review-done event arrives.
 */
package com.zalleren.android.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.zalleren.android.R;
import com.zalleren.android.model.BusEvent;
import com.zalleren.android.model.ImageReviewItem;
import com.zalleren.android.util.NoDoubleClickListener;
import com.zalleren.android.util.ToastUtil;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PhotoVideoPickerActivity extends SwipeBackBaseActivity{

    /**
     * 20 * 10 * 1000 * 1000 = 200,000,000 bytes, which still fits in an int; it widens to long
     * when compared with videoSize in checkSizeDuration.
     */
    public static final int MAX_VIDEO_SIZE = 20 * 10 * 1000 * 1000;// 200M ;
    /**
     * Milliseconds, matching the MediaStore duration value that checkSizeDuration compares
     * against.
     */
    public static final int MAX_VIDEO_DURATION = 30000; // 30s
    public static final int MIN_VIDEO_DURATION = 3000; // 3s
    public static final int MAX_PICK_COUNT = 9;
    /**
     * Intent extra key read in initData; a value below 0 or above MAX_PICK_COUNT falls back to 9,
     * while 0 is kept and then no tap can add a pick.
     */
    public static final String BUNDLE_EXTRA_MAX_COUNT = "bundle_extra_max_count";
    private TextView mTvTitle;
    private PhotoPickAdapter mAdapter;
    private GridView mGvPhotos;
    /**
     * Filled by initData from getPhotos or getVideos; the adapter keeps this same list reference
     * as its data.
     */
    private ArrayList<PhotoVideoEntity> mPhotoVideos=new ArrayList<>();
    // 最多可以选择的图片数量
    private int mMaxCount=MAX_PICK_COUNT;

    /**
     * Read from the "is_post" extra and passed unchanged to the preview screen.
     */
    private boolean mIsPost = false;

    /**
     * Comes from the "bundle_extra_key_type" extra, defaulting to 1; the queries and the next
     * button treat any value other than 1 as video, but the adapter shows the play button only for
     * exactly 2.
     */
    private int mPickType;//1 image 2 video
    /**
     * One listener serves both the back and next buttons, told apart by view id in the switch.
     */
    private final NoDoubleClickListener mOnClickListener = new NoDoubleClickListener() {

        @Override
        public void onNoDoubleClick(View v) {
            switch (v.getId()) {
                case R.id.iv_photo_picker_back:
                    PhotoVideoPickerActivity.this.finish();
                    break;
                case R.id.tv_photo_picker_next:
                    if (mAdapter == null || mAdapter.getSelectedPhotos() == null) {
                        return;
                    }

                    // Builds the preview list in tap order: in image mode from thumbPath, which
                    // getPhotos fills with the full image path, and in video mode from the video
                    // path and size. Entries with an empty path are skipped, so the list can be
                    // shorter than the selection.
                    ArrayList<ImageReviewItem> photoList = new ArrayList<>();

                    ArrayList<PhotoVideoEntity> photos = mAdapter.getSelectedPhotos();
                    int count = photos.size();
                    for (int i = 0; i != count; ++i) {
                        PhotoVideoEntity path = photos.get(i);
                        if (path == null) {
                            continue;
                        }
                        if (1 == mPickType){
                            if (!TextUtils.isEmpty(path.thumbPath)) {
                                ImageReviewItem item = new ImageReviewItem(getCacheDir().toString(), path.thumbPath);
                                photoList.add(item);
                            }
                        }else{
                            //video
                            if (!TextUtils.isEmpty(path.videoPath)){
                                ImageReviewItem item = new ImageReviewItem(getCacheDir().toString());
                                item.mVideoPath = path.videoPath;
                                item.mVideoSize = path.videoSize;
                                photoList.add(item);
                            }

                        }
                    }

                    // The picker stays open after launching the preview; it closes only when the
                    // review-done bus event arrives. "is_create" is always true here.
                    Intent intent = new Intent(PhotoVideoPickerActivity.this, ImageReviewPreviewActivity.class );
                    intent.putExtra("product_photo_list", photoList);
                    intent.putExtra("is_create", true);
                    intent.putExtra("is_post", isPost());
                    PhotoVideoPickerActivity.this.startActivity(intent);
                    break;
            }
        }
    };

    @NonNull
    private ArrayList<PhotoVideoEntity> getPhotos() {
        // Only JPEG or PNG rows, newest modified first; the null projection returns every column,
        // and the DATA column supplies the file path.
        final String selection = MediaStore.Images.Media.MIME_TYPE + "=? or " + MediaStore.Images.Media.MIME_TYPE + "=?";
        final String[] selectionArgs = { "image/jpeg", "image/png" };
        final String sortOrder = MediaStore.Images.Media.DATE_MODIFIED + " DESC";
        ArrayList<PhotoVideoEntity> temp = new ArrayList<>();
        Cursor cursor = this.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, selection, selectionArgs, sortOrder);
        // Each row yields an entity with only thumbPath set, so videoSize and videoDuration stay 0
        // and checkSizeDuration always passes for images.
        while (cursor.moveToNext()) {
            String imgPath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            PhotoVideoEntity entity=new PhotoVideoEntity();
            entity.thumbPath=imgPath;
            temp.add(entity);
        }
        cursor.close();
        return temp;
    }

    /**
     * Depends on initViews having run first, because mGvPhotos and mTvTitle are used without null
     * checks further down.
     */
    private void initData() {
        if (getIntent() != null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                if (bundle.containsKey(BUNDLE_EXTRA_MAX_COUNT)) {
                    mMaxCount = bundle.getInt(BUNDLE_EXTRA_MAX_COUNT);
                    // For example, an extra of 12 or -1 becomes 9, while 5 is kept.
                    if (mMaxCount < 0 || mMaxCount > MAX_PICK_COUNT) {
                        mMaxCount = MAX_PICK_COUNT;
                    }
                }
                if (bundle.containsKey("is_post")) {
                    mIsPost = bundle.getBoolean("is_post", false);
                }
                mPickType = bundle.getInt("bundle_extra_key_type", 1);
            }
        }
        if (1 == mPickType){
            mPhotoVideos=getPhotos();
        }else{
            mPhotoVideos=getVideos();
        }
        // With an empty media list the next button gets no listener, so tapping it does nothing.
        if (!mPhotoVideos.isEmpty()) {
            findViewById(R.id.tv_photo_picker_next).setOnClickListener(mOnClickListener);
        }

        // The title tracks the selection: a count of 3 with a maximum of 9 formats
        // selected_num_sum with 3 and 9, and a count of 0 resets it to the Photos string.
        mAdapter = new PhotoPickAdapter(this, mPhotoVideos, new OnSelectedChangedListener() {
            @Override
            public void onSelectedChanged(int count) {
                if (mTvTitle != null) {
                    if (count > 0) {
                        mTvTitle.setText(String.format(getString(R.string.selected_num_sum), count, mMaxCount));
                    } else {
                        mTvTitle.setText(R.string.Photos);
                    }
                }
            }
        });
        mGvPhotos.setAdapter(mAdapter);
        mTvTitle.setText(R.string.Photos);
    }

    private void initViews() {
        mTvTitle = (TextView) this.findViewById(R.id.tv_photo_picker_title);
        this.findViewById(R.id.iv_photo_picker_back).setOnClickListener(mOnClickListener);
        mGvPhotos = (GridView) this.findViewById(R.id.gv_photo_picker);
    }

    /**
     * Order matters: the layout must be set before initViews looks up views, and initViews must
     * run before initData uses them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_photo_picker);
        initViews();
        initData();
        // Paired with the unregister in onDestroy so the bus stops delivering to a destroyed
        // activity.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Only "busevent_msg_review_photo_done" is handled, closing the picker once review is
     * finished; other contents and null events are ignored.
     */
    @Subscribe
    public void onMessageEvent(BusEvent event) {
        if (event != null && !TextUtils.isEmpty(event.getEventContent())) {
            switch (event.getEventContent()) {
                case "busevent_msg_review_photo_done":
                    finish();
                    break;
            }
        }
    }


    /**
     * Called by the adapter after each tap that passes the cap check, with the current selection
     * size.
     */
    public interface OnSelectedChangedListener {
        void onSelectedChanged(int count);
    }

    private boolean isPost() {
        return mIsPost;
    }

    /**
     * Non-static inner class, so at tap time it reads mPickType and mMaxCount directly from the
     * activity.
     */
    public class PhotoPickAdapter extends BaseAdapter {

        /**
         * Picks in tap order. contains and remove rely on PhotoVideoEntity's inherited equals,
         * which compares identity, so this works because the grid hands out the same instances
         * held in mData.
         */
        private final ArrayList<PhotoVideoEntity> mSelectedPhotos;
        private final ArrayList<PhotoVideoEntity> mData;
        private final Context mContext;
        private final OnSelectedChangedListener mOnSelectedChangedListener;

        public PhotoPickAdapter(Context context, ArrayList<PhotoVideoEntity> photos, OnSelectedChangedListener onSelectedChangedListener) {
            mContext = context;
            mData = photos;
            mSelectedPhotos = new ArrayList<>();
            mOnSelectedChangedListener = onSelectedChangedListener;
        }

        public ArrayList<PhotoVideoEntity> getSelectedPhotos() {
            return mSelectedPhotos;
        }

        private boolean isSelected(PhotoVideoEntity photo) {
            return mSelectedPhotos != null && mSelectedPhotos.contains(photo);
        }

        /**
         * Returns false for a video over 200,000,000 bytes or over 30,000 ms; exactly 30,000 ms
         * passes because both comparisons are strict.
         */
        private boolean checkSizeDuration(PhotoVideoEntity photo){
            if (photo.videoSize > MAX_VIDEO_SIZE || photo.videoDuration > MAX_VIDEO_DURATION){
                return false;
            }
            return true;
        }

        @Override
        public int getCount() {
            return mData == null ? 0 : mData.size();
        }

        @Override
        public PhotoVideoEntity getItem(int position) {
            return mData == null ? null : mData.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Rows are recycled through the ViewHolder tag, so every piece of row state is reset here:
         * play button visibility, image, check state, cover and click listener. A reused view may
         * now show a different entity.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final ViewHolder viewHolder;
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_item_photo_picker, parent, false);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            if (2 == mPickType){
                viewHolder.getPlayButton().setVisibility(View.VISIBLE);
            }else{
                viewHolder.getPlayButton().setVisibility(View.GONE);
            }

            final PhotoVideoEntity entity = getItem(position);
            // Images and videos with a thumbnail row load thumbPath as a file URI; a video with no
            // thumbnail row has a null thumbPath, so Glide loads the video file itself behind a
            // placeholder.
            if (!TextUtils.isEmpty(entity.thumbPath)) {
                Glide.with(mContext).load("file://" + entity.thumbPath).into(viewHolder.getPhotoImage());
            }else{
                Glide.with(mContext).load(Uri.fromFile(new File(entity.videoPath))).
                        placeholder(R.drawable.cateloading).into(viewHolder.getPhotoImage());
            }
            if (isSelected(entity)) {
                viewHolder.getPickCheckBox().setChecked(true);
                viewHolder.getCoverView().setVisibility(View.VISIBLE);
            } else {
                viewHolder.getPickCheckBox().setChecked(false);
                viewHolder.getCoverView().setVisibility(View.GONE);
            }

            // A new listener is set on each bind so that it captures this row's entity and holder,
            // not those of an earlier binding.
            viewHolder.getPhotoImage().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // At the cap, taps on unpicked items are ignored without feedback, but a
                    // picked item can always be unpicked. For example, with a maximum of 9 and 9
                    // picked, tapping a new item does nothing, while tapping a picked one removes
                    // it and the count becomes 8.
                    if (mSelectedPhotos.size() < mMaxCount || isSelected(entity)) {
                        if (!isSelected(entity)) {
                            if (checkSizeDuration(entity)){
                                viewHolder.getPickCheckBox().setChecked(true);
                                mSelectedPhotos.add(entity);
                                viewHolder.getCoverView().setVisibility(View.VISIBLE);
                            } else {
                                // A rejected video is not added, but the listener below still
                                // fires with the unchanged count.
                                ToastUtil.showMessage(mContext,R.string.tip_video_size_duration);
                            }
                        } else {
                            viewHolder.getPickCheckBox().setChecked(false);
                            mSelectedPhotos.remove(entity);
                            viewHolder.getCoverView().setVisibility(View.GONE);
                        }
                        if (mOnSelectedChangedListener != null) {
                            mOnSelectedChangedListener.onSelectedChanged(mSelectedPhotos.size());
                        }
                    }
                }
            });
            return convertView;
        }

        /**
         * Caches the four child views of an inflated row so findViewById runs only once per row
         * view.
         */
        public class ViewHolder {
            private final ImageView mIvPhoto;
            private final CheckBox mCbPick;
            private final View mCover;
            private final View mBtnPlay;

            public ViewHolder(View parent) {
                mIvPhoto = (ImageView) parent.findViewById(R.id.iv_item_photo_picker);
                mCbPick = (CheckBox) parent.findViewById(R.id.cb_item_photo_picker);
                mCover = parent.findViewById(R.id.view_item_photo_picker_cover);
                mBtnPlay = parent.findViewById(R.id.iv_item_photo_picker_play);
            }

            public View getPlayButton(){
                return mBtnPlay;
            }

            public ImageView getPhotoImage() {
                return mIvPhoto;
            }

            public CheckBox getPickCheckBox() {
                return mCbPick;
            }

            public View getCoverView() {
                return mCover;
            }
        }
    }

    /**
     * For images only thumbPath is set; for videos every field is read, though thumbPath stays
     * null when no thumbnail row exists.
     */
    public static class PhotoVideoEntity{
        public String thumbPath;
        public long videoSize;
        public String videoPath;
        public long videoDuration;
    }

    /**
     * 获取视屏列表
     */
    public ArrayList<PhotoVideoEntity> getVideos() {

        ArrayList<PhotoVideoEntity> result = new ArrayList<>();

        // Projection for the per-video thumbnail lookup below.
        String[] mediaColumns = { MediaStore.Video.Thumbnails.DATA, MediaStore.Video.Thumbnails.VIDEO_ID };

        String[] media = { MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA,
                MediaStore.Audio.Media.SIZE,MediaStore.Video.Media.DURATION };
        Cursor cursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, media, null, null,
                MediaStore.Video.Media.DATE_MODIFIED + " DESC");

        // A null cursor yields an empty list, which leaves the next button without a listener.
        if (cursor == null) {
            return result;
        }
        if (cursor.moveToFirst()) {
            do {
                PhotoVideoEntity entity = new PhotoVideoEntity();
                int id = cursor.getInt(cursor.getColumnIndex(MediaStore.Video.Media._ID));

                // Runs one thumbnail query per video, matched on VIDEO_ID; it finds at most the
                // first match and falls back to a null thumbPath.
                Cursor thumbCursor = getContentResolver().query(MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI,
                        mediaColumns, MediaStore.Video.Thumbnails.VIDEO_ID + "=" + id, null, null);
                entity.videoPath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA));
                entity.videoSize = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.SIZE));
                entity.videoDuration = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION));

                if (thumbCursor.moveToFirst()) {
                    entity.thumbPath = thumbCursor.getString(thumbCursor
                            .getColumnIndex(MediaStore.Video.Thumbnails.DATA));
                }
                // Closed on every iteration, whether or not a thumbnail row was found.
                thumbCursor.close();

                result.add(entity);
            } while (cursor.moveToNext());
        }
        // Closed only after the loop, because the thumbnail queries run while this cursor is still
        // being read.
        cursor.close();

        return result;
    }
}
