/*
 * Holds the total review count and the parsed review list of one response.
 */
package com.zalleren.android.model;

import java.util.ArrayList;

public class BabyReviewRsp {
    public int mReviewsTotalResult;
    public ArrayList<BabyReview> mBabyReviewList;
}
