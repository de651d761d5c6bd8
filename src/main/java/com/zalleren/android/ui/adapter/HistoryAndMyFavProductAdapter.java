/*
 * Shows products in a favorites list or a viewing-history list, one row per ProductInfo, and lets
 * the user toggle favorites from each row. getView reuses or inflates a row, and setViewHolder
 * fills in its image scale, price, labels, icons and buttons. getView then picks the image URL and
 * logs a display event. setViewHolder must run before the URL is built, because it writes
 * mItemShape and the placeholder that getView reads next. Flags such as mDisplayFavoriteView are
 * read when a row is first created, so they need to be set before any rows exist. onClick uses the
 * row position stored in the favorite button's tag to find the product, then changes favorites and
 * broadcasts the change.
 */
package com.zalleren.android.ui.adapter;

import app.text.PathStringHelpers;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.RequestBuilder;
import com.facebook.ViewLogHelpers;
import com.zalleren.android.R;
import com.zalleren.android.analytics.TrackDataManager;
import com.zalleren.android.business.product.common.ProductTagsHelper;
import com.zalleren.android.extensions.CountryExtKt;
import com.zalleren.android.log.ILogger;
import com.zalleren.android.log.LoggerFactory;
import com.zalleren.android.model.CateShapImg;
import com.zalleren.android.model.IType;
import com.zalleren.android.model.ProductInfo;
import com.zalleren.android.request.favorite.FavoriteAddRequest;
import com.zalleren.android.request.favorite.FavoriteRemoveRequest;
import com.zalleren.android.ui.fragment.MyFavoritesFragment;
import com.zalleren.android.ui.view.FixedShapeImageView;
import com.zalleren.android.ui.widget.FavoriteButtonView;
import com.zalleren.android.ui.widget.xlistview.LightningCountingView;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.LocalFavorites;

import java.util.HashMap;
import java.util.List;

public class HistoryAndMyFavProductAdapter extends BaseGroupAdapter implements View.OnClickListener {
    /**
     * Height-to-width ratio for "rectangle" products that carry a negative image_scale. For
     * example, a width of 300 gives a height of (int) 402.
     */
    private static final float SCALE = 1.34f;

    private static final ILogger logger = LoggerFactory.getLogger("ProductListAdapter");
    /**
     * Called by the per-row cart listener only after that listener has tagged the clicked view
     * with the product and its position.
     */
    private View.OnClickListener mCartIcOnClickListener;
    /**
     * Read on every bind, so a change only reaches rows bound after it.
     */
    private boolean mShowCartIc = false;


    /**
     * 商品是否收藏相关
     */
    private boolean mIsFavoriteFragment = false;

    /**
     * 商品图片宽度，未测量时为 -1
     */
    private int mItemWidth = -1;
    /**
     * Shape of the product bound most recently. setViewHolder writes it and getView reads it right
     * after to pick the grid URL, so it is shared by all rows and only fits the current bind.
     */
    private String mItemShape;
    private final boolean mAllSquareImageView = false;

    private final float mDensity;

    private final LayoutInflater mInflater;

    /**
     * Changed by displaySelectView and hideSelectView. Rows that are already bound keep their old
     * icon until they are bound again.
     */
    private boolean mDisplaySelectView = false;
    /**
     * initViewHolder looks up and wires the favorite button only while this is true. It has to be
     * set before the first row is inflated so that it matches the holders in use.
     */
    private boolean mDisplayFavoriteView = true;

    public HistoryAndMyFavProductAdapter(Context context, List items) {
        super(context, items);
        mInflater = LayoutInflater.from(context);
        mDensity = context.getResources().getDisplayMetrics().density;
    }

