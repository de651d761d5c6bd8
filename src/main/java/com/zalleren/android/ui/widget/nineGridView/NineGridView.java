/*
 * Lays out review images and video thumbnails in a grid of at most three columns. setAdapter picks
 * the row and column counts from the image count and mode, adds or removes child image views to
 * match, stores the list and requests layout. onMeasure then sizes each square cell from the
 * available width, and onLayout places child i in its cell and loads entry i into it through the
 * image loader. Child views are cached in mImageViews by index and reused, and taps report the
 * tapped index with the adapter's current list.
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

public class NineGridView extends ViewGroup {
    /**
     * Cache of every image view created so far, indexed by position; it can hold more views than
     * are attached as children.
     */
    public ArrayList<FixedShapeImageView> mImageViews;
    /**
     * Set by setAdapter together with mRowCount; onMeasure and onLayout read both to size and
     * place the cells.
     */
    public int mColumnCount;
    public int mRowCount;
    /**
     * Cell size in pixels, computed in onMeasure and reused by onLayout; width and height are
     * always equal.
     */
    public int mGridWidth;
    public int mGridHeight;
    public int mMaxImageSize = 9;
    /**
     * Given in dp here and turned into pixels in the constructor.
     */
    public int mGridSpacing = 6;
    /**
     * MODE_FILL gives special shapes for 1, 2 and 4 images; MODE_GRID only treats 4 images as 2 by
     * 2.
     */
    public int mode = MODE_FILL;
    public OnItemClickListener mOnItemClickListener;
    public NineGridViewAdapter mAdapter;

    /**
     * The list last applied by setAdapter; its size is taken as the number of attached children
     * when the next list arrives.
     */
    public ArrayList<? extends IReviewImage> mReviewImages;

    public final static int MODE_FILL = 0;
    public final static int MODE_GRID = 1;

    public GlideImageLoader mImageLoader;

    public int getMaxSize() {
        return mMaxImageSize;
    }

    public NineGridView(Context context) {
        this(context, null);
    }

    public NineGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NineGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Converts the 6 dp default to pixels first, so the fallback below is in the same unit
        // that getDimension returns.
        mGridSpacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, mGridSpacing, dm);

        // Attribute indices: 0 = grid spacing, 1 = max size, 2 = mode
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.NineGridView);
        mGridSpacing = (int) ta.getDimension(0, mGridSpacing);
        mMaxImageSize = ta.getInt(1, mMaxImageSize);
        mode = ta.getInt(2, mode);
        ta.recycle();

        mImageViews = new ArrayList<>();
    }

    public interface OnItemClickListener {
        void onItemClick(Context context, NineGridView nineGridView, int position, ArrayList<? extends IReviewImage> reviewImages);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {

        // Nothing to place until setAdapter has stored a non-empty list.
        if (mReviewImages == null) {
            return;
        }
        final int count = mReviewImages.size();
        for (int i = 0; i < count; i++) {
            FixedShapeImageView childView = (FixedShapeImageView) getChildAt(i);

            // Row-major placement: with 3 columns, item 4 lands in row 1, column 1, so left = 1 *
            // (cell + spacing) + left padding.
            int rowNum = i / mColumnCount;
            int columnNum = i % mColumnCount;

            int left = columnNum * (mGridWidth + mGridSpacing) + getPaddingLeft();
            int top = rowNum * (mGridHeight + mGridSpacing) + getPaddingTop();
            int right = left + mGridWidth;
            int bottom = top + mGridHeight;
            childView.layout(left, top, right, bottom);

            // Video entries show a YouTube thumbnail found from the video id; the context is cast
            // to Activity, so a video entry needs this view to run in an Activity context.
            if (mImageLoader != null) {
                if (mReviewImages.get(i).isVideo()) {
                    LitbYouTubeUtils youTubeUtils = LitbYouTubeUtils.getInstance((Activity) getContext());
                    mImageLoader.loadImage(youTubeUtils.getThumbByVideoId(mReviewImages.get(i).getYouTubeVideoId()), childView);
                } else {
                    mImageLoader.loadImage(mReviewImages.get(i).getImageUrl(), childView);
                }
            }

            // Video and unapproved state are set for each child on every layout pass, so they
            // follow the entry currently at that index.
            childView.setVideo(mReviewImages.get(i).isVideo());
            childView.setUnApproveBg(R.layout.layout_image_unapproved_v2);
            childView.showUnApproved(mReviewImages.get(i).isUnApproved());

        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Cells come from the width spec size minus horizontal padding; with 300 px inside the
        // padding and 6 px spacing, one image gives 300, two or four in MODE_FILL give (300 - 6) /
        // 2 = 147, and other counts give (300 - 12) / 3 = 96.
        int gridSize = MeasureSpec.getSize(widthMeasureSpec);
        int realWidth = gridSize - getPaddingLeft() - getPaddingRight();

        int measureWidth = gridSize;
        int measureHeight = 0;

        if (mReviewImages != null && mReviewImages.size() > 0) {
            if (mReviewImages.size() == 1) {
                mGridWidth = realWidth;
                mGridHeight = realWidth;
            } else if (mode == MODE_FILL && (mReviewImages.size() == 2 || mReviewImages.size() == 4)) {
                mGridWidth = (realWidth - mGridSpacing) / 2;
                mGridHeight = (realWidth - mGridSpacing) / 2;
            } else {
                mGridWidth = (realWidth - mGridSpacing * 2) / 3;
                mGridHeight = (realWidth - mGridSpacing * 2) / 3;
            }

            // The measured size shrinks to the grid: three 96 px columns with 6 px gaps give 96 *
            // 3 + 2 * 6 = 300 plus padding; with no images the height is 0.
            measureWidth = mGridWidth * mColumnCount + (mColumnCount - 1) * mGridSpacing + getPaddingLeft() + getPaddingRight();
            measureHeight = mGridHeight * mRowCount + (mRowCount - 1) * mGridSpacing + getPaddingTop() + getPaddingBottom();
        }

        setMeasuredDimension(measureWidth, measureHeight);
    }

    public void setAdapter(@NonNull NineGridViewAdapter adapter) {
        mAdapter = adapter;
        ArrayList<? extends IReviewImage> reviewImages = adapter.getReviewImages();
        // A null or empty list hides the view and leaves the children and mReviewImages as they
        // were.
        if (reviewImages == null || reviewImages.isEmpty()) {
            setVisibility(GONE);
            return;
        } else {
            setVisibility(VISIBLE);
        }

        int newImageCount = reviewImages.size();

        // Ceiling of count / 3, e.g. 7 images give 2 + 1 = 3 rows of three columns; the mode cases
        // below override it.
        mRowCount = newImageCount / 3 + (newImageCount % 3 == 0 ? 0 : 1);
        mColumnCount = 3;
        if (mode == MODE_GRID && newImageCount == 4) {
            mRowCount = 2;
            mColumnCount = 2;
        }
        if (mode == MODE_FILL) {
            if (newImageCount == 1) {
                mRowCount = 1;
                mColumnCount = 1;
            } else if (newImageCount == 2) {
                mRowCount = 1;
                mColumnCount = 2;
            } else if (newImageCount == 4) {
                mRowCount = 2;
                mColumnCount = 2;
            }
        }

        // The first list adds one child per image; later lists compare against the previous list's
        // size and add or remove only trailing children, keeping earlier views in place.
        if (mReviewImages == null) {
            for (int i = 0; i < newImageCount; i++) {
                FixedShapeImageView iv = getImageView(i);
                if (iv == null) {
                    return;
                }
                addView(iv, generateDefaultLayoutParams());
            }
        } else {
            final int oldViewCount = mReviewImages.size();
            if (newImageCount > oldViewCount) {
                for (int i = oldViewCount; i < newImageCount; i++) {
                    FixedShapeImageView iv = getImageView(i);
                    if (iv == null) {
                        return;
                    }
                    addView(iv, generateDefaultLayoutParams());
                }
            } else if (newImageCount < oldViewCount) {
                // Removed views stay in mImageViews, so a later longer list re-attaches the same
                // instances with their click listeners.
                removeViews(newImageCount, oldViewCount - newImageCount);
            }
        }

        // Stored only after the children match it, because the next call uses this size as the
        // current child count.
        mReviewImages = reviewImages;
        requestLayout();
    }

    /**
     * Takes pixels directly, without the dp conversion done in the constructor, and does not
     * request a new layout.
     */
    public void setmGridSpacing(int mGridSpacing) {
        this.mGridSpacing = mGridSpacing;
    }

    public void setImageLoader(GlideImageLoader imageLoader) {
        mImageLoader = imageLoader;
    }

    /**
     * Covers every cached view, including any currently removed from the layout.
     */
    public void setItemEnable(boolean enable) {
        if (mImageViews != null) {
            for (FixedShapeImageView item : mImageViews) {
                item.setEnabled(enable);
            }
        }
    }

    /**
     * Reuses the cached view at this index when one exists; otherwise creates one, ties its click
     * listener to this index and caches it.
     */
    private FixedShapeImageView getImageView(final int index) {
        FixedShapeImageView imageView = null;
        if (index < mImageViews.size()) {
            imageView = mImageViews.get(index);
        } else {
            imageView = generateImageView();
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        // The index is fixed when the view is created, while the list is read from
                        // the adapter at the moment of the click.
                        mOnItemClickListener.onItemClick(getContext(), NineGridView.this, index, mAdapter.getReviewImages());
                    }
                }
            });
            mImageViews.add(imageView);
        }
        return imageView;
    }

    private FixedShapeImageView generateImageView() {
        FixedShapeImageView imageView = new FixedShapeImageView(getContext());
        imageView.setScale(1f);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public void setMaxSize(int maxSize){
        mMaxImageSize = maxSize;
    }
}
