/*
 * Lays out square review-image thumbnails in a grid that is three columns wide unless the mode and
 * the count choose otherwise. setAdapter takes the image list, fixes the row and column counts,
 * and adds or removes cached image views so the child count matches the list, then requests
 * layout. onMeasure sizes each cell from the available width and those counts. onLayout places
 * each child by its index and loads its image or video thumbnail through the image loader. Clicks
 * report the tapped index together with the adapter's current list.
 */
package com.zalleren.android.ui.widget.nineGridView;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.zalleren.android.R;
import com.zalleren.android.ui.view.FixedShapeImageView;
import com.zalleren.android.util.GlideImageLoader;
import com.zalleren.android.youtube.utils.LitbYouTubeUtils;

import java.util.ArrayList;

/**
 * 九宫格图片布局，格子之间的间隙可通过属性设置。
 */
public class NineGridViewV2 extends ViewGroup {

    public static final int MODE_FILL = 0;
    public static final int MODE_GRID = 1;
    /**
     * Starts as 3 in dp; the constructor turns it into pixels and then lets the layout attribute
     * replace it.
     */
    private int mGridSpacing = 3;

    private int mMaxImageSize = 9;

    private NineGridViewAdapter mAdapter;

    private OnItemClickListener mOnItemClickListener;

    private int mGridWidth;
    private int mGridHeight;
    private int mRowCount;
    private int mColumnCount;

    /**
     * Cache of every image view ever created, indexed by position; views removed from the layout
     * stay here and are reused when the list grows again.
     */
    private final ArrayList<FixedShapeImageView> mImageViews;
    private GlideImageLoader mImageLoader;

    private ArrayList<? extends IReviewImage> mReviewImages;
    private int mode = MODE_FILL;


    public NineGridViewV2(Context context) {
        this(context, null);
    }

