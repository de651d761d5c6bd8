/*
 * Lists ordered products still awaiting a review, one row per NeedToReviewItem. getView fills a
 * recycled or new row with product name, price, image, order id and optional date, records a
 * display event for analytics, and wires two clicks: the product area opens the product detail
 * page and logs a click event, and the button opens WriteReviewActivityV2 for a result. The
 * context must be the hosting Activity because the review screen is started through it, and the
 * result arrives there under REQUEST_WRITE_REVIEW.
 */
package com.zalleren.android.ui.adapter;

import app.text.PathStringHelpers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ViewLogHelpers;
import com.zalleren.android.R;
import com.zalleren.android.analytics.TrackDataManager;
import com.zalleren.android.business.review.WriteReviewActivityV2;
import com.zalleren.android.common.router.NativeJumper;
import com.zalleren.android.extensions.CountryExtKt;
import com.zalleren.android.model.NeedToReviewItem;
import com.zalleren.android.model.ProductInfo;
import com.zalleren.android.model.UserReview;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.GlideImageLoader;
import com.zalleren.android.util.NoDoubleClickListener;

import java.util.ArrayList;
import java.util.Map;

public class NeedToReviewAdapter extends BaseAdapter {
    private final LayoutInflater mInflater;
    private final Context mContext;
    private final ArrayList<NeedToReviewItem> mDatas;
    private final GlideImageLoader mImageLoader;

    /**
     * Request code handed to startActivityForResult; the Activity behind this adapter's context
     * sees it in onActivityResult after the review screen finishes.
     */
    private static final int REQUEST_WRITE_REVIEW = 1;