    /**
     * When logged in, builds an add request carrying the product's recommend id and the item id,
     * and marks the item as a temporary add in LocalFavorites. When logged out, the item and its
     * product data go straight into LocalFavorites.
     */
    private void favoriteAdd(String item_id, ProductInfo goods) {
        if (AppUtil.isLogin(context)) {
            FavoriteAddRequest request = new FavoriteAddRequest();
            String recommendId = goods.recommend_id;
            request.addRecommendID(recommendId);
            request.addItem(item_id);
            LocalFavorites.getInstance().tmpAdd(item_id);
        } else {
            LocalFavorites.getInstance().add(item_id, goods);
        }
    }

    /**
     * Same login split as favoriteAdd: a remove request plus a temporary local removal, or a plain
     * local removal when logged out.
     */
    private void favoriteRemove(String item_id) {
        if (AppUtil.isLogin(context)) {
            FavoriteRemoveRequest request = new FavoriteRemoveRequest();
            request.removeItem(item_id);
            LocalFavorites.getInstance().tmpRemove(item_id);
        } else {
            LocalFavorites.getInstance().remove(item_id);
        }
    }



    @Override
    public RequestBuilder buildPreloadRequest(IType info) {
        ProductInfo goods = (ProductInfo) info;
        RequestBuilder<Bitmap> request;
        if (goods == null) {
            request = imageLoader.beginImageLoad("", null, false);
        } else {
            // Any shape other than exactly "rectangle", including null, falls back to "square".
            String shape = "rectangle".equals(goods.item_img_shape) ? goods.item_img_shape : "square";

            // cateShapeImgs is null-checked here, as in getView.
            CateShapImg cShapeUrl = goods.cateShapeImgs != null ? goods.cateShapeImgs.get("grid") : null;
            if (cShapeUrl != null) {
                String ImgUrl = cShapeUrl.getImgUrl(shape);
                request = imageLoader.beginImageLoad(ImgUrl, null, false);
            } else {
                request = imageLoader.beginImageLoad("", null, false);
            }
        }
        return request;
    }

    /**
     * Returns {width, height} for preloading. The width is the measured row image width, which
     * stays -1 until the first bind has posted its measurement.
     */
    @Override
    public int[] computePreloadSize(IType info, int index, int realPosition) {
        ProductInfo goods = (ProductInfo) info;

        int w = mItemWidth;
        int h;
        if (goods != null) {
            // Uses the same height rule as setViewHolder. With w = 300: a negative scale gives 402
            // for rectangle and 300 otherwise, and a scale of 1.5 gives 450.
            float scale = goods.image_scale;
            if (scale < 0) {
                if ("rectangle".equals(goods.item_img_shape)) {
                    h = (int) (w * SCALE);
                } else {
                    h = w;
                }
            } else {
                h = (int) (w * scale);
            }
        } else {
            h = w;
        }
        return new int[] {w, h};
    }

    public void displaySelectView() {
        mDisplaySelectView = true;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        BabyListViewHolder holder;

        // The holder is stored in the row's tag, so a recycled row skips findViewById.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.layout_item_product_list_new, null);
            holder = initViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (BabyListViewHolder) convertView.getTag();
        }

        final ProductInfo goods = (ProductInfo) getItem(position);