    public NineGridViewV2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NineGridViewV2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        final DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        mGridSpacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, mGridSpacing, displayMetrics);

        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NineGridView);
        // Attributes are read by index in the NineGridView styleable: spacing, maximum size, then
        // mode; an absent one keeps the value above.
        mGridSpacing = (int) a.getDimension(0, mGridSpacing);
        mMaxImageSize = a.getInt(1, mMaxImageSize);
        mode = a.getInt(2, mode);
        a.recycle();

        mImageViews = new ArrayList<>();
    }

    public int getMaxSize() {
        return this.mMaxImageSize;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // Nothing is placed until setAdapter has stored a non-empty list.
        if (mReviewImages == null) {
            return;
        }
        // Assumes child i is the view for image i, which setAdapter keeps true by adding and
        // removing views only at the end.
        for (int i = 0, imageSize = mReviewImages.size(); i < imageSize; i++) {
            final FixedShapeImageView childView = (FixedShapeImageView) getChildAt(i);
            // 网格坐标
            final int rowNum = i / mColumnCount;
            final int columnNum = i % mColumnCount;

            // Example: with 94 px cells and 9 px spacing, column 2 starts at 2 × 103 = 206 plus
            // the left padding.
            int left = columnNum * (mGridWidth + mGridSpacing) + getPaddingLeft();
            int top = rowNum * (mGridHeight + mGridSpacing) + getPaddingTop();
            int right;
            int bottom;

            // 铺满
            right = left + mGridWidth;
            bottom = top + mGridHeight;

            childView.layout(left, top, right, bottom);
            // Images are reloaded on every layout pass; without a loader the views keep whatever
            // they showed before.
            if (mImageLoader != null) {
                if (mReviewImages.get(i).isVideo()) {
                    // Videos show a thumbnail looked up from the video id; the context is cast to
                    // Activity, so the view must be created with an Activity context.
                    mImageLoader.loadImage(LitbYouTubeUtils.getInstance((Activity) getContext()).getThumbByVideoId(
                            mReviewImages.get(i).getYouTubeVideoId()), childView);
                } else {
                    mImageLoader.loadImage(mReviewImages.get(i).getImageUrl(), childView);
                }
            }
            // The video flag and unapproved overlay are set whether or not a loader is present.
            childView.setVideo(mReviewImages.get(i).isVideo());
            childView.setUnApproveBg(R.layout.layout_image_unapproved_v2);
            childView.showUnApproved(mReviewImages.get(i).isUnApproved());

        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The setMeasuredDimension call below replaces whatever size super computes here.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        final int viewWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();

        // With no images, the view takes the full given width and zero height.
        int fixViewWidth = MeasureSpec.getSize(widthMeasureSpec);
        int fixViewHeight = 0;
        if (mReviewImages != null && mReviewImages.size() > 0) {
            // Every branch gives the same square cell, one third of the inner width less two
            // spacings, so the cell size does not depend on the count; example: 300 px inner width
            // and 9 px spacing give 94 px cells.
            if (mReviewImages.size() != 1) {
                if (mode == MODE_FILL && (mReviewImages.size() == 2 || mReviewImages.size() == 4)) {
                    // 当图片数量为2或4且mode为MODE_FILL时，按照9宫格比例来划分
                    mGridWidth = mGridHeight = (viewWidth - mGridSpacing * 2) / 3;
                } else {
                    mGridWidth = mGridHeight = (viewWidth - mGridSpacing * 2) / 3;
                }
            } else {
                // 单张图片
                mGridWidth = mGridHeight = (viewWidth - mGridSpacing * 2) / 3;
            }
            // Relies on the row and column counts set by setAdapter; example with 94 px cells, 9
            // px spacing, 3 columns and 2 rows: width 300 and height 197, each plus padding.
            int modeWidth = mGridWidth * mColumnCount + (mColumnCount - 1) * mGridSpacing;
            fixViewWidth = modeWidth + getPaddingLeft() + getPaddingRight();
            fixViewHeight = (mGridHeight * mRowCount + (mRowCount - 1) * mGridSpacing) + getPaddingTop() + getPaddingBottom();
        }

        // 设置自身大小
        setMeasuredDimension(fixViewWidth, fixViewHeight);
    }

    /**
     * 设置适配器
     *
     * @param adapter 适配器
     */
    public void setAdapter(@NonNull NineGridViewAdapter adapter) {

        mAdapter = adapter;
        final ArrayList<? extends IReviewImage> list = adapter.getReviewImages();
        // A null or empty list hides the view and leaves the previous children and stored list in
        // place.
        if (list == null || list.isEmpty()) {
            setVisibility(View.GONE);
            return;
        }

        setVisibility(View.VISIBLE);
        final int newSize = list.size();

        // Rows are the image count divided by three, rounded up; example: 5 images give 1 + 1 = 2
        // rows.
        mRowCount = newSize / 3 + (newSize % 3 == 0 ? 0 : 1);
        mColumnCount = 3;


        // In grid mode four images form a 2 by 2 square.
        if (mode == MODE_GRID && newSize == 4) {
            mRowCount = 2;
            mColumnCount = 2;
        }
        // Fill mode keeps three columns: one or two images sit in a single row, and four images
        // take two rows with three in the first and one in the second.
        if (mode == MODE_FILL) {
            if (newSize == 1) {
                mRowCount = 1;
                mColumnCount = 3;
            } else if (newSize == 2) {
                mRowCount = 1;
                mColumnCount = 3;
            } else if (newSize == 4) {
                mRowCount = 2;
                mColumnCount = 3;
            }
        }

        // The stored list's size is used as the current child count; on the first call every
        // needed view is added.
        if (mReviewImages == null) {
            // 首次初始化NineGridView
            for (int i = 0; i < newSize; i++) {
                final FixedShapeImageView imageView = getImageView(i);
                if (imageView == null) {
                    return;
                }
                addView(imageView, generateDefaultLayoutParams());
            }
        } else {
            final int oldViewCount = mReviewImages.size();
            // Surplus views are removed from the end only, so child i keeps matching image i.
            if (oldViewCount > newSize) {
                // 移除多余的View
                removeViews(newSize, oldViewCount - newSize);
            } else if (oldViewCount < newSize) {
                // ImageView 不足，增加ImageView
                for (int i = oldViewCount; i < newSize; i++) {
                    final FixedShapeImageView imageView = getImageView(i);
                    if (imageView == null) {
                        return;
                    }
                    addView(imageView, generateDefaultLayoutParams());
                }
            }
        }

        // The list is stored only after the children match it, then layout is requested so measure
        // and layout use the new counts.
        mReviewImages = list;
        requestLayout();

    }

    private FixedShapeImageView getImageView(final int position) {
        FixedShapeImageView imageView;
        // A position already created returns its cached view, which keeps its click listener.
        if (position < mImageViews.size()) {
            imageView = mImageViews.get(position);
            return imageView;
        } else {
            imageView = generateImageView();

            imageView.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        // The listener captures position; views are cached at their creation index
                        // and fetched by that index, so it matches the view's place in the grid.
                        mOnItemClickListener.onItemClick(getContext(), NineGridViewV2.this, position,
                                mAdapter.getReviewImages());
                    }
                }
            });

            mImageViews.add(imageView);
            return imageView;
        }

    }

    private FixedShapeImageView generateImageView() {

        final FixedShapeImageView iv = new FixedShapeImageView(getContext());
        iv.setScale(1.0f);
        // Center crop fills the cell and trims what overflows it.
        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);

        return iv;
    }

    public interface OnItemClickListener {
        /**
         * 图片点击事件
         *
         * @param context      上下文
         * @param nineGridView 九宫格控件
         * @param index        当前点击图片的索引
         * @param reviewImages 图片数据集合
         */
        void onItemClick(Context context, NineGridViewV2 nineGridView, int index,
                         ArrayList<? extends IReviewImage> reviewImages);
    }

    /**
     * Applies to every cached view, including those not currently attached.
     */
    public void setItemEnable(boolean isEnable) {
        if (mImageViews != null) {
            for (FixedShapeImageView iv : mImageViews) {
                iv.setEnabled(isEnable);
            }
        }
    }

    public void setImageLoader(GlideImageLoader imageLoader) {
        mImageLoader = imageLoader;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Takes pixels with no dp conversion and does not request a new layout, so it takes effect on
     * the next measure.
     */
    public void setmGridSpacing(int mGridSpacing) {
        this.mGridSpacing = mGridSpacing;
    }

    public void setMaxSize(int mMaxSize) {
        this.mMaxImageSize = mMaxSize;
    }
}
