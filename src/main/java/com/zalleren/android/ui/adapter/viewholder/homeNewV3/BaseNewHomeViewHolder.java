/*
 * Base holder for the home feed's product cards. The constructor stores the context, builds a
 * Glide loader with a default placeholder, and then calls the subclass's initView to look up its
 * views. showData stores the ProductInfo, has the subclass draw it through handleView, and sends
 * whole-card taps to handleItemClick. Subclasses report taps through OnHomeViewClickListener.
 */
package com.zalleren.android.ui.adapter.viewholder.homeNewV3;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zalleren.android.R;
import com.zalleren.android.model.ProductInfo;
import com.zalleren.android.ui.widget.FavoriteButtonView;
import com.zalleren.android.util.FileUtil;
import com.zalleren.android.util.GlideImageLoader;

public abstract class BaseNewHomeViewHolder extends RecyclerView.ViewHolder {

    public Context context;
    public GlideImageLoader imageLoader;
    public ProductInfo productInfo;
    public OnHomeViewClickListener homeViewClickListener;

    /**
     * Hook with an empty body here; subclasses may override it.
     */
    public void setmIsPersonalFlow(boolean isPersonalFlow) {
    }

    public BaseNewHomeViewHolder(View view, Context context) {
        super(view);
        this.context = context;
        imageLoader = new GlideImageLoader(this.context, R.drawable.cateloading);
        FileUtil.loadString(this.context, "pref_currency");
        // initView runs inside this superclass constructor, before the subclass's field
        // initializers run. A subclass field with an initializer would overwrite whatever initView
        // assigned to it.
        initView(view);
    }

    public void setOnHomeViewClickListener(OnHomeViewClickListener homeViewClickListener) {
        this.homeViewClickListener = homeViewClickListener;
    }

    public abstract void handleView();

    public abstract void initView(View view);

    /**
     * Hook with an empty body here; subclasses may override it.
     */
    public void enableA04698(boolean enable) {
    }

    public void showData(ProductInfo productInfo) {
        this.productInfo = productInfo;

        // handleView reads productInfo, so the assignment above has to come first.
        handleView();
        // A new listener is set on every bind and replaces the previous one, so a recycled view
        // always acts on the current data.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleItemClick();
            }
        });
    }

    public abstract void handleItemClick();

    /**
     * Callbacks a card raises for a plain tap, a favorite-button tap and a dislike.
     */
    public interface OnHomeViewClickListener {
        void onItemClick();

        void onFavViewClick(FavoriteButtonView favView);

        void onDislikeClick();
    }

}