        // When getItem returns null, a recycled row keeps whatever it showed last.
        if (goods != null) {
            setViewHolder(holder, goods, position);
            // Measured in a posted Runnable so that it runs after layout has given the image a
            // width. Several rows may post before the first one runs, and each later one simply
            // overwrites the value.
            if (mItemWidth == -1) {
                final ImageView image = holder.image;
                image.post(new Runnable() {
                    @Override
                    public void run() {
                        mItemWidth = image.getWidth();
                    }
                });
            }

            // With no server_image_url, the grid image is used in the shape just set by
            // setViewHolder. Otherwise the URL is host + scale text + "/" + path, for example host
            // "h/", text "w300", path "a.jpg" gives "h/w300/a.jpg". It is built only when
            // image_scale_text is non-null.
            String iUrl = null;
            if (TextUtils.isEmpty(goods.server_image_url)) {
                // 默认图片为 grid 图片
                HashMap<String, CateShapImg> cateShapcImgs = goods.cateShapeImgs;
                if (cateShapcImgs != null && cateShapcImgs.get("grid") != null) {
                    iUrl = goods.cateShapeImgs.get("grid").getImgUrl(mAllSquareImageView ? "square" : mItemShape);
                }

            } else {
                if (goods.image_scale_text != null) {
                    iUrl = goods.server_image_host + goods.image_scale_text + "/" + goods.server_image_url;
                }
            }

            // A null or empty URL falls back to the placeholder resource that setViewHolder just
            // chose for this product's shape.
            if (!TextUtils.isEmpty(iUrl)) {
                imageLoader.loadImage(iUrl, holder.image);
            } else {
                holder.image.setImageDrawable(null);
                int resId = imageLoader.getPlaceHolderResId();
                holder.image.setImageResource(resId);
            }
            // The page name tells the favorites list and the viewing history apart in the tracking
            // data.
            String pageName;
            if (mIsFavoriteFragment) {
                pageName = "account.favourite";
            } else {
                pageName = "account.viewhistory";
            }
            // Logs a display event on every bind, including rebinds while scrolling. The logged
            // price is the group-buying price when group buying is on, and the sale price
            // otherwise.
            TrackDataManager.getInstance().insertTrackData(
                    101,
                    "track_type_enhancement",
                    pageName,
                    TrackDataManager.getInstance().generateProductTrackData(
                            pageName,
                            goods.item_id,
                            goods.item_name,
                            goods.mCategoryName,
                            goods.brand_name,
                            null,
                            position,
                            PathStringHelpers.concatThreeStrings(pageName, "_", "Water Fall"),
                            TrackDataManager.ACTION.ACTION_DISPLAY),
                    TrackDataManager.getInstance().generateProductLogData(
                            goods.item_id,
                            goods.item_name,
                            goods.mCategoryName,
                            goods.brand_name,
                            null,
                            position, ViewLogHelpers.appendPrice(new StringBuilder(), goods.is_group_buying ? goods.group_buying_price : goods.sale_price,
                                    ""),
                            TrackDataManager.ACTION.ACTION_DISPLAY));
        }