    public NeedToReviewAdapter(Context context, ArrayList<NeedToReviewItem> needToReviewList) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mDatas = needToReviewList;
        mImageLoader = new GlideImageLoader(context, R.drawable.cateloading);
    }

    @Override
    public int getCount() {

        // The list is used directly and must not be null.
        return mDatas.size();
    }

    @Override
    public Object getItem(int position) {

        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {

        // Row ids are just positions, so they do not stay tied to an item when the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Views are looked up once per inflated row and kept in the tag; later binds read them
        // back from getTag instead of calling findViewById.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.need_to_review_item, null);

            holder = new ViewHolder();
            holder.productLayout = (RelativeLayout) convertView
                    .findViewById(R.id.productLayout);
            holder.productImage = (ImageView) convertView
                    .findViewById(R.id.productIcon);
            holder.productDetail = (TextView) convertView
                    .findViewById(R.id.productDetail);
            holder.productPrice = (TextView) convertView
                    .findViewById(R.id.productPrice);
            holder.write_review_button = (Button) convertView
                    .findViewById(R.id.write_review_button);

            holder.dateNum = (TextView) convertView.findViewById(R.id.order_date);
            holder.dateText = (TextView) convertView.findViewById(R.id.date_text);
            holder.orderId = (TextView) convertView.findViewById(R.id.order_id);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final NeedToReviewItem reviewItem = (NeedToReviewItem) getItem(position);
        if (reviewItem != null) {
            // Product fields are only written when productInfo is present.
            if (reviewItem.productInfo != null) {
                holder.productDetail.setText(reviewItem.productInfo.item_name);
                holder.productPrice.setText(displayProductPrice(reviewItem.productInfo));
                mImageLoader.loadImage(reviewItem.productInfo.small_image_url, holder.productImage);
            }
            // Order id and date are shown after a ": " prefix built by newBuilderFrom.
            holder.orderId.setText(PathStringHelpers.newBuilderFrom(": ").append(reviewItem.orderId).toString());
            // An empty dateAdded hides both the label and the value with GONE, so no space is
            // left; a non-empty one makes them visible again, which matters when a row that was
            // hidden is reused.
            if (!TextUtils.isEmpty(reviewItem.dateAdded)) {
                holder.dateText.setVisibility(View.VISIBLE);
                holder.dateNum.setVisibility(View.VISIBLE);
                holder.dateNum.setText(PathStringHelpers.newBuilderFrom(": ").append(AppUtil.getDate(reviewItem.dateAdded)).toString());
            } else {
                holder.dateText.setVisibility(View.GONE);
                holder.dateNum.setVisibility(View.GONE);
            }
        }

        // A display event (code 101) is logged each time this row is bound, so scrolling the same
        // item back into view logs it again; the logged price is group_buying_price when
        // is_group_buying is true and sale_price otherwise.
        if (reviewItem !=null && reviewItem.productInfo != null) {
            Map<String, String> map = TrackDataManager.getInstance().generateProductTrackData("User Unreview", reviewItem.productInfo.item_id, reviewItem.productInfo.item_name
                    , reviewItem.productInfo.mCategoryName, reviewItem.productInfo.brand_name
                    , null, position, "User Unreview_Product Info"
                    , TrackDataManager.ACTION.ACTION_DISPLAY);

            TrackDataManager.getInstance().insertTrackData(101, "track_type_enhancement", "User Unreview",
                    map, TrackDataManager.getInstance().generateProductLogData(reviewItem.productInfo.item_id, reviewItem.productInfo.item_name
                    , reviewItem.productInfo.mCategoryName, reviewItem.productInfo.brand_name
                    , null, position, ViewLogHelpers.appendPrice(new StringBuilder(), reviewItem.productInfo.is_group_buying ? reviewItem.productInfo.group_buying_price.doubleValue() : reviewItem.productInfo.sale_price, ""), TrackDataManager.ACTION.ACTION_DISPLAY));

        }
        // Listeners are replaced on every bind so they capture the current reviewItem and position
        // rather than those of the row's earlier item.
        holder.productLayout.setOnClickListener(new NoDoubleClickListener() {

            @Override
            public void onNoDoubleClick(View v) {

                if (reviewItem != null && reviewItem.productInfo != null) {
                    NativeJumper.INSTANCE.jumpProductDetail(mContext, reviewItem.productInfo.item_id);

                    Map<String, String> map = TrackDataManager.getInstance().generateProductTrackData("User Unreview", reviewItem.productInfo.item_id, reviewItem.productInfo.item_name
                            , reviewItem.productInfo.mCategoryName, reviewItem.productInfo.brand_name
                            , null, position, "User Unreview_Product Info"
                            , TrackDataManager.ACTION.ACTION_CLICK);

                    // The click event mirrors the display event but with code 80 and ACTION_CLICK.
                    TrackDataManager.getInstance().insertTrackData(80, "track_type_enhancement", "User Unreview",
                            map, TrackDataManager.getInstance().generateProductLogData(reviewItem.productInfo.item_id, reviewItem.productInfo.item_name
                            , reviewItem.productInfo.mCategoryName, reviewItem.productInfo.brand_name
                            , null, position, ViewLogHelpers.appendPrice(new StringBuilder(), reviewItem.productInfo.is_group_buying ? reviewItem.productInfo.group_buying_price.doubleValue() : reviewItem.productInfo.sale_price, ""), TrackDataManager.ACTION.ACTION_CLICK));

                }

            }


        });

        holder.write_review_button.setOnClickListener(new NoDoubleClickListener() {

            @Override
            public void onNoDoubleClick(View v) {

                if (reviewItem != null && reviewItem.productInfo != null) {
                    // The review screen receives a UserReview under the "user_review" extra
                    // carrying product id, display_text, small image URL and the formatted price.
                    UserReview userReview = new UserReview();
                    userReview.pid = reviewItem.productInfo.item_id;
                    userReview.productDetail = reviewItem.productInfo.display_text;
                    userReview.productImgUrl = reviewItem.productInfo.small_image_url;
                    userReview.productPrice = displayProductPrice(reviewItem.productInfo);
                    // Starting for a result needs an Activity, so mContext is cast; the slide-in
                    // animation is applied right after the launch.
                    Intent i = new Intent(mContext, WriteReviewActivityV2.class);
                    i.putExtra("user_review", userReview);
                    ((Activity) mContext).startActivityForResult(i, REQUEST_WRITE_REVIEW);
                    ((Activity) mContext).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                }

            }
        });
        return convertView;
    }

    /**
     * Caches the row's child views; one instance lives in each inflated row's tag.
     */
    public class ViewHolder {
        private RelativeLayout productLayout;

        private ImageView productImage;

        private TextView productDetail;

        private TextView productPrice;

        private Button write_review_button;

        private TextView dateNum;
        private TextView dateText;
        private TextView orderId;
    }


    /**
     * Formats sale_price with the product currency through textSymbolLeftPrice; it always uses
     * sale_price, even for group-buying items whose tracking price is group_buying_price.
     */
    private String displayProductPrice(ProductInfo productInfo) {
        return CountryExtKt.textSymbolLeftPrice(productInfo.sale_price, productInfo.currency);
    }
}
