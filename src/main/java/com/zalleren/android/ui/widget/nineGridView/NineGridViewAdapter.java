/*
 * Holds a context and the list of review images that a nine-grid view reads. The list is stored as
 * the given reference and can be replaced later.
 */
package com.zalleren.android.ui.widget.nineGridView;

import android.content.Context;

import java.io.Serializable;
import java.util.ArrayList;

public class NineGridViewAdapter implements Serializable {

    /**
     * May be null; getItemCount then reports zero instead of throwing.
     */
    private ArrayList<? extends IReviewImage> mReviewImages;
    public Context mContext;

    public NineGridViewAdapter(Context context, ArrayList<? extends IReviewImage> reviewImages) {
        this.mContext = context;
        this.mReviewImages = reviewImages;
    }

    public int getItemCount() {
        return mReviewImages == null ? 0 : mReviewImages.size();
    }

    public ArrayList<? extends IReviewImage> getReviewImages() {
        return mReviewImages;
    }

    public void setReviewImages(ArrayList<? extends IReviewImage> reviewImages) {
        mReviewImages = reviewImages;
    }

}
