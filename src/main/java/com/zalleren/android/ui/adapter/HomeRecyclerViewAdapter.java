/*
 * Binds product cards in a RecyclerView grid and lets users toggle favorites from them. onCreate
 * inflates one card layout into a viewHolder, and onBind fills it from a ProductInfo: image shape
 * and placeholder, prices, name, favorite state and an optional flash label. The favorite button
 * holds the item's position as its tag. The shared favorite listener reads that tag back, flips
 * the product's favorite flag and count, then calls favoriteAdd or favoriteRemove, which branch on
 * whether the user is logged in. Taps on the card itself go to the registered
 * OnRecyclerItemClickListener, and the tapped view's tag is the item id.
 */
package com.zalleren.android.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.zalleren.android.R;
import com.zalleren.android.entity.deals.DealsDetailsItemModel;
import com.zalleren.android.entity.flash.ProductFlashInfoEntity;
import com.zalleren.android.extensions.CountryExtKt;
import com.zalleren.android.model.ProductInfo;
import com.zalleren.android.model.ReviewAllPhotosItemData;
import com.zalleren.android.request.favorite.FavoriteAddRequest;
import com.zalleren.android.request.favorite.FavoriteRemoveRequest;
import com.zalleren.android.ui.view.FixedShapeImageView;
import com.zalleren.android.ui.widget.FavoriteButtonView;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.GlideImageLoader;
import com.zalleren.android.util.LatestRecord;
import com.zalleren.android.util.LocalFavorites;
import com.zalleren.android.util.RichTextUtil;

public class HomeRecyclerViewAdapter extends BaseRecyclerViewAdapter implements View.OnClickListener{

    /**
     * Scale passed to setScale for rectangle-shaped items; square items get 1.0 instead.
     */
    public static final float SCALE = 1.34F;

    /**
     * When true, every item is drawn square whatever its own item_img_shape says; setShapeSquare
     * sets it, and it takes effect on the next bind.
     */
    public boolean isShapeSquare = false;
    /**
     * Shape chosen by the latest onBind and used to pick the image URL; each bind overwrites it,
     * so it only describes the row currently being bound.
     */
    public String mItemShape;
    public Context mContext;
    /**
     * A single loader is shared by all rows; onBind resets its placeholder for each item before
     * loading, so the placeholder follows the shape of the row being bound.
     */
    public GlideImageLoader mImageLoader;
    public OnRecyclerItemClickListener mOnRecyclerItemClickListener;

