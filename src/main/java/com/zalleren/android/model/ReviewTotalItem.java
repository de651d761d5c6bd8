package com.zalleren.android.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A page of reviews with their total.
 */
public class ReviewTotalItem implements Serializable {
    private static final long serialVersionUID = 1L;

    public int total;
    public ArrayList<UserReview> list = new ArrayList<>();
}
