/*
 * Shows a horizontal list of baby reviews in a RecyclerView and opens a review detail screen when
 * an item is tapped. addData replaces the list and, in one pass, records whether any review
 * carries images and which review text is longest. Both values are handed to every holder on bind,
 * and the image flag also fixes the item root height when a view is created. Whether a product id
 * has been set decides which detail activity a tap launches.
 */
package com.zalleren.android.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalleren.android.R;
import com.zalleren.android.business.review.ReviewDetailActivity;
import com.zalleren.android.business.review.ReviewDetailAndWaterFallActivityV2;
import com.zalleren.android.model.BabyReview;
import com.zalleren.android.ui.adapter.viewholder.babyReviews.BabyReviewsViewHolder;

import java.util.ArrayList;
import java.util.List;

public class BabyReviewsHorizontalAdapter extends RecyclerView.Adapter<BabyReviewsViewHolder> {

    public List<BabyReview> mBabyReviewData = new ArrayList<>();
    public LayoutInflater mInflater;
    public Context mContext;
    /**
     * True when at least one review in the current list has a non-empty review_imgs array; read in
     * onCreateViewHolder so item roots share one height.
     */
    public boolean mHasImage = false;
    /**
     * Longest non-empty destReviewText found so far, passed to every holder alongside its own
     * review.
     */
    public String mMaxSizeContent = "";
    public int mProductReviewImageLayoutHeight;
    public String mProductId;

    public BabyReviewsHorizontalAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        // Fixed pixel height given to item roots whenever any review has images.
        mProductReviewImageLayoutHeight = context.getResources().getDimensionPixelSize(R.dimen.dip_size_690px);
    }

    public void addData(List<BabyReview> data) {
        // Replaces rather than appends, and the image flag is reset first so it reflects only the
        // new list.
        mBabyReviewData.clear();
        mHasImage = false;
        mBabyReviewData.addAll(data);
        for (BabyReview item : data) {
            if (!mHasImage) {
                if (item.review_imgs != null && item.review_imgs.length > 0) {
                    mHasImage = true;
                }
            }
            String destReviewText = item.destReviewText;
            if (!TextUtils.isEmpty(destReviewText)) {
                // Strictly longer texts win, so ties keep the earlier one; for texts of length 5,
                // 12 and 8 the 12-character text is kept.
                if (destReviewText.length() > mMaxSizeContent.length()) {
                    mMaxSizeContent = destReviewText;
                }
            }
        }
        // A full refresh is used because the image flag and the longest text feed into every item,
        // not just the changed ones.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mBabyReviewData.size();
    }

    public void setProductId(String productId) {
        mProductId = productId;
    }

    @Override
    public void onBindViewHolder(@NonNull BabyReviewsViewHolder holder, int position) {
        final BabyReview review = mBabyReviewData.get(position);
        holder.showBabyReviews(review, mHasImage, mMaxSizeContent);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null or empty product id opens ReviewDetailActivity with only review_id;
                // otherwise ReviewDetailAndWaterFallActivityV2 also gets product_id.
                if (TextUtils.isEmpty(mProductId)) {
                    Intent intent = new Intent(mContext, ReviewDetailActivity.class);
                    intent.putExtra("review_id", review.review_id);
                    mContext.startActivity(intent);
                    ((Activity) mContext).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                } else {
                    Intent intent = new Intent(mContext, ReviewDetailAndWaterFallActivityV2.class);
                    intent.putExtra("review_id", review.review_id);
                    intent.putExtra("product_id", mProductId);
                    mContext.startActivity(intent);
                    ((Activity) mContext).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                }
            }
        });
    }

    @NonNull
    @Override
    public BabyReviewsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = mInflater.inflate(R.layout.item_product_one_review, parent, false);
        LinearLayout productReviewLayout = itemView.findViewById(R.id.layout_review_root);
        ViewGroup.LayoutParams layoutParams = productReviewLayout.getLayoutParams();
        // Height is chosen only when a view is created, so a recycled holder keeps the height set
        // at its creation.
        if (mHasImage) {
            layoutParams.height = mProductReviewImageLayoutHeight;
        } else {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        productReviewLayout.setLayoutParams(layoutParams);
        return new BabyReviewsViewHolder(itemView, mContext);
    }
}
