/*
 * Reorders the review media grid by drag, moving entries in the same list the adapter displays and
 * telling the adapter about each move. When the drag ends, it rebinds every cell. Long-press drag
 * is off, so drags begin only through an explicit ItemTouchHelper.startDrag call. Moves are
 * refused onto the adapter's fixed cells and, outside post mode, onto a leading video.
 */
package com.zalleren.android.ui.adapter;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.zalleren.android.model.ImageReviewItem;

import java.util.ArrayList;
import java.util.Collections;

/**
 * PhotoList 添加RecyclerView.ItemTouchHelper处理拖拽事件
 *
 */
public class WriteReviewPhotoTouchCallback extends ItemTouchHelper.Callback {
    public WriteReviewPhotoRecyclerAdapter mAdapter;
    /**
     * Must be the same list the adapter shows, or the swaps here and the adapter's positions
     * diverge.
     */
    public ArrayList<ImageReviewItem> mImageReviewItems;
    public boolean mIsPost;

    public WriteReviewPhotoTouchCallback(WriteReviewPhotoRecyclerAdapter adapter, ArrayList<ImageReviewItem> imageReviewItems, boolean isPost) {
        this.mAdapter = adapter;
        this.mImageReviewItems = imageReviewItems;
        this.mIsPost = isPost;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Grid layouts allow drags in all four directions; other layouts allow only vertical
        // drags. Swipe flags of 0 mean onSwiped is never called.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            final int dragFlags = ItemTouchHelper.UP
                    | ItemTouchHelper.DOWN
                    | ItemTouchHelper.LEFT
                    | ItemTouchHelper.RIGHT;
            final int swipeFlags = 0;
            return makeMovementFlags(dragFlags, swipeFlags);
        } else {
            final int dragFlags = ItemTouchHelper.UP
                    | ItemTouchHelper.DOWN;
            final int swipeFlags = 0;
            return makeMovementFlags(dragFlags, swipeFlags);
        }

    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        if (mAdapter == null || mImageReviewItems == null) {
            return false;
        }

        int fromPosition = viewHolder.getAdapterPosition();
        int toPosition = target.getAdapterPosition();

        // 首位是视频时不允许将其他图片移到它前面
        // 不允许移到拍照项的位置
        if ((!mIsPost && toPosition == 0 && mImageReviewItems.get(0).isVideo())
                || (mAdapter.hasTakePhotoItem() && toPosition >= mAdapter.getItemCount() - mAdapter.getFixedItemCount())) {
            // A refused move leaves the dragged cell in place. With fixed 1 and 3 entries,
            // getItemCount is 4, so targets at 3 or beyond are the fixed cell.
            return false;
        } else {
            // Adjacent swaps shift the entry one step at a time so the others keep their order.
            // Moving 0 to 2 in [A,B,C] gives [B,A,C] and then [B,C,A].
            if (fromPosition < toPosition) {
                for (int i = fromPosition; i < toPosition; i++) {
                    Collections.swap(mImageReviewItems, i, i + 1);
                }
            } else {
                for (int i = fromPosition; i > toPosition; i--) {
                    Collections.swap(mImageReviewItems, i, i - 1);
                }
            }
            try {
                // An exception from the notify is printed and the move is still reported as done.
                mAdapter.notifyItemMoved(fromPosition, toPosition);
            } catch (Exception e) {
                e.printStackTrace();
            }

            return true;
        }
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        if (viewHolder == null && actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
            //拖拽结束后, 刷新当前List
            if(mAdapter != null){
                try {
                    // A full rebind refreshes the positions the adapter captured in its click and
                    // delete listeners during the drag.
                    mAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
