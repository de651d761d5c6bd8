/*
 * Shared base for flash sale cells. The constructor calls the subclass's initView to find its
 * views. Each bind through showFlashSalesDetail stores the item, makes a fresh image loader, lets
 * the subclass fill its views in handleView and sends taps to dealsItemClick with the bound
 * position.
 */
package com.zalleren.android.ui.adapter.viewholder.flashSale;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zalleren.android.R;
import com.zalleren.android.model.NewHomeFeatureFlashSaleModel;
import com.zalleren.android.util.GlideImageLoader;

public abstract class BaseFlashSaleViewHolder extends RecyclerView.ViewHolder {
    public NewHomeFeatureFlashSaleModel model;
    public Context context;
    public GlideImageLoader imageLoader;

    public BaseFlashSaleViewHolder(View itemView, Context context) {
        super(itemView);
        this.context = context;
        // This runs before subclass field initialisers, so a field set in initView must not also
        // have an initialiser, or the initialiser overwrites it.
        initView(itemView);
    }

    public abstract void initView(View view);

    public void showFlashSalesDetail(final int position, NewHomeFeatureFlashSaleModel item) {
        model = item;
        imageLoader = new GlideImageLoader(context, R.drawable.cateloading);
        handleView();

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dealsItemClick(position);
            }
        });
    }

    public abstract void handleView();

    public abstract void dealsItemClick(int position);

}