        return convertView;
    }

    public void hideSelectView() {
        mDisplaySelectView = false;
    }

    public boolean isDisplaySelectView() {
        return mDisplaySelectView;
    }

    /**
     * Only handles the favorite button, whose tag holds the row position set in setViewHolder. A
     * missing or non-Integer tag does nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fav_layout:
                Object tag = v.getTag();
                if (tag == null)
                    return;
                if (tag instanceof Integer) {
                    ProductInfo info = (ProductInfo) getItem(((Integer) tag).intValue());
                    // In the favorites list a click only removes. The broadcast carries the item
                    // id so the receiver can drop that product.
                    if (mIsFavoriteFragment) {
                        if (info != null) {
                            favoriteRemove(info.item_id);
                            Intent intent = new Intent();
                            intent.putExtra(MyFavoritesFragment.REMOVE_FAVOURITE_PID, info.item_id);
                            intent.setAction(MyFavoritesFragment.REMOVE_FAVOURITE);
                            intent.addCategory(Intent.CATEGORY_DEFAULT);
                            context.sendBroadcast(intent);
                        }
                    } else {
                        if (info != null) {
                            FavoriteButtonView favoriteBtnView = (FavoriteButtonView) v;
                            // The flag is flipped before the add or remove and before the button
                            // update, so the button shows the new state. The broadcast tells
                            // listeners the favorites changed.
                            if (info.is_favorited) {
                                info.is_favorited = false;
                                favoriteRemove(info.item_id);
                            } else {
                                info.is_favorited = true;
                                favoriteAdd(info.item_id, info);
                            }
                            Intent intent = new Intent();
                            intent.setAction(MyFavoritesFragment.UPDATE_FAVOURITE);
                            intent.addCategory(Intent.CATEGORY_DEFAULT);
                            context.sendBroadcast(intent);
                            favoriteBtnView.changeButtonStatus(info.is_favorited, false);
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Only affects rows inflated after the call, because initViewHolder reads the flag once per
     * row.
     */
    public void setDisplayFavoriteView(boolean isShow) {
        mDisplayFavoriteView = isShow;
    }


    public void setmCartIcOnClickListener(View.OnClickListener mCartIcOnClickListener) {
        this.mCartIcOnClickListener = mCartIcOnClickListener;
    }

    public void setmShowCartIc(boolean mShowCartIc) {
        this.mShowCartIc = mShowCartIc;
    }


    /**
     * When true, every favorite button shows as favorited whatever the product's own flag says,
     * and clicks only remove.
     */
    public void setmIsFavoriteFragment(boolean mIsFavoriteFragment) {
        this.mIsFavoriteFragment = mIsFavoriteFragment;
    }

    /**
     * 初始化 BabyListViewHolder 的子view
     */
    private BabyListViewHolder initViewHolder(View rowView) {
        // holder.favoriteButton stays null unless mDisplayFavoriteView is true. The cart and video
        // icons start hidden, and setViewHolder shows them per product.
        BabyListViewHolder holder = new BabyListViewHolder();
        holder.image = (FixedShapeImageView) rowView.findViewById(R.id.baby_list_image);
        holder.originalPrice = (TextView) rowView.findViewById(R.id.baby_list_original_price);
        holder.salePrice = (TextView) rowView.findViewById(R.id.baby_list_sale_price);
        if (mDisplayFavoriteView) {
            holder.favoriteButton = (FavoriteButtonView) rowView.findViewById(R.id.fav_layout);
            holder.favoriteButton.setVisibility(View.VISIBLE);
            holder.favoriteButton.setOnClickListener(this);
        }
        holder.productNameTv = (TextView) rowView.findViewById(R.id.productName);
        holder.lightning_counting_tv = (LightningCountingView) rowView.findViewById(R.id.lightning_counting_tv);
        holder.selectView = (ImageView) rowView.findViewById(R.id.select_view);
        holder.cart_ic = (ImageView) rowView.findViewById(R.id.add_to_cart_iv);
        holder.cart_ic.setVisibility(View.GONE);
        holder.video_ic = rowView.findViewById(R.id.video_tips);
        holder.video_ic.setVisibility(View.GONE);
        holder.ivLabel = rowView.findViewById(R.id.ivLabel);
        holder.ivLabel2 = rowView.findViewById(R.id.ivLabel2);
        holder.ivRightTopLabel = rowView.findViewById(com.ador.android.R.id.ivRightTopLabel);
        holder.ivBottomLabel = rowView.findViewById(com.ador.android.R.id.ivBottomLabel);
        return holder;
    }

    /**
     * 设置 BabyListViewHolder 的子view的属性
     */
    private void setViewHolder(BabyListViewHolder holder, final ProductInfo goods, final int position) {
        // image
        FixedShapeImageView image = (FixedShapeImageView) holder.image;
        // A negative image_scale picks the ratio from the shape: SCALE with the rectangle
        // placeholder, or 1.0 with the square placeholder for any other shape. A non-negative
        // scale is used as-is with the rectangle placeholder, and mItemShape takes the product's
        // own shape, which may be null. The placeholder is set on the shared imageLoader, which
        // getView reads right after.
        float scale = goods.image_scale;
        if (scale < 0) {
            if ("rectangle".equals(goods.item_img_shape)) {
                mItemShape = goods.item_img_shape;
                image.setScale(SCALE);
                // placeholder 设为 rect
                imageLoader.setPlaceHolderResId(R.drawable.cateloading_rect);
            } else {
                mItemShape = "square";
                image.setScale(1.0f);
                // placeholder 设为 square
                imageLoader.setPlaceHolderResId(R.drawable.cateloading);
            }
        } else {
            mItemShape = goods.item_img_shape;
            image.setScale(scale);
            imageLoader.setPlaceHolderResId(R.drawable.cateloading_rect);
        }
        // sale price
        String price;
        // Order of precedence: a zero-pay product shows 0, then the group-buying price, then the
        // sale price, all formatted with the product's currency.
        if (goods.is_pay_zero) {
            price = CountryExtKt.textSymbolLeftPrice(0, goods.currency);
        } else {
            if (goods.is_group_buying) {
                price = CountryExtKt.textSymbolLeftPrice(goods.group_buying_price, goods.currency);
            } else {
                price = CountryExtKt.textSymbolLeftPrice(goods.sale_price, goods.currency);
            }
        }
        holder.salePrice.setText(price);
        holder.originalPrice.setVisibility(View.GONE);
        //显示商品名称
        holder.productNameTv.setVisibility(goods.is_show_name ? View.VISIBLE : View.GONE);
        // The name shows only when is_show_name is true and item_name is non-empty. The text is
        // still set even when hidden.
        if (goods.is_show_name && TextUtils.isEmpty(goods.item_name)) {
            holder.productNameTv.setVisibility(View.GONE);
        }
        holder.productNameTv.setText(goods.item_name);
        // Maps keys to the four label views in the form handleProductTags expects.
        // handleNewUserPriceView runs after the price text is set, so it works on the final price
        // view.
        HashMap tagViewMap = new HashMap<>();
        tagViewMap.put(1, holder.ivLabel);
        tagViewMap.put(7, holder.ivLabel2);
        tagViewMap.put(2, holder.ivRightTopLabel);
        tagViewMap.put(8, holder.ivBottomLabel);
        ProductTagsHelper.INSTANCE.handleProductTags(tagViewMap, goods.productTagsV2);
        ProductTagsHelper.INSTANCE.handleNewUserPriceView(holder.salePrice, goods.productTagsV2);

        boolean isCOD = goods.is_cash_on_delivery;
        // At most one badge shows, in this order: cash on delivery, then video, then
        // made-to-order; otherwise the view is hidden.
        if (holder.video_ic != null) {
            if (isCOD) {
                //cod优先
                holder.video_ic.setVisibility(View.VISIBLE);
                holder.video_ic.setBackgroundResource(R.drawable.icon_water_fall_cod);
            } else {
                if (goods.hasSimpleVideo) {
                    holder.video_ic.setVisibility(View.VISIBLE);
                    holder.video_ic.setBackgroundResource(R.drawable.waterfall_video_ic);
                } else if (goods.is_made_to_order) {
                    holder.video_ic.setVisibility(View.VISIBLE);
                    holder.video_ic.setBackgroundResource(R.drawable.icon_category_madetomeasure);
                } else {
                    holder.video_ic.setVisibility(View.GONE);
                }
            }
        }
        //favorite button
        if (mDisplayFavoriteView) {
            holder.favoriteButton.changeButtonStatus(goods.is_favorited || mIsFavoriteFragment, true);
            holder.favoriteButton.setTag(position);
        }
        //购物车按钮
        holder.cart_ic.setVisibility(mShowCartIc ? View.VISIBLE : View.GONE);
        // A new listener is made on each bind so it captures this row's product and position.
        // Before forwarding, it puts both on the clicked view for the outside listener to read.
        if (mShowCartIc) {
            View.OnClickListener mCartOnClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    view.setTag(goods);
                    view.setTag(R.id.view_tag_key_integer, position);
                    if (mCartIcOnClickListener != null)
                        mCartIcOnClickListener.onClick(view);
                }
            };
            holder.cart_ic.setOnClickListener(mCartOnClickListener);
        }
        //select button
        if (mDisplaySelectView) {
            holder.selectView.setVisibility(View.VISIBLE);
            // The icon reflects the product's is_selected flag, which this code only reads.
            if (goods.is_selected) {
                holder.selectView.setImageResource(R.drawable.selected_icon);
            } else {
                holder.selectView.setImageResource(R.drawable.unselected_icon);
            }
        } else {
            holder.selectView.setVisibility(View.GONE);
        }
    }
}
