/*
 * Holds one page of a product's review photos: the total, the current page, the user review photos
 * and the review list, both starting empty.
 */
package com.zalleren.android.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A page of a product's review photos.
 */
public class ReviewAllPhotosData implements Serializable {
    private static final long serialVersionUID = 1L;

    public int mTotal;
    public int mCurrentPage;
    public ArrayList<ProductPhotoItem> mUserReviewPhotos = new ArrayList<>();
    public ArrayList<ReviewAllPhotosItemData> mProductReviewList = new ArrayList<>();
}
