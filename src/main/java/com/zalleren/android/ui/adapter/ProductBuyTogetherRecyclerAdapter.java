/*
 * Lists products bought together with the current one as image-only cards in a RecyclerView.
 * addData appends items and clearData removes all of them, each followed by a full redraw. Each
 * bind loads the item's main image or shows the loader's placeholder, and attaches a click that
 * opens the product detail screen for that item. The Context passed to the constructor is used to
 * inflate, load images and start activities, and it must be an Activity for the transition call.
 */
package com.zalleren.android.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zalleren.android.R;
import com.zalleren.android.business.product.v1.ProductDetailWaterfallActivityV2;
import com.zalleren.android.model.ProductBuyTogetherItem;
import com.zalleren.android.ui.view.SelectableRoundedImageView;
import com.zalleren.android.util.GlideImageLoader;
import com.zalleren.android.util.ProductReferenceManager;

import java.util.ArrayList;

public class ProductBuyTogetherRecyclerAdapter extends RecyclerView.Adapter<ProductBuyTogetherRecyclerAdapter.NewProductsViewHolder> {

    public GlideImageLoader mImageLoader;
    public Context mContext;
    public ArrayList<ProductBuyTogetherItem> mProductInfoList = new ArrayList<>();

    public ArrayList<ProductBuyTogetherItem> mSelectItemList;

    public ProductBuyTogetherRecyclerAdapter(Context context) {
        mContext = context;
        mImageLoader = new GlideImageLoader(mContext, R.drawable.cateloading);
    }

    /**
     * Appends to the existing items; call clearData first to replace them.
     */
    public void addData(ArrayList<ProductBuyTogetherItem> productInfos) {
        mProductInfoList.addAll(productInfos);
        notifyDataSetChanged();
    }

    public void clearData() {
        mProductInfoList.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mProductInfoList.size();
    }

    @Override
    public void onBindViewHolder(NewProductsViewHolder holder, final int position) {
        final ProductBuyTogetherItem productInfo = mProductInfoList.get(position);
        String main_img_url = productInfo.main_img_url;

        // An empty URL clears the old drawable before showing the placeholder, so a recycled card
        // does not keep the previous product's image.
        if (!TextUtils.isEmpty(main_img_url)) {
            mImageLoader.loadImage(main_img_url, holder.productImage, mImageLoader);
        } else {
            holder.productImage.setImageDrawable(null);
            holder.productImage.setImageResource(mImageLoader.getPlaceHolderResId());
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the item id and a prm code built from the page prefix and the bind-time
                // position go with the intent, and the following cast requires mContext to be an
                // Activity.
                Intent intent = new Intent(mContext, ProductDetailWaterfallActivityV2.class);
                intent.putExtra("product_id", productInfo.item_id);
                intent.putExtra("prm_code", ProductReferenceManager.getInstance().getPagePrmCode("-3.1.716.", position));
                mContext.startActivity(intent);
                ((Activity) mContext).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });
    }

    @Override
    public NewProductsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.bought_together_recycler_item, parent, false);
        return new NewProductsViewHolder(view);
    }


    public static class NewProductsViewHolder extends RecyclerView.ViewHolder {

        public SelectableRoundedImageView productImage;

        public NewProductsViewHolder(View itemView) {
            super(itemView);
            productImage = (SelectableRoundedImageView) itemView.findViewById(R.id.product_img);
        }
    }
}