    /**
     * Deal and review-photo items are not drawn by this adapter; both of these overloads do
     * nothing.
     */
    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, DealsDetailsItemModel dealsDetailsModel) {
    }
    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, ReviewAllPhotosItemData item) {
    }

    public interface OnRecyclerItemClickListener {
        void onItemClick(View itemView);
    }

    public View.OnClickListener mFavriteOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            Object object = v.getTag();
            // Buttons that carry no tag are ignored.
            if (object == null) {
                return;
            }
            // The tag is the position stored by onBind, for example 3 for the fourth card, and the
            // item is looked up again so the current data is changed.
            if (object instanceof Integer) {
                int position = ((Integer) object).intValue();
                ProductInfo productInfo = (ProductInfo)getItemDataByPosition(position);
                if(productInfo == null){
                    return;
                }
                FavoriteButtonView favButton = (FavoriteButtonView)v;
                // Local state is flipped before anything else so the button can be redrawn at
                // once: a favorited item with 10 favorites becomes unfavorited with 9, and the
                // other branch adds one.
                if (productInfo.is_favorited) {
                    productInfo.is_favorited = false;
                    productInfo.favorite_times--;
                    HomeRecyclerViewAdapter.removeFavoriteItem(HomeRecyclerViewAdapter.this, productInfo.item_id);
                }else{
                    productInfo.is_favorited = true;
                    productInfo.favorite_times++;
                    HomeRecyclerViewAdapter.addFavoriteItem(HomeRecyclerViewAdapter.this, productInfo.item_id, productInfo);
                }
                // Passes false as the last argument, where onBind passes true.
                favButton.changeButtonStatus(productInfo.is_favorited, productInfo.favorite_times, false);
            }
        }
    };

    @Override
    public void onClick(View v) {
        // Card taps are dropped while no listener is registered.
        if(mOnRecyclerItemClickListener != null){
            mOnRecyclerItemClickListener.onItemClick(v);
        }
    }

    public class viewHolder extends Holder{
        public FixedShapeImageView product_item_image;
        public FavoriteButtonView favoriteButton;
        public TextView item_display_name;
        public TextView item_origin_price;
        public TextView item_current_price;
        public AppCompatImageView ivLabel;

        public viewHolder(View itemView) {
            super(itemView);
            product_item_image = (FixedShapeImageView) itemView.findViewById(R.id.product_item_image);
            item_display_name = (TextView) itemView.findViewById(R.id.product_display_name);
            item_origin_price = (TextView) itemView.findViewById(R.id.product_origin_price);
            item_current_price = (TextView) itemView.findViewById(R.id.product_current_price);
            favoriteButton = (FavoriteButtonView) itemView.findViewById(R.id.fav_layout);
            ivLabel = itemView.findViewById(R.id.ivLabel);
        }
    }

    public HomeRecyclerViewAdapter(Context context) {
        mContext = context;
        // Starts with the square placeholder; onBind swaps it per item.
        mImageLoader = new GlideImageLoader(context, R.drawable.cateloading);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int realPosition, ProductInfo productInfo) {
        // Holders of any other type are left untouched.
        if (holder instanceof viewHolder) {

            // The shape must be settled before the URL lookup below, because it sets mItemShape
            // and the placeholder. Only an exact "rectangle" value gets SCALE; null or any other
            // value falls back to square.
            if (isShapeSquare) {
                mItemShape = "square";
                ((viewHolder) holder).product_item_image.setScale(1.0f);
                mImageLoader.setPlaceHolderResId(R.drawable.cateloading);
            }else{
                if ("rectangle".equals(productInfo.item_img_shape)) {
                    ((viewHolder) holder).product_item_image.setScale(SCALE);
                    mItemShape = productInfo.item_img_shape;
                    mImageLoader.setPlaceHolderResId(R.drawable.cateloading_rect);
                }else{
                    mItemShape = "square";
                    ((viewHolder) holder).product_item_image.setScale(1.0f);
                    mImageLoader.setPlaceHolderResId(R.drawable.cateloading);
                }
            }

            // Picks the "grid" image set and asks it for the URL matching the shape just chosen.
            String imagUrl = productInfo.cateShapeImgs.get("grid").getImgUrl(mItemShape);
            // With no URL the image is cleared and the current placeholder shown, so a recycled
            // view does not keep the previous product's picture.
            if (!TextUtils.isEmpty(imagUrl)) {
                mImageLoader.loadImage(imagUrl, ((viewHolder) holder).product_item_image);
            } else {
                ((viewHolder) holder).product_item_image.setImageDrawable(null);
                ((viewHolder) holder).product_item_image.setImageResource(mImageLoader.getPlaceHolderResId());
            }
            CountryExtKt.textSymbolLeftPrice(((viewHolder) holder).item_current_price, productInfo.currency, productInfo.sale_price);
            // The original price is shown struck through only for discounted items; otherwise its
            // text is emptied so a reused row shows no stale price.
            if(productInfo.is_discount){
                CountryExtKt.textSymbolLeftPrice(((viewHolder) holder).item_origin_price, productInfo.currency, productInfo.original_price);
                ((viewHolder) holder).item_origin_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG);
                ((viewHolder) holder).item_origin_price.setVisibility(View.VISIBLE);
            }else{
                ((viewHolder) holder).item_origin_price.setText("");
            }
            ((viewHolder) holder).item_display_name.setText(productInfo.item_name);
            ((viewHolder) holder).favoriteButton.setVisibility(View.VISIBLE);
            ((viewHolder) holder).favoriteButton.changeButtonStatus(productInfo.is_favorited, productInfo.favorite_times,true);
            ((viewHolder) holder).favoriteButton.setTag(getRealPosition(holder));
            ((viewHolder) holder).favoriteButton.setOnClickListener(mFavriteOnClickListener);
            ((viewHolder) holder).itemView.setTag(productInfo.item_id);
            ((viewHolder) holder).itemView.setOnClickListener(this);

            // A flash entity adds an optional label image and may prefix the name with an icon;
            // without one the label is hidden, which also resets a recycled row.
            ProductFlashInfoEntity flashInfo = productInfo.mFlashInfoEntity;
            if (flashInfo != null) {
                if (!TextUtils.isEmpty(flashInfo.getTagUrl())) {
                    ((viewHolder) holder).ivLabel.setVisibility(View.VISIBLE);
                    mImageLoader.loadImage(flashInfo.getTagUrl(), ((viewHolder) holder).ivLabel);
                }else{
                    ((viewHolder) holder).ivLabel.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(flashInfo.getIconUrl())) {
                    // Rewrites the name view set above with the icon and the name, so it has to
                    // run after the plain setText.
                    RichTextUtil.richText(flashInfo.getIconUrl(), productInfo.item_name, ((viewHolder) holder).item_display_name);
                }
            }else{
                ((viewHolder) holder).ivLabel.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        // Inflated against the parent for layout params but not attached, since RecyclerView
        // attaches item views itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_recycler_item, parent, false);
        return new viewHolder(view);
    }

    public void setOnRecyclerItemClickListener(OnRecyclerItemClickListener listener) {
        mOnRecyclerItemClickListener = listener;
    }


    public void setShapeSquare(boolean shapeSquare) {
        isShapeSquare = shapeSquare;
    }

    /**
     * Static entry point used from the favorite listener; delegates to the private favoriteRemove.
     */
    public static void removeFavoriteItem(HomeRecyclerViewAdapter homeRecyclerViewAdapter, String itemId) {
        homeRecyclerViewAdapter.favoriteRemove(itemId);
    }

    /**
     * Static entry point used from the favorite listener; delegates to the private favoriteAdd.
     */
    public static void addFavoriteItem(HomeRecyclerViewAdapter homeRecyclerViewAdapter, String itemId, ProductInfo productInfo) {
        homeRecyclerViewAdapter.favoriteAdd(itemId, productInfo);
    }

    private void favoriteAdd(String itemId, ProductInfo productInfo) {
        // Logged-in users get a FavoriteAddRequest carrying the recommend id and item id, and the
        // item is marked through tmpAdd in LocalFavorites; guests have the favorite recorded in
        // LatestRecord and stored in LocalFavorites together with the full product.
        if(AppUtil.isLogin(mContext)) {
            FavoriteAddRequest favoriteAddRequest = new FavoriteAddRequest();
            favoriteAddRequest.addRecommendID(productInfo.recommend_id);

            favoriteAddRequest.addItem(itemId);
            LocalFavorites.getInstance().tmpAdd(itemId);
        }else {
            LatestRecord.getInstance().recordFav(productInfo.cid, productInfo.item_id);
            LocalFavorites.getInstance().add(itemId, productInfo);
        }

    }

    private void favoriteRemove(String itemId) {
        // Mirrors favoriteAdd: logged-in users get a FavoriteRemoveRequest and a tmpRemove in
        // LocalFavorites, while guests lose the entry from both LatestRecord and LocalFavorites.
        if(AppUtil.isLogin(mContext)) {
            FavoriteRemoveRequest request = new FavoriteRemoveRequest();
            request.removeItem(itemId);
            LocalFavorites.getInstance().tmpRemove(itemId);
        }else {
            LatestRecord.getInstance().removeFav(itemId);
            LocalFavorites.getInstance().remove(itemId);
        }
    }
}
